/*
 * Builds a SendAttachment from a URI by delegating to the view model's createAttachment.
 */
package com.solmero.schedule.viewmodel

import android.net.Uri

import com.solmero.conversation.attachment_send.holder.SendAttachment

suspend fun ScheduleMessageViewModel.sendAttachmentFromUri(uri: Uri): SendAttachment =
        this.createAttachment(uri)
