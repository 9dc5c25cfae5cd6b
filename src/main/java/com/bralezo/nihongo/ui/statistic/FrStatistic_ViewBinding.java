/*
 * Binds the statistic fragment's list and buttons by id and routes button taps to its handlers.
 * The constructor looks up each view, stores the list and four buttons in the fragment, keeps its
 * own reference to every clickable view, and gives each a debouncing click listener that calls the
 * matching handler. unbind reverses this: it nulls the fragment's fields and removes every
 * listener through the kept references.
 */
package com.bralezo.nihongo.ui.statistic;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralezo.nihongo.R;

public class FrStatistic_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind then throws.
   */
  private FrStatistic target;

  /**
   * Each of these view fields keeps one clickable view so unbind can detach its listener after the
   * fragment's own fields are cleared.
   */
  private View view2131362303;

  private View view2131362306;

  private View view2131362304;

  private View view2131362302;

  private View view2131362305;

  public FrStatistic_ViewBinding(final FrStatistic target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is absent from the layout, so a missing view fails here
    // rather than later with a NullPointerException.
    target.rvStatistic = Utils.findRequiredViewAsType(source, R.id.statistic_rv, "field 'rvStatistic'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.statistic_bt_from, "field 'statistic_bt_from' and method 'onFromDateClick'");
    target.statistic_bt_from = Utils.castView(view, R.id.statistic_bt_from, "field 'statistic_bt_from'", Button.class);
    view2131362303 = view;
    // The from and to handlers receive the tapped view, which they cast to the Button whose text
    // they read and rewrite.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFromDateClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.statistic_bt_to, "field 'statistic_bt_to' and method 'onToDateClick'");
    target.statistic_bt_to = Utils.castView(view, R.id.statistic_bt_to, "field 'statistic_bt_to'", Button.class);
    view2131362306 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onToDateClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.statistic_bt_next, "field 'statistic_bt_next' and method 'onNextClick'");
    target.statistic_bt_next = Utils.castView(view, R.id.statistic_bt_next, "field 'statistic_bt_next'", Button.class);
    view2131362304 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.statistic_bt_back, "field 'statistic_bt_back' and method 'onBackClick'");
    target.statistic_bt_back = Utils.castView(view, R.id.statistic_bt_back, "field 'statistic_bt_back'", Button.class);
    view2131362302 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    // The search button gets only a listener; the fragment has no field for it, so it is held only
    // here.
    view = Utils.findRequiredView(source, R.id.statistic_bt_search, "method 'onSearchClick'");
    view2131362305 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchClick();
      }
    });
  }

  @Override
  public void unbind() {
    FrStatistic target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvStatistic = null;
    target.statistic_bt_from = null;
    target.statistic_bt_to = null;
    target.statistic_bt_next = null;
    target.statistic_bt_back = null;

    // Removing the listeners drops their references to the fragment, which they reach through
    // target.
    view2131362303.setOnClickListener(null);
    view2131362303 = null;
    view2131362306.setOnClickListener(null);
    view2131362306 = null;
    view2131362304.setOnClickListener(null);
    view2131362304 = null;
    view2131362302.setOnClickListener(null);
    view2131362302 = null;
    view2131362305.setOnClickListener(null);
    view2131362305 = null;
  }
}
