/*
 * Streams a template's attachment, looked up by template id and attachment name under orgId, into
 * the given file via FileUtils and returns the resulting File.
 */
package com.solmero.schedule.viewmodel

import com.solmero.ttandroid.api.TT
import com.solmero.ttandroid.schedule.Template
import com.solmero.utils.FileUtils

import java.io.File

suspend fun ScheduleMessageViewModel.templateAttachmentDownload(
    template: Template,
    file: File
): File =
    FileUtils.convertInputStreamToFile(
        TT.getInstance().messageSchedulingManager.fetchTemplateAttachment(template.id,
            template.attachmentName,
            orgId),
        file
    )
