/*
 * Suspends while it works out the fake P2P avatar type from the caller's context, properties and
 * login and the group's org id. It then passes the result to SearchPageComposables.setAvatarType,
 * which writes it into the shared state.
 */
package com.solmero.search.parity.composables

import android.content.Context
import androidx.compose.runtime.MutableState
import com.solmero.sdk_common.avatar.AvatarType
import com.solmero.sdk_common.entity.MyRoleGroupProperties
import com.solmero.ttandroid.login.Login
import com.solmero.ttandroid.search.parity.model.NetworkSearchRoleGroup

/**
 * Resolves the fake P2P avatar type for the role group and stores it in the given state.
 */
suspend fun loadAvatarType(
    context: Context,
    properties: MyRoleGroupProperties,
    group: NetworkSearchRoleGroup,
    login: Login,
    avatarState: MutableState<AvatarType?>
) {
    // The role group's orgId is passed as the network id.
    val avatarType = AvatarType.getFakeP2pAvatarType(
        context = context,
        properties = properties,
        networkId = group.orgId,
        login = login
    )

    // This runs only after the lookup returns, so the state is left unchanged if the lookup
    // throws.
    SearchPageComposables.setAvatarType(avatarState, avatarType)
}
