/*
 * Backs the option actions for one message. It reads the login, organization, message, roster
 * entry and direction from the saved state, and publishes the message, roster entry and skin tone
 * as eagerly started StateFlows. Escalation and resend read the current flow values and do nothing
 * while those are still null. A resend takes one of three paths: a failed message goes back to the
 * conversation manager, an attachment is fetched again if needed and sent as new content, and any
 * other message has its body sent again. Sending runs on the login's scope rather than
 * viewModelScope, and failures are shown as a long toast.
 */
package com.solmero.conversation.viewmodel

import android.app.Application
import android.widget.Toast
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.solmero.R
import com.solmero.roles.RolesDataSaver
import com.solmero.sdk_common.data.SharedDataSaver
import com.solmero.sdk_common.data.SharedStringKey
import com.solmero.sdk_common.entity.LoadEntityUtils
import com.solmero.ttandroid.Message
import com.solmero.ttandroid.Role
import com.solmero.ttandroid.RosterEntry
import com.solmero.ttandroid.api.TT
import com.solmero.ttandroid.conversation.listener.ConversationListener
import com.solmero.ttandroid.login.Login
import com.solmero.ttandroid.message.MessageContent
import com.solmero.ttandroid.org.Organization
import com.solmero.utils.TTAttachmentUtil
import com.solmero.utils.TTMessageUtils
import com.solmero.utils.ui.DispatcherProvider
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import timber.log.Timber

