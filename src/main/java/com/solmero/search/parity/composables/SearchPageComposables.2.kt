/*
 * Builds the Compose pieces for search pages: search toolbars that pass typed text to a view
 * model, a paged result list for auto-forward search, tappable avatars for roles, role groups and
 * broadcasts, and helpers that turn a chosen entity into a callback. Text goes from a toolbar's
 * notifyContentUpdate into the view model's updateSearchText, and the list then draws the
 * LazyPagingItems it is given. The auto-forward list wraps its rows in a header and a footer that
 * reflect the prepend and append load states and can call retry. The search-page toolbar also
 * writes to a SearchMetrics object: each text change stores the refinement count, and leaving the
 * page reads that count along with startTime to log an exit event.
 */
package com.solmero.search.parity.composables

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.itemContentType
import androidx.paging.compose.itemKey
import com.solmero.sdk_common.avatar.AvatarComposables
import com.solmero.sdk_common.avatar.AvatarType
import com.solmero.sdk_common.avatar.AvatarType.Companion.toAvatarType
import com.solmero.sdk_common.entity.MyRoleGroupProperties
import com.solmero.search.parity.model.SearchSelection
import com.solmero.search.parity.utils.toSearchSelection
import com.solmero.search.parity.viewmodel.AutoForwardSearchViewModel
import com.solmero.search.parity.viewmodel.SearchViewModel
import com.solmero.search_patient_context.search.composables.headerFooterContent
import com.solmero.ttandroid.search.parity.model.NetworkSearchBroadcast
import com.solmero.ttandroid.search.parity.model.NetworkSearchForum
import com.solmero.ttandroid.search.parity.model.NetworkSearchRole
import com.solmero.ttandroid.search.parity.model.NetworkSearchRoleGroup
import com.solmero.ttandroid.search.parity.model.SearchEntityWrapper
import com.solmero.ttandroid.user.UserStatusManager

/**
 * Holds no state of its own; every composable and helper gets its models, callbacks and metrics as
 * parameters.
 */
object SearchPageComposables {

    // -----------------------------------------------------------------
    // Auto-Forward search private sub-composables
    // -----------------------------------------------------------------

    @Composable
    private fun AutoForwardToolbar(
        onBack: () -> Unit,
        model: AutoForwardSearchViewModel,
        searchText: String,
    ) {
        // The toolbar's second callback argument, a refinement count, is ignored here, so
        // auto-forward search records no refinements or exit metrics.
        SearchInputComposables.SearchToolbar(
            initialSearchValue = searchText,
            onBack = onBack,
            notifyContentUpdate = { text, _ ->
                updateAutoForwardSearchText(model, text)
            },
        )
    }

    private fun updateAutoForwardSearchText(
        model: AutoForwardSearchViewModel,
        text: String,
    ) {
        model.updateSearchText(text)
    }

    @Composable
    private fun AutoForwardList(
        items: LazyPagingItems<SearchEntityWrapper>,
        onSelect: (SearchSelection) -> Unit,
        model: AutoForwardSearchViewModel,
        searchText: String,
        onEntitySelected: (String, String, String, String) -> Unit,
        contentPadding: PaddingValues,
    ) {
        val loadState = items.loadState
        // Shows the empty message only when appending has stopped at the real end of the data with
        // zero items. Before the first page arrives, endOfPaginationReached is still false, so an
        // empty LazyColumn is drawn instead. That lets the footer show progress or an error rather
        // than a premature "no results".
        if (
            loadState.append is LoadState.NotLoading &&
            loadState.append.endOfPaginationReached &&
            items.itemCount < 1
        ) {
            NoResultsFound()
        } else {
            LazyColumn(
                modifier = Modifier.fillMaxWidth(),
                contentPadding = contentPadding,
            ) {
                buildAutoForwardList(
                    loadState = loadState,
                    items = items,
                    onSelect = onSelect,
                    model = model,
                    onEntitySelected = onEntitySelected,
                    searchText = searchText,
                )
            }
        }
    }

