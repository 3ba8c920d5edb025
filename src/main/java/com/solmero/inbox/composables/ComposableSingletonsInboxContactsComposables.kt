/*
 * Provides stored composable lambdas that render inbox contact-screen pieces with fixed arguments
 * and no-op callbacks: a search icon, the pill header and empty-state views. Two of them place
 * another lambda from this file as Surface content, so editing that inner lambda also changes its
 * surface variant.
 */
package com.solmero.inbox.composables

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.solmero.inbox.fragments.InboxContactsFragment
import com.solmero.search_patient_context.search.composables.ChipGroupWrapper
import com.solmero.utils.ui.R

/**
 * The ColumnScope receiver means this can only be passed where column-scoped content is expected.
 * A null contentDescription makes accessibility services treat the icon as decorative.
 */
internal val elevatedCardSearchIconLambda: @Composable ColumnScope.() -> Unit = {
    Icon(
        imageVector = Icons.Rounded.Search,
        contentDescription = null,
        modifier = Modifier.padding(4.dp)
    )
}

/**
 * Builds three chips with badge counts 1, 2 and 0, with MESSAGES selected and doShowCalls true.
 * The list has no remember, so it is rebuilt on every recomposition.
 */
internal val pillOptionsHeaderLambda: @Composable () -> Unit = {
    val items = listOf(
        ChipGroupWrapper(InboxContactsFragment.PillOption.MESSAGES, "Messages", badgeCount = 1),
        ChipGroupWrapper(InboxContactsFragment.PillOption.CLINICAL_ALERTS, "Care Team", badgeCount = 2),
        ChipGroupWrapper(InboxContactsFragment.PillOption.CALLS, "Calls", badgeCount = 0)
    )
    InboxContactsComposables.PillOptionsHeader(
        restorationPillOption = items,
        selected = InboxContactsFragment.PillOption.MESSAGES,
        action = ::onPillOptionSelected,
        doShowCalls = true,
        onClick = ::onPillOptionsHeaderClick
    )
}

internal val emptyRosterCardLambda: @Composable () -> Unit = {
    InboxContactsComposables.EmptyRosterCard(
        onClick = ::onEmptyRosterCardClick
    )
}

/**
 * painterResource and stringResource read from com.solmero.R, while the surface colors use the
 * imported com.solmero.utils.ui.R.
 */
internal val emptyPlaceHolderLambda: @Composable () -> Unit = {
    InboxContactsComposables.EmptyPlaceHolder(
        icon = painterResource(com.solmero.R.drawable.ic_alert),
        title = stringResource(com.solmero.R.string.you_re_all_caught_up),
        buttonTitle = stringResource(com.solmero.R.string.view_history),
        onClick = ::onEmptyPlaceHolderClick,
        modifier = Modifier.fillMaxSize()
    )
}

/**
 * The lambda is handed over unchanged as the Surface content slot, drawn on a neutral_300
 * background.
 */
internal val surfaceWithEmptyPlaceHolderLambda: @Composable () -> Unit = {
    Surface(
        color = colorResource(R.color.neutral_300),
        content = emptyPlaceHolderLambda
    )
}

internal val emptyPatientsViewLambda: @Composable () -> Unit = {
    InboxContactsComposables.EmptyPatientsView()
}

internal val vwrDescriptionLambda: @Composable () -> Unit = {
    InboxContactsComposables.VwrDescription()
}

internal val surfaceWithVwrDescriptionLambda: @Composable () -> Unit = {
    Surface(
        color = colorResource(R.color.neutral_300),
        content = vwrDescriptionLambda
    )
}

/**
 * The selected pill arrives as `it` and is ignored. The parameter type has to match what
 * PillOptionsHeader's action expects.
 */
private fun onPillOptionSelected(it: InboxContactsFragment.PillOption) {
    // Do nothing
}

private fun onPillOptionsHeaderClick() {
    // Do nothing
}

private fun onEmptyPlaceHolderClick() {
    // Do nothing
}

private fun onEmptyRosterCardClick() {
    // Do nothing
}
