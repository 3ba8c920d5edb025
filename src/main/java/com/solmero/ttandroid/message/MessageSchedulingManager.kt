/*
 * Wraps the HTTP manager of the held TT instance for scheduled messages, their templates and the
 * server time zone. Each JSON call runs the request synchronously, lets
 * HttpUtils.throwIfNotSuccessful reject failed responses, and only then reads the "reply" field
 * into a model object. The two attachment calls check the raw status code themselves and hand back
 * the body as a byte stream. Methods do not depend on each other, so they can be called in any
 * order.
 */
package com.solmero.ttandroid.message

import androidx.annotation.WorkerThread
import com.solmero.ttandroid.ScheduleMessage
import com.solmero.ttandroid.ServerTimeZone
import com.solmero.ttandroid.api.TT
import com.solmero.ttandroid.exceptions.TTNetworkException
import com.solmero.ttandroid.http.models.request.EditScheduleMessageRequest
import com.solmero.ttandroid.http.models.request.ScheduleMessageRequest
import com.solmero.ttandroid.http.retrofit.HttpUtils
import com.solmero.ttandroid.schedule.Template
import java.io.InputStream

class MessageSchedulingManager(private var tt: TT) {

    fun scheduleMessage(scheduleMessageRequest: ScheduleMessageRequest, orgId: String): ScheduleMessage {
        val response = tt.httpManager.scheduleMessage(scheduleMessageRequest, orgId)
        HttpUtils.throwIfNotSuccessful(response)

        // Here the reply is an array and only its first element becomes the result; an empty array
        // makes getJSONObject(0) throw JSONException.
        val reply = response.getJSONArray("reply").getJSONObject(0)

        return ScheduleMessage(jsonObject = reply)
    }

    /**
     * Performs the request on the calling thread, so it must not run on the main thread.
     */
    @WorkerThread
    fun fetchScheduledMessage(scheduledMessageId: String, orgId: String, history: Boolean): ScheduleMessage {
        val response = tt.httpManager.fetchScheduleMessage(
            scheduledMessageId,
            orgId,
            history,
        )
        HttpUtils.throwIfNotSuccessful(response)

        // Unlike scheduleMessage, this endpoint returns a single object under "reply", and a
        // missing key throws JSONException.
        val reply = response.getJSONObject("reply")

        return ScheduleMessage(jsonObject = reply)
    }

    @WorkerThread
    fun deleteScheduledMessage(scheduledMessageId: String, orgId: String) {
        val response = tt.httpManager.deleteScheduleMessage(scheduledMessageId, orgId)

        // Nothing is parsed here; success is signalled only by the absence of an exception.
        HttpUtils.throwIfNotSuccessful(response)
    }

    @Throws(TTNetworkException::class)
    fun fetchScheduleMessageAttachment(
        id: String,
        attachmentName: String,
        orgId: String
    ): InputStream? {
        val response = tt.httpManager.fetchScheduleMessageAttachment(id, attachmentName, orgId)

        // Any code other than exactly 200, including other 2xx codes, throws with that code
        // attached.
        if (response.code() != 200) {
            throw TTNetworkException("fetchTemplateAttachment didn't return OK (200)", response.code())
        }

        // Null when the response carries no body; otherwise the caller reads the stream directly
        // from the response.
        return response.body()?.byteStream()
    }

    fun updateScheduleMessage(
        scheduleId: String,
        editScheduleMessageRequest: EditScheduleMessageRequest,
        orgId: String
    ) {
        val response = tt.httpManager.updateScheduleMessage(scheduleId, editScheduleMessageRequest, orgId)
        HttpUtils.throwIfNotSuccessful(response)
    }

    fun fetchTemplate(templateId: String, orgId: String): Template {
        val response = tt.httpManager.fetchTemplate(templateId, orgId)
        // The status check must come before reading "reply", since a failed response is not
        // expected to contain it.
        HttpUtils.throwIfNotSuccessful(response)

        val reply = response.getJSONObject("reply")

        return Template(reply)
    }

    @Throws(TTNetworkException::class)
    fun fetchTemplateAttachment(
        templateId: String,
        attachmentName: String,
        orgId: String
    ): InputStream? {
        val response = tt.httpManager.fetchTemplateAttachment(templateId, attachmentName, orgId)

        // Same rule as the scheduled-message attachment: only 200 is accepted.
        if (response.code() != 200) {
            throw TTNetworkException("fetchTemplateAttachment didn't return OK (200)", response.code())
        }

        return response.body()?.byteStream()
    }

    @WorkerThread
    fun getServerTimeZone(timeZone: String, orgId: String): ServerTimeZone {
        // The timeZone string is passed to the server unchanged, and the parsed reply is returned
        // as a ServerTimeZone.
        val response = tt.httpManager.getServerTimeZone(timeZone, orgId)
        HttpUtils.throwIfNotSuccessful(response)

        val reply = response.getJSONObject("reply")

        return ServerTimeZone(reply)
    }
}
