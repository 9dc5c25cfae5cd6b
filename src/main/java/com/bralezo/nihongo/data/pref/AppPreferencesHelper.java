/*
 * Implements PreferencesHelper as a stateless facade that forwards each call to one of two
 * singletons. AppPreferences handles the token, lesson stopped times, language, FCM token, game
 * flag and login details. UserPreferences handles menu data, the cached profile and music, the
 * unread count, the profile completion state and clearing. Both singletons are fetched on every
 * call, so AppPreferences.initialize must have run before any AppPreferences-backed method is
 * used, or getInstance throws IllegalStateException.
 */
package com.bralezo.nihongo.data.pref;

import com.bralezo.nihongo.data.api.model.EnMusics;
import com.bralezo.nihongo.data.model.ModelTokenData;
import com.bralezo.nihongo.data.pref.mapper.PrefTokenMapper;
import com.bralezo.nihongo.data.pref.model.EnPrefToken;
import com.bralezo.nihongo.object.ObjMenuData;
import com.bralezo.nihongo.object.ObjMyProfile;

import javax.inject.Inject;

public class AppPreferencesHelper implements PreferencesHelper {

    @Inject
    public AppPreferencesHelper() {
    }

    /**
     * Prefix for per-lesson keys; the lesson id is appended, so id "12" gives the key
     * "LESSON_STOPPED12".
     */
    private String LESSON_STOPPED = "LESSON_STOPPED";
    ///////////////////////////////////////////////////////////////////////////
    // TOKEN
    ///////////////////////////////////////////////////////////////////////////


    @Override
    public void saveUserToken(EnPrefToken EnPrefToken) {
        AppPreferences.getInstance().saveUserToken(EnPrefToken);
    }

    @Override
    public void saveStoppedTime(String lessondId, int time) {
        // A null id becomes the text "null" in the key, so every null id shares one slot.
        AppPreferences.getInstance().setInt(LESSON_STOPPED + lessondId, time);
    }

    @Override
    public int getStoppedTime(String lessondId) {
        // Returns 0 for a lesson with no saved time.
        return AppPreferences.getInstance().getInt(LESSON_STOPPED + lessondId);
    }

    @Override
    public ModelTokenData getUserToken() {
        EnPrefToken enPrefToken = AppPreferences.getInstance().getUserToken();
        // Null when no token was stored or the stored JSON could not be read. After
        // clearUserToken, the stored empty token is not null and still goes through the mapper.
        if (enPrefToken == null)
            return null;
        return new PrefTokenMapper().mapToEntity(enPrefToken);
    }

    @Override
    public void clearUserToken() {
        // Writes an empty token rather than removing it; see getUserToken for the effect.
        AppPreferences.getInstance().clearUserToken();
    }

    @Override
    public void saveMenuData(ObjMenuData menuData) {
        UserPreferences.getInstance().saveMenuData(menuData);
    }

    @Override
    public ObjMenuData getMenuData() {
        return UserPreferences.getInstance().getMenuData();
    }

    @Override
    public void saveCacheProfile(ObjMyProfile enMyProfile) {
        UserPreferences.getInstance().saveCacheProfile(enMyProfile);
    }

    @Override
    public ObjMyProfile getCacheProfile() {
        return UserPreferences.getInstance().getCacheProfile();
    }

    @Override
    public void saveCacheMusic(EnMusics enMusics) {
        UserPreferences.getInstance().saveCacheMusic(enMusics);
    }

    @Override
    public EnMusics getCacheEnMusic() {
        return UserPreferences.getInstance().getCacheMusic();
    }

    @Override
    public void clearAllUserPrefData() {
        // This call touches only UserPreferences. It makes no AppPreferences call, so the token,
        // language and login values kept there are left in place.
        UserPreferences.getInstance().clearPrefs();
    }

    @Override
    public String getAppLanguage() {
        return AppPreferences.getInstance().getLanguageApp();
    }

    @Override
    public void saveAppLanguage(String lang) {
        AppPreferences.getInstance().setLanguageApp(lang);
    }

    @Override
    public String getFcmToken() {
        return AppPreferences.getInstance().getFcmToken();
    }
    @Override
    public boolean isPlayingGame(boolean defaultValue) {
        return AppPreferences.getInstance().isPlayingGame(defaultValue);
    }
    @Override
    public void setPlayingGame(boolean isPlaying){
        AppPreferences.getInstance().setIsPlayingGame(isPlaying);
    }

    @Override
    public void saveNumUnreadNotify(int numOfUnread) {
        UserPreferences.getInstance().saveNumUnreadNotify(numOfUnread);
    }
    @Override
    public void saveCompletedProfileState(boolean isCompeleted) {
        UserPreferences.getInstance().saveCompletedProfileState(isCompeleted);
    }

    @Override
    public boolean getCompletedProfileState() {
        return UserPreferences.getInstance().getCompletedProfileState();
    }

    @Override
    public void saveLoginUsername(String username) {
        AppPreferences.getInstance().saveLoginUsername(username);
    }

    @Override
    public String getLoginUsername() {
        return AppPreferences.getInstance().getLoginUsername();
    }

    @Override
    public void saveLoginPassword(String password) {
        // AppPreferences keeps only a SHA-256 hex digest, so getLoginPassword returns that digest,
        // not the text passed here.
        AppPreferences.getInstance().saveLoginPassword(password);
    }

    @Override
    public String getLoginPassword() {
        return AppPreferences.getInstance().getLoginPassword();
    }

    @Override
    public String getPreviousAccountLogin() {
        return AppPreferences.getInstance().getPreviousAccountLogin();
    }

    @Override
    public void setPreviousAccountLogin(String account) {
        AppPreferences.getInstance().setPreviousAccountLogin(account);
    }
}
