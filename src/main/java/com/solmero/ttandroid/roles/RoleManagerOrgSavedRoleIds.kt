/*
 * Watches this flow's subscriber count so the collector can load saved role IDs.
 */
package com.solmero.ttandroid.roles

import kotlinx.coroutines.flow.MutableStateFlow

suspend fun MutableStateFlow<Map<String, Set<String>>>.collectOrgSavedRoleIds(manager: RoleManager) {
    this.subscriptionCount.collect(RoleManagerOrgSavedRoleIdsCollector(this, manager))
}
