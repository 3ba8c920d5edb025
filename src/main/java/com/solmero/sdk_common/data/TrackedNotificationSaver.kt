/*
 * Keeps one user's tracked notification state in a shared private preferences file, suffixing
 * every key with the user id. The key's subtype selects the string or string-set overload, and
 * each write is applied through the edit block.
 */
package com.solmero.sdk_common.data

import android.content.Context
import androidx.core.content.edit
import com.solmero.sdk_common.data.TrackedNotificationKey.StringKey
import com.solmero.sdk_common.data.TrackedNotificationKey.StringSetKey
import java.util.Collections

class TrackedNotificationSaver(context: Context, private val userId: String) {
    private val prefs = context.applicationContext.getSharedPreferences("tt_notification_preferences", Context.MODE_PRIVATE)

    fun get(key: StringKey, default: String? = null): String? {
        return prefs.getString(key.getSavedName(), default)
    }

    fun set(key: StringKey, value: String?) {
        prefs.edit {
            // A null value removes the entry rather than storing null.
            putString(key.getSavedName(), value )
        }
    }

    fun get(key: StringSetKey): Set<String>?{
        // Returns null when absent. The set is wrapped read-only because SharedPreferences sets
        // must not be modified.
        return prefs.getStringSet(key.getSavedName(), null)?.let{
            Collections.unmodifiableSet(it)
        }
    }

    fun set(key: StringSetKey, value: Set<String>?) {
        prefs.edit {
            putStringSet(key.getSavedName(), value )
        }
    }

    // Keys are scoped to the user so several logins can share one preferences file.
    private fun TrackedNotificationKey.getSavedName(): String {
        // Example: MENTIONS for user u1 is stored as tracked_mention_notifications:u1.
        return "${this.keyname}:$userId"
    }

    /**
     * Empties the whole file, including other users' entries.
     */
    fun clear(){
        prefs.edit {
            clear()
        }
    }

    fun remove(key: TrackedNotificationKey){
        prefs.edit {
            remove(key.getSavedName())
        }
    }

    companion object
}
