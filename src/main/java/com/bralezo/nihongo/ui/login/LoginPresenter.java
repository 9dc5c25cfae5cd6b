/*
 * Runs the login screen's logic behind LoginView. doLogin validates the email and password; it,
 * doLoginFB and refreshToken then each send a request on the io scheduler, handle the reply on the
 * ui scheduler, and add the subscription to the shared CompositeDisposable. A reply status of 1
 * leads to logInSuccessful, which stores the session data, updates the device token and sends the
 * view home. The presenter also keeps the app language: it saves "jp" or "vi", sets the locale and
 * resource configuration, and asks the view to redraw, while currentLang remembers the last value
 * read so a later change can be detected.
 */
package com.bralezo.nihongo.ui.login;

import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;

import com.facebook.login.LoginManager;
import com.bralezo.nihongo.HongoApp;
import com.bralezo.nihongo.R;
import com.bralezo.nihongo.data.DataManager;
import com.bralezo.nihongo.data.api.mapper.RemoteLoginMapper;
import com.bralezo.nihongo.data.api.model.EnLogin;
import com.bralezo.nihongo.data.api.model.EnLoginReq;
import com.bralezo.nihongo.data.mapper.MenuDataMapper;
import com.bralezo.nihongo.data.model.ModelTokenData;
import com.bralezo.nihongo.data.pref.AppPreferences;
import com.bralezo.nihongo.di.ApplicationContext;
import com.bralezo.nihongo.object.ObjMenuData;
import com.bralezo.nihongo.object.ObjectToken;
import com.bralezo.nihongo.services.FcmSubcriberTopic;
import com.bralezo.nihongo.ui.base.BasePresenterITM;
import com.bralezo.nihongo.utils.CommonUtils;
import com.bralezo.nihongo.utils.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import java.util.Locale;

import javax.inject.Inject;

import timber.log.Timber;

public class LoginPresenter extends BasePresenterITM<LoginPresenter.LoginView> {
    /**
     * Set by AcLogin before doLogin; on every success path, logInSuccessful saves this password.
     */
    private String username;
    private String password;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    /**
     * Language read by checkCurrentLanguage and compared against by isChangedLanguage; it stays
     * null until checkCurrentLanguage runs.
     */
    private String currentLang;

    /**
     * Field-injected after the constructor returns, so the constructor must not use it; it
     * supplies strings, the device id and resources.
     */
    @ApplicationContext
    @Inject
    Context context;

