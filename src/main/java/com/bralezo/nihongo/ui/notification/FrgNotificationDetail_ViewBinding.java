/*
 * Binds the notification detail fragment's close button, progress bar and web view from a root
 * view and sends close taps to closeView. unbind clears the fields and the listener, and only one
 * unbind is allowed.
 */
package com.bralezo.nihongo.ui.notification;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralezo.nihongo.R;

public class FrgNotificationDetail_ViewBinding implements Unbinder {
  private FrgNotificationDetail target;

  /**
   * Held so unbind can detach the close listener after the fragment's imgClose field has been
   * nulled.
   */
  private View view7f0a00ec;

  public FrgNotificationDetail_ViewBinding(final FrgNotificationDetail target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no imgClose, and the message names both the field
    // and the closeView method.
    view = Utils.findRequiredView(source, R.id.imgClose, "field 'imgClose' and method 'closeView'");
    target.imgClose = Utils.castView(view, R.id.imgClose, "field 'imgClose'", ImageButton.class);
    view7f0a00ec = view;
    // Repeat taps are ignored until the earlier one has been handled, so closeView runs once for a
    // quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeView();
      }
    });
    target.prgLoading = Utils.findRequiredViewAsType(source, R.id.prgLoading, "field 'prgLoading'", ProgressBar.class);
    target.webviewDetails = Utils.findRequiredViewAsType(source, R.id.webviewDetails, "field 'webviewDetails'", WebView.class);
  }

  @Override
  public void unbind() {
    FrgNotificationDetail target = this.target;
    // Nulling target before clearing the fields makes a repeated unbind throw instead of touching
    // the fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgClose = null;
    target.prgLoading = null;
    target.webviewDetails = null;

    view7f0a00ec.setOnClickListener(null);
    view7f0a00ec = null;
  }
}
