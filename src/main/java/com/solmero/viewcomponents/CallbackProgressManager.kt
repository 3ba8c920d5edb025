package com.solmero.viewcomponents

import android.os.Handler
import android.os.Looper
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import java.util.concurrent.CopyOnWriteArraySet

/**
 * Tracks which messages have a view-component URL callback (an alert's action button) in flight.
 * Listeners, [inProgress] and [inProgressChange] hear each change, so a row or notification can
 * show progress instead of the buttons until the callback ends. Listeners are told on the main
 * thread.
 */
object CallbackProgressManager {

    interface ProgressListener {
        fun onCallbackProgress(messageId: String, inProgress: Boolean)
    }

    private val listeners = CopyOnWriteArraySet<ProgressListener>()
    private val mainHandler = Handler(Looper.getMainLooper())

    private val _inProgress = MutableStateFlow<Set<String>>(emptySet())

    /** The ids of the messages whose callback is in flight. */
    val inProgress: StateFlow<Set<String>> = _inProgress.asStateFlow()

    private val _inProgressChange = MutableSharedFlow<Pair<String, Boolean>>(extraBufferCapacity = 64)

    /** Each change as (message id, in progress). */
    val inProgressChange: SharedFlow<Pair<String, Boolean>> = _inProgressChange.asSharedFlow()

    @JvmStatic
    fun addProgressListener(listener: ProgressListener) {
        listeners.add(listener)
    }

    @JvmStatic
    fun removeProgressListener(listener: ProgressListener) {
        listeners.remove(listener)
    }

    @JvmStatic
    fun isCallbackInProgress(messageId: String): Boolean = _inProgress.value.contains(messageId)

    @JvmStatic
    fun addCallbackInProgress(messageId: String) = setInProgress(messageId, true)

    @JvmStatic
    fun removeCallbackInProgress(messageId: String) = setInProgress(messageId, false)

    private fun setInProgress(messageId: String, inProgress: Boolean) {
        var changed = false
        _inProgress.update { ids ->
            val newIds = if (inProgress) ids + messageId else ids - messageId
            changed = newIds.size != ids.size
            newIds
        }
        if (!changed) return
        _inProgressChange.tryEmit(messageId to inProgress)
        mainHandler.post {
            listeners.forEach { it.onCallbackProgress(messageId, inProgress) }
        }
    }
}
