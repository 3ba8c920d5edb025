/*
 * Works out what a role's subtitle shows from the role's owners: the owner's display name, a
 * string resource and a color resource. getRoleSubTextAttributes takes one owner from the set and
 * passes it to roleOwnerState. That method compares the owner with the signed-in account's user
 * id, and each of the three resulting states maps to one fixed string and color pair.
 */
package com.solmero.roles

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import com.solmero.R
import com.solmero.ttandroid.User
import com.solmero.ttandroid.api.TT
import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic

object RoleOwnerUtils {

    class RoleSubTextAttributes(val ownerDisplayName: String?, @StringRes val subtext: Int, @ColorRes val color: Int)

    enum class ROLE_OWNER_STATE {
        NO_OWNER,
        OWNER_IS_CURRENT_USER,
        OWNER_IS_OTHER_USER
    }

    @JvmStatic
    fun getRoleSubTextAttributes(owners: Set<User>?, tt: TT = TT.getInstance())
        : RoleSubTextAttributes {
        // Only the first element the set yields is used, so with several owners the choice follows
        // the set's iteration order; a null or empty set gives NO_OWNER.
        val roleOwner = if (owners.isNullOrEmpty()) null else owners.first()
        return when (roleOwnerState(roleOwner, tt)) {
            ROLE_OWNER_STATE.NO_OWNER -> {
                RoleSubTextAttributes(null, R.string.no_one_is_on_duty, R.color.no_one_is_on_duty_text_color)
            }
            ROLE_OWNER_STATE.OWNER_IS_CURRENT_USER -> {
                RoleSubTextAttributes(roleOwner?.displayName, R.string.youre_on_duty, R.color.on_duty_text_color)
            }
            ROLE_OWNER_STATE.OWNER_IS_OTHER_USER -> {
                RoleSubTextAttributes(roleOwner?.displayName, R.string.on_duty_user, R.color.roles_user_name_text_color)
            }
        }
    }

    /**
     * Helper method to get own state for role dependent on the owner.
     */
    @JvmStatic
    @JvmOverloads
    fun roleOwnerState(owner: User?, tt: TT = TT.getInstance()): ROLE_OWNER_STATE {
        return if (owner == null) {
            ROLE_OWNER_STATE.NO_OWNER
        } else {
            // Matching is by id alone, so any User object whose id equals the account manager's
            // userId counts as the current user.
            if (owner.id == tt.accountManager.userId)
                ROLE_OWNER_STATE.OWNER_IS_CURRENT_USER
            else
                ROLE_OWNER_STATE.OWNER_IS_OTHER_USER
        }
    }
}
