/*
 * Decides where the app goes on launch. After injecting the data manager it waits one second, then
 * opens the main screen if the app-wide login flag is set, or else wipes stored user data, logs
 * out and opens the login screen.
 */
package com.bralezo.nihongo.ui.splashscreen;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;

import com.bralezo.nihongo.HongoApp;
import com.bralezo.nihongo.data.DataManager;
import com.bralezo.nihongo.ui.login.AcLogin;
import com.bralezo.nihongo.ui.main.AcMain;
import com.bralezo.nihongo.utils.CommonUtils;

import javax.inject.Inject;

public class SplashActivity extends AppCompatActivity {

    @Inject
    DataManager dataManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((HongoApp) getApplicationContext()).getAppComponent().inject(this);
        // The no-argument Handler posts to the looper of the thread running onCreate, so
        // navigation runs on the UI thread; the login flag is read when the delay ends, not when
        // onCreate runs.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (HongoApp.isLogin) {
                    AcMain.openWithClearTop(SplashActivity.this);
                } else {
                    dataManager.clearAllUserData();
                    CommonUtils.logout(getApplicationContext());
                    Intent intent = new Intent(SplashActivity.this, AcLogin.class);
                    startActivity(intent);
                    // finish removes the splash from the back stack, so Back from the login screen
                    // does not return to it.
                    finish();
                }
            }
        }, 1000);
    }
}
