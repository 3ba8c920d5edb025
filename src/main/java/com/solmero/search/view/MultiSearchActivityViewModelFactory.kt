/*
 * Supplies the given activity's default ViewModel factory as a no-argument function, reading it
 * anew on each call.
 */
package com.solmero.search.view

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class MultiSearchActivityViewModelFactory(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {

    override operator fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
