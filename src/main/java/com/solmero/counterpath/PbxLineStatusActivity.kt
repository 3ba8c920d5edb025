/*
 * Shows the status of PBX phone lines as a Compose screen inside a Hilt activity. Two view models
 * feed it: LineProvisionViewModel supplies provisioning state, logins, token state, assignment
 * progress and per-line registration states, while PbxLoginViewModel supplies the stored profile
 * and handles refresh and log-out. Data flows from the view models' state flows into
 * setupScreenContent, then into the top bar and a lazy list of org headers and line cards. User
 * actions go back through Material dialogs to the view models. Errors from either view model
 * appear as a generic error snackbar on the content view.
 */
package com.solmero.counterpath

import android.os.Bundle
import android.view.View
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.solmero.counterpath.composable.PbxRegistrationComposables
import com.solmero.counterpath.viewmodel.LineProvisionViewModel
import com.solmero.counterpath.viewmodel.PbxLoginViewModel
import com.solmero.counterpath.viewmodel.ProvisionState
import com.solmero.pbx.LineRegistrationState
import com.solmero.pbx.PbxLine
import com.solmero.sdk_common.colors.Mdc3ThemeV2
import com.solmero.utils.TTSnackbarUtil
import com.solmero.utils.ui.composable.LoadingUIComposables
import com.solmero.utils.ui.composable.PaddingComposables
import com.solmero.utils.ui.flows.FlowExtensions.launchAndRepeatOnStarted
import com.solmero.utils.ui.livedata.SingleEvent
import com.solmero.views.EdgeToEdgeUtils
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.FlowCollector

@AndroidEntryPoint
class PbxLineStatusActivity : Hilt_PbxLineStatusActivity() {

    /**
     * Both view models are obtained through viewModels(), so they are scoped to this activity and
     * outlive configuration changes.
     */
    private val lineViewModel: LineProvisionViewModel by viewModels()
    private val loginViewModel: PbxLoginViewModel by viewModels()

    @Composable
    private fun setupScreenContent(activity: PbxLineStatusActivity) {
        // The provisioning state is read as a plain value here, while the other flows are passed
        // down as State objects, so their reads happen inside the child composables.
        val provisionState = activity.lineViewModel.state.collectAsState().value
        val logins = activity.lineViewModel.logins.collectAsState()
        val tokenState = activity.lineViewModel.tokenState.collectAsState()
        val assignProgress = activity.lineViewModel.assignProgress.collectAsState()
        val registrationStates = activity.lineViewModel.registrationStates.collectAsState()

        // Transparent container colour and safe-drawing insets work with the edge-to-edge setup
        // applied in onCreate, and the Scaffold's padding reaches the list as content padding.
        Scaffold(
            topBar = { setupTopBar(activity, logins) },
            contentWindowInsets = WindowInsets.safeDrawing,
            containerColor = Color.Transparent
        ) { padding ->
            setupScreenBody(provisionState, tokenState, activity, registrationStates, assignProgress, logins, padding)
        }
    }

    @Composable
    private fun setupTopBar(activity: PbxLineStatusActivity, logins: State<Map<*, *>>) {
        val profile = activity.loginViewModel.pbxSharedPreferences.profileFlow.collectAsStateWithLifecycle(null).value
        // A logout action appears only when there are no logins and a stored profile exists. For
        // example, an empty logins map with a non-null profile passes the dialog callback, while
        // any non-empty map passes null to TopBar.
        val showLogout = logins.value.isEmpty() && profile != null

        PbxRegistrationComposables.TopBar(
            activity.onBackPressedDispatcher::onBackPressed,
            if (showLogout) activity::showLogoutDialog else null
        )
    }

    @Composable
    private fun setupScreenBody(
        provisionState: ProvisionState,
        tokenState: State<PbxResourceTokenUseCase.State>,
        activity: PbxLineStatusActivity,
        registrationStates: State<Map<String, LineRegistrationState>>,
        assignProgress: State<Boolean>,
        logins: State<Map<*, *>>,
        padding: PaddingValues
    ) {
        val isAssigning = assignProgress.value
        // A spinner replaces the whole list while provisioning is loading or a line assignment is
        // running, so the list cannot be used during assignment.
        if (provisionState == ProvisionState.Loading || isAssigning) {
            LoadingUIComposables.LoadingUI()
        } else {
            // The unassigned banner shows when this device is not the active device and at least
            // one login exists. If the token state is ActiveDevice, it stays hidden whatever the
            // logins are.
            val showUnassigned = tokenState.value != PbxResourceTokenUseCase.State.ActiveDevice && logins.value.isNotEmpty()
            LazyColumn(contentPadding = PaddingComposables.plus(padding, PaddingValues(horizontal = 16.dp)
            )) {
                buildLineList(showUnassigned, provisionState, activity, tokenState, registrationStates, this)
            }
        }
    }

