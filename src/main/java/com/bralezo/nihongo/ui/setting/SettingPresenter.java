/*
 * Persists and applies the app language and the guide-dialog flag through the AppPreferences
 * singleton, and reports back to a SettingView. A language change writes the preference, syncs the
 * two check boxes, resets the default Locale and the application resources' configuration, then
 * asks the view to refresh. getLanguage and getStatusShowDiaLog read stored values back so the
 * screen opens showing what is saved. A view must be attached before saveSetting or getLanguage,
 * since both call getView().
 */
package com.bralezo.nihongo.ui.setting;

import android.content.Context;
import android.content.res.Configuration;
import android.support.v7.widget.AppCompatCheckBox;
import android.text.TextUtils;

import com.bralezo.nihongo.data.DataManager;
import com.bralezo.nihongo.data.pref.AppPreferences;
import com.bralezo.nihongo.di.ApplicationContext;
import com.bralezo.nihongo.ui.base.BasePresenterITM;
import com.bralezo.nihongo.utils.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import java.util.Locale;

import javax.inject.Inject;

public class SettingPresenter extends BasePresenterITM<SettingPresenter.SettingView> {

    /**
     * Resources are updated through the application context, so the new configuration applies to
     * the app's shared resources rather than a single activity's.
     */
    @ApplicationContext
    @Inject
    Context appContext;

    /**
     * appContext is filled by field injection after this constructor returns, so it is still null
     * in here.
     */
    @Inject
    public SettingPresenter(DataManager dataManager, SchedulerProvider mSchedulerProvider,
                            CompositeDisposable compositeDisposable) {
        super(dataManager, mSchedulerProvider, compositeDisposable);
    }

    /**
     * lang names the clicked box and isChecked is its new state. Checking "jp" or unchecking "vi"
     * selects "jp", and the other two cases select "vi". For example, unchecking the "jp" box
     * stores "vi" and checks the other box. The choice is persisted before it is applied.
     */
    public void saveSetting(AppCompatCheckBox cb ,boolean isChecked, String lang, AppCompatCheckBox cbOther) {
        if (lang.equals("jp")) {
            if (isChecked) {
                AppPreferences.getInstance().setLanguageApp("jp");
                cb.setChecked(true);
                cbOther.setChecked(false);
                setLanguageApp("jp");
            } else {
                AppPreferences.getInstance().setLanguageApp("vi");
                cb.setChecked(false);
                cbOther.setChecked(true);
                setLanguageApp("vi");
            }
        } else {
            if (isChecked) {
                AppPreferences.getInstance().setLanguageApp("vi");
                cb.setChecked(true);
                cbOther.setChecked(false);
                setLanguageApp("vi");
            } else {
                AppPreferences.getInstance().setLanguageApp("jp");
                cb.setChecked(false);
                cbOther.setChecked(true);
                setLanguageApp("jp");
            }
        }
        // Reached on every branch, so each language click ends with the view's refresh.
        getView().refreshChangeLang();
    }

    @SuppressWarnings("deprecation")
    private void setLanguageApp(String language) {
        // Null or empty input leaves the locale untouched.
        if (TextUtils.isEmpty(language)) return;

        // The code becomes a bare language with no country; for example "vi" gives Locale("vi").
        Locale myLocale = new Locale(language);
        Locale.setDefault(myLocale);
        Configuration config = new Configuration();
        // Configuration.locale and updateConfiguration are deprecated APIs, hence the suppression
        // on this method.
        config.locale = myLocale;
        appContext.getResources().updateConfiguration(config, appContext.getResources().getDisplayMetrics());
    }

    public void getLanguage() {
        String language = AppPreferences.getInstance().getLanguageApp();

        // Compared ignoring case, so "VI" also selects Vietnamese; any other stored value leaves
        // both boxes as they are.
        if (language.equalsIgnoreCase("vi")) {
            getView().updateSelectedLangVietNam();
        } else if (language.equalsIgnoreCase("jp")) {
            getView().updateSelectedLangJapan();
        }
    }

    public void setShowDialog(boolean checked, AppCompatCheckBox cb) {
        if (checked){
            AppPreferences.getInstance().setShowGuideDialog(true);
        }else {
            AppPreferences.getInstance().setShowGuideDialog(false);
        }
    }

    public void getStatusShowDiaLog(AppCompatCheckBox cb) {
        // The box mirrors the stored flag, true checks it and false clears it.
        if (AppPreferences.getInstance().isShowGuideDialog()){
            cb.setChecked(true);
        }else {
            cb.setChecked(false);
        }
    }


    /**
     * Callbacks the presenter drives; the fragment implements them to restart the main screen and
     * to set the two language boxes.
     */
    public interface SettingView extends BasePresenterITM.View {
        void refreshChangeLang();

        void updateSelectedLangJapan();

        void updateSelectedLangVietNam();
    }
}
