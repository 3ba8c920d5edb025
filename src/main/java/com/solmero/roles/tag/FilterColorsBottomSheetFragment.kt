/*
 * Shows a bottom sheet where the user picks colors from a grid, then passes the picked set back to
 * an activity-scoped tags view model. The grid adapter lives in a fragment-scoped view model, so
 * its in-progress selection survives recreation. The tags model's current selection is copied into
 * the adapter only on a fresh start. The column count is recomputed from the recycler's width
 * whenever the color list or the width changes, and the sheet is then re-expanded.
 */
package com.solmero.roles.tag

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.CheckResult
import androidx.core.math.MathUtils
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.solmero.R
import com.solmero.databinding.FragmentSelectColorsBinding
import com.solmero.utils.BottomSheetUtils
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class FilterColorsBottomSheetFragment : Hilt_FilterColorsBottomSheetFragment() {
    companion object {
        const val TAG = "FilterColors"
    }

    private val colorsViewModel by viewModels<FilterColorsViewModel>()
    /**
     * Scoped to the activity, so the color list and the applied selection outlive this sheet.
     */
    private val tagsViewModel by activityViewModels<FilterTagsViewModel>()

    private var bottomSheetBehavior: BottomSheetBehavior<FrameLayout>? = null

    private lateinit var viewBinding: FragmentSelectColorsBinding

    /**
     * Fits as many fixed-size cells as the width allows, but never more columns than items. For
     * example, a width of 1000 px, a cell of 120 px and 5 items give 1000/120 = 8, clamped to 5.
     * Before layout the width is 0, so it falls back to one column per item.
     */
    @CheckResult
    private fun calculateSpanCount(): Int {
        val itemCount = colorsViewModel.filterColorsAdapter.itemCount
        if (itemCount <= 1) return 1
        if (viewBinding.recyclerView.width <= 0) return itemCount

        val itemWidth = resources.getDimensionPixelSize(R.dimen.filter_tag_color_grid_item_size)
        val spanCount = viewBinding.recyclerView.width / itemWidth
        return MathUtils.clamp(spanCount, 1, itemCount)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        return BottomSheetUtils.getExpandedBottomSheetDialog(dialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = FragmentSelectColorsBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Null when the dialog is not a BottomSheetDialog, and the expand calls below are then
        // skipped.
        bottomSheetBehavior = (dialog as? BottomSheetDialog)?.behavior
        setupToolbar()

        // After recreation the retained adapter already holds the user's unapplied picks, so
        // copying again would overwrite them.
        if (savedInstanceState == null) {
            colorsViewModel.filterColorsAdapter.setSelectedColors(tagsViewModel.selectedColors)
        }

        val gridLayoutManager = GridLayoutManager(view.context, calculateSpanCount())
        viewBinding.recyclerView.layoutManager = gridLayoutManager
        viewBinding.recyclerView.adapter = colorsViewModel.filterColorsAdapter
        viewBinding.recyclerView.addOnLayoutChangeListener { _, left, _, right, _, oldLeft, _, oldRight, _ ->
            // we must wait until the recycler layout has changed to calculate the number of items
            // in a row.
            if ((right - left) != (oldRight - oldLeft)) {
                // Only width changes matter here. Posting defers the recount until the current
                // layout pass is done.
                viewBinding.recyclerView.post {
                    gridLayoutManager.spanCount = calculateSpanCount()
                    bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
        }

        viewBinding.applyButton.setOnClickListener {
            // The selection reaches the tags view model only here, so closing through the toolbar
            // discards it.
            tagsViewModel.setSelectedColors(colorsViewModel.filterColorsAdapter.selectedColors)
            dismiss()
        }

        tagsViewModel.colorListLiveData.observe(viewLifecycleOwner) { state ->
            if (state == null) {
                return@observe
            }
            colorsViewModel.filterColorsAdapter.setColorList(state)
            // A new list may change the item count, which caps the column count.
            gridLayoutManager.spanCount = calculateSpanCount()
            bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun onDestroyView() {
        // The adapter outlives the view inside the view model, and would otherwise keep a
        // reference to this destroyed recycler.
        viewBinding.recyclerView.adapter = null
        super.onDestroyView()
    }

    private fun setupToolbar() {
        viewBinding.toolbar.setNavigationOnClickListener {
            dismiss()
        }

        viewBinding.toolbar.inflateMenu(R.menu.menu_filter_tags)
        viewBinding.toolbar.menu.findItem(R.id.tags_reset).setOnMenuItemClickListener {
            // Clears only the local picks; the tags view model keeps its selection until Apply.
            colorsViewModel.reset()
            true
        }
    }
}
