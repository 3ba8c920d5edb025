/*
 * Data class event wrapping one updated team request and compared by value.
 */
package com.solmero.ttandroid.pubsub.event

import com.solmero.ttandroid.message.team.TeamRequest

data class TeamRequestUpdatedEvent(val teamRequest: TeamRequest) : Event
