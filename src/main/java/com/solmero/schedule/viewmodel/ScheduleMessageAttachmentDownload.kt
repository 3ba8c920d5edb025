/*
 * Streams a scheduled message's attachment, looked up by message id and attachment name under
 * orgId, into the given file via FileUtils and returns the resulting File.
 */
package com.solmero.schedule.viewmodel

import com.solmero.ttandroid.ScheduleMessage
import com.solmero.ttandroid.api.TT
import com.solmero.utils.FileUtils

import java.io.File

suspend fun ScheduleMessageViewModel.scheduleMessageAttachmentDownload(
    message: ScheduleMessage,
    file: File
): File =
    FileUtils.convertInputStreamToFile(
        TT.getInstance().messageSchedulingManager.fetchScheduleMessageAttachment(message.id,
            message.attachmentName,
            orgId),
        file
    )
