/*
 * Gives native code a string key-value store kept in a private SharedPreferences file named by
 * SHARED_PREFERENCES_NAME. Native code creates the object and then calls getValue and setValue.
 * Each call looks up the preferences again through getSharedPreferences, so the object holds no
 * state of its own. When no context is available or the lookup throws, reads return null and
 * writes are dropped, and both cases are logged as errors.
 */
package cz.dorvezo.libsoftphone.internal.service;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.Nullable;

import cz.dorvezo.ali.AndroidUtil;
import cz.dorvezo.ali.JNI;
import cz.dorvezo.ali.Log;

/**
 * Android shared preferences-backed key-value storage used by native code
 * for the managed configuration.
 */
public class ManagedPersistentKeyStorage {
	/**
	 * Shared preferences name to be used for storing the managed configuration.
	 */
	public static final String SHARED_PREFERENCES_NAME = "cz.dorvezo.libsoftphone.internal.service" +
			".ManagedPersistentKeyStorage";

	private static final Log                    LOG = new Log(ManagedPersistentKeyStorage.class);

	@JNI
	public ManagedPersistentKeyStorage() {
	}

	/**
	 * @return The shared preferences instance to be used for storing the managed configuration.
	 * <p>Null if the shared preferences are not available - e.g. if the context is not available.
	 */
	@Nullable
	private SharedPreferences getSharedPreferences() {
		// Every Throwable is caught so that a failed lookup becomes a null result instead of an
		// exception escaping into native code.
		try {
			Context context = AndroidUtil.getContext();
			if (context == null) {
				return null;
			}
			// MODE_PRIVATE limits the file to this application.
			return context.getSharedPreferences(SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
		}
		catch (Throwable e) {
			LOG.warning("getSharedPreferences", e);
			return null;
		}
	}

	/**
	 * Gets the value of a managed configuration key.
	 * @param key String key identifying the managed configuration setting.
	 * @return The value of the managed configuration key or null if not available.
	 */
	@JNI
	@Nullable
	private String getValue(String key) {
		SharedPreferences sharedPreferences = getSharedPreferences();
		if (sharedPreferences == null) {
			LOG.error("getValue: ignoring value load for key " + key + " because shared preferences are not " +
				"available");
			return null;
		}
		// The null default makes a key that was never stored read as null, the same result as
		// unavailable preferences.
		return sharedPreferences.getString(key, null);
	}

	/**
	 * Sets the value of a managed configuration key.
	 * @param key String key identifying the managed configuration setting.
	 * @param value The value to store for the given key or null to clear the value.
	 */
	@JNI
	private void setValue(String key, String value) {
		SharedPreferences sharedPreferences = getSharedPreferences();
		if (sharedPreferences == null) {
			LOG.error("setValue: ignoring value save for key " + key + " because shared preferences are not " +
				"available");
			return;
		}
		SharedPreferences.Editor editor = sharedPreferences.edit();
		// Android treats a null value in putString like remove, so a null value clears the key.
		editor.putString(key, value);
		// apply updates the in-memory preferences at once and writes to disk in the background; no
		// result or error is reported back.
		editor.apply();
	}
}
