/*
 * Fixed set of reaction options, each holding its emoji text in value.
 */
package com.solmero.conversation.composables

/**
 * Enum with preset universal reactions to a message
 */
enum class QuickReactions(val value: String)
{
    THUMB_UP ("👍"),
    SMILE ("😄"),
    HEART ("❤️"),
    CRYING ("😢"),
    /**
     * Written as a UTF-16 surrogate-pair escape, unlike the literal entries above.
     */
    CLAP("\uD83D\uDC4F")
}
