/*
 * Lets a LiveData observer of SingleEvent values pass content to a callback only when the event
 * still has unhandled content.
 */
package com.solmero.utils.ui.livedata

import androidx.lifecycle.Observer

/**
 * An [Observer] subclass which only observes one event from a [SingleEvent].
 * Can be used to prevent events like navigation or actions from happening on config changes, which restore previous
 * state and thus replay LiveData state events.
 * The handler is only invoked with content that has not been handled yet.
 */
class SingleEventObserver<T>(private val onEventUnhandledContent: (T) -> Unit) : Observer<SingleEvent<out T>> {

    override fun onChanged(value: SingleEvent<out T>) {
        // When unhandledContent is null, the callback is skipped entirely.
        value.unhandledContent?.let(onEventUnhandledContent)
    }
}
