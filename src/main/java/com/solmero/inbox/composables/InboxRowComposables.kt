/*
 * Builds the Compose content of one inbox row for a roster entry: header pills, name and tag, a
 * relative timestamp, a subtext line, the delivery status, the current user's role label and a
 * patient pill. InboxItem is the entry point. It observes a feature flag and draws either
 * InboxRow, which places these pieces in a ConstraintLayout, or RosterRow, which inflates a view
 * binding and passes everything to InboxItemViewHolder. Input is a RosterEntry plus the login and
 * maps of typing participants and role assignments. Sender and other-participant values come from
 * InboxRowFlows flows and start as null. Helpers that call stringResource or colorResource are
 * composable and must run inside composition.
 */
package com.solmero.inbox.composables

import android.text.format.DateUtils
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Circle
import androidx.compose.material.icons.outlined.Circle
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidViewBinding
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.solmero.R
import com.solmero.databinding.ViewInboxRowBinding
import com.solmero.feature_flags.BooleanFeature
import com.solmero.feature_flags.FeatureFlagManager
import com.solmero.inbox.adapters.holders.InboxItemViewHolder
import com.solmero.inbox.viewmodel.InboxContactsViewModel
import com.solmero.profile.compose.ProfileGroupComposables
import com.solmero.sdk_common.AttachmentPreviewUtil
import com.solmero.sdk_common.composables.IsTypingDotsComposables
import com.solmero.sdk_common.entity.MyRoleGroupProperties.Companion.toMyProperties
import com.solmero.sdk_common.entity.PatientUtils
import com.solmero.sdk_common.entity.RoleAssignmentGroup
import com.solmero.sdk_common.entity.TeamUtils
import com.solmero.sdk_common.featureflag.FeatureFlagExtensions.getCurrentEnv
import com.solmero.sdk_common.featureflag.FeatureFlagExtensions.stateFlowFor
import com.solmero.sdk_common.message.TTMessageStatusUtil
import com.solmero.ttandroid.Group
import com.solmero.ttandroid.Message
import com.solmero.ttandroid.Role
import com.solmero.ttandroid.RosterEntry
import com.solmero.ttandroid.User
import com.solmero.ttandroid.group.Participant
import com.solmero.ttandroid.group.StatusEvent
import com.solmero.ttandroid.group.metadata.GroupAlertInfo
import com.solmero.ttandroid.group.metadata.GroupExtensions
import com.solmero.ttandroid.group.metadata.GroupExtensions.patientContextId
import com.solmero.ttandroid.group.metadata.GroupMetadataExtensions.groupAlertInfo
import com.solmero.ttandroid.login.Login
import kotlinx.coroutines.Dispatchers

/**
 * Stateless holder of the row helpers; every value is derived from the arguments or from collected
 * flows on each composition, so nothing here survives between rows.
 */
object InboxRowComposables {

    /**
     * A wrapper composable that displays message status information if available.
     *
     * This composable displays a message status (like "Delivered", "Read", etc.) with appropriate
     * color coding.
     *
     * @param pair The pair of string and color for message status to display, or null to hide it
     * @param modifier Modifier for styling and layout
     */
    @Composable
    internal fun MessageStatusRowWrapper(
        pair: Pair<String, Color>?, modifier: Modifier = Modifier
    ) {
        pair ?: return
        // The color is whatever the caller paired with the text; getStatus supplies it from the
        // converted message status or from primary_700 for drafts.
        Text(
            text = pair.first,
            modifier = modifier,
            color = pair.second,
            style = MaterialTheme.typography.labelMedium
        )
    }

