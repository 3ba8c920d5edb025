/*
 * Function object that returns the given activity's ViewModelStore each time it is invoked.
 */
package com.solmero.inbox.activities

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

public class StoreProducer1 (
    private val activity: ComponentActivity,
) : (() -> ViewModelStore) {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
