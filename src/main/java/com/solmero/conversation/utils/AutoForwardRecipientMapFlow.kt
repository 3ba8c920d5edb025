/*
 * Adapts a flow of participant collections into a flow of AutoForwardRecipientInfo. Every upstream
 * emission is passed through AutoForwardRecipientMapCollector, which carries the entity set and
 * the lookup context.
 */
package com.solmero.conversation.utils

import android.app.Application
import com.solmero.conversation.ui.AutoForwardRecipientInfo
import com.solmero.ttandroid.autoforward.AutoForwardEntities
import com.solmero.ttandroid.group.Participant
import com.solmero.ttandroid.login.Login
import com.solmero.utils.ui.DispatcherProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AutoForwardRecipientMapFlow(
    private val upstream: Flow<Collection<Participant>>,
    private val entities: AutoForwardEntities,
    private val login: Login,
    private val dispatcherProvider: DispatcherProvider,
    private val application: Application,
    private val orgId: String,
    private val hasOneRecipient: Boolean,
    private val roleId: String? = null,
) : Flow<AutoForwardRecipientInfo> {
    /**
     * Each call to collect builds a fresh collector, so separate collections share no state. The
     * flow emits exactly one info for each participant set the upstream sends.
     */
    override suspend fun collect(collector: FlowCollector<AutoForwardRecipientInfo>) {
        upstream.collect(
            AutoForwardRecipientMapCollector(
                collector = collector,
                entities = entities,
                login = login,
                dispatcherProvider = dispatcherProvider,
                application = application,
                orgId = orgId,
                hasOneRecipient = hasOneRecipient,
                roleId = roleId,
            )
        )
    }
}