    @Inject
    public LoginPresenter(DataManager dataManager,
                          SchedulerProvider schedulerProvider,
                          CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    /**
     * A view must be attached, since getView() is called at once to show loading. Status 1 logs
     * in, any other status shows the server's message, a null reply shows default_error, and a
     * failed call shows connection_error.
     */
    void doLoginFB(String fbToken) {
        getView().showLoading();
        EnLoginReq reqBody = new EnLoginReq();
        reqBody.setFbToken(fbToken);

        getCompositeDisposable().add(getDataManager().loginFb(reqBody)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .doOnError(throwable -> {
                    Timber.e("Login error: %s", throwable.getMessage());
                })
                .subscribe(res -> {
                    // The reply can arrive after AcLogin's onDestroy has called onDetach, so it is
                    // dropped when no view is attached.
                    if (!isViewAttached()) return;
                    getView().hideLoading();
                    if (res != null) {
                        if (res.getStatus() == 1) {
                            logInSuccessful(res.getData());
                        } else {
                            getView().showAlertError(res.getMessage());
                        }
                    } else {
                        getView().showAlertError(context.getString(R.string.default_error));
                    }
                }, throwable -> {
                    getView().hideLoading();
                    getView().showAlertError(context.getString(R.string.connection_error));
                }));
    }

    void doLogin(String username, String password) {
        String errmsg = "";
        // Checks run in order and stop at the first failure without sending anything: an empty
        // username gives err_email_empty, one that CommonUtils.isEmailValid rejects gives
        // err_email_invalid, and only then does an empty password give err_password_empty.
        if (TextUtils.isEmpty(username)) {
            errmsg = context.getString(R.string.err_email_empty);
            getView().showAlertError(errmsg);
            return;
        }

        if (!CommonUtils.isEmailValid(username)) {
            errmsg = context.getString(R.string.err_email_invalid);
            getView().showAlertError(errmsg);
            return;
        }
        if (TextUtils.isEmpty(password)) {
            errmsg = context.getString(R.string.err_password_empty);
            getView().showAlertError(errmsg);
            return;
        }

        getView().showLoading();
        String language = AppPreferences.getInstance().getLanguageApp();
        EnLoginReq reqBody = new EnLoginReq();
        reqBody.setUserName(username);
        reqBody.setPassword(password);
        reqBody.setDeviceId(CommonUtils.getDeviceId(context));
        reqBody.setLanguage(language);

        getCompositeDisposable().add(getDataManager().login(reqBody)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .doOnError(throwable -> {
                    // This only logs; the error still reaches the error consumer given to
                    // subscribe.
                    Timber.e("Login error: %s", throwable.getMessage());
                })
                .subscribe(res -> {
                    if (!isViewAttached()) return;
                    getView().hideLoading();
                    if (res != null) {
                        if (res.getStatus() == 1) {
                            logInSuccessful(res.getData());
                        } else if (res.getStatus() == 2) {
                            // Status 2 shows the session-timeout text and wipes stored user data
                            // and tokens, so the user starts again signed out.
                            getView().showAlertError(context.getString(R.string.msg_session_timeout));
                            clearTokenData();
                        } else {
                            getView().showAlertError(res.getMessage());
                        }
                    } else {
                        getView().showAlertError(context.getString(R.string.default_error));
                    }
                }, throwable -> {
                    if (!isViewAttached()) return;
                    getView().hideLoading();
                    getView().showAlertError(context.getString(R.string.connection_error));
                }));
    }

    private void clearTokenData() {
        // Clears local user data and the token, then logs out of the Facebook SDK so its cached
        // access token is not reused.
        getDataManager().clearAllUserData();
        getDataManager().clearUserToken();
        LoginManager.getInstance().logOut();
    }

    private void logInSuccessful(EnLogin enLogin) {

        //save token cho nguoi dung
        ModelTokenData token = RemoteLoginMapper.newInstance().mapToEntity(enLogin);
        getDataManager().saveUserToken(token);

        //Luu ten user-name vo cache
        getDataManager().saveLoginUsername(enLogin.getUsername());
        // The password comes from the field set through setPassword, not from enLogin, so after a
        // Facebook login or a refresh it holds whatever was last set.
        getDataManager().saveLoginPassword(password);

        //save user menu data
        ObjMenuData menuData = MenuDataMapper.getInstance().mapFromEntity(enLogin);
        getDataManager().saveMenuData(menuData);

        //save completed profile state
        getDataManager().saveCompletedProfileState(enLogin.isIscompleted());

        getDataManager().saveMusic(enLogin.getMusics());

        // Set only after all of the data above has been saved.
        HongoApp.isLogin = true;

        //update channel subscribe
        FcmSubcriberTopic.newService(context, token.getSubscribes());

        //update device token
        updateDeviceToken();
        // The view leaves only after every value is stored and the device-token request has
        // started; that request finishes in the background.
        getView().moveToHomeScreen();


    }

    private void updateDeviceToken() {
        try {
            // The result is only logged, and failures go to Timber::e; the try also catches
            // exceptions thrown while building the call, so a failure here never blocks the move
            // home.
            getCompositeDisposable().add(getDataManager().updateDeviceToken()
                    .subscribeOn(getSchedulerProvider().io())
                    .observeOn(getSchedulerProvider().ui())
                    .doOnError(throwable -> {
                        Timber.e("Login error: %s", throwable.getMessage());
                    })
                    .subscribe(res -> {
                        Timber.i("Update device token success");

                    }, Timber::e));
        } catch (Exception err) {
            Timber.e(err);
        }
    }

    void checkCurrentLanguage() {
        //check change language
        currentLang = getDataManager().getAppLanguage();
        // Matching ignores case, and the stored value must be non-null. Any other value falls back
        // to Vietnamese, which saves "vi" while currentLang keeps the old value: stored "en"
        // leaves currentLang "en", so isChangedLanguage then returns true.
        if (currentLang.equalsIgnoreCase("jp")) {
            getView().defaultAppJapanese();
        } else if (currentLang.equalsIgnoreCase("vi")) {
            getView().defaultAppVietnamese();
        } else {
            selectVietnamese();
        }
    }

    void selectJapanese() {
        getDataManager().saveAppLanguage("jp");
        // Sets the JVM default locale and updates the application context's resource
        // configuration, so later getString calls, here and in the view's updateTitleView, return
        // the new language.
        Locale locale = new Locale("jp");
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        context.getResources().updateConfiguration(config, context.getResources().getDisplayMetrics());
        getView().defaultAppJapanese();
        getView().updateTitleView();
    }

    void selectVietnamese() {
        getDataManager().saveAppLanguage("vi");
        Locale locale = new Locale("vi");
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        context.getResources().updateConfiguration(config, context.getResources().getDisplayMetrics());
        getView().defaultAppVietnamese();
        getView().updateTitleView();
    }

    public String getCacheUserName() {
        return getDataManager().getLoginUsername();
    }

    public String getCachePassword() {
        return getDataManager().getLoginPassword();
    }

    boolean isChangedLanguage() {
        // Uses case-sensitive equals, unlike checkCurrentLanguage, and returns true while
        // currentLang is null but a language is stored.
        return !getDataManager().getAppLanguage().equals(currentLang);
    }

    boolean isLoggedIn() {
        ObjectToken oTokenData = getDataManager().getUserToken();
        // True only when a token exists and its access token is non-empty.
        return oTokenData != null && !TextUtils.isEmpty(oTokenData.getAccessToken()) && !TextUtils.isEmpty(oTokenData.getAccessToken());
    }

    void refreshToken() {
        try {
            // AcLogin calls this only after isLoggedIn, and a missing token would throw inside the
            // try and only be logged. Status 1 logs in as a fresh login does, status 2 shows the
            // server message and clears all stored data, and a failed call shows default_error.
            ObjectToken oTokenData = getDataManager().getUserToken();
            String refreshToken = oTokenData.getAccessToken();

            getCompositeDisposable().add(getDataManager().refreshToken(refreshToken)
                    .observeOn(getSchedulerProvider().ui())
                    .subscribeOn(getSchedulerProvider().io())
                    .doOnSubscribe(disposable -> getView().showLoading())
                    .subscribe(
                            res -> {
                                if (!isViewAttached()) return;
                                getView().hideLoading();
                                if (res != null) {
                                    if (res.getStatus() == 1) {
                                        logInSuccessful(res.getData());
                                    } else if (res.getStatus() == 2) {
                                        getView().showAlertError(res.getMessage());
                                        clearTokenData();
                                    } else {
                                        getView().showAlertError(res.getMessage());
                                    }
                                } else {
                                    getView().showAlertError(context.getString(R.string.default_error));
                                }
                            }, e -> {
                                Timber.e(e);
                                getView().hideLoading();
                                getView().showAlertError(context.getString(R.string.default_error));

                            }));
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    /**
     * Callbacks the presenter makes on its view, in addition to the loading and alert methods of
     * BasePresenterITM.View.
     */
    public interface LoginView extends BasePresenterITM.View {
        void moveToHomeScreen();

        void defaultAppJapanese();

        void defaultAppVietnamese();

        void updateTitleView();
    }
}
