/*
 * Hosts the screen where a user picks a recipient for forwarded messages, drawn in Compose, and
 * turns the view model's events into navigation. setupViewModel wires flows and LiveData from
 * PatientForwardMessageViewModel to handlers. Depending on the selection, a handler returns the
 * entity to the caller as a result, asks the view model to forward, or opens the conversation. A
 * forward that yields a success message shows a short-lived dialog, and dismissing it finishes the
 * activity with RESULT_OK. Every intent and result carries viewModel.userId, so all work stays in
 * the same account.
 */
package com.solmero.search.parity.activities

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.Toast
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.compose.runtime.Composable
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.solmero.conversation.fragment.ConversationFragment
import com.solmero.databinding.ViewForwardedToProviderBinding
import com.solmero.sdk_common.colors.Mdc3ThemeV2
import com.solmero.sdk_common.login.LoginDependent
import com.solmero.search.parity.composables.MultiSearchPageComposables
import com.solmero.search.parity.utils.MultiSearchUtils
import com.solmero.search.parity.viewmodel.PatientForwardMessageViewModel
import com.solmero.ttandroid.Group
import com.solmero.ttandroid.RosterEntry
import com.solmero.ttandroid.User
import com.solmero.ttandroid.group.metadata.GroupExtensions.isPublic
import com.solmero.utils.TTUtils
import com.solmero.utils.TTUtilsForIntents
import com.solmero.utils.ui.R
import com.solmero.views.EdgeToEdgeUtils
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * Hilt supplies the view model's dependencies, and LoginDependent ties the activity to the account
 * reported by getLoginId.
 */
@AndroidEntryPoint
class PatientForwardMessageActivity : Hilt_PatientForwardMessageActivity(), LoginDependent {

    /**
     * Scoped to this activity, so it outlives configuration changes, and each handler reads the
     * current userId from it.
     */
    private val viewModel: PatientForwardMessageViewModel by viewModels()

    @Composable
    private fun setContentTheme() {
        Mdc3ThemeV2 {
            renderScreen()
        }
    }

    @Composable
    private fun renderScreen() {
        // Back finishes without setting a result, and tapping an entity opens its profile instead
        // of selecting it.
        MultiSearchPageComposables.PatientForwardMessage(
            viewModel = viewModel,
            onBack = ::finish,
            openEntityDetail = ::openProfile,
        )
    }

    private fun openProfile(
        entityId: String,
        orgId: String,
        entityType: String,
        entityRole: String?,
    ) {
        val intent = TTUtilsForIntents.getProfileIntent(
            this,
            entityId,
            orgId,
            entityType,
            viewModel.userId,
            entityRole,
        )

        startActivity(intent)
    }

    /**
     * The caller gets ConversationFragment arguments for the entity and user in the result extras,
     * so it can open that conversation itself.
     */
    private fun finishWithRosterResult(entity: RosterEntry) {
        val resultIntent = Intent().putExtras(
            ConversationFragment.getArgs(entity, viewModel.userId),
        )

        setResult(RESULT_OK, resultIntent)
        finish()
    }

    private fun showSuccessCard(message: String?) {
        // A null emission from successCard shows nothing.
        if (message != null) showForwardedDialog(message)
    }

    private fun handleRosterEntry(entity: RosterEntry?) {
        // Public groups are not forwarded here but handed back to the caller, for example a public
        // group ends the activity with its args. Any other entry is forwarded with false as the
        // second argument.
        if (entity is Group && entity.isPublic) {
            finishWithRosterResult(entity)
        } else {
            viewModel.forwardMessages(entity!!, false)
        }
    }

    private fun openConversationForEntry(entity: RosterEntry?) {
        openConversationAndFinish(entity!!)
    }

    /**
     * The dialog closes itself after 1500 ms or when the user cancels it. Either way its dismiss
     * listener finishes the activity with RESULT_OK and no data.
     */
    private fun showForwardedDialog(message: String) {
        val alertDialogBuilder = MaterialAlertDialogBuilder(
            this,
            R.style.ThemeOverlay_TC_Dialog_Alert_Success,
        )

        val layoutInflater = LayoutInflater.from(alertDialogBuilder.context)
        val view = ViewForwardedToProviderBinding.inflate(layoutInflater)
        val dialog = alertDialogBuilder
            .setView(view.root)
            .setCancelable(true)
            .setOnDismissListener { onDialogDismissed() }
            .show()

        // Tint and alpha go on the decor view of the dialog that is already shown, which overrides
        // the overlay theme's background for this dialog only.
        dialog.window?.decorView?.backgroundTintList = ColorStateList.valueOf(
            ContextCompat.getColor(this, R.color.neutral_200),
        )
        dialog.window?.decorView?.alpha = 0.9411765f
        view.forwardedToProviderText.text = message

        // Posting on the dialog's own text view ties the delayed dismissal to that view's message
        // queue.
        view.forwardedToProviderText.postDelayed(
            { dismissDialogIfAlive(dialog) },
            1500L,
        )
    }

