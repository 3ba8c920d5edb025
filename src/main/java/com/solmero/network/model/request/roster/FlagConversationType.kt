/*
 * The kind of roster entity a flag or pin applies to. The constant names are lowercase so they
 * match the entity type strings exactly under the default enum naming.
 */
package com.solmero.network.model.request.roster

import kotlinx.serialization.Serializable

@Serializable
enum class FlagConversationType {
    account, group, distribution_list
}
