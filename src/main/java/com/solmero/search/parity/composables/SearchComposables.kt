/*
 * Two Compose placeholders for search screens: a centered search icon above a prompt to start
 * typing, and one centered line saying nothing was found. Neutral colors come from the utils.ui
 * resources, while the strings and the no-results color come from the search module.
 */
package com.solmero.search.parity.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.solmero.utils.ui.R

object SearchComposables {
    @Composable
    fun BeginTypingToSearch(modifier: Modifier = Modifier) {
        // The caller's modifier sets the size, and the column centers its children inside it, so
        // centering only shows when it is given space.
        Column(
            modifier = modifier,
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center
        ) {
            // contentDescription is null, so screen readers skip the icon and read only the
            // prompt.
            Icon(
                modifier = Modifier
                    .padding(bottom = 14.dp)
                    .size(30.dp),
                imageVector = Icons.Rounded.Search,
                contentDescription = null,
                tint = colorResource(id = R.color.neutral_700)
            )
            // The wide horizontal padding makes the centered prompt wrap into a narrow block.
            Text(
                modifier = Modifier.padding(horizontal = 75.dp),
                text = stringResource(id = com.solmero.search.R.string.begin_typing_to_search_text),
                textAlign = TextAlign.Center,
                fontSize = 20.sp,
                color = colorResource(id = R.color.neutral_800)
            )
        }
    }

    @Composable
    fun NoResultsFound() {
        // Takes no modifier; it always fills the parent's width with 13dp of padding.
        Text(
            modifier = Modifier
                .padding(13.dp)
                .fillMaxWidth(),
            text = stringResource(id = com.solmero.search.R.string.search_no_results_found_text),
            fontSize = 15.sp,
            fontWeight = FontWeight.W500,
            textAlign = TextAlign.Center,
            color = colorResource(id = com.solmero.search.R.color.inter_state_text_color)
        )
    }
}
