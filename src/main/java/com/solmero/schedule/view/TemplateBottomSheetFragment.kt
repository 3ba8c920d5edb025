/*
 * Shows a bottom sheet listing message templates from a personal or a general repository, switched
 * with two chips, and returns the picked template's id to the parent fragment manager as a
 * fragment result before dismissing itself. The view model owns the adapter, fetching, paging and
 * progress, while this fragment keeps only the current repository name and passes it into each
 * fetch and load-more call.
 */
package com.solmero.schedule.view

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.solmero.databinding.FragmentTemplatesBinding
import com.solmero.schedule.viewmodel.TemplateViewModel
import com.solmero.utils.BottomSheetUtils
import com.solmero.utils.ui.R

class TemplateBottomSheetFragment : BottomSheetDialogFragment() {

    /**
     * Holds either "personal" or "general"; it is passed to every fetch and paging call, so it
     * must match the checked chip.
     */
    private var selectedRepository = "personal"

    companion object {
        const val TAG = "TemplateBottomSheetFragment"
        const val REPOSITORY = "repository"
        const val IS_SMS = "is_sms"
        const val TEMPLATE_ID = "template_id"
    }

    interface TemplateClickListener {
        fun onTemplateClick(templateId: String)
    }

    private lateinit var binding: FragmentTemplatesBinding
    private val viewModel: TemplateViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.ThemeOverlay_TC_BottomSheetDialog)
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
        binding = FragmentTemplatesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.setNavigationOnClickListener { dismiss() }

        setupRepositoryChips()
        setupRecyclerView()
        setupViewModel()
    }

    private fun sendTemplateResult(templateId: String) {
        parentFragmentManager.setFragmentResult(
            "select.template",
            bundleOf("template.id" to templateId)
        )
        dismissAllowingStateLoss()
    }

    private fun setupRepositoryChips() {
        // Restores the earlier choice from the view model: "general" checks the general chip and
        // any other non-null value counts as personal. This runs before the listeners below are
        // attached, so restoring the chip does not trigger a fetch.
        viewModel.selectedRepository?.let { repository ->
            binding.generalChip.isChecked = repository == "general"
            selectedRepository = if (repository == "general") {
                "general"
            } else {
                "personal"
            }
        }

        binding.personalChip.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                selectedRepository = "personal"
                viewModel.fetchTemplates(selectedRepository, true)
            }
        }

        binding.generalChip.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                selectedRepository = "general"
                viewModel.fetchTemplates(selectedRepository, true)
            }
        }
    }

    private fun setupRecyclerView(){
        binding.templateRecyclerView.layoutManager = LinearLayoutManager(context)
        binding.templateRecyclerView.adapter = viewModel.templateAdapter
        val onScrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val total = layoutManager.itemCount
                val lastVisible = layoutManager.findLastVisibleItemPosition()
                // Paging starts when the last row is visible, e.g. 20 items with last visible
                // position 19. This runs on every scroll callback while the end is in view, and on
                // an empty list NO_POSITION (-1) equals 0 - 1, so it fires then too.
                if(lastVisible == total -1){
                    viewModel.loadMoreTemplates(selectedRepository)
                }
            }
        }

        binding.templateRecyclerView.addOnScrollListener(onScrollListener)
    }

    private fun setupViewModel() {
        viewModel.templateSelected.observe(viewLifecycleOwner) {
            // Only a non-null unhandledContent is acted on; its id is sent as the result and the
            // sheet is dismissed.
            val id = it?.unhandledContent ?: return@observe
            sendTemplateResult((id))
        }

        viewModel.progress.observe(viewLifecycleOwner){
            // A null progress value counts as false and hides the indicator.
            binding.progress.isVisible = it == true
        }
    }
}
