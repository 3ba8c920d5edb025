/*
 * Groups the lazy list scope, an optional popup visibility state, the current organization account
 * and all accounts for picker rendering.
 */
package com.solmero.inbox.composables

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.foundation.lazy.LazyListScope
import com.solmero.inbox.viewmodel.OrgPickerAccount

data class PickerScope(
    val lazyListScope: LazyListScope,
    val popupState: MutableTransitionState<Boolean>? = null,
    val account: OrgPickerAccount,
    val allAccounts: Collection<OrgPickerAccount>,
)
