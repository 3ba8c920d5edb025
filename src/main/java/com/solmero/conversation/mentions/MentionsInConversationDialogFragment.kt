/*
 * Shows a dialog listing conversation members with checkboxes so the user can pick whom to
 * mention, then hands the choice back as a fragment result. newInstance stores the members and
 * group id in the fragment arguments, and onCreateDialog reads them back to host a Compose list.
 * Each row tap goes to the view model, which holds the selection and is queried through isSelected
 * when each row is drawn. The positive button publishes the keys of selectedMentions and the group
 * id.
 */
package com.solmero.conversation.mentions

import android.app.Dialog
import android.os.Bundle
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Checkbox
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.fragment.compose.content
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.solmero.R
import com.solmero.sdk_common.colors.Mdc3ThemeV2
import com.solmero.search.parity.launchers.MentionResult
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MentionsInConversationDialogFragment : Hilt_MentionsInConversationDialogFragment() {

    companion object {
        /**
         * Serves as both the fragment-result request key and the bundle key of the string array,
         * so listeners must use this constant for both.
         */
        const val RESULT_MENTION_RESULTS = "RESULT_MENTION_RESULTS"
        const val GROUP_ID = "GROUP_ID"

        fun newInstance(members: List<MentionResult>, groupId: String): MentionsInConversationDialogFragment {
            val args =  Bundle().apply {
                // putParcelableArrayList only accepts an ArrayList, so any List is copied into one
                // first.
                val resultAsArrayList = ArrayList<MentionResult>(members)
                // This literal key must match the one read in onCreateDialog.
                putParcelableArrayList(
                    "EXTRA_MENTION_RESULTS",
                    resultAsArrayList
                )
                putString(GROUP_ID, groupId)
            }

            val fragment = MentionsInConversationDialogFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Scoped to this fragment, so the selection lives in the view model rather than in the
     * composables and outlasts configuration changes.
     */
    private val viewModel by viewModels<MentionsInConversationViewModel>()

    @Composable
    private fun RosterSelector(list: List<MentionResult>) {
        Mdc3ThemeV2 {
            LazyColumn(modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp, vertical = 12.dp)) {
                items(list) {
                    // Selection is looked up by the member's id on every composition of the row.
                    val isSelected = viewModel.isSelected(it.id)

                    MemberRow(
                        result = it,
                        isSelected = isSelected,
                        modifier = Modifier
                            .fillParentMaxWidth()
                            .clickable {
                                // The whole row is the click target and passes the full result to
                                // the view model.
                                viewModel.handleMention(it)
                            })
                }
            }
        }
    }

    // One selectable roster entry: checkbox plus name, highlighted when selected
    @Composable
    private fun MemberRow(result: MentionResult, isSelected: Boolean, modifier: Modifier = Modifier) {
        Row(modifier = modifier
            .padding(vertical = 8.dp), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
            val secondaryColor = when {
                isSelected -> MaterialTheme.colorScheme.secondary
                else -> LocalContentColor.current
            }

            // A null onCheckedChange makes the checkbox display-only, so taps fall through to the
            // row's clickable.
            Checkbox(checked = isSelected, onCheckedChange = null)
            Text(modifier = Modifier.padding(start = 12.dp),
                text = result.displayName,
                color = secondaryColor,
                fontSize = 13.sp,
                fontWeight = FontWeight.Medium)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // With no arguments or no stored list, the dialog shows an empty roster.
        val result = arguments?.getParcelableArrayList<MentionResult>("EXTRA_MENTION_RESULTS") ?: ArrayList<MentionResult>()
        // A missing group id is sent back as an empty string.
        val groupId = arguments?.getString(GROUP_ID) ?: ""

        return MaterialAlertDialogBuilder(requireContext())
            .setView(content {
                RosterSelector(result)
            })
            .setTitle(R.string.add_members)
            .setPositiveButton(R.string.mention_user_add) { dialog, which ->
                val newBundle = Bundle()

                // The selection is turned into an array only when the button is pressed, capturing
                // its state at that moment.
                newBundle.putStringArray(RESULT_MENTION_RESULTS, viewModel.selectedMentions.keys.toTypedArray())
                newBundle.putString(GROUP_ID, groupId)
                // A result is set only here; the Skip button dismisses the dialog without any
                // result.
                setFragmentResult(RESULT_MENTION_RESULTS, newBundle)
            }
            .setNegativeButton(R.string.skip, null).create()
    }
}
