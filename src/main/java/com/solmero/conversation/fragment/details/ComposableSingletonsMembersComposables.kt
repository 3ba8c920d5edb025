/*
 * Holds single shared instances of composable lambdas that draw parts of MembersComposables with
 * fixed sample arguments. These include a labeled card with text content, a patient context card
 * given a loading state, a member header, and loading, error and expire rows. Each row lambda is
 * paired with a second lambda that places it inside a Surface.
 */
package com.solmero.conversation.fragment.details

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.solmero.utils.ui.flows.LoadState

/** Shared composable lambdas used by the previews in MembersComposables. */
internal object `ComposableSingletons$MembersComposablesKt` {

  /**
   * Typed as a ColumnScope extension so it fits the content slot of LabeledCard below.
   */
  internal val `lambda$1842373450`: @Composable ColumnScope.() -> Unit = {
    Text("Content")
  }

  internal val `lambda$427437572`: @Composable () -> Unit = {
    MembersComposables.LabeledCard("Label", content = `lambda$1842373450`)
  }

  /**
   * Passes LoadState.Loading with two no-op callbacks, so no other state or interaction is
   * exercised.
   */
  internal val `lambda$1245711155`: @Composable () -> Unit = {
    MembersComposables.PatientContextCard(LoadState.Loading, {}, {})
  }

  /**
   * The arguments are fixed sample values, and the trailing lambda does nothing.
   */
  internal val `lambda$-436224666`: @Composable () -> Unit = {
    MembersComposables.MemberHeader(3, false, true) { }
  }

  internal val `lambda$353998548`: @Composable () -> Unit = {
    MembersComposables.LoadingRow(Modifier.fillMaxWidth())
  }

  /**
   * Wraps the loading row in a Surface, and the error and expire pairs below follow the same
   * pattern.
   */
  internal val `lambda$-847475505`: @Composable () -> Unit = {
    Surface(content = `lambda$353998548`)
  }

  internal val `lambda$856379296`: @Composable () -> Unit = {
    MembersComposables.ErrorRow(Modifier.fillMaxWidth())
  }

  internal val `lambda$1981384795`: @Composable () -> Unit = {
    Surface(content = `lambda$856379296`)
  }

  /**
   * Passes 0L as the row's value with a full-width modifier.
   */
  internal val `lambda$583174567`: @Composable () -> Unit = {
    MembersComposables.ExpireRow(0L, Modifier.fillMaxWidth())
  }

  internal val `lambda$1098606668`: @Composable () -> Unit = {
    Surface(content = `lambda$583174567`)
  }
}
