/*
 * Handles incoming deep links behind the EPIC_DEEPLINK feature flag. Each link becomes either a
 * VoIP audio call to a looked-up provider or a new-message screen prefilled with a looked-up
 * patient context. onCreate checks the flag and the intent, starts collecting the view model's two
 * result flows, and then, once resumed, reads the link's query parameters to ask for a provider or
 * a patient. The activity finishes after any provider result, after a patient failure, or when the
 * message screen returns.
 */
package com.solmero.launch

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.solmero.R
import com.solmero.feature_flags.BooleanFeature
import com.solmero.feature_flags.FeatureFlagManager
import com.solmero.sdk_common.featureflag.FeatureFlagExtensions
import com.solmero.search.parity.launchers.NewMessageContract
import com.solmero.utils.TTIntentUtils
import com.solmero.utils.TTUtilsForIntents
import com.solmero.utils.ui.flows.FlowExtensions
import com.solmero.views.EdgeToEdgeUtils
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber

@AndroidEntryPoint
class EpicDeepLinkActivity : Hilt_EpicDeepLinkActivity() {
    /**
     * The view model survives configuration changes, so a lookup already started keeps its result
     * flows when the activity is recreated.
     */
    private val viewModel: EpicDeepLinkViewModel by viewModels()

    /**
     * Registered as a field because result launchers must be registered before the activity is
     * started. The callback receives the message screen's result bundle, which may be null.
     */
    private val messageLauncher = registerForActivityResult(NewMessageContract()) {
        openConversation(this, it)
    }

    private fun observeLookupResults() {
        with(FlowExtensions) {
            // Every provider result ends the activity. On success a call screen is started first,
            // on failure an error toast is shown, and finish() runs in both cases.
            viewModel.providerInfo.collectWithLifecycle(this@EpicDeepLinkActivity) { result ->
                result.onSuccess {
                    startActivity(TTIntentUtils.getVoipCallIntent(this@EpicDeepLinkActivity, it))
                }
                result.exceptionOrNull()?.let {
                    Timber.e(it, "Failed to find provider!")
                    Toast.makeText(
                        this@EpicDeepLinkActivity,
                        R.string.epic_deep_link_provider_not_found,
                        Toast.LENGTH_LONG
                    ).show()
                }
                finish()
            }
            // On success the new-message screen opens with the patient attached, and the activity
            // stays open until messageLauncher's callback finishes it. login and orgId are
            // non-null here because findPatient only succeeds after its check on them passes.
            viewModel.patientInfo.collectWithLifecycle(this@EpicDeepLinkActivity) { result ->
                result.onSuccess { patient ->
                    messageLauncher.launch(
                        NewMessageContract.Input(
                            loginId = viewModel.login!!.userId,
                            orgId = viewModel.orgId!!,
                            patientContext = patient
                        )
                    )
                }
                result.exceptionOrNull()?.let {
                    Timber.e(it, "Failed to find patient!")
                    Toast.makeText(
                        this@EpicDeepLinkActivity,
                        R.string.epic_deep_link_patient_not_found,
                        Toast.LENGTH_LONG
                    ).show()
                    finish()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.v("got epic deeplink: ${intent.data}")
        EdgeToEdgeUtils.applyEdgeToEdge(this)
        setContent { }
        // When the flag is off, the link is ignored and the activity closes at once.
        if (with(FeatureFlagExtensions) { FeatureFlagManager.getCurrentEnv() }.get(BooleanFeature.EPIC_DEEPLINK)) {
            // The collectors start before any lookup is requested below, so every result emitted
            // later already has a subscriber.
            observeLookupResults()
            lifecycleScope.launchWhenResumed {
                if (intent.action == Intent.ACTION_VIEW) {
                    val uri = intent.data
                    val launchToken = uri?.getQueryParameter(EXTRA_LAUNCH_TOKEN)
                    val issToken = uri?.getQueryParameter(EXTRA_ISS_TOKEN)
                    val number = uri?.getQueryParameter(EXTRA_PHONE_NUMBER)
                    // A call link needs host epic-call and a number query parameter; for example,
                    // number=2015550123 is passed to findProvider as 2015550123. Otherwise host
                    // and path are joined as text, so host epic-compose with path /pcm/ gives
                    // epic-compose/pcm/ and matches HOST_PCM. Both launch and iss must also be
                    // present.
                    if (uri?.host == HOST_CALL && number != null) {
                        viewModel.findProvider(number)
                    } else if (intent.data?.host + intent.data?.path == HOST_PCM && launchToken != null && issToken != null) {
                        viewModel.findPatient(launchToken, issToken)
                    } else {
                        // Any other link shape closes the activity without a lookup.
                        finish()
                    }
                } else {
                    // Only ACTION_VIEW intents are handled.
                    finish()
                }
            }
        } else {
            finish()
        }
    }

    private companion object {
        const val EXTRA_LAUNCH_TOKEN = "launch"
        const val EXTRA_ISS_TOKEN = "iss"
        const val EXTRA_PHONE_NUMBER = "number"
        const val HOST_CALL = "epic-call"
        /**
         * Compared against host plus path joined together, so it includes the path and its
         * trailing slash.
         */
        const val HOST_PCM = "epic-compose/pcm/"

        /**
         * Takes the activity as a parameter because the companion has no instance of its own. A
         * null bundle skips opening a conversation, and in either case the activity finishes.
         */
        private fun openConversation(
            activity: EpicDeepLinkActivity,
            bundle: Bundle?
        ) {
            if (bundle != null) {
                // rosterId, orgId, loginId and rosterType must be present, since !! throws
                // otherwise; feature_service may be null.
                val id = bundle.getString("rosterId")!!
                val orgId = bundle.getString("orgId")!!
                val userId = bundle.getString("loginId")!!
                val featureService = bundle.getString("feature_service")
                val rosterType = bundle.getString("rosterType")!!
                activity.startActivity(
                    TTUtilsForIntents.getConversationIntent(
                        activity,
                        id,
                        orgId,
                        rosterType,
                        featureService,
                        userId
                    )
                )
            }
            activity.finish()
        }
    }
}
