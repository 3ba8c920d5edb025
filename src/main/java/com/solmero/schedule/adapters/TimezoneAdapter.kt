package com.solmero.schedule.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.solmero.R
import com.solmero.databinding.BottomSheetTimezoneItemBinding
import com.solmero.schedule.view.TimezoneBottomSheetFragment

class TimezoneAdapter(
    private val timezoneClickListener: TimezoneBottomSheetFragment.TimezoneClickListener
) : RecyclerView.Adapter<TimezoneAdapter.TimezoneViewHolder>() {

    var selectedTimezone: String? = null
        set(timezone) {
            if (selectedTimezone != timezone) {
                field = timezone
                val updateIndex = timezones.indexOfFirst {
                    // Rows hold display strings, so a row matches when its text ends with the
                    // selected id. A null selection is compared as the text "null".
                    it.endsWith(selectedTimezone.toString()) // returns a boolean depending on whether a result in the timezone list is the same as the currently selected timezone
                }
                if (updateIndex != -1) notifyItemChanged(updateIndex) // if it does find a match it will update a single item
            }
        }

    private val timezones= arrayListOf<String>()

    fun addTimezones(results: ArrayList<String>) {
        if (results.isEmpty()) return
        // Taken before addAll so only the new rows are announced, e.g. 10 existing plus 5 new
        // gives notifyItemRangeInserted(10, 5).
        val insertStartIndex = timezones.size

        timezones.addAll(results)
        notifyItemRangeInserted(insertStartIndex, results.size)
    }

    override fun getItemCount(): Int {
        return timezones.size
    }

    override fun onBindViewHolder(holder: TimezoneViewHolder, position: Int) {
        holder.bind(timezones[position])
        holder.isSelected(timezones[position].endsWith(selectedTimezone.toString()))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TimezoneViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.bottom_sheet_timezone_item, parent, false)

        return TimezoneViewHolder(view, timezoneClickListener)
    }

    class TimezoneViewHolder(
        view: View,
        timezoneClickListener: TimezoneBottomSheetFragment.TimezoneClickListener
    ) : RecyclerView.ViewHolder(view) {
        private val binding: BottomSheetTimezoneItemBinding = BottomSheetTimezoneItemBinding.bind(view)

        private lateinit var timezone: String

        // Setup the search result item to be clickable, so we can handle user selecting of a search result.
        init {
            itemView.setOnClickListener {
                handleClick(timezoneClickListener, this, it)
            }
        }
        private fun handleClick(
            timezoneClickListener: TimezoneBottomSheetFragment.TimezoneClickListener,
            holder: TimezoneViewHolder,
            view: View
        ) {
            // Passes the stripped id from bind, not the displayed text.
            val timezone = holder.timezone
            timezoneClickListener.onTimezoneClicked(timezone)
        }

        /**
         * Bind a search entity to the view holder, so we can retrieve data on click.
         */
        fun bind(newTimezone: String) {
            // For example, "GMT-5 - America/New_York" splits on "-", keeps " America/New_York" and
            // drops the whitespace to give "America/New_York".
            val cleanedTimezone = newTimezone.split("-").last().replace(Regex("""\s+"""), "") // Keep only the part after the last dash, without whitespace, as the timezone id
            timezone = cleanedTimezone
            binding.title.text = newTimezone
        }

        fun isSelected(selected: Boolean) {
            binding.greenCheckbox.visibility = if (selected) View.VISIBLE else View.GONE
        }
    }
}
