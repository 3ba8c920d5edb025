/*
 * Hosts the profile settings screen: a toolbar spinner for choosing an organization, above a
 * container that shows either the main settings fragment or a pending-organization fragment. A
 * choice in the spinner goes through OrganizationSpinnerLogic and is written to
 * SettingsViewModel.orgId. The view model answers through LiveData that this activity observes:
 * the organization it emits picks which fragment fills the container, a left organization rebuilds
 * the spinner, and progress and message events drive the progress bar and snackbars. Observers are
 * attached in onCreate before the spinner is filled.
 */
package com.solmero.settings.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.Spinner
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.solmero.R
import com.solmero.application.SolmeRoApplication
import com.solmero.inbox.activities.logic.OrganizationSpinnerLogic
import com.solmero.inbox.adapters.InboxSpinnerAdapter
import com.solmero.settings.fragments.OrganizationPendingFragment
import com.solmero.settings.fragments.SettingsMainFragment
import com.solmero.settings.viewmodels.SettingsViewModel
import com.solmero.ttandroid.api.TT
import com.solmero.ttandroid.org.Organization
import com.solmero.utils.DeviceDataSaverUtil
import com.solmero.utils.TTDataSaverUtil
import com.solmero.utils.TTSnackbarUtil
import com.solmero.utils.ui.livedata.SingleEvent
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ProfileSettingsActivity : Hilt_ProfileSettingsActivity() {

    private val viewModelLazy by viewModels<SettingsViewModel> ()
    private fun getViewModel () = viewModelLazy

    private val organizationSpinnerAdapter = InboxSpinnerAdapter()
    /**
     * Built once per activity instance from the shared TTDataSaverUtil, DeviceDataSaverUtil and TT
     * organization manager, so the stored last-selected organization is read and written through
     * the same saver that handleOrgLeft clears.
     */
    private val organizationSpinnerLogic = OrganizationSpinnerLogic(TTDataSaverUtil.getInstance(), DeviceDataSaverUtil.getInstance(), TT.getInstance().organizationManager)
    /**
     * While true, the next spinner selection callback is consumed without changing the
     * organization, and the flag resets itself so only one callback is skipped.
     */
    private var ignoreNextSelection = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_settings_profile)
        setupViewModel ()
        setupToolbar()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the stored intent so that showSettingsMainFragment copies the new extras into a
        // freshly created fragment.
        setIntent(intent)
        showSettingsMainFragment()
    }

    /**
     * Passes the chosen position to the spinner logic and then sets the view model's orgId from
     * the adapter entry at that same position.
     */
    private fun selectOrganization(position: Int) {
        if (ignoreNextSelection) {
            ignoreNextSelection = false
            return
        }

        organizationSpinnerLogic.updateSelectedOrganization(organizationSpinnerAdapter, position)
        getViewModel().orgId = organizationSpinnerAdapter.getItemOrgId(position)
    }

    private fun showSettingsMainFragment() {
        val fragment = supportFragmentManager.findFragmentById(R.id.profile_settings_fragment)
        // Only creates a fragment when the container does not already hold a SettingsMainFragment,
        // so the fragment on screen and its arguments stay unchanged if one is already shown.
        if (fragment !is SettingsMainFragment) {
            val frag = SettingsMainFragment()
            frag.arguments = intent.extras
            supportFragmentManager.beginTransaction()
                .replace(R.id.profile_settings_fragment, frag)
                .commit()
        }
    }

    private fun setupSpinner() {
        organizationSpinnerAdapter.setColors(this)
        organizationSpinnerAdapter.setChosenItemTextColor(ContextCompat.getColor(this, com.solmero.utils.ui.R.color.black))
        organizationSpinnerLogic.populateSpinnerWithOrganizations(this, organizationSpinnerAdapter)
        findViewById<Spinner>(R.id.organization_spinner).adapter = organizationSpinnerAdapter
        // The adapter is attached and filled before setSelection, so the stored position maps to a
        // real entry, and the listener is attached only afterwards.
        findViewById<Spinner>(R.id.organization_spinner).setSelection(organizationSpinnerLogic.getLastSpinnerOrganizationPosition(organizationSpinnerAdapter))
        findViewById<Spinner>(R.id.organization_spinner).onItemSelectedListener = spinnerItemSelectedListener
    }

    private fun setupToolbar() {
        setupSpinner()
        findViewById<ImageButton>(R.id.close_button).setOnClickListener { view: View -> handleCloseClick(view) }
    }

    private fun handleCloseClick(view: View) {
        onBackPressed()
    }

    private fun setupViewModel() {
        getViewModel().progress.observe(this) { show: Boolean? -> updateProgress(show) }
        getViewModel().organization.observe(this) { organization: Organization? -> handleOrganization(organization) }
        getViewModel().orgLeft.observe(this) { leftOrgId: String? -> handleOrgLeft(leftOrgId) }
        getViewModel().successSnackBar.observe(this) { msg: SingleEvent<*> -> showSuccessSnackbar(msg) }
        getViewModel().errorSnackBar.observe(this) { msg: SingleEvent<*> -> showErrorSnackbar(msg) }
    }

    /**
     * A null organization is logged and the current fragment is left in place; otherwise the main
     * settings show only when the organization is neither pending nor awaiting admin approval, and
     * either flag being true shows the pending fragment.
     */
    private fun handleOrganization(organization: Organization?) {
        if (organization == null) {
            SolmeRoApplication.logException(Exception("org is null"))
            return
        }
        if (!organization.isPending && !organization.isPendingAdminApproval) {
            showSettingsMainFragment()
        } else {
            showPendingFragment()
        }
    }

    private fun showPendingFragment() {
        supportFragmentManager.beginTransaction()
            .replace(R.id.profile_settings_fragment, OrganizationPendingFragment())
            .commit()
    }

    private fun handleOrgLeft(leftOrgId: String?) {
        // If the organization the user left is the one stored as last selected, that stored choice
        // is cleared so it is not restored. For example, leaving "a" while "a" is stored clears it
        // and skips setSelection below, while leaving "b" keeps "a" and reselects its new position
        // in the rebuilt list.
        val clearLastOrgId = leftOrgId == TTDataSaverUtil.getInstance().getLastOrganizationSelected()
        if (clearLastOrgId) {
            TTDataSaverUtil.getInstance().setLastOrganizationSelected(null)
        }
        organizationSpinnerLogic.populateSpinnerWithOrganizations(this, organizationSpinnerAdapter)
        if (!clearLastOrgId) {
            findViewById<Spinner>(R.id.organization_spinner).setSelection(organizationSpinnerLogic.getLastSpinnerOrganizationPosition(organizationSpinnerAdapter))
        }
    }

    private fun updateProgress(show: Boolean?) {
        // A null value counts as false and hides the bar.
        findViewById<ProgressBar>(R.id.progress).visibility = if (show == true) View.VISIBLE else View.GONE
    }

    private fun showSuccessSnackbar(event: SingleEvent<*>) {
        // If unhandledContent gives null, no snackbar is shown; non-null content must be a String
        // or the cast throws.
        val msg = event.unhandledContent as String? ?: return
        val snackbar = TTSnackbarUtil.makeSnackbar(msg, findViewById<ConstraintLayout>(R.id.profile_settings_activity))
        snackbar.show()
    }

    private fun showErrorSnackbar(event: SingleEvent<*>) {
        val msg = event.unhandledContent as String? ?: return
        val snackbar = TTSnackbarUtil.makeErrorSnackbar(msg, findViewById<ConstraintLayout>(R.id.profile_settings_activity))
        snackbar.show()
    }

    private val spinnerItemSelectedListener: AdapterView.OnItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, position: Int, l: Long) {
                selectOrganization(position)
            }

            override fun onNothingSelected(adapterView: AdapterView<*>?) {}
    }

    companion object {
        const val ORG_ID = "org_id"
        const val DND_SHORTCUT = "dnd.shortcut"
    }
}
