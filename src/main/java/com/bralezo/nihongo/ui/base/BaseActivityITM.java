package com.bralezo.nihongo.ui.base;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;

import com.bralezo.nihongo.R;
import com.bralezo.nihongo.ui.login.AcLogin;
import com.bralezo.nihongo.utils.CommonDialog;

import butterknife.ButterKnife;

/**
 * Sets the layout, binds its views, then calls getBundleData and initView, in that order. The views
 * stay bound after onDestroy, since subclasses release their players after super.onDestroy().
 */
public abstract class BaseActivityITM extends AppCompatActivity implements BasePresenterITM.View {
    private ProgressDialog mProgressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        getBundleData();
        initView();
    }

    @Override
    protected void onDestroy() {
        hideLoading();
        super.onDestroy();
    }

    protected abstract int getLayoutId();

    /**
     * Reads the intent extras; runs before initView.
     */
    public void getBundleData() {
    }

    public void initView() {
    }

    @Override
    public void showLoading() {
        if (mProgressDialog == null) {
            mProgressDialog = CommonDialog.showProgressDialog(this);
        } else {
            mProgressDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        if (mProgressDialog != null) mProgressDialog.dismiss();
    }

    /**
     * Shows the message with an OK button; an empty message shows the default error text.
     */
    @Override
    public void showAlertError(String message) {
        CommonDialog.showAlertDialog(this, null,
                TextUtils.isEmpty(message) ? getString(R.string.default_error) : message,
                getString(R.string.OK), null);
    }

    @Override
    public void showSessionExpired() {
        CommonDialog.showAlertDialog(this, null, getString(R.string.msg_session_timeout),
                getString(R.string.OK), (dialog, which) -> AcLogin.openWithClearTop(this));
    }
}
