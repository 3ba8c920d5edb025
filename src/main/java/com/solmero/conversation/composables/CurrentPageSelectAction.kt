/*
 * A click handler that reports the emoji of whichever reaction the pager shows at the moment it is
 * invoked.
 */
package com.solmero.conversation.composables

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.PagerState

import com.solmero.ttandroid.db.room.entity.Reaction
import com.solmero.utils.EmojiUtils

@OptIn(ExperimentalFoundationApi::class)
internal class CurrentPageSelectAction(private val callback: (String) -> Unit, private val reactions: List<Reaction>, private val pageState: PagerState) : () -> Unit {
    fun onSelect() {
        // The page is read at call time and used directly as a list index, so a page beyond the
        // reactions list throws.
        callback(EmojiUtils.getEmojiForUnicode(reactions[pageState.currentPage].emoji))
    }

    override fun invoke() {
        onSelect()
    }
}
