/*
 * Runs the login screen. At setup it injects its presenter, registers itself as the presenter's
 * view, and creates a Facebook callback manager. It then shows the saved language on the flag
 * icons and, if a token is already stored, asks the presenter to refresh it. Clicks wired by
 * AcLogin_ViewBinding call the login, Facebook, register, forgot-password and language methods,
 * which either forward to the presenter or open other screens for a result. The presenter answers
 * through the LoginView callbacks, and the activity recreates itself when the stored language
 * changes or a child screen returns success.
 */
package com.bralezo.nihongo.ui.login;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.bralezo.nihongo.HongoApp;
import com.bralezo.nihongo.R;
import com.bralezo.nihongo.ui.base.BaseActivityITM;
import com.bralezo.nihongo.ui.forgotpassword.ForgotPasswordActivity;
import com.bralezo.nihongo.ui.main.AcMain;
import com.bralezo.nihongo.ui.register.RegisterActivity;
import com.bralezo.nihongo.utils.AppUtils;
import com.bralezo.nihongo.utils.KeyboardUtils;

import javax.inject.Inject;

import timber.log.Timber;

public class AcLogin extends BaseActivityITM implements LoginPresenter.LoginView {

    @Inject
    LoginPresenter mLoginPresenter;

    /**
     * The view fields are package-private so AcLogin_ViewBinding can assign them; they are null
     * until binding runs and again after unbind.
     */
    LinearLayout linAccount;

    EditText edtAccount;

    EditText edtPassword;

    TextView tvForgotPassword;

    TextView tvRegister;

    TextView tvLoginNote;

    Button btLogin;

    ImageButton imgButtonJapan;

    ImageButton imgButtonVietNam;

    /**
     * Shared by doLoginFb, which registers its callback here, and onActivityResult, which feeds it
     * the Facebook result; it stays null until initView has run.
     */
    private CallbackManager fbCallbackManager;

    public static void open(Context context) {
        Intent intent = new Intent(context, AcLogin.class);
        context.startActivity(intent);
    }

    public static void openWithClearTop(FragmentActivity fragmentActivity) {
        Intent intent = new Intent(fragmentActivity, AcLogin.class);
        // NEW_TASK together with CLEAR_TASK makes the login screen the root of a fresh task, so
        // the earlier back stack is dropped.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        fragmentActivity.startActivity(intent);
    }

    @Override
    public void initView() {
        super.initView();

        // Injection must come before initializePresenter because mLoginPresenter is null until
        // then; defaultAction comes last because it calls back into this view.
        initializeDagger();
        initializePresenter();
        initialFbSDK();
        defaultAction();
    }

    private void initialFbSDK() {
        fbCallbackManager = CallbackManager.Factory.create();
    }

    private void defaultAction() {
        mLoginPresenter.checkCurrentLanguage();
        // A stored access token means an earlier session, and a successful refresh sends the user
        // straight to the home screen.
        if (mLoginPresenter.isLoggedIn()) refreshToken();
    }

    private void refreshToken() {
        mLoginPresenter.refreshToken();
    }

    private void initializeDagger() {
        ((HongoApp) getApplication()).getAppComponent().inject(this);
    }

    private void initializePresenter() {
        mLoginPresenter.setView(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // isChangedLanguage compares the stored language with the one captured by the last
        // checkCurrentLanguage; on a mismatch the activity is rebuilt so every string reloads.
        if (mLoginPresenter.isChangedLanguage()) {
            recreate();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mLoginPresenter.onDetach();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Forwarding is required so the FacebookCallback registered in doLoginFb receives the
        // login outcome.
        fbCallbackManager.onActivityResult(requestCode, resultCode, data);
        // 5002: register, 5003: forgot password; 2101: success
        switch (requestCode) {
            case 5002:
                if (resultCode == 2101)
                    recreate();
                break;
            case 5003:
                if (resultCode == 2101)
                    recreate();
                break;
        }
    }

    public void doLogin() {
        Timber.i("Click to login");
        KeyboardUtils.hideSoftInput(this);
        // The presenter keeps these values because logInSuccessful later saves its password field,
        // not a password from the server reply.
        mLoginPresenter.setUsername(edtAccount.getText().toString());
        mLoginPresenter.setPassword(edtPassword.getText().toString());
        mLoginPresenter.doLogin(edtAccount.getText().toString(), edtPassword.getText().toString());
    }

    public void doLoginFb() {
        KeyboardUtils.hideSoftInput(this);
        // A new LoginButton that is never shown is made on each click and clicked in code to start
        // the Facebook flow; the result comes back through onActivityResult, cancel is ignored and
        // errors are only printed.
        LoginButton loginButton = new LoginButton(this);
        loginButton.setReadPermissions("email", "public_profile");
        loginButton.registerCallback(fbCallbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                handleFacebookAccessToken(loginResult.getAccessToken());
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onError(FacebookException error) {
                error.printStackTrace();
            }
        });

        loginButton.performClick();
    }

    public void handleFacebookAccessToken(AccessToken token) {
        mLoginPresenter.doLoginFB(token.getToken());
    }

    public void doRegister() {
        KeyboardUtils.hideSoftInput(this);
        Intent intent = new Intent(this, RegisterActivity.class);
        startActivityForResult(intent, 5002);
    }

    public void doForgotPassword() {
        KeyboardUtils.hideSoftInput(this);
        Intent intent = new Intent(this, ForgotPasswordActivity.class);
        startActivityForResult(intent, 5003);
    }

    void selectJapanese() {
        mLoginPresenter.selectJapanese();
        // The presenter has already saved the language, changed the configuration and refreshed
        // the texts through updateTitleView; when AppUtils.checkAPILevel passes for M, the
        // activity is also recreated.
        if (AppUtils.checkAPILevel(Build.VERSION_CODES.M)) {
            recreate();
        }
    }

    void selectVietnamese() {
        mLoginPresenter.selectVietnamese();
        if (AppUtils.checkAPILevel(Build.VERSION_CODES.M)) {
            recreate();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void moveToHomeScreen() {

        // Called by the presenter once a login or token refresh has been stored.
        AcMain.openWithClearTop(this);
    }

    @Override
    public void defaultAppJapanese() {
        // The selected language gets the normal flag, and the other language gets the unchecked
        // one.
        imgButtonJapan.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_japan));
        imgButtonVietNam.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_vietnam_unchecked));
    }

    @Override
    public void defaultAppVietnamese() {
        imgButtonJapan.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_japan_unchecked));
        imgButtonVietNam.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_vietnam));
    }

    @Override
    public void updateTitleView() {
        // Re-reads each label after the presenter has updated the resource configuration, so texts
        // switch language without recreating the activity.
        tvLoginNote.setText(getString(R.string.tv_login_note));
        edtAccount.setHint(getString(R.string.account_login));
        edtPassword.setHint(getString(R.string.password));
        btLogin.setText(getString(R.string.login));
        tvForgotPassword.setText(getString(R.string.forgot_password_link));
        tvRegister.setText(getString(R.string.register_link));
    }
}
