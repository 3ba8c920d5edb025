/*
 * Works out which cached tables must be refreshed when the stored content version is older than
 * DATABASE_CONTENT_VERSION. getContentChanges returns null when nothing is needed. Otherwise it
 * returns a TableChanges whose public flags the caller reads. Every version step below 6 sets only
 * org, so version 2 yields org=true and all other flags false.
 */
package com.solmero.ttandroid.db

/**
 * Represents the tables that have changed due to an upgrade in database content.
 * Methods should be added to this whenever a DB row is added or a column is modified.
 */
class TableChanges {

    @JvmField
    var userPreferences = false

    @JvmField
    var user = false

    @JvmField
    var accountRoles = false

    @JvmField
    var roster = false

    @JvmField
    var org = false

    @JvmField
    var orgPreferences = false

    @JvmField
    var savedRoles = false

    @JvmField
    var savedTeams = false

    companion object {
        /**
         * Raising this value makes every stored version below it produce a TableChanges. The new
         * step's flags belong in getContentChanges.
         */
        const val DATABASE_CONTENT_VERSION = 6

        @Suppress("MagicNumber")
        fun getContentChanges(currentContentVersion: Int): TableChanges? {

            // A current or newer version, including one from a later release, needs no refresh.
            if (currentContentVersion >= DATABASE_CONTENT_VERSION) return null

            // All flags start false. The steps add up, so an older version collects the flags of
            // every later step.
            val changes = TableChanges()

            // for versions before 1, just refresh the Org row
            if (currentContentVersion < 1) {
                changes.org = true
            }

            // for versions before 2, just refresh the Org row
            if (currentContentVersion < 2) {
                changes.org = true
            }

            // for versions before 3, just refresh the Org row
            if (currentContentVersion < 3) {
                changes.org = true
            }

            // for versions before 4, just refresh the Org row
            if (currentContentVersion < 4) {
                changes.org = true
            }

            // for versions before 5, just refresh the Org row
            if (currentContentVersion < 5) {
                changes.org = true
            }

            // for versions before 6, just refresh the Org row
            if (currentContentVersion < 6) {
                changes.org = true
            }

            return changes
        }
    }
}
