/*
 * Suspending wrapper that builds a RoleManagerStartConversationWork from its constructor values,
 * runs it on the IO dispatcher and reports back through a CreateGroupListener. A returned Group
 * goes to onGroupCreated; any Throwable from the manager call goes to onFailed.
 */
package com.solmero.ttandroid.roles

import com.solmero.ttandroid.roster.listener.CreateGroupListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RoleManagerStartConversationAsync(private val listener: CreateGroupListener,
                                        private val manager: RoleManager,
                                        private val senderId: String,
                                        private val recipientId: String,
                                        private val createdById: String,
                                        private val organizationId: String) {

    // Starts the conversation on the IO dispatcher and reports the group to the listener
    suspend fun run() {
        try {
            val group = withContext(Dispatchers.IO) {
                RoleManagerStartConversationWork(manager, senderId, recipientId, createdById, organizationId).run()
            }
            // Called after withContext returns, so the listener runs on the caller's dispatcher
            // rather than on IO.
            listener.onGroupCreated(group)
        } catch(th: Throwable) {
            listener.onFailed(th)
        }
    }
}
