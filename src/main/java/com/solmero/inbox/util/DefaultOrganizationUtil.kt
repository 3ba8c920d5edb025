/*
 * Chooses one organization as the default by sorting on a chain of boolean preferences with a name
 * tiebreak.
 */
package com.solmero.inbox.util

import com.solmero.sdk_common.data.DeviceDataSaver
import com.solmero.sdk_common.data.DeviceStringKey
import com.solmero.ttandroid.org.Organization
import com.solmero.utils.OrganizationUtils

class DefaultOrganizationUtil(private val deviceDataSaver: DeviceDataSaver) {

    /**
     * Finds the organization with the highest priority based on specific criteria.
     *
     * @param orgs The collection of organizations to evaluate.
     * @return The organization with the highest priority or null if none is found.
     */
    fun findDefaultOrg(orgs: Collection<Organization>): Organization? {
        // Each key sorts false before true and the comparator is then reversed, so the first
        // element prefers non-consumer orgs, then none pending, then the last logged-in org with
        // unreads, any with unreads, the last logged-in paid org, any paid org, then the earliest
        // name, so equal Alpha and Beta yield Alpha. An empty collection returns null.
        return orgs.sortedWith(
            compareBy<Organization> { !(it.isConsumerOrganization) }
                .thenBy { !(with(OrganizationUtils) { it.anyPending() }) }
                .thenBy { deviceDataSaver.get(DeviceStringKey.LAST_LOGGED_IN_ORG) == it.token && it.unreadCount > 0 }
                .thenBy { it.unreadCount > 0 }
                .thenBy { deviceDataSaver.get(DeviceStringKey.LAST_LOGGED_IN_ORG) == it.token && it.isPaid }
                .thenBy { it.isPaid }
                .thenComparator { o1, o2 -> compareNamesDescending(o1, o2) }
                .reversed()
        ).firstOrNull()
    }

    /**
     * Compares two organizations by their names in descending order.
     *
     * @param o1 First organization.
     * @param o2 Second organization.
     * @return Comparison result for sorting.
     */
    private fun compareNamesDescending(o1: Organization, o2: Organization): Int =
        -o1.name.compareTo(o2.name)
}
