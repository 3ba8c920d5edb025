/*
 * Suspendable callable that starts a conversation with a role in an organization through the role
 * manager, passing the name and recipient id.
 */
package com.solmero.voip.states

import com.solmero.ttandroid.api.TT

internal class StartConversationLambda(
    private val orgId: String,
    private val roleId: String,
    private val name: String,
    private val recipientId: String
) {
    suspend operator fun invoke() = TT.getInstance().roleManager.startConversationWithRole(orgId, roleId, name, recipientId)
}
