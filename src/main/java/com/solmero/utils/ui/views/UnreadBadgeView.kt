package com.solmero.utils.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView

/**
 * A round badge showing an unread count. Counts above 99 show as "99+"; its look comes from the
 * unread_badge styles.
 */
class UnreadBadgeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var unreadCount = 0

    fun getUnreadCount(): Int = unreadCount

    fun setUnreadCount(count: Int) {
        unreadCount = count
        text = if (count > MAX_SHOWN_COUNT) "$MAX_SHOWN_COUNT+" else count.toString()
    }

    companion object {
        private const val MAX_SHOWN_COUNT = 99

        /** Shows the badge with the count, or hides it when there is nothing unread. */
        @JvmStatic
        fun setWithVisibility(badge: UnreadBadgeView, count: Int) {
            badge.setUnreadCount(count)
            badge.visibility = if (count > 0) View.VISIBLE else View.GONE
        }
    }
}
