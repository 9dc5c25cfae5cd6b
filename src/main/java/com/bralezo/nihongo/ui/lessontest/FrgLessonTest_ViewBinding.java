/*
 * Connects FrgLessonTest's layoutQuestion and tvClock fields to views found in the inflated layout
 * by id, and clears them again on unbind().
 */
package com.bralezo.nihongo.ui.lessontest;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bralezo.nihongo.R;

public class FrgLessonTest_ViewBinding implements Unbinder {
  private FrgLessonTest target;

  public FrgLessonTest_ViewBinding(FrgLessonTest target, View source) {
    this.target = target;

    // A required lookup: if the layout lacks either id, or the view has another type, ButterKnife
    // throws instead of leaving the field null.
    target.layoutQuestion = Utils.findRequiredViewAsType(source, R.id.layoutQuestion, "field 'layoutQuestion'", ConstraintLayout.class);
    target.tvClock = Utils.findRequiredViewAsType(source, R.id.tvClock, "field 'tvClock'", TextView.class);
  }

  @Override
  public void unbind() {
    FrgLessonTest target = this.target;
    // The target is cleared on the first unbind(), so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutQuestion = null;
    target.tvClock = null;
  }
}
