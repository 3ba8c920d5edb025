package com.solmero.ttandroid.roles

import com.solmero.ttandroid.Group

class RoleManagerStartConversationWork(private val manager: RoleManager,
                                       private val orgId: String,
                                       private val roleId: String,
                                       private val userId: String,
                                       private val roleName: String) {

    /**
     * Runs synchronously and lets exceptions propagate; the async wrapper runs it on IO and
     * reports failures.
     */
    fun run(): Group {
        return manager.startConversationWithRole(orgId, roleId, userId, roleName)
    }
}
