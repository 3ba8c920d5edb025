/*
 * Shows a waiting-room roster entry as a card row with its avatar, name and unread badge.
 * bindPosition rounds the corners and hides the divider on the last row, the same way the team row
 * does.
 */
package com.solmero.inbox.adapters.holders

import android.view.View
import androidx.recyclerview.widget.RecyclerView

import com.solmero.databinding.RowInboxWaitingRoomBinding
import com.solmero.ttandroid.RosterEntry
import com.solmero.utils.TTDrawableUtils
import com.solmero.utils.ui.R
import com.solmero.utils.ui.views.UnreadBadgeView

class InboxWaitingRoomViewHolder(view: View): RecyclerView.ViewHolder(view) {

    private val binding = RowInboxWaitingRoomBinding.bind(view)

    private val cornerRadius: Float = view.resources.getDimension(R.dimen.radius_card)

    fun bindContent(rosterEntry: RosterEntry) {
        with(binding) {
            avatar.setAvatar(rosterEntry)
            displayName.text = rosterEntry.displayName
            // The badge's visibility is set together with the count.
            UnreadBadgeView.setWithVisibility(badge, rosterEntry.unreadCount)
        }
    }

    fun bindPosition(isTop: Boolean, isBottom: Boolean) {
        TTDrawableUtils.setCorners(itemView.background, cornerRadius, isTop, isBottom)
        binding.divider.visibility = if (isBottom) View.INVISIBLE else View.VISIBLE
    }
}
