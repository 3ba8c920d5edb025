package com.solmero.analytics.logic

import com.solmero.analytics.AnalyticsWrapper

/**
 * Keeps track of the suggested members that have been added, so that they can all be tracked
 * together later. Removing a member that was not added here, from a group, is tracked right away.
 */
class SuggestedMembersAnalytics {

    companion object Singleton {

        private val participantIds = LinkedHashSet<String>()

        /**
         * Returns false for a duplicate id. The set keeps insertion order, so later tracking
         * follows the order members were added.
         */
        fun participantAdded(id: String): Boolean = participantIds.add(id)

        fun participantRemoved(id: String, fromGroup: Boolean){
            // remove() is true when the id was in the set. Tracking fires only for an id never
            // added here and removed from a group.
            val wasRemoved = participantIds.remove(id)
            if (!wasRemoved && fromGroup) {
                AnalyticsWrapper.trackSuggestedMember(id, false)
            }
        }

        fun reset() {
            participantIds.clear()
        }

        /**
         * The set is left intact; call reset() to clear it.
         */
        fun trackAddedElementsIfAvailable() {
            if (participantIds.isEmpty()) return
            participantIds.forEach {
                AnalyticsWrapper.trackSuggestedMember(it, true)
            }
        }
    }
}
