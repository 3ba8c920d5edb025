/*
 * Backs a screen that creates, edits or reschedules a scheduled message. It reads the org id and
 * mode from the saved state, and in EDIT or RESCHEDULE mode loads the existing message, its
 * template, attachment and recipients into LiveData fields that the screen observes. The time zone
 * label comes from the environment, from a server lookup of the device zone, or from the loaded
 * message. A camera or file attachment is copied into a temp file when needed, size-checked and
 * published through attachment. Submitting creates or updates the message on Dispatchers.IO and
 * reports back through scheduleSuccess or errorSnackBar.
 */
package com.solmero.schedule.viewmodel

import android.app.Activity
import android.app.Application
import android.content.ContentResolver
import android.content.Intent
import android.net.Uri
import android.provider.OpenableColumns
import android.text.TextUtils
import android.webkit.MimeTypeMap
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.solmero.R
import com.solmero.analytics.AnalyticsWrapper
import com.solmero.conversation.attachment_send.holder.AudioAttachment
import com.solmero.conversation.attachment_send.holder.FileAttachment
import com.solmero.conversation.attachment_send.holder.PictureAttachment
import com.solmero.conversation.attachment_send.holder.SendAttachment
import com.solmero.conversation.attachment_send.holder.VideoAttachment
import com.solmero.schedule.view.ScheduleMessageActivity
import com.solmero.ttandroid.Message
import com.solmero.ttandroid.RosterEntry
import com.solmero.ttandroid.ScheduleMessage
import com.solmero.ttandroid.ServerTimeZone
import com.solmero.ttandroid.TTEnvironmentPointer
import com.solmero.ttandroid.api.TT
import com.solmero.ttandroid.exceptions.TTException
import com.solmero.ttandroid.http.models.request.EditScheduleMessageRequest
import com.solmero.ttandroid.http.models.request.ScheduleMessageRequest
import com.solmero.ttandroid.schedule.Template
import com.solmero.utils.FileUtils
import com.solmero.utils.TTTempFileUtil
import com.solmero.utils.TimezoneUtils
import com.solmero.utils.ui.livedata.SingleEvent
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Needs ORG_ID and STATE in the SavedStateHandle, both read with !!, so construction throws if
 * either is absent; EDIT also needs "Schedule Id", and RESCHEDULE needs both "Schedule Id" and
 * "Event Id".
 */
