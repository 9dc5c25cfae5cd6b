/*
 * Wraps one private SharedPreferences store behind a process-wide singleton, which must be set up
 * with initialize before getInstance is used. It offers typed getters and setters for primitives,
 * and stores objects and collections as JSON through Gson. The typed setters write with apply,
 * which returns at once and writes to disk in the background. clearPrefs and removeKey use commit,
 * which blocks until the write is done. The object and collection readers turn unreadable JSON
 * into null and log it.
 */
package com.bralezo.nihongo.data.pref;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.bralezo.nihongo.data.pref.model.EnPrefToken;
import com.bralezo.nihongo.data.pref.model.Model;

import java.lang.reflect.Type;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Objects;

/**
 * Support writing/reading primitive types, objects and collection to/from Shared preferences
 */

public class AppPreferences {

    private static final String TAG = "AppPreferences";

    /**
     * Name of the backing preferences file. Changing it points the app at a different, empty
     * store, and values saved under the old name are no longer read.
     */
    public static final String PREF_NAME = "com.itm.nihongo.apppreferences";

    /**
     * Set once by initialize and read by getInstance; it stays null until initialize runs.
     */
    private static AppPreferences uniqueInstance = null;

    private SharedPreferences prefs;

    private AppPreferences(Context appContext) {
        prefs = appContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public static AppPreferences getInstance() {
        // Fails at once with IllegalStateException instead of returning null, so any caller that
        // runs before initialize finds out immediately.
        if (uniqueInstance == null) {
            throw new IllegalStateException("SharedPrefsManager is not initialized," +
                    " call initialize(applicationContext) static method first");
        }

        return uniqueInstance;
    }

    /**
     * You must call this method before using this class, preferably in your Application's onCreate
     */
    public static void initialize(Context applicationContext) {
        // A null context throws NullPointerException with this message before any instance is
        // made.
        Objects.requireNonNull(applicationContext, "Provided application context is null");

        // Double-checked: the outer test skips locking once the instance is set, and the inner
        // test, under the class lock, stops two threads from both constructing one. Later calls
        // with another context are ignored, so the first context wins.
        if (uniqueInstance == null) {
            synchronized (AppPreferences.class) {
                if (uniqueInstance == null) {
                    uniqueInstance = new AppPreferences(applicationContext);
                }
            }
        }
    }

    private SharedPreferences getPrefs() {
        return prefs;
    }

    public void clearPrefs() {
        // commit writes synchronously, so every key is gone from disk when this method returns.
        SharedPreferences.Editor editor = getPrefs().edit();
        editor.clear();
        editor.commit();
    }

    public void removeKey(String key) {
        getPrefs().edit().remove(key).commit();
    }

    public boolean containsKey(final String key) {
        return getPrefs().contains(key);
    }


    public String getString(final String key, final String defaultValue) {
        return getPrefs().getString(key, defaultValue);
    }

    public String getString(final String key) {
        // Returns null, not an empty string, when the key is missing.
        return getString(key, null);
    }

    public void setString(final String key, final String value) {
        SharedPreferences.Editor editor = getPrefs().edit();
        editor.putString(key, value);
        // apply queues the write and returns at once. A later get in this process already sees the
        // new value.
        editor.apply();
    }

    /**
     * @param defaultValue the default value if the preference prop doesn't exit
     */
    public int getInt(final String key, final int defaultValue) {
        // If the key holds a value of another type, SharedPreferences throws ClassCastException
        // instead of returning the default.
        return getPrefs().getInt(key, defaultValue);
    }

    /**
     * @return <b>0</b> as a default if the pref is not found
     */
    public int getInt(final String key) {
        return getInt(key, 0);
    }

    public void setInt(final String key, final int value) {
        SharedPreferences.Editor editor = getPrefs().edit();
        editor.putInt(key, value);
        editor.apply();
    }

    /**
     * @param defaultValue the default value if the preference prop doesn't exit
     */
    public long getLong(final String key, final long defaultValue) {
        return getPrefs().getLong(key, defaultValue);
    }

    /**
     * @return <b>0L</b> as a default if the pref is not found
     */
    public long getLong(final String key) {
        return getLong(key, 0L);
    }

    public void setLong(final String key, final long value) {
        SharedPreferences.Editor editor = getPrefs().edit();
        editor.putLong(key, value);
        editor.apply();
    }

    /**
     * @param defaultValue the default value if the preference prop doesn't exit
     */
    public boolean getBoolean(final String key, final boolean defaultValue) {
        return getPrefs().getBoolean(key, defaultValue);
    }

    /**
     * @return <b>false</b> as a default if the pref is not found
     */
    public boolean getBoolean(final String key) {
        return getBoolean(key, false);
    }

    public void setBoolean(final String key, final boolean value) {
        SharedPreferences.Editor editor = getPrefs().edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    public float getFloat(final String key) {
        return getFloat(key, 0.0f);
    }

    public float getFloat(final String key, final float defaultValue) {
        return getPrefs().getFloat(key, defaultValue);
    }

    public void setFloat(final String key, final Float value) {
        SharedPreferences.Editor editor = getPrefs().edit();
        // value is unboxed here, so passing null throws NullPointerException.
        editor.putFloat(key, value);
        editor.apply();
    }
    ///////////////////////////////////////////////////////////////////////
    /////    OBJECT METHOD
    ///////////////////////////////////////////////////////////////////////

    public <M extends Model> void setObject(final String key, final M object) {
        // Gson turns the object's fields into a JSON string that is stored under key. Fields Gson
        // skips, such as transient ones, are not kept.
        String value = createJSONStringFromObject(object);
        SharedPreferences.Editor editor = getPrefs().edit();
        editor.putString(key, value);
        editor.apply();
    }

    public <M extends Model> M getObject(final String key, final Class<M> clazz) {
        // A missing key and an unreadable string both give null, so callers cannot tell the two
        // apart. Only ClassCastException and JsonSyntaxException are caught; other Gson failures
        // still propagate.
        String value = getPrefs().getString(key, null);
        if (value != null) {
            try {
                return new Gson().fromJson(value, clazz);
            } catch (ClassCastException | JsonSyntaxException exception) {
                Log.d(TAG, "Cannot convert string obtained from prefs into collection of type "
                        + clazz.getName() + "\n" + exception.getMessage());
                return null;
            }
        }
        return null;
    }

    ///////////////////////////////////////////////////////////////////////
    /////    COLLECTION METHOD
    ///////////////////////////////////////////////////////////////////////

    /**
     * Store any <b>COLLECTION</b> (Map, List, etc) into shared prefs
     */
    public <C> void setCollection(final String key, final C collection) {
        SharedPreferences.Editor editor = getPrefs().edit();
        // Only the collection's contents are written as JSON, not its element types, which is why
        // reading it back needs the full Type.
        editor.putString(key, createJSONStringFromObject(collection));
        editor.apply();
    }

    /**
     * Get collection from prefs
     *
     * @param type this needs to be the same as what was used to store the collection
     */
    public <C> C getCollection(final String key, final Type type) {
        String value = getPrefs().getString(key, null);
        if (value != null) {
            try {
                // With a Type such as new TypeToken<List<EnPrefToken>>(){}.getType(), Gson
                // rebuilds typed elements. Passing only List.class would give Gson's default
                // element types instead.
                return new Gson().fromJson(value, type);
            } catch (ClassCastException | JsonSyntaxException exception) {
                Log.d(TAG, "Cannot convert string obtained from prefs into collection of type "
                        + type.toString() + "\n" + exception.getMessage());
                return null;
            }
        }
        return null;
    }

    /**
     * Register a shared prefs change listener
     */
    public void registerPrefsListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        getPrefs().registerOnSharedPreferenceChangeListener(listener);
    }

    /**
     * Unregister a shared prefs change listener
     */
    public void unregisterPrefsListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        getPrefs().unregisterOnSharedPreferenceChangeListener(listener);
    }
    ///////////////////////////////////////////////////////////////////////
    /////    UTIL METHOD
    ///////////////////////////////////////////////////////////////////////

