/*
 * Provides shared Compose pieces for lists: a tinted section header with an optional action icon,
 * an error block with a retry button, and a LazyListScope extension. The extension turns a paging
 * LoadState into a spinner or error row added as an extra list item. The ImageVector header
 * overload converts its vector to a painter and delegates to the Painter version, so header
 * styling is defined once.
 */
package com.solmero.sdk_common.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.paging.LoadState

import com.solmero.utils.ui.R

/**
 * rememberVectorPainter keeps the same painter across recompositions while the vector is
 * unchanged.
 */
@Composable
fun ColumnHeader(text: String, icon: ImageVector, onClick: () -> Unit) {
  ColumnHeader(text, rememberVectorPainter(icon), onClick)
}

@Composable
fun ColumnHeader(text: String, icon: Painter?, onClick: () -> Unit) {
  Row(
          modifier = Modifier
            .background(colorResource(id = R.color.neutral_150))
            .fillMaxWidth(),
          verticalAlignment = Alignment.CenterVertically,
          horizontalArrangement = Arrangement.Start,
  ) {
    // weight(1f) gives the title all the width left after the icon button, which pushes the icon
    // to the end of the row.
    Text(
            text = text,
            modifier = Modifier
              .weight(1f)
            .padding(10.dp),
            color = colorResource(id = R.color.neutral_800),
            fontSize = 13.sp,
            fontWeight = FontWeight.Bold,
    )
    // A null painter drops the button entirely, leaving a text-only header that ignores onClick;
    // the icon has no content description.
    icon?.let {
      IconButton(
              onClick = onClick,
      ) {
        Icon(
                painter = icon,
                contentDescription = null,
                tint = colorResource(R.color.primary_700),
        )
      }
    }
  }
}

/**
 * Centers a generic error message above a retry button; the caller sets size and spacing through
 * modifier.
 */
@Composable
fun ErrorRow(onRetry: () -> Unit, modifier: Modifier = Modifier) {
  Column(
          modifier = modifier,
          horizontalAlignment = Alignment.CenterHorizontally,
          verticalArrangement = Arrangement.Center,
  ) {
    Text(
            text = stringResource(R.string.error_generic),
            textAlign = TextAlign.Center,
    )
    Button(
            onClick = onRetry,
            colors = ButtonDefaults.buttonColors(colorResource(R.color.primary_700)),
    ) {
      Text(
              text = stringResource(R.string.retry),
      )
    }
  }
}

/**
 * Adds at most one item: a spinner while loading, an error row on failure, and nothing when not
 * loading.
 */
@Suppress("FunctionNaming", "UndocumentedPublicFunction")
fun LazyListScope.headerFooterContent(loadState: LoadState, onRetryClick: () -> Unit) {
  // The when covers all three LoadState subclasses, so no else branch is needed.
  when (loadState) {
    is LoadState.Loading -> item {
      Box(
              modifier = Modifier.fillMaxWidth(),
              contentAlignment = Alignment.Center,
      ) {
        // The spinner is fixed at 25dp and centered in a full-width box, so it sits in the middle
        // of the row.
        CircularProgressIndicator(
                modifier = Modifier
                  .size(25.dp)
                .align(Alignment.Center),
                color = colorResource(R.color.neutral_500),
                strokeWidth = 2.dp,
        )
      }
    }

    is LoadState.Error -> item {
      // Vertical padding separates the error row from neighbouring items; the retry callback is
      // passed through unchanged.
      ErrorRow(
              onRetry = onRetryClick,
              modifier = Modifier.padding(vertical = 8.dp),
      )
    }

    is LoadState.NotLoading -> {
      // do nothing
    }
  }
}
