package com.solmero.conversation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.solmero.R
import com.solmero.conversation.adapter.view_holders.ExpireInViewHolder
import com.solmero.databinding.ViewConversationExpireTimeBinding
import com.solmero.utils.ui.recyclerview.SingleItemAdapter

/**
 * Shows a single RecyclerView row with a conversation's expiry time. SingleItemAdapter holds the
 * Long item. onCreateViewHolder inflates the expire-time layout, and onBindViewHolder passes the
 * item to the holder's bindTime.
 */
class ConversationExpireTimeAdapter : SingleItemAdapter<Long, ExpireInViewHolder>() {

    override fun onBindViewHolder(holder: ExpireInViewHolder, position: Int) {
        // Binding assumes the item is set; a null item throws here.
        val expireTime = item!!
        holder.bindTime(expireTime)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ExpireInViewHolder {
        val binding =
            ViewConversationExpireTimeBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
        return ExpireInViewHolder(binding)
    }

    /**
     * Every position reports the same view type, the row's layout resource ID.
     */
    override fun getItemViewType(position: Int): Int = R.layout.view_conversation_expire_time
}
