/*
 * Turns touch gestures on a child view into a scroll-enabled flag. The listener from
 * getChildTouchListener passes each event to onTouch, which clears the flag while a finger is down
 * or moving and sets it again for any other action, including a null event.
 */
package com.solmero.inbox.viewmodel

import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow

@HiltViewModel
class DisableScrollViewModel @Inject constructor() : ViewModel() {
    private val scrollEnabledFlow = MutableStateFlow(true)

    /**
     * Triggered when a gesture is applied
     * @param isTouched - boolean representing the state of the motion being tracked
     */
    fun onTouch(isTouched: Boolean) {
        scrollEnabledFlow.value = !isTouched
    }

    private val touchListener = object : View.OnTouchListener {
        override fun onTouch(v: View?, event: MotionEvent?): Boolean {
            val motionEventTriggered = event?.action?.let { action ->
                (action == MotionEvent.ACTION_DOWN) || action == MotionEvent.ACTION_MOVE
            } ?: false

            onTouch(motionEventTriggered)
            // Returning false leaves the event unconsumed, so the child view still gets it.
            return false
        }
    }

    fun getChildTouchListener(): View.OnTouchListener {
        return touchListener
    }

    val isScrollEnabled: MutableStateFlow<Boolean>
        get() = scrollEnabledFlow
}
