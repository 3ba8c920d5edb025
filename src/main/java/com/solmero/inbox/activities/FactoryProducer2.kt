/*
 * Returns the wrapped activity's default ViewModel factory on every call and keeps no state of its
 * own.
 */
package com.solmero.inbox.activities

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

public class FactoryProducer2 (
    private val activity: ComponentActivity,
) : (() -> ViewModelProvider.Factory) {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
