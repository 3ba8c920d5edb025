/*
 * Shows the given message as a plain snackbar on the inbox activity's root view.
 */
package com.solmero.inbox.activities

import com.solmero.utils.TTSnackbarUtil

class ShowMessageSnackbar(private val message: Any?, private val activity: InboxActivity) {
    suspend fun execute() {
        TTSnackbarUtil.makeSnackbar(message as String, activity.binding.root).show()
    }
}
