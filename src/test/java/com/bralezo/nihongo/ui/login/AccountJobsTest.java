/*
 * Robolectric tests of the account screens: the launch route to login or main, email and facebook
 * login, session resume, the language flags, registration, the terms link, password reset and the
 * error dialog for each rejected input. Fields are filled with setText, and each tap first idles
 * 10 ms. A started screen is followed with AppRule.next, or built through
 * Robolectric.buildActivity when the test must drive its lifecycle itself. Success and failure are
 * checked mostly through the latest dialog's message and through the activities that get started.
 */
package com.bralezo.nihongo.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.TextView;

import com.bralezo.nihongo.AppRule;
import com.bralezo.nihongo.HongoApp;
import com.bralezo.nihongo.R;
import com.bralezo.nihongo.data.model.ModelTokenData;
import com.bralezo.nihongo.data.pref.AppPreferences;
import com.bralezo.nihongo.ui.forgotpassword.ForgotPasswordActivity;
import com.bralezo.nihongo.ui.main.AcMain;
import com.bralezo.nihongo.ui.register.RegisterActivity;
import com.bralezo.nihongo.ui.signinorsignup.SignInOrSignUpActivity;
import com.facebook.login.LoginManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    @Rule
    public AppRule app = new AppRule();

    /**
     * Sets the text directly, without key events, which is enough for screens that read the field
     * when the button is tapped.
     */
    private static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Taps the view; the tap debounce of the previous tap is let go first, as between a user's taps. */
    private static void tap(Activity screen, int id) {
        AppRule.idleFor(10);
        screen.findViewById(id).performClick();
    }

    private static void expectDialog(String message) throws InterruptedException {
        // Polls until the latest dialog's message equals the expected text exactly.
        AppRule.waitFor(() -> message.equals(AppRule.dialogMessage()));
    }

    private static void submitLogin(Activity login, String email, String password) {
        type(login, R.id.edtAccount, email);
        type(login, R.id.edtPassword, password);
        tap(login, R.id.btLogin);
    }

    private static void submitRegister(Activity register, String email, String password, String repeat, boolean terms) {
        type(register, R.id.edtAccount, email);
        type(register, R.id.edtPassword, password);
        type(register, R.id.edtRepeatPassword, repeat);
        ((CheckBox) register.findViewById(R.id.cbTermAndCondition)).setChecked(terms);
        tap(register, R.id.btRegister);
    }

    private static AcMain mainStartedBy(Activity login) throws Exception {
        // Login starts the main screen only after the server replies, so this waits for a started
        // intent. peek leaves that intent in place for AppRule.next to take.
        AppRule.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        return AppRule.next(login);
    }

    /**
     * The return type is inferred at the call site, so a screen of another type fails there with
     * ClassCastException.
     */
    private static <T extends Activity> T opened(Activity login, int link) throws Exception {
        tap(login, link);
        return AppRule.next(login);
    }

    @Test
    public void startLeadsToLoginOrToTheMainScreenWhenLoggedIn() throws Exception {
        // Without a session, launch leads to AcLogin; after signIn, the same launch leads straight
        // to AcMain.
        assertTrue(AppRule.next(AppRule.launch()) instanceof AcLogin);
        AppRule.signIn();

        assertTrue(AppRule.next(AppRule.launch()) instanceof AcMain);
    }

    @Test
    public void aFirstStartOnAJapaneseDeviceShowsTheAppInJapanese() throws Exception {
        // Prefs are cleared and the default locale is set to Japan before the app's onCreate runs
        // again, so the first-start language choice sees a Japanese device and stores "jp".
        AppPreferences.getInstance().clearPrefs();
        Locale.setDefault(Locale.JAPAN);
        AppRule.app().onCreate();

        Activity login = AppRule.next(AppRule.launch());
        assertEquals("jp", AppRule.dataManager().getAppLanguage());
        assertTrue(AppRule.visibleTexts(login).contains("ログイン"));
    }

    @Test
    public void signInOrSignUpAfterLogoutLeadsToRegisterAndToLogin() throws Exception {
        AcMain main = AppRule.signIn();
        AppRule.openMenu(main, "LOGOUT");
        SignInOrSignUpActivity choose = AppRule.next(main);

        // On the sign-in-or-sign-up screen, one button opens registration and the other opens the
        // login screen, where a normal login must still reach the main screen.
        assertTrue(opened(choose, R.id.btRegister) instanceof RegisterActivity);
        Activity login = opened(choose, R.id.btLogin);
        submitLogin(login, AppRule.STUDENT, AppRule.PASSWORD);
        assertTrue(mainStartedBy(login) instanceof AcMain);
    }

    @Test
    public void loginWithEmailAndPasswordOpensTheMainScreen() throws Exception {
        Activity login = AppRule.next(AppRule.launch());
        submitLogin(login, AppRule.STUDENT, AppRule.PASSWORD);
        AcMain main = mainStartedBy(login);

        assertTrue(HongoApp.isLogin);
        assertEquals(AppRule.STUDENT, AppRule.dataManager().getLoginUsername());
        // None of the stored preference values may equal the password.
        assertFalse(main.getSharedPreferences(AppPreferences.PREF_NAME, 0).getAll().containsValue(AppRule.PASSWORD));
        assertTrue(AppRule.visibleTexts(main).contains(main.getString(R.string.dashboard_title)));
    }

    @Test
    public void loginWithFacebookOpensTheMainScreen() throws Exception {
        Activity login = AppRule.next(AppRule.launch());
        // Sets up the facebook login that the button will receive next, so no real facebook
        // sign-in is involved.
        LoginManager.getInstance().setNextLogin("fb-user-7", "fb-token-7");
        tap(login, R.id.btLoginFb);

        assertTrue(mainStartedBy(login) instanceof AcMain);
        // A facebook account gets a login name ending in "@facebook.local".
        assertTrue(AppRule.dataManager().getLoginUsername().endsWith("@facebook.local"));
    }

    @Test
    public void storedSessionIsResumedOnTheLoginScreenAfterARestart() throws Exception {
        AppRule.signIn();
        String firstToken = AppRule.dataManager().getUserToken().getAccessToken();
        // Clearing isLogin while the token stays stored acts as a new process. The login screen
        // must resume the session on its own, and it comes back with a different access token.
        HongoApp.isLogin = false;

        Activity login = AppRule.next(AppRule.launch());
        assertTrue(login instanceof AcLogin);
        assertTrue(mainStartedBy(login) instanceof AcMain);
        assertNotEquals(firstToken, AppRule.dataManager().getUserToken().getAccessToken());
    }

    @Test
    public void flagsSwitchTheLanguageOfTheAccountScreens() throws Exception {
        Activity splash = AppRule.launch();
        // Built through a controller so the test can later pause, stop and restart the login
        // screen around the register screen.
        ActivityController<AcLogin> login = Robolectric.buildActivity(AcLogin.class, shadowOf(splash).getNextStartedActivity()).setup();
        tap(login.get(), R.id.imgButtonJapan);
        // The idle lets the language switch take effect before the texts are read.
        AppRule.idleFor(10);

        assertEquals("jp", AppRule.dataManager().getAppLanguage());
        assertEquals("ログイン", text(login.get(), R.id.btLogin));
        ForgotPasswordActivity forgot = opened(login.get(), R.id.tvForgotPassword);
        assertJapaneseFlagSelected(forgot);
        forgot.onBackPressed();
        RegisterActivity register = opened(login.get(), R.id.tvRegister);
        // The login screen is paused and stopped as if the register screen covered it; the restart
        // at 492 must pick up the Vietnamese chosen on the register screen.
        login.pause().stop();
        assertEquals("新規登録", text(register, R.id.btRegister));
        assertJapaneseFlagSelected(register);
        tap(register, R.id.imgButtonVietNam);
        AppRule.idleFor(10);
        register.onBackPressed();
        login.restart().start().resume();
        AppRule.idleFor(10);
        assertEquals("Đăng nhập", text(login.get(), R.id.btLogin));
    }

    @Test
    public void aLanguageChosenOnRegisterOrPasswordResetIsReportedAfterTheScreenIsRebuilt() throws Exception {
        Activity login = AppRule.next(AppRule.launch());
        tap(login, R.id.tvRegister);
        ActivityController<RegisterActivity> register =
                Robolectric.buildActivity(RegisterActivity.class, shadowOf(login).getNextStartedActivity()).setup();
        tap(register.get(), R.id.imgButtonJapan);
        AppRule.idleFor(10);
        register.get().onBackPressed();
        // Leaving the register screen after a flag tap returns result code 2101, and the
        // forgot-password screen returns the same code at 514.
        assertEquals(2101, shadowOf(register.get()).getResultCode());

        tap(login, R.id.tvForgotPassword);
        ActivityController<ForgotPasswordActivity> forgot =
                Robolectric.buildActivity(ForgotPasswordActivity.class, shadowOf(login).getNextStartedActivity()).setup();
        tap(forgot.get(), R.id.imgButtonVietNam);
        AppRule.idleFor(10);
        forgot.get().onBackPressed();
        assertEquals(2101, shadowOf(forgot.get()).getResultCode());
    }

    private static void assertJapaneseFlagSelected(Activity screen) {
        assertEquals(R.drawable.ic_japan, flag(screen, R.id.imgButtonJapan));
        assertEquals(R.drawable.ic_vietnam_unchecked, flag(screen, R.id.imgButtonVietNam));
    }

    private static int flag(Activity screen, int id) {
        // The shadow drawable reports which drawable resource the button's image was made from,
        // which shows the flag's checked or unchecked state.
        return shadowOf(((ImageButton) screen.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void registerANewAccountThenLogInWithIt() throws Exception {
        Activity login = AppRule.next(AppRule.launch());
        RegisterActivity register = opened(login, R.id.tvRegister);
        submitRegister(register, "new@example.com", "secret1", "secret1", true);

        expectDialog("Đăng ký thành công");
        // android.R.id.button1 is the positive button of the success dialog; tapping it finishes
        // the register screen and returns to login.
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        AppRule.waitFor(register::isFinishing);
        submitLogin(login, "new@example.com", "secret1");
        assertTrue(mainStartedBy(login) instanceof AcMain);
    }

    @Test
    public void termsLinkOpensTheTermsPage() throws Exception {
        RegisterActivity register = opened(AppRule.next(AppRule.launch()), R.id.tvRegister);
        TextView terms = register.findViewById(R.id.tvTermAndConditionMessage);
        // Reads the URLSpans in the terms message; the test uses the first one.
        URLSpan[] links = ((Spanned) terms.getText()).getSpans(0, terms.length(), URLSpan.class);

        assertTrue(terms.getMovementMethod() instanceof LinkMovementMethod);
        // Clicking the span through LinkMovementMethod's target must start an ACTION_VIEW intent.
        links[0].onClick(terms);
        Intent browser = shadowOf(register).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertTrue(browser.getDataString().startsWith("http://company.example/"));
    }

    @Test
    public void passwordResetSendsAMail() throws Exception {
        ForgotPasswordActivity forgot = opened(AppRule.next(AppRule.launch()), R.id.tvForgotPassword);
        type(forgot, R.id.edtAccount, AppRule.STUDENT);
        tap(forgot, R.id.btForgotPassword);

        expectDialog("Mật khẩu mới đã được gửi tới " + AppRule.STUDENT);
        // The backend's first outbox entry must begin with "mail to " and the account's email.
        assertTrue(app.backend.outbox().get(0).startsWith("mail to " + AppRule.STUDENT));
    }

    @Test
    public void loginRejectsEmptyOrMalformedFieldsAndShowsServerAndConnectionFailures() throws Exception {
        Activity login = AppRule.next(AppRule.launch());
        // Each submit breaks one rule, in the order the screen checks them: empty email, malformed
        // email, empty password, then a password the server rejects.
        submitLogin(login, "", "");
        expectDialog(login.getString(R.string.err_email_empty));
        submitLogin(login, "student", AppRule.PASSWORD);
        expectDialog(login.getString(R.string.err_email_invalid));
        submitLogin(login, AppRule.STUDENT, "");
        expectDialog(login.getString(R.string.err_password_empty));
        submitLogin(login, AppRule.STUDENT, "wrong");
        expectDialog("Sai email hoặc mật khẩu");
        tap(login, R.id.btLoginFb);
        AppRule.idleFor(100);
        // Stopping the backend turns the same valid login into a connection error dialog.
        app.backend.stop();
        submitLogin(login, AppRule.STUDENT, AppRule.PASSWORD);
        expectDialog(login.getString(R.string.connection_error));

        // None of the failed attempts may have started another screen.
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void expiredStoredSessionShowsTheServerMessageAndIsDropped() throws Exception {
        // A stored token that the backend does not know makes the login screen's resume attempt
        // fail with the server's message. The stored access token is then cleared to null.
        ModelTokenData stale = new ModelTokenData();
        stale.setAccessToken("token-the-server-no-longer-knows");
        AppRule.dataManager().saveUserToken(stale);

        Activity login = AppRule.next(AppRule.launch());
        expectDialog("Phiên đăng nhập đã hết hạn");
        assertNull(shadowOf(login).getNextStartedActivity());
        assertNull(AppRule.dataManager().getUserToken().getAccessToken());
    }

    @Test
    public void registerRejectsEachInvalidFieldAndATakenEmail() throws Exception {
        RegisterActivity register = opened(AppRule.next(AppRule.launch()), R.id.tvRegister);
        // Each submit keeps all other fields valid, so the dialog shows the check under test:
        // empty email, malformed email, empty password, mismatched repeat, terms not accepted, and
        // then an email already taken.
        submitRegister(register, "", "a", "a", true);
        expectDialog(register.getString(R.string.err_email_empty));
        submitRegister(register, "new@", "a", "a", true);
        expectDialog(register.getString(R.string.err_email_invalid));
        submitRegister(register, "new@example.com", "", "", true);
        expectDialog(register.getString(R.string.err_password_empty));
        submitRegister(register, "new@example.com", "a", "b", true);
        expectDialog(register.getString(R.string.err_password_not_match));
        submitRegister(register, "new@example.com", "a", "a", false);
        expectDialog(register.getString(R.string.please_agree_with_term));
        submitRegister(register, AppRule.STUDENT, "a", "a", true);
        expectDialog("Email đã được đăng ký");
    }

    @Test
    public void passwordResetRejectsBadEmailsAndStillWorksAfterLeavingTheApp() throws Exception {
        Activity login = AppRule.next(AppRule.launch());
        tap(login, R.id.tvForgotPassword);
        ActivityController<ForgotPasswordActivity> screen =
                Robolectric.buildActivity(ForgotPasswordActivity.class, shadowOf(login).getNextStartedActivity()).setup();
        ForgotPasswordActivity forgot = screen.get();
        // With the field empty, reset is refused before any request is sent.
        tap(forgot, R.id.btForgotPassword);
        expectDialog(forgot.getString(R.string.err_email_empty));
        type(forgot, R.id.edtAccount, "student@");
        tap(forgot, R.id.btForgotPassword);
        expectDialog(forgot.getString(R.string.err_email_invalid));
        type(forgot, R.id.edtAccount, "nobody@example.com");
        tap(forgot, R.id.btForgotPassword);
        expectDialog("Email chưa được đăng ký");

        // A full pause-stop-restart round trip, as when leaving and returning to the app; the same
        // screen object must still send the mail.
        screen.pause().stop().restart().start().resume();
        type(forgot, R.id.edtAccount, AppRule.STUDENT);
        tap(forgot, R.id.btForgotPassword);
        expectDialog("Mật khẩu mới đã được gửi tới " + AppRule.STUDENT);
    }
}
