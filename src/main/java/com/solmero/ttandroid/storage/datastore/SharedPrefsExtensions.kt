/*
 * Exposes SharedPreferences values as cold flows that re-read a key whenever a change broadcast
 * names it. addChangeBroadcast registers a listener that pushes each changed key into a shared
 * flow. Any flowOf overload takes that flow as changeBroadcast. The caller keeps the returned
 * listener so it can unregister it later.
 */
package com.solmero.ttandroid.storage.datastore

import android.content.SharedPreferences
import androidx.annotation.CheckResult
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flow

object SharedPrefsExtensions {
    /**
     * Emits the stored value or the default once on collection, then reads it again for each
     * broadcast equal to key or null. A null key counts as a change to every key. The other
     * overloads do the same with their typed getter.
     */
    fun SharedPreferences.flowOf(key: String, defaultValue: String?, changeBroadcast: Flow<String?>): Flow<String?> {
        return flow {
            emit(getString(key, defaultValue))
            changeBroadcast.filter { it == null || it == key }.collect{
                emit(getString(key, defaultValue))
            }
        }
    }

    fun SharedPreferences.flowOf(key: String, defaultValue: Boolean, changeBroadcast: Flow<String?>): Flow<Boolean> {
        return flow {
            emit(getBoolean(key, defaultValue))
            changeBroadcast.filter { it == null || it == key }.collect{
                emit(getBoolean(key, defaultValue))
            }
        }
    }

    fun SharedPreferences.flowOf(key: String, defaultValue: Int, changeBroadcast: Flow<String?>): Flow<Int> {
        return flow {
            emit(getInt(key, defaultValue))
            changeBroadcast.filter { it == null || it == key }.collect{
                emit(getInt(key, defaultValue))
            }
        }
    }

    fun SharedPreferences.flowOf(key: String, defaultValue: Long, changeBroadcast: Flow<String?>): Flow<Long> {
        return flow {
            emit(getLong(key, defaultValue))
            changeBroadcast.filter { it == null || it == key }.collect{
                emit(getLong(key, defaultValue))
            }
        }
    }

    fun SharedPreferences.flowOf(key: String, defaultValue: Set<String>?, changeBroadcast: Flow<String?>): Flow<Set<String>?> {
        return flow {
            emit(getStringSet(key, defaultValue))
            changeBroadcast.filter { it == null || it == key }.collect{
                emit(getStringSet(key, defaultValue))
            }
        }
    }

    /**
     * The default flow has no replay, so collectors only see changes made after they subscribe.
     * With 10 extra slots and DROP_OLDEST, emitting never waits, and the oldest pending keys are
     * dropped under bursts.
     */
    @CheckResult
    fun SharedPreferences.addChangeBroadcast(sharedFlow:MutableSharedFlow<String?> = MutableSharedFlow(replay = 0, extraBufferCapacity = 10, onBufferOverflow = BufferOverflow.DROP_OLDEST)): Pair<MutableSharedFlow<String?>, SharedPreferences.OnSharedPreferenceChangeListener> {
        val spChangeListener: SharedPreferences.OnSharedPreferenceChangeListener =
            SharedPreferences.OnSharedPreferenceChangeListener{ pref, key->
                sharedFlow.emitChange(pref, key)
            }
        // SharedPreferences keeps listeners weakly, so the returned listener must be held and
        // later passed to unregister.
        registerOnSharedPreferenceChangeListener(spChangeListener)
        return sharedFlow to spChangeListener
    }

    private fun MutableSharedFlow<String?>.emitChange(sharedPreferences: SharedPreferences?, key: String?) {
        // tryEmit suits the non-suspending listener callback and forwards only the key.
        tryEmit(key)
    }
}
