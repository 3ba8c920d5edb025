/*
 * Renders a search filter bar: a "filter by" title above a horizontally scrolling row of
 * selectable chips, one per result type, and reports each toggle to the caller while logging an
 * analytics event for that type. SearchFilter turns the type set into labelled ChipItems through
 * toChips and hands them to SelectableHorizontalChipGroup, which keeps each chip's checked state
 * and builds a CheckChip for it. A click travels back up as the inverted checked value, updates
 * that chip's local state, then reaches onChipChecked, which calls the caller's callback before
 * tracking.
 */
package com.solmero.search.parity.composables

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.solmero.R
import com.solmero.analytics.Analytics
import com.solmero.ttandroid.search.parity.model.Type

object SearchFilterComposables {

    /**
     * The caller's callback always runs first, then one analytics event is sent per toggle, on
     * both check and uncheck; types with no branch below send nothing.
     */
    private fun onChipChecked(
        function: (Type, Boolean) -> Unit,
        checked: Boolean,
        chipItem: ChipItem
    ) {
        function(chipItem.type, checked)
        when (chipItem.type) {
            Type.team -> Analytics.track("CCP Android | Inbox | Search - Teams Filter", null)
            Type.role -> Analytics.track("CCP Android | Inbox | Search - Roles Filter", null)
            Type.group -> Analytics.track("CCP Android | Inbox | Search - Groups Filter", null)
            Type.distribution_list -> Analytics.track("CCP Android | Inbox | Search - Broadcasts Filter", null)
            Type.public_group -> Analytics.track("CCP Android | Inbox | Search - Forums Filter", null)
            Type.individual -> Analytics.track("CCP Android | Inbox | Search - People Filter", null)
            else -> Unit
        }
    }

    @Composable
    fun CheckChip(
        text: String,
        checked: Boolean,
        onCheckedChanged: (Boolean) -> Unit,
        modifier: Modifier = Modifier
    ) {
        // A selected chip shows a check icon and the cool_neutral_300 container colour; an
        // unselected chip leaves the leading slot empty.
        FilterChip(
            selected = checked,
            onClick = {
                // pass the inverted ( !checked ) value to `onCheckedChanged`
                onCheckedChanged(!checked)
            },
            label = { Text(text) },
            modifier = modifier,
            leadingIcon = {
                if (checked) {
                    Icon(
                        imageVector = Icons.Filled.Check,
                        contentDescription = null
                    )
                }
            },
            colors = FilterChipDefaults.filterChipColors(selectedContainerColor = colorResource(com.solmero.utils.ui.R.color.cool_neutral_300))
        )
    }

    @Composable
    fun SearchFilter(
        originalTypes: Set<Type>,
        selectedFilters: Set<Type>,
        onFiltersChanged: (Type, Boolean) -> Unit
    ) {
        Surface(color = colorResource(com.solmero.utils.ui.R.color.neutral_100)) {
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = stringResource(id = R.string.filter_by),
                    modifier = Modifier.padding(start = 16.dp, top = 10.dp),
                    color = colorResource(com.solmero.utils.ui.R.color.neutral_800),
                    fontSize = 13.sp
                )
                // Chips are rebuilt from originalTypes on each composition, in the set's iteration
                // order; selectedFilters only decides which start checked.
                val chips = originalTypes.toChips()
                SelectableHorizontalChipGroup(chips, selectedFilters) { checked, item ->
                    onChipChecked(onFiltersChanged, checked, item)
                }
                HorizontalDivider()
            }
        }
    }

    @Composable
    fun SelectableHorizontalChipGroup(
        optionList: List<ChipItem>,
        selectedFilters: Set<Type>,
        onCheckedChanged: (Boolean, SearchFilterComposables.ChipItem) -> Unit
    ) {
        val scrollState = rememberScrollState()
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .horizontalScroll(scrollState),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            for (item in optionList) {
                // The remember call is keyed on the type and selectedFilters, so the checked value
                // is read again from selectedFilters whenever either changes; in between, the
                // chip's own clicks drive it.
                val state = remember(item.type, selectedFilters) {
                    mutableStateOf(
                        selectedFilters.contains(item.type)
                    )
                }
                CheckChip(
                    text = item.text,
                    checked = state.value,
                    onCheckedChanged = { checked ->
                        state.value = checked
                        onCheckedChanged(checked, item)
                    },
                    modifier = Modifier.padding(start = 8.dp)
                )
            }
        }
    }

    /**
     * Pairs a result type with its display label; equality covers both fields, so deduplication in
     * toChips goes by type alone.
     */
    data class ChipItem(val type: Type, val text: String)

    /**
     * Marked read-only because it only reads string resources and emits no UI.
     */
    @Composable
    @ReadOnlyComposable
    fun Set<Type>.toChips(): List<ChipItem> {
        /**
         * The !! throws a NullPointerException when a type has no entry in typeStringMap;
         * distinctBy keeps the first chip for each type, in set order.
         */
        return this.map { type ->
            ChipItem(
                type,
                stringResource(id = TextContentComposables.typeStringMap[type]!!)
            )
        }.distinctBy { it.type }
    }
}
