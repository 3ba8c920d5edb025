/*
 * Fetches a schedule Template by id from the message scheduling manager using orgId.
 */
package com.solmero.schedule.viewmodel

import com.solmero.ttandroid.api.TT
import com.solmero.ttandroid.schedule.Template

suspend fun ScheduleMessageViewModel.templateFetcher(id: String): Template =
    TT.getInstance().messageSchedulingManager.fetchTemplate(id, orgId)
