/*
 * Fans one event out to many listeners, switching the native callback on with the first listener
 * and off once the list empties.
 */
package cz.dorvezo.libsoftphone.internal.service

import cz.dorvezo.commons.Disposable

internal class CallbackBinding<T>(private val registerNativeCallback: (enabled: Boolean) -> Unit) {
    private var anyRegistered = false
    private val callbacks = ArrayList<(T) -> Unit>()

    fun invokeCallbacks(param: T) {
        // Iterates a snapshot, so a listener may dispose itself or register another while dispatch
        // is running.
        callbacks.toList().forEach { it(param) }
    }

    fun registerCallback(callback: (T) -> Unit): Disposable {
        callbacks.add(callback)
        if (anyRegistered.not()) {
            anyRegistered = true
            registerNativeCallback(true)
        }
        return Disposable.fromRunnable {
            callbacks.remove(callback)
            if (callbacks.isEmpty() && anyRegistered) {
                anyRegistered = false
                registerNativeCallback(false)
            }
        }
    }
}
