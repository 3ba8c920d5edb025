/*
 * Shows a bottom sheet dialog listing timezones from a view-model-owned adapter. A selection
 * arrives through the view model's timezoneSelected LiveData and is sent to the parent fragment
 * manager as a fragment result, after which the sheet dismisses itself. The binding exists only
 * between onCreateView and the view's destruction, so the RecyclerView setup and observer
 * registration run in onViewCreated.
 */
package com.solmero.schedule.view

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.solmero.databinding.FragmentTimezoneBinding
import com.solmero.schedule.viewmodel.TimezoneViewModel
import com.solmero.utils.BottomSheetUtils
import com.solmero.utils.ui.R
import com.solmero.utils.ui.livedata.SingleEvent

/**
 * Fragment for displaying a list of available timezones to select from.
 * Shown as a bottom sheet dialog; the selected timezone is published as a fragment result.
 */
class TimezoneBottomSheetFragment : BottomSheetDialogFragment() {

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentTimezoneBinding
    /**
     * Scoped to this fragment, so the adapter and pending selection survive configuration changes.
     */
    private val viewModel by viewModels<TimezoneViewModel>()

    interface TimezoneClickListener {
        fun onTimezoneClicked(newTimezone: String)
    }

    companion object {
        const val TAG = "TimezoneBottomSheetFragment"
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onCreateDialog builds the dialog, or the theme overlay is not applied.
        setStyle(STYLE_NORMAL, R.style.ThemeOverlay_TC_BottomSheetDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        BottomSheetUtils.getExpandedBottomSheetDialog(super.onCreateDialog(savedInstanceState))

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentTimezoneBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setNavigationOnClickListener {
            dismiss()
        }
        binding.toolbar.title = getString(com.solmero.R.string.select_time_zone)
        setupRecyclerView()
        setupViewModel()
    }

    private fun setupRecyclerView() {
        binding.timezoneRecyclerView.layoutManager = LinearLayoutManager(context)
        binding.timezoneRecyclerView.adapter = viewModel.timezoneAdapter
    }

    private fun setupViewModel() {
        viewModel.timezoneSelected.observe(viewLifecycleOwner) {
            // A null event or null content returns early, so nothing is published and the sheet
            // stays open.
            val timezone = it?.unhandledContent ?: return@observe
            publishTimezoneResult(timezone)
        }
    }

    private fun publishTimezoneResult(timezone: String) {
        // Listeners registered on the parent manager for "select.timezone" receive the chosen
        // string under the "timezone" key.
        parentFragmentManager.setFragmentResult(
            "select.timezone",
            bundleOf("timezone" to timezone)
        )
        // Avoids an IllegalStateException if the selection arrives after the host's state was
        // saved.
        dismissAllowingStateLoss()
    }

}
