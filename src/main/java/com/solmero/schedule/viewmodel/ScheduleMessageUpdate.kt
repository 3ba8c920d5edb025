package com.solmero.schedule.viewmodel

import com.solmero.ttandroid.api.TT
import com.solmero.ttandroid.http.models.request.EditScheduleMessageRequest

// Applies the optional first edit, then the updated request, to the same scheduled message.
class ScheduleMessageUpdate(
    private val request: EditScheduleMessageRequest?,
    private val messageId: String,
    private val viewModel: ScheduleMessageViewModel,
    private val updatedRequest: EditScheduleMessageRequest,
) {
    /**
     * A non-null request is sent first and updatedRequest always second, so updatedRequest's
     * values are applied last.
     */
    operator fun invoke() {
        request?.let {
            TT.getInstance().messageSchedulingManager.updateScheduleMessage(messageId, it, viewModel.orgId)
        }
        TT.getInstance().messageSchedulingManager.updateScheduleMessage(messageId, updatedRequest, viewModel.orgId)
    }
}
