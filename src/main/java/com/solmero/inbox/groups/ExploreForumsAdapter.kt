/*
 * Shows a forum list in a RecyclerView as one fixed header row followed by roster entries, each
 * with an avatar, name, description, member count and a join button. Because of the header,
 * adapter positions are one higher than list indices, and every mutating method adds one before
 * notifying. A set of joined room ids, given through referenceSet, decides which rows show the
 * joined state and which can be opened by tapping. Tapping join starts a coroutine in the holder's
 * MainScope that calls joinRoom on the IO dispatcher, then updates the button, mutes the room and
 * passes it to the listener.
 */
package com.solmero.inbox.groups

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.solmero.R
import com.solmero.analytics.events.PublicGroupJoinedEvent
import com.solmero.inbox.adapters.InboxAdapterUtils
import com.solmero.ttandroid.DistList
import com.solmero.ttandroid.Group
import com.solmero.ttandroid.RosterEntry
import com.solmero.ttandroid.api.TT
import com.solmero.ttandroid.mute.MuteProcessor
import com.solmero.utils.TTDrawableUtils
import com.solmero.utils.ui.recyclerview.BindListener
import com.solmero.views.AvatarView

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import timber.log.Timber

/**
 * Entries are held in a mutable list that the adapter edits in place; changes made to it elsewhere
 * reach the RecyclerView only through these notify calls.
 */
