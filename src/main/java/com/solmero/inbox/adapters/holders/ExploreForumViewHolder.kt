package com.solmero.inbox.adapters.holders

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.solmero.databinding.RoomsRowItemBinding
import com.solmero.inbox.adapters.InboxAdapterUtils
import com.solmero.ttandroid.Group
import com.solmero.ttandroid.group.metadata.GroupExtensions.description
import com.solmero.utils.TTDrawableUtils
import com.solmero.utils.ui.R

/**
 * View holder for forum items in the Inbox/Friends view in the Explore Forums section.
 */
class ExploreForumViewHolder(
    private val binding: RoomsRowItemBinding,
    private val listener: InboxAdapterUtils.ItemClickListener,
    private val onJoinForum: () -> Unit
) : RecyclerView.ViewHolder(binding.root), View.OnClickListener, View.OnLongClickListener {

    init {
        binding.tvJoin.setOnClickListener(this)
        itemView.setOnClickListener(this)
        itemView.setOnLongClickListener(this)
    }

    private val cornerRadius: Float = itemView.resources.getDimension(R.dimen.radius_card)
    private lateinit var forum: Group

    private fun applyJoinState(joined: Boolean) {
        binding.tvJoin.isEnabled = !joined
        binding.tvJoin.setText(if (joined) com.solmero.R.string.joined else com.solmero.R.string.join)
        binding.tvJoin.setBackgroundColor(
            ContextCompat.getColor(
                itemView.context,
                if (joined) com.solmero.R.color.rooms_item_row_joined_color else com.solmero.R.color.rooms_floating_banner_color
            )
        )
        binding.tvJoin.setTextColor(
            ContextCompat.getColor(
                itemView.context,
                if (joined) R.color.neutral_900 else R.color.neutral_100
            )
        )
    }

    /**
     * Binds the content of the forum to the item view.
     */
    fun bindContent(forum: Group, isJoined: Boolean) {
        this.forum = forum
        binding.avatarHolder.setAvatar(forum)
        binding.displayName.text = forum.displayName
        binding.tvRoomsDesc.text = forum.description
        binding.tvSubText.text =
            itemView.resources.getQuantityString(
                com.solmero.R.plurals.plural_members,
                forum.memberCount,
                forum.memberCount
            )
        binding.pbJoinRoom.visibility = View.GONE
        applyJoinState(isJoined)
    }

    /**
     * Binds the position of the forum to the item view in order to properly display the background
     * and dividers in the list.
     */
    fun bindPosition(isTop: Boolean, isBottom: Boolean) {
        TTDrawableUtils.setCorners(itemView.background, cornerRadius, isTop, isBottom)
        // Hide the divider if the item is the last in the list.
        binding.divider.visibility = if (isBottom) View.INVISIBLE else View.VISIBLE
    }

    override fun onClick(view: View) {
        when {
            view.id == com.solmero.R.id.tvJoin -> {
                // Show progress bar while joining the forum
                binding.pbJoinRoom.visibility = View.VISIBLE
                onJoinForum()
            }
            (view.id == com.solmero.R.id.inbox_row_container) && !binding.tvJoin.isEnabled -> {
                listener.onItemClick(forum)
            }
        }
    }

    override fun onLongClick(view: View): Boolean {
        if (!binding.tvJoin.isEnabled) {
            listener.onItemLongClick(forum)
        }
        return true
    }
}
