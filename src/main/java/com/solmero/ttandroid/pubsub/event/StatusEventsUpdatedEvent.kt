/*
 * Event carrying the updated status events together as one collection.
 */
package com.solmero.ttandroid.pubsub.event

import com.solmero.ttandroid.group.StatusEvent

class StatusEventsUpdatedEvent(val statusEvents: Collection<StatusEvent>): Event
