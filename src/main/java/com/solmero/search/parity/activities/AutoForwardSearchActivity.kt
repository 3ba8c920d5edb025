/*
 * Lets the user pick an auto-forward recipient and returns the choice to the calling activity as a
 * result Bundle. onCreate first subscribes to the view model's finish and error streams, then
 * renders one of two Compose search pages depending on the EXTEND_AUTO_FORWARD_OPTIONS flag. In
 * the single-search page, picks go through selectEntity and back presses go through
 * handleAutoForwardBack, which uses getAutoForwardingTo to decide whether leaving without a pick
 * needs confirmation. The view model supplies orgId, loginId and the login used throughout.
 */
package com.solmero.search.parity.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.lifecycle.lifecycleScope
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.solmero.R
import com.solmero.feature_flags.BooleanFeature
import com.solmero.feature_flags.FeatureFlagManager
import com.solmero.sdk_common.colors.Mdc3ThemeV2
import com.solmero.sdk_common.featureflag.FeatureFlagExtensions
import com.solmero.sdk_common.login.LoginDependent
import com.solmero.search.parity.composables.MultiSearchPageComposables
import com.solmero.search.parity.composables.SearchPageComposables
import com.solmero.search.parity.utils.toBundle
import com.solmero.search.parity.utils.toSearchSelection
import com.solmero.search.parity.viewmodel.AutoForwardSearchViewModel
import com.solmero.ttandroid.search.parity.model.NetworkSearchEntity
import com.solmero.ttandroid.search.parity.model.NetworkSearchIndividual
import com.solmero.ttandroid.settings.OrgSetting
import com.solmero.utils.TTUtilsForIntents
import com.solmero.utils.ui.R as UiR
import com.solmero.views.EdgeToEdgeUtils
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import org.json.JSONObject
import timber.log.Timber

@AndroidEntryPoint
class AutoForwardSearchActivity : Hilt_AutoForwardSearchActivity(), LoginDependent {
    val viewModel: AutoForwardSearchViewModel by viewModels()
    /**
     * Ends the activity with RESULT_OK and the selection as extras; the caller reads the pick from
     * the result intent.
     */
    private fun selectEntity(entity: NetworkSearchEntity) {
        // An individual whose dnd flag is set cannot be chosen: the toast appears and the activity
        // stays open for another pick.
        if (entity is NetworkSearchIndividual && (entity.dnd)) {
            Toast.makeText(
                this, R.string.cant_select_dnd_message, Toast.LENGTH_SHORT
            ).show()
            return
        }

        val intent = Intent()
        // The selection is built with the view model's orgId, so the result records which
        // organization the recipient was picked in.
        intent.putExtras(entity.toSearchSelection(viewModel.orgId).toBundle())
        setResult(RESULT_OK, intent)
        finish()
    }

    override val loginId: String
        get() = viewModel.loginId

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Observers are registered before the content is set, so finish requests and errors raised
        // during the first composition are not missed.
        observeFinishAndErrors()
        EdgeToEdgeUtils.applyEdgeToEdge(this)
        setContent {
            Mdc3ThemeV2 {
                AutoForwardContent()
            }
        }
    }

    @Composable
    private fun AutoForwardContent() {
        val scope = rememberCoroutineScope()
        val exteend = BooleanFeature.EXTEND_AUTO_FORWARD_OPTIONS
        // Collecting the flag as state makes the screen recompose and swap between the multi and
        // single search pages if the flag changes while the screen is open.
        val extendAutoForwardOption by with(FeatureFlagExtensions) {
            FeatureFlagManager.stateFlowFor(exteend, scope)
        }.collectAsState()
        if(extendAutoForwardOption){
            // Back here finishes without calling setResult, so the caller gets Android's default
            // RESULT_CANCELED.
            MultiSearchPageComposables.AutoForward(viewModel,
                { finish() },
                { id, orgId, type, orgName ->
                    startActivity(
                        TTUtilsForIntents.getProfileIntent(
                            this, id, orgId, type, viewModel.loginId, orgName
                        )
                    )
                }
                )
        } else {
                // The single-search page routes back presses through the confirmation logic and
                // row taps through selectEntity.
                SearchPageComposables.AutoForward(viewModel,
                    { handleAutoForwardBack() },
                    { wrapper ->
                        this.selectEntity(wrapper.content)
                    }, { id, orgId, type, orgName ->
                        startActivity(
                            TTUtilsForIntents.getProfileIntent(
                                this, id, orgId, type, viewModel.loginId, orgName
                            )
                        )
                    })

        }

    }

    private fun observeFinishAndErrors() {
        // The observer is tied to this activity's lifecycle; only a true value closes the screen.
        viewModel.finish.observe(this) { finish ->
            if (finish) finish()
        }

        lifecycleScope.launch {
            // Collected for the lifetime of lifecycleScope; a dialog appears only when the event's
            // unhandledContent is non-null.
            viewModel.error.collect { event ->
                event?.unhandledContent?.let {
                    MaterialAlertDialogBuilder(this@AutoForwardSearchActivity)
                        .setTitle(R.string.auto_forward)
                        .setMessage(it)
                        .setPositiveButton(UiR.string.ok, null)
                        .show()
                }
            }
        }
    }

    private fun handleAutoForwardBack() {
        // If a recipient is already configured, leaving without a pick keeps that setting, so a
        // plain back is used.
        if (getAutoForwardingTo()) {
            onBackPressedDispatcher.onBackPressed()
            return
        }

        if (viewModel.tt.networkTracker.available.value) {
            // With no recipient and the network up, the user must confirm. The positive button has
            // no listener, so it only closes the dialog and keeps the search open. Cancel ends
            // with RESULT_CANCELED.
            MaterialAlertDialogBuilder(this).setMessage(R.string.select_af_recipient_message)
                .setPositiveButton(R.string.select_a_recipient, null)
                .setNegativeButton(UiR.string.cancel) { _, _ ->
                    setResult(Activity.RESULT_CANCELED, null)
                    finish()
                }.show()
        } else {
            // Offline, the activity cancels at once without showing the dialog.
            setResult(Activity.RESULT_CANCELED, null)
            finish()
        }
    }

    // True when the organization already has an auto-forward recipient configured.
    private fun getAutoForwardingTo(): Boolean {
        // A missing organization (the !! checks) or a setting of an unexpected type throws; the
        // catch logs it and reports false.
        return try {
            val autoForwardReceiver =
                viewModel.login.organizationManager.organizations[viewModel.orgId]!!
                    .settings[OrgSetting.DND_AUTO_FORWARD_RECEIVER]
                    ?.value as String?
            val autoForwardEntities =
                viewModel.login.organizationManager.organizations[viewModel.orgId]!!
                    .settings[OrgSetting.DND_AUTO_FORWARD_ENTITIES]
                    ?.value as JSONObject?
            when {
            // With the flag on, any non-null entities object counts, even if the receiver is
            // empty. With the flag off, an entities object present and a receiver of "" gives
            // false.
            with(FeatureFlagExtensions) { FeatureFlagManager.currentEnv() }
                .get(BooleanFeature.EXTEND_AUTO_FORWARD_OPTIONS) && autoForwardEntities != null -> true
            !autoForwardReceiver.isNullOrEmpty() -> true
            else -> false
        }
        } catch (e: Exception) {
            Timber.e(e, "Exception while getting autoForwardingTo")
            false
        }
    }
}
