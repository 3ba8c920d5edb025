/*
 * Builds the Compose UI for a paged search screen and the row shown for a role result. SearchPage
 * collects five values from the view model and feature flags as Compose state: the paged results,
 * the loading flag, the sending-as participant, the query text and one flag. It hands them to a
 * Scaffold, where the toolbar gets the query, the bottom bar gets the participant, and the body
 * gets the results, flag and padding. One SearchMetrics value is passed to both toolbar and body.
 * RoleItem turns a NetworkSearchRole into a SearchItem row with on-duty side text, a tag name and
 * an avatar.
 */
package com.solmero.search.parity.composables

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.paging.compose.collectAsLazyPagingItems
import com.solmero.R
import com.solmero.feature_flags.BooleanFeature
import com.solmero.feature_flags.FeatureFlagManager
import com.solmero.sdk_common.featureflag.FeatureFlagExtensions
import com.solmero.search.parity.launchers.SearchSelection
import com.solmero.search.parity.viewmodel.SearchViewModel
import com.solmero.ttandroid.search.parity.model.NetworkSearchRole
import com.solmero.ttandroid.search.parity.model.SearchEntityWrapper
import com.solmero.ttandroid.user.UserStatusManager
import com.solmero.utils.ui.composable.LoadingUIComposables

object SearchPageComposables {
    /* -- Role composables ---------------------------------------------------- */

    @Composable
    fun RoleItem(
        role: NetworkSearchRole,
        subtitle: String? = null,
        label: String? = null,
        onItemSelected: (SearchSelection) -> Unit,
        isSelected: Boolean,
        orgId: String,
        openProfile: (String, String, String, String) -> Unit,
        userStatusManager: UserStatusManager
    ) {
        val context = LocalContext.current
        val tagOnDuty = role.tagOwnerMetadata
        // A blank tag name becomes null, so the row treats it the same as a missing one.
        val tagName = tagOnDuty?.tagName?.takeIf { it.isNotEmpty() }
        // True only when metadata exists and has at least one owner. Null metadata or a null
        // owners list both give false, so the row falls back to the no-one-on-duty text.
        val hasOwners = tagOnDuty?.owners?.isNotEmpty() == true
        val displayName = if (hasOwners) {
            // The resource is a format template. With a first owner named "A", the side text is
            // the template filled with "A" plus a trailing space.
            var onDutyText = context.resources.getString(com.solmero.sdk_common.R.string.on_duty_user)
            // Only the first on-duty owner is named.
            onDutyText = String.format(onDutyText, role.tagOwnerMetadata!!.owners.first().name) + " "
            onDutyText
        } else {
            context.resources.getString(com.solmero.sdk_common.R.string.no_one_is_on_duty)
        }
        // Red is chosen only when metadata exists with an empty owners list. Null metadata or null
        // owners keep the gray color, even though the text then reads no one is on duty.
        val sideTextColor = if (tagOnDuty?.owners?.isEmpty() == true) com.solmero.utils.ui.R.color.markup_red else R.color.search_faded_gray

        // Remembered so the same interaction source survives recomposition of this row and is
        // shared with the avatar.
        val avatarInteractionSource = remember { MutableInteractionSource() }

        SearchItemComposables.SearchItem(
            title = role.displayName,
            tagName = tagName,
            sideText = displayName,
            sideTextColor = colorResource(sideTextColor),
            subtitle = subtitle,
            label = label,
            isSelected = isSelected,
            onAddClick = remember(onItemSelected, role, orgId) {
                { emitRoleSelection(onItemSelected, role, orgId) }
            },
            avatar = {
                RoleAvatarItem(
                    role = role,
                    avatarInteractionSource = avatarInteractionSource,
                    openProfile = openProfile,
                    orgId = orgId,
                    userStatusManager = userStatusManager
                )
            }
        )
    }

    /* -- Page composables ----------------------------------------------------- */

    @Composable
    fun SearchPage(
        model: SearchViewModel,
        onBackPressed: () -> Unit,
        onItemSelected: (SearchEntityWrapper) -> Unit,
        onSendingAsPillClick: () -> Unit,
        openProfile: (String, String, String, String) -> Unit
    ) {
        // The lazily collected paging items are passed to searchPageContent, which renders the
        // result list.
        val items = model.searchResultsFlow.collectAsLazyPagingItems()
        val isLoading = model.isLoading.collectAsState()
        val participant = model.sendingAsSubViewModel.participant.collectAsState()
        val queryText = model.searchTextFlow.collectAsState()
        // The flag becomes a StateFlow tied to this composition's coroutine scope, so flag changes
        // recompose the page while it is shown.
        val featureState = with(FeatureFlagExtensions) {
            FeatureFlagManager.stateFlowFor(
                BooleanFeature.NO_SEARCH_RESULTS_ON_EMPTY_QUERY,
                rememberCoroutineScope()
            )
        }.collectAsState()
        // METRIC - search start
        val metrics = SearchMetrics(System.currentTimeMillis(), null)
        // The metrics value carries the time read when SearchPage composes. The same instance
        // reaches both the toolbar and the content.
        Scaffold(
            topBar = {
                SearchPageToolbar(
                    metrics = metrics,
                    onBackPressed = onBackPressed,
                    model = model,
                    queryText = queryText
                )
            },
            bottomBar = {
                showSendingAsPill(
                    participant,
                    onSendingAsPillClick
                )
            },
            contentWindowInsets = WindowInsets.safeDrawing
        ) { innerPadding ->
            searchPageContent(
                model,
                items,
                onItemSelected,
                queryText,
                openProfile,
                metrics,
                featureState,
                innerPadding
            )
        }

        // Composed after the Scaffold, so the loading UI draws on top of the page whenever
        // readToggleState reports the loading state as true.
        if (readToggleState(isLoading)) {
            LoadingUIComposables.LoadingUI()
        }
    }

}
