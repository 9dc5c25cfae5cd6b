/*
 * Binds FrgReviewLessonTest's ten view fields, including the audio player, to its inflated layout.
 * It also wires the previous and next buttons to toPreviousQuestion and toNextQuestion. The
 * constructor resolves each id in the source view and casts it to the field's type, and unbind
 * sets the fields back to null and detaches both click listeners. unbind works only once; a second
 * call throws.
 */
package com.bralezo.nihongo.ui.lessonlearned;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.jean.jcplayer.JcPlayerView;
import com.bralezo.nihongo.R;

public class FrgReviewLessonTest_ViewBinding implements Unbinder {
  private FrgReviewLessonTest target;

  /**
   * The two button views are kept here so their listeners can still be removed after the target's
   * fields are cleared.
   */
  private View btPreviousQuestionView;

  private View btNextQuestionView;

  @UiThread
  public FrgReviewLessonTest_ViewBinding(final FrgReviewLessonTest target, View source) {
    this.target = target;

    View view;
    // A missing id throws at bind time, with a message naming the field and the click method,
    // instead of leaving the field null.
    view = Utils.findRequiredView(source, R.id.btPreviousQuestion, "field 'btPreviousQuestion' and method 'toPreviousQuestion'");
    target.btPreviousQuestion = Utils.castView(view, R.id.btPreviousQuestion, "field 'btPreviousQuestion'", ImageButton.class);
    btPreviousQuestionView = view;
    // The debouncing listener drops further clicks until the main thread has handled the first
    // one, so a burst of taps can't queue several moves at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toPreviousQuestion();
      }
    });
    view = Utils.findRequiredView(source, R.id.btNextQuestion, "field 'btNextQuestion' and method 'toNextQuestion'");
    target.btNextQuestion = Utils.castView(view, R.id.btNextQuestion, "field 'btNextQuestion'", ImageButton.class);
    btNextQuestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toNextQuestion();
      }
    });
    target.tvNumberOfQuestion = Utils.findRequiredViewAsType(source, R.id.tvNumberOfQuestion, "field 'tvNumberOfQuestion'", TextView.class);
    target.tvAnswerTime = Utils.findRequiredViewAsType(source, R.id.tvAnswerTime, "field 'tvAnswerTime'", TextView.class);
    target.layoutQuestion = Utils.findRequiredViewAsType(source, R.id.layoutQuestion, "field 'layoutQuestion'", ConstraintLayout.class);
    target.imgQuestion = Utils.findRequiredViewAsType(source, R.id.imgQuestion, "field 'imgQuestion'", ImageView.class);
    target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tvQuestion, "field 'tvQuestion'", TextView.class);
    target.linResults = Utils.findRequiredViewAsType(source, R.id.linResults, "field 'linResults'", LinearLayout.class);
    // The id playerQuestion is bound to the field playerQuestionView. The cast fails at bind time
    // if the layout holds a different view type under that id.
    target.playerQuestionView = Utils.findRequiredViewAsType(source, R.id.playerQuestion, "field 'playerQuestionView'", JcPlayerView.class);
    target.tvExplain = Utils.findRequiredViewAsType(source, R.id.tvExplain, "field 'tvExplain'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FrgReviewLessonTest target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated call hits the check above.
    this.target = null;

    target.btPreviousQuestion = null;
    target.btNextQuestion = null;
    target.tvNumberOfQuestion = null;
    target.tvAnswerTime = null;
    target.layoutQuestion = null;
    target.imgQuestion = null;
    target.tvQuestion = null;
    target.linResults = null;
    target.playerQuestionView = null;
    target.tvExplain = null;

    btPreviousQuestionView.setOnClickListener(null);
    btPreviousQuestionView = null;
    btNextQuestionView.setOnClickListener(null);
    btNextQuestionView = null;
  }
}
