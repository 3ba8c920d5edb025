/*
 * Blocking work that asks RoleManager.startConversationWithRole for a Group, passing the sender,
 * recipient, creator and organization ids through unchanged, and lets anything the manager throws
 * propagate to the caller.
 */
package com.solmero.ttandroid.roles

import com.solmero.ttandroid.Group

class RoleManagerStartConversationWork(private val manager: RoleManager,
                                       private val senderId: String,
                                       private val recipientId: String,
                                       private val createdById: String,
                                       private val organizationId: String) {

    fun run(): Group {
        return manager.startConversationWithRole(senderId, recipientId, createdById, organizationId)
    }
}
