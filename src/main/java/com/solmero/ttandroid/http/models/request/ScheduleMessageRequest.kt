/*
 * Builds the request for creating a scheduled message, either as a JSON object or as multipart
 * form parts with the same fields. In both forms the required fields are always present, while
 * nullable ones are left out when null. The multipart form sends recipients as repeated fields and
 * is the only form that carries file contents. An attachment part appears only when both the file
 * and the MIME type are present.
 */
package com.solmero.ttandroid.http.models.request

import com.solmero.ttandroid.ScheduleMessage
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.json.JSONArray
import org.json.JSONObject

class ScheduleMessageRequest(
    private val originalId: String?,
    val attachment: File?,
    val mimeType: String?,
    private val body: String,
    private val endDate: String?,
    val network: String,
    private val noReply: Boolean,
    val recipients: List<String>,
    private val repeating: ScheduleMessage.Repeating?,
    private val sendNow: Boolean,
    private val startDate: String?,
    private val startTime: String?,
    val templateId: String?,
    private val timezoneName: String,
    private val deliveryMethod: ScheduleMessage.DeliveryMethod
) {

    companion object {
        /**
         * Same plain-text type for every non-file part built in getParts.
         */
        private val plainTextMediaType = "text/plain; charset=UTF-8".toMediaTypeOrNull()
    }

    /**
     * org.json's put drops a key when given null, so originalId, endDate, repeating, startDate,
     * startTime and templateId only appear when set.
     */
    fun getBody() = JSONObject().apply {
        put("original_id", originalId)
        put("body", body)
        put("network", network)
        put("no_reply", noReply)
        put("timezone_name", timezoneName)
        put("send_now", sendNow)
        // The list becomes a JSON array in the given order; an empty list gives [].
        put("recipients", JSONArray(recipients))
        put("attachment", attachment)
        put("end_date", endDate)
        put("repeating", repeating?.toString())
        put("start_date", startDate)
        put("start_time", startTime)
        put("template_id", templateId)
        // Enum values are sent by their toString form, here and in the matching multipart part.
        put("delivery_method", deliveryMethod.toString())
    }

    fun getParts(): List<MultipartBody.Part> {
        val parts = arrayListOf<MultipartBody.Part>()
        // Optional fields are added only when non-null, matching the keys that getBody leaves out.
        originalId?.let { parts += MultipartBody.Part.createFormData("original_id", null, RequestBody.create(plainTextMediaType, it)) }
        parts += MultipartBody.Part.createFormData("body", null, RequestBody.create(plainTextMediaType, body))
        parts += MultipartBody.Part.createFormData("network", null, RequestBody.create(plainTextMediaType, network))
        parts += MultipartBody.Part.createFormData("no_reply", null, RequestBody.create(plainTextMediaType, noReply.toString()))
        parts += MultipartBody.Part.createFormData("timezone_name", null, RequestBody.create(plainTextMediaType, timezoneName))
        parts += MultipartBody.Part.createFormData("send_now", null, RequestBody.create(plainTextMediaType, sendNow.toString()))
        // Each recipient goes into the form as its own "recipients" field.
        recipients.forEach { parts += MultipartBody.Part.createFormData("recipients", null, RequestBody.create(plainTextMediaType, it)) }
        parts += MultipartBody.Part.createFormData("delivery_method", null, RequestBody.create(plainTextMediaType, deliveryMethod.toString()))
        endDate?.let { parts += MultipartBody.Part.createFormData("end_date", null, RequestBody.create(plainTextMediaType, it)) }
        repeating?.let { parts += MultipartBody.Part.createFormData("repeating", null, RequestBody.create(plainTextMediaType, it.toString())) }
        startDate?.let { parts += MultipartBody.Part.createFormData("start_date", null, RequestBody.create(plainTextMediaType, it)) }
        startTime?.let { parts += MultipartBody.Part.createFormData("start_time", null, RequestBody.create(plainTextMediaType, it)) }
        templateId?.let { parts += MultipartBody.Part.createFormData("template_id", null, RequestBody.create(plainTextMediaType, it)) }
        attachment?.let {
            // Without a MIME type the file is skipped entirely; with one that fails to parse, the
            // part is still sent, named after the file but with no content type.
            if (mimeType == null) {
                null
            } else {
                val fileBody = RequestBody.create(mimeType?.toMediaTypeOrNull(), it)
                MultipartBody.Part.createFormData("attachment", it.name, fileBody)
            }
        }?.let {
            parts += it
        }

        return parts
    }

}
