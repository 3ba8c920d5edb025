/*
 * Wraps a plain SharedPreferences so that every stored value is a string passed through AbsCrypto.
 * EncryptedEditor encrypts strings and string sets on put. It turns booleans and numbers into text
 * first, so the typed getters read a decrypted string and parse it back. A decrypt failure is sent
 * to onCorrupt, and that value then reads as absent. contains and listener registration go
 * straight to the underlying file.
 */
package com.solmero.ttandroid.prefs

import android.content.SharedPreferences

internal class EncryptedPrefs(
    unencryptedPreferences: SharedPreferences,
    private val crypto: AbsCrypto,
    private val onCorrupt: (Throwable) -> Unit
) : SharedPreferences {

    private val delegate = unencryptedPreferences

    private fun reportError(throwable: Throwable) {
        onCorrupt(throwable)
    }

    override fun contains(key: String): Boolean = delegate.contains(key)

    override fun edit(): SharedPreferences.Editor = EncryptedEditor(delegate.edit(), crypto)

    /**
     * A string that fails to decrypt becomes null, and a set element that fails becomes a null
     * element; values that are neither strings nor sets pass through unchanged.
     */
    override fun getAll(): Map<String, *> = delegate.all.mapValues { entry ->
        val v = entry.value
        if (v is String) {
            runCatching { crypto.decrypt(v) }.onFailure { reportError(it) }.getOrNull()
        } else if (v is Set<*>) {
            v.mapTo(mutableSetOf()) { i ->
                runCatching { crypto.decrypt(i as String) }.onFailure { reportError(it) }.getOrNull()
            }
        } else {
            v
        }
    }

    /**
     * Values are stored as strings, so a missing, undecryptable or unparseable value returns
     * defValue; for example, a stored "abc" read through getInt gives defValue. For Boolean, any
     * text other than "true" (ignoring case) reads as false.
     */
    override fun getBoolean(key: String, defValue: Boolean): Boolean =
        getString(key, null)?.toBoolean() ?: defValue

    override fun getFloat(key: String, defValue: Float): Float =
        getString(key, null)?.toFloatOrNull() ?: defValue

    override fun getInt(key: String, defValue: Int): Int =
        getString(key, null)?.toIntOrNull() ?: defValue

    override fun getLong(key: String, defValue: Long): Long =
        getString(key, null)?.toLongOrNull() ?: defValue

    /**
     * A missing key or a failed decryption returns defValue rather than the stored ciphertext.
     */
    override fun getString(key: String, defValue: String?): String? {
        delegate.getString(key, null)?.let { s ->
            runCatching { crypto.decrypt(s) }.onFailure { reportError(it) }.getOrNull()?.let { return it }
        }
        return defValue
    }

    override fun getStringSet(key: String, defValues: MutableSet<String>?): MutableSet<String>? =
        delegate.getStringSet(key, null)?.mapTo(mutableSetOf()) {
            // A failed element becomes an empty string instead of being dropped, so two failed
            // elements collapse into one entry.
            runCatching { crypto.decrypt(it) }.onFailure { reportError(it) }.getOrNull() ?: ""
        } ?: defValues

    override fun registerOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener) =
        delegate.registerOnSharedPreferenceChangeListener(listener)

    override fun unregisterOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener) =
        delegate.unregisterOnSharedPreferenceChangeListener(listener)

    internal class EncryptedEditor(
        unencryptedEditor: SharedPreferences.Editor,
        private val crypto: AbsCrypto
    ) : SharedPreferences.Editor {

        private val delegate = unencryptedEditor

        override fun apply() {
            delegate.apply()
        }

        override fun clear(): SharedPreferences.Editor = apply { delegate.clear() }

        override fun commit(): Boolean = delegate.commit()

        override fun putBoolean(key: String, value: Boolean): SharedPreferences.Editor {
            // Stored as text, so 42 becomes "42" before encryption, and getInt parses it back.
            putString(key, value.toString())
            return this
        }

        override fun putFloat(key: String, value: Float): SharedPreferences.Editor {
            putString(key, value.toString())
            return this
        }

        override fun putInt(key: String, value: Int): SharedPreferences.Editor {
            putString(key, value.toString())
            return this
        }

        override fun putLong(key: String, value: Long): SharedPreferences.Editor {
            putString(key, value.toString())
            return this
        }

        // Null is passed on without encryption, so the underlying editor sees a plain null.
        override fun putString(key: String, value: String?): SharedPreferences.Editor = apply {
            delegate.putString(key, value?.let { crypto.encrypt(it) })
        }

        override fun putStringSet(key: String, values: MutableSet<String>?): SharedPreferences.Editor = apply {
            delegate.putStringSet(key, values?.mapTo(mutableSetOf()) { crypto.encrypt(it) })
        }

        override fun remove(key: String): SharedPreferences.Editor = apply { delegate.remove(key) }
    }
}
