/*
 * Shows a snackbar on the inbox root view saying whether a conversation delete succeeded; only a
 * true result counts as success.
 */
package com.solmero.inbox.activities

import com.solmero.R
import com.solmero.utils.TTSnackbarUtil

class DeleteResultSnackbar(private val result: Any?, private val activity: InboxActivity) {
    suspend fun execute() {
        // A null result falls back to false, so it gets the error snackbar.
        if ((result as Boolean?) ?: false) {
            TTSnackbarUtil.makeSnackbar(activity.getString(R.string.conversation_deleted), activity.binding.root).show()
        } else {
            TTSnackbarUtil.makeErrorSnackbar(activity.getString(R.string.failed_to_delete_try_again), activity.binding.root).show()
        }
    }
}
