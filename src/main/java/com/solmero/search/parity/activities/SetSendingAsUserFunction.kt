/*
 * Adapts SendingAsSubViewModel.setUser into a function value that passes the picked user string
 * straight through.
 */
package com.solmero.search.parity.activities

import com.solmero.roles.subviewmodel.SendingAsSubViewModel

internal class SetSendingAsUserFunction(private val receiver: SendingAsSubViewModel) :
    Function1<String, Unit> {
    override operator fun invoke(p0: String) {
        receiver.setUser(p0)
    }
}
