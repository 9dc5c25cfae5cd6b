/*
 * Binds FrgExampleTest's start button, two text views and progress bar by id, and sends
 * start-button clicks to startExam through a debouncing listener. The button view is kept so
 * unbind can remove that listener. unbind nulls all four fields and throws if it is called a
 * second time.
 */
package com.bralezo.nihongo.ui.examtest;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralezo.nihongo.R;

public class FrgExampleTest_ViewBinding implements Unbinder {
  private FrgExampleTest target;

  private View btStartExamTestView;

  @UiThread
  public FrgExampleTest_ViewBinding(final FrgExampleTest target, View source) {
    this.target = target;

    View view;
    // This is a required lookup: if the id is missing from the layout, the call throws with this
    // description instead of returning null.
    view = Utils.findRequiredView(source, R.id.btStartExamTest, "field 'btStartExamTest' and method 'startExam'");
    target.btStartExamTest = Utils.castView(view, R.id.btStartExamTest, "field 'btStartExamTest'", Button.class);
    btStartExamTestView = view;
    // Repeat taps are ignored until the main thread has handled the first one, so startExam runs
    // once per quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startExam();
      }
    });
    target.tvTestTimeNote = Utils.findRequiredViewAsType(source, R.id.tvTestTimeNote, "field 'tvTestTimeNote'", TextView.class);
    target.tvTestNote = Utils.findRequiredViewAsType(source, R.id.tvTestNote, "field 'tvTestNote'", TextView.class);
    target.prgLoadingView = Utils.findRequiredViewAsType(source, R.id.prgLoadingView, "field 'prgLoadingView'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FrgExampleTest target = this.target;
    // Clearing this.target first marks the binding as released, so a later unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btStartExamTest = null;
    target.tvTestTimeNote = null;
    target.tvTestNote = null;
    target.prgLoadingView = null;

    // The listener is removed through the kept view, because the fragment's button field has
    // already been nulled.
    btStartExamTestView.setOnClickListener(null);
    btStartExamTestView = null;
  }
}
