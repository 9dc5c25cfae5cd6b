/*
 * Robolectric tests of the main screen: the drawer items and the fragment each one opens, the help
 * dialogs, the notification unread count, logout, back handling and the language of the drawer.
 * The helpers read the fragment in fragment_container, the action bar title and dialog fragments
 * found by tag. restart() clears the two HongoApp flags and goes through launch and login again,
 * so each call acts as a new process that still holds the stored session.
 */
package com.bralezo.nihongo.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.bralezo.nihongo.AppRule;
import com.bralezo.nihongo.HongoApp;
import com.bralezo.nihongo.R;
import com.bralezo.nihongo.ui.chatwithteacher.FrgListTeacher;
import com.bralezo.nihongo.ui.dashboard.FrDashboard;
import com.bralezo.nihongo.ui.eventnews.FrgListEvent;
import com.bralezo.nihongo.ui.examtest.FrgExampleTest;
import com.bralezo.nihongo.ui.flashcard.FrgListLessonFlashCard;
import com.bralezo.nihongo.ui.lesson.FrLessons;
import com.bralezo.nihongo.ui.lessonlearned.FrgDoneTest;
import com.bralezo.nihongo.ui.listgame.FrgListGames;
import com.bralezo.nihongo.ui.login.AcLogin;
import com.bralezo.nihongo.ui.notification.FrgNotification;
import com.bralezo.nihongo.ui.notification.FrgNotificationDetail;
import com.bralezo.nihongo.ui.profile.FrgProfile;
import com.bralezo.nihongo.ui.setting.FrgSetting;
import com.bralezo.nihongo.ui.signinorsignup.SignInOrSignUpActivity;
import com.bralezo.nihongo.ui.statistic.FrStatistic;
import com.bralezo.nihongo.ui.streaming.FrgStreamingList;
import com.bralezo.nihongo.ui.studychart.FrgStudyChart;
import com.facebook.login.LoginManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainScreenJobsTest {

    @Rule
    public AppRule app = new AppRule();

    private static Fragment shown(AcMain main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private static String title(AcMain main) {
        return main.getSupportActionBar().getTitle().toString();
    }

    private static void waitForScreen(AcMain main, Class<?> type) throws InterruptedException {
        // Waits for both the fragment type and its resumed state, so its views are ready before
        // they are read.
        AppRule.waitFor(() -> type.isInstance(shown(main)) && shown(main).isResumed());
    }

    private static DialogFragment dialog(AcMain main, String tag) {
        // Returns null when no fragment has the tag, which the dismissal and once-per-process
        // checks depend on.
        return (DialogFragment) main.getSupportFragmentManager().findFragmentByTag(tag);
    }

    private static String dialogText(DialogFragment dialog) {
        return ((TextView) dialog.getDialog().findViewById(R.id.webGuideMenu)).getText().toString();
    }

    /** Opens the notification list and taps its first row, which adds the detail on top. */
    private static void readFirstNotification(AcMain main) throws InterruptedException {
        AppRule.openMenu(main, "NOTIFICATION");
        waitForScreen(main, FrgNotification.class);
        RecyclerView list = main.findViewById(R.id.rcvListNotification);
        AppRule.waitFor(() -> list.getChildCount() > 0);
        // The tap goes to the row's layoutNotification child, whose click opens the detail on top
        // of the list.
        list.getChildAt(0).findViewById(R.id.layoutNotification).performClick();
        waitForScreen(main, FrgNotificationDetail.class);
    }

    /** A new process of the app after a logged-in one: start, the login screen resumes the session. */
    private static AcMain restart() throws Exception {
        // The stored token survives, so the login screen resumes the session, and the guide dialog
        // flag is cleared as a new process would have it.
        HongoApp.isLogin = false;
        HongoApp.isShowedGuidelineDialog = false;
        Activity login = AppRule.next(AppRule.launch());
        AppRule.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        AcMain main = AppRule.next(login);
        // The short idle gives the main screen time to show its guide dialog.
        AppRule.idleFor(100);
        return main;
    }

    @Test
    public void landOnTheDashboard() throws Exception {
        AcMain main = AppRule.signIn();
        waitForScreen(main, FrDashboard.class);

        assertEquals(main.getString(R.string.dashboard_title), title(main));
        // The drawer item for DASHBOARD reads "Trang chủ".
        assertEquals("Trang chủ", AppRule.menuTitle(main, "DASHBOARD"));
    }

    @Test
    public void eachDrawerItemOpensItsModule() throws Exception {
        AcMain main = AppRule.signIn();
        // Each row holds a drawer key, the fragment it must show and the title resource expected
        // in the action bar. DASHBOARD comes last, so the loop ends where sign-in starts.
        Object[][] items = {
                {"PROFILE", FrgProfile.class, R.string.nav_profile},
                {"EXAM_TEST", FrgExampleTest.class, R.string.nav_input_test_title},
                {"LESSON", FrLessons.class, R.string.lesson_appbar_title},
                {"DONE_TEST", FrgDoneTest.class, R.string.title_done_test},
                {"GAME", FrgListGames.class, R.string.title_gaming},
                {"FLASHCARD", FrgListLessonFlashCard.class, R.string.nav_flash_card},
                {"STATISTIC", FrStatistic.class, R.string.statistic_appbar_title},
                {"STUDY_CHART", FrgStudyChart.class, R.string.nav_learning_char_title},
                {"NOTIFICATION", FrgNotification.class, R.string.title_notification},
                {"EVENT", FrgListEvent.class, R.string.event_news_title},
                {"STREAMING", FrgStreamingList.class, R.string.stream_schedule_title},
                {"CHAT", FrgListTeacher.class, R.string.nav_chat_title},
                {"SETTING", FrgSetting.class, R.string.nav_setting_title},
                {"DASHBOARD", FrDashboard.class, R.string.dashboard_title}};
        for (Object[] item : items) {
            AppRule.openMenu(main, (String) item[0]);
            waitForScreen(main, (Class<?>) item[1]);
            // The drawer key is the assertion message, so a failure names the item. The back stack
            // must hold one entry after every switch, so switching replaces the screen and does
            // not stack it.
            assertEquals((String) item[0], main.getString((Integer) item[2]), title(main));
            assertEquals(1, main.getSupportFragmentManager().getBackStackEntryCount());
        }
    }

    @Test
    public void guideDialogShowsTheMenuHelp() throws Exception {
        AcMain main = AppRule.signIn();
        AppRule.idleFor(100);
        // The guide dialog appears right after signIn, and its OK button removes it from the
        // fragment manager.
        DialogFragment guide = dialog(main, "GuideMenuDialog");

        assertEquals("Chọn một mục trong menu để bắt đầu học.", dialogText(guide).trim());
        guide.getDialog().findViewById(R.id.btOkGuideDialog).performClick();
        AppRule.idleFor(100);
        assertNull(dialog(main, "GuideMenuDialog"));
    }

    @Test
    public void firstLoginAlertAndOnlyTheProfileOpen() throws Exception {
        // A first login through facebook lands on the profile screen with the FistLoginAlertDialog
        // on top.
        Activity login = AppRule.next(AppRule.launch());
        LoginManager.getInstance().setNextLogin("fb-user-9", "fb-token-9");
        login.findViewById(R.id.btLoginFb).performClick();
        AppRule.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        AcMain main = AppRule.next(login);
        AppRule.idleFor(300);
        waitForScreen(main, FrgProfile.class);

        assertEquals("Chọn một mục trong menu để bắt đầu học.", dialogText(dialog(main, "FistLoginAlertDialog")).trim());
        // During the first login, other drawer items leave the profile in place, but LOGOUT still
        // works.
        AppRule.openMenu(main, "LESSON");
        AppRule.idleFor(500);
        assertTrue(shown(main) instanceof FrgProfile);
        AppRule.openMenu(main, "LOGOUT");
        assertTrue(AppRule.next(main) instanceof SignInOrSignUpActivity);
    }

    @Test
    public void logoutEndsTheSession() throws Exception {
        AcMain main = AppRule.signIn();
        AppRule.openMenu(main, "LOGOUT");

        assertTrue(AppRule.next(main) instanceof SignInOrSignUpActivity);
        // Logout clears the in-memory flag and the stored access token, so the next launch goes to
        // the login screen.
        assertFalse(HongoApp.isLogin);
        assertNull(AppRule.dataManager().getUserToken().getAccessToken());
        assertTrue(AppRule.next(AppRule.launch()) instanceof AcLogin);
    }

    @Test
    public void backClosesTheDrawerThenPopsThenLeaves() throws Exception {
        AcMain main = AppRule.signIn();
        readFirstNotification(main);
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        // The drawer is opened without animation. Back first closes the drawer and leaves the
        // notification detail shown, then pops back to the list, and the third back finishes the
        // activity.
        drawer.openDrawer(GravityCompat.START, false);

        main.onBackPressed();
        AppRule.idleFor(300);
        assertTrue(shown(main) instanceof FrgNotificationDetail);
        drawer.closeDrawer(GravityCompat.START, false); // ends the close animation, which Robolectric does not draw
        main.onBackPressed();
        waitForScreen(main, FrgNotification.class);
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void readingANotificationUpdatesTheUnreadCount() throws Exception {
        AcMain main = AppRule.signIn();
        // Before any notification is read, the drawer title shows no count; after reading one it
        // must read "Thông báo (2)".
        assertEquals("Thông báo", AppRule.menuTitle(main, "NOTIFICATION"));
        readFirstNotification(main);

        AppRule.waitFor(() -> "Thông báo (2)".equals(AppRule.menuTitle(main, "NOTIFICATION")));
    }

    @Test
    public void guideDialogShowsOncePerProcessAndNotWhenTurnedOffInSettings() throws Exception {
        AcMain main = AppRule.signIn();
        AppRule.idleFor(100);
        assertNotNull(dialog(main, "GuideMenuDialog"));
        // Launching again within the same process does not bring the guide back, while restart()
        // does because it clears isShowedGuidelineDialog.
        AcMain again = AppRule.next(AppRule.launch());
        AppRule.idleFor(100);
        assertNull(dialog(again, "GuideMenuDialog"));
        assertNotNull(dialog(restart(), "GuideMenuDialog"));

        AcMain last = restart();
        AppRule.openMenu(last, "SETTING");
        waitForScreen(last, FrgSetting.class);
        // The settings checkbox cb_dialog turns the guide off for later processes as well.
        last.findViewById(R.id.cb_dialog).performClick();
        assertNull(dialog(restart(), "GuideMenuDialog"));
    }

    @Test
    public void drawerAndHelpFollowTheAppLanguage() throws Exception {
        ActivityController<AcLogin> login =
                Robolectric.buildActivity(AcLogin.class, shadowOf(AppRule.launch()).getNextStartedActivity()).setup();
        // The Japanese flag is chosen on the login screen before logging in, so the main screen is
        // built in Japanese.
        login.get().findViewById(R.id.imgButtonJapan).performClick();
        AppRule.idleFor(10);
        AcLogin japanese = login.get();
        ((TextView) japanese.findViewById(R.id.edtAccount)).setText(AppRule.STUDENT);
        ((TextView) japanese.findViewById(R.id.edtPassword)).setText(AppRule.PASSWORD);
        japanese.findViewById(R.id.btLogin).performClick();
        AppRule.waitFor(() -> shadowOf(japanese).peekNextStartedActivity() != null);
        AcMain main = AppRule.next(japanese);
        AppRule.idleFor(100);

        // The drawer entry, the action bar title and the guide text must all follow the chosen
        // language.
        assertEquals("ホーム", AppRule.menuTitle(main, "DASHBOARD"));
        assertEquals("ホーム", title(main));
        assertEquals("メニューから項目を選んで学習を始めましょう。", dialogText(dialog(main, "GuideMenuDialog")).trim());
    }
}
