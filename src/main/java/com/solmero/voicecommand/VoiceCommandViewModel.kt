/*
 * Runs a voice-driven assistant that turns recognized speech into a call, a message send or an
 * availability (do-not-disturb) change for one login and organization. Each speech result from the
 * recognizer goes through onSpeechResult, which dispatches on the current ConversationState. Idle
 * commands resolve straight into a VoiceAction, except message sending, which walks through entity
 * confirmation, message capture and a final confirmation, prompting with text-to-speech and
 * restarting the recognizer after each prompt. Outcomes reach observers through voiceAction and
 * closeError, and the badge audio link is started at creation and stopped once an outcome is
 * reached or the ViewModel is cleared.
 */
package com.solmero.voicecommand

import android.app.Application
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.solmero.feature_flags.FeatureFlagManager
import com.solmero.feature_flags.JsonFeature
import com.solmero.sdk_common.featureflag.FeatureFlagExtensions
import com.solmero.sdk_common.featureflag.model.SearchFuzzinessConfig
import com.solmero.search.parity.utils.toUser
import com.solmero.ttandroid.RosterEntry
import com.solmero.ttandroid.api.TT
import com.solmero.ttandroid.entity.TCEntity
import com.solmero.ttandroid.login.Login
import com.solmero.ttandroid.message.MessageContent
import com.solmero.ttandroid.search.parity.model.NetworkSearchEntity
import com.solmero.ttandroid.search.parity.model.NetworkSearchGroup
import com.solmero.ttandroid.search.parity.model.NetworkSearchIndividual
import com.solmero.ttandroid.search.parity.model.NetworkSearchRole
import com.solmero.ttandroid.search.parity.model.SearchRequest
import com.solmero.ttandroid.search.parity.model.Type
import com.solmero.ttandroid.settings.OrgSetting
import com.solmero.utils.ui.DispatcherProvider
import com.solmero.voiceassist.R
import com.solmero.voiceassist.SpeechRecognizerWrapper
import com.solmero.voiceassist.TextToSpeechWrapper
import com.solmero.voiceassist.settings.ZebraBadgeManager
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Requires Android S or newer; every member below assumes that API level.
 */
@RequiresApi(Build.VERSION_CODES.S)
@HiltViewModel
internal class VoiceCommandViewModel
/**
 * The constructor and all property initializers run in order, so orgId, loginId and login must
 * resolve before the speech wrappers are created and the init block starts listening.
 */
