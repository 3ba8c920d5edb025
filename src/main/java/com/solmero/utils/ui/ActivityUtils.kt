/*
 * Runs a block for an Activity, and on any Exception logs it and finishes the activity, returning
 * true only when the block threw.
 */
package com.solmero.utils.ui

import android.app.Activity
import timber.log.Timber

object ActivityUtils {
    fun Activity.finishIfError(block: () -> Unit): Boolean {
        return try {
            block()
            false
        } catch (ex: Exception) {
            Timber.e(ex, "Error occurred, finishing activity")
            finish()
            true
        }
    }
}
