/*
 * Holds one Organization picked by id and keeps it current from the organization manager and its
 * update events. The init block seeds the value from organizations already in memory. While
 * active, a main-thread scope loads the current id and collects OrganizationsUpdatedEvent,
 * swapping in a matching organization. Changing orgId clears the value for a null or empty id, or
 * reloads through the scope; while inactive the scope is null, so onActive's load applies the
 * change later.
 */
package com.solmero.utils.livedata

import androidx.lifecycle.LiveData
import com.solmero.ttandroid.api.TT
import com.solmero.ttandroid.org.Organization
import com.solmero.ttandroid.org.OrganizationManager
import com.solmero.ttandroid.pubsub.EventsManager
import com.solmero.ttandroid.pubsub.event.OrganizationsUpdatedEvent
import kotlin.properties.Delegates
import kotlin.reflect.KProperty
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filterIsInstance

class OrganizationLiveData(
    startingOrgId: String? = null,
    private val organizationManager: OrganizationManager = TT.getInstance().organizationManager,
    private val eventsManager: EventsManager = TT.getInstance().eventsManager,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) : LiveData<Organization>() {

    var scope: CoroutineScope? = null

    var orgId: String? by Delegates.observable(startingOrgId) { _: KProperty<*>, old: String?, new: String? ->
        if (old != new) {
            if (new.isNullOrEmpty()) {
                value = null
            } else {
                scope?.launch {
                    value = loadOrganization(new)
                }
            }
        }
    }

    init {
        if (!startingOrgId.isNullOrEmpty()) {
            organizationManager.organizations[startingOrgId]?.let { value = it }
        }
    }

    /**
     * Initializes the manager off the main thread only when needed, then looks up the id; an
     * unknown id yields null, which clears the LiveData.
     */
    suspend fun loadOrganization(orgId: String): Organization? {
        if (!organizationManager.isInitialized) {
            withContext(ioDispatcher) {
                organizationManager.initOrganizationsManager()
            }
        }
        return organizationManager.organizations[orgId]
    }

    fun onOrganizationsUpdated(event: OrganizationsUpdatedEvent) {
        val orgId = orgId ?: return
        // Matches on token against the current id, so updates for other organizations leave the
        // value alone.
        val orgUpdate =
            event.organizations.find {
                it.token == orgId
            } ?: return

        value = orgUpdate
    }

    override fun onActive() {
        // a fresh scope for each active period
        scope = MainScope() + Dispatchers.Main.immediate

        scope?.launch {
            val orgId = orgId ?: return@launch
            value = loadOrganization(orgId)
        }
        scope?.launch {
            eventsManager.eventsFlow.filterIsInstance<OrganizationsUpdatedEvent>().collect {
                onOrganizationsUpdated(it)
            }
        }
    }

    override fun onInactive() {
        // Cancelling ends the event collection and any pending load.
        scope?.cancel("LiveData is now inactive")
        scope = null
    }
}
