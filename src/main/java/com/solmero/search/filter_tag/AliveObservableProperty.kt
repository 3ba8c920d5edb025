/*
 * Backs isAlive so turning it on opens a fresh MainScope and loads, and turning it off cancels
 * that scope and resets the engine.
 */
package com.solmero.search.filter_tag

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

class AliveObservableProperty(initialValue: Boolean, private val engine: TCSearchEngine) :
    ObservableProperty<Boolean>(initialValue) {
    override fun afterChange(property: KProperty<*>, oldValue: Boolean, newValue: Boolean) {
        // Repeating the current value does nothing, so no second scope is created and no extra
        // reset happens.
        if (oldValue != newValue) {
            if (newValue) {
                engine.engineScope = MainScope()
                engine.loadPage()
            } else {
                engine.engineScope.cancel("shut down")
                engine.reset()
            }
        }
    }
}
