/*
 * Starts a coroutine in the supplied scope that collects the login's event flow and sends role
 * change and role update events to the two callbacks through a RoleEventDispatcher.
 */
package com.solmero.roles.views

import androidx.fragment.app.FragmentManager
import com.solmero.ttandroid.Role
import com.solmero.ttandroid.login.Login
import com.solmero.ttandroid.pubsub.event.RoleChangedEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class SendingAsPillHelper(
    val login: Login,
    val fragmentManager: FragmentManager,
    private val coroutineScope: CoroutineScope
) {

    fun collectEvents(onRoleChanged: (RoleChangedEvent) -> Unit, onRoleUpdated: (Role) -> Unit): Job {
        // Cancelling the returned Job stops the collection; otherwise it runs for as long as the
        // scope does.
        return coroutineScope.launch {
            login.eventsManager.eventsFlow.collect(
                RoleEventDispatcher(onRoleChanged, onRoleUpdated))
        }
    }

}
