/*
 * Converts each participant set into one AutoForwardRecipientInfo for an auto-forward entity set.
 */
package com.solmero.conversation.utils

import android.app.Application
import com.solmero.conversation.ui.AutoForwardRecipientInfo
import com.solmero.sdk_common.autoforward.AutoForwardEntitiesUtil
import com.solmero.ttandroid.autoforward.AutoForwardEntities
import com.solmero.ttandroid.group.Participant
import com.solmero.ttandroid.login.Login
import com.solmero.utils.ui.DispatcherProvider
import kotlinx.coroutines.flow.FlowCollector

class AutoForwardRecipientMapCollector(
    private val collector: FlowCollector<AutoForwardRecipientInfo>,
    private val entities: AutoForwardEntities,
    private val login: Login,
    private val dispatcherProvider: DispatcherProvider,
    private val application: Application,
    private val orgId: String,
    private val hasOneRecipient: Boolean,
    private val roleId: String? = null,
) : FlowCollector<Collection<Participant>> {
    override suspend fun emit(value: Collection<Participant>) {
        // True only when there is a single recipient, it is a role, and a participant with that id
        // is present. For example, hasOneRecipient true, roleId r1 and participants a and r1 give
        // true, while several recipients always give false.
        val isAutoForwardRecipientInGroup =
            hasOneRecipient && roleId != null && value.any { it.id == roleId }
        // The name is resolved again on every participant change and falls back to an empty
        // string. shouldCreateGroup is the inverse of hasOneRecipient, so entities with several
        // recipients ask for a new group.
        collector.emit(AutoForwardRecipientInfo(
            name = AutoForwardEntitiesUtil.getAutoForwardRecipientName(
                entity = entities,
                login = login,
                dispatcherProvider = dispatcherProvider,
                app = application,
                orgId = orgId,
            ) ?: "",
            hasTeams = entities.teams.isNullOrEmpty().not(),
            userId = roleId,
            isRecipientInGroup = isAutoForwardRecipientInGroup,
            shouldCreateGroup = hasOneRecipient.not(),
        ))
    }
}
