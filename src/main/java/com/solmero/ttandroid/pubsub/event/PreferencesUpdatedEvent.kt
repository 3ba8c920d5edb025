package com.solmero.ttandroid.pubsub.event

/**
 * Sealed interface for preference update events.
 * Each nested type represents a specific preference update scenario.
 */
sealed interface PreferencesUpdatedEvent : Event {
    /** Emitted when organization preferences are updated. */
    data object OrganizationPreferencesUpdatedEvent : PreferencesUpdatedEvent

    /** Emitted when user preferences are updated. */
    data object UserPreferencesUpdatedEvent : PreferencesUpdatedEvent
}
