/*
 * Initializes the organization manager reached through the inbox activity's dependencies.
 */
package com.solmero.inbox.activities

class InitOrganizationsAction(private val activity: InboxActivity) {
    suspend fun execute() {
        activity.dependencies().organizationManager.initOrganizationsManager()
    }
}
