/*
 * A small holder used by IsTypingArea that shows either one participant's avatar or a "+N" count,
 * never both: each setter flips the count label's visibility and bounces the view.
 */
package com.solmero.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.view.isVisible

import com.solmero.databinding.IsTypingClusterViewBinding
import com.solmero.ttandroid.group.Participant
import com.solmero.utils.TTAnimationUtil

import kotlin.jvm.JvmOverloads

@StabilityInferred(parameters = 0)
class IsTypingClusterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val binding = IsTypingClusterViewBinding.inflate(LayoutInflater.from(context), this)

    /**
     * True while the count label, not a single avatar, is on display.
     */
    fun isShowingRemainingTypers() = binding.numberOfClusteredTypers.isVisible

    fun setAvatar(user: Participant) {
        binding.remainingTyper.setParticipantAvatar(user)
        TTAnimationUtil.quickBounce(this@IsTypingClusterView)
        binding.numberOfClusteredTypers.isVisible = false
    }

    fun setClusteredTypers(clusteredTypers: Int) {
        // Caps the number at 99 so the label stays at two digits, e.g. 150 shows as "+99".
        val displayValue = clusteredTypers.coerceAtMost(99)
        binding.numberOfClusteredTypers.isVisible = true
        binding.numberOfClusteredTypers.text = String.format(CLUSTERED_TYPERS_FORMAT, displayValue)
        TTAnimationUtil.quickBounce(this)
    }

    companion object {
        const val CLUSTERED_TYPERS_FORMAT = "+%d"
    }
}
