/*
 * Runs a Compose screen for picking members of a new team and returns the picked ids to the
 * caller. onCreate only applies edge-to-edge and sets the content. Nothing is observed, so the
 * only way a result leaves is the confirm callback. Close finishes with no result. Confirm copies
 * the view model's membersIds into a "member_ids" extra and finishes with RESULT_OK. Profile taps
 * launch a profile intent tagged with the view model's login id.
 */
package com.solmero.search.parity.activities

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.solmero.sdk_common.colors.Mdc3ThemeV2
import com.solmero.sdk_common.login.LoginDependent
import com.solmero.search.parity.composables.MultiSearchPageComposables
import com.solmero.search.parity.viewmodel.NewTeamSearchViewModel
import com.solmero.utils.TTUtilsForIntents
import com.solmero.views.EdgeToEdgeUtils
import dagger.hilt.android.AndroidEntryPoint

/**
 * Activity for selection of users for new team creation.
 */
@AndroidEntryPoint
class NewTeamMembersActivity : Hilt_NewTeamMembersActivity(), LoginDependent {
    /**
     * The view model of this activity
     */
    private val viewModel: NewTeamSearchViewModel by viewModels()

    @Composable
    private fun Content(activity: NewTeamMembersActivity) = Mdc3ThemeV2 {
        NewTeamContent(activity)
    }

    @Composable
    private fun NewTeamContent(activity: NewTeamMembersActivity) {
        val viewModel = activity.viewModel

        // Each lambda is remembered per activity instance, so the callbacks stay the same across
        // recompositions.
        val onClose = remember(activity) {
            { ->
                closeScreen(activity)
            }
        }
        val onConfirm = remember(activity) {
            { ->
                confirmSelection(activity)
            }
        }

        val onOpenProfile = remember(activity) {
            { id: String, orgId: String, type: String, presence: String? ->
                openProfile(activity, id, orgId, type, presence)
            }
        }

        // Call the composable
        MultiSearchPageComposables.NewTeamSearch(
            viewModel,
            onClose,
            onConfirm,
            onOpenProfile
        )
    }

    /**
     * Close the screen and return to previous activity
     */
    private fun closeScreen(activity: NewTeamMembersActivity) {
        // Finishing without setResult leaves the caller with the default canceled result.
        activity.finish()
    }

    /**
     * Confirm user selection and return results
     */
    private fun confirmSelection(activity: NewTeamMembersActivity) {
        activity.returnMemberIds()
    }

    /**
     * Open profile for the given user
     */
    private fun openProfile(
        activity: NewTeamMembersActivity,
        id: String,
        orgId: String,
        type: String,
        presence: String?
    ) {
        activity.startActivity(TTUtilsForIntents.getProfileIntent(activity, id, orgId, type, viewModel.loginId, presence))
    }

    /**
     * Return selected member IDs and finish
     */
    private fun returnMemberIds() {
        val members = viewModel.membersIds
        val result = Intent()
        // The ids are copied into a new ArrayList, a type that Intent extras accept. An empty
        // selection still produces the extra, holding an empty list.
        result.putExtra("member_ids", ArrayList(members))
        // The result is set before finish so the caller receives it.
        setResult(RESULT_OK, result)
        finish()
    }

    /**
     * Satisfies LoginDependent by delegating to the view model.
     */
    override val loginId: String
        get() = viewModel.loginId

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EdgeToEdgeUtils.applyEdgeToEdge(this)
        setContent {
            Content(this@NewTeamMembersActivity)
        }
    }
}
