/*
 * Backs a conversation's message composer. It searches for mention candidates from typed text,
 * lists a group's members, decides whether typed mentions are allowed, and prepares and sends
 * attachments and messages. Typed mention text passes a length filter and a 200 ms debounce, is
 * combined with the type filter, and becomes a new paging stream for each query. The owner sets
 * rosterEntry and isPatientNetwork, which feed localMembersFlow and allowTypedMentions.
 * Attachments go through processFileAttachment, then optionally scaleAttachments, then
 * sendMessages; blocking work runs on the io dispatcher, and member changes run on
 * login.loginScope, not viewModelScope.
 */
package com.solmero.conversation.viewmodel

import android.content.ContentResolver
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.provider.OpenableColumns
import android.webkit.MimeTypeMap
import androidx.annotation.StringRes
import androidx.annotation.VisibleForTesting
import androidx.paging.Pager
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.solmero.R
import com.solmero.analytics.log.MessageSendTracker
import com.solmero.conversation.attachment_send.holder.AudioAttachment
import com.solmero.conversation.attachment_send.holder.FileAttachment
import com.solmero.conversation.attachment_send.holder.PictureAttachment
import com.solmero.conversation.attachment_send.holder.SendAttachment
import com.solmero.conversation.attachment_send.holder.VideoAttachment
import com.solmero.conversation.mention.TypingMentionInfo
import com.solmero.feature_flags.BooleanFeature
import com.solmero.feature_flags.FeatureFlagManager
import com.solmero.sdk_common.data.SharedDataSaver
import com.solmero.sdk_common.entity.LoadEntityUtils
import com.solmero.sdk_common.entity.TTUtilsForEntity
import com.solmero.sdk_common.featureflag.FeatureFlagExtensions.flow
import com.solmero.search.parity.repository.SearchEntityPagingSource
import com.solmero.search.parity.utils.SearchViewModelUtils
import com.solmero.ttandroid.Group
import com.solmero.ttandroid.Message
import com.solmero.ttandroid.RosterEntry
import com.solmero.ttandroid.User
import com.solmero.ttandroid.exceptions.TTException
import com.solmero.ttandroid.group.Participant
import com.solmero.ttandroid.login.Login
import com.solmero.ttandroid.message.MessageContent
import com.solmero.ttandroid.search.parity.model.SearchEntityWrapper
import com.solmero.ttandroid.search.parity.model.Type
import com.solmero.utils.TTTempFileUtil
import com.solmero.utils.ui.DispatcherProvider
import com.solmero.utils.ui.FileUtils
import com.solmero.utils.ui.flows.FlowExtensions.WhileActive
import com.solmero.utils.ui.images.BitmapUtils
import java.io.File
import kotlin.time.TimeSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import timber.log.Timber

/**
 * viewModelScope is used only to share the derived flows and cache paging data. selections is a
 * map the caller may share, and handleExistingMembers updates it through SearchViewModelUtils.
 */
