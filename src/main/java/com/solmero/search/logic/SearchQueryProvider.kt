/*
 * Supplies the filter field set and SearchQuery.Builder presets that scope searches to one
 * organization's directory. Callers take a preset, add their own criteria and build the query.
 * Only getUserBuilder reads a feature flag, and it reads the flag on every call, so its sort order
 * follows the flag's current value.
 */
package com.solmero.search.logic

import com.solmero.feature_flags.BooleanFeature
import com.solmero.feature_flags.FeatureFlagManager
import com.solmero.featureflag.FeatureFlagExtensions.currentEnv
import com.solmero.ttandroid.search.ReturnField2
import com.solmero.ttandroid.search.SearchQuery

object SearchQueryProvider {

    /**
     * Read-only set returned unchanged by getFilterFields.
     */
    private val defaultFilterFields = setOf(
        ReturnField2.NAME,
        ReturnField2.DISPLAY_NAME,
        ReturnField2.FIRST_NAME,
        ReturnField2.LAST_NAME,
        ReturnField2.GROUP_NAME,
        ReturnField2.DEPARTMENT,
        ReturnField2.TITLE,
        ReturnField2.TAG_NAMES,
        ReturnField2.PATIENT_MRN
    )

    fun getFilterFields(): Set<ReturnField2> {
        return defaultFilterFields
    }

    /**
     * Base preset that sets the return fields listed below and the caller's sort order;
     * getOrgCommonBuilder adds the directory scope on top.
     */
    private fun getCommonBuilder(sort: List<ReturnField2>): SearchQuery.Builder {
        return SearchQuery.Builder()
            .returnFields(
                listOf(
                    ReturnField2.IS_PUBLIC,
                    ReturnField2.DND,
                    ReturnField2.DND_AUTO_FORWARD_RECEIVER,
                    ReturnField2.LAST_LOGIN_TIME,
                    ReturnField2.TOKEN,
                    ReturnField2.ORGANIZATION_KEY,
                    ReturnField2.DISPLAY_NAME,
                    ReturnField2.NAME,
                    ReturnField2.FIRST_NAME,
                    ReturnField2.LAST_NAME,
                    ReturnField2.AVATAR,
                    ReturnField2.TITLE,
                    ReturnField2.DEPARTMENT,
                    ReturnField2.MEMBERS,
                    ReturnField2.NUM_MEMBERS,
                    ReturnField2.NETWORK,
                    ReturnField2.ADMIN_ONLY,
                    ReturnField2.TOTAL_MEMBERS,
                    ReturnField2.ASSOCIATED_GROUP_TOKEN,
                    ReturnField2.DISABLED_CAPABILITIES
                )
            )
            .sort(sort)
    }

    /**
     * By default, results sort by name and then by display name.
     */
    fun getOrgCommonBuilder(
        orgId: String,
        sort: List<ReturnField2> = listOf(ReturnField2.NAME, ReturnField2.DISPLAY_NAME)
    ): SearchQuery.Builder {
        return getCommonBuilder(sort).directory(listOf(orgId))
    }

    /**
     * Unlike the org preset, this sets no return fields, only the sort order and directory scope.
     */
    fun getTeamBuilder(orgId: String): SearchQuery.Builder {
        return SearchQuery.Builder()
            .sort(listOf(ReturnField2.NAME, ReturnField2.DISPLAY_NAME))
            .directory(listOf(orgId))
    }

    fun getUserBuilder(orgId: String): SearchQuery.Builder {
        // With the UP flag on, users sort by presence status and then display name; otherwise by
        // display name alone. Results are limited to the account type.
        val isUp = FeatureFlagManager.currentEnv().get(BooleanFeature.UP)
        val sortFields = if (isUp) listOf(ReturnField2.PRESENCE_STATUS, ReturnField2.DISPLAY_NAME) else listOf(ReturnField2.DISPLAY_NAME)
        return SearchQuery.Builder()
            .directory(listOf(orgId))
            .sort(sortFields)
            .type(listOf(SearchQuery.Type.ACCOUNT))
    }
}
