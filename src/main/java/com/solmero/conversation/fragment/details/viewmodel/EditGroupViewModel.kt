/*
 * Reads the initial name, description and room flag once from the saved-state handle; a missing
 * key throws a NullPointerException when the view model is built.
 */
package com.solmero.conversation.fragment.details.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle

class EditGroupViewModel(
    app: Application,
    savedStateHandle: SavedStateHandle
) : AndroidViewModel(app) {
    val displayName: String = savedStateHandle[DISPLAY_NAME]!!
    val description: String = savedStateHandle[DESCRIPTION]!!
    /**
     * These are read-only values, so edits live only in the fragment's views.
     */
    val isRoom: Boolean = savedStateHandle[IS_ROOM]!!

    companion object {
        const val DISPLAY_NAME = "display_name"
        const val DESCRIPTION = "description"
        const val IS_ROOM = "is_room"
    }
}
