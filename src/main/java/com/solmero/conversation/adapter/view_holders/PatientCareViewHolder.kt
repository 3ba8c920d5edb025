/*
 * Shows a patient care message by inflating the components in its patientCareMetadata into a
 * flexbox layout. bindTo clears the layout first, so a null message or missing metadata leaves it
 * empty. isInMultiSelectMode is fixed at construction and passed to the inflater as its flag.
 */
package com.solmero.conversation.adapter.view_holders

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayout
import com.solmero.R
import com.solmero.ttandroid.Message
import com.solmero.ttandroid.RosterEntry
import com.solmero.utils.ConversationItemUtils
import com.solmero.utils.ui.views.TTUtilsForTimes
import com.solmero.viewcomponents.inflaters.ViewComponentInflater
import timber.log.Timber

class PatientCareViewHolder(
    itemView: View,
    private val isInMultiSelectMode: Boolean,
) : RecyclerView.ViewHolder(itemView),
    MessageHolder {
    private val dateTextView: TextView? = itemView.findViewById(R.id.dateTextView)
    private val flexboxLayout: FlexboxLayout = itemView.findViewById(R.id.patient_care_base)

    private var message: Message? = null
    override fun getMessage(): Message? = message
    override fun setMessage(message: Message?) { this.message = message }

    /**
     * Binds the viewholder
     */
    fun bindTo(
        message: Message?,
        rosterEntry: RosterEntry,
        trackingIds: Set<String>,
    ) {
        this.message = message
        // Cleared before the early returns so a recycled holder never shows the components of its
        // previous message.
        flexboxLayout.removeAllViews()

        if (message == null) {
            return
        }

        val patientCareMetadata = message.patientCareMetadata
        // Missing metadata is logged and the layout stays empty.
        if (patientCareMetadata == null) {
            Timber.e("Patient care doesn't have metadata")
            return
        }

        ViewComponentInflater.addComponentsIntoLayout(
            flexboxLayout,
            patientCareMetadata.components,
            message,
            !isInMultiSelectMode,
        )
        ConversationItemUtils.handleMessageViewEvent(message, rosterEntry, trackingIds)
    }

    override fun hideDateBang() {
        dateTextView?.visibility = View.GONE
    }

    override fun setDateBang() {
        if (message == null) {
            return
        }
        // dateTextView is nullable, but the !! assumes that any layout reaching this call has a
        // date view and a created time.
        TTUtilsForTimes.setBangDateOnTextView(dateTextView!!, message?.createdTime!!)
    }
}
