/*
 * Shows a thumbnail of a video or GIF attachment queued for sending, loaded asynchronously by Coil
 * from the attachment's path, and removes it through SendingAreaManager. Tapping the row opens a
 * dedicated preview activity for GIF, QuickTime and MP4 types and passes any other type to
 * SendingAreaManager.showMedia. bind must run before either click, since both handlers read the
 * lateinit attachment.
 */
package com.solmero.conversation.attachment_send.send_preview

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.ImageRequest
import com.solmero.conversation.activity.SendAttachmentPreviewViewerVideoActivity
import com.solmero.conversation.attachment_open.logic.MediaInfo
import com.solmero.conversation.attachment_send.holder.SendAttachment
import com.solmero.conversation.logic.SendingAreaManager
import com.solmero.databinding.ViewSendVideoBinding

class SendVideoViewHolder(
    private val binding: ViewSendVideoBinding,
    private val sendingAreaManager: SendingAreaManager
) : RecyclerView.ViewHolder(binding.root) {

    private lateinit var sendAttachment: SendAttachment

    init {
        binding.removeButton.setOnClickListener(::onRemoveClicked)
        itemView.setOnClickListener(::onItemClicked)
    }

    private fun onRemoveClicked(view: View) {
        sendingAreaManager.removeAttachment(sendAttachment)
    }

    private fun onItemClicked(view: View) {
        // Only these three exact MIME strings go to the preview activity, so for example
        // video/webm falls through to showMedia.
        if (listOf("image/gif",
                "video/quicktime",
                "video/mp4"
        ).contains(sendAttachment.mMimeType)) {
            val intent = Intent(view.context, SendAttachmentPreviewViewerVideoActivity::class.java)
            // The URI travels as a string extra, so the receiving activity must parse it back into
            // a URI.
            intent.putExtra("extra_uri",
                sendAttachment.mPath.toString())
            intent.putExtra("extra_type", sendAttachment.mType)
            itemView.context.startActivity(intent)
        } else {
            // Only the URI's path component is passed on, and mPath must be non-null here.
            val path = sendAttachment.mPath!!.path
            val info = MediaInfo(
                null, sendAttachment.mMimeType, null, null, path, false, true)
            sendingAreaManager.showMedia(info)
        }
    }

    fun bind(attachment: SendAttachment) {
        sendAttachment = attachment

        val imageLoader = Coil.imageLoader(itemView.context)
        val request = ImageRequest.Builder(itemView.context)
            .data(attachment.mPath)
            .target(binding.imagePreview)
            .build()

        // enqueue returns at once, and Coil sets the image on imagePreview when loading finishes.
        imageLoader.enqueue(request)
    }
}
