package com.solmero.sdk_common.entity

import com.solmero.ttandroid.roles.RoleRosterProperties
import com.solmero.ttandroid.roles.RoleTag

/**
 * Reads the two sides of a role conversation from its roster properties: the creator side and the
 * target side. Which side is mine comes from [isCreatorMine]; the other getters take that flag and
 * read the opposite side. Missing properties read as empty ids and names.
 */
object RolePropertiesHelper {

    /** The creator side is mine when its id is me or a role I hold in the organization. */
    @JvmStatic
    fun isCreatorMine(properties: RoleRosterProperties?, orgId: String): Boolean =
        properties != null && RoleUtils.isMyParticipant(properties.roleCreatedbyId, orgId)

    @JvmStatic
    fun getMyId(properties: RoleRosterProperties?, isCreatorMine: Boolean): String =
        if (isCreatorMine) properties?.roleCreatedbyId.orEmpty() else properties?.roleTargetId.orEmpty()

    @JvmStatic
    fun getOtherId(properties: RoleRosterProperties?, isCreatorMine: Boolean): String =
        getMyId(properties, !isCreatorMine)

    @JvmStatic
    fun getOtherDisplayName(properties: RoleRosterProperties?, isCreatorMine: Boolean): String =
        if (isCreatorMine) properties?.roleTargetName.orEmpty() else properties?.roleCreatorName.orEmpty()

    @JvmStatic
    fun getOtherTag(properties: RoleRosterProperties?, isCreatorMine: Boolean): RoleTag? =
        if (isCreatorMine) properties?.roleTargetTag else properties?.roleCreatorTag

    @JvmStatic
    fun isOtherTypeRole(properties: RoleRosterProperties?, isCreatorMine: Boolean): Boolean =
        isMineTypeRole(properties, !isCreatorMine)

    @JvmStatic
    fun isMineTypeRole(properties: RoleRosterProperties?, isCreatorMine: Boolean): Boolean =
        if (isCreatorMine) properties?.isCreatorRole() == true else properties?.isTargetRole() == true
}
