/*
 * Binds the spinner, lesson list and empty-state text of FrLessons to views found by id in the
 * given root, and clears them on unbind. findRequiredViewAsType throws an exception naming the
 * field if a view is missing or has the wrong type.
 */
package com.bralezo.nihongo.ui.lesson;

import android.support.v7.widget.AppCompatSpinner;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bralezo.nihongo.R;

public class FrLessons_ViewBinding implements Unbinder {
  private FrLessons target;

  public FrLessons_ViewBinding(FrLessons target, View source) {
    this.target = target;

    target.spLessonType = Utils.findRequiredViewAsType(source, R.id.sp_lesson_type, "field 'spLessonType'", AppCompatSpinner.class);
    target.lessonsList = Utils.findRequiredViewAsType(source, R.id.rv_lessons, "field 'lessonsList'", RecyclerView.class);
    target.tvNoDataSchedule = Utils.findRequiredViewAsType(source, R.id.tvNoDataSchedule, "field 'tvNoDataSchedule'", TextView.class);
  }

  @Override
  public void unbind() {
    FrLessons target = this.target;
    // A second unbind throws because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spLessonType = null;
    target.lessonsList = null;
    target.tvNoDataSchedule = null;
  }
}
