/*
 * Renders a system-event ("bang") row in a conversation list. bindTo is the entry point: it clears
 * the text when there is no entry or bang, lets bindSpecialBang handle escalation, team-request
 * and waiting-room subtypes, and sends every other bang to either role-transition or membership
 * wording. Names are swapped for the localized "you" label when an id matches the signed-in user.
 * Labels and colors are resolved lazily and then cached for the life of the holder. Because
 * holders are recycled, each path sets the text color itself. setMessage must run before
 * setDateBang.
 */
package com.solmero.conversation.adapter.view_holders

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.solmero.R
import com.solmero.conversation.adapter.Bang
import com.solmero.conversation.adapter.EscalationBang
import com.solmero.conversation.adapter.TeamRequestBang
import com.solmero.conversation.adapter.VirtualWaitingRoomBang
import com.solmero.databinding.ViewConversationBangMessageBinding
import com.solmero.sdk_common.entity.TeamUtils
import com.solmero.ttandroid.Message
import com.solmero.ttandroid.Role
import com.solmero.ttandroid.RosterEntry
import com.solmero.ttandroid.api.TT
import com.solmero.ttandroid.group.Participant
import com.solmero.utils.AutomatedTestTagger
import com.solmero.utils.ui.views.TTUtilsForTimes
import timber.log.Timber

class BangConversationItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView), MessageHolder {
    /**
     * Because this is lateinit, calling getMessage or setDateBang before setMessage throws, and
     * passing null to setMessage fails at the !! operator.
     */
    private lateinit var message: Message
    override fun getMessage(): Message = message
    override fun setMessage(message: Message?) { this.message = message!! }

    private val binding = ViewConversationBangMessageBinding.bind(itemView)

    /**
     * Returns the "you" label when the signed-in user performed the team-request action, and the
     * action user's display name otherwise.
     */
    private fun teamRequestActorName(bang: TeamRequestBang): String =
        if (TT.getInstance().getAccountManager().userId == bang.actionUserId) youLabel
        else bang.actionUserDisplayName

    /**
     * Uses the same "you" substitution as teamRequestActorName, but keyed on the caller id.
     */
    private fun callerName(bang: Bang): String =
        if (TT.getInstance().getAccountManager().userId == bang.callerId) youLabel
        else bang.callerDisplayName

    /**
     * The cast throws for any bang that is not an EscalationBang, so this must only be reached
     * after the type check in bindSpecialBang. Every recognized type formats actionTime with the
     * context's time format.
     */
    private fun escalationText(bang: Bang) =
        with(bang as EscalationBang) {
            val res = itemView.resources
            when (bangType) {
                "escalation_initiated" -> {
                    res.getString(
                        R.string.escalation_name_initiated_at_time,
                        escalationName,
                        TTUtilsForTimes.getFormattedTime(itemView.context, actionTime),
                    )
                }
                "escalation_cancelled" -> {
                    res.getString(
                        R.string.escalation_name_cancelled_by_name_on_time,
                        escalationName,
                        actionUserName,
                        TTUtilsForTimes.getFormattedTime(itemView.context, actionTime),
                    )
                }
                "escalation_acknowledged" -> {
                    res.getString(
                        R.string.escalation_name_acknowledged_by_name_on_time,
                        escalationName,
                        actionUserName,
                        TTUtilsForTimes.getFormattedTime(itemView.context, actionTime),
                    )
                }
                "escalation_no_response" -> {
                    res.getString(
                        R.string.escalation_name_no_response_at_time,
                        escalationName,
                        TTUtilsForTimes.getFormattedTime(itemView.context, actionTime),
                    )
                }
                "escalation_member_added" -> res.getString(
                    R.string.added_name_to_this_escalation_at_time,
                    memberName, TTUtilsForTimes.getFormattedTime(itemView.context, actionTime),
                )
                else -> {
                    // An unknown type is logged and yields null, which bindSpecialBang writes as
                    // empty body text.
                    Timber.w("Unknown bang type: %s", bangType)
                    null
                }
            }
        }

    /**
     * These lazy values are read from the item's context on first use and then reused across
     * rebinds of this holder.
     */
    private val thisGroupLabel by lazy {
        itemView.context.getString(R.string.this_group)
    }

    private val thisRoomLabel by lazy {
        itemView.context.getString(R.string.this_room)
    }

    private val youLabel by lazy {
        itemView.context.getString(R.string.you)
    }

