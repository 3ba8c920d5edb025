/*
 * Hilt supplies the dependencies, and the view model exposes one organization LiveData that loads
 * through the injected organization manager on the IO dispatcher.
 */
package com.solmero.settings.viewmodels

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.solmero.ttandroid.org.OrganizationManager
import com.solmero.utils.TTDataSaverUtil
import com.solmero.utils.livedata.OrganizationLiveData
import com.solmero.utils.ui.DispatcherProvider
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class OrgSettingsViewModel @Inject constructor(
    app: Application,
    ttDataSaverUtil: TTDataSaverUtil,
    val dispatcherProvider: DispatcherProvider,
    val organizatonManager: OrganizationManager
) : AndroidViewModel(app) {

    /**
     * The last selected organization is read once, at the moment the view model is built.
     */
    val organization: OrganizationLiveData = OrganizationLiveData(ttDataSaverUtil.lastOrganizationSelected,
        organizatonManager, ioDispatcher = dispatcherProvider.io)
}
