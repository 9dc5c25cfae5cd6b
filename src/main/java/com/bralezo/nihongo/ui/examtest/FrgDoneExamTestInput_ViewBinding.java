/*
 * Connects the result screen's views and its three buttons to a FrgDoneExamTestInput. The
 * constructor finds each view by id in the source view and stores it in the fragment's fields. It
 * also attaches debouncing click listeners that call the fragment's retest, start-learning and
 * review handlers. It keeps the three button views so that unbind can detach those listeners
 * later. unbind clears every field it set and works only once; a second call throws.
 */
package com.bralezo.nihongo.ui.examtest;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralezo.nihongo.R;

public class FrgDoneExamTestInput_ViewBinding implements Unbinder {
  /**
   * Held until unbind. It is set to null there so that a repeated unbind can be detected.
   */
  private FrgDoneExamTestInput target;

  /**
   * Button views are kept only so that unbind can remove their listeners after the fragment's
   * fields are cleared.
   */
  private View btRetestView;

  private View btStartLearningView;

  private View btReviewTestView;

  /**
   * Must run on the UI thread. Every lookup is required, so if the layout lacks any of these ids
   * the constructor throws instead of leaving a null field. The description strings name the field
   * and method for that error message.
   */
  @UiThread
  public FrgDoneExamTestInput_ViewBinding(final FrgDoneExamTestInput target, View source) {
    this.target = target;

    View view;
    target.tvResults = Utils.findRequiredViewAsType(source, R.id.tvResults, "field 'tvResults'", TextView.class);
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tvAccount, "field 'tvAccount'", AppCompatTextView.class);
    target.tvResultsPointNote = Utils.findRequiredViewAsType(source, R.id.tvResultsPointNote, "field 'tvResultsPointNote'", AppCompatTextView.class);
    target.linFinishTime = Utils.findRequiredViewAsType(source, R.id.linFinishTime, "field 'linFinishTime'", LinearLayout.class);
    target.tvFinishTestingTime = Utils.findRequiredViewAsType(source, R.id.tvFinishTestingTime, "field 'tvFinishTestingTime'", AppCompatTextView.class);
    target.tvTestingResult = Utils.findRequiredViewAsType(source, R.id.tvTestingResult, "field 'tvTestingResult'", AppCompatTextView.class);
    target.linTestingResult = Utils.findRequiredViewAsType(source, R.id.linTestingResult, "field 'linTestingResult'", LinearLayout.class);
    target.linRankResult = Utils.findRequiredViewAsType(source, R.id.linRankResult, "field 'linRankResult'", LinearLayout.class);
    target.tvRankResult = Utils.findRequiredViewAsType(source, R.id.tvRankResult, "field 'tvRankResult'", AppCompatTextView.class);
    // The button is looked up once as a plain View and then cast. The same instance therefore gets
    // both the field and the click listener.
    view = Utils.findRequiredView(source, R.id.btRetest, "field 'btRetest' and method 'onClickRetest'");
    target.btRetest = Utils.castView(view, R.id.btRetest, "field 'btRetest'", Button.class);
    btRetestView = view;
    // DebouncingOnClickListener ignores repeat clicks until the main thread has handled the first
    // one, so a quick double tap calls onClickRetest once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRetest();
      }
    });
    view = Utils.findRequiredView(source, R.id.btStartLearning, "field 'btStartLearning' and method 'startLearning'");
    target.btStartLearning = Utils.castView(view, R.id.btStartLearning, "field 'btStartLearning'", Button.class);
    btStartLearningView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startLearning();
      }
    });
    view = Utils.findRequiredView(source, R.id.btReviewTest, "field 'btReviewTest' and method 'reviewTest'");
    target.btReviewTest = Utils.castView(view, R.id.btReviewTest, "field 'btReviewTest'", Button.class);
    btReviewTestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reviewTest();
      }
    });
    target.tvResultsReviewNote = Utils.findRequiredViewAsType(source, R.id.tvResultsReviewNote, "field 'tvResultsReviewNote'", AppCompatTextView.class);
    target.imgResultState = Utils.findRequiredViewAsType(source, R.id.imgResultState, "field 'imgResultState'", AppCompatImageView.class);
    // layoutResultGif is stored as a plain View, so no type cast is checked for it.
    target.layoutResultGif = Utils.findRequiredView(source, R.id.layoutResultGif, "field 'layoutResultGif'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy lets this.target be nulled first while the fragment's fields are still
    // reachable for clearing.
    FrgDoneExamTestInput target = this.target;
    // unbind must be called exactly once; a second call ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvResults = null;
    target.tvAccount = null;
    target.tvResultsPointNote = null;
    target.linFinishTime = null;
    target.tvFinishTestingTime = null;
    target.tvTestingResult = null;
    target.linTestingResult = null;
    target.linRankResult = null;
    target.tvRankResult = null;
    target.btRetest = null;
    target.btStartLearning = null;
    target.btReviewTest = null;
    target.tvResultsReviewNote = null;
    target.imgResultState = null;
    target.layoutResultGif = null;

    // Listeners are removed through the kept views, which still reference the buttons even though
    // the fragment's fields are now null.
    btRetestView.setOnClickListener(null);
    btRetestView = null;
    btStartLearningView.setOnClickListener(null);
    btStartLearningView = null;
    btReviewTestView.setOnClickListener(null);
    btReviewTestView = null;
  }
}