    private val userAddedToGroupText by lazy {
        itemView.context.getString(R.string.text_bang_user_added_to_group)
    }

    private val userRemovedFromGroupText by lazy {
        itemView.context.getString(R.string.text_bang_user_removed_from_group)
    }

    private val userJoinedGroupText by lazy {
        itemView.context.getString(R.string.text_bang_user_joined_group)
    }

    private val defaultColor by lazy {
        ContextCompat.getColor(itemView.context, R.color.tt_rich_dark_sky_blue)
    }

    /**
     * This color is used only when a role-transition bang has the type "added"; every other path
     * uses defaultColor.
     */
    private val highlightColor by lazy {
        ContextCompat.getColor(itemView.context, com.solmero.utils.ui.R.color.tt_rich_blue)
    }

    /**
     * Returns "you" when the bang's subject is the signed-in user, and the subject's display name
     * otherwise.
     */
    private fun subjectName(bang: Bang): String =
        if (TT.getInstance().getAccountManager().userId == bang.getSubjectId()) youLabel
        else bang.getSubjectDisplayName()

    /**
     * The order of the checks matters: an entry that is a room resolves to "this room" before the
     * intra-team and group checks run. Only when none of them match is the bang's own target name
     * used.
     */
    private fun targetName(entry: RosterEntry, bang: Bang): String {
        if (entry.isRoom) {
            return thisRoomLabel
        } else if (TeamUtils.isIntraTeam(entry)) {
            return itemView.resources.getString(R.string.this_team)
        } else if (entry.isGroup) {
            return thisGroupLabel
        } else {
            return bang.getTargetDisplayName()
        }
    }

    /**
     * The cast requires a TeamRequestBang. "Accepted" reuses the added-to-group template with
     * three arguments (actor, caller, target). Unknown types return null without logging, which
     * clears the body text.
     */
    private fun teamRequestText(bang: Bang, entry: RosterEntry) =
        with(bang as TeamRequestBang) {
            val res = itemView.resources
            when (bangType) {
                "teams_request_accepted" -> {
                    userAddedToGroupText.format(teamRequestActorName(bang), callerName(bang), targetName(entry, bang))
                }
                "teams_request_declined" -> {
                    res.getString(R.string.name_declined_name_to_join_this_team, teamRequestActorName(bang), callerName(bang))
                }
                "teams_request_declined_full" -> {
                    res.getString(R.string.name_was_declined_because_the_team_was_full, callerName(bang))
                }
                "teams_request_cancelled" -> {
                    res.getString(R.string.team_request_for_name_was_cancelled, callerName(bang))
                }
                else -> {
                    null
                }
            }
        }

    /**
     * Unlike the other special builders, an unrecognized type here throws IllegalStateException
     * instead of returning null. The exception propagates out of bindTo.
     */
    private fun virtualRoomText(bang: Bang) =
        with(bang as VirtualWaitingRoomBang) {
            val res = itemView.resources
            when (type) {
                "CALL_PROVIDER_COMPLETED" -> {
                    res.getString(
                        R.string.your_visit_marked_complete,
                        visitorName, TTUtilsForTimes.getFormattedTime(itemView.context, actionTime)
                    )
                }
                "CALL_STAFF_CANCELLED" -> {
                    res.getString(
                        R.string.cancelled_the_invite,
                        staffName, TTUtilsForTimes.getFormattedTime(itemView.context, actionTime)
                    )
                }
                "CALL_LINK_EXPIRED" -> {
                    res.getString(R.string.the_audio_link_expired, TTUtilsForTimes.getFormattedTime(itemView.context, actionTime))
                }
                else -> {
                    throw IllegalStateException("Unexpected value: $type")
                }
            }
        }

    /**
     * When the subject equals the caller, the action is treated as self-initiated (joined or
     * left). Otherwise the caller acted on the subject. For example, if another user adds you to a
     * group, the text is the added template formatted with their name, "you" and "this group".
     */
    private fun bindMembershipText(entry: RosterEntry, bang: Bang) {
        val caller = callerName(bang)
        val target = targetName(entry, bang)
        val text = when (bang.bangType) {
            "added" -> if (bang.subjectId == bang.callerId) {
                userJoinedGroupText.format(caller, target)
            } else {
                userAddedToGroupText.format(caller, subjectName(bang), target)
            }
            "removed" -> if (bang.subjectId == bang.callerId) {
                itemView.resources.getString(R.string.text_bang_user_left_group, caller, target)
            } else {
                userRemovedFromGroupText.format(caller, subjectName(bang), target)
            }
            else -> null
        }
        // For an unrecognized bangType, the body text is cleared and the rest of the view is left as it was.
        binding.conversationBangMessageDisplayBody.text = text
        text?.let {
            // Compound drawables are cleared only when text was produced, and test tagging also
            // runs only then.
            binding.conversationBangMessageDisplayBody.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            AutomatedTestTagger.tagBangs(itemView, it)
        }
    }

