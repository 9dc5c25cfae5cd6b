/*
 * Connects the fragment's annotated fields to views in its inflated layout and routes taps on the
 * date text to onClickSelectDate. The constructor looks up each view by id and fails with a
 * message naming the field if the view is missing or has the wrong type. unbind nulls those fields
 * and removes the click listener, and it may run only once.
 */
package com.bralezo.nihongo.ui.streaming;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralezo.nihongo.R;

public class FrgStreamingList_ViewBinding implements Unbinder {
  private FrgStreamingList target;

  private View dateSearchView;

  public FrgStreamingList_ViewBinding(final FrgStreamingList target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tvDateSearch, "field 'tvDateSearch' and method 'onClickSelectDate'");
    target.tvDateSearch = Utils.castView(view, R.id.tvDateSearch, "field 'tvDateSearch'", AppCompatTextView.class);
    // The view is kept here so that unbind can still remove the listener after the fragment's
    // field has been cleared.
    dateSearchView = view;
    // The debouncing listener ignores a rapid repeat tap, so a quick double tap opens one date
    // picker rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSelectDate();
      }
    });
    target.swipeRefreshStreamOnline = Utils.findRequiredViewAsType(source, R.id.swipeRefreshStreamOnline, "field 'swipeRefreshStreamOnline'", SwipeRefreshLayout.class);
    target.rcvListStreamingSchedule = Utils.findRequiredViewAsType(source, R.id.rcvListStreamingSchedule, "field 'rcvListStreamingSchedule'", RecyclerView.class);
    target.tvNoDataSchedule = Utils.findRequiredViewAsType(source, R.id.tvNoDataSchedule, "field 'tvNoDataSchedule'", TextView.class);
  }

  @Override
  public void unbind() {
    FrgStreamingList target = this.target;
    // A second call throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDateSearch = null;
    target.swipeRefreshStreamOnline = null;
    target.rcvListStreamingSchedule = null;
    target.tvNoDataSchedule = null;

    // The listener is removed so the view no longer holds a reference to the fragment through the
    // click callback.
    dateSearchView.setOnClickListener(null);
    dateSearchView = null;
  }
}
