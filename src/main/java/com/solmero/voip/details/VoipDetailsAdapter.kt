/*
 * Shows call participants as one list, with connected users first and disconnected users after
 * them, kept in two lists whose sizes define the positions. addOrUpdate asks the presenter whether
 * a user is disconnected, then inserts, refreshes or moves the row into the matching group. remove
 * drops a user from whichever group holds them. Every list edit is paired with the matching
 * RecyclerView notification so positions agree with onBindViewHolder.
 */
package com.solmero.voip.details

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.solmero.R
import com.solmero.voip.details.viewholder.VoipDetailsViewHolder
import com.solmero.voip.states.TwilioVideoPresenter

class VoipDetailsAdapter(
    val presenter: TwilioVideoPresenter
) : RecyclerView.Adapter<VoipDetailsViewHolder>() {

    private val connectedUserIds = ArrayList<String>()
    private val disconnectedUserIds = ArrayList<String>()

    /**
     * Connected rows start at position 0, and disconnected rows start right after the last
     * connected row.
     */
    private fun getConnectedOffset() = 0
    private fun getDisconnectedOffset() = getConnectedOffset() + connectedUserIds.size

    fun addOrUpdate(userId: String) {
        // Membership in the presenter's disconnected set decides the target group; a user already
        // in the right group only gets a change notification.
        if (presenter.getDisconnectedUserIds().contains(userId)) {
            val connectedIndex = connectedUserIds.indexOf(userId)
            if (connectedIndex >= 0) {
                // The user was originally connected, and time to move them to disconnected.
                notifyItemChanged(getConnectedOffset() + connectedIndex)
                connectedUserIds.removeAt(connectedIndex)
                disconnectedUserIds.add(userId)
                notifyItemMoved(
                        getConnectedOffset() + connectedIndex,
                        getDisconnectedOffset() + disconnectedUserIds.lastIndex)
            } else {
                val disconnectedIndex = disconnectedUserIds.indexOf(userId)
                if (disconnectedIndex >= 0) {
                    notifyItemChanged(getDisconnectedOffset() + disconnectedIndex)
                } else {
                    disconnectedUserIds.add(userId)
                    notifyItemInserted(
                            getDisconnectedOffset() + disconnectedUserIds.lastIndex)
                }
            }
        } else {
            val disconnectedIndex = disconnectedUserIds.indexOf(userId)
            if (disconnectedIndex >= 0) {
                // The user was originally disconnected, and time to move them to connected.
                val fromPosition = getDisconnectedOffset() + disconnectedIndex
                notifyItemChanged(fromPosition)
                disconnectedUserIds.removeAt(disconnectedIndex)
                connectedUserIds.add(userId)
                notifyItemMoved(
                        fromPosition,
                        getConnectedOffset() + connectedUserIds.lastIndex)
            } else {
                val connectedIndex = connectedUserIds.indexOf(userId)
                if (connectedIndex >= 0) {
                    notifyItemChanged(getConnectedOffset() + connectedIndex)
                } else {
                    connectedUserIds.add(userId)
                    notifyItemInserted(getConnectedOffset() + connectedUserIds.lastIndex)
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return connectedUserIds.size + disconnectedUserIds.size
    }

    /**
     * Returns false when the user is in neither group. For a disconnected user the offset is still
     * right after removal, because only the disconnected list shrank.
     */
    fun remove(userId: String): Boolean {
        val connectedIndex = connectedUserIds.indexOf(userId)
        if (connectedIndex >= 0) {
            connectedUserIds.removeAt(connectedIndex)
            notifyItemRemoved(getConnectedOffset() + connectedIndex)
            return true
        } else {
            val disconnectedIndex = disconnectedUserIds.indexOf(userId)
            if (disconnectedIndex >= 0) {
                disconnectedUserIds.removeAt(disconnectedIndex)
                notifyItemRemoved(getDisconnectedOffset() + disconnectedIndex)
                return true
            }
            return false
        }
    }

    override fun onBindViewHolder(holder: VoipDetailsViewHolder, position: Int) {
        val userId = when {
            // Positions past the last connected index fall into the disconnected list; with two
            // connected users, position 3 binds disconnectedUserIds[1].
            position > connectedUserIds.lastIndex -> {
                disconnectedUserIds[position - connectedUserIds.size] }
            else -> {
                connectedUserIds[position] }
        }
        holder.bind(presenter, userId)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VoipDetailsViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(viewType, parent, false)
        return VoipDetailsViewHolder(view)
    }

    /**
     * The layout id doubles as the view type, so onCreateViewHolder inflates viewType directly.
     */
    override fun getItemViewType(position: Int): Int {
        return R.layout.view_voip_participant_detail
    }
}
