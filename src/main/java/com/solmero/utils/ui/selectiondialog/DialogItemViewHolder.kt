/*
 * Binds one dialog row and reports taps on the whole row with the item it was last bound to.
 * bindView must run before any tap, because the stored item is lateinit.
 */
package com.solmero.utils.ui.selectiondialog

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.solmero.utils.ui.databinding.BottomSheetSelectListItemBinding

class DialogItemViewHolder(
    private val binding: BottomSheetSelectListItemBinding,
    private val onClick: (DialogItem) -> Unit
) :
    RecyclerView.ViewHolder(binding.root) {

    private lateinit var dialogItem: DialogItem

    init {
        itemView.setOnClickListener(::handleItemClick)
    }

    private fun handleItemClick(view: View) {
        onClick(dialogItem)
    }

    fun bindView(item: DialogItem) {
        // The click listener is set once in init, so it reads this field and always reports the
        // current item after the holder is recycled.
        this.dialogItem = item
        binding.apply {
            bottomSheetSelectItemIcon.setImageResource(item.iconResourceId)
            bottomSheetSelectItemLabel.text = item.label
        }
    }
}
