/*
 * Marks a virtual waiting room call session as ended for the view model's organization, sending
 * the call session ID with a fixed "COMPLETED" status and "provider" value, run through
 * HttpUtils.executeOrThrow.
 */
package com.solmero.conversation.viewmodel

import com.solmero.ttandroid.http.models.request.virtualwaitingroom.CallCompletedRequest
import com.solmero.ttandroid.http.retrofit.HttpUtils
import retrofit2.Response

internal suspend fun ConversationViewModel.markCallEndedCoroutine(
    rosterId: String,
    sessionLogId: String,
    callSessionId: String,
): Response<Void> =
    HttpUtils.executeOrThrow(
        tt.httpManager.virtualWaitingRoomService.markCallAsEnded(
            orgId,
            rosterId,
            sessionLogId,
            CallCompletedRequest(callSessionId, "COMPLETED", "provider"),
        )
    )
