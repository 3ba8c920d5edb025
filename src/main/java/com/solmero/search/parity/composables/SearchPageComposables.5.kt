/*
 * Builds the Compose screens for assign-to-role search and auto-forward search, plus shared
 * pieces: an empty-search prompt and result rows for broadcast lists and forums. Each screen
 * collects its view model's paged results, loading flag and search text, and passes the search
 * text State to both its toolbar and its content. The loading overlay is emitted after the
 * Scaffold. Each row turns an entity into a SearchItem with a remembered click lambda that reports
 * a SearchSelection through the emit helpers.
 */
package com.solmero.search.parity.composables

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.paging.compose.collectAsLazyPagingItems

import com.solmero.R
import com.solmero.search.parity.launchers.SearchSelection
import com.solmero.search.parity.viewmodel.AssignToRoleViewModel
import com.solmero.search.parity.viewmodel.AutoForwardSearchViewModel
import com.solmero.ttandroid.search.parity.model.NetworkSearchBroadcast
import com.solmero.ttandroid.search.parity.model.NetworkSearchForum
import com.solmero.ttandroid.search.parity.model.SearchEntityWrapper
import com.solmero.utils.ui.composable.LoadingUIComposables

object SearchPageComposables {

    @Composable
    fun AssignToRole(
        viewModel: AssignToRoleViewModel,
        onBackPressed: () -> Unit,
        onItemSelected: (SearchEntityWrapper) -> Unit,
        openProfile: (String, String, String, String) -> Unit
    ) {
        // The paging flow is collected into LazyPagingItems, so the list content reads pages
        // lazily as it scrolls.
        val items = viewModel.searchResultsFlow.collectAsLazyPagingItems()
        val isLoading by viewModel.isLoading.collectAsState()
        // The State object is kept rather than delegated with by, so the toolbar and content read
        // the value themselves and only those readers recompose when the text changes.
        val searchText = viewModel.searchTextFlow.collectAsState()
        Scaffold(
            topBar = { AssignToRoleToolbar(onBackPressed, viewModel, searchText) },
            contentWindowInsets = WindowInsets.safeDrawing
        ) {
            // it is the Scaffold's inner PaddingValues, which include the safeDrawing insets; the
            // content must apply them to stay clear of the toolbar and system bars.
            AssignToRoleContent(items, onItemSelected, viewModel, searchText, openProfile, it)
        }

        // The overlay is composed after the Scaffold, and only while isLoading is true, so it
        // disappears as soon as the flag turns false.
        if (isLoading) {
            LoadingUIComposables.LoadingUI()
        }
    }

    @Composable
    fun AutoForward(
        viewModel: AutoForwardSearchViewModel,
        onBackPressed: () -> Unit,
        onItemSelected: (SearchEntityWrapper) -> Unit,
        openProfile: (String, String, String, String) -> Unit
    ) {
        // Same wiring as AssignToRole, but with the auto-forward toolbar and list and its own view
        // model's flows.
        val items = viewModel.searchResultsFlow.collectAsLazyPagingItems()
        val isLoading by viewModel.isLoading.collectAsState()
        val searchText = viewModel.searchTextFlow.collectAsState()
        Scaffold(
            topBar = { AutoForwardToolbar(onBackPressed, viewModel, searchText) },
            contentWindowInsets = WindowInsets.safeDrawing
        ) {
            AutoForwardList(items, onItemSelected, viewModel, searchText, openProfile, it)
        }

        if (isLoading) {
            LoadingUIComposables.LoadingUI()
        }
    }

    @Composable
    fun BeginTypingToSearch(
        modifier: Modifier = Modifier
    ) {
        // The caller's modifier decides the column's size, and the icon and text are centered
        // inside it on both axes.
        Column(
            modifier = modifier,
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center
        ) {
            Icon(
                imageVector = Icons.Rounded.Search,
                contentDescription = null,
                modifier = Modifier
                    .padding(bottom = 14.dp)
                    .size(30.dp),
                tint = colorResource(id = com.solmero.utils.ui.R.color.neutral_700)
            )
            Text(
                text = stringResource(id = R.string.begin_typing_to_search_text),
                modifier = Modifier
                    .padding(horizontal = 75.dp),
                color = colorResource(id = com.solmero.utils.ui.R.color.neutral_800),
                fontSize = 20.sp,
                textAlign = TextAlign.Center
            )
        }
    }

    @Composable
    fun BroadcastItem(
        broadcast: NetworkSearchBroadcast,
        subtext: String? = null,
        orgId: String,
        onItemSelected: (SearchSelection) -> Unit
    ) {
        // The interaction source is remembered so the avatar keeps the same instance across
        // recompositions.
        val interactionSource = remember { MutableInteractionSource() }
        val resources = LocalContext.current.resources

        // Show the member count when known, otherwise a generic distribution-list subtext
        val memberCountText = if (broadcast.memberCount > 0) {
            resources.getQuantityString(
                R.plurals.plural_members,
                broadcast.memberCount,
                broadcast.memberCount
            )
        } else {
            resources.getString(R.string.group_distribution_subtext)
        }

        // Keyed on all three inputs, so a new click lambda is made only when one of them changes
        // and SearchItem otherwise receives the same reference.
        val onBroadcastClicked = remember(broadcast, orgId, onItemSelected) {
            {
                onItemSelected.emitBroadcastSelection(
                    broadcast = broadcast,
                    orgId = orgId
                )
            }
        }

        // For broadcasts, the member text goes in the nickname slot, while ForumItem uses caption.
        SearchItemComposables.SearchItem(
            name = broadcast.displayName,
            nickname = memberCountText,
            subText = subtext,
            isVerifiedUser = false,
            onGroupClick = onBroadcastClicked,
            avatar = { BroadcastAvatarItem(broadcast, interactionSource) }
        )
    }

    @Composable
    fun ForumItem(
        forum: NetworkSearchForum,
        subtext: String? = null,
        orgId: String,
        onItemSelected: (SearchSelection) -> Unit
    ) {
        val interactionSource = remember { MutableInteractionSource() }
        val resources = LocalContext.current.resources
        // Unlike broadcasts, the count is always shown, even when it is 0: the forum label, a
        // spaced hyphen, and then the plural member string.
        val memberCountText =
            resources.getString(R.string.forum) + "  -  " +
                resources.getQuantityString(
                    R.plurals.plural_members,
                    forum.memberCount,
                    forum.memberCount
                )
        // As in BroadcastItem, the click lambda is rebuilt only when the forum, org or callback
        // changes.
        val onForumClicked = remember(forum, orgId, onItemSelected) {
            {
                onItemSelected.emitForumSelection(
                    forum = forum,
                    orgId = orgId
                )
            }
        }

        SearchItemComposables.SearchItem(
            name = forum.displayName,
            caption = memberCountText,
            subText = subtext,
            isVerifiedUser = false,
            onGroupClick = onForumClicked,
            avatar = { forumAvatar(forum, interactionSource) }
        )
    }
}
