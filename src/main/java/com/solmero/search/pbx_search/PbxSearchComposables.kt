/*
 * Renders the PBX search screen: a top bar holding the search field and a body that lists device
 * contacts, TC extensions and external extensions for the current query. PbxSearchPage reads the
 * query from the view model once and passes it down, so every list highlights the same text. In
 * tabbed mode, the view model's selected tab and the pager's current page are kept in step in both
 * directions. Device contacts come from a LoadState flow, while the two extension lists come from
 * paged flows that share one empty-state wrapper.
 */
package com.solmero.search.pbx_search

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import com.solmero.network.model.response.pbx.PbxDirectoryItem
import com.solmero.network.model.response.pbx.PbxLineItem
import com.solmero.search.R
import com.solmero.search.parity.composables.SearchItemComposables
import com.solmero.ttandroid.search.ContactLookup
import com.solmero.utils.ui.flows.LoadState

/**
 * Collects the query and the tab mode, then places the search bar as the Scaffold top bar and the
 * results below it. Scaffold padding goes only to the body; the top bar gets empty padding because
 * the Scaffold already positions it.
 */
@Composable
fun PbxSearchPage(
    model: PbxSearchViewModel,
    onBackClick: () -> Unit,
    onDeviceContactClick: (ContactLookup) -> Unit,
    onInternalContactClick: (PbxLineItem) -> Unit,
    onExternalContactClick: (PbxDirectoryItem) -> Unit
) {
    // The lifecycle-aware collection stops while the screen is below STARTED, yet the last query
    // is kept for the next recomposition.
    val searchText by model.searchTextFlow.collectAsStateWithLifecycle()
    val showTabs = model.showTabs
    Scaffold(
        contentWindowInsets = WindowInsets.safeDrawing,
        topBar = {
            PbxSearchScaffoldContent(
                onBackClick = onBackClick,
                model = model,
                searchText = searchText,
                paddingValues = PaddingValues()
            )
        }
    ) { paddingValues ->
        PbxSearchBodyContent(
            showTabs = showTabs,
            model = model,
            searchText = searchText,
            onDeviceContactClick = onDeviceContactClick,
            onInternalContactClick = onInternalContactClick,
            onExternalContactClick = onExternalContactClick,
            paddingValues = paddingValues
        )
    }
}

/**
 * Shows one chip per PbxSearchTab entry above a HorizontalPager with one page per entry. Because
 * the pager pages and the chip indexes both come from the same entries list, page n, chip n and
 * the tab with ordinal n always refer to the same tab.
 */
@Composable
private fun TabbedContent(
    model: PbxSearchViewModel,
    searchText: String,
    onDeviceContactClick: (ContactLookup) -> Unit,
    onInternalContactClick: (PbxLineItem) -> Unit,
    onExternalContactClick: (PbxDirectoryItem) -> Unit,
    modifier: Modifier,
    paddingValues: PaddingValues
) {
    val tabs = PbxSearchTab.entries
    val selectedTab by model.selectedTab.collectAsStateWithLifecycle()
    // The page count comes from the enum size, so adding an entry adds both a page and a chip.
    val pagerState = rememberPagerState(initialPage = selectedTab.ordinal) { tabs.size }

    // This runs again whenever the view model's tab changes, for example after a chip click. If
    // the tab with ordinal 2 is selected, the pager animates to page 2.
    LaunchedEffect(selectedTab) {
        pagerState.animateScrollToPage(selectedTab.ordinal)
    }
    // This reports every settled page change, whether from a swipe or from the animation above,
    // back to the view model. Keyed on pagerState, it starts once and keeps running for the life
    // of this composable.
    LaunchedEffect(pagerState) {
        snapshotFlow { pagerState.settledPage }.collect { page ->
            model.onTabSelected(tabs[page])
        }
    }

    // Only the top inset from the Scaffold is applied here, which keeps the chip row below the top
    // bar.
    Column(modifier = modifier
        .fillMaxWidth()
        .padding(top= paddingValues.calculateTopPadding())) {
        // Tab chips row
        LazyRow(
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            contentPadding = PaddingValues(horizontal = 10.dp, vertical = 4.dp)
        ) {
            // A chip is active when its index equals the pager's current page, so the highlight
            // follows a swipe immediately. A click only updates the model, and the pager moves
            // through the LaunchedEffect keyed on selectedTab.
            items(tabs.size) { index ->
                SelectableChip(
                    label = stringResource(tabs[index].toName()),
                    isActive = pagerState.currentPage == index,
                    onClick = {
                        model.onTabSelected(tabs[index])
                    }
                )
            }
        }

        // weight(1f) gives the pager all the height left in the Column below the chip row.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.weight(1f)
        ) { page ->
            when (tabs[page]) {
                PbxSearchTab.DeviceContacts -> DeviceContactsContent(
                    model = model,
                    query = searchText,
                    onClick = onDeviceContactClick,
                    paddingValues = PaddingValues()
                )
                PbxSearchTab.InternalContacts -> {}
                PbxSearchTab.TcExtensions ->
                    TcExtensionsContent(
                    model = model,
                    query = searchText,
                    onClick = onInternalContactClick,
                        paddingValues = PaddingValues()
                )
                PbxSearchTab.ExternalExtensions -> ExternalExtensionsContent(
                    model = model,
                    query = searchText,
                    onClick = onExternalContactClick,
                    paddingValues = PaddingValues()
                )
            }
        }
    }
}

