/*
 * Connects a fragment to its inflated views. The constructor looks up seven views by id, assigns
 * them to the target's fields, and wires the submit, next and previous buttons to the fragment's
 * handlers. unbind reverses this: it nulls every field and removes the click listeners so the
 * views no longer reach the fragment. It may be called only once per binding.
 */
package com.bralezo.nihongo.ui.examtest;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.jean.jcplayer.JcPlayerView;
import com.bralezo.nihongo.R;

public class FrgDoExamTest_ViewBinding implements Unbinder {
  private FrgDoExamTest target;

  /**
   * The three button views are kept only so that unbind can remove their listeners.
   */
  private View viewSummitTest;

  private View viewNextQuestion;

  private View viewPreviousQuestion;

  @UiThread
  public FrgDoExamTest_ViewBinding(final FrgDoExamTest target, View source) {
    this.target = target;

    View view;
    // Each lookup requires the id to exist and the view to match the type; otherwise it throws,
    // and the quoted field name appears in the message.
    target.prgLoading = Utils.findRequiredViewAsType(source, R.id.prgLoading, "field 'prgLoading'", ProgressBar.class);
    target.layoutQuestion = Utils.findRequiredViewAsType(source, R.id.layoutQuestion, "field 'layoutQuestion'", ConstraintLayout.class);
    target.tvCurrentQuestion = Utils.findRequiredViewAsType(source, R.id.tvCurrentQuestion, "field 'tvCurrentQuestion'", TextView.class);
    target.tvClock = Utils.findRequiredViewAsType(source, R.id.tvClock, "field 'tvClock'", TextView.class);
    target.webViewQuestion = Utils.findRequiredViewAsType(source, R.id.webViewQuestion, "field 'webViewQuestion'", WebView.class);
    target.playerQuestion = Utils.findRequiredViewAsType(source, R.id.playerQuestion, "field 'playerQuestion'", JcPlayerView.class);
    target.rcvListAnswer = Utils.findRequiredViewAsType(source, R.id.rcvListAnswer, "field 'rcvListAnswer'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btSummitTest, "method 'summitTest'");
    viewSummitTest = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap cannot submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.summitTest();
      }
    });
    view = Utils.findRequiredView(source, R.id.btNextQuestion, "method 'onNextQuestion'");
    viewNextQuestion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onNextQuestion();
      }
    });
    view = Utils.findRequiredView(source, R.id.btPreviousQuestion, "method 'onPreviousQuestion'");
    viewPreviousQuestion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onPreviousQuestion();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FrgDoExamTest target = this.target;
    // A second call fails at once instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the binding counts as unbound even if a later step
    // throws.
    this.target = null;

    target.prgLoading = null;
    target.layoutQuestion = null;
    target.tvCurrentQuestion = null;
    target.tvClock = null;
    target.webViewQuestion = null;
    target.playerQuestion = null;
    target.rcvListAnswer = null;

    viewSummitTest.setOnClickListener(null);
    viewSummitTest = null;
    viewNextQuestion.setOnClickListener(null);
    viewNextQuestion = null;
    viewPreviousQuestion.setOnClickListener(null);
    viewPreviousQuestion = null;
  }
}
