/*
 * Loads previous messages only while the progress adapter shows no progress.
 */
package com.solmero.conversation.viewmodel

fun ConversationViewModel.LoadPreviousIfIdle() {
        if (progressAdapter.showProgress) return
        loadPreviousMessages()
    }
