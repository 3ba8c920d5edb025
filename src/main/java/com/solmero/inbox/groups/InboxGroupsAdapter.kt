/*
 * Shows roster entries as group rows in a RecyclerView paged list, reusing one row layout and one
 * shared binder for every row. The adapter creates holders wired to the click listener and fills
 * their name, subtext and avatar. It also rounds the corners of the first and last row and hides
 * the last row's divider. Each holder keeps the entry it last bound, so clicks report that entry
 * to the listener.
 */
package com.solmero.inbox.groups

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.solmero.R
import com.solmero.inbox.adapters.InboxAdapterUtils
import com.solmero.inbox.adapters.binders.GroupsAndBroadcastViewBinder
import com.solmero.ttandroid.DistList
import com.solmero.ttandroid.Group
import com.solmero.ttandroid.RosterEntry
import com.solmero.utils.AutomatedTestTagger
import com.solmero.utils.TTDrawableUtils
import com.solmero.utils.ui.recyclerview.MutablePagedListAdapter
import com.solmero.views.AvatarView

class InboxGroupsAdapter(private val listener: InboxAdapterUtils.ItemClickListener) :
    MutablePagedListAdapter<RosterEntry, InboxGroupsAdapter.GroupAndBroadcastViewHolder>(true) {

    private val binder = GroupsAndBroadcastViewBinder()

    override fun getItemViewType(position: Int): Int = R.layout.view_inbox_group_row

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupAndBroadcastViewHolder {
        val rowLayout = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        return GroupAndBroadcastViewHolder(rowLayout, listener)
    }

    /**
     * Left empty because the three-argument overload below handles every bind.
     */
    override fun onBindViewHolder(holder: GroupAndBroadcastViewHolder, position: Int) = Unit

    override fun onBindViewHolder(holder: GroupAndBroadcastViewHolder, position: Int, payloads: MutableList<Any>) {
        // A non-empty payload means only the position changed, so the row's content is kept and
        // only its corners and divider are refreshed.
        if (payloads.isEmpty()) {
            // Every entry in the list must be a Group, or this cast throws.
            holder.handleBindingGroups(list[position] as Group, binder, false)
        }
        // With three rows, position 0 gets top corners, and position 2 gets bottom corners and a
        // hidden divider.
        holder.bindPosition(isTop = position == 0, isBottom = position == list.size - 1)
    }

    class GroupAndBroadcastViewHolder(view: View, private val listener: InboxAdapterUtils.ItemClickListener)
        : RecyclerView.ViewHolder(view), View.OnLongClickListener, View.OnClickListener {

        /**
         * Null until the first bind; clicks are ignored while it is null.
         */
        var rosterEntry: RosterEntry? = null

        val avatarView: AvatarView = view.findViewById(R.id.avatarHolder)
        val displayView: TextView = view.findViewById(R.id.display_name)
        val subText: TextView = view.findViewById(R.id.subtext)

        private val divider: View = view.findViewById(R.id.inbox_group_row_divider)
        /**
         * Read once per holder and reused on each bindPosition call.
         */
        private val cornerRadius = view.resources.getDimension(com.solmero.utils.ui.R.dimen.radius_card)

        /**
         * The holder is itself the click and long-click listener for the whole row.
         */
        init {
            itemView.apply {
                setOnClickListener(this@GroupAndBroadcastViewHolder)
                setOnLongClickListener(this@GroupAndBroadcastViewHolder)
            }
        }

        fun bindPosition(isTop: Boolean, isBottom: Boolean) {
            TTDrawableUtils.setCorners(itemView.background, cornerRadius, isTop, isBottom)
            // INVISIBLE rather than GONE keeps the row height the same as the other rows.
            divider.visibility = if (isBottom) View.INVISIBLE else View.VISIBLE
        }

        fun handleBindingBroadcasts(distList: DistList, binder: GroupsAndBroadcastViewBinder) {
            rosterEntry = distList
            // Clears the long-click listener, so a long press on this row no longer reaches
            // onLongClick.
            itemView.setOnLongClickListener(null)
            val displayName = distList.displayName
            binder.bindContactDisplayName(displayName, this)

            AutomatedTestTagger.setContentDescriptionIfEnabled(itemView, displayName)

            avatarView.setAvatar(distList)

            val totalMembers = distList.totalMembers
            // For example, 3 members selects the plural string with 3. Zero or fewer members falls
            // back to a generic subtext.
            val subtext = if (totalMembers > 0) {
                itemView.context.resources.getQuantityString(
                    R.plurals.search_patient_broadcast_size_text,
                    totalMembers,
                    totalMembers
                )
            } else {
                itemView.context.getString(R.string.group_distribution_subtext)
            }
            subText.text = subtext
        }

        /**
         * showForumDescription is passed through to the binder and changes only the subtext.
         */
        fun handleBindingGroups(group: Group, binder: GroupsAndBroadcastViewBinder, showForumDescription: Boolean) {
            rosterEntry = group

            val displayName = group.displayName
            binder.bindContactDisplayName(displayName, this)

            AutomatedTestTagger.setContentDescriptionIfEnabled(itemView, displayName)

            binder.bindSubText(itemView.context, group, this, showForumDescription)
            avatarView.setAvatar(group)
            avatarView.setMute(group.isMuted())
        }

        override fun onClick(v: View) {
            rosterEntry?.let { listener.onItemClick(it) }
        }

        override fun onLongClick(v: View): Boolean {
            if (rosterEntry != null) {
                rosterEntry?.let { listener.onItemLongClick(it) }
            }
            // Returns true even when no entry is bound, so the long press is always consumed.
            return true
        }
    }
}
