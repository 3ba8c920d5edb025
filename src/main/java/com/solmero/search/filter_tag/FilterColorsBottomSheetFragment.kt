/*
 * Shows a bottom sheet dialog that opens fully expanded and shares FilterTagsViewModel with its
 * host activity.
 */
package com.solmero.search.filter_tag

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.compose.content
import com.solmero.utils.BottomSheetUtils
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class FilterColorsBottomSheetFragment : Hilt_FilterColorsBottomSheetFragment() {

    /**
     * activityViewModels scopes the view model to the hosting activity, so this sheet sees the
     * same filter state as the rest of that activity.
     */
    private val viewModel: FilterTagsViewModel by activityViewModels()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The default dialog from the superclass is passed through BottomSheetUtils to get the
        // expanded form.
        return BottomSheetUtils.getExpandedBottomSheetDialog(super.onCreateDialog(savedInstanceState))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = content {

    }

    companion object {
        const val TAG = "FilterColors"
    }
}
