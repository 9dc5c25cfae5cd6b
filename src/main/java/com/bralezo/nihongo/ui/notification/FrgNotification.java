/*
 * Shows notifications within a date range and keeps their read state in step with events from the
 * bus. initView wires the presenter, fills the range buttons with a default from two months ago to
 * today, builds the list and adapter, registers on EventBus, then starts the presenter;
 * onDestroyView reverses the registration and detaches the presenter. The From and To buttons'
 * text is the shared state: the date pickers write it, and pull-to-refresh and searchNotification
 * read it as the query range. The presenter answers through the refresh-indicator and
 * showNotificationList callbacks.
 */
package com.bralezo.nihongo.ui.notification;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TextView;

import com.bralezo.nihongo.HongoApp;
import com.bralezo.nihongo.R;
import com.bralezo.nihongo.adapter.NotificationAdapter;
import com.bralezo.nihongo.object.ObjNotificationResponse;
import com.bralezo.nihongo.ui.base.BaseFragmentITM;
import com.bralezo.nihongo.ui.common.NavigationManager;
import com.bralezo.nihongo.ui.main.AcMain;
import com.bralezo.nihongo.utils.CommonUtils;
import com.bralezo.nihongo.utils.evenbus.MessageEvent;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FrgNotification extends BaseFragmentITM implements FrgNotificationPresenter.NotificationView {
    @Inject
    FrgNotificationPresenter mPresenter;

    @Inject
    NavigationManager navigationManager;

    NotificationAdapter notificationAdapter;
    RecyclerView rcvListNotification;
    TextView tvBlankData;
    SwipeRefreshLayout swipeNotification;
    Button btFrom;
    Button btTo;


    /**
     * Starts as an empty list handed to the adapter, and is replaced by each non-empty result the
     * presenter delivers.
     */
    List<ObjNotificationResponse> listNotification;

    public static FrgNotification newInstance() {
        return new FrgNotification();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection runs in onAttach so that mPresenter and navigationManager are set before
        // initView uses them; the toolbar title is changed only when the host is AcMain.
        initDagger();
        if (context instanceof AcMain) {
            AcMain acMain = (AcMain) context;
            acMain.setToolbarTitle(R.string.title_notification);
        }
    }

    /**
     * requireNonNull throws if the fragment has no activity yet; the component is reached by
     * casting the application context to HongoApp.
     */
    private void initDagger() {
        ((HongoApp) Objects.requireNonNull(getActivity()).getApplicationContext()).getAppComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frg_notification;
    }

    @Override
    public void initView() {
        // setView must come before start so presenter callbacks have a view, and the list and
        // adapter must exist before showNotificationList can run.
        initPresenter();
        initDefaultView();
        registerEvenBus();
        defaultAction();
    }

    private void registerEvenBus() {
        // EventBus throws if the same subscriber registers twice, so each initView must be matched
        // by the unregister in onDestroyView.
        EventBus.getDefault().register(this);
    }

    private void unregisterEvenBus() {
        EventBus.getDefault().unregister(this);
    }

    private void initDefaultView() {

        Calendar calendar = Calendar.getInstance();
        // Both ends use the server date format. Calendar clamps the day when the earlier month is
        // shorter, so going back two months from the 31st can land on the 30th or the end of
        // February.
        String strToDate = CommonUtils.formatDateByServer(calendar.getTime());
        calendar.add(Calendar.MONTH, -2);
        String strFromDate = CommonUtils.formatDateByServer(calendar.getTime());
        btFrom.setText(strFromDate);
        btTo.setText(strToDate);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        rcvListNotification.setLayoutManager(layoutManager);
        rcvListNotification.setItemAnimator(new DefaultItemAnimator());
        listNotification = new ArrayList<>();
        notificationAdapter = new NotificationAdapter(getContext(), listNotification);
        // Null items are ignored; the id travels under KEY_NOTIFICATION_ID, the same key
        // onMessageEvent reads back.
        notificationAdapter.setOnItemClick((item, position) -> {
            if (item != null) {
                int notificationId = item.getNotificationId();
                Bundle bundle = new Bundle();
                bundle.putInt("KEY_NOTIFICATION_ID", notificationId);
                navigationManager.navigateToNotificationDetail(bundle);
            }
        });
        rcvListNotification.setAdapter(notificationAdapter);

        // The range is read from the button text at refresh time, so whatever the pickers last set
        // is what gets searched.
        swipeNotification.setOnRefreshListener(() -> {
            String strTo = btTo.getText().toString();
            String strFrom = btFrom.getText().toString();
            mPresenter.searchNotification(strFrom, strTo);
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here pairs with the registration in initView, so a view created again can
        // register again without an exception.
        unregisterEvenBus();
        mPresenter.onDetach();
    }

    private void initPresenter() {
        mPresenter.setView(this);
    }

    private void defaultAction() {
        mPresenter.start();
    }

    @Override
    public void showSwipeRefresh() {
        swipeNotification.setRefreshing(true);
    }

    @Override
    public void hideSwipeRefresh() {
        swipeNotification.setRefreshing(false);
    }

    @Override
    public void showNotificationList(List<ObjNotificationResponse> listNofity) {
        // A null or empty result hides the list and shows the blank message, but leaves
        // listNotification and the adapter's old items as they were.
        if (listNofity == null || listNofity.size() == 0) {
            rcvListNotification.setVisibility(View.GONE);
            tvBlankData.setVisibility(View.VISIBLE);
        } else {
            tvBlankData.setVisibility(View.GONE);
            rcvListNotification.setVisibility(View.VISIBLE);
            // The field now refers to the presenter's list rather than the one created in
            // initDefaultView, and the adapter is given that same list.
            listNotification = listNofity;
            notificationAdapter.updateListInfo(listNotification);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(final MessageEvent event) {
        // action 3: a notification was read
        if (event != null && event.getAction() == 3) {
            // Only events that carry an id are applied, and the adapter marks that one
            // notification as read.
            Bundle bundle = event.getData();
            if (bundle != null && bundle.containsKey("KEY_NOTIFICATION_ID")) {
                int notifyId = bundle.getInt("KEY_NOTIFICATION_ID");
                notificationAdapter.setReadNotify(notifyId);
            }
        }
    }

    public void onFromDateClick(View v) {
        // The local btFrom shadows the field and is the clicked view; the picker opens on the date
        // parsed from its current text.
        final Button btFrom = (Button) v;
        // On button click show datepicker dialog
        Calendar newCalendar = Calendar.getInstance();
        newCalendar.setTime(mPresenter.parseDate(((Button) v).getText().toString()));
        DatePickerDialog fromDatePickerDialog = new DatePickerDialog(getActivity(),
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                        Calendar fromDate = Calendar.getInstance();
                        // DatePicker months are zero-based like Calendar's, so monthOfYear passes
                        // straight through; the time of day stays at the current time, since only
                        // year, month and day are set.
                        fromDate.set(year, monthOfYear, dayOfMonth);
                        btFrom.setText(mPresenter.formatDate(fromDate.getTime()));
                    }

                }, newCalendar.get(Calendar.YEAR), newCalendar.get(Calendar.MONTH),
                newCalendar.get(Calendar.DAY_OF_MONTH));

        fromDatePickerDialog.show();
    }


    public void onToDateClick(View v) {
        // Works like onFromDateClick, for the end of the range: the picker opens on the date in
        // the clicked button and writes the chosen day back to it.
        final Button btTo = (Button) v;
        // On button click show datepicker dialog
        Calendar newCalendar = Calendar.getInstance();
        newCalendar.setTime(mPresenter.parseDate(btTo.getText().toString()));
        final DatePickerDialog toDatePickerDialog = new DatePickerDialog(getActivity(),
                new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        Calendar newDate = Calendar.getInstance();
                        newDate.set(year, monthOfYear, dayOfMonth);
                        btTo.setText(mPresenter.formatDate(newDate.getTime()));
                    }

                }, newCalendar.get(Calendar.YEAR), newCalendar.get(Calendar.MONTH),
                newCalendar.get(Calendar.DAY_OF_MONTH));

        toDatePickerDialog.show();
    }

    /**
     * Runs the same range query as the refresh listener, taking From and To from the buttons' text
     * as it stands.
     */
    void searchNotification() {
        String strTo = btTo.getText().toString();
        String strFrom = btFrom.getText().toString();
        mPresenter.searchNotification(strFrom, strTo);
    }
}
