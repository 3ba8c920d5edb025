package com.solmero.conversation.dialog

import android.content.DialogInterface
import android.view.View
import com.solmero.conversation.viewmodel.ConversationViewModel
import com.solmero.ttandroid.Message
import com.solmero.ttandroid.RosterEntry
import com.solmero.ttandroid.message.escalation.EscalationExecution
import kotlin.jvm.internal.Ref

/**
 * Forwards a dialog click, together with the captured state, to
 * EscalationMessageOption.onOptionClick. The IntRef holders are shared mutable ints, so the
 * handler's writes are seen by every holder of the same Ref.
 */
class EscalationOptionClickListener(
    val attemptRef: Ref.IntRef,
    val message: Message,

    val escalation: EscalationExecution,
    val choiceRef: Ref.IntRef,
    val sendIndexRef: Ref.IntRef,
    val anchorView: View,
    val pageRef: Ref.IntRef,
    val rosterEntry: RosterEntry,
    val positionRef: Ref.IntRef,
    val stateRef: Ref.IntRef,
    val flagRef: Ref.IntRef,
    val viewModel: ConversationViewModel,
    val countRef: Ref.IntRef,
    val totalRef: Ref.IntRef,
    val optionType: Int,
) : DialogInterface.OnClickListener {
    override fun onClick(
        dialog: DialogInterface?,
        which: Int
    ) {
        // Captured values go in constructor order, followed by the dialog and the clicked index.
        EscalationMessageOption.onOptionClick(
            attemptRef,
            message,

            escalation,
            choiceRef,
            sendIndexRef,
            anchorView,
            pageRef,
            rosterEntry,
            positionRef,
            stateRef,
            flagRef,
            viewModel,
            countRef,
            totalRef,
            optionType,
            dialog,
            which
        )
    }
}
