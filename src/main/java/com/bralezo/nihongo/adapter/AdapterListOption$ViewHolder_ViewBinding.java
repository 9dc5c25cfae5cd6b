/*
 * Binds an option holder's text view and row layout from its item view and sends clicks on the row
 * to the holder's onClick through a debouncing listener. unbind detaches the listener and clears
 * the fields, and a second call throws.
 */
package com.bralezo.nihongo.adapter;

import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralezo.nihongo.R;
import com.bralezo.nihongo.adapter.AdapterListOption.ViewHolder;

public class AdapterListOption$ViewHolder_ViewBinding implements Unbinder {
  private ViewHolder target;

  private View linItemOptionView;

  @UiThread
  public AdapterListOption$ViewHolder_ViewBinding(final ViewHolder target, View source) {
    this.target = target;

    View view;
    target.tvOption = Utils.findRequiredViewAsType(source, R.id.tvOption, "field 'tvOption'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.linItemOption, "field 'linItemOption' and method 'onClick'");
    target.linItemOption = Utils.castView(view, R.id.linItemOption, "field 'linItemOption'", LinearLayout.class);
    // Keeps the raw view so unbind can remove the click listener after the holder's fields are
    // cleared.
    linItemOptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    ViewHolder target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOption = null;
    target.linItemOption = null;

    linItemOptionView.setOnClickListener(null);
    linItemOptionView = null;
  }
}
