/*
 * Hosts a Compose mentions search screen and hands the chosen mentions back to the caller as an
 * activity result. onCreate starts two lifecycle-scoped collectors on the view model's error and
 * finish flows, then sets the themed content. The composable gets the view model plus callbacks
 * for closing and for opening a profile. When finish emits true, the view model's current
 * selections go into the result intent before the activity closes.
 */
package com.solmero.search.parity.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.lifecycle.lifecycleScope
import com.solmero.sdk_common.colors.Mdc3ThemeV2
import com.solmero.sdk_common.login.LoginDependent
import com.solmero.search.parity.composables.MultiSearchPageComposables
import com.solmero.search.parity.viewmodel.MentionsSearchViewModel
import com.solmero.utils.TTUtilsForIntents
import com.solmero.views.EdgeToEdgeUtils
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * Returns a list of mentioned users via ActivityResult.
 */
@AndroidEntryPoint
class MentionsSearchActivity : Hilt_MentionsSearchActivity(), LoginDependent {

    companion object {
        /**
         * Extra key under which the caller reads the selected mentions.
         */
        const val RESULT_MENTIONS = "RESULT_MENTIONS"
    }

    private val viewModel: MentionsSearchViewModel by viewModels()

    /**
     * Delegated to the view model, so the login is the same one used for profile intents.
     */
    override val loginId: String
        get() = viewModel.loginId

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EdgeToEdgeUtils.applyEdgeToEdge(this)

        observeErrors()
        observeFinish()

        setContent {
            ThemedContent()
        }
    }

    @Composable
    private fun ThemedContent() {
        Mdc3ThemeV2 {
            MentionsSearchContent()
        }
    }

    @Composable
    private fun MentionsSearchContent() {
        MultiSearchPageComposables.MentionsSearch(
            viewModel,
            { finish() },
            { id, orgId, type, avatar -> openProfile(id, orgId, type, avatar) }
        )
    }

    private fun openProfile(id: String, orgId: String, type: String, avatar: String?) {
        startActivity(TTUtilsForIntents.getProfileIntent(this, id, orgId, type, viewModel.loginId, avatar))
    }

    private fun observeErrors() {
        lifecycleScope.launch {
            // A toast appears only when both the event and its unhandledContent are non-null.
            viewModel.error.collect { event ->
                event?.unhandledContent?.let { errorMessage ->
                    Toast.makeText(this@MentionsSearchActivity, errorMessage, Toast.LENGTH_LONG).show()
                }
            }
        }
    }

    private fun observeFinish() {
        lifecycleScope.launch {
            viewModel.finish.collect { mentions ->
                if (mentions) {
                    // Return mentions selected
                    val result = Intent()
                    // The literal matches RESULT_MENTIONS, and the selections are wrapped in an
                    // ArrayList because this extra requires one.
                    result.putParcelableArrayListExtra("RESULT_MENTIONS", ArrayList(viewModel.getMentionSelections()))
                    // The result must be set before finish, or the caller will not receive it.
                    setResult(Activity.RESULT_OK, result)
                    finish()
                }
            }
        }
    }
}
