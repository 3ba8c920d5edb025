/*
 * Binds one patient search row: display name, avatar, opt-out state and info line, with the search
 * text highlighted, plus a nested list of the patient's contacts. bind stores the result for the
 * row click, fills the patient fields, then hands the contacts and the result to a contacts
 * adapter owned by this holder. Clicks on the row go to onSearchItemClicked, while contact rows
 * report through the same listener.
 */
package com.solmero.search.adapter

import android.text.Spannable
import android.text.Spanned
import android.text.style.BackgroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.solmero.R
import com.solmero.analytics.events.ProfileLaunched
import com.solmero.databinding.ViewPatientSearchRowBinding
import com.solmero.sdk_common.entity.PatientUtils
import com.solmero.ttandroid.search.SearchResult

class PatientViewHolder(
    itemView: View,
    private val listener: EntryRowListener,
) : RecyclerView.ViewHolder(itemView) {

    private val binding = ViewPatientSearchRowBinding.bind(itemView)
    private val contactsAdapter = PatientContactSearchAdapter(listener)
    private lateinit var searchResult: SearchResult
    /**
     * One span instance is created per holder and reused for both the name and the info text.
     */
    private val highlightSpan = BackgroundColorSpan(
        ContextCompat.getColor(
            itemView.context,
            R.color.patient_search_match_highlight
        )
    )

    init {
        binding.root.setOnClickListener(this::onItemClicked)
        binding.patientContactRecyclerView.run {
            adapter = contactsAdapter
            // Nested scrolling is off so the contacts list moves with the outer list instead of
            // scrolling on its own.
            isNestedScrollingEnabled = false
        }
    }

    /**
     * Marks only the first case-insensitive match; e.g. "ann" in "Joanna Smith" is found at 2, so
     * characters 2 to 5 get the span. Null, empty or absent search text adds nothing.
     */
    private fun highlightMatch(spannable: Spannable, searchText: String?) {
        if (searchText != null && searchText.isNotEmpty()) {
            val spannedText = spannable.toString()
            val matchIndex = spannedText.indexOf(searchText, 0, true)
            if (matchIndex >= 0) {
                spannable.setSpan(highlightSpan, matchIndex, matchIndex + searchText.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
    }

    private fun bindContacts(searchResult: SearchResult) {
        val patientContacts = searchResult.entity.userPatientMetadata?.patientContacts
        contactsAdapter.setPatientContacts(patientContacts)
        contactsAdapter.patient = searchResult
    }

    private fun bindPatientInfo(searchResult: SearchResult, searchText: String?) {
        binding.run {
            patientAvatar.setAvatar(searchResult)
            patientAvatar.addLaunchProfileOnClickListener(searchResult.entity, ProfileLaunched.From.SEARCH)
            // The SPANNABLE buffer type makes the stored text a Spannable, which the later cast
            // passed to highlightMatch relies on.
            patientDisplayName.setText(searchResult.entity.displayName, TextView.BufferType.SPANNABLE)
            val context = itemView.context
            // No metadata counts as not opted out, which gives the normal title gray.
            val isOptedOut = searchResult.entity.userPatientMetadata?.smsOptedOut ?: false
            val displayNameTextColor = ContextCompat.getColor(
                context,
                if (isOptedOut) R.color.patient_opt_disabled_color else com.solmero.utils.ui.R.color.new_title_gray
            )
            patientDisplayName.setTextColor(displayNameTextColor)
            optedOutLabel.visibility = if (isOptedOut) View.VISIBLE else View.GONE
            highlightMatch(patientDisplayName.text as Spannable, searchText)

            val infoString = PatientUtils.getPatientInfoString(context, searchResult.entity.userPatientMetadata)
            patientInfoSubtext.setText(infoString, TextView.BufferType.SPANNABLE)
            highlightMatch(patientInfoSubtext.text as Spannable, searchText)
        }
    }

    fun bind(searchResult: SearchResult, searchText: String?) {
        this.searchResult = searchResult
        bindPatientInfo(searchResult, searchText)
        bindContacts(searchResult)
    }

    private fun onItemClicked(view: View) {
        listener.onSearchItemClicked(searchResult)
    }
}
