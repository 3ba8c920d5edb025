/*
 * Relays a tel: intent sent to one of two component names on to the app screen for that component,
 * with the dialed number attached. The PBX component is forwarded at once with orgId, which
 * defaults to the last selected organization. The masked-call component first shows a dialog
 * listing the click-to-call capable organizations sorted by name, then forwards the token of the
 * one picked. The activity finishes itself on every path, including a missing component or data,
 * an unknown class name, no target intent, no capable organization, or a cancelled dialog.
 */
package com.solmero.clicktocall

import android.content.ComponentName
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.widget.ArrayAdapter
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.solmero.R
import com.solmero.ttandroid.api.TT
import com.solmero.ttandroid.org.Organization
import com.solmero.utils.TTAlertsUtil
import com.solmero.utils.TTCallUtils
import com.solmero.utils.TTComparatorsUtil
import com.solmero.utils.TTDataSaverUtil
import com.solmero.utils.TTIntentUtils

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor, which Android uses to
 * create the activity; orgId is therefore always the stored last selection.
 */
class IntentRedirectActivity(val orgId: String? = TTDataSaverUtil.getInstance().lastOrganizationSelected) : AppCompatActivity() {

    private fun showOrgPicker(intent: Intent, adapter: ArrayAdapter<String>, list: List<Organization>) {
        val builder = TTAlertsUtil.getBlankAlertDialogBuilder(this)
        builder.setTitle(getString(R.string.select_org))
        builder.setIcon(ContextCompat.getDrawable(this, R.drawable.tt_mark))

        // which is the tapped row index; it maps to list because the adapter was filled from that
        // same sorted list.
        builder.setAdapter(adapter, DialogInterface.OnClickListener { di, which ->
            di.dismiss()
            redirectToIntent(intent, list.get(which).token)
            finish()
        })

        // Back or tapping outside cancels the dialog, and the activity finishes without
        // forwarding.
        builder.setOnCancelListener {
            it.dismiss()
            finish()
        }

        val dialog = builder.create()
        dialog.show()
    }

    private fun chooseOrganizationForMaskedCall(intent: Intent) {
        val organizations = TT.getInstance().organizationManager.organizations.values

        // Support for more then one organization
        var orgs: MutableList<Organization> = mutableListOf()
        for (org in organizations) {
            // check capabilities for a device and for signed user
            if (TTCallUtils.isCapableOfClickToCall(org, this))
                orgs.add(org)
        }

        // Finish when no organization is capable of click-to-call
        if (orgs.isEmpty()) {
            finish()
            return
        }

        val adapter = ArrayAdapter<String>(this, android.R.layout.select_dialog_singlechoice)
        // The list is sorted before the names are mapped, so adapter positions and list positions
        // stay aligned.
        val list = orgs.sortedWith(TTComparatorsUtil.ORGANIZATION_NAMES_COMPARATOR)
        adapter.addAll(list.map { it.name })

        showOrgPicker(intent, adapter, list)
    }

    private fun redirectToIntent(intent: Intent, org: String?) {
        // A null org leaves the extra out instead of putting a null value.
        org?.let { intent.putExtra(EXTRA_ORG_ID, it) }
        startActivity(intent)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        var intentComponent: ComponentName? = intent.component
        // Both a component and a non-empty data string are required; otherwise the activity closes
        // at once.
        intentComponent?.let {
            if (intent.dataString.isNullOrEmpty()) {
                finish()
                return
            }
        } ?: run {
            finish()
            return
        }

        // If no target intent is found for the component, the elvis branch finishes the activity.
        val targetIntent = TTIntentUtils.getIntentForComponentName(this, intent.component)
        targetIntent?.let {
            // For example, "tel:5551234" becomes "5551234"; a data string without that prefix is
            // passed on unchanged.
            targetIntent.putExtra(EXTRA_PHONE_NUMBER, intent.dataString?.removePrefix("tel:"))

            when (intent.component?.className) {
                "com.solmero.PbxCallComponent" -> {
                    redirectToIntent(targetIntent, orgId)
                }
                "com.solmero.MaskedCallComponent" -> {
                    chooseOrganizationForMaskedCall(targetIntent)
                }
                else ->  finish()
            }
        } ?: finish()
    }

    companion object {
        const val EXTRA_ORG_ID = "org_id"
        const val EXTRA_PHONE_NUMBER = "phone_number"
    }
}
