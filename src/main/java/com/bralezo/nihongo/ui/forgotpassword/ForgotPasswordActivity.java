/*
 * Shows the forgot-password screen, passes the typed address to ForgotPasswordPresenter and lets
 * the user switch the app language with two flag buttons. The presenter calls back into this
 * activity through ForgotPasswordView to redraw the flags and reload texts. A language change sets
 * hasChangeLanguage, which survives recreation through the saved state and makes back navigation
 * return result 2101.
 */
package com.bralezo.nihongo.ui.forgotpassword;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bralezo.nihongo.HongoApp;
import com.bralezo.nihongo.R;
import com.bralezo.nihongo.ui.base.BaseActivityITM;
import com.bralezo.nihongo.utils.AppUtils;
import com.bralezo.nihongo.utils.KeyboardUtils;

import javax.inject.Inject;

public class ForgotPasswordActivity extends BaseActivityITM implements ForgotPasswordPresenter.ForgotPasswordView {
    @Inject
    ForgotPasswordPresenter mPresenter;

    @BindView(R.id.edtAccount)
    EditText edtAccount;

    @BindView(R.id.imgButtonJapan)
    ImageButton imgButtonJapan;

    @BindView(R.id.imgButtonVietNam)
    ImageButton imgButtonVietNam;

    @BindView(R.id.tvLoginNote)
    TextView tvLoginNote;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    /**
     * Set by either language button and read on back press. An instance built by recreate() gets
     * it back from the saved instance state.
     */
    private boolean hasChangeLanguage = false;

    @Override
    public void initView() {
        // Injection must come first so that mPresenter exists, and setView must come before the
        // language check and any click so that getView has a target.
        initDagger();
        initializePresenter();
        // The layout shows Vietnamese as selected; a stored Japanese choice selects its flag.
        if ("jp".equals(mPresenter.getDataManager().getAppLanguage())) defaultAppJapanese();
        initToolbar();
    }

    @Override
    protected int getLayoutId() {
         return R.layout.ac_forgot_password;
    }

    private void initToolbar() {
        // The toolbar must be installed before getSupportActionBar is used, and the home flags
        // show the up arrow that onOptionsItemSelected handles.
        setSupportActionBar(mToolbar);
        getSupportActionBar().setTitle(getString(R.string.forgot_password));
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }


    /**
     * Detaches the presenter when the screen is destroyed. Replies that arrive later are dropped by
     * its isViewAttached checks.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.onDetach();
    }

    private void initializePresenter() {
        mPresenter.setView(this);
    }

    private void initDagger() {
        // Casts the application context, so the app must run under HongoApp or this throws
        // ClassCastException.
        HongoApp app = (HongoApp) getApplicationContext();
        app.getAppComponent().inject(this);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Sending the up arrow through onBackPressed keeps the 2101 result when the
                // language changed.
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        if (hasChangeLanguage) {
            // Tells the caller that the language changed and its content must be reloaded
            setResult(2101);
        }
        super.onBackPressed();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The key must match the one read in onRestoreInstanceState.
        outState.putBoolean("hasChangeLanguage", hasChangeLanguage);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // The current value is the fallback, so a bundle without the key leaves the flag
        // unchanged.
        hasChangeLanguage = savedInstanceState.getBoolean("hasChangeLanguage", hasChangeLanguage);
    }

    @OnClick(R.id.btForgotPassword)
    void forgotPassword() {

        if (!mPresenter.isViewAttached()) {
            showAlertError("Please call Presenter.setView(View) before requesting data to the Presenter");
        }
        // Hides the keyboard, then sends the field's text as it is, without trimming, so the
        // presenter's validation sees any spaces the user typed.
        KeyboardUtils.hideSoftInput(this);
        mPresenter.actionForgotPass(edtAccount.getText().toString());
    }

    @OnClick(R.id.imgButtonJapan)
    void selectJapanese() {

        // The flag is set before the presenter call and before recreate, so it is already true
        // when recreate saves instance state.
        hasChangeLanguage = true;
        mPresenter.selectJapanese();
        // The activity is rebuilt only when AppUtils.checkAPILevel(Build.VERSION_CODES.M) holds. Otherwise only the
        // views the presenter refreshes change language.
        if (AppUtils.checkAPILevel(Build.VERSION_CODES.M)) {
            recreate();
        }
    }

    @OnClick(R.id.imgButtonVietNam)
    void selectVietnamese() {
        // Mirrors selectJapanese with the Vietnamese presenter call; the note there says when the
        // activity is rebuilt.
        hasChangeLanguage = true;
        mPresenter.selectVietnamese();
        if (AppUtils.checkAPILevel(Build.VERSION_CODES.M)) {
            recreate();
        }
    }

    @Override
    public void defaultAppJapanese() {
        // Shows the Japanese flag as selected and the Vietnamese one as unchecked;
        // defaultAppVietnamese does the reverse.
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
        // Re-reads each resource-backed text in place, which is how the screen changes language
        // when recreate is not called.
        getSupportActionBar().setTitle(getString(R.string.forgot_password));
        edtAccount.setHint(getString(R.string.email));
        tvLoginNote.setText(getString(R.string.tv_login_note));
    }
}