    public SharedPreferences.Editor getEditor() {
        // Returns a fresh Editor; its changes are not saved until the caller calls apply or commit
        // on it.
        return getPrefs().edit();
    }

    /**
     * Try to create a json string from a custom pojo, or a collection, etc ..
     *
     * @return A json string
     */
    private static String createJSONStringFromObject(Object object) {
        // A null object becomes the JSON text "null", which getObject later reads back as null.
        return new Gson().toJson(object);
    }


    ///////////////////////////////////////////////////////////////////////
    /////    YOUR CUSTOM METHOD
    ///////////////////////////////////////////////////////////////////////
    private static final String APP_PRF_LANGUAGE = "APP_PRF_LANGUAGE";

    public void setLanguageApp(String lang){
        setString(APP_PRF_LANGUAGE, lang);
    }

    public String getLanguageApp(){
        return getString(APP_PRF_LANGUAGE);
    }

    private static final String APP_PRF_IS_SHOW_GUIDE_DIALOG = "APP_PRF_IS_SHOW_GUIDE_DIALOG";
    public void setShowGuideDialog(boolean isShow){
        setBoolean(APP_PRF_IS_SHOW_GUIDE_DIALOG, isShow);
    }

    public boolean isShowGuideDialog(){
        // Defaults to true, so the guide reports as to be shown until setShowGuideDialog(false)
        // has been stored.
        return getBoolean(APP_PRF_IS_SHOW_GUIDE_DIALOG, true);
    }

