/*
 * Wires the welcome screen's test button to onClickGrammarTest through a debouncing click listener
 * and removes that wiring on unbind.
 */
package com.bralezo.nihongo.ui.grammartest;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralezo.nihongo.R;

public class FrgGrammarTestWelcome_ViewBinding implements Unbinder {
  private FrgGrammarTestWelcome target;

  private View view2131361849;

  public FrgGrammarTestWelcome_ViewBinding(final FrgGrammarTestWelcome target, View source) {
    this.target = target;

    View view;
    // Throws if the layout does not contain the button.
    view = Utils.findRequiredView(source, R.id.btGrammarTest, "method 'onClickGrammarTest'");
    view2131361849 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickGrammarTest();
      }
    });
  }

  @Override
  public void unbind() {
    // Unbinding twice throws; the target reference is dropped before the button's listener is
    // removed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131361849.setOnClickListener(null);
    view2131361849 = null;
  }
}
