/*
 * Function object that returns the given activity's default ViewModel factory each time it is
 * invoked.
 */
package com.solmero.inbox.activities

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

public class FactoryProducer1 (
    private val activity: ComponentActivity,
) : (() -> ViewModelProvider.Factory) {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
