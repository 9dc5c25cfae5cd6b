/*
 * Activity that shows the detail rows for one statistics date, received as the
 * "KEY_ARG_STATISTIC_DATE" string extra. initView sets up the screen in a fixed order: Dagger
 * injection, binding the presenter to this view, toolbar, reading the extra, building an empty
 * list adapter, then starting the load. The presenter drives the screen through the
 * StatisticDetailsV2View callbacks, which toggle the progress bar and list and hand over data that
 * replaces the adapter's contents. The presenter is detached in onDestroy.
 */
package com.bralezo.nihongo.ui.statisticdetail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.bralezo.nihongo.HongoApp;
import com.bralezo.nihongo.R;
import com.bralezo.nihongo.adapter.StatisticDetailAdapterV2;
import com.bralezo.nihongo.data.api.model.EnStatisticDetail;
import com.bralezo.nihongo.ui.base.BaseActivityITM;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class AcStatisticDetailsV2 extends BaseActivityITM implements StatisticDetailsPresenterV2.StatisticDetailsV2View {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.layoutContent)
    ConstraintLayout layoutContent;

    @BindView(R.id.rvcLessonsDetails)
    RecyclerView rvcLessonsDetails;

    @BindView(R.id.prgLoading)
    ProgressBar prgLoading;

    @Inject
    StatisticDetailsPresenterV2 presenter;

    private StatisticDetailAdapterV2 statisticDetailAdapter;

    private String dateStatistic;

    /**
     * A non-null bundle is copied into the intent extras; callers must put the date under
     * "KEY_ARG_STATISTIC_DATE" or the screen only shows an error.
     */
    public static void openStaticDetailActivity(Context context, Bundle bundle) {
        Intent intent = new Intent(context, AcStatisticDetailsV2.class);

        if (bundle != null) {
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.statistic_details_activity;
    }


    /**
     * Injection must come before initPresenter because presenter is null until Dagger sets it. The
     * extra must be read before defaultAction checks dateStatistic.
     */
    @Override
    public void initView() {
        super.initView();

        initDagger();
        initPresenter();
        initToolbar();
        getBundleDataFromPreviousScreen();
        initDefaultViewData();
        defaultAction();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onDetach();
    }

    /**
     * With no date, no request is sent; the title is blanked and a long Snackbar shows the default
     * error instead.
     */
    private void defaultAction() {
        if (!TextUtils.isEmpty(dateStatistic)) {
            updateToolbarTitle(dateStatistic);
            // The date is handed to the presenter before the load is requested.
            presenter.setStatisticDate(dateStatistic);
            presenter.loadStatisticDetail();
        } else {
            updateToolbarTitle("");
            Snackbar.make(layoutContent, getString(R.string.default_error), Snackbar.LENGTH_LONG).show();
        }
    }

    /**
     * Starts with an empty list so the RecyclerView has an adapter before any data arrives.
     */
    private void initDefaultViewData() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, false);
        rvcLessonsDetails.setLayoutManager(linearLayoutManager);
        rvcLessonsDetails.setItemAnimator(new DefaultItemAnimator());

        List<EnStatisticDetail> listData = new ArrayList<>();
        statisticDetailAdapter = new StatisticDetailAdapterV2(listData, getApplicationContext());
        rvcLessonsDetails.setAdapter(statisticDetailAdapter);
    }

    /**
     * dateStatistic stays null when there are no extras, when the key is absent, or when the key
     * maps to null.
     */
    private void getBundleDataFromPreviousScreen() {
        Bundle bundle = getIntent().getExtras();
        if (null == bundle) return;

        if (bundle.containsKey("KEY_ARG_STATISTIC_DATE")) {
            dateStatistic = bundle.getString("KEY_ARG_STATISTIC_DATE");
        }
    }

    private void initToolbar() {
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }

    private void initPresenter() {
        presenter.setView(this);
    }

    private void initDagger() {
        HongoApp hongoApp = (HongoApp) getApplication();
        hongoApp.getAppComponent().inject(this);
    }

    /**
     * A null title becomes empty so the action bar is never given null.
     */
    public void updateToolbarTitle(String title) {
        if (title == null) title = "";
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(title);
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            // The up arrow is handled the same way as the back button.
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return true;
    }

    @Override
    public void showLoadingView() {
        prgLoading.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoadingView() {
        prgLoading.setVisibility(View.GONE);
    }

    @Override
    public void showContentData() {
        rvcLessonsDetails.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideContentData() {
        rvcLessonsDetails.setVisibility(View.GONE);
    }

    @Override
    public void displayDetailsData(EnStatisticDetail.EnStatisticDetailData statisticDetailData) {
        // A null payload clears the list by passing an empty one; otherwise the detail list
        // replaces the adapter's contents through updateListData.
        List<EnStatisticDetail> details = statisticDetailData == null ? new ArrayList<>() : statisticDetailData.getDetails();

        statisticDetailAdapter.updateListData(details);
    }
}
