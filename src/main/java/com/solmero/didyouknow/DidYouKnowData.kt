/*
 * Persists the training-card state in one private SharedPreferences file and exposes each entry as
 * a property that reads the file on every get and writes it on every set. Callers reach it only
 * through the lazily created INSTANCE, because the constructor is private. Entries that were never
 * written read as false or 0.
 */
package com.solmero.didyouknow

import android.content.Context
import android.content.SharedPreferences
import com.solmero.application.SolmeRoApplication

open class DidYouKnowData private constructor(private val preferences: SharedPreferences) {

    /**
     * commit() writes synchronously and blocks until the file is saved, unlike the setters below,
     * which use apply() to update memory at once and write to disk in the background.
     */
    fun clear() {
        preferences.edit().clear().commit()
    }

    /**
     * Needed because rosterRelatedCardsPointer reads 0 both when the key was never written and
     * when 0 was stored; this check tells the two cases apart.
     */
    open fun containsRosterRelatedCardsPointer(): Boolean {
        return preferences.contains(ROSTER_POINTER_KEY)
    }

    /**
     * Set by the long-press and avatar cards' "Don't show me again" button; it is one flag for all
     * cards rather than a per-card entry.
     */
    open var doNotShowAgain: Boolean
        get() = preferences.getBoolean(DO_NOT_SHOW_AGAIN_KEY, false)
        set(value) {
            preferences.edit().putBoolean(DO_NOT_SHOW_AGAIN_KEY, value).apply()
        }

    open var longPressRosterCardShown: Boolean
        get() = preferences.getBoolean(LONG_PRESS_SHOWN_KEY, false)
        set(value) {
            preferences.edit().putBoolean(LONG_PRESS_SHOWN_KEY, value).apply()
        }

    open var powerSaveModeIsOnCardShownTimes: Int
        get() = preferences.getInt(POWER_SAVE_SHOWN_TIMES_KEY, 0)
        set(value) {
            preferences.edit().putInt(POWER_SAVE_SHOWN_TIMES_KEY, value).apply()
        }

    open var powerSaveModeIsOnCardWaitTimes: Int
        get() = preferences.getInt(POWER_SAVE_WAIT_TIMES_KEY, 0)
        set(value) {
            preferences.edit().putInt(POWER_SAVE_WAIT_TIMES_KEY, value).apply()
        }

    open var pressAvatarCardShown: Boolean
        get() = preferences.getBoolean(PRESS_AVATAR_SHOWN_KEY, false)
        set(value) {
            preferences.edit().putBoolean(PRESS_AVATAR_SHOWN_KEY, value).apply()
        }

    open var rosterRelatedCardsPointer: Long
        get() = preferences.getLong(ROSTER_POINTER_KEY, 0)
        set(value) {
            preferences.edit().putLong(ROSTER_POINTER_KEY, value).apply()
        }

    companion object Singleton {
        private const val PREFS_NAME = "did.you.know.data.sp"
        private const val ROSTER_POINTER_KEY = "roster.related.cards.pointer"
        private const val LONG_PRESS_SHOWN_KEY = "long.press.roster.card.shown"
        private const val PRESS_AVATAR_SHOWN_KEY = "press.avatar.card.shown"
        private const val POWER_SAVE_SHOWN_TIMES_KEY = "power.save.mode.is.on.card.shown.times"
        private const val POWER_SAVE_WAIT_TIMES_KEY = "power.save.mode.is.on.card.wait.times"
        private const val DO_NOT_SHOW_AGAIN_KEY = "do.not.show.again"
        /**
         * Preferences open on first access, which requires SolmeRoApplication.app to be set by
         * then. The lazy initializer is synchronized by default.
         */
        val INSTANCE by lazy { DidYouKnowData(getPreferences()) }
        /**
         * MODE_PRIVATE keeps the file readable only by this app.
         */
        private fun getPreferences(): SharedPreferences = SolmeRoApplication.app.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    }
}
