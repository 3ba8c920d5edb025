/*
 * Turns a dialog button click into one call to EscalationMessageOption.handleOption, so a dialog
 * built elsewhere can send its clicks there with all the context the handler needs. The message,
 * escalation, anchor view, roster entry, view model and optionType are held as given. Whoever
 * created the shared Ref.IntRef holders can keep changing them until the user clicks.
 */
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
 * EscalationMessageOption.handleOption. Each IntRef is read when the click arrives, so the handler
 * gets the option indices as they stand then.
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
        // Arguments follow handleOption's parameter order, which mixes fixed values with unwrapped
        // IntRef contents; optionType is passed unchanged, and the dialog and the clicked index
        // which are added last.
        EscalationMessageOption.handleOption(
            attemptRef.element,
            message,

            escalation,
            choiceRef.element,
            sendIndexRef.element,
            anchorView,
            pageRef.element,
            rosterEntry,
            positionRef.element,
            stateRef.element,
            flagRef.element,
            viewModel,
            countRef.element,
            totalRef.element,
            optionType,
            dialog!!,
            which
        )
    }
}
