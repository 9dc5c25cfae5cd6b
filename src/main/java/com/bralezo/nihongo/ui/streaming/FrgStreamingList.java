/*
 * Shows the streaming lesson schedule for one day, lets the user pick another day, and opens a
 * lesson when its row is tapped. initView injects dependencies, attaches this fragment to the
 * presenter, sets up an empty list with today's date and then asks the presenter to load that
 * date. The presenter answers through the callbacks at the bottom, which toggle the loading
 * spinner, switch between the list and the no-data text, and hand new items to the adapter. The
 * date text view is shared state: its "dd/MM/yyyy" text is both what the user sees and the query
 * sent to the presenter.
 */
package com.bralezo.nihongo.ui.streaming;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bralezo.nihongo.HongoApp;
import com.bralezo.nihongo.R;
import com.bralezo.nihongo.di.ApplicationContext;
import com.bralezo.nihongo.object.ObjStreaming;
import com.bralezo.nihongo.ui.base.BaseFragmentITM;
import com.bralezo.nihongo.ui.main.AcMain;
import com.bralezo.nihongo.utils.LinearItemDecoration;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import javax.inject.Inject;

import timber.log.Timber;

public class FrgStreamingList extends BaseFragmentITM implements StreamingOnlineListPresenter.StreamingOnlineListView {

    @Inject
    StreamingOnlineListPresenter presenter;

    @ApplicationContext
    @Inject
    Context appContext;

    @BindView(R.id.tvDateSearch)
    AppCompatTextView tvDateSearch;

    @BindView(R.id.swipeRefreshStreamOnline)
    SwipeRefreshLayout swipeRefreshStreamOnline;

    @BindView(R.id.rcvListStreamingSchedule)
    RecyclerView rcvListStreamingSchedule;

    @BindView(R.id.tvNoDataSchedule)
    TextView tvNoDataSchedule;


    /**
     * The same pattern formats the shown date and parses it back in onClickSelectDate, so both
     * directions must stay in step. The fixed locale keeps the text independent of the device
     * locale.
     */
    private SimpleDateFormat sdfDateSearch = new SimpleDateFormat("dd/MM/yyyy", Locale.US);

    /**
     * A tapped row only asks the presenter for that item's details by id. The presenter opens the
     * player later, and only if the server reports the lesson as started.
     */
    private StreamingOnlineListAdapter.OnItemClick onStreamOnlineItemClick = (adapter, item, pos) -> {
        // Run Streaming Item
        item.getTime_start();
        presenter.getStreamingDetails(item.getId());
    };

    private StreamingOnlineListAdapter streamingOnlineListAdapter;

