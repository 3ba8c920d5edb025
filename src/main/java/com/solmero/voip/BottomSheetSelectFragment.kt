package com.solmero.voip

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.solmero.databinding.BottomSheetSelectListBinding
import com.solmero.utils.BottomSheetUtils
import com.solmero.utils.ui.selectiondialog.DialogItem
import com.solmero.utils.ui.selectiondialog.DialogItemsAdapter

import java.util.ArrayList

/**
 * Bottom-Sheet wrapper around [DialogItemsAdapter], for situations where you want a list of
 * options to appear.
 *
 * The BottomSheetSelectFragment uses the parent fragment manager's setFragmentResult function to communicate
 * the result, so make sure your caller(parent) fragment sets a fragment result listener that uses
 * the parameter-passed 'fragmentRequestKey'.
 *
 * Response is packaged into EXTRA_SELECTION_ITEM, which just holds the user's selected [DialogItem].
 */
class BottomSheetSelectFragment : BottomSheetDialogFragment() {

  private lateinit var binding: BottomSheetSelectListBinding

  /**
   * Taps after the instance state is saved are dropped: no result is sent and the sheet stays
   * open, because dismiss would then commit a fragment transaction after state loss.
   */
  private val adapter = DialogItemsAdapter { item ->
    if(isStateSaved.not()) {
      // Without a stored request key the sheet still closes but no result is delivered.
      arguments?.getString("fragment.request.key")?.let { fragmentRequestKey ->
        val result = bundleOf(EXTRA_SELECTION_ITEM to item)
        parentFragmentManager.setFragmentResult(fragmentRequestKey, result)
      }
      dismiss()
    }
  }

  private fun populateItems() {
    binding.bottomSheetSelectItems.adapter = adapter
    arguments?.let {
      // An empty arguments bundle leaves the list empty and the title hidden.
      if(it.isEmpty.not()) {
        val items : ArrayList<DialogItem> = it.getParcelableArrayList(ARRAY_OF_ITEMS)!!
        adapter.setItems(items)
        val title = it.getString(TITLE)
        // The title view stays in its layout state unless a non-empty title was passed.
        if (!title.isNullOrEmpty()) {
          binding.title.visibility = View.VISIBLE
          binding.title.text = title
        }
      }
    }
  }

  companion object {
    const val ARRAY_OF_ITEMS = "array.of.items"
    const val TITLE = "title"
    const val EXTRA_SELECTION_ITEM = "selection_item"
    const val TAG = "BottomSheetSelectionDialog"

    /**
     * Builds the fragment arguments.
     * The fragment result sent under [fragmentRequestKey] will hold [EXTRA_SELECTION_ITEM]
     *   which holds the [DialogItem] that the user selected during the fragment session.
     */
    fun getArguments(items: List<DialogItem>, title: String? = null, fragmentRequestKey: String) : Bundle {
      val bundle = Bundle()
      // A list that is already an ArrayList is stored as is; any other List is copied, since the
      // bundle only accepts ArrayList.
      bundle.putParcelableArrayList(ARRAY_OF_ITEMS, items as? ArrayList<DialogItem> ?: ArrayList(items))
      bundle.putString(TITLE, title)
      // This key string must match the one read in the adapter callback.
      bundle.putString("fragment.request.key", fragmentRequestKey)
      return bundle
    }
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
    binding = BottomSheetSelectListBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Runs after onCreateView, so binding is already initialized here.
    populateItems()
  }
}
