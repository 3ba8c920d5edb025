/*
 * Hosts a Compose search screen for picking a person to assign to a role, and returns the chosen
 * person's id to the caller under ROLE_OWNER_ID. Cancelling first reads the organization's
 * do-not-disturb auto-forward settings and a feature flag, and just goes back when forwarding is
 * configured. When offline, cancelling finishes with RESULT_CANCELED, and otherwise a dialog asks
 * before cancelling. Picking someone in do-not-disturb is refused with a toast, and any other pick
 * needs a confirmation whose OK finishes with RESULT_OK and the id.
 */
package com.solmero.search.parity.activities

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.solmero.R
import com.solmero.feature_flags.BooleanFeature
import com.solmero.feature_flags.FeatureFlagManager
import com.solmero.sdk_common.colors.Mdc3ThemeV2
import com.solmero.sdk_common.featureflag.FeatureFlagExtensions
import com.solmero.sdk_common.login.LoginDependent
import com.solmero.search.parity.composables.SearchPageComposables
import com.solmero.search.parity.viewmodel.AssignToRoleViewModel
import com.solmero.ttandroid.search.parity.model.NetworkSearchIndividual
import com.solmero.ttandroid.search.parity.model.SearchEntityWrapper
import com.solmero.ttandroid.settings.OrgSetting
import com.solmero.utils.TTUtilsForIntents
import com.solmero.views.EdgeToEdgeUtils
import dagger.hilt.android.AndroidEntryPoint
import org.json.JSONObject
import timber.log.Timber

/**
 * Hilt supplies the view model's dependencies; the LoginDependent loginId is read through that
 * view model.
 */
@AndroidEntryPoint
class AssignToRoleActivity : Hilt_AssignToRoleActivity(), LoginDependent {

    val viewModel: AssignToRoleViewModel by viewModels()

    override val loginId: String
        get() = viewModel.loginId

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applied before setContent so the composed screen is laid out edge to edge.
        EdgeToEdgeUtils.applyEdgeToEdge(this);
        setContent {
            Mdc3ThemeV2 {
                SearchPageComposables.AssignToRole(
                    assignToRoleViewModel = viewModel,
                    onCancel = {
                        try {
                            // A missing organization makes !! throw, and a setting value of
                            // another type fails the cast; the catch below logs either and falls
                            // through to the offline and dialog checks.
                            val dndAutoForwardedToId = viewModel.login.organizationManager.organizations[viewModel.orgId]!!
                                .settings[OrgSetting.DND_AUTO_FORWARD_RECEIVER]?.value as String?
                            val dndAutoForwardedToMultipleOptions = viewModel.login.organizationManager.organizations[viewModel.orgId]!!
                                .settings[OrgSetting.DND_AUTO_FORWARD_ENTITIES]?.value as JSONObject?
                            val extendAutoForwardingEnabled = with(FeatureFlagExtensions) {
                                // The flag is read from the current feature-flag environment,
                                // using lookups scoped to FeatureFlagExtensions.
                                FeatureFlagManager.currentEnv()
                            }.get(BooleanFeature.EXTEND_AUTO_FORWARD_OPTIONS)
                            // && binds tighter than ||, so this goes back if the flag is on and
                            // multi-entity options exist, or if a single receiver id is non-empty;
                            // e.g. flag off with a receiver id set still goes back.
                            if (extendAutoForwardingEnabled && dndAutoForwardedToMultipleOptions != null || dndAutoForwardedToId != null && dndAutoForwardedToId.isNotEmpty()) {
                                //  If the user has an auto-disposition set, just swipe back and do nothing
                                onBackPressedDispatcher.onBackPressed()
                                // Leaves only the onCancel lambda, skipping the offline and dialog
                                // handling.
                                return@AssignToRole
                            }
                        } catch (e: Exception) {
                            Timber.e(e, "Exception while getting autoForwardingTo")
                        }
                        //  If we are offline
                        if (!viewModel.tt.networkTracker.available.value) {
                            //  Finish the activity, with no result
                            setResult(RESULT_CANCELED, null)
                            // With no network the confirmation is skipped and the caller gets
                            // RESULT_CANCELED with no data.
                            finish()
                            return@AssignToRole
                        }
                        MaterialAlertDialogBuilder(this)
                            .setMessage(R.string.select_role_recipient_message)
                            .setPositiveButton(R.string.select_a_recipient, null)
                            .setNegativeButton(com.solmero.utils.ui.R.string.cancel) {
                                    // Only this button ends the screen; the positive button has no
                                    // listener, so it just closes the dialog and leaves the user
                                    // searching.
                                    dialog: DialogInterface?, which: Int ->
                                setResult(RESULT_CANCELED, null)
                                finish()
                            }
                            .show()
                    },
                    onEntitySelected = { chosenEntity: SearchEntityWrapper ->
                        onIndividualSelected(chosenEntity.content as NetworkSearchIndividual)
                    },
                    onContactClick = { id: String, orgId: String, type: String, phoneNumber: String? ->
                        startActivity(
                            TTUtilsForIntents.getProfileIntent(
                                this@AssignToRoleActivity, id, orgId, type,
                                viewModel.loginId, phoneNumber
                            )
                        )
                    }
                )
            }
        }
    }

    private fun onIndividualSelected(individual: NetworkSearchIndividual) {
        // People in do-not-disturb cannot be picked; the toast explains and no dialog opens.
        if (individual.dnd) {
            Toast.makeText(this, R.string.cant_select_dnd_message, Toast.LENGTH_SHORT)
                .show()
            return
        }
        // Not cancelable, so outside taps and back cannot dismiss it; the user has to choose
        // Cancel or OK.
        MaterialAlertDialogBuilder(this)
            .setCancelable(false)
            .setIcon(R.drawable.icon_role_popup)
            .setTitle(
                getString(
                    R.string.you_have_selected_someone_to_assign,
                    individual.displayName
                )
            )
            .setNegativeButton(com.solmero.utils.ui.R.string.cancel) { dialog: DialogInterface, which: Int -> dialog.cancel() }
            .setPositiveButton(com.solmero.utils.ui.R.string.ok) { dialog: DialogInterface?, which: Int ->
                val iResult = Intent()
                // The only extra is the chosen person's id, stored as a string under
                // ROLE_OWNER_ID.
                val b = Bundle()
                b.putString(
                    ROLE_OWNER_ID,
                    individual.id
                )
                iResult.putExtras(b)
                // The result is set before finish so the caller receives it along with RESULT_OK.
                setResult(RESULT_OK, iResult)
                finish()
            }
            .show()
    }

    companion object {
        /**
         * Key under which callers read the chosen person's id from the result Intent.
         */
        const val ROLE_OWNER_ID = "role.owner.id.key"
    }
}