    /**
     * Displays information about the current user's role assignments in a dashcard.
     *
     * This composable shows:
     * - The name of the assigned role (or the count of multiple roles)
     * - A dot indicating the role status:
     *   - Single role: Uses the role's tag color
     *   - Multiple roles: Uses a dedicated color
     *   - No tag: Shows an outlined circle
     *
     * @param collection Collection of role assignments for the current dashcard (to the current user)
     * @param modifier Modifier for styling and layout
     */
    @Composable
    internal fun MyRoleLabel(
        collection: Collection<RoleAssignmentGroup>,
        modifier: Modifier = Modifier,
    ) {
        // No role assignments means the label and dot are not emitted at all, so the constraint
        // slot for "myRole" stays empty.
        if (collection.isEmpty()) {
            return
        }

        // The dot is sized to the labelSmall font size converted to dp, so it scales with the
        // label text and the user's font scale.
        val dotSize = with(LocalDensity.current) { MaterialTheme.typography.labelSmall.fontSize.toDp() }
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
            modifier = modifier
        ) {
            // With more than one assignment the plural resource gets the count twice, once to pick
            // the plural form and once as the format argument. For example, three roles pass 3 and
            // 3.
            val roleLabelDisplayText = if (collection.size > 1) {
                pluralStringResource(R.plurals.assigned_roles, collection.size, collection.size)
            } else {
                collection.first().group.displayName
            }

            // Picks the dot color and whether it is outlined. Two or more roles use the
            // multiple-roles color with a filled dot. One role with an empty tag uses neutral_200
            // with an outlined dot. One role with a tag uses the tag color with a filled dot.
            val (roleDotColor, noColor) = if (collection.size > 1) {
                colorResource(R.color.multiple_roles_in_group_dot) to false
            } else {
                val tag = collection.first().roleAssignmentInfo.roleTag
                if (tag.isEmpty()) {
                    colorResource(com.solmero.utils.ui.R.color.neutral_200) to true
                } else {
                    Color(tag.tagColorInt) to false
                }
            }
            Text(
                text = roleLabelDisplayText,
                maxLines = 1,
                style = MaterialTheme.typography.labelSmall,
            )
            Icon(
                imageVector = if (noColor) Icons.Outlined.Circle else Icons.Filled.Circle,
                contentDescription = null,
                modifier = Modifier.size(dotSize),
                tint = roleDotColor
            )
        }
    }

    /**
     * Displays patient information for group conversations related to patients.
     *
     * This composable:
     * 1. Checks if the RosterEntry is a group with a patient context id
     * 2. Retrieves the patient context from the group's TT metadata
     * 3. Renders the patient information as a styled pill, if available
     *
     * @param entry The RosterEntry which may contain patient context information
     * @param modifier Modifier for styling and layout
     */
    @Composable
    internal fun PatientPill(
        entry: RosterEntry,
        modifier: Modifier = Modifier
    ) {
        // Only groups carrying a non-empty patient context id can show a pill; every other entry
        // returns before any metadata is read.
        if (entry !is Group || entry.patientContextId.isNullOrEmpty()) {
            return
        } else {
            // If ttMetadata is null, the `!!` throws. If the JSON has no "metadata" object,
            // getJSONObject throws. runCatching turns either case, or a failure inside the parser,
            // into null, and the pill is then skipped.
            val patientContext = runCatching {
                PatientUtils.getPatientContextFromMetadata(
                    entry.patientContextId!!, entry.orgId, entry.ttMetadata!!.getJSONObject("metadata")
                )
            }.getOrNull() ?: return
            InboxPatientPill(patientContext, modifier)
        }
    }

    /**
     * Displays a row containing an optional icon and text in a consistent subtext style.
     *
     * The text is the typing status if anyone is typing, else [fallbackText] if it is not empty,
     * else a preview of [latestMessage].
     *
     * @param entry The conversation the row belongs to
     * @param isTypingMap A map with the participants that are typing, by conversation id
     * @param latestMessage The latest message of the conversation
     * @param fallbackText Text to display if nobody is typing
     * @param senderParticipant The participant who sent the latest message
     * @param modifier Modifier for styling and layout
     */
    @Composable
    internal fun SubtextRow(
        entry: RosterEntry,
        isTypingMap: Map<String, Set<Participant>>,
        latestMessage: Message?,
        fallbackText: String?,
        senderParticipant: Participant?,
        modifier: Modifier = Modifier
    ) {
        // Counts as typing only when this conversation's set exists and is non-empty; a missing
        // key or an empty set both give false.
        val isAnyoneTyping = isTypingMap[entry.id]?.isNotEmpty() == true
        // Priority order for the subtext: typing status first, then the fallback (a draft in
        // InboxRow), then the latest message preview, else an empty string. Only the preview
        // branch can supply an icon.
        val (text, iconVector) = when {
            isAnyoneTyping -> Pair(getIsTypingString(isTypingMap[entry.id] ?: emptySet()), null)
            !fallbackText.isNullOrEmpty() -> Pair(fallbackText, null)
            latestMessage != null -> getMessagePreviewText(entry, latestMessage, senderParticipant)
            else -> Pair("", null)
        }

        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
            modifier = modifier
        ) {
            // The 20.dp size includes the 4.dp end padding, so the icon's drawn area is about
            // 16.dp wide.
            iconVector?.let {
                Icon(
                    imageVector = it,
                    contentDescription = null,
                    modifier = Modifier
                        .size(20.dp)
                        .padding(end = 4.dp),
                    tint = MaterialTheme.colorScheme.onSurfaceVariant,
                )
            }
            // One line with ellipsis keeps long previews or long typing lists from changing the
            // row height.
            Text(
                text = text,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.bodyMedium
            )
            // The animated dots sit after the text only while someone is typing, so they follow
            // the names produced by getIsTypingString.
            if (isAnyoneTyping) {
                IsTypingDotsComposables.IsTypingDots(Modifier.padding(start = 3.dp, top = 6.dp))
            }
        }
    }

    /**
     * Gets the appropriate display text for a message, including handling for empty message bodies
     * and non-text message types.
     *
     * @param message The message to get text for
     * @param attachmentMimeType The mime type of the message's attachment, if any
     * @return The appropriate display text
     */
    @Composable
    private fun getDisplayText(
        message: Message,
        attachmentMimeType: String?
    ): String {
        // Composable only because it reads string resources. The attachment label is used only
        // when there is an attachment and no visible body.
        val hasAttachment = message.attachment != null
        // Only messages of type 0 show their body
        var messageText = if (message.messageType == 0)
            // Any other message type yields an empty body here, so such a message without an
            // attachment previews as an empty string.
            message.body
        else ""

        if (hasAttachment && messageText.isEmpty()) {
            // A null mime type is passed as an empty string, so the attachment type lookup always
            // gets a non-null value. For example, an attachment with an empty body becomes the
            // type_attachment text filled with that type's label.
            val type = stringResource(AttachmentPreviewUtil.getAttachmentTypeRes(attachmentMimeType ?: ""))
            messageText = stringResource(com.solmero.sdk_common.R.string.type_attachment, type)
        }
        return messageText
    }

    /**
     * Gets formatted message preview text and associated icon from a message, with optional sender name.
     *
     * This composable formats message text for display in conversation previews by:
     * - Getting the appropriate message content (handling different message types)
     * - Adding the sender's name if it should be displayed (e.g., in group chats)
     * - Retrieving an appropriate icon based on the message content or metadata
     *
     * @param roster The roster entry (conversation) from which the message originated
     * @param message The message to format
     * @param senderParticipant The participant who sent the message (may be null - example: role assignment in a group)
     * @return A Pair containing the formatted message text string and its associated icon (if any)
     */
    @Composable
    private fun getMessagePreviewText(
        roster: RosterEntry,
        message: Message,
        senderParticipant: Participant?
    ): Pair<String, ImageVector?> {
        // The mime type and metadata JSON are read once and shared by the text and the icon
        // lookups so both describe the same attachment.
        val mimeType = message.attachment?.mimeType
        val msgJson = message.metadataJson

        val text = getDisplayText(message, mimeType)
        // The sender name is null outside non-role groups, so one-to-one and role conversations
        // show the bare message text.
        val senderName = getSenderDisplayName(roster, message, senderParticipant)

        // A non-empty sender name is joined to the text through the join_string_colon_string
        // resource, which receives the name and then the text.
        val textWithSenderName = if (senderName.isNullOrEmpty()) {
            text
        } else {
            stringResource(com.solmero.utils.ui.R.string.join_string_colon_string, senderName, text)
        }

        val icon: ImageVector? = MessageIconComposables.getIconForMessage(msgJson, mimeType, message)
        return textWithSenderName to icon
    }

    /**
     * Filters role assignment groups based on whether they apply to the current user or account.
     *
     * This function handles two main scenarios:
     * 1. For role-type RosterEntries: Filters for groups assigned to this specific user
     * 2. For group-type RosterEntries: Filters for role assignments that are members of this group
     *
     * @param rosterEntry The RosterEntry to filter role assignments for
     * @param login The current login containing user information
     * @param roleAssignmentGroupMap Map of role assignment IDs to their corresponding RoleAssignmentGroups
     * @return Collection of filtered RoleAssignmentGroups that match the criteria
     */
    internal fun filterRoleAssignmentGroups(
        rosterEntry: RosterEntry,
        login: Login,
        roleAssignmentGroupMap: Map<String?, RoleAssignmentGroup>
    ): Collection<RoleAssignmentGroup> {
        // Results are copied into a new map keyed like the source, so each assignment appears at
        // most once and the returned values keep the source map's iteration order.
        var filteredActiveRoles: MutableMap<String?, RoleAssignmentGroup> = mutableMapOf()

        // The role branch is checked first, so an entry that is both a Group and a role is
        // filtered by the current user's participant id, not by membership.
        if (rosterEntry.isTypeRole) {
            // The current RosterEntry is a Role, we need to check if it is assigned to the current user
            for (entry in roleAssignmentGroupMap) {
                // Compares each key with the participant id of the "mine" side of the role props.
                // If the props or that id are null, the comparison is against null, and only an
                // entry stored under a null key can match.
                if (entry.key == rosterEntry.roleRosterProps
                        ?.toMyProperties(rosterEntry.orgId, login)?.mine?.participantId) {
                    filteredActiveRoles[entry.key] = entry.value
                }
            }
        } else if (rosterEntry is Group) {
            for (entry in roleAssignmentGroupMap) {
                // Keeps assignments whose key is one of the group's member ids. For example,
                // members {a, b} with keys {a, c} keep only a.
                if (rosterEntry.memberIdsSet.contains(entry.key)) {
                    filteredActiveRoles[entry.key] = entry.value
                }
            }
        } else {
            // Entries that are neither roles nor groups have no assignments to show, and
            // MyRoleLabel then draws nothing.
            return listOf()
        }
        return filteredActiveRoles.values
    }

    /**
     * Gets the appropriate display name for a message sender.
     *
     * @param rosterEntry The RosterEntry where the message was sent
     * @param message The message being displayed
     * @param senderParticipant The participant who sent the message
     * @return The display name to use for the sender, or null if no name should be shown
     */
    private fun getSenderDisplayName(rosterEntry: RosterEntry, message: Message, senderParticipant: Participant?): String? {
        // Sender names are shown only in groups that are not role conversations; elsewhere the
        // preview has no prefix.
        if (rosterEntry !is Group || rosterEntry.isTypeRole) {
            return null
        }
        if (senderParticipant == null) {
            // With no resolved participant, the name falls back to the role display name stored in
            // the message's role metadata. This can still be null.
            return message.roleMessageMetadata?.roleDisplayName
        }
        // Users with a first name are shown by first name, like in the typing string. Other
        // participants, or users with an empty first name, use displayName.
        return if ((senderParticipant is User) && senderParticipant.firstName.isNotEmpty()) {
            senderParticipant.firstName
        } else {
            senderParticipant.displayName
        }
    }

    /**
     * Composable function that displays the message delivery status.
     *
     * Nothing is shown for public groups or for messages that were not sent by the current user.
     * For groups that are neither roles nor patient groups, a read message shows the read count
     * and the total in the form of X/Y, where X = readCount and Y = readCountMax.
     *
     * @param roster The roster entry representing the conversation
     * @param login The currently active login
     * @param message The message to get status from
     * @param isDraftMessage Whether the message is a draft
     * @return The formatted status string and color
     */
    @Composable
    internal fun getStatus(roster: RosterEntry, login: Login, message: Message?, isDraftMessage: Boolean): Pair<String, Color>? {
        // The public-group check runs before the draft check, so a public group shows no status
        // even when it has a draft.
        if (roster is Group && GroupExtensions.isPublic(roster)) {
            return null
        }
        if (isDraftMessage) {
            return stringResource(R.string.draft) to colorResource(com.solmero.utils.ui.R.color.primary_700)
        }

        // The read count is shown only for plain groups, meaning groups that are neither role
        // conversations nor patient groups.
        val displayReadCount = ((roster is Group) && !roster.isTypeRole && !PatientUtils.isPatientGroup(roster))

        // A null message or a null status both end with no status line.
        if (message != null) {
            val messageStatus = message.status
            if (messageStatus != null) {
                // Messages from other senders return null here, before any conversion, so incoming
                // messages never show a delivery state.
                if (!message.isMine(login)) { // only show status on your own messages
                    return null
                }
                // The status is converted with the displayReadCount choice, and the result decides
                // both the text and the color.
                val convertedMessageStatus = TTMessageStatusUtil.convert(messageStatus, true, displayReadCount)
                // For a plain group with a status of READ or higher, the fraction resource
                // receives readCount, readCountMax and the status text. For example, 3 of 5
                // readers passes 3, 5 and the read text. All other cases show the status text
                // alone.
                val status = if (displayReadCount && convertedMessageStatus.isAtLeast(Message.Status.READ)) {
                    // show the status with the read count
                    stringResource(R.string.message_read_count_fraction_status,
                        message.readCount,
                        message.readCountMax,
                        TTMessageStatusUtil.toText(convertedMessageStatus, LocalContext.current))
                } else {
                    TTMessageStatusUtil.toText(convertedMessageStatus, LocalContext.current)
                }
                // The color resource comes from the same converted status as the text, so the two
                // always agree.
                return status to colorResource(TTMessageStatusUtil.toColorRes(convertedMessageStatus))
            }
        }
        return null
    }

    /**
     * The Display name of the other participant in the conversation, followed by
     * the role tag or, if there is none, the team tag.
     */
    @Composable
    internal fun DisplayNameAndTag(entry: RosterEntry, login: Login, modifier: Modifier = Modifier) {
        // Collected with an initial null, so the first frames use the role props or the entry's
        // own display name until the flow emits.
        val other by InboxRowFlows.getOtherParticipantFlow(entry, login).collectAsStateWithLifecycle(null)
        // The display name falls through three sources in order: the other participant, the
        // "other" side of the role props, then entry.displayName. It becomes an empty string if
        // all are null.
        val displayName = other?.displayName ?: entry.roleRosterProps?.toMyProperties(entry.orgId, login)?.other?.displayName ?: entry.displayName
        // A role tag is taken from the other participant only when that participant is a Role;
        // otherwise it comes from the role props' other side.
        val roleTag = (other as? Role)?.roleTag ?: entry.roleRosterProps?.toMyProperties(entry.orgId, login)?.other?.tag
        val teamTag = TeamUtils.getTeamTag(entry)

        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start, modifier = modifier) {
            Text(
                displayName ?: "",
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                fontWeight = FontWeight.Medium,
                style = MaterialTheme.typography.bodyLarge,
            )
            // An empty role tag counts as absent, so the team tag can still show in its place; the
            // two tags never show together.
            if (roleTag != null && !roleTag.isEmpty()) {
                Text(
                    roleTag.tagName,
                    maxLines = 1,
                    style = MaterialTheme.typography.labelMedium,
                )
            } else if (teamTag != null) {
                Text(
                    teamTag.name,
                    maxLines = 1,
                    style = MaterialTheme.typography.labelMedium,
                )
            }
        }
    }

    /**
     * Generates a comma-separated string of names for participants who are currently typing.
     * Uses first names for User participants when available, otherwise falls back to display names.
     *
     * @param participantsTyping Set of Participant objects who are currently typing
     * @return A formatted string listing the names of typing participants
     */
    @Composable
    fun getIsTypingString(participantsTyping: Set<Participant>): String {
        // Names are joined with joinToString's default ", " separator. For example, users Ann and
        // Bob give "Ann, Bob".
        val typingUserNamesList = participantsTyping.map { entity ->
            if ((entity is User) && (entity.firstName.isNotEmpty())) entity.firstName else entity.displayName
        }.joinToString()

        // The singular resource is used only for exactly one typist; any other size, including an
        // empty set, uses the plural resource.
        return if (participantsTyping.size == 1) {
            stringResource(com.solmero.R.string.text_typing_status, typingUserNamesList)
        } else {
            stringResource(com.solmero.R.string.text_typing_status_plural, typingUserNamesList)
        }
    }

    /**
     * Returns the pills for the Dashcard Header
     */
    @Composable
    fun getHeaderPills(entry: RosterEntry): List<@Composable () -> Unit> {
        // Pills are added in a fixed order that decides their order on screen: new (public group),
        // escalated, priority, mentioned, then group alert.
        val pills = mutableListOf<@Composable () -> Unit>()

        if (entry is Group && GroupExtensions.isPublic(entry)) {
            // The public-group pill uses the new_pill_text string on primary_700.
            pills.add { InboxContactsComposables.Pill(stringResource(R.string.new_pill_text), color = colorResource(com.solmero.utils.ui.R.color.primary_700)) }
        }

        // Read once here and captured by both escalated pill lambdas so they share the
        // escalation_100 color.
        val backgroundColor = colorResource(com.solmero.utils.ui.R.color.escalation_100)

        // An escalation group with an execution and the active escalation message ids key both
        // produce the same pill. The else-if keeps it to one pill when both hold.
        if (entry is Group && "escalation" == entry.featureService && (GroupExtensions.getEscalationExecution(entry) != null)) {
            pills.add { InboxContactsComposables.Pill(stringResource(com.solmero.sdk_common.R.string.escalated), color = backgroundColor) }
        } else if (entry.ttMetadata?.has("TC:active_escalation_message_ids") == true) {
            pills.add { InboxContactsComposables.Pill(stringResource(com.solmero.sdk_common.R.string.escalated), color = backgroundColor) }
        }

        // The priority and mention pills depend only on the presence of their metadata keys, not
        // on the values stored under them.
        if (entry.ttMetadata?.has("TC:active_priority_message_ids") == true) {
            pills.add { InboxContactsComposables.Pill(stringResource(R.string.priority_mentioned)) }
        }

        if (entry.ttMetadata?.has("TC:active_mention_message_ids") == true) {
            pills.add { InboxContactsComposables.Pill(stringResource(R.string.text_mentioned)) }
        }

        // The group alert pill needs the GROUP_ALERTS_VIEW_CONVERSATION flag to be on and a Group
        // with alert info. Its text and color come from the alert notification's tag.
        val groupAlertFlag = FeatureFlagManager.getCurrentEnv().get(BooleanFeature.GROUP_ALERTS_VIEW_CONVERSATION)
        val groupAlertInfo: GroupAlertInfo? = if (groupAlertFlag) (entry as? Group)?.groupAlertInfo else null
        groupAlertInfo?.let { info ->
            pills.add {
                InboxContactsComposables.Pill(
                    info.alertMetadata.notification.tagValue,
                    color = Color(info.alertMetadata.notification.tagColorInt)
                )
            }
        }

        // The caller invokes each returned lambda inside its own layout, so the pills render in
        // the list's order.
        return pills
    }

    /**
     * The entry point for all Inbox Rows.
     *
     * If the inbox item refactor flag is enabled, the row is drawn with [InboxRow],
     * otherwise with [RosterRow].
     *
     * @param modifier Modifiers to add to the inbox row
     * @param rosterEntry The contact or conversation to display
     * @param login The currently active login
     * @param isTypingMap A map indicating the participants who are currently typing.
     * @param roleAssignmentGroupMap A map with all active role assignment groups
     * @param selectedRosterIds The id of the selected roster entry; the row is selected if it matches
     * @param statusEventsListener Listener used to fetch the status events of the latest message
     * @param onClick Called when the row is clicked
     * @param onLongClick Called when the row is long clicked
     */
    @Composable
    fun InboxItem(
        modifier: Modifier = Modifier,
        rosterEntry: RosterEntry,
        login: Login,
        isTypingMap: Map<String, Set<Participant>>,
        roleAssignmentGroupMap: Map<String?, RoleAssignmentGroup>,
        selectedRosterIds: String?,
        statusEventsListener: InboxContactsViewModel.StatusEventsListener,
        onClick: (RosterEntry) -> Unit,
        onLongClick: (RosterEntry) -> Unit,
        isItemSelectionMode: Boolean,
        isTabletMode: Boolean,
        applySelectListHeightHack: Boolean = true
    ) {
        // The scope is tied to this composition and drives the flag's state flow, so the flow's
        // collection ends when the row leaves composition.
        val scope = rememberCoroutineScope()
        // Collected as state, so a flag change while the row is shown recomposes it and switches
        // between InboxRow and RosterRow.
        val inboxItemRefactorFlag by FeatureFlagManager.stateFlowFor(BooleanFeature.INBOX_ITEM_REFACTOR, scope)
            .collectAsState()
        // The row is active only when its id equals the selected id; a null selection never
        // matches a non-null id.
        val isItemActive = rosterEntry.id == selectedRosterIds
        if (inboxItemRefactorFlag) {
            InboxRow(
                modifier = modifier,
                rosterEntry = rosterEntry,
                login = login,
                isTypingMap = isTypingMap,
                roleAssignmentGroupMap = roleAssignmentGroupMap,
                statusEventsListener = statusEventsListener,
                isItemSelected = isItemActive,
                applySelectListHeightHack = applySelectListHeightHack,
                onClick = onClick,
                onLongClick = onLongClick,
                isItemSelectionMode = isItemSelectionMode,
                isTabletMode = isTabletMode
            )
        } else {
            // Both branches get the same inputs except that this one takes isSelected in place of
            // isItemSelected and uses no height option.
            RosterRow(
                rosterEntry = rosterEntry,
                isSelected = isItemActive,
                login = login,
                isTypingMap = isTypingMap,
                roleAssignmentGroupMap = roleAssignmentGroupMap,
                onClick = onClick,
                onLongClick = onLongClick,
                isItemSelectionMode = isItemSelectionMode,
                isTabletMode = isTabletMode,
                statusEventsListener = statusEventsListener,
                modifier = modifier
            )
        }
    }

    /**
     * Displays a Dashcard row for a [RosterEntry] laid out with a ConstraintLayout.
     *
     * The row shows the header pills, the display name and tag, the time of the latest message,
     * the subtext (typing status, draft or message preview), the message status, the user's
     * role label and the patient pill. If the statuses of the latest message in a non-public
     * group are not synced with the server, they are fetched through [statusEventsListener].
     *
     * @param modifier Modifiers to add to the inbox row
     * @param rosterEntry The contact or conversation to display
     * @param login The currently active login
     * @param isTypingMap A map indicating the participants who are currently typing.
     * @param roleAssignmentGroupMap A map with all active role assignment groups
     * @param statusEventsListener Listener used to fetch the status events of the latest message
     * @param isItemSelected Whether the row is selected; changes the background color
     * @param onClick Called when the row is clicked
     * @param onLongClick Called when the row is long clicked
     */
    @Composable
    fun InboxRow(
        modifier: Modifier = Modifier,
        rosterEntry: RosterEntry,
        login: Login,
        isTypingMap: Map<String, Set<Participant>>,
        roleAssignmentGroupMap: Map<String?, RoleAssignmentGroup>,
        statusEventsListener: InboxContactsViewModel.StatusEventsListener,
        isItemSelected: Boolean,
        applySelectListHeightHack: Boolean = true,
        onClick: (RosterEntry) -> Unit,
        onLongClick: (RosterEntry) -> Unit,
        isItemSelectionMode: Boolean,
        isTabletMode: Boolean
    ) {
        // The sender flow is collected on Dispatchers.IO with a null start, so the preview shows
        // no sender name until the flow emits.
        val senderParticipant = InboxRowFlows.getSenderFlow(rosterEntry, login)
            .collectAsStateWithLifecycle(null, context = Dispatchers.IO).value
        // Collected here as well as inside DisplayNameAndTag, which collects its own flow from the
        // same call.
        val other = InboxRowFlows.getOtherParticipantFlow(rosterEntry, login).collectAsStateWithLifecycle(null).value
        val latestMessage: Message? = rosterEntry.getLatestMessage()
        val timeStamp: Long? = latestMessage?.createdTime
        // With ttMetadata present, optString gives an empty string for a missing "draft" key, and
        // a null ttMetadata gives null. Both count as no draft.
        val draftText: String? = rosterEntry.ttMetadata?.optString("draft")
        val isDraftMessage = !draftText.isNullOrEmpty()

        // Selected rows use cool_neutral_300 and all others neutral_100.
        val backgroundColor = if (isItemSelected) {
            colorResource(com.solmero.utils.ui.R.color.cool_neutral_300)
        } else {
            colorResource(com.solmero.utils.ui.R.color.neutral_100)
        }
        // The same shape is used for the shadow and the background, so both follow the shape
        // picked for the selection and tablet modes.
        val rowShape = ProfileGroupComposables.getCardShape(isItemSelectionMode, isTabletMode)
        // The constraint set places children by their layoutId strings. Each id used below must
        // match one defined there, or that child is not placed by it.
        val constraints = InboxRowConstraintsComposables.inboxRowConstraints()

        // The shadow is drawn before the background so it sits behind the filled card, and the
        // click area covers the full width set last.
        val currentModifier = modifier
            .shadow(dimensionResource(com.solmero.utils.ui.R.dimen.elevation_card), rowShape)
            .background(backgroundColor, rowShape)
            .combinedClickable(
                onLongClick = { onLongClick(rosterEntry) },
                onClick = { onClick(rosterEntry) }
            )
            .fillMaxWidth()

        ConstraintLayout(constraints, modifier = currentModifier) {
            // Pills are laid out in a plain Row, so many pills share the header width with no
            // wrapping.
            Row(Modifier.layoutId("headerPills")) {
                getHeaderPills(rosterEntry).forEach { pill -> pill() }
            }
            DisplayNameAndTag(rosterEntry, login, Modifier.layoutId("displayName"))
            // No latest message means no timestamp is emitted. Otherwise the time is shown
            // relative to now, such as a few minutes ago.
            if (timeStamp != null) {
                Text(
                    DateUtils.getRelativeTimeSpanString(timeStamp).toString(),
                    Modifier.layoutId("timestamp"),
                    maxLines = 1,
                    style = MaterialTheme.typography.labelSmall
                )
            }
            // The draft text is passed as the fallback, so a draft replaces the message preview
            // but is itself replaced while someone is typing.
            SubtextRow(
                rosterEntry,
                isTypingMap,
                latestMessage,
                draftText,
                senderParticipant,
                Modifier.layoutId("subtext")
            )
            // The draft flag goes to getStatus too, so the draft label takes the status slot
            // unless the group is public.
            MessageStatusRowWrapper(
                getStatus(rosterEntry, login, latestMessage, isDraftMessage),
                Modifier.layoutId("status")
            )
            // Filtering runs on every composition of the row against the full assignment map.
            MyRoleLabel(
                filterRoleAssignmentGroups(rosterEntry, login, roleAssignmentGroupMap),
                Modifier.layoutId("myRole")
            )
            // The patient pill draws nothing for entries without a usable patient context.
            PatientPill(rosterEntry, Modifier.layoutId("patientPill"))
        }

        // A fetch is requested for a non-public group whose latest message exists but whose
        // statuses are not synced with the server. Public groups, like in getStatus, are left
        // alone.
        if (!(latestMessage != null && StatusEvent.isStatusesSyncedWithServer(latestMessage)) &&
            rosterEntry is Group && !GroupExtensions.isPublic(rosterEntry) && latestMessage != null
        ) {
            // Runs from the composition body, so each recomposition while the statuses stay
            // unsynced calls the listener again. A message with a null id is skipped.
            latestMessage.id?.let { statusEventsListener.fetchStatusEventsForMessage(it) }
        }
    }

    /**
     * Displays a dashcard row for a [RosterEntry]. This method inflates a [ViewInboxRowBinding] and binds
     * it with [InboxItemViewHolder.bindContent].
     *
     * @param rosterEntry item (Role or Group) which has participants (Role or User)
     * @param isSelected indicates if this dashcard is selected
     * @param login login of current user
     * @param isTypingMap a map with participants that are typing
     * @param roleAssignmentGroupMap a map with all active role assignment groups
     * @param onClick listener for clicking action
     * @param onLongClick listener for long pressing action
     * @param statusEventsListener the status event listener to call when a message has to be updated
     * @param modifier Modifiers to add to the inbox row
     */
    @Deprecated("RosterRow using InboxItemViewHolder is deprecated. Please use InboxRow instead.")
    @Composable
    fun RosterRow(
        rosterEntry: RosterEntry,
        isSelected: Boolean,
        login: Login,
        isTypingMap: Map<String, Set<Participant>>,
        roleAssignmentGroupMap: Map<String?, RoleAssignmentGroup>,
        onClick: (RosterEntry) -> Unit,
        onLongClick: (RosterEntry) -> Unit,
        isItemSelectionMode: Boolean,
        isTabletMode: Boolean,
        statusEventsListener: InboxContactsViewModel.StatusEventsListener,
        modifier: Modifier = Modifier
    ) {
        // Get the latest sender
        val senderParticipant = InboxRowFlows.getSenderFlow(rosterEntry, login)
            .collectAsStateWithLifecycle(null, context = Dispatchers.IO).value

        // The binding is inflated once, and the update block runs on each recomposition. Supplying
        // onReset lets the view be reused by lazy lists.
        AndroidViewBinding(
            ViewInboxRowBinding::inflate,
            modifier = modifier.fillMaxWidth(),
            onReset = {},
        ) {
            // A new holder wraps the same binding on every update, so the holder keeps no state
            // between recompositions and all state comes from the values bound here.
            val holder = InboxItemViewHolder(this, onClick, onLongClick)
            holder.bindContent(
                rosterEntry,
                senderParticipant,
                isTypingMap,
                roleAssignmentGroupMap,
                statusEventsListener,
                login,
                isSelected
            )
            // Position binding runs after content binding and takes only the selection and tablet
            // modes.
            holder.bindPosition(isItemSelectionMode, isTabletMode)
        }
    }
}
