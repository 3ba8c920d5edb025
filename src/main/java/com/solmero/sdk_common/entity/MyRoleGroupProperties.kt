/*
 * Splits one role roster record into two participant views, one for the current user and one for
 * the other side of the conversation. Each Participant reads either the creator or the target
 * fields of the same roster, depending on its flag. The secondary constructor gives the two views
 * opposite flags, so they always cover both sides. The extension function picks which side is mine
 * from the creator id.
 */
package com.solmero.sdk_common.entity

import com.solmero.ttandroid.roles.RoleRosterProperties
import com.solmero.ttandroid.roles.RoleTag

data class MyRoleGroupProperties(
    val mine: Participant,
    val other: Participant,
) {
    /**
     * Every property is read from the roster on each access and nothing is cached.
     */
    data class Participant internal constructor(
        private val roster: RoleRosterProperties,
        private val useCreator: Boolean,
    ) {
        val displayName: String
            get() = if (useCreator) {
                roster.roleCreatorName
            } else {
                roster.roleTargetName
            }
        val participantId: String
            get() = if (useCreator) {
                roster.roleCreatedbyId
            } else {
                roster.roleTargetId
            }
        val tag: RoleTag?
            get() = if (useCreator) {
                roster.roleCreatorTag
            } else {
                roster.roleTargetTag
            }

        val isRole: Boolean
            get() = if (useCreator) {
                roster.isCreatorRole()
            } else {
                roster.isTargetRole()
            }
    }

    /**
     * Example: with isCreatorMine true, mine.displayName is roleCreatorName and other.displayName
     * is roleTargetName.
     */
    constructor(roleRosterProperties: RoleRosterProperties, isCreatorMine: Boolean) : this(
        Participant(roleRosterProperties, isCreatorMine),
        Participant(roleRosterProperties, !isCreatorMine)
    )
    companion object {
        /** Plain-call form of the toMyProperties extension. */
        @JvmName("myPropertiesOf")
        fun toMyProperties(properties: RoleRosterProperties, orgId: String): MyRoleGroupProperties =
            properties.toMyProperties(orgId)

        fun RoleRosterProperties.toMyProperties(orgId: String): MyRoleGroupProperties {
            // Only the creator id is checked, and if it is not mine, the target side becomes mine.
            val isCreatorMine: Boolean = RoleUtils.isMyParticipant(roleCreatedbyId, orgId)
            return MyRoleGroupProperties(this, isCreatorMine)
        }
    }
}
