package com.bralezo.nihongo.data.pref.model;

/**
 * Marker interface to confirm that it is safe to pass {@link Object} to shared prefs helper
 * methods.
 */
public interface Model {
}
