/*
 * Fills an empty org-to-saved-role-IDs map from the database when the subscriber count becomes
 * one.
 */
package com.solmero.ttandroid.roles

import com.solmero.ttandroid.db.SavedRoleIdDaoUtils
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

class RoleManagerOrgSavedRoleIdsCollector(private val flow: MutableStateFlow<Map<String, Set<String>>>, private val manager: RoleManager) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        // Count 1 means the first subscriber; a non-empty map is never reloaded.
        if (value == 1 && flow.value.isEmpty()) {
            // Nothing is loaded when readableDatabase is null.
            manager.tt.databaseHelper.readableDatabase?.let { flow.value = SavedRoleIdDaoUtils.getSavedRoleIds(it) }
        }
    }
}
