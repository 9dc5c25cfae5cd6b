package com.bralezo.nihongo;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.bralezo.nihongo.data.DataManager;
import com.bralezo.nihongo.data.pref.AppPreferences;
import com.bralezo.nihongo.data.pref.UserPreferences;
import com.bralezo.nihongo.ui.main.AcMain;
import com.bralezo.nihongo.ui.main.ExpandableMenuModel;
import com.bralezo.nihongo.ui.splashscreen.SplashActivity;

import androidx.test.platform.app.InstrumentationRegistry;

import org.greenrobot.eventbus.EventBus;
import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

/**
 * Each test as a fresh start of the app's process: the backend replacement on a free port with the app's
 * base URL pointed at it, the process-wide state of a new process, and HongoApp started again.
 */
public class AppRule extends ExternalResource {

    public static final String STUDENT = "student@example.com";
    public static final String PASSWORD = "123456";

    public BackendServer backend;
    private TimeZone zone;

    /** App and backend run in a zone where it is now about 06:00, hours away from a change of day. */
    @Override
    protected void before() throws Exception {
        zone = TimeZone.getDefault();
        int offset = Math.floorMod(6 - Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY), 24);
        TimeZone.setDefault(TimeZone.getTimeZone(String.format(Locale.US, "GMT%+03d:00", offset > 14 ? offset - 24 : offset)));
        backend = BackendServer.start(0);
        System.setProperty("nihongo.api.url", "http://localhost:" + backend.getPort() + "/");
        setStatic(AppPreferences.class, "uniqueInstance", null);
        setStatic(UserPreferences.class, "uniqueInstance", null);
        setStatic(EventBus.class, "defaultInstance", null);
        setStatic(butterknife.internal.DebouncingOnClickListener.class, "enabled", true);
        HongoApp.isLogin = false;
        HongoApp.isShowedGuidelineDialog = false;
        HongoApp.currentChatTopic = null;
        com.facebook.AccessToken.setCurrentAccessToken(null);
        Locale.setDefault(Locale.US);
        app().onCreate();
    }

    @Override
    protected void after() {
        backend.stop();
        TimeZone.setDefault(zone);
    }

    public static HongoApp app() {
        return (HongoApp) RuntimeEnvironment.getApplication();
    }

    /** The app's own DataManager, as Dagger hands it to the screens. */
    public static DataManager dataManager() throws Exception {
        SplashActivity holder = new SplashActivity();
        app().getAppComponent().inject(holder);
        Field field = SplashActivity.class.getDeclaredField("dataManager");
        field.setAccessible(true);
        return (DataManager) field.get(holder);
    }

    /** Starts the launcher activity that the manifest names and lets its splash delay pass. */
    public static Activity launch() throws Exception {
        Intent intent = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        Activity splash = start(intent);
        idleFor(1000);
        return splash;
    }

    /** Starts the activity that {@code from} started last, as the system would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started by " + from.getClass().getSimpleName(), intent);
        return (T) start(intent);
    }

    private static Activity start(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Destroys an activity that has finished, as the system does. */
    public static void destroy(Activity activity) {
        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(activity);
    }

    /** From the start, through the login screen, to the main screen, as the given account. */
    public static AcMain signIn(String email, String password) throws Exception {
        Activity login = next(launch());
        ((TextView) login.findViewById(R.id.edtAccount)).setText(email);
        ((TextView) login.findViewById(R.id.edtPassword)).setText(password);
        login.findViewById(R.id.btLogin).performClick();
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        return next(login);
    }

    public static AcMain signIn() throws Exception {
        return signIn(STUDENT, PASSWORD);
    }

    /** Taps the drawer item of the given menu type (a group or one of its children), as a user does. */
    public static void openMenu(AcMain main, String type) {
        ExpandableListView list = main.findViewById(R.id.expandable_list_view);
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        for (int group = 0; group < adapter.getGroupCount(); group++) {
            if (type.equals(((ExpandableMenuModel) adapter.getGroup(group)).getType())) {
                click(list, ExpandableListView.getPackedPositionForGroup(group));
                return;
            }
            for (int child = 0; child < adapter.getChildrenCount(group); child++) {
                if (type.equals(((ExpandableMenuModel) adapter.getChild(group, child)).getType())) {
                    list.expandGroup(group);
                    click(list, ExpandableListView.getPackedPositionForChild(group, child));
                    return;
                }
            }
        }
        throw new AssertionError("no menu item of type " + type);
    }

    /** The title that the drawer shows for a menu type. */
    public static String menuTitle(AcMain main, String type) {
        ExpandableListAdapter adapter = ((ExpandableListView) main.findViewById(R.id.expandable_list_view)).getExpandableListAdapter();
        for (int group = 0; group < adapter.getGroupCount(); group++) {
            ExpandableMenuModel item = (ExpandableMenuModel) adapter.getGroup(group);
            if (type.equals(item.getType())) {
                return item.getTitle();
            }
        }
        return null;
    }

    private static void click(ExpandableListView list, long packed) {
        int position = list.getFlatListPosition(packed);
        list.performItemClick(list.getAdapter().getView(position, null, list), position, list.getAdapter().getItemId(position));
        idleFor(300);
    }

    /** Runs the main looper until the condition holds; io threads post their results there. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("condition not met within 10 s");
            }
            Thread.sleep(10);
        }
    }

    public static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The message of the dialog shown last, or null. */
    public static String dialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) {
            return null;
        }
        TextView message = dialog.findViewById(android.R.id.message);
        return message == null ? null : message.getText().toString();
    }

    /** The texts that a user sees on the activity's window. */
    public static List<String> visibleTexts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            CharSequence shown = text.getText().length() > 0 ? text.getText() : text.getHint();
            if (shown != null && shown.length() > 0) {
                texts.add(shown.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    private static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }
}