    /**
     * Arguments are attached only when a bundle is given. A null bundle leaves the fragment
     * without arguments.
     */
    public static Fragment newInstance(Bundle bundle) {
        Fragment fragment = new FrgStreamingList();
        if (bundle != null) {
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fr_streaming_list;
    }

    @Override
    public void initView() {
        // The order matters. Injection must run before initPresenterView, which skips attaching
        // when the presenter is still null. doDefaultAction needs both the presenter and the date
        // text written by initDefaultViewData.
        initializeDagger();

        initPresenterView();

        initDefaultViewData();

        updateTitleName();

        doDefaultAction();
    }

    private void updateTitleName() {
        // The title is changed only when the host is AcMain. Any other host activity keeps its own
        // title.
        if (getActivity() instanceof AcMain) {
            ((AcMain) getActivity()).setToolbarTitle(R.string.stream_schedule_title);
        }
    }

    private void initPresenterView() {
        if (presenter != null) {
            presenter.setView(this);
        }
    }

    private void initializeDagger(){
        if (getActivity() != null) {
            ((HongoApp) getActivity().getApplication()).getAppComponent().inject(this);
        }
    }

    private void initDefaultViewData() {
        // The swipe gesture is turned off, so the layout serves only as a loading spinner driven
        // by showProcessLoadingView and hideProcessLoadingView.
        swipeRefreshStreamOnline.setEnabled(false);

        Calendar calendar = Calendar.getInstance();
        // Starts the screen on today's date in the dd/MM/yyyy form, which is also the query
        // format.
        tvDateSearch.setText(sdfDateSearch.format(calendar.getTime()));

        LinearLayoutManager llm = new LinearLayoutManager(appContext);
        rcvListStreamingSchedule.setLayoutManager(llm);

        LinearItemDecoration itemDecoration = new LinearItemDecoration(getContext(), 0, 16);
        rcvListStreamingSchedule.addItemDecoration(itemDecoration);

        // The adapter starts empty. Rows arrive only through updateDataSchedule once the presenter
        // has a response.
        List<ObjStreaming> listData = new ArrayList<>();
        streamingOnlineListAdapter = new StreamingOnlineListAdapter(getContext(), listData);
        streamingOnlineListAdapter.setOnItemClick(onStreamOnlineItemClick);
        rcvListStreamingSchedule.setAdapter(streamingOnlineListAdapter);
    }

    private void doDefaultAction() {
        // Reads back the text just set by initDefaultViewData, so the first load is always for
        // today.
        String dateSearch = tvDateSearch.getText().toString();
        presenter.loadScheduleByDate(dateSearch);
    }

    @OnClick({R.id.tvDateSearch})
    public void onClickSelectDate() {
        // The picker opens at the date currently shown. Empty text falls back to today. Text that
        // cannot be parsed is logged, and no picker is shown at all.
        int year;
        int month;
        int day;
        String dateSearch = tvDateSearch.getText().toString();
        if (TextUtils.isEmpty(dateSearch)) {
            Calendar currentCalendar = Calendar.getInstance();
            year = currentCalendar.get(Calendar.YEAR);
            // Calendar.MONTH is zero-based, which is the same convention DatePickerDialog takes
            // and returns.
            month = currentCalendar.get(Calendar.MONTH);
            day = currentCalendar.get(Calendar.DAY_OF_MONTH);
        } else {
            try {
                Date date = sdfDateSearch.parse(dateSearch);
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                year = calendar.get(Calendar.YEAR);
                month = calendar.get(Calendar.MONTH);
                day = calendar.get(Calendar.DAY_OF_MONTH);
            } catch (Exception ex) {
                Timber.e("Cannot parse date to search", ex);
                return;
            }
        }
        DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                Calendar calendar = Calendar.getInstance();
                // The picker's zero-based month goes straight into Calendar.set unchanged. The
                // time of day stays at the current time but is dropped by the date-only format.
                calendar.set(year, month, dayOfMonth);
                selectedDateSearch(calendar.getTime());
            }
        };
        // requireNonNull throws if the fragment is no longer attached to an activity when the tap
        // is handled.
        new DatePickerDialog(Objects.requireNonNull(getActivity()), dateSetListener, year, month, day).show();
    }

    /**
     * The new date is written to the text view before loading, so the next picker opens on it and
     * the shown date matches the query.
     */
    private void selectedDateSearch(Date date) {
        String formatDate = sdfDateSearch.format(date);
        tvDateSearch.setText(formatDate);
        presenter.loadScheduleByDate(formatDate);
    }

    /**
     * Presenter interface
     **/

    @Override
    public void showProcessLoadingView() {
        // The spinner still shows even though the swipe gesture is disabled.
        swipeRefreshStreamOnline.setRefreshing(true);
    }

    @Override
    public void hideProcessLoadingView() {
        swipeRefreshStreamOnline.setRefreshing(false);
    }

    @Override
    public void showViewEmptyData() {
        // The empty view and the list are mutually exclusive: each of these two methods shows one
        // and hides the other.
        tvNoDataSchedule.setVisibility(View.VISIBLE);
        rcvListStreamingSchedule.setVisibility(View.GONE);
    }

    @Override
    public void showViewData() {
        tvNoDataSchedule.setVisibility(View.GONE);
        rcvListStreamingSchedule.setVisibility(View.VISIBLE);
    }

    @Override
    public void updateDataSchedule(List<ObjStreaming> listData) {
        // The adapter swaps in this list and redraws. A null list is ignored there, which leaves
        // the old rows in place.
        streamingOnlineListAdapter.updateScheduleData(listData);
    }

    @Override
    public void goToPlayStreamingScreen(ObjStreaming objStreaming) {
        // Called by the presenter only after the server reports that the lesson has started.
        AcStreamOnlineLesson.startStreamOnline(getActivity(), objStreaming);
    }
}