    private fun LazyListScope.buildAutoForwardList(
        loadState: CombinedLoadStates,
        items: LazyPagingItems<SearchEntityWrapper>,
        onSelect: (SearchSelection) -> Unit,
        model: AutoForwardSearchViewModel,
        onEntitySelected: (String, String, String, String) -> Unit,
        searchText: String,
    ) {
        // Order matters: the prepend state goes above the rows and the append state goes below
        // them. Both receive items::retry so a failed load can be retried from that slot.
        headerFooterContent(loadState.prepend, items::retry)

        // Keys and content types come from the paging items, so row state stays tied to the same
        // entity as pages load and the list shifts.
        items(
            count = items.itemCount,
            key = items.itemKey(),
            contentType = items.itemContentType(),
        ) { index ->
            AutoForwardItem(
                items = items,
                index = index,
                onSelect = onSelect,
                model = model,
                onEntitySelected = onEntitySelected,
                searchText = searchText,
            )
        }

        headerFooterContent(loadState.append, items::retry)
    }

    @Composable
    private fun LazyItemScope.AutoForwardItem(
        items: LazyPagingItems<SearchEntityWrapper>,
        index: Int,
        onSelect: (SearchSelection) -> Unit,
        model: AutoForwardSearchViewModel,
        onEntitySelected: (String, String, String, String) -> Unit,
        searchText: String,
    ) {
        // Indexing the paging items can trigger the next page load. A null entry, such as a
        // placeholder not yet loaded, draws nothing.
        items[index]?.let {
            if (it.isHeader) {
                // Every entity flagged as a header must have its type in typeStringMap; a missing
                // type makes the !! throw during composition.
                val stringRes = TextContentComposables.typeStringMap[it.type]!!
                TextContentComposables.SectionDivider(
                    title = stringResource(stringRes),
                )
            }
            // The row is drawn for header entities too, just below their divider. fromMentions is
            // fixed to false because this list serves auto-forward search.
            SearchRow(
                entity = it,
                onSelect = onSelect,
                fromMentions = false,
                orgId = model.orgId,
                searchText = searchText,
                onEntitySelected = onEntitySelected,
                userStatusManager = model.login.userStatusManager,
            )
        }
    }

    // -----------------------------------------------------------------
    // Search page toolbar
    // -----------------------------------------------------------------

    @Composable
    private fun SearchPageToolbar(
        metrics: SearchMetrics,
        onBack: () -> Unit,
        model: SearchViewModel,
        searchText: String,
    ) {
        // Back presses go through trackSearchExit, so the exit event is logged before navigation.
        // Each text change also stores the toolbar's current refinement count in metrics.
        SearchInputComposables.SearchToolbar(
            initialSearchValue = searchText,
            onBack = { trackSearchExit(metrics, onBack) },
            notifyContentUpdate = { text, refCount ->
                updateSearchTextWithRefinements(metrics, model, text, refCount)
            },
            fromMentions = model.fromMentions,
        )
    }

    // -----------------------------------------------------------------
    // UI State Helpers
    // -----------------------------------------------------------------

    @Composable
    private fun RoleGroupAvatar(
        interactionSource: MutableInteractionSource,
        onEntitySelected: (String, String, String, String) -> Unit,
        properties: MyRoleGroupProperties,
        item: NetworkSearchRoleGroup,
        avatarType: MutableState<AvatarType?>,
    ) {
        // Reading the state's value here subscribes this composable, so setting a new AvatarType
        // later redraws the avatar.
        val avatarType1 = avatarType.value
        // With no indication, a tap gives no visual feedback. It reports the role group's other
        // participant, not the group itself, as an account entity of kind "role", scoped to the
        // item's own orgId.
        val leftPhotoModifier = Modifier.clickable(
            interactionSource = interactionSource,
            indication = null,
        ) {
            onEntitySelected(
                properties.other.participantId,
                item.orgId,
                "solmero:entity:account",
                "role",
            )
        }
        AvatarComposables.Avatar(avatarType1, leftPhotoModifier)
    }

    @Composable
    private fun RoleAvatar(
        item: NetworkSearchRole,
        interactionSource: MutableInteractionSource,
        onEntitySelected: (String, String, String, String) -> Unit,
        orgId: String,
        userStatusManager: UserStatusManager,
    ) {
        // Unlike the role-group avatar, this one shows an unbounded ripple. Its org comes from the
        // orgId parameter, not from the item.
        val avatarType = item.toAvatarType(LocalContext.current)
        val avatarModifier = Modifier.clickable(
            interactionSource = interactionSource,
            indication = ripple(bounded = false),
        ) {
            emitRoleSelectionWithId(onEntitySelected, item, orgId)
        }
        // The status indicator comes from AvatarComposables.getIndicator, using the role and the
        // shared UserStatusManager.
        AvatarComposables.Avatar(
            avatarType,
            avatarModifier,
            indicator = AvatarComposables.getIndicator(item, userStatusManager),
        )
    }

