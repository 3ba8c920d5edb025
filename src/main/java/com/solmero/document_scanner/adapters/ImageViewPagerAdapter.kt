/*
 * Backs a RecyclerView pager of scanned page images. Each page is bound to an ImageViewHolder,
 * which reports user actions through ImageOptionsListener. The images list holds the items, and
 * addImage, removeImage and replaceImage change it and send the matching notifications.
 */
package com.solmero.document_scanner.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.solmero.document_scanner.R
import com.solmero.document_scanner.databinding.ViewAddedImageBinding
import com.solmero.document_scanner.models.Effect
import com.solmero.document_scanner.models.ImageInfo
import com.solmero.document_scanner.views.ImageViewHolder

class ImageViewPagerAdapter(val listener: ImageOptionsListener) :
    RecyclerView.Adapter<ImageViewHolder>() {

    val images: MutableList<ImageInfo> = arrayListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        return ImageViewHolder(
            ViewAddedImageBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            listener
        )
    }

    override fun getItemCount() = images.size

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        // Each holder also receives the total count, so the edit methods rebind every item
        // whenever the count or positions change.
        holder.bind(images[position], position, itemCount)
    }

    override fun getItemViewType(position: Int): Int {
        return R.layout.view_added_image
    }

    fun addImage(imageInfo: ImageInfo) {
        // Existing items are marked changed so that their rebind picks up the new total. The new
        // image takes the last index, itemCount - 1 after the add.
        notifyItemRangeChanged(0, itemCount)
        images.add(imageInfo)
        notifyItemInserted(itemCount - 1)
    }

    fun removeImage(position: Int) {
        images.removeAt(position)
        notifyItemRemoved(position)
        // Items after the removed one shift down by one, so all remaining items are rebound with
        // their new positions and the smaller count.
        notifyItemRangeChanged(0, itemCount)
    }

    fun replaceImage(position: Int, imageInfo: ImageInfo) {
        images.removeAt(position)
        images.add(position, imageInfo)
        notifyItemRangeChanged(0, itemCount)
    }

    /**
     * Every callback names the page by its position in images.
     */
    interface ImageOptionsListener {
        fun retake(position: Int)

        fun remove(position: Int)

        fun crop(position: Int)

        fun effect(position: Int, effect: Effect)

        fun rotate(position: Int)
    }
}