    /**
     * This is not composable. It only registers items on the given LazyListScope, and every item's
     * content lambda is composed later by the LazyColumn.
     */
    private fun buildLineList(
        showUnassigned: Boolean,
        provisionState: ProvisionState,
        activity: PbxLineStatusActivity,
        tokenState: State<PbxResourceTokenUseCase.State>,
        registrationStates: State<Map<String, LineRegistrationState>>,
        lazyListScope: LazyListScope
    ) {
        // The unassigned banner, when present, is always the first item, before any org group.
        if (showUnassigned) {
            lazyListScope.item(key = "unassignedUi") { buildUnassignedItem(activity, tokenState, this) }
        }
        // Lines are listed only in the Ready state. Any other non-loading state gives an empty
        // list body.
        if (provisionState is ProvisionState.Ready) {
            provisionState.lines.forEach { (orgName, lines) ->
                val linesList = lines.toList()
                // Each org adds one header item keyed by its name, followed by one card per line.
                // The map's iteration order sets the group order.
                lazyListScope.item(key = orgName) { buildLineGroupHeader(orgName, linesList, activity, this) }
                lazyListScope.items(
                    count = linesList.size,
                    key = { lineKey(orgName, it, linesList[it]) }
                ) { idx ->
                    val line = linesList[idx]
                    PbxRegistrationComposables.LineCard(
                        line,
                        registrationStates.value[line.sipAddress],
                        idx + 1,
                        Modifier.fillParentMaxWidth()
                    )
                }
            }
            // The empty-state message appears only when Ready has no orgs and the unassigned
            // banner is hidden, so the two never show together.
            if (provisionState.lines.isEmpty() && !showUnassigned) {
                lazyListScope.item(key = "NoLines") { PbxRegistrationComposables.NoLines() }
            }
        }
    }

    @Composable
    private fun buildUnassignedItem(
        activity: PbxLineStatusActivity,
        tokenState: State<PbxResourceTokenUseCase.State>,
        scope: LazyItemScope
    ) {
        // Tapping the banner's action opens a confirmation dialog rather than assigning straight
        // away.
        PbxRegistrationComposables.UnassignedUi(tokenState.value) { showAssignConfirmDialog(activity) }
    }

    /**
     * Confirming starts the assignment. Cancelling passes a null listener, so the dialog just
     * closes.
     */
    private fun showAssignConfirmDialog(activity: PbxLineStatusActivity) {
        MaterialAlertDialogBuilder(activity)
            .setTitle(com.solmero.R.string.assign_device_title_warning)
            .setMessage(com.solmero.R.string.assign_device_description)
            .setPositiveButton(com.solmero.R.string.button_confirm) { _, _ -> assignActiveLine(activity) }
            .setNegativeButton(com.solmero.utils.ui.R.string.cancel, null)
            .show()
    }

    private fun assignActiveLine(activity: PbxLineStatusActivity) {
        activity.lineViewModel.assignActiveResource()
    }

    /**
     * Each header gets the view model's refresh as its action and spans the full width, with a top
     * gap that separates groups.
     */
    @Composable
    private fun buildLineGroupHeader(orgName: String, lines: List<PbxLine>, activity: PbxLineStatusActivity, scope: LazyItemScope) {
        PbxRegistrationComposables.OrgHeader(orgName, lines, activity.loginViewModel::refresh, with(scope) { Modifier.fillParentMaxWidth().padding(top = 10.dp) })
    }

    /**
     * The item key joins the org name with the line's string form, and LazyColumn uses it to keep
     * item identity across recompositions.
     */
    private fun lineKey(orgName: String, idx: Int, line: PbxLine) = "$orgName-$line"

    /**
     * The snackbar always shows the same generic error text, anchored to the activity's content
     * view.
     */
    private fun showErrorSnackbar(activity: PbxLineStatusActivity, event: SingleEvent) {
        val text = activity.getString(com.solmero.utils.ui.R.string.error_generic)
        val view = activity.findViewById<View>(android.R.id.content)
        TTSnackbarUtil.makeErrorSnackbar(text, view).show()
    }

    private fun showLogoutDialog() {
        MaterialAlertDialogBuilder(this)
            .setTitle(com.solmero.R.string.remove_pbx_configuration)
            .setMessage(com.solmero.R.string.remove_pbx_configuration_message)
            .setPositiveButton(com.solmero.R.string.remove) { _, _ -> logOutAndFinish(this) }
            .setNegativeButton(com.solmero.utils.ui.R.string.cancel, null)
            .show()
    }

    /**
     * Log-out is requested before the activity finishes, so the request is made while the activity
     * still exists.
     */
    private fun logOutAndFinish(activity: PbxLineStatusActivity) {
        activity.loginViewModel.logOut()
        activity.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EdgeToEdgeUtils.applyEdgeToEdge(this)
        // The error flow is collected only while the activity is at least started, and the
        // collection restarts each time it starts again.
        launchAndRepeatOnStarted {
            lineViewModel.errorFlow.collect(ErrorFlowCollector(this@PbxLineStatusActivity))
        }
        // The LiveData observer is tied to this activity's lifecycle, so it stops with the
        // activity.
        loginViewModel.errorSnackBar.observe(this) { event -> showErrorSnackbar(this, event) }
        // Everything rendered is wrapped in Mdc3ThemeV2 so the screen's composables use that
        // theme.
        setContent { setupThemedContent(this) }
    }

    @Composable
    private fun setupThemedContent(activity: PbxLineStatusActivity) {
        Mdc3ThemeV2 { setupScreenContent(activity) }
    }

    /**
     * Each exception the view model emits becomes a generic error snackbar. The exception's
     * contents are not shown.
     */
    private class ErrorFlowCollector(private val activity: PbxLineStatusActivity) : FlowCollector<Exception> {
        override suspend fun emit(value: Exception) { handleError(value) }
        private fun handleError(e: Exception) {
            val text = activity.getString(com.solmero.utils.ui.R.string.error_generic)
            val view = activity.findViewById<View>(android.R.id.content)
            TTSnackbarUtil.makeErrorSnackbar(text, view).show()
        }
    }

}
