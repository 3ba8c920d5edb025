/*
 * Describes an edit to a scheduled message and turns it into either a JSON body or a list of
 * multipart form parts, depending on which one the caller sends. Both forms carry the same text
 * fields. Only the multipart form can carry the file itself, while the JSON form only marks the
 * attachment as null or leaves it out.
 */
package com.solmero.ttandroid.http.models.request

import com.solmero.ttandroid.ScheduleMessage
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.json.JSONObject

class EditScheduleMessageRequest(
	val attachmentChanged: Boolean,
	val attachment: File?,
	val mimeType: String?,
	private val body: String,
	private val endDate: String?,
	private val repeating: ScheduleMessage.Repeating?,
	private val startDate: String?,
	private val startTime: String?,
	private val templateId: String?,
	private val timezoneName: String
) {

	companion object {
		/**
		 * Shared content type for every text field part in getParts.
		 */
		private val plainTextMediaType = "text/plain; charset=UTF-8".toMediaTypeOrNull()
	}

	fun getBody() = JSONObject().apply {
		put("body", body)
		put("timezone_name", timezoneName)
		// Sends an explicit JSON null when the attachment changed or there is none; otherwise put
		// receives null, which in org.json leaves the key out entirely.
		put("attachment", if (attachmentChanged || attachment == null ) JSONObject.NULL else null)
		put("end_date", endDate)
		put("repeating", repeating?.toString())
		put("start_date", startDate)
		put("start_time", startTime)
		// Unlike the dates above, which are dropped when null, a missing template is sent as an
		// explicit JSON null.
		put("template_id", templateId ?: JSONObject.NULL)
	}

	fun getParts(): List<MultipartBody.Part> {
		val parts = arrayListOf<MultipartBody.Part>()
		parts += MultipartBody.Part.createFormData("body", null, RequestBody.create(plainTextMediaType, body))
		parts += MultipartBody.Part.createFormData("timezone_name", null, RequestBody.create(plainTextMediaType, timezoneName))
		endDate?.let { parts += MultipartBody.Part.createFormData("end_date", null, RequestBody.create(plainTextMediaType, it)) }
		repeating?.let { parts += MultipartBody.Part.createFormData("repeating", null, RequestBody.create(plainTextMediaType, it.toString())) }
		startDate?.let { parts += MultipartBody.Part.createFormData("start_date", null, RequestBody.create(plainTextMediaType, it)) }
		startTime?.let { parts += MultipartBody.Part.createFormData("start_time", null, RequestBody.create(plainTextMediaType, it)) }
		templateId?.let { parts += MultipartBody.Part.createFormData("template_id", null, RequestBody.create(plainTextMediaType, it)) }
		// The file part is added only when both the file and the MIME type are set; a type string
		// that fails to parse still yields a part, just with no content type.
		attachment?.let {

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