class ExploreForumsAdapter(val listener: InboxAdapterUtils.ItemClickListener, private val rosterEntryList: MutableList<RosterEntry> = ArrayList()) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Stays null until referenceSet is called, and while null no row counts as joined.
     */
    private var myRoomSet: Set<String>? = null
    /**
     * Receives the adapter position of every bound row, including the header at position 0.
     */
    var loadMoreListener: BindListener? = null

    /**
     * Maps an adapter position to a list index, so position 3 reads index 2; the header position 0
     * would give -1 and throw, so this is only called for row view types.
     */
    private fun rosterEntryAt(position: Int): RosterEntry {
        val prefixCount = 1 // For the header row
        val entries = rosterEntryList
        val position = position - prefixCount
        return entries[position]
    }

    /**
     * Storing the entry on the holder lets its click handlers act on whatever entry the recycled
     * view currently shows.
     */
    private fun bindRow(holder: RoomsRowViewHolder, rosterEntry: RosterEntry) {
        holder.rosterEntry = rosterEntry
        holder.setReferenceMyRoomSet(myRoomSet)
        holder.display_name.text = rosterEntry.displayName
        holder.avatarHolder.setAvatar(rosterEntry)
    }

    /**
     * A null set or a missing id both give false.
     */
    private fun isJoined(set: Set<String>?, rosterEntry: RosterEntry): Boolean = set?.contains(rosterEntry.id) == true

    /**
     * Removal starts at position 1 so the header stays; an empty list sends no notification.
     */
    fun clear() {
        val itemCount = rosterEntryList.size
        if (itemCount > 0) {
            rosterEntryList.clear()
            notifyItemRangeRemoved(1, itemCount)
        }
    }

    /**
     * The extra item is the header, so an empty list still shows one row.
     */
    override fun getItemCount(): Int = rosterEntryList.size + 1

    override fun onBindViewHolder(h: RecyclerView.ViewHolder, position: Int) {
        if (h.itemViewType == R.layout.rooms_row_item) {
            val rosterEntry: RosterEntry = rosterEntryAt(position)
            // Every entry bound as a row must be a Group, or this cast throws.
            val roomsDesc = (rosterEntry as Group).description
            val holder = h as RoomsRowViewHolder
            holder.tvRoomsDesc.text = roomsDesc
            bindRow(holder, rosterEntry)

            // The list index decides the rounded corners; with three entries, position 3 gives
            // index 2, which is lastIndex, so that row rounds its bottom and hides its divider.
            val startPosition = position - 1
            holder.bindPosition(startPosition == 0, startPosition == rosterEntryList.lastIndex)

            // memberCount both picks the plural form and fills the format argument.
            val membersCount = h.itemView.context.resources.getQuantityString(R.plurals.plural_members, rosterEntry.memberCount, rosterEntry.memberCount)
            holder.tvSubText.text = membersCount

            // Joined rows disable the button and make the row clickable so it can be opened;
            // unjoined rows can only be acted on through the join button.
            if (isJoined(myRoomSet, rosterEntry)) {
                holder.tvJoin?.text = h.itemView.context.getString(R.string.joined)
                holder.tvJoin?.setBackgroundColor(ContextCompat.getColor(h.itemView.context, R.color.rooms_item_row_joined_color))
                holder.tvJoin?.setTextColor(ContextCompat.getColor(h.itemView.context, R.color.rooms_item_row_joined_text_color))
                holder.tvJoin?.isEnabled = false
                holder.itemView.isClickable = true
            } else {
                holder.tvJoin?.text = h.itemView.context.getString(R.string.join)
                holder.tvJoin?.setBackgroundColor(ContextCompat.getColor(h.itemView.context, R.color.rooms_item_row_join_color))
                holder.tvJoin?.setTextColor(ContextCompat.getColor(h.itemView.context, com.solmero.utils.ui.R.color.white))
                holder.tvJoin?.isEnabled = true
                holder.itemView.isClickable = false
            }
        }

        loadMoreListener?.onBind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // View types are layout resource ids, so the type is inflated directly.
        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        return when (viewType) {
            R.layout.rooms_row_item -> {
                RoomsRowViewHolder(listener, view)
            }
            R.layout.row_item_rooms_head_row -> {
                // The header has nothing to bind; its toString prefix marks it in logs.
                object : RecyclerView.ViewHolder(view) {
                    override fun toString(): String {
                        return "ExploreHeader${super.toString()}"
                    }
                }
            }
            else -> {
                throw IllegalStateException("Unknown viewType: $viewType")
            }
        }
    }

    /**
     * Stores only the reference and sends no notification, so rows show new join state only after
     * they rebind.
     */
    fun referenceSet(myRoomSet: MutableSet<String>) {
        this.myRoomSet = myRoomSet
    }

    /**
     * Matches by equality. After removing the first entry, the new first row is rebound to get top
     * corners. After removing the last entry, index equals the new size, so with four entries,
     * removing index 3 rebinds position 3, the new last row, to hide its divider.
     */
    fun removeRosterEntry(rosterEntry: RosterEntry?) {
        val index = rosterEntryList.indexOfFirst { it == rosterEntry }
        if (index < 0) return

        rosterEntryList.removeAt(index)
        notifyItemRemoved(index + 1)
        if (rosterEntryList.isNotEmpty()) { // The first item is a header.
            val size = rosterEntryList.size
            if (index == 0) { // Rebind the new first element when removing the first element.
                notifyItemChanged(1)
            } else if (index >= size) { // The divider at the last element should be removed when removing the last element.
                notifyItemChanged(size)
            }
        }
    }

    /**
     * Matches by id rather than equality and replaces only the first match; an unknown id is
     * ignored.
     */
    fun updateRosterEntry(entry: RosterEntry) {
        if (rosterEntryList.isEmpty()) return

        var index = -1
        val size = rosterEntryList.size
        for (i in 0 until size) {
            if (entry.id == rosterEntryList[i].id) {
                index = i
                break
            }
        }
        if (index == -1) return
        rosterEntryList[index] = entry
        notifyItemChanged(index + 1)
    }

    override fun getItemViewType(position: Int): Int = if (position == 0) {
        R.layout.row_item_rooms_head_row
    } else {
        R.layout.rooms_row_item
    }

    class RoomsRowViewHolder(val listener: InboxAdapterUtils.ItemClickListener, item: View) :
        RecyclerView.ViewHolder(item), View.OnClickListener, View.OnLongClickListener {
        var rosterEntry: RosterEntry? = null
        private var myRoomSet: Set<String>? = null
        val avatarHolder: AvatarView = item.findViewById(R.id.avatarHolder)
        val display_name: TextView = item.findViewById(R.id.display_name)
        val tvSubText: TextView = item.findViewById(R.id.tvSubText)
        val tvRoomsDesc: TextView = item.findViewById(R.id.tvRoomsDesc)
        /**
         * Looked up as nullable; without it, the row offers a long press instead of a join button.
         */
        val tvJoin: TextView? = item.findViewById(R.id.tvJoin)
        private val divider: View = item.findViewById(R.id.divider)
        private val progressBar: ProgressBar? = item.findViewById(R.id.pbJoinRoom)
        private val cornerRadius = item.resources.getDimension(com.solmero.utils.ui.R.dimen.radius_card)
        private var scope = MainScope()

        /**
         * The row's click listener is always set, but onClick acts only on the container id and
         * the join button id.
         */
        init {
            if (tvJoin != null) {
                tvJoin.setOnClickListener(this)
            } else {
                item.setOnLongClickListener(this)
            }
            item.setOnClickListener(this)
        }

        fun setReferenceMyRoomSet(referenceMyRoomSet: Set<String>?) {
            myRoomSet = referenceMyRoomSet
        }

        /**
         * False when either the set or the entry is null.
         */
        private fun isMyRoom(set: Set<String>?, entry: RosterEntry?): Boolean {
            return set?.contains(entry?.id) == true
        }

        /**
         * The request runs on the IO dispatcher and its result is handled back on the main thread;
         * any exception goes to onJoinError.
         */
        private fun joinRoomAsync(roomId: String, orgId: String, list: List<String>) {
            scope.launch {
                try {
                    val roomEntry = withContext(Dispatchers.IO) {
                        TT.getInstance().rosterManager.joinRoom(roomId, orgId, list)
                    }
                    onJoinSuccess(roomEntry)
                } catch (e: Exception) {
                    Timber.e(e, "Error joining room")
                    onJoinError(e)
                }
            }
        }

        private fun onJoinError(e: Exception) {
            Timber.e(e, "Error joining forum")
            // Switches the join type that onClick set to "Self" over to "Invite".
            PublicGroupJoinedEvent.setPossibleJoinType("Invite")
            progressBar?.visibility = View.INVISIBLE
            Toast.makeText(this@RoomsRowViewHolder.itemView.context, R.string.unable_to_join_room, Toast.LENGTH_LONG).show()
        }

        private fun onJoinSuccess(roomEntry: RosterEntry) {
            progressBar?.visibility = View.INVISIBLE
            // The holder may have been rebound to another entry while the request ran, so the
            // button changes only if it still shows the joined room; the listener is called either
            // way.
            if (rosterEntry?.id == roomEntry.id) {
                tvJoin?.text = this@RoomsRowViewHolder.itemView.context.getString(R.string.joined)
                tvJoin?.setBackgroundColor(ContextCompat.getColor(this@RoomsRowViewHolder.itemView.context, R.color.rooms_item_row_joined_color))
                tvJoin?.setTextColor(ContextCompat.getColor(this@RoomsRowViewHolder.itemView.context, R.color.rooms_item_row_joined_text_color))
                tvJoin?.isEnabled = false
            }
            // apply a default 24-hour mute
            MuteProcessor.muteRosterEntry(roomEntry, 24 * 60, null)
            listener.onItemClick(roomEntry)
        }

        /**
         * The corner flags come from the list index; the bottom row hides its divider.
         */
        fun bindPosition(isTop: Boolean, isBottom: Boolean) {
            TTDrawableUtils.setCorners(itemView.background, cornerRadius, isTop, isBottom)
            divider.visibility = if (isBottom) {
                View.INVISIBLE
            } else {
                View.VISIBLE
            }
        }

        override fun onClick(v: View) {
            when (v.id) {
                R.id.inbox_row_container -> {
                    // Tapping the row opens the entry only if the room is in the joined set.
                    if (isMyRoom(myRoomSet, rosterEntry)) {
                        rosterEntry?.also(listener::onItemClick)
                    }
                }
                R.id.tvJoin -> {
                    progressBar?.visibility = View.VISIBLE
                    // Needs a logged-in user id and a bound entry; the non-null assertions throw
                    // without them.
                    val loggedInUser: List<String> = listOf(TT.getInstance().accountManager.userId!!)
                    PublicGroupJoinedEvent.setPossibleJoinType("Self")
                    joinRoomAsync(rosterEntry!!.id, rosterEntry!!.orgId, loggedInUser)
                }
            }
        }

        override fun onLongClick(v: View): Boolean {
            // ignore distribution lists
            if (rosterEntry !is DistList) {
                rosterEntry?.also(listener::onItemLongClick)
                return true
            }
            return false
        }
    }
}
