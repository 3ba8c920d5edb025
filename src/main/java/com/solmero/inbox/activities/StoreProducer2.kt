/*
 * Returns the wrapped activity's ViewModelStore on every call, taking no arguments and holding no
 * state.
 */
package com.solmero.inbox.activities

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

public class StoreProducer2 (
    private val activity: ComponentActivity,
) : (() -> ViewModelStore) {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
