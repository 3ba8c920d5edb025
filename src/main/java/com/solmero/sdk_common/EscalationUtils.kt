/*
 * Styles a TextView from an escalation's status. getStatusStyle maps each status to a label, a
 * text color and a background color, and both binders apply that style. The banner binder also
 * sets gravity. For confirmed, cancelled and no_response, it replaces the plain label with a
 * sentence that buildStatusText assembles from the acting user, the action time and the
 * destruction time. The pill binder sets only the label and colors, and it tints the view's
 * existing background instead of replacing it.
 */
package com.solmero.sdk_common

import android.content.Context
import android.content.res.ColorStateList
import android.view.Gravity
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat

import com.solmero.ttandroid.message.escalation.EscalationExecution
import com.solmero.utils.ui.views.TTUtilsForTimes

import kotlin.jvm.JvmStatic

object EscalationUtils {

    @JvmStatic
    fun bindEscalationStatusBanner(escalationBanner: TextView, execution: EscalationExecution) {
        val context = escalationBanner.context
        val escalationStatusStyle = getStatusStyle(context, execution.escalationStatus)

        // Confirmed, cancelled and no_response carry the longer text with times, so they keep
        // default gravity. The short labels of every other status are centered horizontally.
        val gravity = when (execution.escalationStatus) {
            EscalationExecution.Status.confirmed, EscalationExecution.Status.cancelled, EscalationExecution.Status.no_response -> Gravity.NO_GRAVITY
            else -> Gravity.CENTER_HORIZONTAL
        }

        escalationBanner.gravity = gravity
        escalationBanner.setTextColor(escalationStatusStyle.textColor)
        escalationBanner.setBackgroundColor(escalationStatusStyle.backgroundColor)

        // For no_response the user name is dropped even when the execution carries one, so the
        // text shows the bare status label plus the two times.
        val actionUserName: String? = when (execution.escalationStatus) {
            EscalationExecution.Status.no_response -> null
            else -> execution.actionUserDisplayName
        }

        // Only these three statuses get the timed sentence. Every other status, including init and
        // in_progress, shows just the label from its style.
        val derandomizedEscalationStatusStyleText = when (execution.escalationStatus) {
            EscalationExecution.Status.confirmed,
            EscalationExecution.Status.cancelled,
            EscalationExecution.Status.no_response -> buildStatusText(
                context = context,
                statusText = escalationStatusStyle.text,
                actionUserName = actionUserName,
                actionTime = execution.actionTime,
                destructionTime = execution.destructionTime,
            )
            else -> escalationStatusStyle.text
        }

        escalationBanner.text = derandomizedEscalationStatusStyleText
    }

    @Suppress("DEPRECATION")
    @JvmStatic
    fun bindEscalationStatusPill(escalationStatusTextView: TextView, escalationStatus: EscalationExecution.Status?) {
        val context = escalationStatusTextView.context
        val escalationStatusStyle = getStatusStyle(context, escalationStatus)

        escalationStatusTextView.text = escalationStatusStyle.text
        escalationStatusTextView.setTextColor(escalationStatusStyle.textColor)
        // Tinting recolors the view's current background drawable and keeps its shape.
        // setBackgroundColor, as used for the banner, would replace the drawable with a flat
        // color.
        escalationStatusTextView.backgroundTintList = ColorStateList.valueOf(escalationStatusStyle.backgroundColor)
    }

    private fun buildStatusText(
        context: Context,
        statusText: String,
        actionUserName: String?,
        actionTime: Long,
        destructionTime: Long
    ): String {
        // A null or empty name leaves the label unchanged. Otherwise a_by_b receives the label and
        // the name as its two format arguments.
        val renamedStatusText = actionUserName?.let {
            if (it.isNotEmpty()) context.getString(R.string.a_by_b, statusText, it) else statusText
        } ?: statusText

        @Suppress("DEPRECATION")
        val formattedActionTime = TTUtilsForTimes.getFormattedDateOrTime(context, actionTime, true)

        @Suppress("DEPRECATION")
        val formattedDestructionTime = TTUtilsForTimes.getFormattedDateOrTime(context, destructionTime, true)

        // The format arguments are, in order: the label (possibly with the user name), the
        // formatted action time and the formatted destruction time.
        return context.getString(
            R.string.escalation_status_action_time_destruct_time,
            renamedStatusText,
            formattedActionTime,
            formattedDestructionTime
        )
    }

    /**
     * Init and in_progress share one style. Any other value falls to else, including null: it
     * shows the enum name as text (empty for null) with the no_response colors.
     */
    private fun getStatusStyle(context: Context, status: EscalationExecution.Status?): EscalationStatusStyle =
        when (status) {
            EscalationExecution.Status.confirmed -> EscalationStatusStyle(
                text = context.getString(R.string.acknowledged),
                textColor = ContextCompat.getColor(context, R.color.escalation_main),
                backgroundColor = ContextCompat.getColor(context, R.color.escalation_background),
            )
            EscalationExecution.Status.cancelled -> EscalationStatusStyle(
                text = context.getString(R.string.cancelled),
                textColor = ContextCompat.getColor(context, R.color.escalation_status_cancelled_text),
                backgroundColor = ContextCompat.getColor(context, R.color.escalation_status_cancelled_background),
            )
            EscalationExecution.Status.no_response -> EscalationStatusStyle(
                text = context.getString(R.string.no_response),
                textColor = ContextCompat.getColor(context, R.color.escalation_status_no_response_text),
                backgroundColor = ContextCompat.getColor(context, R.color.escalation_status_no_response_background),
            )
            EscalationExecution.Status.init, EscalationExecution.Status.in_progress -> EscalationStatusStyle(
                text = context.getString(R.string.in_progress),
                textColor = ContextCompat.getColor(context, R.color.escalation_status_in_progress_text),
                backgroundColor = ContextCompat.getColor(context, R.color.escalation_status_in_progress_background),
            )
            else -> EscalationStatusStyle(
                text = status?.name ?: "",
                textColor = ContextCompat.getColor(context, R.color.escalation_status_no_response_text),
                backgroundColor = ContextCompat.getColor(context, R.color.escalation_status_no_response_background),
            )
        }

    /**
     * Colors here are already resolved ARGB ints, not resource ids, so they can go straight to
     * setTextColor and the background setters.
     */
    private class EscalationStatusStyle(val text: String, @ColorInt val textColor: Int, @ColorInt val backgroundColor: Int)
}
