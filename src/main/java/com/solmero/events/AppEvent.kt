/*
 * Defines the closed set of app-wide events; because the interface is sealed, every subtype lives
 * in this file and a `when` over AppEvent can be exhaustive without an else branch.
 */
package com.solmero.events

sealed interface AppEvent {

    @Deprecated("Can we use activity results instead of this broadcast?")
    data class SendingImageEdited(
        val oldFile: String,
        val newFile: String,
        val rosterId: String,
        val orgId: String,
    ) : AppEvent

    @Deprecated("We should refactor RosterEntryLongPress to use ViewModels and scopes")
    data class EntryLongPressDeleted(val isSuccess: Boolean) : AppEvent

    @Deprecated("We should refactor RosterEntryLongPress to use ViewModels and scopes")
    data class EntryLongPressSuccess(val message: String) : AppEvent
}
