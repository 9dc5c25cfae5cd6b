/*
 * Validates registration input, sends the request through DataManager on the io scheduler, and
 * handles the reply on the ui scheduler. It also switches the app locale between Japanese and
 * Vietnamese. All results go to the screen through RegisterPresenter.View. doRegisterAccount stops
 * at the first failed check with a single alert, and only when every check passes does it show
 * loading and add the subscription to the shared CompositeDisposable. Both reply handlers check
 * isViewAttached first, because the screen may detach while the request is running.
 */
package com.bralezo.nihongo.ui.register;

import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;

import com.bralezo.nihongo.R;
import com.bralezo.nihongo.data.DataManager;
import com.bralezo.nihongo.data.api.model.EnRegister;
import com.bralezo.nihongo.data.api.model.EnRegisterReq;
import com.bralezo.nihongo.data.pref.AppPreferences;
import com.bralezo.nihongo.di.ApplicationContext;
import com.bralezo.nihongo.ui.base.BasePresenterITM;
import com.bralezo.nihongo.utils.CommonUtils;
import com.bralezo.nihongo.utils.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import java.util.Locale;

import javax.inject.Inject;

import retrofit2.HttpException;

import timber.log.Timber;

public class RegisterPresenter extends BasePresenterITM<RegisterPresenter.View> {

    public static final String TAG = "RegisterPresenter";

    /**
     * The application context is set by field injection after construction (see
     * RegisterPresenter_Factory.get), so it is null inside the constructor.
     */
    @ApplicationContext
    @Inject
    Context context;

    @Inject
    public RegisterPresenter(DataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void start() {
        super.start();
    }

    @Override
    public void stop() {
        super.stop();
        setView(null);
    }

    /**
     * Checks run in this order, and the first failure wins: empty account, invalid email, empty
     * password, mismatched repeat, unchecked terms. For example, an empty password together with
     * an unchecked box reports only the empty password.
     */
    public void doRegisterAccount(String username, String password, String repeatPassword, boolean isTermAndCondition) {
        if (TextUtils.isEmpty(username)) {
            String email = context.getString(R.string.err_email_empty);
            getView().showAlertError(email);
            return;
        }
        if (!CommonUtils.isEmailValid(username)) {
            String emailInvalid = context.getString(R.string.err_email_invalid);
            getView().showAlertError(emailInvalid);
            return;
        }
        if (TextUtils.isEmpty(password)) {
            String pass = context.getString(R.string.err_password_empty);
            getView().showAlertError(pass);
            return;
        }
        // Exact string comparison, so a trailing space in only one field counts as a mismatch.
        if (!password.equals(repeatPassword)) {
            String passNotMatch = context.getString(R.string.err_password_not_match);
            getView().showAlertError(passNotMatch);
            return;
        }
        if (!isTermAndCondition) {
            String msgTermAndCondition = context.getString(R.string.please_agree_with_term);
            getView().showAlertError(msgTermAndCondition);
            return;
        }
        String imei = CommonUtils.getDeviceId(context);
        getView().showLoading();
        // The stored language is sent in the request together with the account, the password and
        // the device id.
        String language = AppPreferences.getInstance().getLanguageApp();
        // Added to the CompositeDisposable, so disposing it cancels a pending request.
        getCompositeDisposable().add(getDataManager().registerUser(new EnRegisterReq(username, password, language, imei))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .doOnError(error -> Timber.e(error, "Register new account has an exception"))
                .subscribe(registerRes -> {
                            if (!isViewAttached()) {
                                return;
                            }
                            getView().hideLoading();
                            if (registerRes != null) {
                                // Status 1 means success. Any other status shows the server's
                                // message as the error.
                                if (registerRes.getStatus() == 1) {
                                    registerSuccessfull(registerRes.getData(), registerRes.getMessage());
                                } else {
                                    getView().showAlertError(registerRes.getMessage());
                                }
                            } else {
                                getView().showAlertError(context.getString(R.string.default_error));
                            }
                        }, throwable -> {
                            if (!isViewAttached()) {
                                return;
                            }
                            getView().hideLoading();
                            // HttpException means the server answered with an error HTTP code.
                            // Every other throwable, such as a network or parsing failure, gets
                            // the generic error text.
                            if (throwable instanceof HttpException) {
                                getView().showAlertError(context.getString(R.string.connection_error));
                            } else {
                                getView().showAlertError(context.getString(R.string.default_error));
                            }
                        }
                )
        );
    }

    private void registerSuccessfull(EnRegister result, String message) {
        getView().registerSuccess(message);
    }

    /**
     * Saves the choice, sets the default locale and updates the application resources'
     * configuration so that later getString calls use Japanese, then tells the view to swap flags
     * and reload its texts. The code "jp" stored here must match the value the activity checks at
     * startup.
     */
    public void selectJapanese() {
        getDataManager().saveAppLanguage("jp");
        String languageCode = "jp";
        Locale locale = new Locale(languageCode);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        context.getResources().updateConfiguration(config,
                context.getResources().getDisplayMetrics());
        getView().defaultAppJapanese();
        getView().updateTitleView();
    }

    public void selectVietnamese() {
        getDataManager().saveAppLanguage("vi");
        String languageCode = "vi";
        Locale locale = new Locale(languageCode);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        context.getResources().updateConfiguration(config,
                context.getResources().getDisplayMetrics());
        getView().defaultAppVietnamese();
        getView().updateTitleView();
    }

    /**
     * Screen callbacks added to the base view contract for flag state, text refresh and success.
     */
    public interface View extends BasePresenterITM.View {
        void defaultAppJapanese();

        void defaultAppVietnamese();

        void updateTitleView();
        void registerSuccess(String message);
    }
}
