/*
 * Shows a themed Compose screen for editing a group search and turns the view model's outputs into
 * activity actions. onCreate applies edge-to-edge, registers the observers, then sets the content.
 * The composable sends close and profile-open clicks back to this activity. A roster entry emitted
 * by the view model is returned to the caller as RESULT_OK, a true finish value closes the screen
 * with no result, and error events show as a long toast. The view model's login id is shared by
 * profile intents, result extras and getLoginId.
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
import com.solmero.conversation.fragment.ConversationFragment
import com.solmero.sdk_common.colors.Mdc3ThemeV2
import com.solmero.sdk_common.login.LoginDependent
import com.solmero.search.parity.composables.MultiSearchPageComposables
import com.solmero.search.parity.viewmodel.EditGroupSearchViewModel
import com.solmero.ttandroid.RosterEntry
import com.solmero.utils.TTUtilsForIntents
import com.solmero.views.EdgeToEdgeUtils
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class EditGroupSearchActivity : Hilt_EditGroupSearchActivity() , LoginDependent {

    private val viewModel: EditGroupSearchViewModel by viewModels()

    @Composable
    private fun themedContent() {
        Mdc3ThemeV2 { EditGroupContent() }
    }

    @Composable
    private fun EditGroupContent() {
        MultiSearchPageComposables.EditGroup(
            viewModel = viewModel,
            closePageClick = { closeActivity() },
            openProfileAction = { id, orgId, type, name ->
                openProfile(id, orgId, type, name)
            },
        )
    }

    private fun closeActivity() {
        finish()
    }

    private fun openProfile(id : String, orgId : String, type : String, name : String? ){
        startActivity(
            TTUtilsForIntents.getProfileIntent(
                this,
                id, orgId, type,
                 viewModel.loginId,
                name
            )
        )

    }

    /**
     * The extras come from ConversationFragment.getArgs, so the caller receives the entry and
     * login id in that argument format; setResult must run before finish for the result to be
     * delivered.
     */
    private fun returnRosterEntry(rosterEntry: RosterEntry) {
        val intent = Intent().putExtras(
            ConversationFragment.getArgs(
                rosterEntry, viewModel.loginId
            )
        )
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    private fun observeViewModel(){
        lifecycleScope.launch {
            // Only events with non-null unhandledContent produce a toast; a null event is skipped.
            viewModel.error.collect { event ->
                event?.unhandledContent?.let { errorMessage ->
                    Toast.makeText(this@EditGroupSearchActivity, errorMessage, Toast.LENGTH_LONG)
                        .show()
                }
            }
        }
        viewModel.rosterEntry.observe(this){
            returnRosterEntry(it!!)
        }
        viewModel.finish.observe(this){
            // A false value is ignored, so only true closes the screen.
            if (it){
                finish()
            }
        }

    }

    override val loginId: String
        get() = viewModel.loginId
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EdgeToEdgeUtils.applyEdgeToEdge(this)
        // Observers are bound to this activity's lifecycle before the content is composed.
        observeViewModel()
        setContent {
            themedContent()
        }
    }
}
