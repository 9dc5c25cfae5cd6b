/*
 * Looks up the load-more footer's progress bar, retry layout, retry message and end-of-list text
 * by resource id and stores them in the holder's fields. unbind clears those fields again.
 */
package com.bralezo.nihongo.ui.chatwithteacher;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bralezo.nihongo.R;

public class ListTeacherAdapter$LoadMoreViewHolder_ViewBinding implements Unbinder {
  private ListTeacherAdapter.LoadMoreViewHolder target;

  public ListTeacherAdapter$LoadMoreViewHolder_ViewBinding(ListTeacherAdapter.LoadMoreViewHolder target,
      View source) {
    this.target = target;

    target.prgLoadMore = Utils.findRequiredViewAsType(source, R.id.prgLoadMore, "field 'prgLoadMore'", ProgressBar.class);
    target.lytTryAgain = Utils.findRequiredView(source, R.id.lytTryAgain, "field 'lytTryAgain'");
    target.txtTryAgainMessage = Utils.findRequiredViewAsType(source, R.id.txtTryAgainMessage, "field 'txtTryAgainMessage'", TextView.class);
    target.txtReachEnd = Utils.findRequiredViewAsType(source, R.id.txtReachEnd, "field 'txtReachEnd'", TextView.class);
  }

  @Override
  public void unbind() {
    ListTeacherAdapter.LoadMoreViewHolder target = this.target;
    // The target reference is dropped on the first unbind, so a second call throws instead of
    // clearing anything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.prgLoadMore = null;
    target.lytTryAgain = null;
    target.txtTryAgainMessage = null;
    target.txtReachEnd = null;
  }
}
