/*
 * Binds FrgNotification's views from an inflated layout with ButterKnife and wires three buttons:
 * from and to call the date-click handlers, and search calls searchNotification(). Each required
 * lookup throws if its id is missing, so the layout must contain all six ids used here. The
 * clicked views are kept in fields only so that unbind() can remove their listeners. unbind()
 * nulls every bound field and can run once; a second call throws IllegalStateException.
 */
package com.bralezo.nihongo.ui.notification;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralezo.nihongo.R;

public class FrgNotification_ViewBinding implements Unbinder {
  private FrgNotification target;

  private View view2131362303;

  private View view2131362306;

  private View view2131362305;

  public FrgNotification_ViewBinding(final FrgNotification target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.statistic_bt_from, "field 'btFrom' and method 'onFromDateClick'");
    target.btFrom = Utils.castView(view, R.id.statistic_bt_from, "field 'btFrom'", Button.class);
    view2131362303 = view;
    // ButterKnife's debouncing listener ignores a repeated click until it re-enables on the next
    // main-thread pass, and that guard is shared by all three buttons.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onFromDateClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.statistic_bt_to, "field 'btTo' and method 'onToDateClick'");
    target.btTo = Utils.castView(view, R.id.statistic_bt_to, "field 'btTo'", Button.class);
    view2131362306 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onToDateClick(clicked);
      }
    });
    target.rcvListNotification = Utils.findRequiredViewAsType(source, R.id.rcvListNotification, "field 'rcvListNotification'", RecyclerView.class);
    target.swipeNotification = Utils.findRequiredViewAsType(source, R.id.swipeNotification, "field 'swipeNotification'", SwipeRefreshLayout.class);
    target.tvBlankData = Utils.findRequiredViewAsType(source, R.id.tvBlankData, "field 'tvBlankData'", TextView.class);
    // The search button has no field on the fragment; only its listener is bound. It calls
    // searchNotification() with no arguments, so the fragment must gather the chosen dates itself.
    view = Utils.findRequiredView(source, R.id.statistic_bt_search, "method 'searchNotification'");
    view2131362305 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.searchNotification();
      }
    });
  }

  @Override
  public void unbind() {
    FrgNotification target = this.target;
    // Clearing target first makes a second unbind() fail at once instead of touching fields that
    // are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btFrom = null;
    target.btTo = null;
    target.rcvListNotification = null;
    target.swipeNotification = null;
    target.tvBlankData = null;

    // Removing the listeners drops the views' references to the anonymous listeners, which capture
    // the fragment.
    view2131362303.setOnClickListener(null);
    view2131362303 = null;
    view2131362306.setOnClickListener(null);
    view2131362306 = null;
    view2131362305.setOnClickListener(null);
    view2131362305 = null;
  }
}
