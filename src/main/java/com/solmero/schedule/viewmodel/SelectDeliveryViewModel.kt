/*
 * Holds the delivery screen's arguments, read once from the saved state, and a live organization
 * feed built from the organization id.
 */
package com.solmero.schedule.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import com.solmero.utils.livedata.OrganizationLiveData

class SelectDeliveryViewModel(
    app: Application,
    savedStateHandle: SavedStateHandle,
) : AndroidViewModel(app) {

    val app = app

    /**
     * Both this id and the broadcast flag must be present in the saved state, or construction
     * throws; only the changes flag falls back to false.
     */
    val orgId: String = savedStateHandle.get<String>("organization_id")!!

    val isBroadcast = savedStateHandle.get<Boolean>("isBroadcastList")!!

    val hasMadeChanges = savedStateHandle.get<Boolean>("hasMadesChanges") ?: false

    val organization = OrganizationLiveData(orgId)
}
