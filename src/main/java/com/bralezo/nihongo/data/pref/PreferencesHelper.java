/*
 * Contract for reading and writing the app's stored settings and cached user data. This covers the
 * auth token, per-lesson stopped times, menu data, the cached profile and music, notification and
 * profile flags, language, FCM token, game state and login details. Callers depend on this
 * interface, and AppPreferencesHelper supplies the stored values.
 */
package com.bralezo.nihongo.data.pref;

import com.bralezo.nihongo.data.api.model.EnMusics;
import com.bralezo.nihongo.data.model.ModelTokenData;
import com.bralezo.nihongo.data.pref.model.EnPrefToken;
import com.bralezo.nihongo.object.ObjMenuData;
import com.bralezo.nihongo.object.ObjMyProfile;

public interface PreferencesHelper {
    ///////////////////////////////////////////////////////////////////////////
    // TOKEN
    ///////////////////////////////////////////////////////////////////////////
    void saveUserToken(EnPrefToken EnPrefToken);

    void saveStoppedTime(String lessonId, int time);

    /**
     * AppPreferencesHelper returns 0 when nothing was saved for the lesson.
     */
    int getStoppedTime(String lessonId);

    /**
     * Returns the token as ModelTokenData even though it is saved as EnPrefToken; the
     * implementation converts it.
     */
    ModelTokenData getUserToken();

    void clearUserToken();

    ///////////////////////////////////////////////////////////////////////////
    // MENU DATA
    ///////////////////////////////////////////////////////////////////////////
    void saveMenuData(ObjMenuData menuData);

    ObjMenuData getMenuData();

    ///////////////////////////////////////////////////////////////////////////
    // PROFILE PREF
    ///////////////////////////////////////////////////////////////////////////
    void saveCacheProfile(ObjMyProfile enMyProfile);

    ObjMyProfile getCacheProfile();

    void saveCacheMusic(EnMusics enMusics);

    EnMusics getCacheEnMusic();

    void saveNumUnreadNotify(int num);

    void saveCompletedProfileState(boolean isCompeleted);

    boolean getCompletedProfileState();
    ///////////////////////////////////////////////////////////////////////////
    // OTHER
    ///////////////////////////////////////////////////////////////////////////
    void clearAllUserPrefData();

    String getAppLanguage();

    void saveAppLanguage(String lang);

    String getFcmToken();

    /**
     * defaultValue is returned when no game state has been stored.
     */
    boolean isPlayingGame(boolean defaultValue);

    void setPlayingGame(boolean isPlaying);

    void saveLoginUsername(String username);

    String getLoginUsername();

    void saveLoginPassword(String password);

    /**
     * In AppPreferencesHelper this is the stored SHA-256 hex digest, or an empty string when none
     * is stored.
     */
    String getLoginPassword();

    String getPreviousAccountLogin();

    void setPreviousAccountLogin(String account);

}
