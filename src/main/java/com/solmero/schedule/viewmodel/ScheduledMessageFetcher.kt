/*
 * Loads one scheduled message by id for the view model's orgId, passing the repeating flag through
 * unchanged to the manager.
 */
package com.solmero.schedule.viewmodel

import com.solmero.ttandroid.ScheduleMessage
import com.solmero.ttandroid.api.TT

suspend fun ScheduleMessageViewModel.scheduledMessageFetcher(messageId: String,
                                                             repeating: Boolean): ScheduleMessage =
        TT.getInstance().messageSchedulingManager.fetchScheduledMessage(messageId,
            orgId,
            repeating)
