/*
 * Opens a conversation only when the given intent carries both the eulaAccepted and openConv
 * extras set to true.
 */
package com.solmero.inbox.activities

import android.content.Intent

class OpenConversationIntentHandler(private val data: Any?, private val activity: InboxActivity) {
    suspend fun execute() {
        // A null intent or missing extras read as false, so nothing opens.
        val intent = data as Intent?
        val shouldOpenConversation = intent?.getBooleanExtra("eulaAccepted", false) == true
        val shouldOpenConv = intent?.getBooleanExtra("openConv", false) == true
        if (shouldOpenConversation && shouldOpenConv) {
            activity.openConversation()
        }
    }
}
