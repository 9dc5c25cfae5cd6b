/*
 * Drives the forgot-password screen. It validates the typed email, sends it through the data
 * manager on an io thread, and reports the reply to the attached view on the ui thread, showing
 * the loading indicator during the request. It also switches the app language between Japanese and
 * Vietnamese by saving the choice and changing the default locale and the configuration of the
 * application resources. It then asks the view to redraw flags and texts. These methods call
 * getView, so the view must be set before use.
 */
package com.bralezo.nihongo.ui.forgotpassword;

import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;

import com.bralezo.nihongo.R;
import com.bralezo.nihongo.data.DataManager;
import com.bralezo.nihongo.data.api.model.EnForgotPassRes;
import com.bralezo.nihongo.di.ApplicationContext;
import com.bralezo.nihongo.ui.base.BasePresenterITM;
import com.bralezo.nihongo.utils.CommonUtils;
import com.bralezo.nihongo.utils.rx.SchedulerProvider;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.Locale;

import javax.inject.Inject;

import timber.log.Timber;

public class ForgotPasswordPresenter extends BasePresenterITM<ForgotPasswordPresenter.ForgotPasswordView> {

    @ApplicationContext
    @Inject
    Context appContext;

    @Inject
    public ForgotPasswordPresenter(DataManager dataManager, SchedulerProvider schedulerProvider,
                                   CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    public void actionForgotPass(String email) {

        // TextUtils.isEmpty is true for both null and "", so either case shows the empty-email
        // error without reaching the format check or the network.
        if (TextUtils.isEmpty(email)) {
            getView().showAlertError(appContext.getString(R.string.err_email_empty));
            return;
        }

        if (!CommonUtils.isEmailValid(email)) {
            String messageErr = appContext.getString(R.string.err_email_invalid);
            getView().showAlertError(messageErr);
            return;
        }

        getView().showLoading();
        // Disposes any earlier request still held in the composite, so a second tap cancels the
        // first and only the newest reply reaches the view; this also drops anything else held in
        // that shared composite.
        getCompositeDisposable().clear();
        getDataManager().forgotPassword(email)
                .observeOn(getSchedulerProvider().ui())
                .subscribeOn(getSchedulerProvider().io())
                .subscribe(new Observer<EnForgotPassRes>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering the subscription here is what lets the clear above cancel it
                        // on the next request.
                        getCompositeDisposable().add(d);
                    }

                    @Override
                    public void onNext(EnForgotPassRes enLoginRes) {
                        Timber.i("ForgotPassword #onNext");
                        // If the view was detached, the reply is ignored and no view call is made.
                        if (!isViewAttached()) return;
                        getView().hideLoading();

                        // Either status shows the server's message; only a null reply falls back
                        // to the default error text.
                        if (enLoginRes != null) {
                            if (enLoginRes.getStatus() == 1) {
                                getView().showAlertError(enLoginRes.getMessage());
                            } else {
                                getView().showAlertError(enLoginRes.getMessage());
                            }
                        } else {
                            getView().showAlertError(appContext.getString(R.string.default_error));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.i("ForgotPassword #onError:" + e);
                        if (!isViewAttached()) return;
                        getView().hideLoading();
                        getView().showAlertError(appContext.getString(R.string.default_error));
                    }

                    @Override
                    public void onComplete() {
                        Timber.i("ForgotPassword #onComplete");
                    }
                });

    }

    public void selectJapanese() {
        // Saved as "jp", the value initView compares against to select the Japanese flag when the
        // activity is rebuilt.
        getDataManager().saveAppLanguage("jp");
        Locale locale = new Locale("jp");
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        appContext.getResources().updateConfiguration(config,
                appContext.getResources().getDisplayMetrics());

        getView().defaultAppJapanese();
        getView().updateTitleView();
    }

    public void selectVietnamese() {
        getDataManager().saveAppLanguage("vi");
        Locale locale = new Locale("vi");
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        appContext.getResources().updateConfiguration(config,
                appContext.getResources().getDisplayMetrics());

        getView().defaultAppVietnamese();
        getView().updateTitleView();
    }

    public interface ForgotPasswordView extends BasePresenterITM.View {

        void defaultAppJapanese();

        void defaultAppVietnamese();

        void updateTitleView();
    }


}
