/*
 * Lazily opens an encrypted SQLite database through SQLCipher's SupportFactory, keyed by a
 * password that must be set first, and hands out readable or writable handles from one cached
 * helper. Until a non-empty password is set, both getters return null. wipe clears the password,
 * closes and drops the helper, and deletes the database file, so a later open needs setPassword
 * again.
 */
package com.solmero.ttandroid.modules.outgoing

import android.content.Context
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import com.solmero.ttandroid.prefs.SharedPreferencesHelper
import net.sqlcipher.database.SQLiteDatabase
import net.sqlcipher.database.SQLiteDatabaseHook
import net.sqlcipher.database.SupportFactory
import timber.log.Timber

class OutgoingDatabaseWrapper(private val context: Context,
                              private val sharedPreferencesHelper: SharedPreferencesHelper) {

    private var password: String? = null
    private var helper: SupportSQLiteOpenHelper? = null

    /**
     * Returns the cached helper if there is one. Otherwise, given a non-empty password, it builds
     * one inside a lock and rechecks the cache there, so two callers do not both create it. A null
     * or empty password yields null.
     */
    private fun openHelper(): SupportSQLiteOpenHelper? {
        helper?.let {
            return@openHelper it
        } ?: run {
            password?.let { password ->
                if (password.isEmpty()) {
                    return@openHelper null
                }
                synchronized(this) {
                    helper?.let {
                        return@openHelper it
                    } ?: run {
                        val bytePassword = password.toByteArray(Charsets.UTF_8)
                        val callback = object : SQLiteDatabaseHook {
                            override fun preKey(database: SQLiteDatabase) {
                                database.execSQL("PRAGMA cipher_memory_security = OFF;")
                            }

                            override fun postKey(database: SQLiteDatabase) {
                                if (sharedPreferencesHelper.isOutgoingUpgradedToSQLCipher4()) {
                                    return
                                }
                                val now = System.currentTimeMillis()
                                // Trigger an upgrade of the database to SQLCipher 4
                                database.rawQuery("PRAGMA cipher_migrate", arrayOf<String>())?.close()
                                Timber.d("Upgrade took %d millis", System.currentTimeMillis() - now)
                                sharedPreferencesHelper.setOutgoingUpgradedToSQLCipher4(true)
                            }
                        }
                        val sqLiteOpenHelper: SupportSQLiteOpenHelper =
                            SupportFactory(bytePassword, callback).create(
                                SupportSQLiteOpenHelper.Configuration.builder(context)
                                    .name("persistence.db")
                                    .callback(OutgoingDBCallback())
                                    .build()
                            )
                        helper = sqLiteOpenHelper
                        // Write-ahead logging is enabled before any database handle is requested,
                        // so it takes effect when the file is first opened.
                        helper?.let {
                            it.setWriteAheadLoggingEnabled(true)
                        }
                        return@openHelper helper
                    }
                }
            }
            return@openHelper null
        }
    }

    fun setPassword(password: String?) {
        this.password = password
    }

    fun getPassword(): String? {
        return password
    }

    val readableDatabase: SupportSQLiteDatabase?
        get() {
            return openHelper()?.readableDatabase
        }

    val writableDatabase: SupportSQLiteDatabase?
        get() {
            return openHelper()?.writableDatabase
        }

    fun wipe() {
        password = null
        // Because password is already null, openHelper can only return an existing helper and
        // never builds a new one, so only an already open helper gets closed.
        synchronized(this) {
            openHelper()?.let {
                it.close()
            }
            helper = null
        }
        val deleted = context.deleteDatabase("persistence.db")
        Timber.v("wipe deleted: %b", deleted)
    }

    private companion object;
}
