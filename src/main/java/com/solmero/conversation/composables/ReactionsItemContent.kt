/*
 * Draws one quick-reaction button in a lazy list. It picks the emoji text for the reaction at the
 * given index and shows it in a round, neutral-coloured button that passes that text to onSelect
 * when tapped.
 */
package com.solmero.conversation.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource

import com.solmero.utils.EmojiUtils
import com.solmero.utils.ui.R

internal class ReactionsItemContent(private val reactions : Array<QuickReactions>,
                                    private val label: String?,
                                    private val onSelect : (String) -> Unit) {
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        // Only THUMB_UP and CLAP are rebuilt as their base emoji with label appended. When label
        // is null, the reaction's own value is used unchanged, as it is for every other reaction.
        val emoji =
        when (val reaction = reactions[index]) {
            QuickReactions.THUMB_UP,
            QuickReactions.CLAP -> EmojiUtils.getBaseEmoji(reaction.value).let { base -> label?.let { base + it } ?: reaction.value }
            else -> reaction.value
        }
        // Keyed on onSelect and emoji, so recompositions reuse the same click object until either
        // one changes.
        val onClick = remember(onSelect, emoji) { EmojiClickAction(onSelect, emoji) }
        IconButton(
            onClick = onClick,
            modifier = Modifier.background(
                colorResource(R.color.cool_neutral_200),
                CircleShape
            )
        ) { ReactionLabelContent(emoji).content() }
    }
}
