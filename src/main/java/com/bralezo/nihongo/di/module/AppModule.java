/*
 * Dagger module that supplies the app-wide objects. It returns the Application it was built with
 * as the @ApplicationContext Context. It makes a new CompositeDisposable and AppSchedulerProvider
 * on each request. It binds DataManager, ApiHelper, DbHelper and PreferencesHelper to their App*
 * implementations under @Singleton. Those implementations arrive as method parameters, so Dagger
 * must be able to build each App* class itself; the module only picks which type satisfies each
 * interface.
 */
package com.bralezo.nihongo.di.module;

import android.app.Application;
import android.content.Context;

import com.bralezo.nihongo.data.AppDataManager;
import com.bralezo.nihongo.data.DataManager;
import com.bralezo.nihongo.data.api.ApiHelper;
import com.bralezo.nihongo.data.api.AppApiHelper;
import com.bralezo.nihongo.data.local.AppDbHelper;
import com.bralezo.nihongo.data.local.DbHelper;
import com.bralezo.nihongo.data.pref.AppPreferencesHelper;
import com.bralezo.nihongo.data.pref.PreferencesHelper;
import com.bralezo.nihongo.di.ApplicationContext;
import com.bralezo.nihongo.utils.rx.AppSchedulerProvider;
import com.bralezo.nihongo.utils.rx.SchedulerProvider;

import dagger.Module;
import dagger.Provides;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Singleton;

@Module
public class AppModule {
    /**
     * Held for as long as the module lives and handed out as the application-scoped Context, so it
     * outlives any single screen.
     */
    private final Application mApplication;

    public AppModule(Application application) {
        mApplication = application;
    }

    @Provides
    @ApplicationContext
    Context provideApplicationContext() {
        return mApplication;
    }

    /**
     * Unscoped, so each injection point gets its own container and can clear it without touching
     * the others.
     */
    @Provides
    CompositeDisposable provideCompositeDisposable() {
        return new CompositeDisposable();
    }

    @Provides
    SchedulerProvider provideSchedulerProvider() {
        return new AppSchedulerProvider();
    }

    @Provides
    @Singleton
    DataManager provideDataManager(AppDataManager appDataManager) {
        return appDataManager;
    }

    @Provides
    @Singleton
    ApiHelper providerApiHelper(AppApiHelper appApiHelper) {
        return appApiHelper;
    }

    @Provides
    @Singleton
    DbHelper providerDbHelper(AppDbHelper appDbHelper) {
        return appDbHelper;
    }

    @Provides
    @Singleton
    PreferencesHelper providerPreferencesHelper(AppPreferencesHelper appPreferencesHelper) {
        return appPreferencesHelper;
    }
}
