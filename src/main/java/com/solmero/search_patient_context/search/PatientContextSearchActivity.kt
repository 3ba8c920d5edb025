/*
 * Hosts the patient context search screen in Compose and hands the chosen patient back to whoever
 * started it. On create it applies edge-to-edge layout, checks that a login id can be read from
 * the view model, and then sets the themed screen content. Picking a patient stores it as a result
 * extra under PATIENT_CONTEXT with RESULT_OK and closes the activity. Going back sets no result,
 * so the caller gets Android's default canceled result.
 */
package com.solmero.search_patient_context.search

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import com.solmero.network.model.response.patientcontext.PatientContext
import com.solmero.sdk_common.colors.Mdc3ThemeV2
import com.solmero.sdk_common.login.LoginDependent
import com.solmero.search_patient_context.search.PatientContextSearchActivityContract.Companion.PATIENT_CONTEXT
import com.solmero.search_patient_context.search.composables.PatientContextSearchScreen
import com.solmero.search_patient_context.search.viewmodel.IPatientContextSearchViewModel
import com.solmero.search_patient_context.search.viewmodel.PatientContextSearchViewModel
import com.solmero.views.EdgeToEdgeUtils
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber

@AndroidEntryPoint
class PatientContextSearchActivity : Hilt_PatientContextSearchActivity(), LoginDependent {

    /**
     * Declared as the interface but built as the concrete view model through the Hilt-aware
     * viewModels delegate, so the screen and the LoginDependent getter share one instance.
     */
    private val viewModel: IPatientContextSearchViewModel by viewModels<PatientContextSearchViewModel>()

    /**
     * Reading loginId may throw; any exception is logged and finish() is called, yet onCreate
     * still goes on to set the content afterwards.
     */
    private fun checkLoginId() = runCatching { viewModel.loginId }.exceptionOrNull()?.let {
        Timber.e(it)
        finish()
    }

    @Composable
    private fun ScreenContent(activity: PatientContextSearchActivity) {
        PatientContextSearchScreen(
            onBackPress = activity::onBackPressed,
            onPatientSelected = { patientContext: PatientContext ->
                activity.setResult(
                    Activity.RESULT_OK,
                    Intent().putExtra(PATIENT_CONTEXT, patientContext)
                )
                activity.finish()
            },
            viewModel = viewModel
        )
    }

    /**
     * Fulfils LoginDependent by reading the same view model property that checkLoginId probes, so
     * it can throw in the same cases.
     */
    override val loginId: String
        get() = viewModel.loginId

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        EdgeToEdgeUtils.applyEdgeToEdge(this)

        // Runs after edge-to-edge setup and before setContent, so a failed login id lookup is
        // logged before the screen is built.
        checkLoginId()

        setContent {
            Mdc3ThemeV2 {
                ScreenContent(activity = this)
            }
        }
    }
}
