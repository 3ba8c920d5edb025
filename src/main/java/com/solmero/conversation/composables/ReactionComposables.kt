/*
 * Renders message reactions in Compose: grouped reaction chips under a message, a quick-reaction
 * bar with an add button, and a modal sheet that pages through individual reactions.
 * setReactionContent mounts EmojiReactionsList into a ComposeView, and the list reads the
 * message's reactions from the Room reaction DAO as a flow. It groups them by base emoji, sorts
 * the groups, and shows as many chips as the measured width allows, followed by a "+N" overflow
 * chip. Clicks and long presses leave through ReactionsHandler. The host view's visibility is set
 * from inside composition, so it collapses whenever there is nothing to show.
 */
package com.solmero.conversation.composables

import android.view.View
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.solmero.conversation.viewmodel.ConversationViewModel
import com.solmero.sdk_common.colors.Mdc3ThemeV2
import com.solmero.ttandroid.Message
import com.solmero.ttandroid.db.room.entity.Reaction
import com.solmero.utils.EmojiUtils
import com.solmero.utils.ui.R
import com.vanniktech.emoji.EmojiRange
import com.vanniktech.emoji.emojis
import com.vanniktech.emoji.emojisCount
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.CoroutineScope

object ReactionComposables {

    /**
     * Clickable chip: the emoji at 15sp and the count at 12sp share one Text, and both click kinds
     * hand the chip's reaction string back to the caller.
     */
    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    fun ReactionItem(
        reaction: String,
        count: Int,
        isUserReaction: Boolean,
        onClick: (String) -> Unit,
        onLongClick: (String) -> Unit,
        modifier: Modifier
    ) {
        // Two spans let one Text show two sizes; the count is appended only when it is above 0,
        // so a chip with a count of 0 shows just its emoji.
        val spanStyles = buildAnnotatedString {
            withStyle(style = SpanStyle(fontSize = 15.sp)) {
                append(reaction)
            }
            if (count > 0) {
                withStyle(style = SpanStyle(fontSize = 12.sp)) {
                    append(count.toString())
                }
            }
        }

        // Reactions the local user has made get a filled background; all other chips keep only the
        // border.
        val backgroundColor = if (isUserReaction)
            colorResource(R.color.cool_neutral_300)
        else
            Color.Transparent

        // The caller's modifier comes first, so a height it sets bounds the background, the border
        // and the touch area.
        Row(
            modifier = modifier
                .background(
                    color = backgroundColor,
                    shape = RoundedCornerShape(8.dp)
                )
                .border(
                    width = 1.dp,
                    color =  Color.LightGray,
                    shape = RoundedCornerShape(8.dp)
                )
                .combinedClickable(
                    onClick = {  onClick(reaction) },
                    onLongClick = {  onLongClick(reaction) }
                ),
            verticalAlignment = Alignment.CenterVertically
        ) {

            Text(
                text = spanStyles,
                color = colorResource(R.color.neutral_1000),
                modifier = Modifier.padding(horizontal = 4.dp)
            )
        }
    }

    /**
     * Chip with no click handling and separate Texts for the emoji and the count, padded inside a
     * neutral border.
     */
    @Composable
    fun ReactionItem(
        reaction: String,
        count: Int
    ) {

        Row(
            modifier = Modifier
                .border(
                    width = 1.dp,
                    color = colorResource(R.color.neutral_500),
                    shape = RoundedCornerShape(8.dp)
                )
                .padding(
                    vertical = 6.dp, horizontal = 8.dp,
                ),
            verticalAlignment = Alignment.CenterVertically
        ) {

            Text(
                reaction, modifier = Modifier
                    .padding(start = 3.dp, end = 4.dp),
                fontSize = 15.sp
            )

            Text(
                text = count.toString(),
                color = colorResource(R.color.neutral_1000),
                fontSize = 12.sp,
            )
        }
    }

    /**
     * Gives the pager one page per Reaction entry, not per emoji group, so ReactionPage can index
     * reactions by page number.
     */
    private fun countReactions(reactions: List<Reaction>): Int = reactions.size

