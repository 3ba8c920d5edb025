/*
 * Draws one tab in a row of reaction tabs as a lazy-list item. The index picks a reaction, and a
 * Room flow supplies that reaction's live count. The tab counts as selected when its index equals
 * the pager's current page. A click hands the coroutine scope, pager state and index to
 * ScrollPagerAction, and a divider under the tab shows which tab is selected. The reactions list
 * must be in the same order as the pager's pages, or tabs and pages will not line up.
 */
package com.solmero.conversation.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Tab
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp

import com.solmero.conversation.viewmodel.ConversationViewModel
import com.solmero.ttandroid.db.room.entity.Reaction
import com.solmero.utils.ui.R

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class EmojiReactionsTabItem(private val reactions:List<Reaction>,
                            private val viewModel:ConversationViewModel,
                            private val pagerState: PagerState,
                            private val coroutineScope: CoroutineScope): @Composable LazyItemScope.(Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        val reaction = reactions[index]
        // The count is queried by message id and emoji, so all reactions that share those two
        // values show one total.
        val reactionCountFlow : Flow<Int> = viewModel.login.databaseHelper.roomDatabase.reactionDao().getReactionCountFlow(reaction.messageId, reaction.emoji)
        // Holds 0 until the flow first emits; each later emission recomposes this tab with the new
        // count.
        val reactionCount = reactionCountFlow.collectAsState(initial = 0)
        // This comparison ties tab selection to the pager alone, so swiping the pager also moves
        // the highlighted tab.
        val currentPage =  index == pagerState.currentPage
        Column(modifier = Modifier.width(IntrinsicSize.Max),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start) {
                Tab(selected = currentPage,
                        onClick = ScrollPagerAction(coroutineScope, pagerState, index),
                        text = {
                            ReactionItemContent(
                                reaction = reaction,
                                reactionCountState = reactionCount
                            ) },
                        selectedContentColor = colorResource(id = R.color.primary_300),
                        unselectedContentColor = colorResource(id = R.color.neutral_400),
                    )
            // A selected tab gets a 2dp neutral_1000 line and the others a 1dp neutral_300 line;
            // with index 1 and current page 1, the thick dark line is drawn.
            HorizontalDivider(modifier = Modifier, thickness = (if (currentPage) 2 else 1).dp, color = colorResource(
                                if (currentPage) R.color.neutral_1000 else R.color.neutral_300))
        }
    }
}
