package com.bralezo.nihongo.ui.notification;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import com.bralezo.nihongo.HongoApp;
import com.bralezo.nihongo.R;
import com.bralezo.nihongo.ui.base.BaseFragmentITM;
import com.bralezo.nihongo.ui.common.NavigationManager;
import com.bralezo.nihongo.utils.evenbus.MessageEvent;

import java.util.Objects;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * Shows one notification's HTML body in a WebView and announces over EventBus that it was read.
 */
public class FrgNotificationDetail extends BaseFragmentITM implements NotificationDetailPresenter.NotificationDetailView {

    @Inject
    NotificationDetailPresenter mPresenter;

    ProgressBar prgLoading;

    WebView webviewDetails;


    ImageButton imgClose;

    @Inject
    NavigationManager navigationManager;

    // -1 means no notification id was passed
    private int notificationId = -1;

    public static FrgNotificationDetail newInstance(Bundle bundle) {
        FrgNotificationDetail fragment = new FrgNotificationDetail();
        if (bundle != null) {
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initDagger();
    }

    private void initDagger() {
        ((HongoApp) Objects.requireNonNull(getActivity()).getApplicationContext()).getAppComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frg_notification_details;
    }

    @Override
    public void initView() {
        initPresenter();
        // The arguments must be read before defaultAction checks notificationId.
        getGlobalData();
        initDefaultView();
        defaultAction();
    }

    private void getGlobalData() {
        Bundle bundle = getArguments();
        // Without the key, notificationId stays -1, and defaultAction shows an error instead of
        // loading.
        if (bundle != null && bundle.containsKey("KEY_NOTIFICATION_ID")) {
            notificationId = bundle.getInt("KEY_NOTIFICATION_ID");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mPresenter.onDetach();
    }


    private void initPresenter() {
        mPresenter.setView(this);
    }

    private void initDefaultView() {
        prgLoading.setVisibility(View.VISIBLE);
        prgLoading.setIndeterminate(true);
        webviewDetails.getSettings().setJavaScriptEnabled(true);
        webviewDetails.setWebViewClient(new DetailWebClient());
        // The WebView stays hidden until DetailWebClient reports the page finished.
        webviewDetails.setVisibility(View.GONE);

    }

    private void defaultAction() {
        if (-1 != notificationId) {
            mPresenter.setNotificationId(notificationId);
            mPresenter.start();
        } else {
            prgLoading.setVisibility(View.GONE);
            webviewDetails.setVisibility(View.GONE);
            showAlertError(getString(R.string.default_error));
        }
    }

    void closeView() {
        navigationManager.popCurrentFragment();
    }

    @Override
    public void showLoadingView() {
        prgLoading.setVisibility(View.VISIBLE);
        prgLoading.setIndeterminate(true);
    }

    @Override
    public void hideLoadingView() {
        prgLoading.setVisibility(View.GONE);
        prgLoading.setIndeterminate(false);
    }

    @Override
    public void hideWebviewData() {
        webviewDetails.setVisibility(View.GONE);
    }

    @Override
    public void displayWebviewData(String notiDetails) {
        webviewDetails.loadData(notiDetails, "text/html", null);
        // The read event is posted as soon as the content is handed to the WebView, not when the
        // page finishes.
        notifyReadNotification();
    }

    private void notifyReadNotification() {
        // No event is posted for the -1 placeholder, so FrgNotification never receives an id it
        // did not send.
        if (notificationId != -1) {
            MessageEvent event = new MessageEvent();
            // action 3: a notification was read
            event.setAction(3);
            Bundle data = new Bundle();
            data.putInt("KEY_NOTIFICATION_ID", notificationId);
            event.setData(data);
            EventBus.getDefault().post(event);
        }
    }

    @Override
    public void updateNumOfUnreadNotify() {
        // Action 1 carries no data. Listeners only learn that the unread count changed.
        MessageEvent event = new MessageEvent();
        // action 1: unread count changed
        event.setAction(1);
        EventBus.getDefault().post(event);
    }

    /**
     * Reveals the WebView and hides the spinner once loading ends.
     */
    private class DetailWebClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            webviewDetails.setVisibility(View.VISIBLE);
            prgLoading.setVisibility(View.GONE);
        }
    }
}
