/*
 * Sets up process-wide state when the application starts: it builds the dependency graph, plants
 * the logging tree, initializes the two preference singletons and then applies the interface
 * language. The order matters, because the language step reads AppPreferences, which must be
 * initialized first. The public static flags and chat topic are process-wide mutable values that
 * any class can read or write.
 */
package com.bralezo.nihongo;

import android.app.Application;
import android.content.res.Configuration;
import android.text.TextUtils;

import com.bralezo.nihongo.data.pref.AppPreferences;
import com.bralezo.nihongo.data.pref.UserPreferences;
import com.bralezo.nihongo.di.component.AppComponent;
import com.bralezo.nihongo.di.component.DaggerAppComponent;
import com.bralezo.nihongo.di.module.AppModule;
import com.bralezo.nihongo.di.module.NetModule;
import com.bralezo.nihongo.logger.CrashReportingTree;

import java.util.Locale;

import timber.log.Timber;

public class HongoApp extends Application {

    /**
     * Built in onCreate by initializeInjector, so getAppComponent returns null if it is called
     * before onCreate runs.
     */
    private AppComponent mAppComponent;


    public static boolean isLogin = false;
    public static boolean isShowedGuidelineDialog = false;
    public static String currentChatTopic;

    public static void setIsShowedGuidelineDialog(boolean isShowedGuidelineDialog) {
        HongoApp.isShowedGuidelineDialog = isShowedGuidelineDialog;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        initializeInjector();
        initializeTimber();


        AppPreferences.initialize(getApplicationContext());
        UserPreferences.initialize(getApplicationContext());

        initialLanguageApp();
    }

    private void initializeInjector() {
        mAppComponent = DaggerAppComponent.builder()
                .appModule(new AppModule(this))
                .netModule(new NetModule())
                .build();
    }

    @Override
    public void onTerminate() {
        Timber.i("DEVLOG - KILL APP NIHONGO");
        super.onTerminate();
    }

    private void initializeTimber() {
        Timber.plant(new CrashReportingTree());
    }

    private void initialLanguageApp() {
        String selectedLanguage = AppPreferences.getInstance().getLanguageApp();
        // A stored, non-empty language wins and is applied as is.
        if (!TextUtils.isEmpty(selectedLanguage)) {
            Timber.i("ITM - App - Selected language: %s", selectedLanguage);
            final Locale myLocale = new Locale(selectedLanguage);
            Locale.setDefault(myLocale);
            Configuration config = new Configuration();
            config.locale = myLocale;
            // Pushes a configuration holding only the new locale into the base context's
            // resources, so resource strings resolve in the chosen language.
            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
        } else {
            final Locale myLocale;
            // With nothing stored, the device language decides, for example "en" gives "vi" and
            // "ja" gives "jp".
            String language = Locale.getDefault().getLanguage();
            Timber.i("ITM - App - Default language: %s", language);
            selectedLanguage = "jp";
            // Anything other than Japanese falls back to Vietnamese
            if (!language.equals("ja")) {
                selectedLanguage = "vi";
                // Persisting the choice means later launches take the first branch and skip device
                // detection.
                AppPreferences.getInstance().setLanguageApp("vi");
            } else {
                AppPreferences.getInstance().setLanguageApp("jp");
            }
            Timber.i("ITM - App - New language: %s", language);
            myLocale = new Locale(selectedLanguage);
            Locale.setDefault(myLocale);
            Configuration config = new Configuration();
            config.locale = myLocale;
            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
        }
    }

    public AppComponent getAppComponent() {
        return mAppComponent;
    }
}
