/*
 * Holds composable lambdas that render call log rows with fixed sample data for previews. Each
 * lambda builds its own inputs inline. The voicemail lambda stacks three rows in a top-aligned
 * Column. The two item lambdas each construct a CallLogEntry from preview providers and pass a
 * listener whose callbacks do nothing, so they share no state and need no call order.
 */
package com.solmero.inbox.calllog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import com.solmero.sdk_common.composables.preview.GroupPreviewParameterProvider
import com.solmero.ttandroid.PBXCallEntity
import com.solmero.ttandroid.User
import com.solmero.ttandroid.calllog.CallLogEntry
import com.solmero.ttandroid.entity.TCEntity
import com.solmero.utils.compose.ui.ParticipantPreviewParameterProvider

// Preview content: three voicemail rows built from sample values
internal val voiceMailRowsLambda: @Composable () -> Unit = {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The three rows share the same name and count and differ only in their last two boolean
        // arguments: true/false here, then false/false, then false/true.
        CallLogComposables.VoiceMailRow("Display Name", 5, true, false)

        CallLogComposables.VoiceMailRow("Display Name", 5, false, false)

        CallLogComposables.VoiceMailRow("Display Name", 5, false, true)
    }
}

// Preview content: a patient call log item built from preview providers
internal val patientCallLogItemLambda: @Composable () -> Unit = {
    CallLogComposables.PatientCallLogItem(
        CallLogEntry(
            "callLogId",
            "orgId",
            CallLogEntry.Type.answered_nurse_call,
            0L,
            GroupPreviewParameterProvider().values.first(),
            null,
            ParticipantPreviewParameterProvider().values.first { it is User },
            null,
            false,
            61,
            CallLogEntry.Direction.incoming
        ),
        true,
        object : CallLogComposables.StartCallListener {
            // Both callbacks are left empty, so tapping a call action in the preview does nothing.
            override fun startCall(target: TCEntity) {
            }

            override fun startPbxCall(entry: CallLogEntry, target: PBXCallEntity) {
            }
        },
        null,
        true,
        true
    )
}

// Preview content: a call log item built from preview providers
internal val callLogItemLambda: @Composable () -> Unit = {
    CallLogComposables.CallLogItem(
        CallLogEntry(
            "callLogId",
            "orgId",
            CallLogEntry.Type.ended_voip_call,
            0L,
            GroupPreviewParameterProvider().values.first(),
            null,
            ParticipantPreviewParameterProvider().values.first { it is User },
            null,
            false,
            61,
            CallLogEntry.Direction.incoming
        ),
        true,
        object : CallLogComposables.StartCallListener {
            // The entry matches the patient item's except that its type is ended_voip_call.
            // Kotlin's first { it is User } throws NoSuchElementException if the participant
            // provider yields no User.
            override fun startCall(target: TCEntity) {
            }

            override fun startPbxCall(entry: CallLogEntry, target: PBXCallEntity) {
            }
        },
        null,
        true,
        true
    )
}
