/*
 * Shows who is typing: the first two typers get their own bouncing avatars, the third appears as
 * an avatar in a cluster holder, and from the fourth on the holder shows a "+N" count of everyone
 * past the first two. usersTyping is the single source of truth. Adds and removes update it, then
 * repaint only the slots whose occupant shifted. setupForP2P records the mode and hides every
 * avatar slot, while the dots animation is started and stopped separately.
 */
package com.solmero.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.view.isGone
import androidx.core.view.isVisible

import com.solmero.databinding.IsTypingAreaBinding
import com.solmero.ttandroid.group.Participant
import com.solmero.utils.TTAnimationUtil

import kotlin.jvm.JvmOverloads

@StabilityInferred(parameters = 0)
class IsTypingArea @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {


    private val binding = IsTypingAreaBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Order matters: index 0 maps to firstTyper, index 1 to secondTyper and index 2 to the
     * holder's avatar.
     */
    private val usersTyping: MutableList<Participant> = ArrayList()
    private var isSetupForP2P = false

    private fun setTyperAvatar(avatar: AvatarView, user: Participant) {
        avatar.setParticipantAvatar(user)
        TTAnimationUtil.quickBounce(avatar)
    }

    fun addUserTyping(user: Participant) {
        // Duplicates are ignored, so a repeated typing event never grows the count.
        if (this.usersTyping.contains(user)) {
            return
        }
        this.usersTyping.add(user)
        when (this.usersTyping.size) {
            1 -> {
                binding.firstTyper.isVisible = true
                setTyperAvatar(binding.firstTyper, user)
            }

            2 -> {
                binding.secondTyper.isVisible = true
                setTyperAvatar(binding.secondTyper, user)
            }

            3 -> {
                binding.remainingTypersHolder.isVisible = true
                binding.remainingTypersHolder.setAvatar(user)
            }

            else -> {
                // Example: when a fourth typer arrives, the holder switches from the third user's
                // avatar to "+2" (4 - 2).
                binding.remainingTypersHolder.setClusteredTypers(usersTyping.size - 2)
            }
        }
    }

    fun clearUsersTyping() {
        // Iterates a copy because removeUserTyping mutates usersTyping; walking the live list
        // would throw a ConcurrentModificationException.
        ArrayList(usersTyping).forEach {
            removeUserTyping(it)
        }
    }

    /**
     * Returns the backing list itself, not a copy, so callers see later adds and removes.
     */
    fun getUsersTyping(): List<Participant> = usersTyping


    fun isSetupForP2P() = isSetupForP2P

    fun numberOfUsersTyping() = usersTyping.size

    fun removeUserTyping(user: Participant) {
        // The removed user's old index decides which slots need repainting, because everyone after
        // that index shifts down by one.
        val indexOf = this.usersTyping.indexOf(user)
        if (indexOf == -1) {
            return
        }
        this.usersTyping.removeAt(indexOf)

        if (usersTyping.isEmpty()) {
            binding.firstTyper.isVisible = false
            return
        }
        when (usersTyping.size) {
            1 -> refreshAvatarForOneTyper(indexOf)
            2 -> refreshAvatarsForTwoTypers(indexOf)
            3 -> refreshAvatarsForThreeTypers(indexOf)
            else -> {
                // When four or more remain, only slots at or after the removed index change.
                // Example: removing index 0 from [A,B,C,D,E] leaves [B,C,D,E], so first shows B,
                // second shows C and the holder shows +2.
                when {
                    indexOf == 0 -> {
                        setTyperAvatar(binding.firstTyper, usersTyping[indexOf])
                        setTyperAvatar(binding.secondTyper, usersTyping[indexOf + 1])
                    }
                    indexOf == 1 -> setTyperAvatar(binding.secondTyper, usersTyping[indexOf])
                }
                binding.remainingTypersHolder.setClusteredTypers(usersTyping.size - 2)
            }
        }
    }

    fun setupForGroup() {
        isSetupForP2P = false
    }

    fun setupForP2P() {
        isSetupForP2P = true
        binding.firstTyper.isVisible = false
        binding.secondTyper.isVisible = false
        binding.remainingTypersHolder.isVisible = false
    }

    fun startAnimationForIsTyping() {
        binding.isTypingDots.startAnimationForIsTyping()
    }

    fun stopAnimationForIsTyping() {
        binding.isTypingDots.stopAnimationForIsTyping()
    }

    private fun refreshAvatarForOneTyper(indexOfUserRemoved: Int) {
        when (indexOfUserRemoved) {
            // Removing index 1 leaves the remaining typer already in the first slot, so only index
            // 0 needs a repaint.
            0 -> setTyperAvatar(binding.firstTyper, usersTyping[indexOfUserRemoved])
        }
        if (!binding.secondTyper.isGone) {
            binding.secondTyper.isVisible = false
        }
    }

    private fun refreshAvatarsForThreeTypers(indexOfUserRemoved: Int) {
        when {
            indexOfUserRemoved == 0 -> {
                setTyperAvatar(binding.firstTyper, usersTyping[indexOfUserRemoved])
                setTyperAvatar(binding.secondTyper, usersTyping[indexOfUserRemoved + 1])
                binding.remainingTypersHolder.setAvatar(usersTyping[indexOfUserRemoved + 2])
            }
            indexOfUserRemoved == 1 -> {
                setTyperAvatar(binding.secondTyper, usersTyping[indexOfUserRemoved])
                binding.remainingTypersHolder.setAvatar(usersTyping[indexOfUserRemoved + 1])
            }
            // The removed user was the holder's occupant or someone beyond it, so the holder now
            // shows index 2. For [A,B,C,D] minus D that is C, and setAvatar replaces any count.
            indexOfUserRemoved >= 2 -> {
                binding.remainingTypersHolder.setAvatar(usersTyping[2])
            }
        }
    }

    private fun refreshAvatarsForTwoTypers(indexOfUserRemoved: Int) {
        when (indexOfUserRemoved) {
            0 -> {
                setTyperAvatar(binding.firstTyper, usersTyping[indexOfUserRemoved])
                setTyperAvatar(binding.secondTyper, usersTyping[indexOfUserRemoved + 1])
            }
            1 -> setTyperAvatar(binding.secondTyper, usersTyping[indexOfUserRemoved])
        }
        // Down to two typers, the holder has no one left to show, so it is hidden.
        if (!binding.remainingTypersHolder.isGone) {
            binding.remainingTypersHolder.isVisible = false
        }
    }

    private companion object
}
