/*
 * Feeds a RecyclerView with up to two header rows followed by one row per escalation target. The
 * optional message sits at position 0 and the optional path label right after it. Path rows start
 * at countHeaderItems() and count one for the execution's initial target plus one for each target
 * in each path step. Every property setter sends the narrowest change notification it can derive
 * from the old and new values, so callers only assign properties. View types are layout resource
 * ids, so onCreateViewHolder inflates the view type directly.
 */
package com.solmero.escalation

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.solmero.R
import com.solmero.ttandroid.Message
import com.solmero.ttandroid.group.StatusEvent
import com.solmero.ttandroid.message.escalation.EscalationExecution

class EscalationDetailsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private companion object {
        @Deprecated("Do not use")
        const val INDEX_MESSAGE = 0

        /**
         * Returns 0 for a null execution. Otherwise it returns 1 plus the targets of each step, so
         * steps with 2 and 3 targets give 6 rows.
         */
        fun countPathItems(execution: EscalationExecution?): Int {
            var numItems = 0
            if (execution != null) {
                for (step in execution.escalationPath) {
                    numItems += step.targets.size
                }
                // Add one for the execution's initial target.
                ++numItems
            }
            return numItems
        }
    }

    /**
     * The message row is always at position 0 when present, so every notification here targets
     * index 0.
     */
    var message: Message? = null
        set(value) {
            val old = field
            field = value
            if (old != null) {
                if (value != null) {
                    notifyItemChanged(0)
                } else {
                    notifyItemRemoved(0)
                }
            } else if (value != null) {
                notifyItemInserted(0)
            }
        }
    /**
     * The label row follows the message when one is set, otherwise it takes position 0. Assigning
     * the current value sends nothing.
     */
    var showEscalationPathLabel: Boolean = false
        set(value) {
            if (field != value) {
                field = value
                val index = if (message != null) 1 else 0
                if (value) {
                    notifyItemInserted(index)
                } else {
                    notifyItemRemoved(index)
                }
            }
        }
    /**
     * Path rows begin after the headers. When both the old and new executions are non-null but
     * their row counts differ, the old rows cannot be matched one to one, so the whole list is
     * refreshed.
     */
    var escalationExecution: EscalationExecution? = null
        set(value) {
            val old = field
            field = value
            if (old != null && value == null) {
                val startIndex = countHeaderItems()
                val removeCount = countPathItems(old)
                notifyItemRangeRemoved(startIndex, removeCount)
            } else if (old == null && value != null) {
                val startIndex = countHeaderItems()
                val insertCount = countPathItems(value)
                notifyItemRangeInserted(startIndex, insertCount)
            } else if (old != null && value != null) {
                val oldCount = countPathItems(old)
                val newCount = countPathItems(value)
                if (oldCount == newCount) {
                    val startIndex = countHeaderItems()
                    notifyItemRangeChanged(startIndex, newCount)
                } else {
                    notifyDataSetChanged()
                }
            }
        }
    /**
     * Statuses are looked up by target id while binding, so replacing the map rebinds every path
     * row. Nothing is notified while no execution is set, because there are no path rows.
     */
    var messageStatuses: MutableMap<String, StatusEvent>? = null
        set(value) {
            field = value
            if (escalationExecution != null) {
                val startIndex = countHeaderItems()
                val changeCount = countPathItems(escalationExecution)
                notifyItemRangeChanged(startIndex, changeCount)
            }
        }

    /**
     * Counts the message and label rows, giving 0, 1 or 2. Every setter uses it to find where the
     * path rows start.
     */
    private fun countHeaderItems(): Int {
        var numItems = 0
        if (message != null) {
            ++numItems
        }
        if (showEscalationPathLabel) {
            ++numItems
        }
        return numItems
    }

    /**
     * Goes through the setters, so each removal is notified. The message is cleared first, so the
     * label is then removed from index 0.
     */
    fun clear() {
        message = null
        showEscalationPathLabel = false
        escalationExecution = null
    }

    override fun getItemCount() = countHeaderItems() + countPathItems(escalationExecution)

    /**
     * Position 0 is the message only if one is set. Any other header position is the label, and
     * everything after the headers is a path step.
     */
    override fun getItemViewType(position: Int): Int = when {
        position == INDEX_MESSAGE && message != null -> R.layout.view_escalation_details_message
        position < countHeaderItems() -> R.layout.view_escalation_details_path_header
        else -> R.layout.view_escalation_details_path_step
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            // The message is non-null here, because this view type is only returned while a
            // message is set.
            R.layout.view_escalation_details_message -> {
                (holder as EscalationDetailsMessageViewHolder).bindTo(message!!)
            }
            R.layout.view_escalation_details_path_step -> {
                val execution = escalationExecution ?: return
                var targetId: String
                var targetDisplayName: String?
                var itemDurationSec: Int
                var pathStepIndex: Int

                // A value of 0 is the execution's initial target. Higher values index into the
                // flattened targets of the path steps, counted after that first row.
                val adjustedPosition = position - countHeaderItems()
                if (adjustedPosition > 0) {
                    var remaining = position - countHeaderItems() - 1
                    pathStepIndex = 0
                    itemDurationSec = 0

                    // Find the escalation step corresponding to the adjustedPosition.
                    targetId = ""
                    targetDisplayName = null
                    // Example: with 2 headers and steps of 2 and 3 targets, position 5 gives
                    // remaining 2. The first step's 2 targets are skipped, leaving remaining 0 in
                    // the second step, so pathStepIndex is 2 and the duration is that step's.
                    for (step in execution.escalationPath) {
                        ++pathStepIndex
                        itemDurationSec = step.duration
                        if (remaining >= step.targets.size) {
                            remaining -= step.targets.size
                            continue
                        }
                        targetId = step.targets[remaining].id
                        targetDisplayName = step.targets[remaining].displayName
                        break
                    }
                } else {
                    // The initial target is shown with step index 0, its own duration, and no
                    // display name.
                    targetId = execution.targetId
                    targetDisplayName = null
                    pathStepIndex = 0
                    itemDurationSec = execution.targetDuration
                }

                if (targetId.isEmpty()) {
                    // No target found for this position.
                    return
                }

                val status: StatusEvent? = messageStatuses?.get(targetId)
                (holder as EscalationDetailsPathStepViewHolder)
                    .bindTo(targetId, execution.orgId, targetDisplayName, pathStepIndex, itemDurationSec, status)
            }
            // No action needed for showing the "Escalation Path" label.
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        return when (viewType) {
            R.layout.view_escalation_details_message -> {
                EscalationDetailsMessageViewHolder(view)
            }
            R.layout.view_escalation_details_path_header -> {
                // The label row is static, so a plain holder with nothing to bind is enough.
                object : RecyclerView.ViewHolder(view) {}
            }
            R.layout.view_escalation_details_path_step -> {
                EscalationDetailsPathStepViewHolder(view)
            }
            else -> throw IllegalStateException("Unknown viewType $viewType")
        }
    }
}
