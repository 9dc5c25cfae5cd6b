/*
 * Base for the app's fragments. onCreateView inflates the subclass layout and binds its views,
 * onViewCreated then calls initView, and onDestroyView dismisses any progress dialog and unbinds
 * before the view goes. It also fulfils the presenter View contract with one reused progress
 * dialog, plus alert dialogs shown on the host activity.
 */
package com.bralezo.nihongo.ui.base;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bralezo.nihongo.R;
import com.bralezo.nihongo.ui.login.AcLogin;
import com.bralezo.nihongo.utils.CommonDialog;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Inflates getLayoutId, binds its views, then calls initView once the view exists.
 */
public abstract class BaseFragmentITM extends Fragment implements BasePresenterITM.View {
    /**
     * Set in onCreateView and released in onDestroyView, which assumes onCreateView ran and
     * returned a view.
     */
    private Unbinder mUnbinder;
    private ProgressDialog mProgressDialog;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the FragmentManager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after binding, so bound views are already set when initView uses them.
        initView();
    }

    @Override
    public void onDestroyView() {
        hideLoading();
        // Comes after hideLoading; once unbound, bound views must not be touched until the next
        // onCreateView.
        mUnbinder.unbind();
        super.onDestroyView();
    }

    protected abstract int getLayoutId();

    public void initView() {
    }

    /**
     * Default for subclasses without a presenter; callers must handle null.
     */
    public BasePresenterITM getPresenter() {
        return null;
    }

    @Override
    public void showLoading() {
        // The dialog is created on the first call and then reused; later calls only show it again.
        if (mProgressDialog == null) {
            // requireActivity throws IllegalStateException when the fragment is not attached, as
            // do the other dialog helpers using it.
            mProgressDialog = CommonDialog.showProgressDialog(requireActivity());
        } else {
            mProgressDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        if (mProgressDialog != null) mProgressDialog.dismiss();
    }

    @Override
    public void showAlertError(String message) {
        CommonDialog.showAlertDialog(requireActivity(), null,
                TextUtils.isEmpty(message) ? getString(R.string.default_error) : message,
                getString(R.string.OK), null);
    }

    @Override
    public void showSessionExpired() {
        // Taken once here, so the OK button's callback reopens sign-in on this activity without
        // calling requireActivity again later.
        FragmentActivity activity = requireActivity();
        CommonDialog.showAlertDialog(activity, null, getString(R.string.msg_session_timeout),
                getString(R.string.OK), (dialog, which) -> AcLogin.openWithClearTop(activity));
    }

    /**
     * Opens the sign-in screen as the only one left.
     */
    public void reLogin() {
        AcLogin.openWithClearTop(requireActivity());
    }

    protected void showAlertDialog(String title, String message,
                                   String textPositiveButton, DialogInterface.OnClickListener listener,
                                   String textNegativeButton, DialogInterface.OnClickListener listener1) {
        // Unlike the other dialogs here, this uses getActivity, which returns null rather than
        // throwing when the fragment is detached.
        CommonDialog.showAlertDialog(getActivity(), title, message,
                textPositiveButton, listener, textNegativeButton, listener1);
    }
}
