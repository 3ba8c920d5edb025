/*
 * Fetches the server time zone for the given id under the view model's orgId.
 */
package com.solmero.schedule.viewmodel

import com.solmero.ttandroid.ServerTimeZone
import com.solmero.ttandroid.api.TT

suspend fun ScheduleMessageViewModel.serverTimeZoneFetcher(id: String): ServerTimeZone =
        TT.getInstance().messageSchedulingManager.getServerTimeZone(id, orgId)
