/*
 * Shows one clinical alert message as a RecyclerView row by inflating the message's metadata
 * components into a flexbox. While a callback for that message is running, it also shows a
 * progress bar and a view that disables the row. The holder listens to CallbackProgressManager
 * only while it is attached to the window. It re-reads the progress state on each attach, because
 * updates sent while it was detached never reach it. messageId ties incoming updates to the
 * message last bound, and it changes each time a recycled holder is bound again.
 */
package com.solmero.clinicalalert.adapter

import android.view.View
import android.view.View.OnAttachStateChangeListener
import android.widget.ProgressBar
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayout
import com.solmero.R
import com.solmero.ttandroid.Message
import com.solmero.viewcomponents.CallbackProgressManager
import com.solmero.viewcomponents.CallbackProgressManager.ProgressListener
import com.solmero.viewcomponents.inflaters.ViewComponentInflater
import timber.log.Timber

internal class ClinicalAlertsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
    ProgressListener, OnAttachStateChangeListener {
    private val flexboxLayout: FlexboxLayout = itemView.findViewById(R.id.clinical_alert_base)

    private val progressBar: ProgressBar = itemView.findViewById(R.id.clinical_alert_progress_bar)
    private val disableView: View = itemView.findViewById(R.id.clinical_alert_base_disable_view)
    private var messageId: String = ""

    init {
        // Registered once per holder, because the holder is reused across many bind calls.
        itemView.addOnAttachStateChangeListener(this)
    }

    /**
     * The progress bar and the disabling overlay always share one visibility, so the row is
     * blocked exactly while progress shows.
     */
    private fun showProgress(inProgress: Boolean) {
        progressBar.visibility = if (inProgress) View.VISIBLE else View.GONE
        disableView.visibility = if (inProgress) View.VISIBLE else View.GONE
    }

    fun bind(message: Message) {
        // Keep the messageId to match incoming callback progress updates
        messageId = message.messageId
        // A recycled holder may still show the previous message's progress, so the state is read
        // again for the new id.
        showProgress(CallbackProgressManager.isCallbackInProgress(messageId))
        // Without this, components from earlier binds would pile up in the reused layout.
        flexboxLayout.removeAllViews()

        val metaData = message.clinicalAlertMetadata
        if (metaData != null) {
            ViewComponentInflater.addComponentsIntoLayout(
                flexboxLayout,
                metaData.components,
                message
            )
        } else {
            Timber.e("Nurse alert doesn't have metadata")
        }
    }

    /**
     * The manager delivers updates for every message, so this holder reacts only to its own id.
     */
    override fun onCallbackProgress(messageId: String, inProgress: Boolean) {
        // Also ignores updates that arrive while the row is off screen; onViewAttachedToWindow
        // catches up later.
        if (ViewCompat.isAttachedToWindow(itemView)) {
            if (messageId == this.messageId) {
                showProgress(inProgress)
            }
        }
    }

    override fun onViewAttachedToWindow(v: View) {
        CallbackProgressManager.addProgressListener(this)
        // Updates sent while detached were missed, so the current state is queried again.
        showProgress(CallbackProgressManager.isCallbackInProgress(messageId))
    }

    override fun onViewDetachedFromWindow(v: View) {
        CallbackProgressManager.removeProgressListener(this)
    }
}