    private fun onDialogDismissed() {
        // Finishing happens only while TTUtils reports the activity alive, so a dismissal during
        // teardown does not set a result a second time.
        if (TTUtils.isActivityAlive(this)) {
            setResult(RESULT_OK)
            finish()
        }
    }

    private fun dismissDialogIfAlive(dialog: AlertDialog) {
        // The timer may fire after the user already closed the dialog or after the activity went
        // away, so both are checked first.
        if (TTUtils.isActivityAlive(this) && dialog.isShowing) {
            dialog.dismiss()
        }
    }

    private fun openConversationAndFinish(entity: RosterEntry) {
        // The result is set and finish is requested before the conversation starts. finish does
        // not stop this method, so the intent below is still built and launched from this context.
        setResult(RESULT_OK)
        finish()

        val conversationIntent = TTUtilsForIntents.getConversationIntent(
            this,
            entity,
            viewModel.userId,
        )

        // The flag is true only when the entity is a User and false for groups and other roster
        // entries.
        conversationIntent.putExtra(
            "force_entity_update",
            entity is User,
        )

        startActivity(conversationIntent)
    }

    /**
     * Passed as a callback to MultiSearchUtils, which calls it when a selection should end this
     * screen with the entity as the result.
     */
    fun finishWithRosterEntry(entity: RosterEntry) {
        val resultIntent = Intent().putExtras(
            ConversationFragment.getArgs(entity, viewModel.userId),
        )
        setResult(RESULT_OK, resultIntent)
        finish()
    }

    private fun setupViewModel() {
        // Each collect suspends for good, so every flow gets its own coroutine, and lifecycleScope
        // cancels both on destroy. Events that are null, or whose getUnhandledContent returns
        // null, do nothing.
        lifecycleScope.launch {
            viewModel.error.collect { event ->
                event
                    ?.getUnhandledContent()
                    ?.let { errorMessage ->
                        Toast.makeText(
                            this@PatientForwardMessageActivity,
                            errorMessage,
                            Toast.LENGTH_LONG,
                        ).show()
                    }
            }
        }

        lifecycleScope.launch {
            // A chosen search result is checked as a forward with no patient identifier and no
            // referral. The helper may join a forum, finish with the entity, or forward to it.
            viewModel.validateSearchSelection.collect { event ->
                event
                    ?.getUnhandledContent()
                    ?.let { searchResultWrapper ->
                        MultiSearchUtils.handleGroupForumBroadcast(
                            searchEntityWrapper = searchResultWrapper,
                            context = this@PatientForwardMessageActivity,
                            myUserId = viewModel.userId,
                            patientIdentifier = null,
                            isForward = true,
                            isForwardedReferral = false,
                            joinForumCallback = { id, orgId ->
                                viewModel.joinForum(id, orgId)
                            },
                            finishPatientForwardMessageActivity = { entity ->
                                finishWithRosterEntry(entity)
                            },
                            openConversationAndMessage = { _, entity ->
                                viewModel.forwardMessages(entity, false)
                            },
                        )
                    }
            }
        }

        // These LiveData observers follow the activity's lifecycle and deliver only while it is at
        // least started.
        viewModel.successCard.observe(this) { message ->
            showSuccessCard(message)
        }

        viewModel.rosterEntry.observe(this) { entity ->
            handleRosterEntry(entity)
        }

        viewModel.forwardMessage.observe(this) { entity ->
            openConversationForEntry(entity)
        }
    }

    override val loginId: String
        get() = viewModel.userId

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Observers are registered before the Compose content is set, so events raised by the
        // first composition reach their handlers.
        setupViewModel()
        EdgeToEdgeUtils.applyEdgeToEdge(this)
        setContent {
            setContentTheme()
        }
    }
}