    @Composable
    @OptIn(ExperimentalMaterial3Api::class)
    private fun BottomSheetCloseIcon(closeBottomSheet: () -> Unit) {
        IconButton(onClick = closeBottomSheet) {
            Icon(
                painter = painterResource(R.drawable.ic_close),
                contentDescription = "Close",
                modifier = Modifier.size(24.dp)
            )
        }
    }

    /**
     * Adds one LazyRow item per reaction, in list order, each showing only that reaction's emoji
     * string.
     */
    private fun LazyListScope.buildReactionRow(
        reactions: List<Reaction>,
        viewModel: ConversationViewModel,
        pagerState: PagerState,
        scope: CoroutineScope
    ) {
        itemsIndexed(reactions) { reactionIndex, reaction ->
            ReactionLabelContent(
                reaction = reaction,
                viewModel,
                pagerState,
                scope,
                reactionIndex
            )
        }
    }

    @Composable
    private fun ReactionLabelContent(
        reaction: Reaction,
        viewModel: ConversationViewModel,
        pagerState: PagerState,
        scope: CoroutineScope,
        reactionIndex: Int
    ) {
        Text(
            text = reaction.emoji,
        )
    }

    /**
     * Adds one LazyColumn item per entry in users, each rendered by ReactionRowContent.
     */
    private fun LazyListScope.buildReactionColumn(
        users: List<Reaction>, userId: String, removeReaction: (String) -> Unit,
        reactions: List<Reaction>,
        pagerState: PagerState
    ) {
        items(users) { user ->
            ReactionRowContent(
                user,
                userId,
                removeReaction,
                reactions,
                pagerState
            )
        }
    }

    @Composable
    private fun ReactionRowContent(
        reaction: Reaction,
        userId: String,
        removeReaction: (String) -> Unit,
        reactions: List<Reaction>,
        pagerState: PagerState
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {

            Text(
                text = reaction.emoji,
            )

        }
    }

    @Composable
    @OptIn(ExperimentalFoundationApi::class)
    private fun ReactionPage(
        reactions: List<Reaction>,
        viewModel: ConversationViewModel,
        userId: String,
        removeReaction: (String) -> Unit,
        pagerState: PagerState,
        pagerScope: PagerScope,
        currentPageIndex: Int
    ) {
        // Page N shows reactions[N]; this holds because the page count comes from countReactions
        // over the same list.
        val r = reactions[currentPageIndex]
        // The flow is remembered per viewModel and reaction, so a new reaction gets a new flow and
        // an unchanged one keeps its own.
        val userReactions by remember(viewModel, r) {
            flow<List<Reaction>> {
                emit(listOf(r))
            }
        }.collectAsState(emptyList(), Dispatchers.IO)
        val users = userReactions.toList()

        LazyColumn {
            buildReactionColumn(users, userId, removeReaction, reactions, pagerState)
        }

    }

