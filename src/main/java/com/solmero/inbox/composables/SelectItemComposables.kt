/*
 * Shows a centered placeholder for the select state: a white circular elevated card holding a gray
 * inbox icon, above subtitle text from the no_conversation_selected string resource.
 */
package com.solmero.inbox.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.solmero.utils.ui.R

/**
 *
 * Composables pertaining only to Select State
 */
object SelectItemComposables {

    /**
     * The caller's modifier is applied only to the outer Column; the card and text use fixed
     * modifiers of their own.
     */
    @Composable
    fun SelectItem(modifier: Modifier = Modifier) {
        // fillMaxSize with centered arrangement and alignment keeps the card and text stacked in
        // the middle of the parent's space.
        Column(
            modifier = modifier
                .fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The 80dp size plus CircleShape makes the card a circle.
            ElevatedCard(
                modifier = Modifier.size(80.dp),
                shape = CircleShape,
                colors = CardDefaults.cardColors(colorResource(R.color.white)),
            ) { Icon(Icon.createIcon(IconAsset.IC_INBOX_BLACK, R.color.gray)) }

            // Text comes from com.solmero.R while colors come from the utils R.
            Text(
                text = stringResource(com.solmero.R.string.no_conversation_selected),
                modifier = Modifier.padding(12.dp),
                color = colorResource(R.color.tt_subtext_color),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.titleMedium
            )
        }
    }

}
