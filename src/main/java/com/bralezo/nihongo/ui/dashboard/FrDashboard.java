/*
 * Fragment that shows a week calendar, a month label, daily and weekly study times and a dashboard
 * image. initView injects dependencies, registers itself as the presenter's view, wires the
 * calendar listeners, labels the current month and then asks the presenter to refresh; the
 * presenter answers through displayDashboard with the server's time and figures. The arrow buttons
 * move the calendar seven steps, each week change relabels the month, and tapping a date opens the
 * statistics screen for that day. The host must implement OnDashboardInteractionCallback and be an
 * AcMain, and onDestroyView detaches the presenter.
 */
package com.bralezo.nihongo.ui.dashboard;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bralezo.nihongo.HongoApp;
import com.bralezo.nihongo.R;
import com.bralezo.nihongo.data.pref.PreferencesHelper;
import com.bralezo.nihongo.ui.base.BaseFragmentITM;
import com.bralezo.nihongo.ui.base.BasePresenterITM;
import com.bralezo.nihongo.ui.common.NavigationManager;
import com.bralezo.nihongo.ui.main.AcMain;
import com.bralezo.nihongo.utils.CommonUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import javax.inject.Inject;

import noman.weekcalendar.WeekCalendar;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

import timber.log.Timber;

public class FrDashboard extends BaseFragmentITM implements DashboardPresenter.DashboardView {
	/**
	 * Bundle keys under which newInstance stores its two string arguments.
	 */
	private static final String ARG_PARAM1 = "param1";
	private static final String ARG_PARAM2 = "param2";

	@Inject
	DashboardPresenter mDashboardPresenter;

	@Inject
	PreferencesHelper preferencesHelper;

	@Inject
	NavigationManager navigationManager;

	/**
	 * These view fields are filled by the view binding when the layout is bound and set to null
	 * again on unbind.
	 */
	WeekCalendar weekCalendar;
	TextView txtDailyLearntTime;
	TextView txtWeekLearntTime;
	ImageView imgTryYourBest;
	ImageView ivPre;
	TextView txtMonth;
	ImageView ivNext;

	/**
	 * The host activity, set in onAttach and cleared in onDetach, so notifyToActivity does nothing
	 * while the fragment is detached.
	 */
	private OnDashboardInteractionCallback mCallback;

	public FrDashboard() {
		// Required empty public constructor
	}

