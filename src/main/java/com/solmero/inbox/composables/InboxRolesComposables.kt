/*
 * Renders parts of the roles inbox by wrapping existing XML layouts and their view holders in
 * Compose through AndroidViewBinding. Each wrapper inflates its binding once through the factory
 * and re-runs update on every recomposition, so the shown state always comes from the current
 * arguments rather than from state kept in the view. Pill options drive both the chip header and
 * the empty-state placeholder, and clicks flow back out only through the callbacks the caller
 * passes in.
 */
package com.solmero.inbox.composables

import android.view.View
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.viewinterop.AndroidViewBinding
import androidx.core.content.ContextCompat
import com.solmero.R
import com.solmero.databinding.LayoutEmptyRolesViewBinding
import com.solmero.databinding.RoleRowItemBinding
import com.solmero.databinding.RolesMyRoleItemBinding
import com.solmero.inbox.fragments.InboxRolesFragment
import com.solmero.roles.adapters.MyRoleViewHolder
import com.solmero.roles.adapters.RoleViewHolder
import com.solmero.sdk_common.entity.RoleAssignmentGroup
import com.solmero.search_patient_context.search.composables.ChipGroupComposables
import com.solmero.search_patient_context.search.composables.ChipGroupWrapper
import com.solmero.ttandroid.login.Login
import com.solmero.ttandroid.search.SearchResult

object InboxRolesComposables {

    @Composable
    fun EmptyView(
        pillOption: InboxRolesFragment.PillOption,
        modifier: Modifier = Modifier
    ) {
        // Only the saved and on-duty pills get a placeholder; any other pill option emits nothing
        // at all.
        when (pillOption) {
            InboxRolesFragment.PillOption.SAVED,
            InboxRolesFragment.PillOption.ON_DUTY -> {
                // Passing a non-null onReset lets Compose reuse this view inside lazy lists
                // instead of discarding it.
                AndroidViewBinding(
                    factory = LayoutEmptyRolesViewBinding::inflate,
                    modifier = modifier,
                    onReset = {},
                    update = {
                        val context = root.context
                        when (pillOption) {
                            // Both branches hide the all-roles pill and show the same image; only
                            // the description text differs.
                            InboxRolesFragment.PillOption.SAVED -> {
                                tvRolesDesc.setText(R.string.roles_you_saved_will_appear_here)
                                allRolesPill.visibility = View.GONE
                                ivEmptyRolesImg.setImageDrawable(
                                    ContextCompat.getDrawable(context, R.drawable.img_savedroles)
                                )
                            }
                            InboxRolesFragment.PillOption.ON_DUTY -> {
                                tvRolesDesc.text = context.getText(R.string.roles_you_opted_into_will_appear_here)
                                allRolesPill.visibility = View.GONE
                                ivEmptyRolesImg.setImageDrawable(
                                    ContextCompat.getDrawable(context, R.drawable.img_savedroles)
                                )
                            }
                            else -> {
                            }
                        }
                    }
                )
            }

            else -> {}
        }
    }

    @Composable
    fun MyRoleItem(
        roleAssignmentGroup: RoleAssignmentGroup,
        isSelected: Boolean,
        onClick: () -> Unit,
        onAutoResponseClick: () -> Unit,
        isFirst: Boolean,
        isLast: Boolean,
        modifier: Modifier = Modifier
    ) {
        // A new MyRoleViewHolder is built over the existing binding on each update, so the click
        // callbacks it receives are always the latest ones.
        AndroidViewBinding(
            factory = RolesMyRoleItemBinding::inflate,
            modifier = modifier,
            onReset = {},
            update = {
                MyRoleViewHolder(this, onClick, onAutoResponseClick).also {
                    it.bind(roleAssignmentGroup, isSelected)
                    // Position is bound after content, so the first/last flags are applied to a
                    // row already holding the current role data.
                    it.bindPosition(isFirst, isLast)
                }
            }
        )
    }

    @Composable
    fun PillOptionsHeader(
        pillOptions: List<InboxRolesFragment.PillOption>,
        currentPill: InboxRolesFragment.PillOption,
        onPillClick: (InboxRolesFragment.PillOption) -> Unit,
        modifier: Modifier = Modifier
    ) {
        with(ChipGroupComposables<InboxRolesFragment.PillOption>()) {
            // Chips carry the pill option itself as their object, so onChipSelect can hand it back
            // unchanged through it.obj.
            ChipGroup(
                modifier = modifier.fillMaxWidth(),
                chipGroupList = pillOptions.map {
                    // stringResource is resolved here during composition, so chip labels follow
                    // the current locale and configuration.
                    ChipGroupWrapper(it, stringResource(it.stringRes), it.testTag)
                },
                selectedChipGroupWrapper = currentPill,
                onChipSelect = { onPillClick(it.obj) }
            )
        }
    }

    @Composable
    fun SearchRoleItem(
        searchResult: SearchResult,
        isSelected: Boolean,
        login: Login?,
        onClick: () -> Unit,
        onLongClick: () -> Unit,
        isFirst: Boolean,
        isLast: Boolean,
        modifier: Modifier = Modifier
    ) {
        AndroidViewBinding(
            factory = RoleRowItemBinding::inflate,
            modifier = modifier,
            onReset = {},
            update = {
                RoleViewHolder(root, onLongClick, onClick).also {
                    // The holder is given the root view, not the binding, and receives the
                    // long-click handler before the click handler.
                    it.populate(searchResult.entity, isSelected, login)
                    it.bindPosition(isFirst, isLast)
                }

            }
        )
        // The divider is a sibling drawn under the row, so with three results, dividers appear
        // after the first and second rows only.
        if (!isLast) {
            HorizontalDivider()
        }
    }
}
