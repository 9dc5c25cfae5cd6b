/*
 * Fragment that lists the statistic detail rows for the date in its "KEY_ARG_STATISTIC_DATE"
 * argument. initView injects the presenter, attaches this fragment as its view, installs an empty
 * adapter and an item-touch listener, sets the host's toolbar title and starts the load. Results
 * come back through displayStatisticDetail, which refills the adapter's list in place.
 */
package com.bralezo.nihongo.ui.statisticdetail;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.bralezo.nihongo.HongoApp;
import com.bralezo.nihongo.R;
import com.bralezo.nihongo.data.api.model.EnStatisticDetail;
import com.bralezo.nihongo.ui.base.BaseFragmentITM;
import com.bralezo.nihongo.ui.main.AcMain;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class FrStatisticDetail extends BaseFragmentITM implements StatisticDetailPresenter.StatisticView,
        OnItemTouchListener.OnItemClickListener {

    @BindView(R.id.rv_lessons)
    RecyclerView lessonsList;

    @Inject
    StatisticDetailPresenter mPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.fr_statistic_detail;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void initView() {
        // Injection must run first because mPresenter is null until Dagger sets it.
        initializeDagger();
        mPresenter.setView(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        lessonsList.setLayoutManager(layoutManager);
        StatisticDetailAdapter adapter = new StatisticDetailAdapter(new ArrayList<>());
        lessonsList.setAdapter(adapter);

        // Taps are routed to onItemClick, whose body is empty.
        lessonsList.addOnItemTouchListener(new OnItemTouchListener(getActivity(), this));

        ((AcMain) getActivity()).setToolbarTitle(R.string.statistic_detail_appbar_title);
        // The presenter reads the date back through getDate, so the fragment's arguments must be
        // set before the fragment reaches this point.
        mPresenter.loadStatisticDetail();
    }

    private void initializeDagger() {
        HongoApp hongoApp = (HongoApp) getActivity().getApplication();
        hongoApp.getAppComponent().inject(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onItemClick(View view, int position) {
    }

    @Override
    public void displayStatisticDetail(List<EnStatisticDetail> enStatistic) {
        // The adapter's own list is changed in place rather than replacing the adapter, so the
        // instance from initView stays attached. A null list would throw from addAll.
        StatisticDetailAdapter adapter = (StatisticDetailAdapter) lessonsList.getAdapter();

        adapter.getData().clear();
        adapter.getData().addAll(enStatistic);
        adapter.notifyDataSetChanged();
    }

    @Override
    public String getDate() {
        // Returns null when there are no arguments or the key is missing; the presenter passes
        // that value on to the request unchanged.
        Bundle bundle = getArguments();
        if (bundle != null) {
            return bundle.getString("KEY_ARG_STATISTIC_DATE");
        }
        return null;
    }
}
