/*
 * Helpers for named SharedPreferences stores: deleting one, opening an encrypted one with a plain
 * fallback, and renaming one's backing XML file.
 */
package com.solmero.ttandroid.storage.datastore

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import java.io.File
import timber.log.Timber

object SharedPrefsUtils {
	@SuppressLint("UseApplyOrCommit")
	fun deleteSharedPreferences(
		context: Context,
		name: String,
		clearFirst: Boolean = false
	): Boolean {
		// The optional clear is committed synchronously before deletion, so an instance still held
		// in memory no longer returns the old values.
		if (clearFirst) {
			val sharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE)
			sharedPreferences.edit().apply {
				clear()
				commit()
			}
		}

		// Returns the platform's result for whether the store was deleted.
		return context.deleteSharedPreferences(name)
	}

	fun getEncryptedPreferences(context: Context, name: String): SharedPreferences {
		return try {
			val masterKey = MasterKey.Builder(context)
				.setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
				.build()
			EncryptedSharedPreferences
				.create(
					context,
					name,
					masterKey,
					EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
					EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
				)
		} catch (e: Exception) {
			// If building the master key or the encrypted store throws, the method returns plain
			// preferences under the same name. Callers always get a store, but it may be
			// unencrypted.
			Timber.w(e, "Error getting encrypted preferences, falling back to unencrypted")
			context.applicationContext.getSharedPreferences(name, Context.MODE_PRIVATE)
		}
	}

	fun moveSharedPreferences(context: Context, fromName: String, toName: String): Boolean {
		// The method renames the file at shared_prefs/<name>.xml under the app data directory. It
		// returns false when the source file is missing or the rename fails.
		val file = File(context.applicationInfo.dataDir, "shared_prefs/$fromName.xml")
		if (!file.isFile) {
			return false
		}
		return file.renameTo(File(context.applicationInfo.dataDir, "shared_prefs/$toName.xml"))
	}
}
