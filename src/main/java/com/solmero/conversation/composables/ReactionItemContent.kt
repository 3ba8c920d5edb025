/*
 * Draws a single reaction item, converting the stored unicode emoji for display. The bottom-sheet
 * flag is read from State only when content runs, so a change to it recomposes the item.
 */
package com.solmero.conversation.composables

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

import com.solmero.ttandroid.db.room.entity.Reaction
import com.solmero.utils.EmojiUtils

internal class ReactionItemContent(
    private val reaction: Reaction,
    private val isBottomSheet: State<Boolean>,
){
    @Composable
    fun content() {
        ReactionComposables.ReactionItem(
            EmojiUtils.getEmojiForUnicode(reaction.emoji),
            isBottomSheet.value
        )
    }
}
