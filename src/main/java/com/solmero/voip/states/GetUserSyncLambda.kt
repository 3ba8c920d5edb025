/*
 * Suspendable callable that loads one user of an organization, throwing if the lookup returns
 * null.
 */
package com.solmero.voip.states

import com.solmero.ttandroid.api.TT

internal class GetUserSyncLambda(private val userId: String, val orgId: String) {
    suspend operator fun invoke() =
        TT.getInstance().userManager.getUserSync(userId, orgId)!!
}
