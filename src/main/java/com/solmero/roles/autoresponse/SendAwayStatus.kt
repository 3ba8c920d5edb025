/*
 * Applies a role's away status for an organization on a background coroutine and returns to the
 * caller at once, with the work not tied to any screen lifecycle. It records the new value locally
 * first, then saves it on the server through the role manager, or deletes it there when the value
 * is null or empty. The previous local value is read before the update so that, if the server call
 * throws, it can be written back.
 */
package com.solmero.roles.autoresponse

import com.solmero.ttandroid.api.TT
import com.solmero.utils.RosterEntryTTMetadataUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import timber.log.Timber

object SendAwayStatus {

    fun setAwayStatus(roleId: String, awayStatus: String?, orgId: String) {
        GlobalScope.launch(Dispatchers.IO) {
            val oldRoleAway = RosterEntryTTMetadataUtil.getAwayStatusFromRoleId(roleId)

            RosterEntryTTMetadataUtil.updateAwayStatusFromRoleId(
                roleId,
                awayStatus
            )

            try {
                if (awayStatus.isNullOrEmpty()) {
                    TT.getInstance().roleManager.deleteRoleAwayStatus(
                        roleId,
                        orgId
                    )
                } else {
                    TT.getInstance().roleManager.saveRoleAwayStatus(
                        roleId,
                        orgId,
                        awayStatus
                    )
                }
            } catch (e: Exception) {
                Timber.e(e, "Error setting away status")
                // Restore the previous status locally when the server call fails
                RosterEntryTTMetadataUtil.updateAwayStatusFromRoleId(
                    roleId,
                    oldRoleAway
                )
            }
        }
    }
}
