/*
 * A Hilt ViewModel for the history of completed clinical alerts. It builds a
 * ClinicalAlertsSubViewModel of type COMPLETED, gives it the last selected organization, and
 * starts it as soon as the ViewModel is created. The sub view model is shut down when the
 * ViewModel is cleared.
 */
package com.solmero.clinicalalert.viewmodel

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.ViewModel
import com.solmero.clinicalalert.adapter.ClinicalAlertsSubViewModel
import com.solmero.ttandroid.conversation.ConversationManager
import com.solmero.ttandroid.pubsub.EventsManager
import com.solmero.ttandroid.pubsub.TTPubSub
import com.solmero.utils.TTDataSaverUtil
import com.solmero.utils.ui.DispatcherProvider
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ClinicalAlertHistoryViewModel @Inject constructor(
    ttDataSaverUtil: TTDataSaverUtil,
    dispatcherProvider: DispatcherProvider,
    ttPubSub: TTPubSub,
    eventsManager: EventsManager,
    conversationManager: ConversationManager,
) : ViewModel() {
    val mNursePresenter: ClinicalAlertsSubViewModel = ClinicalAlertsSubViewModel(
        ClinicalAlertsSubViewModel.Type.COMPLETED,
        dispatcherProvider,
        ttPubSub,
        eventsManager,
        conversationManager
    )

    init {
        // The org id is set before startUp runs, so it is already in place during startup.
        mNursePresenter.selectedOrgId = ttDataSaverUtil.getLastOrganizationSelected()
        mNursePresenter.startUp()
    }

    @VisibleForTesting
    public override fun onCleared() {
        mNursePresenter.shutDown()
    }
}
