/*
 * Connects the layout views to FrDashboard's fields. The constructor looks up each required view
 * by id in source, casts it to the expected type and assigns it to the fragment. It also puts
 * debouncing click listeners on the previous and next arrows, which call onPreviousClick and
 * onNextClick. unbind reverses all of this and may run only once.
 */
package com.bralezo.nihongo.ui.dashboard;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralezo.nihongo.R;

import noman.weekcalendar.WeekCalendar;

public class FrDashboard_ViewBinding implements Unbinder {
	private FrDashboard target;

	/**
	 * The arrow views are kept here so unbind can remove their listeners after the fragment's
	 * fields are cleared.
	 */
	private View viewIvPre;
	private View viewIvNext;

	public FrDashboard_ViewBinding(final FrDashboard target, View source) {
		this.target = target;

		View view;
		// If a required id is missing from the layout or has the wrong type, the lookup fails, and
		// the description string names the field involved.
		target.weekCalendar = Utils.findRequiredViewAsType(source, R.id.week_calendar, "field 'weekCalendar'", WeekCalendar.class);
		target.txtDailyLearntTime = Utils.findRequiredViewAsType(source, R.id.txt_learnt_time_daily, "field 'txtDailyLearntTime'", TextView.class);
		target.txtWeekLearntTime = Utils.findRequiredViewAsType(source, R.id.txt_learnt_time_week, "field 'txtWeekLearntTime'", TextView.class);
		target.imgTryYourBest = Utils.findRequiredViewAsType(source, R.id.imgTryYourBest, "field 'imgTryYourBest'", ImageView.class);
		view = Utils.findRequiredView(source, R.id.iv_pre, "field 'ivPre' and method 'onPreviousClick'");
		target.ivPre = Utils.castView(view, R.id.iv_pre, "field 'ivPre'", ImageView.class);
		viewIvPre = view;
		// The debouncing listener ignores taps that follow too quickly, so a burst of taps
		// triggers onPreviousClick once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onPreviousClick(clicked);
			}
		});
		target.txtMonth = Utils.findRequiredViewAsType(source, R.id.txt_month, "field 'txtMonth'", TextView.class);
		view = Utils.findRequiredView(source, R.id.iv_next, "field 'ivNext' and method 'onNextClick'");
		target.ivNext = Utils.castView(view, R.id.iv_next, "field 'ivNext'", ImageView.class);
		viewIvNext = view;
		// Same debouncing as the previous arrow, routed to onNextClick.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onNextClick(clicked);
			}
		});
	}

	@Override
	public void unbind() {
		FrDashboard target = this.target;
		// A second unbind call finds target already null and throws instead of clearing the views
		// again.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.weekCalendar = null;
		target.txtDailyLearntTime = null;
		target.txtWeekLearntTime = null;
		target.imgTryYourBest = null;
		target.ivPre = null;
		target.txtMonth = null;
		target.ivNext = null;

		// Removing the listeners drops the views' references to the fragment, which the anonymous
		// classes hold through target.
		viewIvPre.setOnClickListener(null);
		viewIvPre = null;
		viewIvNext.setOnClickListener(null);
		viewIvNext = null;
	}
}