    /**
     * The argument order differs by type. For an opt-out by another user it is caller, subject,
     * date. For "removed" and "added" it is subject, caller, date. This path does not touch
     * compound drawables.
     */
    private fun bindRoleTransitionText(entry: RosterEntry, bang: Bang) {
        val target = subjectName(bang)
        val date = TTUtilsForTimes.getFormattedTime(itemView.context, bang.actionTime)
        val res = itemView.resources

        val text = when (bang.bangType) {
            "role_transition_opt_out" -> if (bang.subjectId == bang.callerId) {
                res.getString(R.string.text_bang_user_left_group, callerName(bang), targetName(entry, bang))
            } else {
                res.getString(R.string.user_opted_out_of, callerName(bang), target, date)
            }

            "removed" -> res.getString(
                R.string.user_opted_out_of, target, callerName(bang), date
            )

            "added" -> res.getString(
                R.string.user_opted_in_to, target, callerName(bang), date
            )

            else -> null
        }

        // Only opt-ins are highlighted. The color is set on every call so that a recycled view
        // does not keep the previous highlight.
        val highlight = bang.bangType == "added"

        binding.conversationBangMessageDisplayBody.text = text
        binding.conversationBangMessageDisplayBody.setTextColor(if (highlight) highlightColor else defaultColor)
    }

    /**
     * Returns true when the bang is one of the three special subtypes. In that case the text
     * (possibly null) and the default color are applied here, and bindTo stops.
     */
    private fun bindSpecialBang(bang: Bang, entry: RosterEntry): Boolean {
        val text = when (bang) {
            is EscalationBang -> {
                escalationText(bang)
            }
            is TeamRequestBang -> {
                teamRequestText(bang, entry)
            }
            is VirtualWaitingRoomBang -> {
                virtualRoomText(bang)
            }
            else -> {
                // This returns from bindSpecialBang itself, so no text or color is set for
                // ordinary bangs.
                return false
            }
        }

        binding.conversationBangMessageDisplayBody.text = text
        binding.conversationBangMessageDisplayBody.setTextColor(defaultColor)
        return true
    }

    /**
     * A bang counts as role-related if the roster entry is a role, or if the caller resolved to a
     * Role participant.
     */
    private fun isRoleParticipant(entry: RosterEntry, participant: Participant?) =
        entry.isTypeRole || participant is Role

    fun bindTo(rosterEntry: RosterEntry?, newBang: Bang?) {
        // A missing entry or bang clears only the text. The color and drawables from the previous
        // binding stay as they were.
        if (rosterEntry == null || newBang == null) {
            binding.conversationBangMessageDisplayBody.text = null
            return
        }

        if (bindSpecialBang(newBang, rosterEntry)) {
            return
        }
        // The caller is looked up in the local participant store, within the entry's org, and only
        // when callerId is non-empty. Otherwise participant is null.
        val participant = newBang.callerId
            .takeIf { !it.isNullOrEmpty() }
            ?.let { TT.getInstance().getUserManager().getParticipantLocally(it, rosterEntry.orgId) }

        // An opt-out bang always takes the role-transition path, even when neither the entry nor
        // the caller is a role.
        if (newBang.bangType == "role_transition_opt_out" ||
            isRoleParticipant(rosterEntry, participant)
        ) {
            bindRoleTransitionText(rosterEntry, newBang)
            return
        }

        bindMembershipText(rosterEntry, newBang)
        // The membership path does not set a color itself, so it is reset here after any highlight
        // left by a role-transition binding.
        binding.conversationBangMessageDisplayBody.setTextColor(defaultColor)
    }

    // date static text
    override fun hideDateBang() {
        binding.dateTextView.visibility = View.GONE
    }

    /**
     * The date is written from the created time of the message set through setMessage.
     */
    override fun setDateBang() {
        binding.dateTextView.let {
            TTUtilsForTimes.setBangDateOnTextView(it, message.createdTime)
        }
    }
}
