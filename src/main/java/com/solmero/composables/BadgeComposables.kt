/*
 * The unread-count badge for Compose screens, matching the view-based UnreadBadgeView: a red pill
 * with white text, or a white pill with red text on a dark or selected background.
 */
package com.solmero.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.solmero.utils.ui.R

object BadgeComposables {

    private const val MAX_SHOWN_COUNT = 99

    /** Shows [count], "99+" above 99; nothing when the count is zero or less. */
    @Composable
    fun UnreadBadge(
        count: Int,
        modifier: Modifier = Modifier,
        isSelected: Boolean = false,
        useDarkBackground: Boolean = false,
    ) {
        if (count <= 0) return
        val inverted = isSelected || useDarkBackground
        val red = colorResource(R.color.tt_red)
        val white = colorResource(R.color.white)
        Box(
            modifier = modifier
                .defaultMinSize(minWidth = 20.dp, minHeight = 20.dp)
                .background(if (inverted) white else red, RoundedCornerShape(10.dp))
                .padding(horizontal = 6.dp, vertical = 2.dp),
            contentAlignment = Alignment.Center,
        ) {
            Text(
                text = if (count > MAX_SHOWN_COUNT) "$MAX_SHOWN_COUNT+" else count.toString(),
                color = if (inverted) red else white,
                fontSize = 12.sp,
                fontWeight = FontWeight.Bold,
            )
        }
    }
}
