/*
 * Adapts SendingAsSubViewModel.setRole into a function value, passing the picked role, which may
 * be null, straight through.
 */
package com.solmero.search.parity.activities

import com.solmero.roles.subviewmodel.SendingAsSubViewModel
import com.solmero.ttandroid.Role

internal class SetSendingAsRoleFunction(private val receiver: SendingAsSubViewModel) :
    Function1<Role?, Unit> {
    override operator fun invoke(p0: Role?) {
        receiver.setRole(p0)
    }
}
