/*
 * Finds the fragment's three views in an inflated layout and stores them in its fields, then
 * clears those fields again on unbind.
 */
package com.bralezo.nihongo.ui.eventnews;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bralezo.nihongo.R;

public class FrgListEvent_ViewBinding implements Unbinder {
  private FrgListEvent target;

  @UiThread
  public FrgListEvent_ViewBinding(FrgListEvent target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type, and the error
    // message names the field.
    target.rcvListEvent = Utils.findRequiredViewAsType(source, R.id.rcvListEvent, "field 'rcvListEvent'", RecyclerView.class);
    target.swipeListEvent = Utils.findRequiredViewAsType(source, R.id.swipeListEvent, "field 'swipeListEvent'", SwipeRefreshLayout.class);
    target.tvBlankData = Utils.findRequiredViewAsType(source, R.id.tvBlankData, "field 'tvBlankData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FrgListEvent target = this.target;
    // A second unbind throws, because the first one sets target to null before it clears the
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvListEvent = null;
    target.swipeListEvent = null;
    target.tvBlankData = null;
  }
}
