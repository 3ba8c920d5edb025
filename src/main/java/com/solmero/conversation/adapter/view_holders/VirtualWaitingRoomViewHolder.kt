/*
 * Renders a virtual waiting room card in a conversation list. bindTo fills in the title, time and
 * two buttons from the message's VWR metadata and wires up their clicks. A start click builds call
 * info and launches a call screen, while an end click asks the view model to mark the call as
 * ended. Only the "invite" status enables both buttons, and the companion maps each status to the
 * end button's label and colors. The MessageHolder methods read the message that bindTo stores, so
 * bindTo must run first.
 */
package com.solmero.conversation.adapter.view_holders

import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.annotation.VisibleForTesting
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.solmero.R
import com.solmero.analytics.AnalyticsWrapper
import com.solmero.conversation.viewmodel.ConversationViewModel
import com.solmero.databinding.VirtualWaitingRoomCardBinding
import com.solmero.ttandroid.Message
import com.solmero.ttandroid.RosterEntry
import com.solmero.ttandroid.api.TT
import com.solmero.ttandroid.message.VwrMessageMetadata
import com.solmero.utils.ConversationItemUtils
import com.solmero.utils.TTIntentUtils
import com.solmero.utils.ui.views.TTUtilsForTimes
import com.solmero.voip.VoIPManager
import com.solmero.voip.states.CallType

/**
 * Virtual Waiting Room view holder
 */
