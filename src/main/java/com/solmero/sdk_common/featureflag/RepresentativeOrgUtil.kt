/*
 * Picks one organization id out of a collection by ordering the organizations by fixed priorities
 * and taking the first one, or returns NO_ORG when no non-consumer organization is present.
 */
package com.solmero.sdk_common.featureflag

import com.solmero.ttandroid.org.Organization
import org.jetbrains.annotations.VisibleForTesting

object RepresentativeOrgUtil {
    @VisibleForTesting
    const val NO_ORG = "_no_org"
    /**
     * False sorts before true, so orgs that are non-consumer and not pending come first, then paid
     * ones, then those with more members, with token as the final tie-breaker.
     */
    internal val representativeOrgComparator: Comparator<Organization> = compareBy<Organization> { org ->
        org.isConsumerOrganization
    }.thenBy { org ->
        org.isPending || org.isPendingAdminApproval
    }.thenByDescending { org ->
        org.isPaid
    }.thenByDescending { org ->
        org.members
    }.thenBy { org ->
        org.token
    }
    fun getRepresentativeOrgId(orgs: Collection<Organization>): String {
        // An empty collection gives null, which falls through to NO_ORG, as does an all-consumer
        // collection.
        val representativeOrg: Organization? = orgs.minWithOrNull(representativeOrgComparator)
        return if (representativeOrg?.isConsumerOrganization == false) {
            representativeOrg.token
        } else {
            NO_ORG
        }
    }
}
