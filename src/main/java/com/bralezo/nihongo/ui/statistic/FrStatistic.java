/*
 * Lists study-time statistics for a date range, one page at a time. The from and to buttons hold
 * the range as text, and that text is what getFromDate and getToDate hand out; mPageIndex and the
 * page size say which page to load. Every load first clears the list and disables both paging
 * buttons, and showStatisticPage refills the list and re-enables them from the result. Picking a
 * date only clears the list; the search button reloads from page 0, and tapping a row opens the
 * detail screen for that row's date.
 */
package com.bralezo.nihongo.ui.statistic;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.bralezo.nihongo.HongoApp;
import com.bralezo.nihongo.R;
import com.bralezo.nihongo.data.api.model.EnStatistic;
import com.bralezo.nihongo.ui.base.BaseFragmentITM;
import com.bralezo.nihongo.ui.base.BasePresenterITM;
import com.bralezo.nihongo.ui.main.AcMain;
import com.bralezo.nihongo.ui.statisticdetail.AcStatisticDetailsV2;
import com.bralezo.nihongo.ui.statisticdetail.OnItemTouchListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public class FrStatistic extends BaseFragmentITM implements StatisticPresenter.StatisticView, OnItemTouchListener.OnItemClickListener {
  /**
   * Argument key for a preset date; when present, the range starts and ends on that date.
   */
  private static final String BUNDLE_SELECTED_DATE = "BUNDLE_SELECTED_DATE";

  @Inject
  StatisticPresenter mPresenter;

  RecyclerView rvStatistic;

  Button statistic_bt_from;

  Button statistic_bt_to;

  Button statistic_bt_next;

  Button statistic_bt_back;

  /**
   * Empty means no preset date, which selects the default two-month range.
   */
  private String selectedDate = "";
  /**
   * Zero-based page number; initView and onSearchClick set it back to 0.
   */
  private int mPageIndex = 0;

  public static FrStatistic newInstance(Date date) {
    FrStatistic frStatistic = new FrStatistic();

    Bundle args = new Bundle();
    // A null date leaves the key out, so the fragment falls back to its default range; otherwise
    // the date is stored as day, month and four-digit year separated by slashes, in the default
    // locale.
    if (date != null) {
      args.putString(BUNDLE_SELECTED_DATE,
          new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(date));
    }

    frStatistic.setArguments(args);
    return frStatistic;
  }

  @Override
  public void initView() {
    initializeDagger();
    // setView runs right after injection, so the presenter already has this view when
    // loadStudyStatistic is called at the end of initView.
    mPresenter.setView(this);
    setUpToolbarTitle();
    getBundleData();
    // Khởi tạo adapter cho recyclerview
    LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
    rvStatistic.setLayoutManager(layoutManager);
    // The adapter starts on a mutable empty list, because showStatisticPage and clearView change
    // that list in place.
    StatisticAdapter adapter = new StatisticAdapter(new ArrayList<>());
    rvStatistic.setAdapter(adapter);
    rvStatistic.addOnItemTouchListener(new OnItemTouchListener(getActivity(), this));

    // With no preset date the range ends today and starts two months earlier; Calendar.add clamps
    // the day, so from the 31st of a month whose month two back has 30 days, the start falls on
    // the 30th.
    if (TextUtils.isEmpty(selectedDate)) {
      Calendar calendar = Calendar.getInstance();
      statistic_bt_to.setText(mPresenter.formatDate(calendar.getTime()));
      calendar.add(Calendar.MONTH, -2);
      statistic_bt_from.setText(mPresenter.formatDate(calendar.getTime()));
    } else {
      // A preset date gives a one-day range, with from and to both set to that date.
      statistic_bt_from.setText(selectedDate);
      statistic_bt_to.setText(selectedDate);
    }
    // The list is cleared and paging disabled before the first load, and mPageIndex is set to 0 so
    // that load asks for the first page.
    clearView();
    mPageIndex = 0;
    mPresenter.loadStudyStatistic();
  }


  private void getBundleData() {
    Bundle bundle = getArguments();
    if (bundle != null) {
      if (bundle.containsKey(BUNDLE_SELECTED_DATE)) {
        selectedDate = bundle.getString(BUNDLE_SELECTED_DATE, "");
      }
    }
  }

  private void setUpToolbarTitle() {
    if (getActivity() instanceof AcMain) {
      ((AcMain) getActivity()).setToolbarTitle(R.string.statistic_appbar_title);
    }
  }

  @Override
  public int getPageIndex() {
    return mPageIndex;
  }

  @Override
  public int getPageSize() {
    return StatisticPresenter.DEFAULT_PAGE_SIZE;
  }

  @Override
  public BasePresenterITM getPresenter() {
    return mPresenter;
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fr_statistic;
  }

  private void initializeDagger() {
    ((HongoApp) requireActivity().getApplication())
        .getAppComponent().inject(this);
  }

  @Override
  public String getFromDate() {
    // The range is whatever text the button shows, so a date chosen in the picker takes effect at
    // the next load without any separate field.
    return statistic_bt_from.getText().toString();
  }

  @Override
  public String getToDate() {
    return statistic_bt_to.getText().toString();
  }

  @Override
  public void showStatisticPage(List<EnStatistic> statisticList) {
    // A null list is ignored, leaving the list empty and both paging buttons disabled, as the
    // preceding clearView left them.
    if (statisticList == null) return;

    StatisticAdapter adapter = (StatisticAdapter) rvStatistic.getAdapter();

    if (adapter != null) {
      // The list is replaced in place, since the adapter holds this same list object.
      adapter.getData().clear();
      adapter.getData().addAll(statisticList);
      adapter.notifyDataSetChanged();
    }

    // A page shorter than a full page is the last one.
    if (statisticList.size() >= getPageSize()) {
      // If the page size were 20, a result of exactly 20 rows enables Next even when no more rows
      // exist; that next page then arrives empty and Next is disabled.
      statistic_bt_next.setEnabled(true);
    } else {
      statistic_bt_next.setEnabled(false);
    }

    // Back is enabled only above page 0, which keeps onBackClick from taking mPageIndex below 0.
    statistic_bt_back.setEnabled(mPageIndex > 0);
  }

  public void onNextClick() {
    // Clearing first disables Next and Back, so further taps cannot change the page until
    // showStatisticPage re-enables them.
    clearView();
    mPageIndex++;
    mPresenter.loadStudyStatistic();
  }

  public void onBackClick() {
    clearView();
    // Stays at 0 or above because Back is enabled only while mPageIndex is above 0.
    mPageIndex--;
    mPresenter.loadStudyStatistic();
  }

  /**
   * Resets mPageIndex, so a search after paging asks for page 0 of the new range.
   */
  public void onSearchClick() {
    clearView();
    mPageIndex = 0;
    mPresenter.loadStudyStatistic();
  }

  public void onFromDateClick(View view) {
    final Button button = (Button) view;

    final Calendar calendar = Calendar.getInstance();
    String strDate = button.getText().toString();
    // The dialog opens on the date the button currently shows, parsed back by the presenter.
    calendar.setTime(mPresenter.parseDate(strDate));

    // calendar2 keeps the current time of day from getInstance; only year, month and day are
    // replaced before formatting.
    DatePickerDialog.OnDateSetListener callBack = (datePicker, year, month, day) -> {
      Calendar calendar2 = Calendar.getInstance();
      calendar2.set(year, month, day);
      String formattedDate = mPresenter.formatDate(calendar2.getTime());
      button.setText(formattedDate);

      // Choosing a date clears the list and disables paging but does not reload; the new range is
      // fetched only by the search button, which also resets to page 0.
      clearView();
    };

    // DatePickerDialog and Calendar both count months from 0, so the Calendar fields pass through
    // unchanged, and the month the callback receives goes back into calendar2 the same way.
    DatePickerDialog datePickerDialog = new DatePickerDialog(
        requireActivity(),
        callBack,
        calendar.get(Calendar.YEAR),
        calendar.get(Calendar.MONTH),
        calendar.get(Calendar.DAY_OF_MONTH));
    datePickerDialog.show();
  }

  public void onToDateClick(View view) {
    // Same steps as onFromDateClick; each method works on whichever button it is handed, so the
    // pair differ only in the view passed in.
    final Button button = (Button) view;

    final Calendar calendar = Calendar.getInstance();
    String strDate = button.getText().toString();
    calendar.setTime(mPresenter.parseDate(strDate));

    DatePickerDialog.OnDateSetListener callBack = (datePicker, year, month, day) -> {
      Calendar calendar2 = Calendar.getInstance();
      calendar2.set(year, month, day);
      String formattedDate = mPresenter.formatDate(calendar2.getTime());
      button.setText(formattedDate);

      clearView();
    };

    DatePickerDialog datePickerDialog = new DatePickerDialog(
        requireActivity(),
        callBack,
        calendar.get(Calendar.YEAR),
        calendar.get(Calendar.MONTH),
        calendar.get(Calendar.DAY_OF_MONTH));
    datePickerDialog.show();
  }

  public void clearView() {
    StatisticAdapter adapter = (StatisticAdapter) rvStatistic.getAdapter();
    if (adapter != null) {
      adapter.getData().clear();
      adapter.notifyDataSetChanged();
    }

    statistic_bt_next.setEnabled(false);
    statistic_bt_back.setEnabled(false);
  }

  @Override
  public void onItemClick(View view, int position) {
    // position indexes the adapter's current list; if the adapter is missing, an empty bundle is
    // sent and the detail screen gets no date.
    StatisticAdapter adapter = (StatisticAdapter) rvStatistic.getAdapter();
    EnStatistic item = null;

    if (adapter != null) {
      item = adapter.getData().get(position);
    }

    Bundle bundle = new Bundle();
    if (item != null) {
      bundle.putString("KEY_ARG_STATISTIC_DATE", item.getDate());
    }

    AcStatisticDetailsV2.openStaticDetailActivity(getActivity(), bundle);
  }
}
