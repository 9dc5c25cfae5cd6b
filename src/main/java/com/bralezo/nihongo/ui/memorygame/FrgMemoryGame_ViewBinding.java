/*
 * Looks up the memory-game screen's list, timer text, restart button and layout inside a root
 * view, assigns them to the target fragment's fields and sends restart taps to its onClick. unbind
 * clears those fields and the listener, and it may run only once per binding.
 */
package com.bralezo.nihongo.ui.memorygame;

import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralezo.nihongo.R;

public class FrgMemoryGame_ViewBinding implements Unbinder {
  private FrgMemoryGame target;

  /**
   * Keeps the restart button view so that unbind can still remove its click listener after the
   * fragment's bt_restart field has been cleared.
   */
  private View view7f0a004d;

  public FrgMemoryGame_ViewBinding(final FrgMemoryGame target, View source) {
    this.target = target;

    View view;
    target.rcvAllImagePart = Utils.findRequiredViewAsType(source, R.id.rcvAllImagePart, "field 'rcvAllImagePart'", RecyclerView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", AppCompatTextView.class);
    // findRequiredView throws if the layout has no bt_restart, and the message names both the
    // field and the onClick method that needed it.
    view = Utils.findRequiredView(source, R.id.bt_restart, "field 'bt_restart' and method 'onClick'");
    target.bt_restart = Utils.castView(view, R.id.bt_restart, "field 'bt_restart'", AppCompatButton.class);
    view7f0a004d = view;
    // DebouncingOnClickListener ignores repeat taps until the earlier one has been handled, so a
    // quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.ln_layout = Utils.findRequiredViewAsType(source, R.id.ln_layout, "field 'ln_layout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FrgMemoryGame target = this.target;
    // target is nulled before anything else, so a second call finds null here and throws instead
    // of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvAllImagePart = null;
    target.tv_time = null;
    target.bt_restart = null;
    target.ln_layout = null;

    view7f0a004d.setOnClickListener(null);
    view7f0a004d = null;
  }
}
