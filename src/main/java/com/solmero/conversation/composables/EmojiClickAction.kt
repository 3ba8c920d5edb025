/*
 * A click handler bound to one emoji, which it passes to the callback on every call.
 */
package com.solmero.conversation.composables

internal class EmojiClickAction(private val callback: (String) -> Unit, private val emoji: String) : () -> Unit {
    fun onClick() {
        callback(emoji)
    }

    override fun invoke() {
        onClick()
    }
}
