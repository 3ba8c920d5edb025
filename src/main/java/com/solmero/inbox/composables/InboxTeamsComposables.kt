/*
 * Renders existing XML-based inbox rows inside Compose: the filter header and team rows are
 * inflated from view bindings in the AndroidView factory and rebound in update, while the pill
 * header uses a Compose chip group. Inflation and binding are split into private helpers because
 * the factory runs once per view instance, while update runs after it and again whenever the
 * parameters it reads change. Each bind builds a fresh view holder around the existing view, so no
 * holder state carries over between recompositions. Callers pass callbacks that the holders wire
 * to the row's controls.
 */
package com.solmero.inbox.composables

import android.content.Context
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.widget.ConstraintLayout
import com.solmero.databinding.RowFilterResultsBinding
import com.solmero.databinding.ViewInboxTeamRowBinding
import com.solmero.inbox.adapters.holders.FilterTagViewHolder
import com.solmero.inbox.adapters.holders.InboxTeamViewHolder
import com.solmero.inbox.fragments.InboxTeamsFragment.PillOption
import com.solmero.search_patient_context.search.composables.ChipGroupComposables
import com.solmero.search_patient_context.search.composables.ChipGroupWrapper
import com.solmero.ttandroid.roles.RoleTag
import com.solmero.ttandroid.search.SearchResult

object InboxTeamsComposables {

    /**
     * Inflates with no parent, so the binding root itself becomes the AndroidView content and no
     * parent layout params are applied.
     */
    private fun inflateFilterRow(context: Context): RelativeLayout =
        RowFilterResultsBinding.inflate(LayoutInflater.from(context)).root

    private fun bindFilterRow(
        onEditFilter: () -> Unit,
        onRemoveTag: (RoleTag) -> Unit,
        selectedIndex: Int,
        filteredTags: List<RoleTag>,
        view: RelativeLayout
    ) {
        // The holder is rebuilt on every update call, and bind on the existing root looks up the
        // child views again, so the latest callbacks and tag list always replace earlier ones.
        FilterTagViewHolder(
            RowFilterResultsBinding.bind(view),
            onEditFilter,
            onRemoveTag
        ).bind(selectedIndex, filteredTags)
    }

    /**
     * Unwraps the chip wrapper so callers get the bare PillOption rather than the display pair.
     */
    private fun onPillSelected(
        onPillClick: (PillOption) -> Unit,
        it: ChipGroupWrapper<PillOption>
    ) {
        onPillClick(it.obj)
    }

    private fun inflateTeamRow(context: Context): ConstraintLayout =
        ViewInboxTeamRowBinding.inflate(LayoutInflater.from(context)).root

    private fun bindTeamRow(
        onActivateClick: () -> Unit,
        onClick: () -> Unit,
        searchResult: SearchResult,
        isSelected: Boolean,
        isEnabled: Boolean,
        isFirst: Boolean,
        isLast: Boolean,
        view: ConstraintLayout
    ) {
        // The same short-lived holder binds the content first and then its first or last position,
        // so both steps act on one view.
        with (
            InboxTeamViewHolder(
                view,
                onActivateClick,
                onClick
            )
        ) {
            bindContent(searchResult, isSelected, isEnabled)
            bindPosition(isFirst, isLast)
        }
    }

    @Composable
    fun FilterHeader(
        selectedIndex: Int,
        filteredTags: List<RoleTag>,
        onEditFilter: () -> Unit,
        onRemoveTag: (RoleTag) -> Unit,
        modifier: Modifier = Modifier
    ) {
        // Because the parameters are read inside update, a change to the selected index or the tag
        // list triggers a rebind of the same inflated view rather than a new inflation.
        AndroidView(
            modifier = modifier,
            factory = {
                inflateFilterRow(it)
            },
            update = {
                bindFilterRow(onEditFilter, onRemoveTag, selectedIndex, filteredTags, it)
            }
        )
    }

    @Composable
    fun PillOptionsHeader(
        pillOptions: List<PillOption>,
        currentPill: PillOption,
        onPillClick: (PillOption) -> Unit,
        modifier: Modifier = Modifier
    ) {
        // Labels are resolved with stringResource during composition, so each chip shows the
        // current localized text for its option.
        ChipGroupComposables().ChipGroup(
            modifier = modifier.fillMaxWidth(),
            list = pillOptions.map { ChipGroupWrapper(it, stringResource(it.stringRes)) },
            initialSelected = currentPill,
            onSelected = {
                onPillSelected(onPillClick, it)
            }
        )
    }

    @Composable
    fun TeamItem(
        searchResult: SearchResult,
        isSelected: Boolean,
        isEnabled: Boolean,
        onClick: () -> Unit,
        onActivateClick: () -> Unit,
        isFirst: Boolean,
        isLast: Boolean,
        modifier: Modifier = Modifier,
    ) {
        // Every flag and both callbacks are captured in update, so selection, enabled state and
        // the first or last position stay in sync after recomposition.
        AndroidView(
            modifier = modifier,
            factory = {
                inflateTeamRow(it)
            },
            update = {
                bindTeamRow(
                    onActivateClick,
                    onClick,
                    searchResult,
                    isSelected,
                    isEnabled,
                    isFirst,
                    isLast,
                    it
                )
            }
        )
    }
}
