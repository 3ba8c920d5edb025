/*
 * Binds one scanned page inside the image view pager. bind shows the edited image and a "page of
 * total" label, and wires each button so that it reports its position to ImageOptionsListener. The
 * effects popup is built once per holder in init and reused across rebinds; each rebind only
 * updates which item is checked. The companion maps effect menu ids to Effect values and back.
 */
package com.solmero.document_scanner.views

import android.annotation.SuppressLint
import android.view.MenuItem
import android.view.View
import androidx.annotation.IdRes
import androidx.annotation.VisibleForTesting
import androidx.appcompat.widget.PopupMenu
import androidx.recyclerview.widget.RecyclerView
import com.solmero.document_scanner.R
import com.solmero.document_scanner.adapters.ImageViewPagerAdapter
import com.solmero.document_scanner.databinding.ViewAddedImageBinding
import com.solmero.document_scanner.models.Effect
import com.solmero.document_scanner.models.ImageInfo

class ImageViewHolder(
    private val binding: ViewAddedImageBinding,
    private val listener: ImageViewPagerAdapter.ImageOptionsListener,
) : RecyclerView.ViewHolder(binding.root) {
    @SuppressLint("ClickableViewAccessibility")
    private val popupMenu: PopupMenu

    init {
        popupMenu = PopupMenu(binding.addEffects.context, binding.addEffects)
        popupMenu.inflate(R.menu.effect_options)
        popupMenu.setOnMenuItemClickListener { item: MenuItem -> onEffectItemClicked(item) }
        // Lets a drag that starts on the button open the popup. A plain tap opens it through the
        // click listener set in bind.
        binding.addEffects.setOnTouchListener(popupMenu.dragToOpenListener)
    }

    private fun onRemoveClicked(position: Int, view: View) {
        listener.remove(position)
    }

    private fun onRetakeClicked(position: Int, view: View) {
        listener.retake(position)
    }

    private fun onRotateClicked(position: Int, view: View) {
        listener.rotate(position)
    }

    private fun onAddEffectsClicked(view: View) {
        popupMenu.show()
    }

    private fun onCropClicked(position: Int, view: View) {
        listener.crop(position)
    }

    private fun onEffectItemClicked(item: MenuItem): Boolean {
        // Unlike the other buttons, which capture the position passed to bind, this reads
        // adapterPosition at the moment of the click.
        listener.effect(adapterPosition, getEffectForItemId(item.itemId))
        return true
    }

    fun bind(imageInfo: ImageInfo, position: Int, itemCount: Int) {
        binding.image.setImageURI(imageInfo.editedUri)
        // The label is 1-based: position 0 of 3 images formats the string with 1 and 3.
        binding.position.text = itemView.context.getString(R.string.placement, position + 1, itemCount)
        // The remove button is hidden while only one image remains, so the last page cannot be
        // removed from here.
        binding.removeImage.visibility = if (itemCount > 1) View.VISIBLE else View.GONE
        binding.removeImage.setOnClickListener { view: View -> onRemoveClicked(position = position, view = view) }
        binding.retakeImage.setOnClickListener { view -> onRetakeClicked(position = position, view = view) }
        binding.rotateImage.setOnClickListener { view -> onRotateClicked(position = position, view = view) }
        binding.addEffects.setOnClickListener { view -> onAddEffectsClicked(view = view) }
        binding.cropImage.setOnClickListener { view -> onCropClicked(position = position, view = view) }
        // The item checked is the one matching the image's saved effect, so a recycled holder
        // shows the effect of the page now bound to it.
        popupMenu.menu.findItem(getItemIdForEffect(imageInfo.editInfo.effect)).isChecked = true
    }

    companion object {
        @VisibleForTesting
        internal fun getEffectForItemId(@IdRes itemId: Int): Effect {
            return when (itemId) {
                R.id.effect_none -> Effect.NONE
                R.id.effect_black_white -> Effect.BLACK_AND_WHITE
                R.id.effect_greyscale -> Effect.GREYSCALE
                R.id.effect_color -> Effect.COLOR
                R.id.effect_color_drawing -> Effect.COLOR_DRAWING
                else -> throw IllegalArgumentException("Unknown case for $itemId")
            }
        }

        @VisibleForTesting
        internal fun getItemIdForEffect(effect: Effect): Int {
            // This when has no else branch, so the code compiles only while these branches cover
            // every Effect value. A new effect must therefore be mapped here, and in
            // getEffectForItemId, before it can be shown.
            return when (effect) {
                Effect.NONE -> R.id.effect_none
                Effect.BLACK_AND_WHITE -> R.id.effect_black_white
                Effect.GREYSCALE -> R.id.effect_greyscale
                Effect.COLOR -> R.id.effect_color
                Effect.COLOR_DRAWING -> R.id.effect_color_drawing
            }
        }
    }
}
