package com.solmero.voip.states

import com.solmero.ttandroid.api.TT

/**
 * A runner that performs the action of initializing organizations.
 */
internal class InitOrganizationsTask {
    /**
     * Delegates to the shared TT instance and returns nothing to the caller.
     */
    suspend operator fun invoke() {
        TT.getInstance().organizationManager.initOrganizationsManager()
    }
}