/**
 * Lists device contacts only when the read-contacts permission flag is true. Rows appear only
 * after a Loaded state arrives.
 */
@Composable
private fun DeviceContactsContent(
    model: PbxSearchViewModel,
    query: String,
    onClick: (ContactLookup) -> Unit,
    paddingValues: PaddingValues
) {
    val hasPermission by model.hasReadContactsPermission.collectAsStateWithLifecycle()
    val contacts = model.deviceContacts.collectAsStateWithLifecycle().value
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = paddingValues
    ) {
        if (hasPermission) {
            when (contacts) {
                is LoadState.Loading -> Unit
                is LoadState.Error -> Unit
                is LoadState.Loaded -> {
                    // The explicit cast supplies the generic element type that the smart cast to
                    // LoadState.Loaded cannot carry.
                    items((contacts as LoadState.Loaded<List<ContactLookup>>).data) { contact ->
                        val title: String = contact.displayName
                        // The phones are joined with commas, so two numbers "A" and "B" give "A,
                        // B". An empty phone list gives an empty string, which takeIf turns into
                        // null so that no subtext line is shown.
                        val subtext: String? = contact.phones.joinToString(", ").takeIf { !it.isEmpty() }
                        SearchItemComposables.SearchItem(
                            title = title,
                            subtext = subtext,
                            query = query,
                            onClick = { onClick(contact) },
                            trailingContent = { ContactAvatar(contact = contact) }
                        )
                    }
                }
            }
        }
    }
}

@Composable
private fun TcExtensionsContent(
    model: PbxSearchViewModel,
    query: String,
    onClick: (PbxLineItem) -> Unit,
    paddingValues: PaddingValues
) {
    // collectAsLazyPagingItems reads the view model's paged flow. The same LazyPagingItems
    // instance is passed both to the empty check and to the row builder, so the two always agree
    // on the item count.
    val tcExtensions = model.tcExtensions.collectAsLazyPagingItems()
    PagingLazyColumn(
        items = tcExtensions,
        noLabel = stringResource(R.string.pbx_no_tc_extensions),
        paddingValues = paddingValues
    ) {
        // This receiver call on LazyListScope adds the TC extension rows and also receives the
        // model.
        pagingItems(
            items = tcExtensions,
            query = query,
            onClick = onClick,
            model = model
        )
    }
}

/**
 * This works like TcExtensionsContent, but for directory items and without passing the model to
 * the row builder.
 */
@Composable
private fun ExternalExtensionsContent(
    model: PbxSearchViewModel,
    query: String,
    onClick: (PbxDirectoryItem) -> Unit,
    paddingValues: PaddingValues
) {
    val externalExtensions = model.externalExtensions.collectAsLazyPagingItems()
    PagingLazyColumn(
        items = externalExtensions,
        noLabel = stringResource(R.string.pbx_no_external_extensions),
        paddingValues = paddingValues
    ) {
        pagingItems(
            items = externalExtensions,
            query = query,
            onClick = onClick
        )
    }
}

/**
 * Wraps a paged list. When items.itemCount is zero, it shows only the noLabel text instead of
 * calling content. Otherwise it lets the caller add rows to the same LazyColumn. Items are typed
 * with a star projection, so one wrapper can serve both line items and directory items.
 */
@Composable
private fun PagingLazyColumn(
    items: LazyPagingItems<*>,
    noLabel: String,
    paddingValues: PaddingValues,
    content: LazyListScope.() -> Unit
) {
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = paddingValues
    ) {
        // This check depends only on the current count, so the label shows whenever no items are
        // loaded, whatever the paging load state is.
        if (items.itemCount == 0) {
            item { EmptyStateText(noLabel) }
        } else {
            content()
        }
    }
}

/**
 * Draws the centered empty message with 13dp padding on all sides, using the app's
 * inter_state_text_color.
 */
@Composable
private fun EmptyStateText(text: String) {
    Text(
        text = text,
        modifier = Modifier
            .padding(13.dp)
            .fillMaxWidth(),
        color = colorResource(R.color.inter_state_text_color),
        fontSize = 15.sp,
        fontWeight = FontWeight.Medium,
        textAlign = TextAlign.Center
    )
}
