/*
 * Connects a schedule row holder's time and content fields to views in its layout and sends taps
 * on the card to the holder's onItemClick. A missing or mistyped view fails at bind time with a
 * message naming the field. unbind clears the fields and the card's listener, and it throws if run
 * twice.
 */
package com.bralezo.nihongo.ui.streaming;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralezo.nihongo.R;

public class StreamingOnlineListAdapter$ViewHolderStreamingOnline_ViewBinding implements Unbinder {
  private StreamingOnlineListAdapter.ViewHolderStreamingOnline target;

  private View cardViewItemView;

  public StreamingOnlineListAdapter$ViewHolderStreamingOnline_ViewBinding(
      final StreamingOnlineListAdapter.ViewHolderStreamingOnline target, View source) {
    this.target = target;

    View view;
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", AppCompatTextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", AppCompatTextView.class);
    // The card view has no field on the holder and is kept only here, so unbind can still reach it
    // to drop the listener.
    view = Utils.findRequiredView(source, R.id.cardViewItem, "method 'onItemClick'");
    cardViewItemView = view;
    // The tap is debounced, so a quick double tap on a row triggers a single details request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClick();
      }
    });
  }

  @Override
  public void unbind() {
    StreamingOnlineListAdapter.ViewHolderStreamingOnline target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.tvContent = null;

    cardViewItemView.setOnClickListener(null);
    cardViewItemView = null;
  }
}
