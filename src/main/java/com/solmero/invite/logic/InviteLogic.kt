/*
 * Decides whether an organisation's sync-contacts prompt appears: it shows until its close action
 * stores false under that organisation's key, and is hidden while contact matching is enabled.
 */
package com.solmero.invite.logic

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import com.solmero.utils.DeviceDataSaverUtil
import com.solmero.utils.TTDataSaverUtil

@StabilityInferred(parameters = 0)
object InviteLogic {

    private const val SHOW_SYNC_CONTACTS_KEY = "show_sync_contacts_key"

    fun onShowSyncContactsCloseClicked(orgId: String, dataSaverUtil: TTDataSaverUtil) {
        dataSaverUtil.putBoolean("$SHOW_SYNC_CONTACTS_KEY$orgId", false)
    }

    fun isContactsMatchEnabled(deviceDataSaverUtil: DeviceDataSaverUtil, context: Context): Boolean {
        val hasReadContactPermission = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED
        // Matching requires the READ_CONTACTS grant, and the stored flag defaults to that grant,
        // so it counts as on unless explicitly turned off.
        return hasReadContactPermission &&
                deviceDataSaverUtil.getBoolean("contacts_match_enabled", hasReadContactPermission)
    }

    fun showSyncContacts(orgId: String, dataSaverUtil: TTDataSaverUtil, isContactsMatchEnabled: Boolean) =
        dataSaverUtil.getBoolean("$SHOW_SYNC_CONTACTS_KEY$orgId", true) && !isContactsMatchEnabled


}
