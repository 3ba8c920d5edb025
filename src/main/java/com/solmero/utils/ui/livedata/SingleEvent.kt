package com.solmero.utils.ui.livedata

/**
 * Wrapper for data that must be consumed only once
 */
class SingleEvent<out T>(private val content: T) {
    var handled = false
        private set

    /**
     * The first read returns the content and marks it handled. Later reads give null, but
     * peekContent still returns it.
     */
    val unhandledContent: T?
        get() = when (handled) {
            true -> null
            false -> {
                handled = true
                content
            }
        }

    fun peekContent() = content
}
