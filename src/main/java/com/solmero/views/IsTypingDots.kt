/*
 * Animates three dots as a typing indicator by moving a highlight color from one dot to the next.
 * Each dot's tag holds the next dot, and a single DotAnimator runnable posted on this view walks
 * that ring. On each step it paints the old dot in the base color and the new dot in the
 * highlight. isAnimating records whether animation is wanted: the runnable is posted only while
 * the view is attached, removed on detach, and posted again on attach if animation is still
 * wanted. Stopping resets all three dots to the base color.
 */
package com.solmero.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import com.solmero.R
import com.solmero.databinding.ViewIsTypingDotsBinding
import kotlin.jvm.JvmOverloads

class IsTypingDots @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private val dotAnimator: DotAnimator
    private val binding: ViewIsTypingDotsBinding
    var isAnimating: Boolean = false
        private set
    private val dotColor: Int
    private val highlightColor: Int

    init {
        dotColor = ContextCompat.getColor(context, R.color.is_typing_dots_color)
        highlightColor = ContextCompat.getColor(context, com.solmero.utils.ui.R.color.colorPrimary)
        binding = ViewIsTypingDotsBinding.inflate(LayoutInflater.from(context), this)
        orientation = HORIZONTAL
        // Each dot points to the next one so the highlight cycles 1 -> 2 -> 3 -> 1
        binding.isTypingDot1.tag = binding.isTypingDot2
        binding.isTypingDot2.tag = binding.isTypingDot3
        binding.isTypingDot3.tag = binding.isTypingDot1
        // The animator starts on dot 1, so the first step highlights dot 2.
        dotAnimator = DotAnimator(binding.isTypingDot1)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (isAnimating) {
            // Restarts the chain that onDetachedFromWindow cancelled.
            postDelayed(dotAnimator, ANIM_TIME.toLong())
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        removeCallbacks(dotAnimator)
    }

    fun startAnimationForIsTyping() {
        if (isAnimating) {
            return
        }
        isAnimating = true
        // Clears any pending post so that only one runnable chain is ever running.
        removeCallbacks(dotAnimator)
        // While detached, onAttachedToWindow starts the loop instead.
        if (ViewCompat.isAttachedToWindow(this)) {
            postDelayed(dotAnimator, ANIM_TIME.toLong())
        }
    }

    fun stopAnimationForIsTyping() {
        if (!isAnimating) {
            return
        }
        isAnimating = false
        // Resets every dot, because the last run may have left one of them highlighted.
        binding.isTypingDot1.setColorFilter(dotColor)
        binding.isTypingDot2.setColorFilter(dotColor)
        binding.isTypingDot3.setColorFilter(dotColor)
        removeCallbacks(dotAnimator)
    }

    private inner class DotAnimator(
        private var currentDot: ImageView?
    ) : Runnable {
        /**
         * Set once dot 3 is highlighted, so the following run inserts the longer gap.
         */
        private var pausePending: Boolean = false

        override fun run() {
            // Returns without posting again, which ends the chain; onAttachedToWindow starts it
            // again.
            if (!ViewCompat.isAttachedToWindow(this@IsTypingDots)) {
                return
            }
            // This pause step removes dot 3's highlight and waits without advancing. Traced from
            // dot 1, one cycle is dot 1, dot 2 and dot 3 lit for 150 ms each, then all dots plain
            // for 400 ms, or 850 ms in total.
            if (pausePending) {
                currentDot!!.setColorFilter(dotColor)
                postDelayed(this, PAUSE_TIME.toLong())
                pausePending = false
            } else {
                currentDot!!.setColorFilter(dotColor)
                currentDot = currentDot!!.tag as ImageView
                currentDot!!.setColorFilter(highlightColor)
                when (currentDot!!.id) {
                    R.id.is_typing_dot_3 -> pausePending = true
                }
                postDelayed(this, ANIM_TIME.toLong())
            }
        }
    }

    companion object {
        private const val ANIM_TIME = 150
        private const val PAUSE_TIME = 400
    }
}
