/*
 * Wraps group participants as either plain users or roles paired with an optional owning user.
 * toGroupMembers builds these wrappers from a raw participant collection and the two proxy maps,
 * and participant gives back the underlying Participant for either variant.
 */
package com.solmero.sdk_common.entity

import com.solmero.ttandroid.Role
import com.solmero.ttandroid.group.Participant
import com.solmero.ttandroid.NonFatalErrorReporter

sealed class GroupMember {
    val participant: Participant
        get() = when (this) {
            is User -> user
            is RoleWithOwner -> role
        }

    data class User(val user: com.solmero.ttandroid.User) : GroupMember()
    data class RoleWithOwner(val role: Role, val owner: com.solmero.ttandroid.User?) :
        GroupMember()

    companion object {
        fun Collection<Participant>.toGroupMembers(
            userToProxyMap: Map<String, Set<String>>,
            proxyToUserMap: Map<String, String>
        ): Collection<GroupMember>? {
            // Participants are indexed by id so a role's owner can be found in the same
            // collection; with duplicate ids the last one wins.
            val mapOf = associateBy { it.id }
            // The LinkedHashSet keeps input order and drops members that compare equal.
            return mapNotNullTo(LinkedHashSet()) {
                when (it) {
                    is Role -> {
                        // The owner is null unless the role id maps to a user id that is in this
                        // collection and is a User.
                        val user = proxyToUserMap[it.id]
                            ?.let { mapOf[it] }
                            ?.let { if (it is com.solmero.ttandroid.User) it else null }
                        RoleWithOwner(it, user)
                    }

                    is com.solmero.ttandroid.User -> {
                        val proxies = userToProxyMap[it.id]
                        // Users with a proxy entry are kept only if they are among their own proxies
                        if (proxies == null || it.id in proxies) {
                            User(it)
                        } else {
                            null
                        }
                    }

                    else -> {
                        NonFatalErrorReporter.reportException(IllegalStateException("Unexpected participant type"))
                        // This returns from toGroupMembers itself, so one unknown participant type
                        // makes the whole result null.
                        return null
                    }
                }
            }
        }
    }
}
