/*
 * Shows a bottom sheet of message delivery methods and reports the chosen one to the parent
 * fragment manager as a fragment result coded 0, 1 or 2, then dismisses itself. The view model's
 * organization, together with the AAR feature flag, decides whether the non-HIPAA one-way row is
 * shown. Picking that row goes through a confirmation dialog only when the view model reports
 * changes, and every other choice is sent at once.
 */
package com.solmero.schedule.view

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.solmero.R
import com.solmero.databinding.FragmentSelectDeliveryBinding
import com.solmero.feature_flags.BooleanFeature
import com.solmero.feature_flags.FeatureFlagManager
import com.solmero.featureflag.FeatureFlagExtensions.currentEnv
import com.solmero.schedule.viewmodel.SelectDeliveryViewModel
import com.solmero.ttandroid.org.Organization
import com.solmero.utils.BottomSheetUtils
import com.solmero.utils.TTAlertsUtil

class SelectDeliveryBottomSheetFragment : BottomSheetDialogFragment() {

    companion object {
        const val TAG = "SelectDeliveryBottomSheetFragment"
    }

    private lateinit var binding: FragmentSelectDeliveryBinding
    private val viewModel: SelectDeliveryViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is built in onCreateDialog, so it sits in
        // onCreate.
        setStyle(STYLE_NORMAL, com.solmero.utils.ui.R.style.ThemeOverlay_TC_BottomSheetDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) // Initial dialog creation
        return BottomSheetUtils.getExpandedBottomSheetDialog(dialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // binding is lateinit and is only assigned here, so every later use of it depends on the
        // view having been created first.
        binding = FragmentSelectDeliveryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.setNavigationOnClickListener { dismiss() }

        setupClickListeners()
        setupViewModel()
    }

    private fun showChangeDeliveryConfirmDialog() {
        val dialog = TTAlertsUtil.getBlankAlertDialogBuilder(requireContext())
            .setTitle(R.string.confirm_update)
            .setMessage(R.string.changing_delivery_type)
            .setNegativeButton(R.string.cancel, null)
            .setPositiveButton(R.string.delete) { _, _ -> sendDeliveryResult(2) }
            .create()

        // Button colors are set in the show listener because getButton gives null until the dialog
        // has been shown and its buttons exist.
        dialog.setOnShowListener {
            val negativeButton = dialog.getButton(DialogInterface.BUTTON_NEGATIVE)
            negativeButton.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    com.solmero.utils.ui.R.color.patient_network_primary
                )
            )
            val positiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE)
            positiveButton.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.negative_dialog_button_color
                )
            )
        }

        dialog.show()
    }

    private fun updateOneWayVisibility() {
        // When the AAR flag is on, this returns without touching the one-way row, so the row keeps
        // whatever visibility the layout gives it; otherwise the row shows only for broadcasts.
        if (FeatureFlagManager.currentEnv().get(BooleanFeature.AAR)) return
        val shouldBeVisible = if (viewModel.isBroadcast) View.VISIBLE else View.GONE
        binding.hipaaCompliantOneWay.visibility = shouldBeVisible
    }

    // method: 0 = HIPAA compliant two-way, 1 = HIPAA compliant one-way, 2 = non-HIPAA compliant one-way
    private fun sendDeliveryResult(method: Int) {
        // The parent listens under the request key and reads the Int under the delivery key;
        // dismissAllowingStateLoss lets the sheet close even after state is saved, where dismiss
        // would throw.
        parentFragmentManager.setFragmentResult(
            "select.delivery.method",
            bundleOf("delivery.method" to method)
        )
        dismissAllowingStateLoss()
    }

    private fun setupClickListeners() {
        updateOneWayVisibility()
        binding.hipaaCompliantTwoWay.setOnClickListener {
            sendDeliveryResult(0)
        }
        binding.hipaaCompliantOneWay.setOnClickListener {
            sendDeliveryResult(1)
        }
        binding.nonHipaaCompliantOneWay.setOnClickListener {
            confirmNonHipaaSelection()
        }
    }

    private fun setupViewModel() {
        viewModel.organization.observe(this) { org ->
            org ?: return@observe
            // A null organization is ignored and leaves the row as it was; the row shows only when
            // the org has SMS scheduling enabled and the AAR flag is on.
            binding.nonHipaaCompliantOneWay.visibility =
                if (canUseNonHipaaOneWay(org)) View.VISIBLE else View.GONE
        }
    }

    private fun canUseNonHipaaOneWay(org: Organization): Boolean =
        org.isScheduleMessageSmsEnabled && FeatureFlagManager.currentEnv().get(BooleanFeature.AAR)

    private fun confirmNonHipaaSelection() {
        // With changes made, the user must confirm first; cancelling only closes the alert and
        // leaves this sheet open with nothing sent.
        if (viewModel.hasMadeChanges) {
            showChangeDeliveryConfirmDialog()
        } else {
            sendDeliveryResult(2)
        }
    }
}
