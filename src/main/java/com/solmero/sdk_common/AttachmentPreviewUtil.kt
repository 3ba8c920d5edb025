/*
 * Maps an attachment's MIME type to a string resource that names its kind: image, video, audio,
 * GIF, or a default label.
 */
package com.solmero.sdk_common

import androidx.annotation.StringRes

object AttachmentPreviewUtil {

    @StringRes
    fun getAttachmentTypeRes(mimeType: String): Int {
        // Matching is exact and case-sensitive, so "IMAGE/PNG" or "image/webp" gets the default
        // label, and GIF gets its own label rather than the image label.
        return when (mimeType) {
            "image/jpeg", "image/tiff", "image/bmp", "image/png" -> R.string.attachment_type_image
            "video/mp4", "video/quicktime" -> R.string.attachment_type_video
            "audio/mp3", "audio/mpeg", "audio/mpeg3", "audio/m4a", "audio/x-m4a", "audio/wav", "audio/mp4", "audio/x-wav" -> R.string.attachment_type_audio
            "image/gif" -> R.string.attachment_type_gif
            else -> R.string.attachment_type_default
        }
    }
}
