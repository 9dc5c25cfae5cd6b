/*
 * Wraps one private SharedPreferences file behind a process-wide singleton that all typed getters
 * and setters share. initialize must run once with a Context before getInstance, which otherwise
 * throws IllegalStateException. Primitive values go straight into the file. Objects and
 * collections are turned into JSON with Gson on write and parsed back on read, and a read gives
 * null when the key is missing or the text cannot be parsed. Each setter uses its own editor and
 * apply, so every call is a separate asynchronous write. The last group of methods binds fixed key
 * strings to cached objects, a counter and a flag.
 */
package com.bralezo.nihongo.data.pref;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.bralezo.nihongo.data.api.model.EnMusics;
import com.bralezo.nihongo.data.pref.model.Model;
import com.bralezo.nihongo.object.ObjMenuData;
import com.bralezo.nihongo.object.ObjMyProfile;

import java.lang.reflect.Type;
import java.util.Objects;

import timber.log.Timber;

/**
 * A singleton helper class to manage the named user {@link SharedPreferences} file.
 * <p>
 * It provides methods to save, get and remove stored entries. It also acts as a container to share
 * the named preferences file.
 */
public class UserPreferences {

    /**
     * Name of the backing file. Changing it points every accessor at a different file, so entries
     * already stored under the old name are no longer read.
     */
    public static final String PREF_NAME = "com.itm.nihongo.userPreferences";

    private static final String TAG = UserPreferences.class.getSimpleName();

    /**
     * Set once in the constructor and used by every accessor; no other code replaces it.
     */
    private SharedPreferences prefs;

    /**
     * Stays null until initialize runs, which is how getInstance detects that setup was skipped.
     */
    private static UserPreferences uniqueInstance;

