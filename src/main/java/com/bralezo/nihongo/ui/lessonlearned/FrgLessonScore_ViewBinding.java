/*
 * Binds FrgLessonScore's view fields to the views of its inflated layout and wires the detail
 * button to showDetailsResultsLesson. The constructor looks up each id in the source view and
 * casts the result to the field's type. unbind reverses every assignment and removes the click
 * listener.
 */
package com.bralezo.nihongo.ui.lessonlearned;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralezo.nihongo.R;

public class FrgLessonScore_ViewBinding implements Unbinder {
  private FrgLessonScore target;

  /**
   * Kept here so unbind can still remove the listener after the target's button field has been
   * cleared.
   */
  private View btStartViewResultsLessonView;

  @UiThread
  public FrgLessonScore_ViewBinding(final FrgLessonScore target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the layout lacks this id, with a message naming the field and
    // the method. A missing view therefore fails at bind time rather than on first use.
    view = Utils.findRequiredView(source, R.id.btStartViewResultsLesson, "field 'btStartViewResultsLesson' and method 'showDetailsResultsLesson'");
    target.btStartViewResultsLesson = Utils.castView(view, R.id.btStartViewResultsLesson, "field 'btStartViewResultsLesson'", Button.class);
    btStartViewResultsLessonView = view;
    // The debouncing listener drops further clicks until the main thread has handled the first
    // one, so a quick double tap sends only one detail request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showDetailsResultsLesson();
      }
    });
    target.tvResults = Utils.findRequiredViewAsType(source, R.id.tvResults, "field 'tvResults'", TextView.class);
    target.tvItemLessonName = Utils.findRequiredViewAsType(source, R.id.tvItemLessonName, "field 'tvItemLessonName'", TextView.class);
    target.tvItemLessonTestTime = Utils.findRequiredViewAsType(source, R.id.tvItemLessonTestTime, "field 'tvItemLessonTestTime'", TextView.class);
    target.tvItemLessonTestScore = Utils.findRequiredViewAsType(source, R.id.tvItemLessonTestScore, "field 'tvItemLessonTestScore'", TextView.class);
    target.tvItemLessonTestDate = Utils.findRequiredViewAsType(source, R.id.tvItemLessonTestDate, "field 'tvItemLessonTestDate'", TextView.class);
    target.tvItemLessonTestAmount = Utils.findRequiredViewAsType(source, R.id.tvItemLessonTestAmount, "field 'tvItemLessonTestAmount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FrgLessonScore target = this.target;
    // A second unbind is rejected with an exception, because the first call has already cleared
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btStartViewResultsLesson = null;
    target.tvResults = null;
    target.tvItemLessonName = null;
    target.tvItemLessonTestTime = null;
    target.tvItemLessonTestScore = null;
    target.tvItemLessonTestDate = null;
    target.tvItemLessonTestAmount = null;

    btStartViewResultsLessonView.setOnClickListener(null);
    btStartViewResultsLessonView = null;
  }
}
