/*
 * Models the connection as Connecting, Disconnected or Connected, where only Connected carries
 * replay progress, opting-in roles and per-user statuses.
 */
package com.solmero.ttandroid.sse.service

import com.solmero.network.model.response.websocket.UserStatus

sealed interface TCConnectionState {

    data class Connected(
        val replay: Replay? = null,
        val rolesOptingIn: Set<RoleInfo> = emptySet(),
        val userStatuses: Map<String, UserStatus> = emptyMap(),
    ) : TCConnectionState {

        data class RoleInfo(val id: String, val orgId: String)

        /**
         * downloadCount starts at zero, and the updater raises it by one per increment.
         */
        data class Replay(
            val downloadTotalCount: Int,
            val downloadCount: Int = 0
        )
    }

    data object Connecting : TCConnectionState
    data object Disconnected : TCConnectionState
}