@HiltViewModel
class MessageOptionViewModel @Inject constructor(
    private val app: Application,
    val savedStateHandle: SavedStateHandle,
    tt: TT,
    private val dispatcherProvider: DispatcherProvider,
    val sharedDataSaver: SharedDataSaver,
) :
    AndroidViewModel(app) {

    /**
     * Every saved-state read below uses !!, so a missing argument or an unknown login id makes
     * construction throw.
     */
    val login: Login = tt.logins.value[savedStateHandle.get<String>("loginId")]!!


    val orgId: String = savedStateHandle.get<String>("orgId")!!

    val messageId: String = savedStateHandle.get<String>("messageId")!!

    val isOutgoing: Boolean = savedStateHandle.get<Boolean>("isOutgoing")!!

    /**
     * Read once at construction. Later it is compared with the user id to decide whether the
     * resent message is sent as a role.
     */
    private val selectedRole: String = RolesDataSaver(login).lastSelectedRole

    /**
     * Load failures are mapped to null. SharingStarted.Eagerly starts loading right away, but the
     * value stays null until the first result arrives.
     */
    val rosterEntry: StateFlow<RosterEntry?> = LoadEntityUtils.getRosterEntryFlow(
        login.rosterManager,
        savedStateHandle.get<String>("rosterEntryId")!!,
        orgId,
        login.eventsManager
    )
        .flowOn(dispatcherProvider.io)
        .map { it.getOrNull() }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    val message: StateFlow<Message?> =
        LoadEntityUtils.getMessageFlow(login.conversationManager, messageId, login.eventsManager)
            .flowOn(dispatcherProvider.io)
            .map { it.getOrNull() }
            .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * Throws if the login has no organization under orgId.
     */
    val organization: Organization = login.organizationManager.organizations[orgId]!!
    val skinTone: StateFlow<String?> =
        sharedDataSaver.flowOf(SharedStringKey.SKIN_TONE)
            .stateIn(viewModelScope, SharingStarted.Eagerly, null)


    /**
     * Does nothing if the message has not loaded yet. Escalation errors are only logged, so the
     * user gets no feedback.
     */
    fun escalateExistingMessage() {
        message.value?.let { message ->
            login.loginScope.launch {
                try {
                    withContext(dispatcherProvider.io) {
                        login.conversationManager.escalateExistingMessage(
                            message.rosterOrgId,
                            message.id
                        )
                    }
                } catch (e: Exception) {
                    Timber.e(e, "Error escalating existing message")
                }
            }
        }
    }

    /**
     * priority is used only by the attachment and body paths. A FAILED message is resent by id
     * with its original settings.
     */
    fun resendMessage(priority: Int) {
        val message = message.value ?: return
        val rosterEntry = rosterEntry.value ?: return

        if (message.status === Message.Status.FAILED) {
            login.conversationManager.resendMessage(message.id, rosterEntry)
        } else if (message.attachment != null) {
            resendAttachment(priority)
        } else {
            sendMessageContent(null, priority)
        }
    }

    private fun showResendFailure() {
        val text = app.getString(R.string.resend_failure)
        Toast.makeText(app, text, Toast.LENGTH_LONG).show()
    }

    /**
     * The local file path comes from the message id plus a name built from the attachment's name
     * and mime type, so the same message always maps to the same file.
     */
    private fun resendAttachment(priority: Int) {
        val message = message.value ?: return
        val file = TTAttachmentUtil.getAttachmentFile(
            app, message.id,
            TTAttachmentUtil.generateNameWithExtension(
                message.attachment!!.name,
                message.attachment!!.mimeType
            )
        )
        // A missing or zero-length file is fetched into that path. AttachmentFetchListener then
        // continues the resend, so this path finishes asynchronously.
        if (!file.exists() || file.length() == 0L) {
            login.conversationManager.getAttachment(
                file.absolutePath,
                message.id,
                AttachmentFetchListener(priority)
            )
        } else if (file.isDirectory) {
            // A directory at the attachment path cannot be sent as content, so the resend stops
            // here.
            Timber.e("Unable to resend a directory")
            showResendFailure()
        } else {
            try {
                sendAttachment(file, priority)
            } catch (e: Exception) {
                Timber.e(e, "Error creating a message")
                showResendFailure()
            }
        }
    }

    private fun sendAttachment(file: File, priority: Int) {
        val message = message.value ?: return
        val mimeType = message.attachment!!.mimeType
        val content = MessageContent.Attachment(file, mimeType, false)
        sendMessageContent(content, priority)
    }

    /**
     * A null messageContent means only the text body is resent.
     */
    private fun sendMessageContent(messageContent: MessageContent.Attachment?, priority: Int) {
        val message = message.value
        val rosterEntry = rosterEntry.value
        if (message == null || rosterEntry == null) {
            return
        }

        // Captures message and rosterEntry before launching, so later flow updates do not change
        // what gets sent.
        login.loginScope.launch(dispatcherProvider.io) {
            // Forwarded messages are forwarded again by id. messageContent is ignored on this
            // branch, so a forwarded attachment is not rebuilt from the local file.
            if (message.isForwarded) {
                TTMessageUtils.forwardMessages(
                    rosterEntry, listOf(message.id),
                    priority, selectedRole, login
                )
            } else {
                var role: Role? = null
                // A role is looked up only when the last selected role is not the user's own id.
                // If the lookup fails, the resend stops and a failure is shown.
                if (selectedRole != login.userId) {
                    try {
                        role = login.roleManager.getRole(selectedRole, orgId)
                    } catch (e: Exception) {
                        Timber.e(e, "Error getting role")
                        withContext(dispatcherProvider.main) { showResendFailure() }
                        return@launch
                    }
                }
                // Copies the original body, TTL, DOR flag and mentions, so only the priority and
                // the attachment content differ from the original message.
                val content = TTMessageUtils.generateMessageContent(
                    message.body, priority,
                    rosterEntry, message.getTtl().toLong(), message.isDor,
                    messageContent, role, null, message.mentions
                )
                login.conversationManager.sendMessages(rosterEntry, listOf(content))
            }
        }
    }

    /**
     * Carries the priority of the resend that triggered the fetch. It ignores the messageId it
     * receives and resends whatever message.value holds when the fetch completes.
     */
    private inner class AttachmentFetchListener(private val priority: Int) : ConversationListener {
        override fun onAttachmentFetched(file: File, messageId: String) {
            // Same directory guard as resendAttachment, applied to the file that was actually
            // fetched.
            if (file.isDirectory) {
                showResendFailure()
                return
            }
            try {
                sendAttachment(file, priority)
            } catch (e: Exception) {
                Timber.e(e, "Error creating or sending attachment")
                showResendFailure()
            }
        }

        /**
         * A fetch failure is not logged, only shown to the user.
         */
        override fun onAttachmentFetchFailed(throwable: Throwable, messageId: String) {
            showResendFailure()
        }
    }
}
