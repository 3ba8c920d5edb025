package com.solmero.conversation.mention

/**
 * Represents information about a mention that the user is currently typing in the message input.
 *
 * @property mentionText The text of the mention being typed.
 * @property atSymbolPosition The position of the '@' symbol in the full text.
 * @property selectionEnd The end position of the selection.
 */
data class TypingMentionInfo(
    val mentionText: String,
    val atSymbolPosition: Int,
    val selectionEnd: Int
)
