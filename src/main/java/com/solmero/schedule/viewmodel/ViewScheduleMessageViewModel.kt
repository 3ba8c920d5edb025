/*
 * Shows one scheduled message, chosen by IDs in the saved state, and lets the user download its
 * attachment or resend it now. Loading starts at construction and stores the message in
 * scheduledMessage. Resending reads that stored message, so it only does anything once loading has
 * succeeded. Loading and resending both turn isLoading on while they run. Each operation reports
 * its result through its own LiveData.
 */
package com.solmero.schedule.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.solmero.ttandroid.ScheduleMessage
import com.solmero.ttandroid.api.TT
import com.solmero.ttandroid.http.models.request.ScheduleMessageRequest
import com.solmero.utils.FileUtils
import com.solmero.utils.TTTempFileUtil
import com.solmero.utils.ui.livedata.SingleEvent
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class ViewScheduleMessageViewModel(val app: Application, val savedStateHandle: SavedStateHandle) :
    AndroidViewModel(app) {

    val isLoading = MutableLiveData<Boolean>()
    val closeWithError = MutableLiveData<Throwable>()
    val scheduledMessage = MutableLiveData<ScheduleMessage>()
    val attachment = MutableLiveData<File?>()
    val errorSnackBar = MutableLiveData<SingleEvent<String>>()
    val resendNowSuccess = MutableLiveData<ScheduleMessage>()
    val resendNowError = MutableLiveData<SingleEvent<Throwable>?>()
    /**
     * The three `!!` reads make construction throw if a key is missing, while the display name and
     * member count fall back to "" and 0.
     */
    private val orgId: String = savedStateHandle["Org Id"]!!
    val eventId: String = savedStateHandle["Event Id"]!!
    val scheduleId: String = savedStateHandle["Schedule Id"]!!
    val patientBroadcastDisplayName: String = savedStateHandle["Patient Broadcast Display Name"] ?: ""
    val patientBroadcastTotalMembers: Int = savedStateHandle["Patient Broadcast Total Members"] ?: 0

    init {
        // Kotlin runs property initializers in order before this block, so orgId is already set
        // when the load starts.
        loadScheduledMessage(eventId)
    }

    private fun loadScheduledMessage(eventId: String) {
        isLoading.value = true
        viewModelScope.launch {
            try {
                // The fetch runs on the IO dispatcher. The result is assigned after resuming on
                // viewModelScope's main dispatcher, so setting the value directly is allowed.
                scheduledMessage.value = withContext(Dispatchers.IO) {
                    TT.getInstance().messageSchedulingManager.fetchScheduledMessage(
                        eventId,
                        orgId,
                        true
                    )
                }
            } catch (e: Exception) {
                Timber.e(e, "Error loading scheduled message")
                // A failed load is reported through closeWithError rather than a snackbar, so
                // observers can close the screen.
                closeWithError.value = e
            }
            // This runs after both success and a caught failure, so the spinner is always cleared.
            isLoading.value = false
        }
    }

    fun fetchScheduleMessageAttachment(it: ScheduleMessage) {
        viewModelScope.launch {
            try {
                // The destination file is derived from the attachment name, and the stream is then
                // written into it on the IO dispatcher.
                val file = TTTempFileUtil.getTempDestinationFile(
                    app,
                    it.attachmentName
                )
                attachment.value = withContext(Dispatchers.IO) {
                    FileUtils.convertInputStreamToFile(
                        TT.getInstance().messageSchedulingManager.fetchScheduleMessageAttachment(
                            it.id,
                            it.attachmentName,
                            orgId
                        ),
                        file
                    )
                }
            } catch (e: Exception) {
                Timber.e(e, "Error fetching template")
                // On failure, attachment keeps its previous value and a generic one-time message
                // is shown.
                errorSnackBar.value =
                    SingleEvent(app.getString(com.solmero.utils.ui.R.string.error_generic))
            }
        }
    }

    fun resendScheduledMessage() {
        // This also catches a message that has not loaded yet, because a null value makes each
        // check true.
        if (scheduledMessage.value?.body.isNullOrEmpty()
            || scheduledMessage.value?.network.isNullOrEmpty()
            || scheduledMessage.value?.recipient.isNullOrEmpty()
            || scheduledMessage.value?.timezoneName.isNullOrEmpty()
        ) {
            // The guard posts null instead of a SingleEvent, so observers must handle null.
            resendNowError.value = null
            return
        }
        isLoading.value = true
        viewModelScope.launch {
            try {
                withContext(Dispatchers.IO) {
                    // A null noReply becomes false, the single recipient is wrapped in a list, and
                    // an empty templateId is sent as null.
                    TT.getInstance().messageSchedulingManager.scheduleMessage(
                        ScheduleMessageRequest(
                            null,
                            null,
                            null,
                            scheduledMessage.value?.body!!,
                            null,
                            scheduledMessage.value?.network!!,
                            scheduledMessage.value?.noReply == true,
                            listOf(scheduledMessage.value?.recipient!!),
                            null,
                            true,
                            null,
                            null,
                            scheduledMessage.value?.templateId?.let { if (it.isNotEmpty()) it else null },
                            scheduledMessage.value?.timezoneName!!,
                            scheduledMessage.value?.deliveryMethod!!
                        ),
                        orgId
                    )
                }
                // Success echoes the locally stored message, not anything returned by the request.
                resendNowSuccess.value = scheduledMessage.value
            } catch (e: Exception) {
                Timber.e(e, "Error creating scheduled message")
                resendNowError.value = SingleEvent(e)
            }
            isLoading.value = false
        }
    }
}