    private UserPreferences(Context context) {
        // MODE_PRIVATE limits access to the file to this app.
        this.prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Use this method to get singleton instance of the class.
     */
    public static UserPreferences getInstance() {
        // Fails fast instead of creating the instance lazily, because no Context is available
        // here.
        if (uniqueInstance == null) {
            throw new IllegalStateException("SharedPrefsManager is not initialized,"
                    + " call initialize(applicationContext) static method first");
        }
        return uniqueInstance;
    }

    /**
     * Initialize singleton. This method must be called before any calls to getInstance()
     *
     * @param context application context
     */
    public static void initialize(Context context) {
        Objects.requireNonNull(context, "Provided application context is null");
        // Double-checked creation: the outer test skips the lock once the instance exists, and the
        // inner test stops a thread that waited on the lock from building a second instance. A
        // later call with a different Context is ignored.
        if (uniqueInstance == null) {
            synchronized (AppPreferences.class) {
                if (uniqueInstance == null) {
                    uniqueInstance = new UserPreferences(context);
                }
            }
        }
    }

    private SharedPreferences getPrefs() {
        return prefs;
    }

    public void clearPrefs() {
        SharedPreferences.Editor editor = getPrefs().edit();
        // clear removes every key in this file, including the cached profile, menu data and
        // counters below; apply then writes in the background.
        editor.clear();
        editor.apply();
    }

    public void removeKey(String key) {
        getPrefs().edit().remove(key).apply();
    }

    public boolean containsKey(String key) {
        return getPrefs().contains(key);
    }

    /**
     * Returns value when the key is absent. With all the typed getters here, reading a key that
     * was stored as another type throws ClassCastException from SharedPreferences.
     */
    public String getString(String key, String value) {
        return getPrefs().getString(key, value);
    }

    /**
     * A missing key gives null.
     */
    public String getString(String key) {
        return getString(key, null);
    }

    public void setString(String key, String value) {
        SharedPreferences.Editor editor = getPrefs().edit();
        editor.putString(key, value);
        editor.apply();
    }

    public int getInt(String key, int value) {
        return getPrefs().getInt(key, value);
    }

    /**
     * A missing key gives 0, so a stored 0 and an absent key look the same; containsKey tells them
     * apart.
     */
    public int getInt(String key) {
        return getInt(key, 0);
    }

    public void setInt(String key, int value) {
        SharedPreferences.Editor editor = getPrefs().edit();
        editor.putInt(key, value);
        editor.apply();
    }

    public long getLong(String key, long value) {
        return getPrefs().getLong(key, value);
    }

    public long getLong(String key) {
        return getLong(key, 0);
    }

    public void setLong(String key, long value) {
        SharedPreferences.Editor editor = getPrefs().edit();
        editor.putLong(key, value);
        editor.apply();
    }

    public boolean getBoolean(String key, boolean value) {
        return getPrefs().getBoolean(key, value);
    }

    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public void setBoolean(String key, boolean value) {
        SharedPreferences.Editor editor = getPrefs().edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    public float getFloat(String key) {
        return getFloat(key, 0f);
    }

    public float getFloat(String key, float value) {
        return getPrefs().getFloat(key, value);
    }

    /**
     * The boxed value is unboxed for putFloat, so passing null throws NullPointerException.
     */
    public void setFloat(String key, Float value) {
        SharedPreferences.Editor editor = getPrefs().edit();
        editor.putFloat(key, value);
        editor.apply();
    }

    /**
     * Stores the object as a Gson JSON string under key. The string carries no type, so reading it
     * back needs getObject with the same class.
     */
    public <M extends Model> void setObject(String key, M obj) {
        String objString = createJSONStringFromObject(obj);
        SharedPreferences.Editor editor = getPrefs().edit();
        editor.putString(key, objString);
        editor.apply();
    }

    /**
     * Returns null in three cases: the key is absent, the JSON is malformed, or Gson raises
     * ClassCastException while building cls. Failures are only logged at debug level.
     */
    public <M extends Model> M getObject(String key, Class<M> cls) {
        String objString = getPrefs().getString(key, null);

        if (objString != null) {
            try {
                return new Gson().fromJson(objString, cls);
            } catch (ClassCastException | JsonSyntaxException e) {
                Log.d(TAG, "Cannot convert string obtained from prefs into "
                        + "collection of type " + cls.getName() + "\n" + e.getMessage());
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * Accepts any object, not only Model. The JSON keeps no element types, so the full type must
     * be given again on read.
     */
    public <C> void setCollection(String key, C collection) {
        SharedPreferences.Editor editor = getPrefs().edit();
        editor.putString(key, createJSONStringFromObject(collection));
        editor.apply();
    }

    /**
     * type must describe the full generic shape, for example a List of a given element class; the
     * result is cast to C without a check, so a wrong C only fails where the caller uses it.
     */
    public <C> C getCollection(String key, Type type) {
        String collString = getPrefs().getString(key, null);
        C collection = null;

        if (collString != null) {
            try {
                collection = new Gson().fromJson(collString, type);
            } catch (ClassCastException | JsonSyntaxException e) {
                Timber.d("Cannot convert string obtained from prefs into "
                        + "collection of type " + type.toString() + "\n" + e.getMessage());

                return null;
            }
        }

        return collection;
    }

    /**
     * SharedPreferences holds listeners only weakly, so the caller must keep its own reference or
     * callbacks can stop after garbage collection.
     */
    public void registerPrefsListener(
            SharedPreferences.OnSharedPreferenceChangeListener listener) {
        getPrefs().registerOnSharedPreferenceChangeListener(listener);
    }

    public void unregisterPrefsListener(
            SharedPreferences.OnSharedPreferenceChangeListener listener) {
        getPrefs().unregisterOnSharedPreferenceChangeListener(listener);
    }

    /**
     * Returns a fresh editor; nothing is saved until the caller calls apply or commit on it.
     */
    public SharedPreferences.Editor getEditor() {
        return getPrefs().edit();
    }

    private static String createJSONStringFromObject(Object obj) {
        return new Gson().toJson(obj);
    }

    /**
     * Package-private. The fixed key strings from here on must stay unchanged so that data saved
     * earlier is still found.
     */
    void saveMenuData(ObjMenuData data) {
        setObject("USER_PRF_MENU_DATA", data);
    }

    ObjMenuData getMenuData() {
        return getObject("USER_PRF_MENU_DATA", ObjMenuData.class);
    }

    public void saveCacheProfile(ObjMyProfile data) {
        setObject("USER_PRF_MY_PROFILE", data);
    }

    public ObjMyProfile getCacheProfile() {
        return getObject("USER_PRF_MY_PROFILE", ObjMyProfile.class);
    }

    public void saveCacheMusic(EnMusics data) {
        setObject("USER_PRF_MUSIC", data);
    }

    public EnMusics getCacheMusic() {
        return getObject("USER_PRF_MUSIC", EnMusics.class);
    }

    public void saveNumUnreadNotify(int numberNotify) {
        setInt("TOTAL_UNREAD_NOTIFY", numberNotify);
    }

    /**
     * Reads 0 when no count was ever saved.
     */
    public int getNumUnreadNotify() {
        return getInt("TOTAL_UNREAD_NOTIFY", 0);
    }

    public void saveCompletedProfileState(boolean state) {
        setBoolean("USER_PRF_COMPLETED_MY_PROFILE_STATE", state);
    }

    /**
     * An absent flag reads as false, meaning the profile is not marked completed.
     */
    public boolean getCompletedProfileState() {
        return getBoolean("USER_PRF_COMPLETED_MY_PROFILE_STATE", false);
    }
}
