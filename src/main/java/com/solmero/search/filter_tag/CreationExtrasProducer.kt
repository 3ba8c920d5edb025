/*
 * Produces the creation extras for building a view model, and reads them only when invoked.
 */
package com.solmero.search.filter_tag

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

/** Uses the given producer's extras when it yields any, else the activity's default extras. */
class CreationExtrasProducer(
    @JvmField val extrasProducer: (() -> CreationExtras?)?,
    @JvmField val activity: ComponentActivity
) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        // A null producer and a producer that returns null both fall back to
        // defaultViewModelCreationExtras.
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
