package com.solmero.ttandroid.db

import android.content.Context

import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.work.WorkManager

import com.solmero.ttandroid.api.TT
import com.solmero.ttandroid.exceptions.TTException
import com.solmero.ttandroid.prefs.SharedPreferencesHelper
import com.solmero.ttandroid.workmanager.worker.SyncAccountRolesWorker
import com.solmero.ttandroid.workmanager.worker.SyncOrgPreferencesWorker
import com.solmero.ttandroid.workmanager.worker.SyncOrganizationsWorker
import com.solmero.ttandroid.workmanager.worker.SyncParticipantsWorker
import com.solmero.ttandroid.workmanager.worker.SyncRosterWorker
import com.solmero.ttandroid.workmanager.worker.SyncSavedRoleIdsWorker
import com.solmero.ttandroid.workmanager.worker.SyncSavedTeamIdsWorker
import com.solmero.ttandroid.workmanager.worker.SyncUserPreferencesWorker

import net.sqlcipher.database.SQLiteDatabase
import net.sqlcipher.database.SQLiteDatabaseHook
import net.sqlcipher.database.SupportFactory

import timber.log.Timber

// Lazily opens the encrypted database once a password has been set.
class DatabaseWrapper(
        private val context: Context,
        private val preferences: SharedPreferencesHelper,
        private val workManager: WorkManager
) {
    /**
     * Read only when no helper exists yet; null or empty makes every getter return null (or throw
     * for the OrThrow variants). Changing it while a helper is cached has no effect until wipe
     * clears the helper.
     */
    var password: String? = null
    /**
     * Volatile so that the unlocked fast-path read in getOpenHelper sees a helper published by
     * another thread.
     */
    @Volatile
    private var openHelper: SupportSQLiteOpenHelper? = null

    private fun getOpenHelper(): SupportSQLiteOpenHelper? {
        // A local copy gives a single read of the volatile field for both the null check and the
        // return.
        val openHelper = openHelper
        if (openHelper != null) return openHelper

        val password = password
        if (password == null || password.isEmpty()) return null

        // The field is read again under the lock, because another thread may have created the
        // helper between the first check and acquiring the lock.
        return synchronized(this) {
            var openHelper = this.openHelper
            if (openHelper == null) {
                val factory = SupportFactory(
                        password.toByteArray(),
                        object : SQLiteDatabaseHook {
                            override fun preKey(db: SQLiteDatabase) {
                                // Turn off SQLCipher's memory security before the key is applied.
                                db.execSQL("PRAGMA cipher_memory_security = OFF;")
                            }

                            override fun postKey(db: SQLiteDatabase) {
                                // Migrate a SQLCipher 3 database to the SQLCipher 4 format once;
                                // the stored flag keeps the migration from running again.
                                if (preferences.isUpgradedToSQLCipher4) return

                                // Start time, used only to log how long the migration took.
                                val startMigration = System.currentTimeMillis()
                                // rawQuery returns a cursor that must be closed
                                db.rawQuery("PRAGMA cipher_migrate", emptyArray<String>()).use {}
                                Timber.d("Upgrade took %d millis",
                                        System.currentTimeMillis() - startMigration)
                                preferences.isUpgradedToSQLCipher4 = true
                            }
                        }
                )

                // Inside the synchronized lambda, this is still the DatabaseWrapper, so the
                // listener passes this wrapper and the reported table changes to
                // enqueueSyncWorkers.
                openHelper = factory.create(
                        SupportSQLiteOpenHelper.Configuration.builder(context)
                                .name(DB_NAME)
                                .callback(DBCallback(DBCallback.UpgradeListener { tablesChanged: DBCallback.TableChanges ->
                                    enqueueSyncWorkers(this, tablesChanged)
                                }))
                                .build()
                )

                openHelper?.setWriteAheadLoggingEnabled(true)
                // The field is assigned only after the helper is fully configured, so fast-path
                // readers never obtain a half-configured helper.
                this.openHelper = openHelper
                this.openHelper
            } else openHelper
        }
    }

    val readableDatabase: SupportSQLiteDatabase?
        get() {
            // The helper opens the database on the first readableDatabase or writableDatabase
            // access, which is when the key hooks and DBCallback actually run.
            return getOpenHelper()?.readableDatabase
        }

    val readableDatabaseOrThrow: SupportSQLiteDatabase
        /**
         * Turns the null result for a missing password into a TTException.
         */
        @Throws(TTException::class)
        get() = readableDatabase
            ?: throw TTException("DatabaseWrapper not initialized")

    val writableDatabase: SupportSQLiteDatabase?
        get() {
            return getOpenHelper()?.writableDatabase
        }

    val writableDatabaseOrThrow: SupportSQLiteDatabase
        @Throws(TTException::class)
        get() = writableDatabase
            ?: throw TTException("DatabaseWrapper not initialized")

    fun wipe() {
        // The password is cleared first, so the getOpenHelper call below can only return an
        // existing helper and never builds a new one just to close it.
        password = null
        synchronized(this) {
            getOpenHelper()?.also {
                it.close()
                // With the field cleared and the password null, later getters return null until a
                // new password is set.
                openHelper = null
            }
        }
        // Delete the database files
        val deletedFile = context.deleteDatabase(DB_NAME)
        Timber.v("wipe deleted: %b", deletedFile)
    }

    companion object {
        private const val DB_NAME = "ttandroid.db"

        /**
         * Each true flag in TableChanges enqueues its matching sync worker, so several flags
         * schedule several workers and no flags schedule none.
         */
        private fun enqueueSyncWorkers(
                wrapper: DatabaseWrapper,
                tablesChanged: DBCallback.TableChanges
        ) {
            // The non-null assertion throws a NullPointerException if the account manager has no
            // user id when an upgrade reports table changes.
            val userId = TT.getInstance().accountManager.userId!!

            if (tablesChanged.org) {
                SyncOrganizationsWorker.enqueue(wrapper.workManager, userId)
            }
            if (tablesChanged.orgPreferences) {
                SyncOrgPreferencesWorker.enqueue(wrapper.workManager, userId)
            }
            if (tablesChanged.roster) {
                SyncRosterWorker.enqueue(wrapper.workManager, userId)
            }
            if (tablesChanged.user) {
                SyncParticipantsWorker.enqueue(wrapper.workManager, userId)
            }
            if (tablesChanged.userPreferences) {
                SyncUserPreferencesWorker.enqueue(wrapper.workManager, userId)
            }
            if (tablesChanged.accountRoles) {
                SyncAccountRolesWorker.enqueue(wrapper.workManager, userId)
            }
            if (tablesChanged.savedRoles) {
                SyncSavedRoleIdsWorker.enqueue(wrapper.workManager, userId)
            }
            if (tablesChanged.savedTeams) {
                SyncSavedTeamIdsWorker.enqueue(wrapper.workManager, userId)
            }
        }
    }
}
