/*
 * Holds one lazy-list item lambda, created once in an object, that draws the members loading row
 * as a list item.
 */
package com.solmero.conversation.fragment.details

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

object ComposableSingletonsConversationDetailsMembersFragment {
    //region Static Compose Content
    internal val membersLoadingItemLambda: @Composable LazyItemScope.() -> Unit = {
        MembersLoadingItem()
    }
    //endregion

    @Composable
    private fun LazyItemScope.MembersLoadingItem() {
        // fillParentMaxWidth comes from LazyItemScope and stretches the loading row to the width
        // of the list that hosts it.
        MembersComposables.LoadingRow(
            modifier = Modifier.fillParentMaxWidth()
        )
    }
}
