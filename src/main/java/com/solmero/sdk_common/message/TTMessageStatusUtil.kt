/*
 * Maps a message Status to what the UI shows. convert first folds NEW or DELIVERED into SENT when
 * the caller asks for it. toColorRes, toColor and toText then give the color resource, the
 * resolved color and the label. The Composable properties read the same values through
 * LocalContext.
 */
package com.solmero.sdk_common.message

import android.content.Context
import androidx.annotation.ColorInt
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import com.solmero.sdk_common.R
import com.solmero.ttandroid.Message
import com.solmero.ttandroid.Message.Status.*

object TTMessageStatusUtil {

    // Collapses states the UI should not tell apart; for example, DELIVERED with
    // treatDeliveredAsSent true becomes SENT, while FAILED always comes back unchanged.
    fun Message.Status.convert(
        treatNewAsSent: Boolean,
        treatDeliveredAsSent: Boolean
    ): Message.Status =
        when (this) {
            NEW -> if (treatNewAsSent) SENT else this
            DELIVERED -> if (treatDeliveredAsSent) SENT else this
            else -> this
        }

    // The when lists every Status with no else branch, so adding a Status value will not compile
    // until it is given a color here and a label in toText.
    fun Message.Status.toColorRes(): Int =
        when (this) {
            NEW, DELIVERED, SENT -> R.color.inbox_sent_status
            SENDING -> com.solmero.utils.ui.R.color.neutral_600
            READ, CONFIRMED -> com.solmero.utils.ui.R.color.success_500
            FAILED -> R.color.inbox_failed_status
        }

    @ColorInt
    fun Message.Status.toColor(context: Context): Int = context.getColor(this.toColorRes())

    // Composable getter, so it can only be read during composition, where LocalContext supplies
    // the context.
    @get:Composable
    val Message.Status.localColor: Color
        get() = Color(this.toColor(LocalContext.current))

    fun Message.Status.toText(context: Context): String =
        when (this) {
            NEW -> context.getString(R.string.message_status_new)
            DELIVERED -> context.getString(R.string.message_status_delivered)
            SENDING -> context.getString(R.string.message_status_sending)
            SENT -> context.getString(R.string.message_status_sent)
            READ -> context.getString(R.string.message_status_read)
            CONFIRMED -> context.getString(R.string.message_status_confirmed)
            FAILED -> context.getString(R.string.message_status_failed)
        }

    @get:Composable
    val Message.Status.localText: String
        get() = this.toText(LocalContext.current)
}
