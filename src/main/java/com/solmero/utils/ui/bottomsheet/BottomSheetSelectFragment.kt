/*
 * Shows a list of DialogItem choices in a bottom sheet that opens expanded, and sends the chosen
 * item back through the parent fragment manager's fragment results. Callers build the arguments
 * with getArguments, which stores the items, an optional title and a request key. setupContent
 * reads them once the view exists, and each adapter click goes to onItemSelected, which posts the
 * result under that key and dismisses the sheet.
 */
package com.solmero.utils.ui.bottomsheet

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.solmero.utils.BottomSheetUtils
import com.solmero.utils.ui.databinding.BottomSheetSelectListBinding
import com.solmero.utils.ui.selectiondialog.DialogItem
import com.solmero.utils.ui.selectiondialog.DialogItemsAdapter

class BottomSheetSelectFragment : BottomSheetDialogFragment() {

    private lateinit var binding: BottomSheetSelectListBinding

    private val adapter = DialogItemsAdapter { onItemSelected(it) }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        return BottomSheetUtils.getExpandedBottomSheetDialog(dialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is assigned here, before onViewCreated runs, so setupContent can use the
        // lateinit field.
        return BottomSheetSelectListBinding.inflate(inflater, container, false)
            .also { binding = it }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupContent()
    }

    private fun setupContent() {
        binding.bottomSheetSelectItems.adapter = adapter
        val args = arguments
        if (args != null) {
            // An empty bundle leaves the list without items and the title hidden; a non-empty
            // bundle must hold the item list, or the !! below throws.
            if (!args.isEmpty) {
                @Suppress("DEPRECATION")
                val items = args.getParcelableArrayList<DialogItem>(ARRAY_OF_ITEMS)
                adapter.setItems(items!!)
                val title = args.getString(TITLE)
                if (!title.isNullOrEmpty()) {
                    with(binding.title) {
                        visibility = View.VISIBLE
                        text = title
                    }
                }
            }
        }
    }

    private fun onItemSelected(item: DialogItem) {
        // dismiss() throws once state is saved, so a tap at that point is ignored and the sheet
        // stays open.
        if (isStateSaved) {
            return
        }
        // With no request key stored, no result is sent, but the sheet still dismisses.
        arguments?.getString(FRAGMENT_REQUEST_KEY)?.let { fragmentsReqKey ->
            parentFragmentManager.setFragmentResult(fragmentsReqKey, bundleOf(EXTRA_SELECTION_ITEM to item))
        }
        dismiss()
    }

    companion object {

        const val ARRAY_OF_ITEMS = "array.of.items"

        const val TITLE = "title"

        const val TAG = "BottomSheetSelectionDialog"

        const val EXTRA_SELECTION_ITEM = "selection_item"

        private const val FRAGMENT_REQUEST_KEY = "fragment.request.key"

        fun getArguments(
            items: List<DialogItem>,
            title: String? = null,
            fragmentRequestKey: String,
        ): Bundle {
            val bundle = Bundle()
            bundle.putParcelableArrayList(
                ARRAY_OF_ITEMS,
                if (items is ArrayList<DialogItem>) items else ArrayList(items)
            )
            bundle.putString(TITLE, title)
            bundle.putString(FRAGMENT_REQUEST_KEY, fragmentRequestKey)
            return bundle
        }
    }

}
