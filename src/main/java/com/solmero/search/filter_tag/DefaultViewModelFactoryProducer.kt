/*
 * Returns the activity's default view model factory, read at each call rather than when the
 * producer is built.
 */
package com.solmero.search.filter_tag

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DefaultViewModelFactoryProducer(@JvmField val activity: ComponentActivity) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
