/*
 * Account registration screen that collects an email, a password, the repeated password and the
 * terms consent, passes them to the injected RegisterPresenter, and shows the presenter's results
 * as dialogs. The presenter calls back through the RegisterPresenter.View methods to swap flag
 * icons, refresh texts, show loading and report success. Both flag buttons switch the app language
 * through the presenter and set hasChangeLanguage. The flag survives recreation through the
 * saved-state bundle, and back navigation then returns result code 2101 to the caller.
 */
package com.bralezo.nihongo.ui.register;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bralezo.nihongo.HongoApp;
import com.bralezo.nihongo.R;
import com.bralezo.nihongo.ui.base.BaseActivityITM;
import com.bralezo.nihongo.utils.AppUtils;
import com.bralezo.nihongo.utils.CommonDialog;

import javax.inject.Inject;

public class RegisterActivity extends BaseActivityITM implements RegisterPresenter.View {

    public static final String TAG = RegisterPresenter.class.getSimpleName();

    /**
     * Launches the screen with an explicit intent and no extras, through startActivity, which asks
     * for no result back.
     */
    public static void open(Context context) {
        Intent intent = new Intent(context, RegisterActivity.class);
        context.startActivity(intent);
    }

    /**
     * Set by RegisterActivity_MembersInjector inside initializeDagger, so it stays null until
     * initView reaches that step.
     */
    @Inject
    RegisterPresenter mPresenter;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.edtAccount)
    EditText edtAccount;
    @BindView(R.id.edtPassword)
    EditText edtPassword;
    @BindView(R.id.edtRepeatPassword)
    EditText edtRepeatPassword;
    @BindView(R.id.cbTermAndCondition)
    CheckBox cbTermAndCondition;
    @BindView(R.id.imgButtonJapan)
    ImageButton imgButtonJapan;
    @BindView(R.id.imgButtonVietNam)
    ImageButton imgButtonVietNam;
    @BindView(R.id.tvLoginNote)
    TextView tvLoginNote;
    @BindView(R.id.tvTermAndCondition)
    TextView tvTermAndCondition;
    @BindView(R.id.tvTermAndConditionMessage)
    TextView tvTermAndConditionMessage;
    @BindView(R.id.btRegister)
    Button btRegister;

    /**
     * Set by either flag button and never cleared here; it is saved in the instance bundle so the
     * result in onBackPressed still reflects a switch made before recreate().
     */
    private boolean hasChangeLanguage = false;
    /**
     * The current loading dialog; null before the first showLoading and again after onDestroy.
     */
    private ProgressDialog mProgressDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    public void initView() {
        super.initView();
        // Injection must come first, because the next call and the stored-language check both
        // dereference mPresenter.
        initializeDagger();
        initializePresenter();
        // The layout shows Vietnamese as selected; a stored Japanese choice selects its flag.
        if ("jp".equals(mPresenter.getDataManager().getAppLanguage())) defaultAppJapanese();
        initToolbar();
        initDefaultView();
        // Started last, so the presenter begins with the view attached and the toolbar and terms
        // text already in place.
        mPresenter.start();
    }

    private void initDefaultView() {
        // The string resource holds a %s placeholder that is replaced with the terms page address
        // and then rendered as HTML, so the address becomes a link.
        String msgRegister = getString(R.string.agree_with_term_and_condition)
                .replace("%s", "http://company.example/vi/1260156134-gioi-thieu-ve-dich-vu-dao-tao/1546943231-dieu-kien-va-dieu-khoan-su-dung-ung-dun.html");
        // API 24 and above take the mode flag, while older releases only offer the one-argument
        // fromHtml. Both branches set LinkMovementMethod, without which the link would show but
        // not respond to taps.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            tvTermAndConditionMessage.setText(Html.fromHtml(msgRegister, Html.FROM_HTML_MODE_LEGACY));
            tvTermAndConditionMessage.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            tvTermAndConditionMessage.setText(Html.fromHtml(msgRegister));
            tvTermAndConditionMessage.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    private void initToolbar() {
        setSupportActionBar(mToolbar);
        //noinspection ConstantConditions
        getSupportActionBar().setTitle(getString(R.string.register));
        // Shows the up arrow, whose clicks arrive as android.R.id.home in onOptionsItemSelected.
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    /**
     * Dismisses and drops the dialog and detaches this screen from the presenter.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps the dialog from outliving the window it is attached to.
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
        mProgressDialog = null;
        // After detaching, the presenter's request handlers see no attached view and return
        // without touching this screen.
        mPresenter.onDetach();
    }

    /**
     * The application must be a HongoApp, whose component fills mPresenter.
     */
    private void initializeDagger() {
        ((HongoApp) getApplication()).getAppComponent().inject(this);
    }

    private void initializePresenter() {
        mPresenter.setView(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The up arrow behaves like the back key, so it also reports the language result.
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onBackPressed() {
        // Result code 2101 tells the caller that the language changed on this screen. With no
        // change, no result is set here.
        if (hasChangeLanguage) {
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
        // The current value is the fallback, so a bundle without the key leaves the flag as it is.
        hasChangeLanguage = savedInstanceState.getBoolean("hasChangeLanguage", hasChangeLanguage);
    }

    @OnClick(R.id.btRegister)
    public void clickRegisterAccount() {
        // Raw text is passed without trimming, and all validation happens in the presenter's
        // doRegisterAccount.
        String account = edtAccount.getText().toString();
        String password = edtPassword.getText().toString();
        String repeatPassword = edtRepeatPassword.getText().toString();

        mPresenter.doRegisterAccount(account, password, repeatPassword,
                cbTermAndCondition.isChecked());
    }

    @OnClick(R.id.imgButtonJapan)
    void selectJapanese() {
        // The flag is set before any recreate() so that it reaches onSaveInstanceState.
        hasChangeLanguage = true;
        mPresenter.selectJapanese();
        // When AppUtils.checkAPILevel accepts M, the activity is rebuilt to load resources under
        // the new locale. Otherwise the texts are refreshed in place by the presenter's call to
        // updateTitleView.
        if (AppUtils.checkAPILevel(Build.VERSION_CODES.M)) {
            recreate();
        }
    }

    @OnClick(R.id.imgButtonVietNam)
    void selectVietnamese() {
        // Same steps as selectJapanese, with the Vietnamese locale.
        hasChangeLanguage = true;
        mPresenter.selectVietnamese();
        if (AppUtils.checkAPILevel(Build.VERSION_CODES.M)) {
            recreate();
        }
    }

    @Override
    public void showLoading() {
        // Dismisses any dialog already referenced, so repeated calls don't stack dialogs.
        hideLoading();
        mProgressDialog = CommonDialog.showProgressDialog(this);
    }

    @Override
    public void hideLoading() {
        // The reference stays set after dismissing, and only onDestroy clears it.
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    public void defaultAppJapanese() {
        // The selected language gets the full flag and the other gets the unchecked icon.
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
        //noinspection ConstantConditions
        getSupportActionBar().setTitle(getString(R.string.register));
        tvLoginNote.setText(getString(R.string.tv_login_note));
        edtAccount.setHint(getString(R.string.account_login));
        edtPassword.setHint(getString(R.string.password));
        edtRepeatPassword.setHint(getString(R.string.repeat_password));
        tvTermAndCondition.setText(getString(R.string.term_and_condition));
        String msgRegister = getString(R.string.agree_with_term_and_condition)
                .replace("%s", "http://company.example/vi/1260156134-gioi-thieu-ve-dich-vu-dao-tao/1546943231-dieu-kien-va-dieu-khoan-su-dung-ung-dun.html");
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            tvTermAndConditionMessage.setText(Html.fromHtml(msgRegister, Html.FROM_HTML_MODE_LEGACY));
            tvTermAndConditionMessage.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            tvTermAndConditionMessage.setText(Html.fromHtml(msgRegister));
            tvTermAndConditionMessage.setMovementMethod(LinkMovementMethod.getInstance());
        }
        btRegister.setText(getString(R.string.register));
    }

    @Override
    public void registerSuccess(String msg) {
        String msgText = msg;
        // A null or empty server message falls back to the built-in success text.
        if (TextUtils.isEmpty(msg)) {
            msgText = getString(R.string.msg_register_success);
        }
        // The dialog has no title, and pressing OK finishes the screen.
        CommonDialog.showAlertDialog(this, null,
                msgText,
                getString(R.string.OK),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                });
    }
}