    private static final String APP_PRF_IS_PLAYING_GAME = "APP_PRF_IS_PLAYING_GAME";
    public boolean isPlayingGame(boolean defaultValue) {
        return getBoolean(APP_PRF_IS_PLAYING_GAME, defaultValue);
    }
    public void setIsPlayingGame(boolean isPlaying) {
        setBoolean(APP_PRF_IS_PLAYING_GAME, isPlaying);
    }

    private static final String APP_PRF_FCM_TOKEN = "APP_PRF_FCM_TOKEN";
    public void saveFcmToken(String token) {
        setString(APP_PRF_FCM_TOKEN, token);
    }
    public String getFcmToken() {
        // Returns an empty string, not null, when no token has been saved.
        return getString(APP_PRF_FCM_TOKEN, "");
    }

    ///////////////////////////////////////////////////////////////////////
    /////    PREF PERSONAL
    ///////////////////////////////////////////////////////////////////////
    private static final String APP_PREF_LOGIN_USERNAME = "APP_PREF_LOGIN_USERNAME";
    public void saveLoginUsername(String username) {
        setString(APP_PREF_LOGIN_USERNAME, username);
    }

    public String getLoginUsername() {
        return getString(APP_PREF_LOGIN_USERNAME, "");
    }

    private static final String APP_PREF_LOGIN_PASSWORD = "APP_PREF_LOGIN_PASSWORD";
    /**
     * Keeps only the password's SHA-256 digest, in hex, so the password itself is never written.
     */
    public void saveLoginPassword(String password) {
        try {
            // The digest is 32 bytes. BigInteger with signum 1 reads them as a non-negative
            // number, and %064x pads with leading zeros so the text is always 64 hex digits; a
            // digest starting with byte 0x0a keeps its leading 0. A null password passes null to
            // putString, which removes the key, so getLoginPassword then returns an empty string.
            setString(APP_PREF_LOGIN_PASSWORD, password == null ? null : String.format("%064x",
                    new BigInteger(1, MessageDigest.getInstance("SHA-256").digest(password.getBytes(StandardCharsets.UTF_8)))));
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide SHA-256, so this only wraps a checked exception
            // that is not expected in practice.
            throw new IllegalStateException(e);
        }
    }

    /**
     * The digest that saveLoginPassword stored, not the password.
     */
    public String getLoginPassword() {
        return getString(APP_PREF_LOGIN_PASSWORD, "");
    }

    private static final String APP_PREF_PREVIOUS_ACCOUNT = "APP_PREF_PREVIOUS_ACCOUNT";
    /**
     * Package-private and reached from AppPreferencesHelper in the same package; returns an empty
     * string when unset.
     */
    String getPreviousAccountLogin() {
        return getString(APP_PREF_PREVIOUS_ACCOUNT, "");
    }

    void setPreviousAccountLogin(String account) {
        setString(APP_PREF_PREVIOUS_ACCOUNT, account);
    }
    ///////////////////////////////////////////////////////////////////////
    /////    PREF TOKEN
    ///////////////////////////////////////////////////////////////////////
    private static final String USER_PRF_TOKEN = "USER_PRF_TOKEN";

    void saveUserToken(EnPrefToken EnPrefToken) {
        setObject(USER_PRF_TOKEN, EnPrefToken);
    }

    EnPrefToken getUserToken() {
        // Returns null when no token was ever saved or when its JSON cannot be read.
        return getObject(USER_PRF_TOKEN, EnPrefToken.class);
    }

    void clearUserToken() {
        // Stores an empty EnPrefToken instead of removing the key. getUserToken afterwards returns
        // a non-null object with unset fields, not null.
        saveUserToken(new EnPrefToken());
    }

}