class ScheduleMessageViewModel(
    app: Application,
    savedStateHandle: SavedStateHandle
) : AndroidViewModel(app) {

    companion object {
        /**
         * Saved-state key behind hasMadeChanges, so the unsaved-changes flag survives process
         * recreation.
         */
        const val HAS_MADE_CHANGES = "hasMadesChanges"
        const val IS_BROADCAST_LIST = "isBroadcastList"
    }

    private val application = app
    val app: Application
        get() = application

    val orgId = savedStateHandle.get<String>(ScheduleMessageActivity.ORG_ID)!!
    /**
     * Index of the delivery choice set when a message is loaded: 0 for link with replies, 1 for
     * link with noReply, 2 for sms.
     */
    val selectDeliveryMethod = MutableLiveData(0)
    val state =
        savedStateHandle.get<ScheduleMessageActivity.State>(ScheduleMessageActivity.STATE)!!
    val selectedEntry = MutableLiveData<RosterEntry>()

    var selectedTemplateId: String? = null
    val template = MutableLiveData<Template>()

    val errorSnackBar = MutableLiveData<SingleEvent<String>>()
    /**
     * Carries an activity result code and an optional data intent; both submit paths post
     * RESULT_OK with a null intent.
     */
    val scheduleSuccess = MutableLiveData<Pair<Int, Intent?>>()

    var scheduleId: String? = null
    private var eventId: String? = null
    /**
     * Set only when the loaded message's recipient type is the list entity; otherwise it stays 0.
     */
    var totalMembers: Int = 0

    val selectedStartDay = MutableLiveData<Long>()
    val selectedTime = MutableLiveData<Long>()

    var timezoneRegion: String? = null
    val timezone = MutableLiveData<String>()

    val checkedRepeatOption = MutableLiveData<ScheduleMessage.Repeating>()
    val attachment = MutableLiveData<File>()

    /**
     * Set to true when a loaded message has no repeating rule; nothing here resets it to false.
     */
    val disableCheckedRepeatOption = MutableLiveData<Boolean>()

    /**
     * Used only inside fetchScheduleMessage, where its time zone is reassigned to the schedule's
     * zone just before the end date is parsed.
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
    val selectedEndDay = MutableLiveData<Long>()

    var sendNow: Boolean = false
    var noReply: Boolean = false

    val progress = MutableLiveData<Boolean>()
    val messageFetchProgress = MutableLiveData<Boolean>()

    var isoStartDate: String? = null
    var isoEndDate: String? = null
    var isoTime: String? = null

    val selectSendNow = MutableLiveData<Boolean>()
    /**
     * A null value means the message id was missing, and a non-null value is the exception that
     * stopped loading.
     */
    val closeWithError = MutableLiveData<Throwable>()
    val messageBody = MutableLiveData<String>()

    /**
     * Set to true when a template is applied or the user picks an attachment; loading an existing
     * message does not set it.
     */
    val hasMadeChanges = savedStateHandle.getLiveData<Boolean>(HAS_MADE_CHANGES)
    /**
     * True only after a camera or file pick succeeds, not when a template or stored attachment is
     * downloaded.
     */
    var attachmentChanged = false
    var deliveryMethod = ScheduleMessage.DeliveryMethod.link

    private var serverTimeZone: ServerTimeZone? = null

    /**
     * Outside the Singapore environment, the device zone is looked up only when not in EDIT,
     * because EDIT takes its label from the loaded message; RESCHEDULE keeps the label from this
     * lookup.
     */
    init {
        if (isSingaporeEnvironment()) {
            timezone.value = "SGT"
        } else {
            if (state != ScheduleMessageActivity.State.EDIT) {
                loadTimezone(TimeZone.getDefault().id)
            }
        }

        when (state) {
            ScheduleMessageActivity.State.EDIT -> {
                scheduleId = savedStateHandle.get<String>("Schedule Id")!!
                fetchScheduleMessage(scheduleId, false)
            }
            ScheduleMessageActivity.State.RESCHEDULE -> {
                // RESCHEDULE keeps the schedule id, but loads the message by the event id with
                // isReschedule set to true.
                scheduleId = savedStateHandle.get<String>("Schedule Id")!!
                eventId = savedStateHandle.get<String>("Event Id")!!
                fetchScheduleMessage(eventId, true)
            }
            else -> {
            }
        }
    }

    /**
     * A null or empty id closes the screen with a null error. Otherwise the fetch runs on IO and
     * the fields are filled on the main thread. Any exception from the fetch, the date parse or
     * the recipient fetch is logged and posted to closeWithError, and messageFetchProgress is
     * cleared afterwards either way.
     */
    private fun fetchScheduleMessage(id: String?, isReschedule: Boolean) {
        if (id.isNullOrEmpty()) {
            closeWithError.value = null
            return
        }
        messageFetchProgress.value = true
        viewModelScope.launch {

            try {
                val response =
                    withContext(Dispatchers.IO) { scheduledMessageFetcher(id, isReschedule) }

                // Other recipient types leave totalMembers at 0.
                if (response.recipientType == "solmero:entity:list") {
                    totalMembers = response.totalMembers
                }

                // Passing applyToMessage as false publishes the template without replacing the
                // loaded body or attachment and without marking changes.
                if (response.templateId.isNotEmpty()) {
                    fetchTemplate(response.templateId, false)
                }

                //Noreply is only for link delivery messages
                if (response.deliveryMethod == ScheduleMessage.DeliveryMethod.link && response.noReply) {
                    selectDeliveryMethod.value = 1
                } else if (response.deliveryMethod == ScheduleMessage.DeliveryMethod.link && !response.noReply) {
                    selectDeliveryMethod.value = 0
                } else if (response.deliveryMethod == ScheduleMessage.DeliveryMethod.sms) {
                    // An sms message maps to 2 whatever its noReply value; any other method leaves
                    // the index at its initial 0.
                    selectDeliveryMethod.value = 2
                }

                messageBody.value = response.body
                noReply = response.noReply

                when (state) {
                    // Clears start day, time and end day so new ones must be chosen, while the
                    // body, the repeat rule and the time zone label from init are kept.
                    ScheduleMessageActivity.State.RESCHEDULE -> {
                        selectedStartDay.value = null
                        selectedTime.value = null
                        response.repeating?.let { repeat ->
                            checkedRepeatOption.value = repeat
                        } ?: run {
                            disableCheckedRepeatOption.value = true
                            checkedRepeatOption.value = null
                        }
                        selectedEndDay.value = null
                    }
                    else -> {
                        // Keeps the last "/" segment, for example "America/Chicago" becomes
                        // "Chicago" and "Asia/Singapore" becomes "Singapore", which is then shown
                        // as "SGT"; a name without "/" is kept whole.
                        timezoneRegion = response.timezoneName.split("/").last()
                        if (timezoneRegion == "Singapore") {
                            timezone.value = "SGT"
                        } else {
                            timezone.value = timezoneRegion
                        }

                        // The same scheduleTime millis feed both the day field and the time field.
                        selectedStartDay.value = response.scheduleTime
                        selectedTime.value = response.scheduleTime


                        response.repeating?.let { repeat ->
                            checkedRepeatOption.value = repeat
                        } ?: run {
                            disableCheckedRepeatOption.value = true
                            checkedRepeatOption.value =
                                null
                        }

                        // Parsed as "yyyy-MM-dd" at midnight in the schedule's time zone, the zone
                        // the end date picker and the ISO end date use. An empty endDate means no
                        // end date.
                        timeZone?.let { dateFormat.timeZone = it }
                        val endDate =
                            if (response.endDate.isEmpty()) null else dateFormat.parse(response.endDate)

                        // Stays null when the message has no end date.
                        selectedEndDay.value = endDate?.time
                    }
                }

                // Runs in its own coroutine, so loading the recipients does not wait for it, and a
                // failed download only shows a snackbar instead of closing the screen.
                if (response.attachmentName.isNotEmpty()) {
                    fetchScheduleMessageAttachment(response)
                }

                // Fetched last, so a failure here still closes the screen even though the other
                // fields are already filled.
                val recipients = withContext(Dispatchers.IO) {
                    scheduledMessageRecipientFetcher(response)
                }
                selectedEntry.value = recipients

            } catch (e: Exception) {
                Timber.e(e, "Error loading scheduled message")
                closeWithError.value = e
            }
            messageFetchProgress.value = false
        }
    }

    /**
     * With applyToMessage true, the body is replaced, the template's attachment is downloaded and
     * the screen is marked as changed. On failure a generic snackbar is shown and template keeps
     * its previous value.
     */
    fun fetchTemplate(templateId: String, applyToMessage: Boolean) {
        viewModelScope.launch {
            try {
                val templates =
                    withContext(Dispatchers.IO) { templateFetcher(templateId) }
                template.value = templates
                if (applyToMessage) {
                    // Reads template.value, which was assigned on the line above in the same
                    // main-thread coroutine.
                    fetchTemplateAttachment(template.value)
                    messageBody.value = template.value?.body
                    hasMadeChanges.value = true
                }
            } catch (e: Exception) {
                Timber.e(e, "Error fetching template")
                errorSnackBar.value = SingleEvent(application.getString(R.string.error_generic))
            }
        }
    }

    /**
     * Builds a calendar in the selected zone set to the start day, or else to the selected time;
     * with neither set it keeps the current moment.
     */
    fun isDaylightSavings(): Boolean {
        val cal = getTimezoneCalendar()
        selectedStartDay.value?.let {
            cal.timeInMillis = it
        } ?: run {
            selectedTime.value?.let {
                cal.timeInMillis = it
            }
        }

        return TimezoneUtils.isDaylightSavings(cal)
    }

    /**
     * A null template or an empty attachmentName returns without touching progress. Otherwise the
     * file is downloaded into a temp file named after the attachment and published as attachment,
     * without setting hasMadeChanges or attachmentChanged.
     */
    private fun fetchTemplateAttachment(templateItem: Template?) {
        templateItem?.let {
            if (templateItem.attachmentName.isEmpty()) {
                return
            }
            progress.value = true
            viewModelScope.launch {
                try {
                    val destination =
                        TTTempFileUtil.getTempDestinationFile(
                            application,
                            templateItem.attachmentName
                        )
                    val response = withContext(Dispatchers.IO) {
                        templateAttachmentDownload(templateItem, destination)
                    }
                    attachment.value = response
                } catch (e: Exception) {
                    Timber.e(e, "Error fetching template")
                    errorSnackBar.value = SingleEvent(application.getString(R.string.error_generic))
                } finally {
                    progress.value = false
                }
            }
        }
    }

    /**
     * Raises no progress flag; a failed download only posts the generic snackbar.
     */
    private fun fetchScheduleMessageAttachment(message: ScheduleMessage) {
        viewModelScope.launch {
            try {
                val destination =
                    TTTempFileUtil.getTempDestinationFile(
                        application,
                        message.attachmentName
                    )
                val response = withContext(Dispatchers.IO) {
                    scheduleMessageAttachmentDownload(message, destination)
                }
                attachment.value = response
            } catch (e: Exception) {
                Timber.e(e, "Error fetching template")
                errorSnackBar.value = SingleEvent(application.getString(R.string.error_generic))
            }
        }

    }

    /**
     * Returns the suffix including the dot, for example "report.pdf" gives ".pdf" and "a.tar.gz"
     * gives ".gz". A name with no dot, or whose only dot is first such as ".hidden", is returned
     * whole.
     */
    private fun extensionOf(fileName: String): String {
        val pos = fileName.lastIndexOf(".")
        return if (pos > 0) fileName.substring(pos) else fileName
    }

    /**
     * Asks the server for the device zone id and shows the last "/" segment of the returned name.
     * On failure the label becomes "Pacific". The finally block publishes the label in both cases,
     * so it can be null when the server zone has no name.
     */
    private fun loadTimezone(timezoneId: String) {
        viewModelScope.launch {
            try {
                serverTimeZone =
                    withContext(Dispatchers.IO) { serverTimeZoneFetcher(timezoneId) }
                timezoneRegion = serverTimeZone?.name?.split("/")?.last()
            } catch (e: Exception) {
                timezoneRegion = "Pacific"
                Timber.e(e, "Error getting timezone")
            } finally {
                timezone.value = timezoneRegion
            }
        }
    }

    /**
     * Decided only by a substring match on the current base URL.
     */
    private fun isSingaporeEnvironment(): Boolean {
        val url = TTEnvironmentPointer.getBaseUrl()
        return url.contains("api-regional.example")
    }

    /**
     * Null until a label is set; otherwise the label is mapped through TimezoneUtils.
     */
    val timeZone: TimeZone?
        get() = timezone.value?.let { TimezoneUtils.getTimezone(it) }

    /**
     * Defaults to the current label; a null label falls back to the device's default zone.
     */
    fun getTimezoneCalendar(newTimezone: String? = timezone.value): Calendar {
        return newTimezone?.let {
            Calendar.getInstance(TimezoneUtils.getTimezone(it))
        } ?: run {
            Calendar.getInstance()
        }
    }

    /**
     * The comparison is strict, so a file exactly at the limit passes; a false result also posts
     * the size snackbar.
     */
    fun isNotOverSizeLimit(file: File): Boolean {
        // 20 MB
        return if (file.length() > Message.MAX_FILE_SIZE_BYTES) {
            errorSnackBar.value =
                SingleEvent(application.getString(R.string.file_larger_than_max_error_message))
            false
        } else true
    }

    /**
     * Called on IO by processFileAttachment and touches no LiveData. It throws TTException for a
     * null uri, a missing name or MIME type, an unsupported type or a failed copy. A file: URI is
     * copied only when it is not already a temp file, while content URIs are always copied.
     */
    fun createAttachment(uri: Uri?): SendAttachment {
        var source = uri ?: throw TTException(application.getString(R.string.file_attachment_error_generic))
        val cr = application.contentResolver
        val scheme = source.scheme
        var fileName: String?
        val mimeType: String?
        var needToCopyToTemp = false
        if (ContentResolver.SCHEME_FILE == scheme) {
            val path = source.path!!
            fileName = path.substring(path.lastIndexOf(File.separator) + 1)
            mimeType = FileUtils.getMimeType(source)
            needToCopyToTemp = !TTTempFileUtil.isTempFile(application, File(path))
        } else {
            fileName = null
            // If the cursor is null, empty or throws, fileName stays null and the check below
            // throws; a blank display name is replaced with the nanoTime digits.
            val returnCursor = cr.query(source, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)
            if (returnCursor != null) {
                try {
                    if (returnCursor.moveToFirst()) {
                        val nameIndex = returnCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                        fileName = returnCursor.getString(nameIndex)
                        if (TextUtils.isEmpty(fileName))
                            fileName = System.nanoTime().toString()
                    }
                } catch (e: Exception) {
                    Timber.e(e, "Couldn't get file info from cursor")
                } finally {
                    returnCursor.close()
                }
            }
            mimeType = cr.getType(source)
            needToCopyToTemp = true
        }


        // Also covers getType returning null for an unknown content type.
        if (fileName.isNullOrEmpty() || mimeType.isNullOrEmpty()) {
            throw TTException(application.getString(R.string.file_attachment_error_generic))
        }
        val fileType = mimeType

        // A name without a dot gets one from the MIME map, for example "scan" with "image/png"
        // becomes "scan.png"; an unmapped type leaves the name unchanged.
        if (!fileName!!.contains(".")) {
            val extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(fileType)

            if (!TextUtils.isEmpty(extension)) {
                fileName += ".$extension"
            }
        }

        // Checked after the name is final, so the error shows its extension, or the whole name
        // when it still has no dot.
        if (!TT.getInstance().conversationManager.isFileTypeSupported(fileType)) {
            throw TTException(
                application.getString(
                    R.string.file_attachment_error_type_not_supported, extensionOf(
                        fileName
                    )
                )
            )
        }

        var path = source
        if (needToCopyToTemp) {
            val tempDestinationFile = TTTempFileUtil.getTempDestinationFile(application, fileName)
            path = Uri.fromFile(tempDestinationFile)
            // A failed copy deletes the partial temp file and is rethrown as TTException, the only
            // type processFileAttachment catches.
            try {
                FileUtils.copyUriToUri(source, path, cr)
            } catch (e: Exception) {
                tempDestinationFile.delete()

                throw TTException(e.message)
            }

        }

        source = path

        // Chosen by MIME prefix, for example "video/mp4" gives VideoAttachment, and anything not
        // image, video or audio gives FileAttachment.
        val attachment: SendAttachment = if (fileType.startsWith("image")) {
            PictureAttachment(source, fileType, true, "Camera", false)
        } else if (fileType.startsWith("video")) {
            VideoAttachment(source, fileType, true)
        } else if (fileType.startsWith("audio")) {
            AudioAttachment(source, fileType, true)
        } else {
            FileAttachment(source, fileType, true)
        }

        return attachment
    }

    /**
     * Only TTException is caught here. An oversized file leaves attachment unchanged and relies on
     * the snackbar from isNotOverSizeLimit.
     */
    fun processCameraAttachment(imageUri: Uri) {
        progress.value = true
        viewModelScope.launch {
            try {
                val pictureAttachment =
                    withContext(Dispatchers.IO) { pictureAttachmentFromUri(imageUri) }
                val path = File(pictureAttachment.mPath.path!!)
                if (isNotOverSizeLimit(path)) {
                    attachment.value = path
                    hasMadeChanges.value = true
                    attachmentChanged = true
                }
            } catch (e: TTException) {
                Timber.e(e, "Error getting camera attachment")
                errorSnackBar.value = SingleEvent(application.getString(R.string.file_attachment_error_generic))
            } finally {
                progress.value = false
            }
        }
    }

    fun processFileAttachment(uri: Uri?) {
        viewModelScope.launch {
            try {
                val sendAttachment =
                    withContext(Dispatchers.IO) { createAttachment(uri) }
                // mPath is either the original file: URI or the temp copy's file URI, so it has a
                // file path.
                val path = File(sendAttachment.mPath.path!!)
                if (isNotOverSizeLimit(path)) {
                    attachment.value = path
                    hasMadeChanges.value = true
                    attachmentChanged = true
                }
            } catch (e: TTException) {
                Timber.e(e, "Couldn't get attachment")
                errorSnackBar.value = SingleEvent(e.message.orEmpty())
            }
        }
    }

    /**
     * The success result is posted before the response is passed to analytics.
     */
    fun scheduleMessage(scheduleMessageRequest: ScheduleMessageRequest) {
        progress.value = true
        viewModelScope.launch {
            try {
                val response = withContext(Dispatchers.IO) {
                    scheduleMessageSubmitter(scheduleMessageRequest)
                }
                scheduleSuccess.value = Pair(Activity.RESULT_OK, null)
                AnalyticsWrapper.trackScheduleMessageCreated(response)
            } catch (e: Exception) {
                Timber.e(e, "Error scheduling message")
                errorSnackBar.value = SingleEvent(application.getString(R.string.error_generic))
            } finally {
                progress.value = false
            }
        }
    }

    /**
     * A null or empty messageId closes the screen with a null error. Otherwise
     * ScheduleMessageUpdate is built with both requests and this view model and invoked on IO, and
     * success posts RESULT_OK and records the modification.
     */
    fun updateScheduleMessage(
        messageId: String?,
        editScheduleMessageRequest: EditScheduleMessageRequest,
        request: EditScheduleMessageRequest?
    ) {
        if (messageId.isNullOrEmpty()) {
            closeWithError.value = null
            return
        }
        progress.value = true
        viewModelScope.launch {
            try {
                withContext(Dispatchers.IO) {
                    ScheduleMessageUpdate(
                        request,
                        messageId,
                        this@ScheduleMessageViewModel,
                        editScheduleMessageRequest
                    )()
                }
                scheduleSuccess.value = Pair(Activity.RESULT_OK, null)

                AnalyticsWrapper.trackScheduleMessageModified(messageId, true)
            } catch (e: Exception) {
                Timber.e(e, "Error updating message")
                errorSnackBar.value =
                    SingleEvent(application.getString(R.string.error_generic))
            } finally {
                progress.value = false
            }
        }
    }
}
