/*
 * Runs a Compose patient search screen and turns the user's pick into an activity result. The view
 * model drives the flow. Its searchSelection and rosterEntry streams end the activity through
 * returnSearchSelection. Its shared-groups pair opens a conversation picker, and the opt-out and
 * error streams show a dialog or a toast. onCreate attaches these observers before it sets the
 * content.
 */
package com.solmero.search.parity.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.solmero.R
import com.solmero.sdk_common.colors.Mdc3ThemeV2
import com.solmero.search.parity.composables.SearchPageComposables
import com.solmero.search.parity.launchers.SearchSelection
import com.solmero.search.parity.utils.PatientUtils
import com.solmero.search.parity.utils.toBundle
import com.solmero.search.parity.utils.toSearchSelection
import com.solmero.search.parity.viewmodel.PatientSearchViewModel
import com.solmero.search.view.SelectPatientConversationFragment
import com.solmero.ttandroid.Group
import com.solmero.ttandroid.User
import com.solmero.ttandroid.search.parity.model.NetworkSearchPatient
import com.solmero.utils.TTUtilsForIntents
import com.solmero.views.EdgeToEdgeUtils
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class PatientSearchActivity : BaseLoginWrapActivity(), SelectPatientConversationFragment.ResultListener {
    /**
     * Obtained through viewModels(), so the same instance survives configuration changes and keeps
     * orgId and loginId for every callback here.
     */
    val viewModel: PatientSearchViewModel by viewModels()

    @Deprecated("Should be replaced with patient")
    override fun onCreateGroupSelected(requestCode: Int, user: User) {
        throw UnsupportedOperationException("Need to set a User, not a NetworkSearchPatient object")
    }

    override fun onCreateGroupSelected(requestCode: Int, patient: NetworkSearchPatient) {
        // Any request code other than 5 is ignored without effect.
        if (requestCode == 5) {
            val intent = Intent(this, NewPatientGroupActivity::class.java)
            intent.putExtra("orgId", viewModel.orgId)
            intent.putExtra("loginId", viewModel.loginId)
            intent.putExtra("preselectedPatient", patient)
            startActivity(intent)
            // Finishing means that going back from the new group screen skips this search screen.
            finish()
        }
    }

    override fun onCancelled(requestCode: Int) {
        // The shared-groups observer skips null, so clearing the value keeps the picker from
        // reopening when the LiveData delivers its value again.
        viewModel.sharedGroupsWithUser.value = null
    }

    override fun onConversationSelected(requestCode: Int, group: Group) {
        if (requestCode == 5) {
            // Only request code 5 returns a result, with the group's selection tagged with the
            // view model's orgId.
            returnSearchSelection(group.toSearchSelection(viewModel.orgId))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        observeViewModel()
        EdgeToEdgeUtils.applyEdgeToEdge(this)

        setContent {
            Mdc3ThemeV2 {
                // The profile lambda adds the view model's loginId to the id, orgId, type and name
                // that the composable passes in.
                SearchPageComposables
                    .PatientSearch(
                        viewModel = viewModel,
                        finish = ::finish,
                        onSearchEntitySelected = { wrapper -> viewModel.searchSelected(wrapper.content) },
                        onPatientContactSelected = viewModel::patientContactSelected,
                        startActivity = { id, orgId, type, name ->
                            startActivity(
                                TTUtilsForIntents.getProfileIntent(
                                    this,
                                    id,
                                    orgId,
                                    type,
                                    viewModel.loginId,
                                    name
                                )
                            )
                        },
                    )
            }
        }
    }

    /**
     * Sends the selection back as bundle extras with RESULT_OK and closes the screen. Both
     * selection streams and the conversation callback end here.
     */
    private fun returnSearchSelection(searchSelection: SearchSelection) {
        val result = Intent()
        result.putExtras(searchSelection.toBundle())
        setResult(Activity.RESULT_OK, result)
        finish()
    }

    private fun observeViewModel() {
        viewModel.searchSelection.observe(this, ::returnSearchSelection)
        viewModel.rosterEntry.observe(this) {
            // The cast requires rosterEntry to hold a Group. Any other type throws
            // ClassCastException.
            returnSearchSelection((it as Group).toSearchSelection(viewModel.orgId))
        }
        viewModel.sharedGroupsWithUser.observe(this) { data ->
            data?.let {
                // The pair's first and second values go to the dialog as its first and third
                // arguments, and it is shown on this activity's fragment manager.
                PatientUtils.showSelectPatientConversationDialog(
                    it.first,
                    viewModel.loginId,
                    it.second,
                    supportFragmentManager
                )
            }
        }
        // A dialog appears only when unhandledContent is non-null. A true value fills the message
        // with patients_contact, and false fills it with patient.
        viewModel.showOptOutMessage.observe(this) { option ->
            option?.unhandledContent?.let { onlySms ->
                MaterialAlertDialogBuilder(this)
                    .setTitle(R.string.patient_opted_out_via_sms)
                    .setMessage(
                        getString(
                            R.string.patient_opt_out_automated_message,
                            getString(if (onlySms) R.string.patients_contact else com.solmero.sdk_common.R.string.patient)
                        )
                    )
                    .setPositiveButton(R.string.got_it, null)
                    .show()
            }
        }
        // The flow is launched in lifecycleScope, so it is collected until the activity is
        // destroyed, including while the screen is stopped.
        lifecycleScope.launch {
            viewModel.error.collect { option ->
                option?.unhandledContent?.let { msg ->
                    Toast.makeText(this@PatientSearchActivity, msg, Toast.LENGTH_LONG).show()
                }
            }
        }
    }

    companion object
}