class VirtualWaitingRoomViewHolder(
    itemView: View,
    private val conversationViewModel: ConversationViewModel
) : RecyclerView.ViewHolder(itemView), MessageHolder {
    /**
     * Bound once to itemView and reused every time a recycled holder is bound again.
     */
    private val binding = VirtualWaitingRoomCardBinding.bind(itemView)
    /**
     * Set only by bindTo. Calling getMessage or setDateBang before any bind throws, because the
     * property is still uninitialized.
     */
    private lateinit var currentMessage: Message

    companion object {
        const val COMPLETE = "complete"
        const val EXPIRE = "expire"
        const val INVITE = "invite"

        @JvmStatic
        @VisibleForTesting
        fun getMarkCallAsEndedResources(status: String?): MarkCallAsEndedResources {
            // "complete" gives a gray label on the incoming-message background. "expire" gives a
            // white "expired" label on the primary color. Any other value, including "invite" and
            // null, gives the white "mark as ended" label on the primary color.
            return when (status) {
                COMPLETE ->
                    MarkCallAsEndedResources(
                        R.string.call_complete,
                        R.color.call_complete_gray,
                        R.color.conversation_incoming_message_box_background
                    )
                EXPIRE ->
                    MarkCallAsEndedResources(
                        R.string.call_expired,
                        com.solmero.utils.ui.R.color.white,
                        com.solmero.utils.ui.R.color.patient_network_primary
                    )
                else ->
                    MarkCallAsEndedResources(
                        R.string.mark_call_as_ended,
                        com.solmero.utils.ui.R.color.white,
                        com.solmero.utils.ui.R.color.patient_network_primary
                    )
            }
        }

        /**
         * Holds resource IDs only. bindTo resolves them against the item's context.
         */
        class MarkCallAsEndedResources(
            @StringRes val text: Int,
            @ColorRes val textColor: Int,
            @ColorRes val backgroundColor: Int
        )
    }

    private fun handleStartVideoCallClick(
        vwrMessageMetadata: VwrMessageMetadata,
        message: Message,
        holder: VirtualWaitingRoomViewHolder,
        view: View
    ) {
        AnalyticsWrapper.trackVwrCard("Joined Call")
        val participantIds = mutableSetOf<String>()
        // Copies the metadata's indexed participant list into a set, so duplicate IDs collapse
        // into one.
        for (i in 0 until vwrMessageMetadata.participantIds.length()) {
            val participantId = vwrMessageMetadata.participantIds.getString(i)
            participantIds.add(participantId)
        }
        // Example: participants [A, self, B] with visitor V become {A, B, V}. The signed-in user
        // is dropped, and the visitor is added even if they were missing from the list.
        val account = TT.getInstance().accountManager.userId
        participantIds.remove(account)
        participantIds.add(vwrMessageMetadata.visitorAccountId)
        // The call type comes from isVideo (video or audio), and the room name fills two of the
        // argument positions.
        val callInfo = VoIPManager.CallInfo(
            vwrMessageMetadata.visitorDisplayName,
            message.rosterOrganizationId,
            participantIds,
            vwrMessageMetadata.twilioRoomName,
            false,
            if (vwrMessageMetadata.isVideo) CallType.VOIP_VIDEO else CallType.VOIP_AUDIO,
            null,
            vwrMessageMetadata.twilioRoomName,
            null,
            vwrMessageMetadata.visitorAccountId,
            null
        )
        // Uses the item's own context both to build the intent and to start the activity.
        val intent = TTIntentUtils.getVoipCallIntent(holder.itemView.context, callInfo).apply {
            putExtra("redirect.to.answer.extra", true)
        }
        holder.itemView.context.startActivity(intent)
    }

    private fun handleMarkCallAsEndedClick(
        holder: VirtualWaitingRoomViewHolder,
        vwrMessageMetadata: VwrMessageMetadata,
        view: View
    ) {
        AnalyticsWrapper.trackVwrCard("Marked as Ended")
        // Only forwards the IDs. The card does not change its buttons here; the new state appears
        // only when bindTo runs again with updated metadata.
        holder.conversationViewModel.markCallAsEnded(
            vwrMessageMetadata.vwrRoomId,
            vwrMessageMetadata.visitId,
            vwrMessageMetadata.vwrCallId
        )
    }

    fun bindTo(message: Message, rosterEntry: RosterEntry, trackingIds: Set<String>?) {
        currentMessage = message
        // bindTo requires a message that carries VWR metadata. A null value throws here.
        val vwrMessageMetadata: VwrMessageMetadata = message.vwrMessageMetadata!!

        binding.apply {
            // title
            title.text = itemView.context.getString(
                R.string.start_visit_with_patient,
                vwrMessageMetadata.visitorDisplayName
            )

            // time
            timestamp.text = TTUtilsForTimes.getFormattedTime(
                itemView.context,
                message.createdTime
            )

            // Captured so the click lambdas can pass this holder to the handlers.
            val holder = this@VirtualWaitingRoomViewHolder

            // start button
            startVideoCall.setOnClickListener { view: View ->
                handleStartVideoCallClick(
                    vwrMessageMetadata,
                    message,
                    holder,
                    view
                )
            }

            // disable start video call & end buttons if state is not "invite"
            val isActionable = vwrMessageMetadata.status == INVITE
            // set a lower opacity if button is disabled
            val buttonOpacity = if (isActionable) 1f else 0.3f

            // set opacity
            startVideoCall.alpha = buttonOpacity
            // Alpha and enabled state are set together on every bind, so a recycled holder never
            // keeps the state from a previous card.
            markCallAsEnded.alpha = buttonOpacity

            // enable call buttons
            startVideoCall.isEnabled = isActionable
            markCallAsEnded.isEnabled = isActionable

            // The end button's label, text color and background tint come from this status
            // mapping. The start button keeps its own styling.
            val markCallAsEndedResources =
                getMarkCallAsEndedResources(vwrMessageMetadata.status)
            // set end button text
            markCallAsEnded.text =
                itemView.context.getString(markCallAsEndedResources.text)
            markCallAsEnded.setTextColor(
                ContextCompat.getColor(
                    itemView.context,
                    markCallAsEndedResources.textColor
                )
            )
            // Tints the existing background drawable on each bind, so the color always matches the
            // current status.
            markCallAsEnded.background.setTint(
                ContextCompat.getColor(
                    itemView.context,
                    markCallAsEndedResources.backgroundColor
                )
            )
            // mark as ended button
            markCallAsEnded.setOnClickListener { view: View ->
                handleMarkCallAsEndedClick(
                    holder,
                    vwrMessageMetadata,
                    view
                )
            }
        }
        // View tracking runs only when the caller supplies a tracking set, and that same set is
        // handed on as a mutable set.
        trackingIds?.let {
            ConversationItemUtils.handleMessageViewEvent(
                message,
                rosterEntry,
                trackingIds as MutableSet<String>
            )
        }
    }

    /**
     * The message is taken only from bindTo, so calls to this method leave currentMessage
     * unchanged.
     */
    override fun setMessage(message: Message?) {
        // NOOP
    }

    override fun getMessage(): Message {
        return currentMessage
    }

    /**
     * Hides the date header and removes it from the layout.
     */
    override fun hideDateBang() {
        binding.date.visibility = View.GONE
    }

    override fun setDateBang() {
        // Shows the date header using the creation time of the message from the last bind.
        binding.date.apply {
            TTUtilsForTimes.setBangDateOnTextView(this, currentMessage.createdTime)
        }
    }
}
