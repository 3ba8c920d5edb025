/*
 * Given a participant list, emits everything from a status flow built for the users in that list,
 * or one empty map when the list is null or empty.
 */
package com.solmero.profile.viewmodels

import com.solmero.ttandroid.User
import com.solmero.ttandroid.group.Participant
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

// Switches to a status flow for the users in the latest list, or an empty map when there are none
class SpecialInlinedFlatMapLatest2(private val model: ProfileIntroSubViewModel) :
  suspend (FlowCollector<Map<String, *>>, List<Participant>?) -> Unit {
  override suspend fun invoke(
    collector: FlowCollector<Map<String, *>>,
    value: List<Participant>?
  ) {
    // Only User participants give ids, and toSet drops duplicates, so a non-empty list with no
    // users still builds a producer with an empty id set.
    val flow: Flow<Map<String, *>> =
      if (!value.isNullOrEmpty()) ProfileIntroSubViewModel.StatusSubscriptionProducer(
        model,
        value.filterIsInstance<User>().map { it.id }.toSet(),
        null
      )
          .let { channelFlow(it) }
      else flowOf(emptyMap<String, Any?>())
    // emitAll suspends until the chosen flow completes or this collection is cancelled.
    collector.emitAll(flow)
  }
}
