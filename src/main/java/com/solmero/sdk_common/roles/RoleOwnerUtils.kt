/*
 * Turns a Role's ownership into one of three states for the on-duty display. toOwnerState takes
 * the first owner, and getOwnerState compares that owner's id with the login id. Each state then
 * yields a color resource and a label, and the Composable variants read them from the current
 * context.
 */
package com.solmero.sdk_common.roles

import android.content.Context
import androidx.annotation.ColorRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import com.solmero.ttandroid.Role
import com.solmero.ttandroid.User
import com.solmero.utils.ui.R

object RoleOwnerUtils {
    sealed interface RoleOwnerState {

        object NoOwner : RoleOwnerState
        object OwnerIsCurrentUser : RoleOwnerState
        data class OwnerIsOtherUser(internal val ownerDisplayName: String) : RoleOwnerState

        @get:ColorRes
        val colorRes: Int
            get() =
                when (this) {
                    NoOwner -> R.color.primary_700
                    OwnerIsCurrentUser -> R.color.success_500
                    is OwnerIsOtherUser -> R.color.tt_grey3
                }

        @get:Composable
        val localColor: Color
            get() = colorResource(id = this.colorRes)

        fun getText(context: Context): String {
            return when (this) {
                NoOwner -> context.getString(com.solmero.sdk_common.R.string.no_one_is_on_duty)
                OwnerIsCurrentUser -> context.getString(com.solmero.sdk_common.R.string.youre_on_duty)
                is OwnerIsOtherUser -> context.getString(com.solmero.sdk_common.R.string.on_duty_user, ownerDisplayName)
            }
        }

        @get:Composable
        val localText: String
            get() = this.getText(LocalContext.current)
    }

    /**
     * Only the first owner counts, and an empty owners list gives NoOwner.
     */
    fun Role.toOwnerState(loginId: String): RoleOwnerState = getOwnerState(owners.firstOrNull(), loginId)

    fun getOwnerState(
        owner: User?,
        loginId: String
    ): RoleOwnerState =
        when (val id = owner?.id ?: return RoleOwnerState.NoOwner) {
            loginId -> RoleOwnerState.OwnerIsCurrentUser
            else -> RoleOwnerState.OwnerIsOtherUser(owner.displayName)
        }
}
