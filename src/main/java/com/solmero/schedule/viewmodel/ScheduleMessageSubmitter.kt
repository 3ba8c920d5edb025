/*
 * Submits a schedule request to the message scheduling manager under the view model's orgId and
 * returns the ScheduleMessage it produces.
 */
package com.solmero.schedule.viewmodel

import com.solmero.ttandroid.ScheduleMessage
import com.solmero.ttandroid.api.TT
import com.solmero.ttandroid.http.models.request.ScheduleMessageRequest

suspend fun ScheduleMessageViewModel.scheduleMessageSubmitter(scheduleMessageRequest: ScheduleMessageRequest):
        ScheduleMessage =
        TT.getInstance().messageSchedulingManager.scheduleMessage(scheduleMessageRequest, orgId)
