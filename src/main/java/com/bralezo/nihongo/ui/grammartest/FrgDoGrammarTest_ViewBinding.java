/*
 * Connects the grammar test fragment's layout to its fields and its restart button. The
 * constructor looks up each required view by id and type and wires the button to restartGame.
 * unbind clears the fields and the listener again.
 */
package com.bralezo.nihongo.ui.grammartest;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralezo.nihongo.R;

public class FrgDoGrammarTest_ViewBinding implements Unbinder {
  private FrgDoGrammarTest target;

  /**
   * Kept so that unbind can detach the restart button's listener.
   */
  private View view2131361860;

  public FrgDoGrammarTest_ViewBinding(final FrgDoGrammarTest target, View source) {
    this.target = target;

    View view;
    // A missing view or a wrong type makes the lookup throw, so the layout must contain all four
    // ids.
    target.layoutGrammarTestResults = Utils.findRequiredViewAsType(source, R.id.layoutGrammarTestResults, "field 'layoutGrammarTestResults'", LinearLayout.class);
    target.tvClock = Utils.findRequiredViewAsType(source, R.id.tvClock, "field 'tvClock'", TextView.class);
    target.rcvOptionLeft = Utils.findRequiredViewAsType(source, R.id.rcvOptionLeft, "field 'rcvOptionLeft'", RecyclerView.class);
    target.rcvOptionRight = Utils.findRequiredViewAsType(source, R.id.rcvOptionRight, "field 'rcvOptionRight'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btRestartGame, "method 'restartGame'");
    view2131361860 = view;
    // The debouncing listener drops rapid repeat taps, so one quick double tap does not call
    // restartGame twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.restartGame();
      }
    });
  }

  @Override
  public void unbind() {
    FrgDoGrammarTest target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields means the fragment no longer holds its views after unbinding.
    target.layoutGrammarTestResults = null;
    target.tvClock = null;
    target.rcvOptionLeft = null;
    target.rcvOptionRight = null;

    view2131361860.setOnClickListener(null);
    view2131361860 = null;
  }
}
