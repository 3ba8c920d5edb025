package com.solmero.ttandroid.pubsub.event

/**
 * Event carrying an action on a saved tag, with the tag's id and its organization id.
 */
class SavedTagEvent(val action: String, val id: String, val orgId: String) : Event
