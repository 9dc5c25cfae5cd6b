/*
 * Checks that a fresh start of the app, after the splash delay, reaches the login screen and shows
 * the login label.
 */
package com.bralezo.nihongo;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.bralezo.nihongo.ui.login.AcLogin;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Rule
    public AppRule app = new AppRule();

    @Test
    public void startReachesTheLoginScreen() throws Exception {
        // launch waits out the splash delay, and next then starts the activity that the splash
        // screen asked for.
        Activity screen = AppRule.next(AppRule.launch());

        assertTrue(screen instanceof AcLogin);
        assertTrue(AppRule.visibleTexts(screen).contains(screen.getString(R.string.login)));
    }
}
