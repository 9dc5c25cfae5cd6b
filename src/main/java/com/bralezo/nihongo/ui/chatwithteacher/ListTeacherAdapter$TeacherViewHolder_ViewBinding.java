/*
 * Fills the teacher row holder's card and two text fields from the item view, and routes taps on
 * the card to the holder's onClickItemTeacher. unbind nulls the fields and detaches that click
 * listener, so it must run at most once per binding.
 */
package com.bralezo.nihongo.ui.chatwithteacher;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralezo.nihongo.R;

public class ListTeacherAdapter$TeacherViewHolder_ViewBinding implements Unbinder {
  private ListTeacherAdapter.TeacherViewHolder target;

  /**
   * The clicked view is kept here so unbind can remove its listener after the holder's field has
   * already been nulled.
   */
  private View linItemTeacherView;

  public ListTeacherAdapter$TeacherViewHolder_ViewBinding(
      final ListTeacherAdapter.TeacherViewHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.linItemTeacher, "field 'linItemTeacher' and method 'onClickItemTeacher'");
    target.linItemTeacher = Utils.castView(view, R.id.linItemTeacher, "field 'linItemTeacher'", CardView.class);
    linItemTeacherView = view;
    // The anonymous listener captures the holder, so the holder stays reachable for as long as the
    // listener is attached to the view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickItemTeacher();
      }
    });
    target.tvTeacherName = Utils.findRequiredViewAsType(source, R.id.tvTeacherName, "field 'tvTeacherName'", TextView.class);
    target.tvLastChatTime = Utils.findRequiredViewAsType(source, R.id.tvLastChatTime, "field 'tvLastChatTime'", TextView.class);
  }

  @Override
  public void unbind() {
    ListTeacherAdapter.TeacherViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linItemTeacher = null;
    target.tvTeacherName = null;
    target.tvLastChatTime = null;

    // Removing the listener breaks the view's reference to the holder, which the listener
    // captured.
    linItemTeacherView.setOnClickListener(null);
    linItemTeacherView = null;
  }
}
