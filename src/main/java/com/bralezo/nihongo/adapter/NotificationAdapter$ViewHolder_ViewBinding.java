/*
 * Connects a NotificationAdapter.ViewHolder to the views of one notification row. The constructor
 * looks up the card and two text views by id, stores them in the holder, and sends card clicks to
 * carViewClick. unbind clears those fields and the listener, and may be called only once.
 */
package com.bralezo.nihongo.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralezo.nihongo.R;

public class NotificationAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NotificationAdapter.ViewHolder target;

  /**
   * Kept so unbind can still remove the click listener from the card view.
   */
  private View layoutNotificationView;

  @UiThread
  public NotificationAdapter$ViewHolder_ViewBinding(final NotificationAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    // Throws with a message naming the field and method if the inflated layout has no view with
    // this id.
    view = Utils.findRequiredView(source, R.id.layoutNotification, "field 'layoutNotification' and method 'carViewClick'");
    target.layoutNotification = Utils.castView(view, R.id.layoutNotification, "field 'layoutNotification'", CardView.class);
    layoutNotificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.carViewClick();
      }
    });
    target.tvNotification = Utils.findRequiredViewAsType(source, R.id.tvNotification, "field 'tvNotification'", TextView.class);
    target.tvNotificationTime = Utils.findRequiredViewAsType(source, R.id.tvNotificationTime, "field 'tvNotificationTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationAdapter.ViewHolder target = this.target;
    // Nulling target before the clearing makes a second unbind fail at once with
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutNotification = null;
    target.tvNotification = null;
    target.tvNotificationTime = null;

    // Removing the listener breaks the link from the card back to the holder.
    layoutNotificationView.setOnClickListener(null);
    layoutNotificationView = null;
  }
}
