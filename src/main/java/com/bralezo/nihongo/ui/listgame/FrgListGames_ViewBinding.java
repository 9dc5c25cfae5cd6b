/*
 * Binds the list, blank-data text and progress bar of FrgListGames to views found in source, and
 * unbind sets those fields back to null.
 */
package com.bralezo.nihongo.ui.listgame;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bralezo.nihongo.R;

public class FrgListGames_ViewBinding implements Unbinder {
  private FrgListGames target;

  @UiThread
  public FrgListGames_ViewBinding(FrgListGames target, View source) {
    this.target = target;

    // Each lookup throws if source has no view with the id or the view is of another type.
    target.rcvListGame = Utils.findRequiredViewAsType(source, R.id.rcvListGame, "field 'rcvListGame'", RecyclerView.class);
    target.tvBlankData = Utils.findRequiredViewAsType(source, R.id.tvBlankData, "field 'tvBlankData'", TextView.class);
    target.prgLoadingView = Utils.findRequiredViewAsType(source, R.id.prgLoadingView, "field 'prgLoadingView'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FrgListGames target = this.target;
    // A second unbind throws, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvListGame = null;
    target.tvBlankData = null;
    target.prgLoadingView = null;
  }
}