    @Composable
    private fun BroadcastAvatar(
        item: NetworkSearchBroadcast,
        interactionSource: MutableInteractionSource,
    ) {
        val avatarType = item.toAvatarType(LocalContext.current)
        // Broadcast avatars take the click without acting on it.
        val avatarModifier = Modifier.clickable(
            interactionSource = interactionSource,
            indication = null,
        ) {
            noOpAction()
        }
        AvatarComposables.Avatar(avatarType, avatarModifier)
    }

    // -----------------------------------------------------------------
    // Item Selection Helpers
    // -----------------------------------------------------------------

    private fun emitRoleGroupSelection(onSelect: (SearchSelection) -> Unit, item: NetworkSearchRoleGroup) {
        // The role group carries its own orgId, so no org parameter is needed, unlike the role,
        // broadcast and forum helpers below.
        onSelect(item.toSearchSelection(item.orgId))
    }

    private fun emitRoleSelectionWithId(
        onEntitySelected: (String, String, String, String) -> Unit,
        item: NetworkSearchRole,
        orgId: String,
    ) {
        // Arguments are passed in a fixed order: entity id, org id, entity type string, then the
        // kind "role". RoleAvatar's tap sends exactly this.
        onEntitySelected(
            item.id,
            orgId,
            "solmero:entity:account",
            "role",
        )
    }

    private fun emitRoleSelection(onSelect: (SearchSelection) -> Unit, item: NetworkSearchRole, orgId: String) {
        // Converts the role to a SearchSelection scoped to the given org and hands it to onSelect.
        onSelect(item.toSearchSelection(orgId))
    }

    private fun emitOtherParticipantSelection(
        onEntitySelected: (String, String, String, String) -> Unit,
        properties: MyRoleGroupProperties,
        item: NetworkSearchRoleGroup,
    ) {
        // Sends the same four values as the RoleGroupAvatar tap handler: the other participant's
        // id, the item's org, the account entity type and "role".
        onEntitySelected(
            properties.other.participantId,
            item.orgId,
            "solmero:entity:account",
            "role",
        )
    }

    private fun emitBroadcastSelection(onSelect: (SearchSelection) -> Unit, item: NetworkSearchBroadcast, orgId: String) {
        // Broadcasts become selections through toSearchSelection, scoped to the org passed in.
        onSelect(item.toSearchSelection(orgId))
    }

    private fun emitForumSelection(onSelect: (SearchSelection) -> Unit, item: NetworkSearchForum, orgId: String) {
        // Forums follow the same pattern as broadcasts, using the caller's orgId.
        onSelect(item.toSearchSelection(orgId))
    }

    // -----------------------------------------------------------------
    // Misc Helpers
    // -----------------------------------------------------------------

    private fun noOpAction() {
    }

    /**
     * Integer division truncates the duration. For example, with startTime 10_000 ms and a current
     * time of 25_900 ms, the result is 15_900 / 1000 = 15 seconds.
     */
    private fun trackSearchExit(metrics: SearchMetrics, onBack: () -> Unit) {
        // Time spent in search, in seconds
        val durationSeconds = (System.currentTimeMillis() - metrics.startTime) / 1000
        // Logs to the DIRECTORY location with the last stored refinement count, then calls onBack.
        // Any code that runs after onBack never sees an unlogged exit.
        trackSearchEvent(SearchLocation.DIRECTORY, "exit", durationSeconds, metrics.refinementsCount)
        onBack()
    }

    private fun updateSearchTextWithRefinements(
        metrics: SearchMetrics,
        model: SearchViewModel,
        text: String,
        refCount: Int,
    ) {
        // The count is replaced, not added to. Updates reporting 1 and then 3 leave
        // refinementsCount at 3, which is what trackSearchExit reports.
        metrics.refinementsCount = refCount
        model.updateSearchText(text)
    }
}
