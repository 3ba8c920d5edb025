package com.solmero.schedule.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.solmero.R
import com.solmero.databinding.BottomSheetTimezoneItemBinding
import com.solmero.schedule.view.TemplateBottomSheetFragment
import com.solmero.ttandroid.search.ReturnField2
import com.solmero.ttandroid.search.SearchResult

/**
 * Shows one placeholder row while there are no templates, otherwise one row per template.
 */
class TemplatesAdapter(
    private val templateClickListener: TemplateBottomSheetFragment.TemplateClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(){

    var selectedTemplateId: String? = null
        set(templateId) {
            // Only the row of the newly selected id is notified. Nothing is notified when that id
            // is not in the current list.
            if (field != templateId) {
                field = templateId
                val updateIndex = templates.indexOfFirst {
                    it.entity.id == selectedTemplateId // returns a boolean depending on whether a result in the template list is the same as the currently selected template
                }
                if (updateIndex != -1) notifyItemChanged(updateIndex) // if it does find a match it will update a single item
            }
        }

    private val templates = arrayListOf<SearchResult>()

    fun addTemplates(results: List<SearchResult>) {
        if (results.isEmpty()) return
        templates.addAll(results)
        // Every row is refreshed because the first add also replaces the placeholder row with real
        // rows.
        notifyDataSetChanged()
    }

    fun clear() {
        val size = templates.size
        if (size > 0) {
            templates.clear()
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int {
        return if (templates.isEmpty()) {
            1 // Need to keep this to make sure "No templates" text is visible, even if no templates when adapter initialized.
        } else {
            templates.size
        }
    }

    /**
     * The layout resource id doubles as the view type, and onCreateViewHolder inflates it
     * directly, so any new view type must be a layout id.
     */
    override fun getItemViewType(position: Int): Int {
        return if (templates.isEmpty()){
            R.layout.no_template_item
        } else {
            R.layout.bottom_sheet_timezone_item
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // When templates is empty the only holder is the placeholder, so templates is never
        // indexed while empty.
        if (holder is TemplatesAdapter.TemplateViewHolder) {
            holder.bind(templates[position])
            holder.isSelected(selectedTemplateId == templates[position].entity.id)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        return when (viewType) {
            R.layout.bottom_sheet_timezone_item -> {
                TemplateViewHolder(view, templateClickListener)
            }
            R.layout.no_template_item -> {
                object : RecyclerView.ViewHolder(view) {}  // Empty ViewHolder implementation, since we don't need to do anything specific for "No templates" view.
            }
            else -> throw IllegalStateException("Unknown viewType: $viewType")
        }
    }

    class TemplateViewHolder(
        view: View,
        templateClickListener: TemplateBottomSheetFragment.TemplateClickListener
    ) : RecyclerView.ViewHolder(view) {
        private val binding: BottomSheetTimezoneItemBinding = BottomSheetTimezoneItemBinding.bind(view)

        /**
         * Set in bind before the row is shown, so a click always reads the template this row
         * currently holds.
         */
        private lateinit var searchResult: SearchResult

        // Setup the search result item to be clickable, so we can handle user selecting of a search result.
        init {
            itemView.setOnClickListener {
                handleClick(templateClickListener, this, it)
            }
        }
        private fun handleClick(
            templateClickListener: TemplateBottomSheetFragment.TemplateClickListener,
            holder: TemplateViewHolder,
            view: View
        ) {
            val id = holder.searchResult.entity.id
            // The entity id must not be null here, because !! throws a NullPointerException
            // otherwise.
            templateClickListener.onTemplateClick(id!!)
        }

        /**
         * Bind a search entity to the view holder, so we can retrieve data on click.
         */
        fun bind(result: SearchResult) {
            searchResult = result
            binding.title.text = result.entity.getReturnField(ReturnField2.TEMPLATE_LABEL)
        }

        fun isSelected(selected: Boolean) {
            binding.greenCheckbox.visibility = if (selected) View.VISIBLE else View.GONE
        }
    }
}