@Inject
constructor(
    app: Application,
    savedStateHandle: SavedStateHandle,
    private val dispatcherProvider: DispatcherProvider,
    tt: TT,
    private val zebraBadgeManager: ZebraBadgeManager,
    private val featureFlagManager: FeatureFlagManager,
) : ViewModel() {

    // ViewModel is instantiated by Hilt
    internal val application: Application = app
    // Both ids must be present in the saved state; a missing key throws NullPointerException and
    // creation fails.
    val orgId: String = savedStateHandle.get<String>("org_id")!!
    val loginId: String = savedStateHandle.get<String>("login_id")!!
    // The login must already exist in tt.logins under loginId, otherwise construction throws.
    val login: Login = tt.logins.value[loginId]!!
    val speechRecognizer = SpeechRecognizerWrapper.create(app)
    val textToSpeech: TextToSpeechWrapper = TextToSpeechWrapper(app)

    // State
    val closeError = MutableStateFlow<String?>(null)

    // Both command prefixes are matched with startsWith against lowercased speech, so they match
    // only when the resource text is itself lowercase.
    private val commandCall = app.getString(R.string.command_call)
    private val commandSendMessageTo = app.getString(R.string.command_send_message_to)

    // Roles
    val isOptedIntoRoles: StateFlow<Boolean> = login.roleManager.orgRoleIdsSetMap.map { orgRoles ->
        !orgRoles[orgId].isNullOrEmpty()
    }.stateIn(viewModelScope, SharingStarted.Eagerly, false)

    // Resolved action
    sealed interface VoiceAction {
        // Each VoiceAction is a final outcome written once to _voiceAction; observers act on it,
        // and nothing in this class resets it to null.
        data class Call(val entity: TCEntity) : VoiceAction
        data class Message(val entity: TCEntity, val message: String) : VoiceAction
        // Holds null when the user is opted into roles, in which case no availability change was
        // made here.
        data class Availability(val available: Boolean?) : VoiceAction
        // Holds a duration in minutes, always greater than zero because setTimedAvailability
        // rejects zero or negative values.
        data class TimedAvailability(val minutes: Long) : VoiceAction
    }

    // Written from coroutines on both the main scope and the IO dispatcher; MutableStateFlow
    // tolerates concurrent writes.
    private val _voiceAction = MutableStateFlow<VoiceAction?>(null)
    val voiceAction: StateFlow<VoiceAction?> = _voiceAction

    // ── Conversation state machine ────────────────────────────────────────────

    sealed interface ConversationState {
        /** Listening for a top-level command (call / send message / DND). */
        data object Idle : ConversationState
        /** Found an entity; waiting for user to say yes / no. */
        data class AwaitingEntityConfirmation(val entity: TCEntity) : ConversationState
        /** User confirmed entity; listening for whole message body in one utterance. */
        data class AwaitingMessage(val entity: TCEntity) : ConversationState
        /** Message captured; waiting for user to say Yes / Send to confirm or No to cancel. */
        data class AwaitingConfirmation(val entity: TCEntity, val message: String) : ConversationState
        /** The conversation has ended (message sent or cancelled). */
        data object Completed : ConversationState
    }

    // Only the conversation handlers and sendMessage change this state; once it reaches Completed,
    // later speech results are ignored.
    private val _conversationState = MutableStateFlow<ConversationState>(ConversationState.Idle)
    val conversationState: StateFlow<ConversationState> = _conversationState

    // With a connected badge, the SCO audio link is started and awaited before listening, all
    // inside one coroutine so the steps keep their order. Otherwise listening starts at once.
    init {
        if (zebraBadgeManager.isConnected.value) {
            viewModelScope.launch {
                zebraBadgeManager.startSco()
                zebraBadgeManager.tryAwaitSco()
                speechRecognizer.startListening()
            }
        } else {
            speechRecognizer.startListening()
        }
        // Speech results are collected on the IO dispatcher, so onSpeechResult and the handlers it
        // calls run off the main thread.
        viewModelScope.launch(dispatcherProvider.io) {
            speechRecognizer.speechResult.collect(::onSpeechResult)
        }
    }

    // ── State machine ─────────────────────────────────────────────────────────

    internal fun onSpeechResult(spokenRaw: String) {
        // Trimming here means a whitespace-only utterance reaches the handlers as an empty string.
        val spoken = spokenRaw.trim()
        when (val state = _conversationState.value) {
            is ConversationState.Idle -> handleIdleCommand(spoken)
            is ConversationState.AwaitingEntityConfirmation -> handleAwaitingEntityReply(state.entity, spoken)
            is ConversationState.AwaitingMessage -> handleMessageBody(state.entity, spoken)
            is ConversationState.AwaitingConfirmation -> handleConfirmationReply(state.entity, state.message, spoken)
            is ConversationState.Completed -> { /* no-op */ }
        }
    }

    // The order of checks matters: the call prefix, then the message prefix, then an exact
    // availability phrase, then a timed phrase. Anything else sets the unknown-command error.
    private fun handleIdleCommand(spoken: String) {
        val lower = spoken.lowercase()

        if (lower.startsWith(commandCall)) {
            // The name is whatever follows the first space in the utterance, with surrounding
            // whitespace trimmed.
            val nameQuery = lower.substringAfter(' ', missingDelimiterValue = "").trim()
            if (nameQuery.isEmpty()) {
                closeError.value = application.getString(R.string.unknown_command)
                return
            }
            // findEntity sets closeError itself when nothing matches, so this coroutine simply
            // returns without an action.
            viewModelScope.launch {
                val entity = findEntity(nameQuery) ?: return@launch
                zebraBadgeManager.stopSco()
                _voiceAction.value = VoiceAction.Call(entity = entity)
            }
            return
        }

        if (lower.startsWith(commandSendMessageTo)) {
            // The prefix is known to be present here, so this yields the remainder of the
            // utterance after it.
            val recipient = lower.substringAfter(commandSendMessageTo, missingDelimiterValue = "").trim()
            if (recipient.isEmpty()) {
                closeError.value = application.getString(R.string.unknown_command)
                return
            }
            handleRecipient(recipient)
            return
        }

        // parseAvailability needs an exact match, so a make-unavailable phrase followed by " for
        // ..." falls through to parseTimedDuration.
        val availability = parseAvailability(lower)
        if (availability != null) {
            setAvailability(availability)
            return
        }

        val minutes = parseTimedDuration(lower)
        if (minutes != null) {
            setTimedAvailability(minutes)
            return
        }

        closeError.value = application.getString(R.string.unknown_command)
    }

    // Roles and groups are read back for a yes or no first, while other entity types go straight
    // to message capture. The state is set before the prompt is spoken, and listening restarts
    // only after speakAndAwait returns.
    private fun handleRecipient(recipientQuery: String) {
        viewModelScope.launch {
            val entity = findEntity(recipientQuery) ?: return@launch
            when (entity) {
                is NetworkSearchRole -> {
                    _conversationState.value = ConversationState.AwaitingEntityConfirmation(entity)
                    textToSpeech.speakAndAwait(
                        application.getString(R.string.confirm_role, entity.displayName)
                    )
                    speechRecognizer.startListening()
                }
                is NetworkSearchGroup -> {
                    _conversationState.value = ConversationState.AwaitingEntityConfirmation(entity)
                    textToSpeech.speakAndAwait(
                        application.getString(R.string.confirm_group, entity.displayName)
                    )
                    speechRecognizer.startListening()
                }
                else -> {
                    // Other entities skip confirmation and go straight to message capture
                    _conversationState.value = ConversationState.AwaitingMessage(entity)
                    textToSpeech.speakAndAwait(application.getString(R.string.prompt_message_body))
                    speechRecognizer.startListening()
                }
            }
        }
    }

    // An affirmative reply moves on to message capture. A negative reply ends the conversation.
    // Any other reply repeats the confirmation prompt and keeps the state unchanged.
    private fun handleAwaitingEntityReply(entity: TCEntity, spoken: String) {
        val lower = spoken.lowercase()
        when {
            isAffirmativeReply(lower) -> {
                _conversationState.value = ConversationState.AwaitingMessage(entity)
                viewModelScope.launch {
                    textToSpeech.speakAndAwait(application.getString(R.string.prompt_message_body))
                    speechRecognizer.startListening()
                }
            }
            // The Completed state is set synchronously, so any result arriving before the
            // coroutine runs stopSco is ignored.
            isNegativeReply(lower) -> {
                viewModelScope.launch {
                    zebraBadgeManager.stopSco()
                    closeError.value = null
                }
                _conversationState.value = ConversationState.Completed
            }
            else -> {
                // Re-prompt confirmation for unrecognised replies
                viewModelScope.launch {
                    // Only roles and groups enter this state through handleRecipient. For any
                    // other entity type no prompt is spoken and listening simply restarts.
                    when (entity) {
                        is NetworkSearchRole ->
                            textToSpeech.speakAndAwait(application.getString(R.string.confirm_role, entity.displayName))
                        is NetworkSearchGroup ->
                            textToSpeech.speakAndAwait(application.getString(R.string.confirm_group, entity.displayName))
                        else -> { /* no-op */ }
                    }
                    speechRecognizer.startListening()
                }
            }
        }
    }

    // A blank body sets an error and leaves the state at AwaitingMessage. Otherwise the body is
    // stored, the confirmation prompt is spoken and listening restarts.
    private fun handleMessageBody(entity: TCEntity, messageBody: String) {
        if (messageBody.isBlank()) {
            closeError.value = application.getString(R.string.no_message_captured)
            return
        }
        _conversationState.value = ConversationState.AwaitingConfirmation(entity, messageBody)
        viewModelScope.launch {
            textToSpeech.speakAndAwait(application.getString(R.string.hipaa_prompt))
            speechRecognizer.startListening()
        }
    }

    // On yes, the state stays AwaitingConfirmation until sendMessage succeeds. Every early return
    // in sendMessage leaves it there with closeError set.
    private fun handleConfirmationReply(entity: TCEntity, message: String, spoken: String) {
        val lower = spoken.lowercase()
        when {
            isAffirmativeReply(lower) -> viewModelScope.launch { sendMessage(entity, message) }
            isNegativeReply(lower) -> {
                viewModelScope.launch {
                    zebraBadgeManager.stopSco()
                    closeError.value = null
                }
                _conversationState.value = ConversationState.Completed
            }
            else -> {
                // Re-prompt, stay in AwaitingConfirmation
                viewModelScope.launch {
                    textToSpeech.speakAndAwait(application.getString(R.string.hipaa_prompt))
                    speechRecognizer.startListening()
                }
            }
        }
    }

    // This is a prefix test on the lowercased reply, so any reply that begins with one of these
    // words counts, such as "yes please". It is checked before isNegativeReply.
    private fun isAffirmativeReply(lower: String) =
        lower.startsWith("yes") || lower.startsWith("send")
            || lower.startsWith("confirm") || lower.startsWith("yeah")

    // This is also a prefix test, so any reply starting with the letters "no" counts as negative.
    private fun isNegativeReply(lower: String) =
        lower.startsWith("no") || lower.startsWith("cancel")

    // ── Entity helpers ────────────────────────────────────────────────────────

    /** Searches for entities matching the query with the configured search fuzziness and returns the first match other than the current user, or sets closeError. */
    private suspend fun findEntity(query: String): NetworkSearchEntity? {
        // Search fuzziness comes from a JSON feature flag. If fromJson yields null, every fuzzy
        // parameter below is sent as null.
        val fuzzinessConfig = SearchFuzzinessConfig.fromJson(
            FeatureFlagExtensions.getCurrentEnv(featureFlagManager)
                .get(JsonFeature.SEARCH_FUZZINESS)
        )

        val service = login.httpManager.searchService
        // The search is limited to this organization and to individuals, groups and roles.
        val response = service.search(
            SearchRequest(
                searchText = query,
                orgs = listOf(orgId),
                types = setOf(Type.individual, Type.group, Type.role),
                null,
                fuzziness = fuzzinessConfig?.fuzziness,
                fuzzyMaxExpansions = fuzzinessConfig?.maxExpansions,
                fuzzyPrefixLength = fuzzinessConfig?.prefixLength,
                fuzzyTranspositions = fuzzinessConfig?.transpositions,
                fuzzyRewrite = fuzzinessConfig?.rewrite,
            )
        )
        // Entities from all result groups are flattened in response order, and the first one whose
        // id is not the current user's is chosen. This keeps a user from calling or messaging
        // themselves.
        val entity = response.reply.results
            .flatMap { it.entities }
            .map { it.entity }
            .firstOrNull { it.id != login.userId }

        if (entity == null) {
            // The error message includes the spoken query; callers rely on this and return
            // silently when the result is null.
            closeError.value = application.getString(R.string.no_entity_found_for_name, query)
        }
        return entity
    }

    // ── Availability parsing ──────────────────────────────────────────────────

    private fun parseAvailability(lower: String): Boolean? = when (lower) {
        // Both phrases are compared by exact equality with the lowercased utterance.
        application.getString(R.string.make_me_available) -> true
        application.getString(R.string.make_me_unavailable) -> false
        else -> null
    }

    /**
     * Parses a timed DnD command and returns the duration in minutes, or null if the phrase
     * is not a timed DnD command.
     *
     * The part after " for " may mention a half hour, be "an hour", or be a number
     * followed by hour(s) or minute(s).
     */
    private fun parseTimedDuration(lower: String): Long? {
        // For example, "<make-unavailable phrase> for half an hour" gives 30, "... for an hour"
        // gives 60, "... for 2 hours" gives 120 and "... for 45 minutes" gives 45. "... for 90min"
        // gives null because the unit must be a whole word.
        val prefix = application.getString(R.string.make_me_unavailable)
        if (!lower.startsWith(prefix)) return null
        // The text after the first " for " is the duration. A phrase without it is not timed and
        // returns null.
        if (!lower.contains(" for ")) return null
        val durationPart = lower.substringAfter(" for ").trim()
        if (durationPart.isBlank()) return null

        // Runs of spaces collapse to one, so "an   hour" still matches the exact "an hour" check.
        val normalized = durationPart.replace(Regex(" +"), " ")
        // Any text containing both "half" and "hour" counts as 30 minutes, and this check runs
        // before the numeric parse.
        val halfHourMatch = normalized.contains("half") && (normalized.contains("hour"))
        if (halfHourMatch) return 30L
        if (normalized == "an hour") return 60L

        // The number must start the duration and be followed by a whole-word unit. Trailing words
        // are allowed, so "3 hours please" gives 180.
        val regex = Regex("^(\\d+)\\s*(hour|hours|minute|minutes)\\b")
        val match = regex.find(normalized) ?: return null
        // A digit string too long for a Long makes toLongOrNull return null, and the phrase is
        // treated as unparsed.
        val amount = match.groupValues[1].toLongOrNull() ?: return null
        return when (match.groupValues[2]) {
            "hour", "hours" -> amount * 60L
            "minute", "minutes" -> amount
            else -> null
        }
    }

    // Users opted into roles get Availability(null) and updateDnd is not called. Otherwise
    // updateDnd runs on IO, and SCO is stopped and the action published only if it completes
    // without throwing.
    private fun setAvailability(available: Boolean) {
        if (isOptedIntoRoles.value) {
            // Users opted into roles get an availability action without a value
            _voiceAction.value = VoiceAction.Availability(null)
            return
        }
        viewModelScope.launch {
            try {
                withContext(dispatcherProvider.io) {
                    updateDnd(available)
                }
                zebraBadgeManager.stopSco()
                _voiceAction.value = VoiceAction.Availability(available)
            } catch (e: Exception) {
                closeError.value = application.getString(R.string.error_updating_availability)
            }
        }
    }

    // A zero duration, for example "... for 0 minutes", is reported as an unknown command. The
    // roles and error handling match setAvailability.
    private fun setTimedAvailability(minutes: Long) {
        if (minutes <= 0L) {
            closeError.value = application.getString(R.string.unknown_command)
            return
        }
        if (isOptedIntoRoles.value) {
            // Users opted into roles get an availability action without a value
            _voiceAction.value = VoiceAction.Availability(null)
            return
        }
        viewModelScope.launch {
            try {
                withContext(dispatcherProvider.io) {
                    enableDndForMinutes(minutes)
                }
                zebraBadgeManager.stopSco()
                _voiceAction.value = VoiceAction.TimedAvailability(minutes)
            } catch (e: Exception) {
                closeError.value = application.getString(R.string.error_updating_availability)
            }
        }
    }

    // ── Message sending ───────────────────────────────────────────────────────

    private suspend fun sendMessage(targetEntity: TCEntity, messageBody: String) {
        // Without the organization in the login's organization map, no message is sent and the
        // state stays AwaitingConfirmation.
        val org = login.organizationManager.organizations[orgId] ?: run {
            closeError.value = application.getString(R.string.no_organization_found)
            return
        }
        // The TTL setting is used only when its value is an Int. Otherwise the default is five
        // days in milliseconds: 5 × 86,400,000 = 432,000,000, which fits in an Int.
        val ttl = org.settings[OrgSetting.TTL]?.value as? Int
            ?: TimeUnit.DAYS.toMillis(5).toInt()
        // The DOR flag counts as enabled only when its value is exactly Boolean true. Any other
        // value or a missing setting gives false.
        val dor = org.settings[OrgSetting.DOR]?.value == true
        val messageContent = MessageContent(messageBody, ttl.toLong(), dor)

        // An existing inbox roster entry for the target is preferred. Only when none exists is one
        // built from the search result.
        var rosterEntry: RosterEntry? = login.rosterManager.getRosterEntryForInbox(targetEntity.id, orgId)
        if (rosterEntry == null) {
            when (targetEntity) {
                is NetworkSearchIndividual -> rosterEntry = targetEntity.toUser(orgId)
                is NetworkSearchRole -> {
                    try {
                        rosterEntry = withContext(dispatcherProvider.io) {
                            login.roleManager.startConversationWithRole(
                                login.userId,
                                targetEntity.id,
                                login.userId,
                                orgId,
                            )
                        }
                    } catch (e: Exception) {
                        // The error string comes from the shared com.solmero resources, not from
                        // this module's R.
                        Timber.e(e, "Error starting role conversation")
                        closeError.value = application.getString(
                            com.solmero.R.string.create_conversation_with_role_error
                        )
                        return
                    }
                }
                else -> {
                    closeError.value = application.getString(R.string.no_roster_entry_found)
                    return
                }
            }
        }

        // rosterEntry is non-null here because every branch that leaves it null has already
        // returned.
        login.conversationManager.sendMessages(rosterEntry!!, listOf(messageContent))
        zebraBadgeManager.stopSco()
        // The action is published before the state becomes Completed, after the badge audio link
        // is stopped.
        _voiceAction.value = VoiceAction.Message(targetEntity, messageBody)
        _conversationState.value = ConversationState.Completed
    }

    // ── Cleanup ───────────────────────────────────────────────────────────────

    @VisibleForTesting
    public override fun onCleared() {
        // Releases the recognizer, the text-to-speech engine and the badge SCO link. The method is
        // public and marked VisibleForTesting so tests can trigger cleanup directly.
        super.onCleared()
        speechRecognizer.destroy()
        textToSpeech.shutdown()
        zebraBadgeManager.stopSco()
    }
}
