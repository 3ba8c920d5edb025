/*
 * Builds the mentions-search page and two shared pieces of it: a chip with a pill-shaped surface
 * and a banner showing the member count. MentionsSearch reads the view model's paging, loading,
 * selection and query flows, plus one feature flag, as Compose state. It then hands those states
 * to the top bar and body inside a Scaffold. Each recomposition reads the current values, so the
 * view model owns all search state and these functions only render it.
 */
package com.solmero.search.parity.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Info
import androidx.compose.material3.AssistChip
import androidx.compose.material3.AssistChipDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.paging.compose.collectAsLazyPagingItems
import com.solmero.R
import com.solmero.feature_flags.BooleanFeature
import com.solmero.feature_flags.FeatureFlagManager
import com.solmero.sdk_common.featureflag.FeatureFlagExtensions
import com.solmero.search.parity.viewmodel.MentionsSearchViewModel

@OptIn(ExperimentalMaterial3Api::class)
object MultiSearchPageComposables {

    @Composable
    fun MentionsSearch(model: MentionsSearchViewModel, onBackPressed: () -> Unit, openProfile: (String, String, String, String) -> Unit) {
        // Paging results are collected as lazy items so the body can load pages on demand while
        // scrolling, rather than holding a plain list.
        val lazyItems = model.searchResultsFlow.collectAsLazyPagingItems()
        val isLoading = model.isLoading.collectAsState()
        val selections = model.selections.collectAsState()
        val query = model.searchTextFlow.collectAsState()
        // The with block brings the FeatureFlagExtensions scope in so stateFlowFor can be called.
        // The flag's flow is produced in a coroutine scope tied to this composition, so it stops
        // when the page leaves composition.
        val emptySearchFlag: State<Boolean> = with(FeatureFlagExtensions) {
            FeatureFlagManager.stateFlowFor(
                BooleanFeature.NO_SEARCH_RESULTS_ON_EMPTY_QUERY,
                rememberCoroutineScope()
            )
        }
            .collectAsState()
        // The safeDrawing insets are applied to the scaffold content, and the body receives
        // paddingValues so it can keep its results clear of the top bar and system areas.
        Scaffold(
            topBar = { renderSearchTopBar(model, onBackPressed, selections, query) },
            contentWindowInsets = WindowInsets.safeDrawing,
            content = { paddingValues ->
                MentionsSearchBody(lazyItems, emptySearchFlag, query, model, selections, openProfile, isLoading, paddingValues)
            })
    }

    @Composable
    internal fun GroupOptionChip(
        onClick: () -> Unit,
        modifier: Modifier = Modifier,
        leadingIcon: @Composable (() -> Unit)? = null,
        content: @Composable RowScope.() -> Unit,
    ) {
        // Merging descendants in semantics lets accessibility services read the icon and label Row
        // as a single chip. The CircleShape with no border gives the chip its pill outline.
        AssistChip(
            onClick = onClick,
            label = {
                Row { content() }
            },
            modifier = modifier.semantics(mergeDescendants = true) {},
            leadingIcon = leadingIcon,
            colors = AssistChipDefaults.assistChipColors(
                containerColor = colorResource(
                    id = com.solmero.utils.ui.R.color.cool_neutral_200),
                labelColor = MaterialTheme.colorScheme.secondary,
                leadingIconContentColor = MaterialTheme.colorScheme.secondary,
            ),
            shape = CircleShape,
            border = null,
        )
    }

    @Composable
    fun MemberCount(members: Int) {
        val context = LocalContext.current
        // Modifier order matters here. The background is drawn before the vertical padding, so the
        // padding area is tinted too. The clickable is applied after the padding, so its hit area
        // is the inner row. The context is captured during composition so the click lambda can
        // open the dialog.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(colorResource(id = com.solmero.utils.ui.R.color.neutral_150))
                .padding(vertical = 5.dp)
                .clickable { showMemberSpacesDialog(context) },
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The value 98 is both the second argument of the string and the colour threshold. For
            // example, 99 members shows primary_700, while 98 members shows neutral_1000.
            Text(
                text = stringResource(R.string.limit_members, members, 98),
                color = if (members > 98) colorResource(id = com.solmero.utils.ui.R.color.primary_700) else colorResource(
                    id = com.solmero.utils.ui.R.color.neutral_1000),
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Center,
            )
            // A null contentDescription marks the icon as decorative, so the text alone describes
            // the row.
            Icon(
                imageVector = Icons.Rounded.Info,
                contentDescription = null,
                modifier = Modifier.padding(5.dp),
                tint = colorResource(id = com.solmero.utils.ui.R.color.neutral_1000)
            )
        }
    }

}
