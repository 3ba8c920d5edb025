/*
 * Shows a list of dialog items in a RecyclerView. setItems replaces the adapter's own copy and
 * redraws every row. onCreateViewHolder inflates a row and hands it the one shared click listener.
 * onBindViewHolder then fills that row by position.
 */
package com.solmero.utils.ui.selectiondialog

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.solmero.utils.ui.R
import com.solmero.utils.ui.databinding.BottomSheetSelectListItemBinding

class DialogItemsAdapter(private val listener: (DialogItem) -> Unit) :
    RecyclerView.Adapter<DialogItemViewHolder>() {

    private val items: MutableList<DialogItem> = mutableListOf()

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Every row returns the same layout id, so all holders share one view type and can be recycled
     * for any position.
     */
    override fun getItemViewType(position: Int): Int {
        return R.layout.bottom_sheet_select_list_item
    }

    /**
     * The items are copied, so later changes to the caller's list are not shown until setItems
     * runs again.
     */
    fun setItems(items: List<DialogItem>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: DialogItemViewHolder, position: Int) {
        holder.bindView(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DialogItemViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = BottomSheetSelectListItemBinding.inflate(inflater, parent, false)

        return DialogItemViewHolder(binding, listener)
    }
}
