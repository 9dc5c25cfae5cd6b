/*
 * Shows a choice screen with a login button and a register button, each opening its own activity
 * on top of this one. initView wires the screen in a fixed order: base setup, then Dagger
 * injection of the presenter, then handing this view to the presenter, then registering this
 * activity as the click listener of both buttons.
 */
package com.bralezo.nihongo.ui.signinorsignup;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import com.bralezo.nihongo.HongoApp;
import com.bralezo.nihongo.R;
import com.bralezo.nihongo.ui.base.BaseActivityITM;
import com.bralezo.nihongo.ui.login.AcLogin;
import com.bralezo.nihongo.ui.register.RegisterActivity;

import javax.inject.Inject;

public class SignInOrSignUpActivity extends BaseActivityITM implements SignInOrSignUpPresenter.SignInOrUpView, View.OnClickListener {

    @Inject
    SignInOrSignUpPresenter mPresenter;

    Button btRegister;

    Button btLogin;

    @Override
    public void initView() {
        super.initView();
        // Injection has to come before initializePresenter, because mPresenter stays null until
        // the component fills it.
        initializeDagger();
        initializePresenter();
        initViewsActionDefault();
    }
    
    private void initializeDagger() {
        ((HongoApp) getApplicationContext()).getAppComponent().inject(this);
    }

    private void initializePresenter() {
        mPresenter.setView(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_signin_or_signup;
    }

    private void initViewsActionDefault() {
        // Both buttons must already be bound when initView runs, or these calls fail with a
        // NullPointerException.
        btLogin.setOnClickListener(this);
        btRegister.setOnClickListener(this);
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onClick(View v) {
        // Neither branch calls finish, so this screen stays on the back stack and Back returns to
        // it; any other view id is ignored.
        switch (v.getId()) {
            case R.id.btLogin:
                startActivity(new Intent(this,AcLogin.class));
                break;
            case R.id.btRegister:
                startActivity(new Intent(this,RegisterActivity.class));
                break;
            default:
                break;
        }
    }
}
