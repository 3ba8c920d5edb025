/*
 * Property delegate that backs a value with a SavedStateHandle entry, so reads and writes go
 * straight to the handle under a fixed key.
 */
package com.solmero.utils.viewmodel

import androidx.lifecycle.SavedStateHandle
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class SavedStateHandleProperty<T>(
    private val savedStateHandle: SavedStateHandle,
    private val key: String,
    private val defaultValue: T,
) : ReadWriteProperty<Any?, T> {

    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        // A missing or null entry yields defaultValue, and the default is never written back.
        return savedStateHandle[key] ?: defaultValue
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        savedStateHandle[key] = value
    }

    companion object {
        fun <T> SavedStateHandle.property(key: String, defaultValue: T) =
            SavedStateHandleProperty<T>(this, key, defaultValue)
    }
}
