/*
 * Supplies the given activity's ViewModelStore as a no-argument function, reading it on every
 * call.
 */
package com.solmero.search.view

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class MultiSearchActivityViewModelStore(private val activity: ComponentActivity) : () -> ViewModelStore {

    override operator fun invoke(): ViewModelStore = activity.viewModelStore
}