class SendingAreaSubViewModel(
    val login: Login,
    val orgId: String,
    val sharedDataSaver: SharedDataSaver,
    private val context: Context,
    private val dispatcherProvider: DispatcherProvider,
    viewModelScope: CoroutineScope,
    val selections: MutableStateFlow<Map<String, SearchEntityWrapper>> = MutableStateFlow(emptyMap()),
) {

    /**
     * Set from outside while the user types a mention; null produces an empty search string.
     */
    val typingMentionInfo: MutableStateFlow<TypingMentionInfo?> = MutableStateFlow(null)

    /**
     * Updates with more than 30 characters are dropped rather than cleared, so the search keeps
     * the last accepted text; a 31-character mention emits nothing.
     */
    val searchTextFlow: Flow<String> = typingMentionInfo
        .filter { (it?.mentionText?.length ?: 0) <= 30 } // Ignore mention text longer than 30 characters
        .transformLatest { emit(it?.mentionText ?: "") }

    /**
     * Changes must replace the whole set, because mutating the current set in place does not make
     * the StateFlow emit and the search would not rerun.
     */
    val typeFilterFlow = MutableStateFlow<Set<Type>>(mutableSetOf(Type.individual, Type.role))

    /**
     * Each debounced text and filter pair builds a new Pager, and transformLatest cancels
     * collection of the previous one. cachedIn keeps loaded pages for repeated collectors until
     * viewModelScope ends.
     */
    val searchResultsFlow: Flow<PagingData<SearchEntityWrapper>> =
        combine(
            searchTextFlow.debounce(200),
            typeFilterFlow
        ) { text, type ->
            val newFilter =
                if (SearchViewModelUtils.shouldFilterIndividuals(type)) {
                    // Individual is added to a copy, so typeFilterFlow keeps its value; for
                    // example {role} is sent as {role, individual} for this request only.
                    val newType = type.toMutableSet()
                    newType.add(Type.individual)
                    newType
                } else {
                    type
                }
            text to newFilter
        }.transformLatest {
            emitAll(
                Pager(SearchEntityPagingSource.pagingConfig) {
                    // localFilter reads typeFilterFlow.value when it runs, not the widened set
                    // sent to the server, so local filtering uses the user's own choice.
                    SearchEntityPagingSource(
                        searchText = it.first,
                        filterEntities = it.second,
                        localFilter = { wrapper -> SearchViewModelUtils.filterSearchEntity(wrapper, typeFilterFlow.value, login, orgId, true) },
                        searchService = login.httpManager.searchService,
                        orgId = orgId
                    )
                }.flow
            )
        }.cachedIn(viewModelScope)

    val rosterEntry = MutableStateFlow<RosterEntry?>(null)

    val isPatientNetwork = MutableStateFlow(false)

    /**
     * True only when the flag is on, the organization for orgId is in the map with mentions
     * enabled, and the network is not the patient network. The value stays false until the first
     * combined emission.
     */
    val allowTypedMentions: StateFlow<Boolean> = combine(
        FeatureFlagManager.flow(BooleanFeature.ENABLE_TYPED_MENTIONS),
        isPatientNetwork,
        login.organizationManager.organizationsFlow
    ) { isFeatureEnabled, isPatient, organizations ->
        val organization = organizations[orgId]
        isFeatureEnabled && organization != null && organization.isMentionsEnabled && !isPatient
    }.stateIn(viewModelScope, SharingStarted.WhileActive(), false)

    /**
     * Only a group that is not a role group loads members; role groups, other entries and null
     * give an empty list. transformLatest moves to the new participant flow whenever rosterEntry
     * changes.
     */
    val localMembersFlow: StateFlow<List<ParticipantWrapper>> = rosterEntry.transformLatest { entry ->
        emitAll(if (entry is Group) {
            if (entry.isTypeRole) {
                flowOf(emptyList())
            } else {
                LoadEntityUtils.getParticipantsFlow(login.userManager, TTUtilsForEntity.getUniqueMemberIdsSet(entry), orgId, login.eventsManager)
                    .mapLatest {
                        val result = mutableListOf<ParticipantWrapper>()
                        // groupBy keeps the sorted order inside each bucket, and buckets appear in
                        // order of first occurrence. For example [Amy (role), Bob (user)] gives
                        // Roles header, Amy, Individuals header, Bob. A kind with no members gets
                        // no header.
                        it.sortedBy { participant -> participant.displayName }
                            .groupBy { it is User }
                            .forEach { entry ->
                                result.add(ParticipantWrapper.Header(if (entry.key) R.string.individuals else R.string.roles))
                                entry.value.forEach {
                                    result.add(ParticipantWrapper.Item(it))
                                }
                            }
                        result
                    }
            }
        } else {
            flowOf(emptyList())
        })
    }.stateIn(viewModelScope, SharingStarted.WhileActive(), emptyList())

    fun getSupportedAttachmentTypes() = login.conversationManager.supportedAttachmentTypes

    /**
     * Runs without waiting on loginScope, so it outlives this object; a failure is only logged and
     * the caller is never told.
     */
    fun addMembersToGroup(rosterEntryId: String, participantIds: List<String>) {
        login.loginScope.launch(dispatcherProvider.io) {
            try {
                login.rosterManager.addOrRemoveGroupParticipants(rosterEntryId, participantIds, true)
            } catch (th: Throwable) {
                Timber.e(th, "Failed to add members to group")
            }
        }
    }

    /**
     * Participants load on io, then selections is updated back on loginScope's own dispatcher; any
     * failure is only logged.
     */
    fun handleExistingMembers(mentionResults: List<String>) {
        login.loginScope.launch {
            try {
                val participants = withContext(dispatcherProvider.io) {
                    login.userManager.getParticipantsSync(mentionResults, orgId)
                }
                SearchViewModelUtils.handleExistingMembers(participants.toCollection(ArrayList()), selections)
            } catch (th: Throwable) {
                Timber.e(th, "Failed to handle existing members")
            }
        }
    }

    /**
     * Copies the picked content into a temp file when needed, checks its type, and wraps it in the
     * matching attachment. Every failure returns as a Result failure whose message can be shown to
     * the user.
     */
    suspend fun processFileAttachment(attachmentPath: Uri?, mimeType: String? = null, displayName: String? = null): Result<SendAttachment> {
        val attachmentResult = withContext(dispatcherProvider.io) {
            runCatching {
                if (attachmentPath == null) {
                    throw TTException(context.getString(R.string.file_attachment_error_generic))
                }
                val contentResolver = context.contentResolver
                val fileName: String
                val mimeTypeRead: String?
                val isCopied: Boolean

                // The URI is read only when either caller value is missing; otherwise both given
                // values are used.
                if (mimeType.isNullOrEmpty() || displayName.isNullOrEmpty()) {
                    // For file URIs the name is the last path segment, and a file already in the
                    // temp area is used as it is.
                    if (attachmentPath.scheme == ContentResolver.SCHEME_FILE) {
                        val uriPath = attachmentPath.path!!
                        fileName = uriPath.substring(uriPath.lastIndexOf(File.separator) + 1)
                        mimeTypeRead = FileUtils.getMimeType(attachmentPath, contentResolver)
                        isCopied = TTTempFileUtil.isTempFile(context, File(uriPath))
                    } else {
                        fileName = queryDisplayName(contentResolver, attachmentPath)
                        mimeTypeRead = contentResolver.getType(attachmentPath)
                        isCopied = false
                    }
                } else {
                    // The directory part is removed and System.nanoTime() digits are added to
                    // the name, before any extension.
                    val baseName = displayName.orEmpty().substringAfterLast(File.separatorChar)
                    fileName = if (baseName.contains('.')) {
                        baseName.substringBeforeLast('.') + System.nanoTime().toString() + "." + baseName.substringAfterLast('.')
                    } else {
                        baseName + System.nanoTime().toString()
                    }
                    mimeTypeRead = mimeType
                    isCopied = false
                }

                // An empty name or a missing MIME type fails with the generic error.
                if (fileName.isEmpty() || mimeTypeRead.isNullOrEmpty()) {
                    throw TTException(context.getString(R.string.file_attachment_error_generic))
                }

                // A name without a dot gets an extension from MimeTypeMap; for example "scan" with
                // "image/png" becomes "scan.png", and an unknown type leaves the name as it is.
                val suffixedFileName = if (!fileName.contains(".")) {
                    val extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeTypeRead)
                    if (!extension.isNullOrEmpty()) {
                        "$fileName.$extension"
                    } else fileName
                } else fileName

                if (!login.conversationManager.isFileTypeSupported(mimeTypeRead)) {
                    throw TTException(context.getString(R.string.file_attachment_error_type_not_supported, getFileExtensionWithPeriod(suffixedFileName)))
                }

                // Content not already in the temp area is copied there. If the copy fails, the
                // partly written file is deleted and the error is rethrown into runCatching.
                val validatedPath = if (!isCopied) {
                    val destination = TTTempFileUtil.getTempDestinationFile(context, suffixedFileName)
                    val dest = Uri.fromFile(destination)

                    try {
                        FileUtils.copyUriToUri(attachmentPath, dest, contentResolver)
                        dest
                    } catch (copyError: Exception) {
                        destination.delete()
                        throw copyError
                    }
                } else {
                    attachmentPath
                }

                when {
                    // The MIME prefix picks the attachment class. All of them are marked as temp
                    // files, and pictures are marked not resizeable, so scaleAttachments leaves
                    // them as they are.
                    mimeTypeRead.startsWith("image") -> {
                        PictureAttachment(validatedPath, mimeTypeRead, isTempFile = true, isResizeable = false)
                    }
                    mimeTypeRead.startsWith("video") -> {
                        VideoAttachment(validatedPath, mimeTypeRead, isTempFile = true)
                    }
                    mimeTypeRead.startsWith("audio") -> {
                        AudioAttachment(validatedPath, mimeTypeRead, isTempFile = true)
                    }
                    else -> {
                        FileAttachment(validatedPath, mimeTypeRead, isTempFile = true)
                    }
                }
            }
        }

        // The original error is logged. A TTException is kept because its message is already
        // user-facing; any other error is replaced by one with the generic message. map returns
        // its input unchanged.
        return attachmentResult.onFailure {
            Timber.e(it, "failed to get attachment")
        }.map {
            it
        }.recoverCatching {
            if (it is TTException) throw it else throw Exception(context.getString(R.string.file_attachment_error_generic))
        }
    }

    /**
     * Only resizeable attachments are changed, in place, and the same objects are returned. Each
     * is compressed into resizeImageDir under its source file name, bounded by 800 or 1240 in both
     * dimensions, using RGB_565 at quality 80.
     */
    suspend fun scaleAttachments(attachments: List<SendAttachment>, isSmall: Boolean): List<SendAttachment> = withContext(dispatcherProvider.io) {
        val scaleToSize = if (isSmall) SMALL_IMAGE_WIDTH else MEDIUM_IMAGE_WIDTH
        attachments.map { attachment ->
            if (attachment.isResizeable) {
                try {
                    val sourceFile = File(attachment.mPath.path)
                    val destFile = getResizedFileObject(context, sourceFile.name)
                    BitmapUtils.compressAndSaveImage(sourceFile.absolutePath, destFile.absolutePath, scaleToSize, scaleToSize, Bitmap.Config.RGB_565, IMAGE_QUALITY)
                    // The source is deleted only if it was marked for deletion; the new copy is
                    // then marked, so it is cleaned up later.
                    if (attachment.mShouldDelete) {
                        sourceFile.delete()
                    }
                    attachment.mPath = Uri.fromFile(destFile)
                    attachment.mShouldDelete = true
                } catch (e: Exception) {
                    // On failure the attachment keeps its original path and is still returned.
                    Timber.e(e, "Exception resizing image")
                }
            }
            attachment
        }
    }

    /**
     * The whole batch is timed once, and every returned message is recorded with that same
     * duration. Errors from the send reach the caller.
     */
    suspend fun sendMessages(rosterEntry: RosterEntry, messages: List<MessageContent>): List<Message> =
        withContext(dispatcherProvider.io) {
            val start = TimeSource.Monotonic.markNow()
            val sentMessages = login.conversationManager.sendMessages(rosterEntry, messages)
            val total = start.elapsedNow()
            sentMessages.forEach {
                MessageSendTracker.addNewMessage(it, total)
            }
            sentMessages
        }

    /**
     * Gets the display name from a URI.
     */
    private fun queryDisplayName(contentResolver: ContentResolver, attachmentUri: Uri): String {
        // Uses DISPLAY_NAME from the first row. Any failure, including a null cursor, is logged
        // and treated as no name.
        var fileName: String? = null
        try {
            contentResolver.query(attachmentUri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null).use { cursor ->
                fileName = if (cursor!!.moveToFirst()) {
                    cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME))
                } else {
                    null
                }
            }
        } catch (e: Exception) {
            Timber.e(e, "Couldn't get file info from cursor")
        }
        // Any path part is removed, so "a/b.txt" becomes "b.txt"; an empty name, "." or ".." is
        // replaced by nanoTime digits.
        val baseName = fileName?.substringAfterLast(File.separatorChar)
        return if (baseName.isNullOrEmpty() || baseName == "." || baseName == "..") System.nanoTime().toString() else baseName
    }

    companion object {
        /**
         * Pixel bounds given as both maximum width and maximum height when scaling.
         */
        const val SMALL_IMAGE_WIDTH = 800
        const val MEDIUM_IMAGE_WIDTH = 1240
        const val IMAGE_QUALITY = 80

        /**
         * Creates the directory under filesDir if needed and returns a writable File handle; the
         * file itself is not created here.
         */
        fun getResizedFileObject(context: Context, name: String): File {
            val resizeImagDir = File(context.filesDir, "resizeImageDir")
            if (!resizeImagDir.exists()) resizeImagDir.mkdirs()
            return File(resizeImagDir, name).also { it.setWritable(true) }
        }

        /**
         * Returns the text from the last dot onward, so "a.tar.gz" gives ".gz". With no dot, or a
         * dot only at index 0, as in "README" or ".env", the whole name is returned.
         */
        @VisibleForTesting
        fun getFileExtensionWithPeriod(fileName: String): String {
            val periodInd = fileName.lastIndexOf(".")
            return if (periodInd > 0) {
                fileName.substring(periodInd)
            } else {
                fileName
            }
        }
    }

    /**
     * Rows of localMembersFlow: Header carries a string resource id, and Item carries one
     * participant.
     */
    sealed class ParticipantWrapper {
        data class Item(val participant: Participant) : ParticipantWrapper()
        data class Header(@StringRes val title: Int) : ParticipantWrapper()
    }
}
