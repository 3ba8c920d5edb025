/*
 * Holds one lazy-list item lambda, created once in an object. The lambda draws an
 * AttachmentComposables.EmptyCard as an item in the attachment page's list.
 */
package com.solmero.conversation.fragment.details

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

object ComposableSingletonsConversationDetailsAttachmentPageFragment {
    //region Static Compose Content
    internal val attachmentPageItemLambda: @Composable LazyItemScope.() -> Unit = {
        EmptyCardItem()
    }
    //endregion

    @Composable
    private fun LazyItemScope.EmptyCardItem() {
        // fillParentMaxWidth and animateItem both need the LazyItemScope receiver. The card takes
        // the list's full width and animates when its placement changes.
        AttachmentComposables.EmptyCard(modifier = Modifier.fillParentMaxWidth().animateItem())
    }
}
