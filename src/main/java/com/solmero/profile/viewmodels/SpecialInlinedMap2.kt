/*
 * Maps each emitted participant to its next scheduled shift when it is a Role, and to null
 * otherwise, fetching through the model's login role manager once per upstream value.
 */
package com.solmero.profile.viewmodels

import com.solmero.ttandroid.Role
import com.solmero.ttandroid.calendar.Shift
import com.solmero.ttandroid.group.Participant
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class SpecialInlinedMap2(
  private val upstream: Flow<Participant?>,
  private val model: ProfileIntroSubViewModel
) : Flow<Shift?> {
    override suspend fun collect(collector: FlowCollector<Shift?>) {
        upstream.collect { p: Participant? ->
            collector.emit(
                //we only show the next schedule for roles
                if (p is Role) {
                    // A failed fetch is logged and becomes null, so the collection keeps emitting
                    // instead of ending with the exception.
                    try {
                        val roleManager = model.login.roleManager
                        // Only the first returned shift is used, and an empty result gives null.
                        roleManager.fetchNextScheduleForRole(
                            p.id, p.orgId
                        ).firstOrNull()
                    } catch (e: Exception) {
                        Timber.e(e, "TrackCalendar, Error getting next schedule")
                        null
                    }
                } else {
                    null
                }
            )
        }
    }
}
