/*
 * Wraps a URI in a PictureAttachment whose MIME type is read from that same URI.
 */
package com.solmero.schedule.viewmodel

import android.net.Uri

import com.solmero.conversation.attachment_send.holder.PictureAttachment
import com.solmero.utils.FileUtils

suspend fun ScheduleMessageViewModel.pictureAttachmentFromUri(uri: Uri): PictureAttachment =
        PictureAttachment(uri, FileUtils.getMimeType(uri), true, "TT Camera", false)
