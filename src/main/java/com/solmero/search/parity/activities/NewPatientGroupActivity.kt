/*
 * Runs a Compose screen for creating a group under a patient and connects the view model's outputs
 * to Android navigation and messages. onCreate applies edge-to-edge, registers the view model
 * observers, and then sets the content. Error strings become long toasts. An emitted roster entry
 * is turned into conversation arguments and returned as an OK result. An opt-out flag opens a
 * dialog. The composable's callbacks either finish the screen or open a profile, and every profile
 * intent carries the view model's login id.
 */
package com.solmero.search.parity.activities

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.lifecycle.lifecycleScope
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.solmero.R
import com.solmero.conversation.fragment.ConversationFragment
import com.solmero.sdk_common.colors.Mdc3ThemeV2
import com.solmero.sdk_common.login.LoginDependent
import com.solmero.search.parity.composables.MultiSearchPageComposables
import com.solmero.search.parity.viewmodel.NewPatientGroupViewModel
import com.solmero.ttandroid.RosterEntry
import com.solmero.utils.TTUtilsForIntents
import com.solmero.utils.ui.livedata.SingleEvent
import com.solmero.views.EdgeToEdgeUtils
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * Activity for creating a new group under a patient
 */
@AndroidEntryPoint
class NewPatientGroupActivity : Hilt_NewPatientGroupActivity(), LoginDependent {
    /**
     * The view model of this activity
     */
    private val viewModel: NewPatientGroupViewModel by viewModels()

    /**
     * Wraps NewPatientGroupContent in Mdc3ThemeV2 so the whole screen renders under that theme.
     */
    @Composable
    private fun Content(activity: NewPatientGroupActivity) = Mdc3ThemeV2 {
        NewPatientGroupContent(activity)
    }

    @Composable
    private fun NewPatientGroupContent(activity: NewPatientGroupActivity) {
        val viewModel = activity.viewModel

        // remember is keyed on the activity, so the composable gets the same lambda on every
        // recomposition. A new lambda is built only if the activity instance changes.
        val onClose = remember(activity) {
            { ->
                closeScreen(activity)
            }
        }

        // Uses the same keying for the profile callback. presence may be null and is passed on
        // unchanged to the profile intent.
        val onOpenProfile = remember(activity) {
            { id: String, orgId: String, type: String, presence: String? ->
                openProfile(activity, id, orgId, type, presence)
            }
        }

        // Call the composable
        MultiSearchPageComposables.NewPatientGroup(
            viewModel,
            onClose,
            onOpenProfile
        )
    }

    /**
     * Close the screen and return to previous activity
     */
    private fun closeScreen(activity: NewPatientGroupActivity) {
        activity.finish()
    }

    /**
     * Open profile for the given user
     */
    private fun openProfile(
        activity: NewPatientGroupActivity,
        id: String,
        orgId: String,
        type: String,
        presence: String?
    ) {
        // The login id comes from the view model, so the profile opens for the same account this
        // screen uses.
        activity.startActivity(TTUtilsForIntents.getProfileIntent(activity, id, orgId, type, viewModel.loginId, presence))
    }

    /**
     * Set activity result and finish
     */
    private fun setResultAndFinish(rosterEntry: RosterEntry) {
        // ConversationFragment.getArgs builds the bundle from the entry and the login id. The
        // caller reads these values as extras of the result intent.
        val intent = Intent().putExtras(
            ConversationFragment.getArgs(
                rosterEntry,
                viewModel.loginId
            )
        )
        // The result is set before finish so it is delivered to the launching activity.
        setResult(RESULT_OK, intent)
        finish()
    }

    /**
     * Handle roster entry selection
     */
    private fun handleRosterEntry(activity: NewPatientGroupActivity, rosterEntry: RosterEntry?) {
        // Called by the rosterEntry observer. It hands the entry to setResultAndFinish, which
        // returns it to the caller and closes the screen.
        activity.setResultAndFinish(rosterEntry!!)
    }

    /**
     * Show opt-out dialog
     */
    private fun showOptOutDialog(activity: NewPatientGroupActivity, singleEvent: SingleEvent<Boolean>?) {
        // If the event is null or getUnhandledContent returns null, no dialog is shown. Otherwise
        // the Boolean picks the wording: true inserts the patient's-contact string into the
        // automated message, and false inserts the plain patient string.
        singleEvent?.getUnhandledContent()?.let {
            MaterialAlertDialogBuilder(activity)
                .setTitle(R.string.patient_opted_out_via_sms)
                .setMessage(
                    activity.getString(
                        R.string.patient_opt_out_automated_message,
                        activity.getString(
                            if (it) R.string.patients_contact else com.solmero.sdk_common.R.string.patient
                        )
                    )
                )
                .setPositiveButton(R.string.got_it, null)
                .show()
        }
    }

    /**
     * Show toast message
     */
    private fun showToast(singleEvent: SingleEvent<String>?) {
        // Follows the same pattern as the dialog: a null event or null content skips the toast.
        // Otherwise the text is shown for Toast.LENGTH_LONG.
        singleEvent?.getUnhandledContent()?.let {
            Toast.makeText(this, it, Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Setup view model observers
     */
    private fun setupViewModel() {
        // error is a flow collected in lifecycleScope, so collection is cancelled when the
        // activity is destroyed.
        lifecycleScope.launch {
            viewModel.error.collect {
                showToast(it)
            }
        }

        // These LiveData observers use this activity as lifecycle owner, so they deliver only
        // while it is at least started.
        viewModel.rosterEntry.observe(this) {
            handleRosterEntry(this, it)
        }

        viewModel.showOptOutMessage.observe(this) {
            showOptOutDialog(this, it)
        }
    }

    /**
     * Satisfies LoginDependent by delegating to the view model.
     */
    override val loginId: String
        get() = viewModel.loginId

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EdgeToEdgeUtils.applyEdgeToEdge(this)
        // Observers are registered before the UI is composed.
        setupViewModel()
        setContent {
            Content(this@NewPatientGroupActivity)
        }
    }
}
