/*
 * Reusable composable pieces for a patient search list: full-size empty and loading states, a
 * row-height loading indicator, and text and icon slots for refresh, add patient, back, search
 * prompt, search and clear. The item-scoped pieces use LazyItemScope's fillParentMaxSize and
 * fillParentMaxWidth, so they only work as lazy list item content. Shared strings and colors come
 * from the UI utils R, and feature strings come from the search_patient_context R.
 */
package com.solmero.search_patient_context.search.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.ArrowBack
import androidx.compose.material.icons.rounded.Close
import androidx.compose.material.icons.rounded.Search
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.solmero.utils.ui.R

// Shared composable lambdas used by PatientContextSearchComposables.
internal object `ComposableSingletons$PatientContextSearchComposablesKt` {

    // Empty state shown before a search is entered.
    internal val `lambda$-477108215`: @Composable LazyItemScope.() -> Unit = {
        Column(
            modifier = Modifier.fillParentMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The null contentDescription marks this icon as decorative. The padding comes before
            // size, so the 14dp sits outside the 30dp icon, which then takes 30dp by 44dp.
            Icon(
                Icons.Rounded.Search,
                contentDescription = null,
                modifier = Modifier.padding(bottom = 14.dp).size(30.dp),
                tint = colorResource(R.color.neutral_700)
            )
            // The 75dp of padding on each side narrows the centered hint. On a 360dp-wide list it
            // wraps within 210dp.
            Text(
                stringResource(com.solmero.search_patient_context.R.string.hint_search_user),
                modifier = Modifier.padding(horizontal = 75.dp),
                color = colorResource(R.color.neutral_800),
                fontSize = 20.sp,
                textAlign = TextAlign.Center
            )
        }
    }

    // Full-size loading indicator.
    internal val `lambda$-222100095`: @Composable LazyItemScope.() -> Unit = {
        Box(Modifier.fillParentMaxSize()) {
            // The Box fills the list's viewport, so this spinner sits in the middle of the whole
            // area and is tinted with primary_700.
            CircularProgressIndicator(
                Modifier.align(Alignment.Center),
                color = colorResource(R.color.primary_700)
            )
        }
    }

    // Loading indicator shown as a list row.
    internal val `lambda$-768143036`: @Composable LazyItemScope.() -> Unit = {
        Box(Modifier.fillParentMaxWidth()) {
            // This Box fills only the width, so the row is only as tall as the spinner. It uses
            // the theme's default indicator color, unlike the full-size state.
            CircularProgressIndicator(Modifier.align(Alignment.Center))
        }
    }

    /**
     * The RowScope receiver lets this label go into a button-style content slot.
     */
    internal val `lambda$-138360886`: @Composable RowScope.() -> Unit = {
        Text(stringResource(com.solmero.search_patient_context.R.string.refresh))
    }

    /**
     * Plain, unscoped content, so this label fits slots that take a composable with no receiver.
     */
    internal val `lambda$588573224`: @Composable () -> Unit = {
        Text(stringResource(com.solmero.search_patient_context.R.string.add_patient))
    }

    /**
     * The auto-mirrored arrow flips in right-to-left layouts, and the shared back string gives it
     * an accessible label.
     */
    internal val `lambda$2009558408`: @Composable () -> Unit = {
        Icon(Icons.AutoMirrored.Rounded.ArrowBack, contentDescription = stringResource(R.string.back))
    }

    /**
     * Prompt text asking for a patient name or MRN.
     */
    internal val `lambda$866683557`: @Composable () -> Unit = {
        Text(stringResource(com.solmero.search_patient_context.R.string.enter_patient_name_or_mrn))
    }

    /**
     * Decorative search icon with no accessible label.
     */
    internal val `lambda$1818515396`: @Composable () -> Unit = {
        Icon(Icons.Rounded.Search, contentDescription = null)
    }

    /**
     * The shared clear string gives this close icon an accessible label.
     */
    internal val `lambda$1295653322`: @Composable () -> Unit = {
        Icon(Icons.Rounded.Close, contentDescription = stringResource(R.string.clear))
    }
}
