package com.bralezo.nihongo;

import android.app.Activity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start command: starts the backend replacement, launches the app from its launcher
 * activity and prints the screen that it reaches.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Rule
    public AppRule app = new AppRule();

    @Test
    public void start() throws Exception {
        Activity screen = AppRule.next(AppRule.launch());
        System.out.println("Backend replacement: http://localhost:" + app.backend.getPort() + "/");
        System.out.println("Screen: " + screen.getClass().getName());
        for (String text : AppRule.visibleTexts(screen)) {
            System.out.println("  " + text);
        }
    }
}
