/*
 * Exposes dialog texts, read once at construction from the saved-state arguments under the
 * companion keys.
 */
package com.solmero.utils.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle

/**
 * Holds the title, message and cancel text of an alert dialog, read from the [SavedStateHandle].
 */
class AlertDialogViewModel(app: Application, savedStateHandle: SavedStateHandle)
    : AndroidViewModel(app) {

    companion object {
        //Argument keys
        const val TITLE = "title"
        const val MESSAGE = "message"
        const val CANCEL = "cancel"
    }

    //args
    val title = savedStateHandle.get<String>(TITLE)
    /**
     * Message is required, so construction fails if it is absent, while title and cancel may be
     * null.
     */
    val message = savedStateHandle.get<String>(MESSAGE)!!
    val cancel = savedStateHandle.get<String>(CANCEL)
}
