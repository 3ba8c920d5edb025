/*
 * Shows a bottom sheet about a change in the user's role duty: whether they were put on or taken
 * off a role, by whom, and whether it happened on a schedule. The caller pushes a
 * SavedRolesNotificationInfo through updateNotificationInfo into the view model's saved-state
 * LiveData, and the observer registered in onViewCreated rebuilds the header, HTML message, button
 * label and close visibility on each emission. Either button cancels the system notification,
 * posts a "roles_opted" fragment result to the parent fragment manager and dismisses the sheet.
 * The close button sends an empty bundle, while the action button sends opted_into, org_id and
 * role_name.
 */
package com.solmero.roles.views

import android.app.Dialog
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.solmero.R
import com.solmero.databinding.FragmentRolesOptedBinding
import com.solmero.notification.TTNotificationManager
import com.solmero.roles.SavedRolesNotificationInfo
import com.solmero.roles.viewmodel.RolesOptedViewModel
import com.solmero.utils.BottomSheetUtils

class RolesOptedBottomSheetFragment : BottomSheetDialogFragment() {

    private val viewModel by viewModels<RolesOptedViewModel>()
    private lateinit var binding: FragmentRolesOptedBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, com.solmero.utils.ui.R.style.ThemeOverlay_TC_BottomSheetDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetUtils.getExpandedBottomSheetDialog(super.onCreateDialog(savedInstanceState))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentRolesOptedBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // LiveData holds the latest value, so info set before the view exists, or restored from
        // saved state, is delivered once the view is created, and it stops delivering after the
        // view is destroyed.
        viewModel.savedRolesNotificationInfo.observe(viewLifecycleOwner) { notificationInfo ->
            handleNotificationInfo(notificationInfo)
        }
    }

    /**
     * Writing to the LiveData also stores the value in the SavedStateHandle; setting value
     * directly requires the main thread.
     */
    fun updateNotificationInfo(savedRolesNotificationInfo: SavedRolesNotificationInfo) {
        viewModel.savedRolesNotificationInfo.value = savedRolesNotificationInfo
    }

    private fun handleNotificationInfo(notificationInfo: SavedRolesNotificationInfo) {
        renderNotificationInfo(notificationInfo)
    }

    private fun renderNotificationInfo(notificationInfo: SavedRolesNotificationInfo) {
        val roleName = notificationInfo.roleName
        val optedInto = notificationInfo.optedInto
        // The other party is the assigner when opted in and the owner when opted out; in the
        // opt-out case an empty name selects the no-owner message below.
        val assignerName =
            if (optedInto) notificationInfo.assignerName else notificationInfo.ownerName
        val orgId = notificationInfo.orgId
        val triggeredByAdmin = notificationInfo.isTriggeredByAdmin
        val isScheduled = notificationInfo.isScheduled
        val disableDND = notificationInfo.wasDndDisabled

        // Role name rendered bold in the role colour
        val roleNameHtml = "<b><font color=\"#61798d\">${roleName}</font></b>"

        // When opted in, the DND-disabled header takes precedence over the plain assigned header;
        // when opted out, wasDndDisabled is ignored.
        binding.header.text = if (optedInto) {
            if (disableDND)
                resources.getString(R.string.dnd_has_been_automatically_disabled)
            else
                resources.getString(R.string.roles_notification_header_assigned_to_role)
        } else {
            resources.getString(R.string.roles_notification_header_someone_took_over_role)
        }

        // Scheduled changes ignore the assigner and admin flags; for example, isScheduled true and
        // optedInto false give the automatic no-longer-on-duty text even when an owner name
        // exists.
        val message = if (isScheduled) {
            if (optedInto) {
                resources.getString(R.string.roles_notification_now_on_duty_auto, roleNameHtml)
            } else {
                resources.getString(R.string.roles_notification_no_longer_on_duty_auto, roleNameHtml)
            }
        } else if (optedInto) {
            resources.getString(
                R.string.roles_notification_now_on_duty,
                roleNameHtml,
                if (triggeredByAdmin) resources.getString(R.string.the_admin_append) else assignerName
            )
        } else {
            // TextUtils.isEmpty treats null and "" alike; with a name, the last argument is the
            // admin suffix or an empty string.
            if (!TextUtils.isEmpty(assignerName)) {
                resources.getString(
                    R.string.roles_notification_no_longer_on_duty_new_owner,
                    roleNameHtml,
                    assignerName,
                    if (triggeredByAdmin) {
                        resources.getString(R.string.designated_by_the_admin_appended)
                    } else {
                        ""
                    }
                )
            } else {
                resources.getString(R.string.roles_notification_no_longer_on_duty_no_owner, roleNameHtml)
            }
        }
        // The format strings are filled in first and then parsed as HTML, so the bold and colour
        // tags around the role name are rendered.
        binding.message.text = HtmlCompat.fromHtml(message, HtmlCompat.FROM_HTML_MODE_LEGACY)

        binding.action.text = resources.getString(if (optedInto) R.string.details else R.string.got_it)

        // An opt-out sheet shows only the action button.
        binding.close.isVisible = optedInto

        // Listeners are set again on every render, so the action lambda captures the optedInto,
        // orgId and roleName of the latest info.
        binding.close.setOnClickListener {
            onCloseClicked(it)
        }

        binding.action.setOnClickListener {
            onActionClicked(optedInto, orgId, roleName, it)
        }
    }

    private fun onCloseClicked(view: View) {
        dismissWithResult(bundleOf())
    }

    private fun onActionClicked(optedInto: Boolean, orgId: String, roleName: String, view: View) {
        dismissWithResult(
            bundleOf(
                "opted_into" to optedInto,
                "org_id" to orgId,
                "role_name" to roleName
            )
        )
    }

    /**
     * The result is posted before dismissing so the parent's listener gets it, and
     * dismissAllowingStateLoss avoids the exception dismiss() throws after state is saved.
     */
    private fun dismissWithResult(bundle: Bundle) {
        TTNotificationManager.cancelRoleOptedInOrOutNotification()
        parentFragmentManager.setFragmentResult("roles_opted", bundle)
        dismissAllowingStateLoss()
    }

    companion object {
        const val TAG = "RolesOptedBottomSheetFragment"
    }
}
