/*
 * Maps the "token" field of a role-group creation response to groupId.
 */
package com.solmero.network.model.response.role

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CreateRoleGroupResponse(@SerialName("token") val groupId: String)
