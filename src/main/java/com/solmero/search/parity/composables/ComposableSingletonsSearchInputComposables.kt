/*
 * Holds composable lambdas for the search input: a complete SearchToolbar plus the back-arrow and
 * close icons. The toolbar callbacks only write Timber debug logs, and every optional toolbar flag
 * is false.
 */
package com.solmero.search.parity.composables

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.solmero.utils.ui.R
import timber.log.Timber

/** Shared composable lambdas used by [SearchInputComposables]. */
object ComposableSingletonsSearchInputComposables {
  /**
   * The query is fixed and the callbacks don't touch it, so typing logs a message but doesn't
   * change the toolbar text.
   */
  val lambda1: @Composable () -> Unit = {
    SearchInputComposables.SearchToolbar(
      searchQuery = "Jason",
      onBackPressed = { Timber.d("Back Pressed") },
      onSearchTextChanged = { _, _ -> Timber.d("Text Changed") },
      canSaveSearch = false,
      isSmshComplianceEnabled = false,
      showRoleChat = false,
    )
  }

  /**
   * The auto-mirrored arrow flips its direction in right-to-left layouts.
   */
  val lambda2: @Composable () -> Unit = {
    Icon(
      imageVector = Icons.AutoMirrored.Rounded.ArrowBack,
      contentDescription = stringResource(id = R.string.back),
    )
  }

  /**
   * The description comes from com.solmero.R, while the drawable and tint come from the utils UI
   * R.
   */
  val lambda3: @Composable () -> Unit = {
    Icon(
      painter = painterResource(id = R.drawable.ic_close),
      contentDescription = stringResource(id = com.solmero.R.string.clear),
      tint = colorResource(id = R.color.neutral_900),
    )
  }
}