    @Composable
    @OptIn(
        ExperimentalMaterial3Api::class,
        ExperimentalFoundationApi::class
    )
    /**
     * Shows a close bar, a horizontal row of every reaction's emoji and a pager with one page per
     * reaction, all sharing one PagerState.
     */
    fun EmojiReactionsBottomSheet(
        viewModel: ConversationViewModel,
        reactions: List<Reaction>,
        currentUserId: String,
        close: () -> Unit,
        removeReaction: (String) -> Unit
    ) {

        // Returns before any state is remembered, so an empty list renders nothing and never
        // builds a pager.
        if(reactions.isEmpty()) return

        // The page count is a lambda, so the pager reads the current list size rather than the
        // size at first composition.
        val pagerState : PagerState = rememberPagerState(
            pageCount = { countReactions(reactions) }
        )
        val closeBottomSheet = {
            close()
        }

        val scope = rememberCoroutineScope()
        Column(horizontalAlignment = Alignment.CenterHorizontally){

            TopAppBar(
                title = {
                },
                navigationIcon = {
                    BottomSheetCloseIcon(closeBottomSheet)
                },
                colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = colorResource(R.color.neutral_100)
                ),
                windowInsets =  TopAppBarDefaults.windowInsets.only(WindowInsetsSides.Horizontal),
            )


            LazyRow(horizontalArrangement = Arrangement.Start, modifier = Modifier.fillMaxWidth()) {

                buildReactionRow(reactions, viewModel, pagerState, scope)

            }

            HorizontalPager(
                state = pagerState,
                verticalAlignment = Alignment.Top,
            ) { currentPageIndex ->

                ReactionPage(
                    reactions, viewModel, currentUserId, removeReaction, pagerState, this,
                    currentPageIndex
                )

            }
        }
    }

    /**
     * Entry point for a host ComposeView: installs the theme and the reaction list for one
     * message, wiring visibility back to that view.
     */
    fun setReactionContent(
        composeView: ComposeView,
        conversationViewModel: ConversationViewModel,
        message: Message,
        reactionsHandler: ReactionsHandler,
        isIncoming: Boolean
    ) {
        composeView.setContent {
            Mdc3ThemeV2 {
                ReactionContent(
                    message,
                    conversationViewModel,
                    reactionsHandler,
                    composeView,
                    isIncoming
                )
            }
        }
    }

    @Composable
    private fun ReactionContent(
        message: Message,
        conversationViewModel: ConversationViewModel,
        reactionsHandler: ReactionsHandler,
        composeView: ComposeView,
        isIncoming: Boolean
    ) {
        // Uses the logged-in user's id to mark chips the local user reacted with.
        EmojiReactionsList(
            message.id,
            conversationViewModel.login.userId,
            reactionsHandler,
            { isVisible -> setContainerVisible(composeView, isVisible) },
            conversationViewModel,
            isIncoming
        )
    }

    /**
     * GONE rather than INVISIBLE, so a message without reactions takes up no space in its layout.
     */
    private fun setContainerVisible(
        composeView: ComposeView,
        isVisible: Boolean
    ) {
        composeView.visibility = if (isVisible) View.VISIBLE else View.GONE
    }
    /**
     * Chip row for one message, shown only when the message's organization is loaded and has
     * reactions enabled.
     */
    @Composable
    fun EmojiReactionsList(
        messageId: String,
        loginId: String,
        reactionsHandler: ReactionsHandler,
        showEmojiContainer: (Boolean) -> Unit,
        conversationViewModel: ConversationViewModel,
        isIncoming: Boolean
    ) {
        fun toEmojiText(reaction: Reaction): CharSequence =
            EmojiUtils.getEmojiForUnicode(reaction.emoji)

        // Converts a parsed emoji range back into that emoji's unicode string.
        fun toUnicodeText(it: EmojiRange): CharSequence =
            it.emoji.unicode

        // A chip text holding more than one emoji is a grouped chip and goes to onGroupingClicked
        // with the group's base emoji. A single emoji is toggled directly through onClickReaction.
        fun handleReactionClick(
            reactionsHandler: ReactionsHandler,
            didLocalUserReact: Boolean,
            reactions: List<Reaction>,
            messageId: String,
            baseEmoji: String,
            reaction: String
        ) {
            if (reaction.emojisCount() > 1) reactionsHandler.onGroupingClicked(
                didLocalUserReact,
                reactions,
                messageId,
                baseEmoji
            ) else reactionsHandler.onClickReaction(reaction, messageId)
        }

        // Passes on whatever list it is given; the chips call it with one reaction per distinct
        // emoji across all groups.
        fun showUsersForEmoji(
            reactionsHandler: ReactionsHandler,
            reactions: List<Reaction>,
            reaction: String
        ) {
            reactionsHandler.showUsersWhoReacted(reactions)
        }

        val associatedOrganization = conversationViewModel.organization.collectAsState().value
        // A missing organization or disabled reactions falls through to the else branch, which
        // hides the container.
        if (associatedOrganization != null && associatedOrganization.isReactionsEnabled) {
            // Queries the reaction DAO for this message's reactions as a flow; the collected list
            // starts empty and recomposes on each new emission.
            val reactionsFlow = conversationViewModel.login.databaseHelper.roomDatabase.reactionDao()
                .getReactionsForMessageAsFlow(messageId)
            val reactions = reactionsFlow.collectAsState(emptyList()).value
            val hasReaction = reactions.isNotEmpty()
            // Runs on every composition, so the host view's visibility tracks the latest collected
            // list.
            showEmojiContainer(hasReaction)
            if(reactions.isEmpty()) return
            val reactionHeight =
                dimensionResource(com.solmero.R.dimen.conversation_reaction_row_height)
            // The width starts at 0, so the first pass fits no groups and shows only the overflow
            // chip; the onGloballyPositioned callback then sets it and triggers a recompose.
            var width by remember { mutableStateOf(0.dp) }
            // Number of reaction groups that fit next to the overflow item, 42dp each
            val displayReactionCount = when (val size = (((width.value - reactionHeight.value) / 42f).toInt() - 1)) {
                in Int.MIN_VALUE..0 -> 0
                else -> size
            }
            val density = LocalDensity.current

            // Stored unicode is first turned into emoji text, then mapped to its base emoji via
            // EmojiUtils; reactions sharing a base emoji form one group, keyed by that base.
            val groupedReactions = reactions.groupBy {
                val emoji = EmojiUtils.getEmojiForUnicode(it.emoji)
                val baseEmoji = EmojiUtils.getBaseEmoji(emoji)
                baseEmoji
            }

            // Larger groups come first; ties are broken by key in descending string order. For
            // example, groups of sizes 3, 1 and 1 put the size-3 group first and order the two
            // singles by key.
            val sortedGroupedReactions =
                groupedReactions.entries.sortedWith(
                    compareByDescending<Map.Entry<String, List<Reaction>>> { it.value.size }
                        .thenByDescending { it.key }
                )
            // Flattening the sorted groups and keeping the first reaction per emoji string leaves
            // one entry per distinct emoji variant, in group order.
            val uniqueReactions =
                sortedGroupedReactions.flatMap { it.value }.distinctBy { it.emoji }

            Box(
                Modifier
                    .padding(top = 4.dp)
                    .onGloballyPositioned { coordinates ->
                        width = with(density) {
                            coordinates.size.width.toDp()
                        }
                    }
            ) {
                Row(
                    // Incoming messages show their reactions at the start, outgoing ones at the end
                    modifier = Modifier.align(if (isIncoming) Alignment.CenterStart else Alignment.CenterEnd),
                    horizontalArrangement = Arrangement.spacedBy(2.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    // Only the first displayReactionCount groups become chips; the rest are
                    // counted in the overflow chip.
                    val displayedReactions = sortedGroupedReactions.take(displayReactionCount)
                    for ((emojiKey, reactions) in displayedReactions) {
                        // The key always comes from groupedReactions, so the lookup succeeds; it
                        // joins the group's distinct variants into one string.
                        val renderableEmoji =
                            groupedReactions[emojiKey]?.distinctBy { it.emoji }
                                ?.joinToString("") { toEmojiText(it) } ?: emojiKey
                        val didLocalUserReact = reactions.any { it.userId == loginId }
                        // At most the first two emoji of the joined string are shown, so a group
                        // with more variants still shows two emoji.
                        val emojiText =
                            renderableEmoji.emojis().take(2).joinToString("") { toUnicodeText(it) }
                        ReactionItem(
                            emojiText,
                            reactions.size,
                            didLocalUserReact,
                            onClick = {
                                handleReactionClick(
                                    reactionsHandler,
                                    didLocalUserReact,
                                    reactions,
                                    messageId,
                                    emojiKey,
                                    it
                                )
                            },
                            onLongClick = {
                                showUsersForEmoji(
                                    reactionsHandler,
                                    uniqueReactions,
                                    it
                                )
                            },
                            modifier = Modifier.height(reactionHeight)
                        )
                    }

                    @Composable
                    fun TextAndBoldedText(
                        displayedReactions: List<Map.Entry<String, List<Reaction>>>,
                        borderModifier: Modifier
                    ) {
                        Row(
                            modifier = borderModifier,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // Sums reactions, not groups. For example, two hidden groups of 3 and
                            // 2 reactions read "+5".
                            val hiddenReactionCount = displayedReactions.sumOf {
                                it.value.size
                            }
                            Text(
                                text = "+$hiddenReactionCount",
                                modifier = Modifier.padding(horizontal = 3.dp),
                                fontSize = 12.sp,
                                color = colorResource(R.color.neutral_1000)
                            )
                        }
                    }

                    // With displayReactionCount at 0, any message with reactions shows this chip
                    // alone.
                    if (sortedGroupedReactions.size > displayReactionCount) {
                        val borderModifier =
                            Modifier
                                .height(reactionHeight)
                                .border(
                                    width = 1.dp,
                                    color = Color.LightGray,
                                    shape = RoundedCornerShape(8.dp)
                                )
                                .clickable {
                                    // The overflow chip opens the full list of distinct emoji, not
                                    // only the hidden groups.
                                    reactionsHandler.showUsersWhoReacted(uniqueReactions)
                                }
                        val displayedReactions = sortedGroupedReactions.drop(displayReactionCount)
                        TextAndBoldedText(displayedReactions, borderModifier)
                    }
                }
            }

        }
        else{
            // Hides the host view whenever reactions are not enabled for the organization.
            showEmojiContainer(false)
        }
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun EmojiReactionsScreen(
        viewModel: ConversationViewModel,
        reactions: List<Reaction>,
        currentUserId: String,
        close: () -> Unit,
        removeReaction: (String, String) -> Unit
    ) {
        // Keeps reactions.first() below from being called on an empty list.
        if (reactions.isEmpty()) return

        ModalBottomSheet(
            onDismissRequest = close,
            sheetState = rememberModalBottomSheetState(
                skipPartiallyExpanded = true
            ),
            containerColor = colorResource(R.color.neutral_100),
        ) {
            ReactionsSheetContent(
                viewModel = viewModel,
                reactions = reactions,
                userId = currentUserId,
                sheetClosed = close,
                removeReaction = { emoji: String ->
                    removeReaction(
                        emoji,
                        reactions.first().messageId
                    )
                    close()
                }
            )
        }
    }

    @Composable
    private fun ReactionsSheetContent(
        viewModel: ConversationViewModel,
        reactions: List<Reaction>,
        userId: String,
        sheetClosed: () -> Unit,
        removeReaction: (String) -> Unit
    ) {
        EmojiReactionsBottomSheet(
            viewModel = viewModel,
            reactions = reactions,
            currentUserId = userId,
            close = {
                sheetClosed()
            },
            removeReaction = removeReaction
        )
    }



    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    fun Reactions(
        userId: String?,
        onClickedEmoji: (String) -> Unit,
        onAdd: () -> Unit,
        modifier: Modifier
    ) {
        // Constants come back in declaration order, which sets the chip order.
        val reactionsList = QuickReactions.values()

        LazyRow(
            horizontalArrangement = Arrangement.SpaceBetween, modifier = modifier
        ) {

            items(reactionsList) { quickReaction ->
                val reaction = quickReaction.name

                ReactionItem(
                    reaction,
                    count = 0,
                    false,
                    onLongClick = { onClickedEmoji(reaction) },
                    onClick = { onClickedEmoji((reaction)) },
                    modifier = Modifier
                )
            }

            item {
                @Composable
                fun AddReactionButton(addReactionsButtonClicked: () -> Unit) {
                    IconButton(
                        onClick = addReactionsButtonClicked,
                        modifier = Modifier
                            .background(
                                colorResource(R.color.cool_neutral_200),
                                shape = CircleShape
                            )
                    ) {
                        Icon(
                            painter = painterResource(R.drawable.ic_overflow),
                            contentDescription = "Add reaction",
                            modifier = Modifier.size(24.dp)
                        )
                    }
                }

                AddReactionButton(onAdd)
            }

        }
    }


    /**
     * Callbacks through which the chip row reports clicks on single emoji, clicks on grouped chips
     * and requests to list who reacted.
     */
    interface ReactionsHandler {
        /**
         * Called for a chip whose text holds one emoji, with that emoji and the message id.
         */
        fun onClickReaction(reaction: String, messageId: String)
        /**
         * Called for a chip showing more than one emoji, with whether the local user reacted in
         * that group, the group's reactions and its base emoji.
         */
        fun onGroupingClicked(
            didLocalUserReact: Boolean,
            reactions: List<Reaction>,
            messageId: String,
            baseEmoji: String
        )

        /**
         * Receives the list of reactions whose users should be shown.
         */
        fun showUsersWhoReacted(reactions: List<Reaction>)
    }

}
