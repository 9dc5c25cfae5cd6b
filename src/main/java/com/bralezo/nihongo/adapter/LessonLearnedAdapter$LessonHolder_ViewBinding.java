/*
 * Connects a LessonLearnedAdapter.LessonHolder to the views of one inflated lesson row. The
 * constructor looks up each required view by id, casts it, stores it in the holder's fields and
 * sends clicks on the card to the holder's onItemClick. unbind undoes this by clearing the fields
 * and detaching the listener. It must run after construction and only once, because a second call
 * finds target already null and throws.
 */
package com.bralezo.nihongo.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralezo.nihongo.R;

public class LessonLearnedAdapter$LessonHolder_ViewBinding implements Unbinder {
  private LessonLearnedAdapter.LessonHolder target;

  /**
   * Kept separately so unbind can detach the click listener even after the holder's own card field
   * has been cleared.
   */
  private View layoutLessonItemView;

  @UiThread
  public LessonLearnedAdapter$LessonHolder_ViewBinding(final LessonLearnedAdapter.LessonHolder target,
      View source) {
    this.target = target;

    View view;
    // If the layout lacks this id, the lookup throws with a message naming the field and method,
    // so the holder is never left with a null card.
    view = Utils.findRequiredView(source, R.id.layoutLessonItem, "field 'layoutLessonItem' and method 'onItemClick'");
    target.layoutLessonItem = Utils.castView(view, R.id.layoutLessonItem, "field 'layoutLessonItem'", CardView.class);
    layoutLessonItemView = view;
    // The debouncing listener filters out rapid repeat taps before doClick runs, so a double tap
    // does not fire onItemClick twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onItemClick();
      }
    });
    target.tvItemLessonName = Utils.findRequiredViewAsType(source, R.id.tvItemLessonName, "field 'tvItemLessonName'", TextView.class);
    target.tvItemLessonInfo = Utils.findRequiredViewAsType(source, R.id.tvItemLessonInfo, "field 'tvItemLessonInfo'", TextView.class);
    target.imgStatus = Utils.findRequiredViewAsType(source, R.id.imgStatus, "field 'imgStatus'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LessonLearnedAdapter.LessonHolder target = this.target;
    // The holder is copied into a local and the field is nulled first, so a repeated unbind throws
    // instead of clearing the views a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutLessonItem = null;
    target.tvItemLessonName = null;
    target.tvItemLessonInfo = null;
    target.imgStatus = null;

    // Detaching the listener stops the card view from keeping a reference back to the holder
    // through the anonymous class.
    layoutLessonItemView.setOnClickListener(null);
    layoutLessonItemView = null;
  }
}
