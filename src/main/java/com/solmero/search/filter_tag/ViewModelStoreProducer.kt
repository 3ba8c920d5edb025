/*
 * Returns the activity's view model store, read from the activity on every call rather than
 * stored.
 */
package com.solmero.search.filter_tag

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProducer(@JvmField val activity: ComponentActivity) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
