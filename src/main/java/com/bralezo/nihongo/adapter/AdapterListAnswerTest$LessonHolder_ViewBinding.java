/*
 * Binds a LessonHolder's answer text and answer card from its item view and routes clicks on the
 * card to itemOnclick through a debouncing listener. unbind reverses the binding, and a second
 * call throws.
 */
package com.bralezo.nihongo.adapter;

import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralezo.nihongo.R;
import com.bralezo.nihongo.adapter.AdapterListAnswerTest.LessonHolder;

public class AdapterListAnswerTest$LessonHolder_ViewBinding implements Unbinder {
  private LessonHolder target;

  private View layoutAnswerView;

  @UiThread
  public AdapterListAnswerTest$LessonHolder_ViewBinding(final LessonHolder target, View source) {
    this.target = target;

    View view;
    target.tvAnswer = Utils.findRequiredViewAsType(source, R.id.tvAnswer, "field 'tvAnswer'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layoutAnswer, "field 'layoutAnswer' and method 'itemOnclick'");
    target.layoutAnswer = Utils.castView(view, R.id.layoutAnswer, "field 'layoutAnswer'", CardView.class);
    // Keeps the raw view so unbind can still detach the click listener after the holder's fields
    // are nulled.
    layoutAnswerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemOnclick();
      }
    });
  }

  @Override
  public void unbind() {
    LessonHolder target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAnswer = null;
    target.layoutAnswer = null;

    layoutAnswerView.setOnClickListener(null);
    layoutAnswerView = null;
  }
}
