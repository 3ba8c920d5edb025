/*
 * Hosts the Compose patient profile screen and turns its actions into an activity result or an
 * Epic app launch. Screen callbacks either close with no result, finish with a patient context, or
 * ask the view model for a care team member, which a participant collector then uses to finish.
 * Epic launches try a saved deeplink first, then whichever of the two known app names resolves,
 * with a picker fragment when both do.
 */
package com.solmero.patient_profile

import android.app.Activity
import android.content.Intent
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.solmero.analytics.Analytics
import com.solmero.network.model.response.patientcontext.PatientContext
import com.solmero.patient_profile.composables.PatientContextProfileComposables
import com.solmero.patient_profile.viewmodel.PatientProfileViewModel
import com.solmero.sdk_common.colors.Mdc3ThemeV2
import com.solmero.sdk_common.data.DeviceDataSaver
import com.solmero.sdk_common.data.DeviceStringKey
import com.solmero.sdk_common.data.SharedBooleanKey
import com.solmero.sdk_common.data.SharedDataSaver
import com.solmero.sdk_common.login.LoginDependent
import com.solmero.ttandroid.group.Participant
import com.solmero.views.EdgeToEdgeUtils
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint
/**
 * This Activity is used to open the patient context profile.
 *
 * This activity returns its result by setResult() and finish(). Consumers of this
 * activity can use the ActivityResultContract PatientProfileActivityContract
 * to launch the activity and receive the result. This result will contain a bundle
 * that can have the following keys:
 *  - patient_context: the PatientContext
 *  - care_team: an ArrayList<Participant> of the care team
 *  - is_new_conversation: a Boolean whether a new conversation is wanted
 *
 *  This bundle can be consumed to open a new conversation.
 *
 */
class PatientProfileActivity: Hilt_PatientProfileActivity(), LoginDependent {

    @Inject
    lateinit var patientProfileInterface: PatientProfileInterface

    @Inject
    lateinit var sharedDataSaver: SharedDataSaver

    @Inject
    lateinit var deviceDataSaver: DeviceDataSaver

    /**
     * Reading this creates the view model on first access through the viewModels delegate.
     */
    override val loginId: String
        get() = viewModel.login.userId

    /**
     * The result goes under the contract's keys, so its parseResult returns this bundle. When
     * careTeam is null, the care_team key is still written, with a null value.
     */
    fun finishWithResult(
        patientContext: PatientContext,
        wasNewConversationCreated: Boolean,
        careTeam: ArrayList<Participant>? = null)
    {
        setResult(Activity.RESULT_OK, Intent()
            .putExtra(PatientProfileActivityContract.PATIENT_CONTEXT, patientContext)
            .putExtra(PatientProfileActivityContract.IS_NEW_CONVERSATION, wasNewConversationCreated)
            .putParcelableArrayListExtra(PatientProfileActivityContract.CARE_TEAM, careTeam)
        )

        finish()
    }

    private val viewModel by viewModels<PatientProfileViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EdgeToEdgeUtils.applyEdgeToEdge(this)
        // Assigned by the care team callback below and read when a participant arrives, so it must
        // be set before then, since reading an unassigned lateinit throws.
        lateinit var patient: PatientContext

        // Any result_epic_app name in a resultKey bundle is launched without checking the resolved
        // info; launchEpicApp's catch handles an app that cannot start.
        supportFragmentManager.setFragmentResultListener(
            "resultKey",
            this,
        ) { _, bundle ->
            bundle.getString("result_epic_app")?.let { app ->
                launchEpicApp(buildEpicIntent(app).second, app)
            }
        }

        setContent {
            Mdc3ThemeV2 {
                // Callbacks in order: close with no result (the contract then yields null), finish
                // as a new conversation without a care team, look up a care team member, forward a
                // bundle as an existing conversation, and open an Epic app.
                PatientContextProfileComposables.PatientProfile(
                    viewModel,
                    patientProfileInterface,
                    { finish() },
                    { patientContext ->
                        finishWithResult(patientContext, true)
                    },
                    { patientContext, userId ->
                        patient = patientContext
                        viewModel.getCareTeamParticipant(userId)
                    },
                    { bundle ->
                        setResult(
                            Activity.RESULT_OK,
                            Intent()
                                .putExtras(bundle)
                                .putExtra(
                                    PatientProfileActivityContract.IS_NEW_CONVERSATION,
                                    false
                                )
                        )
                        // The screen's bundle is forwarded with is_new_conversation forced to
                        // false, overwriting any value it carried.
                        finish()
                    },
                    { openEpicApp() },
                )
            }
        }

        lifecycleScope.launch {
            // Null emissions are skipped; a member P finishes with care_team = [P] and
            // is_new_conversation = true.
            viewModel.participant.collectLatest { participant ->
                participant?.let {
                    finishWithResult(patient, true, arrayListOf(it))
                }
            }
        }
    }


    /**
     * Returns the resolved activity, or null when nothing handles the URI, paired with the intent.
     * With the debug flag on, the name is reversed first, e.g. abc gives scheme epiccba.
     */
    private fun buildEpicIntent(dest: String): Pair<ResolveInfo?, Intent> {
        val app = if (sharedDataSaver.get(SharedBooleanKey.DEBUG_USE_EPIC_TEST_APPS)) {
            dest.reversed()
        } else {
            dest
        }
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("epic$app://vendor"))
        return packageManager.resolveActivity(
            intent,
            this.intent.flags,
        ) to intent
    }

    private fun launchEpicApp(
        intent: Intent,
        clientName: String,
    ) {
        try {
            // Analytics is recorded only if startActivity returns normally; any failure is logged
            // and swallowed so the profile stays open.
            startActivity(intent)
            Analytics.track(
                "CCP Android | Inbox | Patient Profile - View EHR",
                mapOf(
                    "client" to clientName
                )
            )
        } catch (e: Throwable) {
            Timber.e(e, "unexpected epic app launch failure")
        }
    }

    private fun openEpicApp() {
        val deeplink = deviceDataSaver.get(DeviceStringKey.EPIC_DEEPLINK_PREFERENCE)
        if (null != deeplink && null != buildEpicIntent(deeplink).first) {
            // The saved deeplink is started directly rather than through launchEpicApp.
            startActivity(buildEpicIntent(deeplink).second)
            return
        }
        val (haikuInfo, haikuIntent) = buildEpicIntent(EPIC_HAIKU)
        val (roverInfo, roverIntent) = buildEpicIntent(EPIC_ROVER)
        // Both resolve: the user picks; one resolves: it launches; neither: an alert says no app
        // is installed.
        if (null != haikuInfo && null != roverInfo) {
            EpicLaunchPickerFragment()
                .show(supportFragmentManager, EpicLaunchPickerFragment::class.simpleName)
        } else if (null != haikuInfo) {
            launchEpicApp(haikuIntent, EPIC_HAIKU)
        } else if (null != roverInfo) {
            launchEpicApp(roverIntent, EPIC_ROVER)
        } else {
            MaterialAlertDialogBuilder(this)
                .setTitle(R.string.uh_oh)
                .setMessage(R.string.no_epic_app_installed)
                .setPositiveButton(com.solmero.utils.ui.R.string.ok, null)
                .create()
                .show()
        }
    }

    companion object {
        const val EPIC_HAIKU = "haiku"
        const val EPIC_ROVER = "rover"
    }
}