	/**
	 * Create new DashboardFragment
	 *
	 * @param param1 Parameter 1.
	 * @param param2 Parameter 2.
	 * @return A new instance of fragment DashboardFragment.
	 */
	public static FrDashboard newInstance(String param1, String param2) {
		FrDashboard dashboardFragment = new FrDashboard();
		Bundle args = new Bundle();
		args.putString(ARG_PARAM1, param1);
		args.putString(ARG_PARAM2, param2);
		dashboardFragment.setArguments(args);
		return dashboardFragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void initView() {
		// Injection must run first, because mDashboardPresenter is null until inject fills it and
		// setView would throw.
		initializeDagger();
		mDashboardPresenter.setView(this);

		// The label comes from the first date of the new week, so a week that starts on the 29th
		// of one month shows that month's name even though most of its days fall in the next one.
		weekCalendar.setOnWeekChangeListener((firstDateOfNewWeek, forward) -> {
			firstDateOfNewWeek.getMonthOfYear();
			Calendar cal = Calendar.getInstance();
			// Joda months are 1-based and Calendar months are 0-based, so for example Joda month 3
			// becomes Calendar.MARCH, whose value is 2.
			cal.set(firstDateOfNewWeek.getYear(), firstDateOfNewWeek.getMonthOfYear()-1, firstDateOfNewWeek.getDayOfMonth());
			SimpleDateFormat sdf = new SimpleDateFormat("MMMM", new Locale(getAppLanguage()));
			// The name is lowercased and then its first character is uppercased, so for example
			// "MARCH" or "march" both become "March".
			StringBuilder sfm = new StringBuilder(sdf.format(cal.getTime()).toLowerCase());
			sfm.replace(0, 1, String.valueOf(Character.toUpperCase(sfm.charAt(0))));
			txtMonth.setText(sfm.toString());
		});

		// The same formatting is repeated here for today, so the month label is set before any
		// week change occurs.
		final DateTime now = DateTime.now();
		weekCalendar.setSelectedDate(now);
		Calendar cal = Calendar.getInstance();
		cal.set(now.getYear(), now.getMonthOfYear()-1, now.getDayOfMonth());
		SimpleDateFormat sdf = new SimpleDateFormat("MMMM", new Locale(getAppLanguage()));
		StringBuilder sfm = new StringBuilder(sdf.format(cal.getTime()).toLowerCase());
		sfm.replace(0, 1, String.valueOf(Character.toUpperCase(sfm.charAt(0))));
		txtMonth.setText(sfm.toString());

		// Only the day, month and year are replaced, so the Date passed on still carries the
		// current time of day.
		weekCalendar.setOnDateClickListener(data -> {
			Calendar selectedDate = Calendar.getInstance();
			selectedDate.set(Calendar.DAY_OF_MONTH, data.getDayOfMonth());
			selectedDate.set(Calendar.MONTH, data.getMonthOfYear()-1);
			selectedDate.set(Calendar.YEAR, data.getYear());
			navigationManager.openStatisticScreen(selectedDate.getTime());
		});

		mDashboardPresenter.refreshDashboard();
	}

	private String getAppLanguage() {
		final String appLanguage = preferencesHelper.getAppLanguage();
		// The stored "jp" code maps to the "ja" locale
		return "jp".equals(appLanguage) ? "ja" : appLanguage;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fr_dashboard;
	}

	@Override
	public BasePresenterITM getPresenter() {
		return mDashboardPresenter;
	}

	/**
	 * Initialize Dagger. So, its make sure that we can using Injects annotation without null pointer.
	 */
	private void initializeDagger() {
		((HongoApp) requireActivity().getApplication()).getAppComponent().inject(this);
	}

	/**
	 * Each click makes seven moveToNext calls on the calendar.
	 */
	public void onNextClick(View view) {
		for (int i = 0; i < 7; i++) {
			weekCalendar.moveToNext();
		}
	}

	/**
	 * Mirrors onNextClick with seven moveToPrevious calls.
	 */
	public void onPreviousClick(View view) {
		for (int i = 0; i < 7; i++) {
			weekCalendar.moveToPrevious();
		}
	}

	public void notifyToActivity(Uri uri) {
		if (mCallback != null) {
			mCallback.onDashboardInteraction(uri);
		}
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// The context is also cast to AcMain to set the toolbar title, so a host that implements
		// the callback must be an AcMain as well.
		if (context instanceof OnDashboardInteractionCallback) {
			mCallback = (OnDashboardInteractionCallback) context;
			((AcMain) context).setToolbarTitle(R.string.dashboard_title);
		} else {
			throw new RuntimeException(context.toString()
					+ " must implement OnDashboardInteractionCallback");
		}
	}

	@Override
	public void onDetach() {
		super.onDetach();
		// Clearing the reference stops notifyToActivity from calling a host that is no longer
		// attached.
		mCallback = null;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// After this, results that arrive late are dropped by the presenter's isViewAttached check
		// instead of touching views that no longer exist.
		mDashboardPresenter.onDetach();
	}

	@Override
	public void displayDashboard(Calendar currentTime, String learntTimeDaily, String learntTimeWeekly, String urlAvatar) {
		// This moves the selection from the device date set in initView to the date the server
		// reported.
		weekCalendar.setSelectedDate(convertToJoda(currentTime));
		txtDailyLearntTime.setText(CommonUtils.normalTimeByHHMMss(learntTimeDaily));
		txtWeekLearntTime.setText(CommonUtils.normalTimeByHHMMss(learntTimeWeekly));
		// A null or empty URL skips loading and leaves the image as it is; if loading fails,
		// ic_girl_home is shown instead.
		if (!TextUtils.isEmpty(urlAvatar)) {
			Timber.i("Load dashboard url: %s", urlAvatar);
			Glide.with(requireContext())
					.load(urlAvatar)
					.apply(RequestOptions.circleCropTransform())
					.error(R.drawable.ic_girl_home)
					.into(imgTryYourBest);
		}
	}

	/**
	 * Both the instant and the Calendar's time zone are kept, so the Joda date falls on the same
	 * local day as the Calendar.
	 */
	private DateTime convertToJoda(Calendar time) {
		DateTimeZone jodaTimeZone = DateTimeZone.forTimeZone(time.getTimeZone());
		return new DateTime(time.getTimeInMillis(), jodaTimeZone);
	}

	/**
	 * This interface must be implemented by activities that contain this
	 * fragment to allow an interaction in this fragment to be communicated
	 * to the activity and potentially other fragments contained in that
	 * activity.
	 */
	public interface OnDashboardInteractionCallback {
		void onDashboardInteraction(Uri uri);
	}
}
