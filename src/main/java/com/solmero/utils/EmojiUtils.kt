/*
 * Converts reactions between emoji strings and hyphen-joined hex code point strings, and handles
 * skin tone modifiers. getUnicodeForEmoji and getEmojiForUnicode invert each other.
 * setSkinTonePreference uses isEmojiModifierBase and the modifier list to store or clear the
 * shared SKIN_TONE value. Only the modifier list is held as state, and it never changes.
 */
package com.solmero.utils

import android.annotation.SuppressLint
import android.icu.lang.UCharacter
import android.icu.lang.UProperty
import com.solmero.sdk_common.data.SharedDataSaver
import com.solmero.sdk_common.data.SharedStringKey

object EmojiUtils {
    private val skinToneModifiers = listOf(
        "\uD83C\uDFFB",//U+1F3FB
        "\uD83C\uDFFC",//U+1F3FC
        "\uD83C\uDFFD",//U+1F3FD
        "\uD83C\uDFFE",//U+1F3FE
        "\uD83C\uDFFF",//U+1F3FF
    )

    private fun appendHexCodePoint(list: MutableList<String>, codepoint: Int) {
        list.add(Integer.toHexString(codepoint))
    }

    /**
     * Gets the base unicode of an emoji with a skin tone on it.
     * Ex) ( \uD83D\uDC4D\uD83C\uDFFF ) would become ( \uD83D\uDC4D )
     * @param emoji the emoji to strip of skin tone modifiers
     */
    fun getBaseEmoji(emoji: String): String {
        // Strips only the first listed modifier found, removing every occurrence of that one
        // modifier.
        for (skinToneModifier in skinToneModifiers) {
            if (emoji.contains(skinToneModifier)) {
                return emoji.replace(skinToneModifier, "")
            }
        }
        return emoji
    }

    fun getEmojiForUnicode(reactionUnicode: String): String {
        return if (reactionUnicode.contains("-")) {
            val builder = StringBuilder()
            // Each hyphen-separated part is read as hex, so "1f44d-1f3ff" yields two code points;
            // a part that is not valid hex makes Integer.decode throw.
            for (code in reactionUnicode.split("-")) {
                builder.appendCodePoint(Integer.decode("0x$code"))
            }
            builder.toString()
        } else {
            String(Character.toChars(Integer.decode("0x$reactionUnicode")))
        }
    }

    /**
     * Gets the skin tone modifier if one exists for the [reaction]
     */
    fun getSkinTone(reaction: String): String? {
        for (skinToneModifier in skinToneModifiers) {
            // Matches only a modifier at the end of the string, unlike getBaseEmoji, which matches
            // anywhere.
            if (reaction.endsWith(skinToneModifier)) {
                return skinToneModifier
            }
        }
        return null
    }

    fun getUnicodeForEmoji(reaction: String): String {
        val codes = mutableListOf<String>()
        // Hex is lower case with no padding, and parts are joined by "-", which is the format
        // getEmojiForUnicode reads.
        reaction.codePoints().forEach { appendHexCodePoint(codes, it) }
        return codes.joinToString(separator = "-")
    }

    @SuppressLint("InlinedApi")
    fun isEmojiModifierBase(codePoint: Int): Boolean {
        // These fixed code points and half-open ranges count as bases before ICU's
        // EMOJI_MODIFIER_BASE property is consulted.
        return if (codePoint == 0x1F91D || codePoint == 0x1F93C) {
            true
        } else if (0x1F9B5 <= codePoint && codePoint < 0x1F9B7) {
            true
        } else if (0x1F9B8 <= codePoint && codePoint < 0x1F9BA) {
            true
        } else {
            UCharacter.hasBinaryProperty(codePoint, UProperty.EMOJI_MODIFIER_BASE)
        }
    }

    /**
     * Sets the users preference for skin tone if required.
     * @param emoji the emoji to parse for skin tone modifier
     */
    fun setSkinTonePreference(emoji: String, sharedDataSaver: SharedDataSaver) {
        // Only the first code point decides whether the emoji can take a skin tone.
        val isEmojiModifierBase = isEmojiModifierBase(emoji.codePointAt(0))
        var skinTone: String? = null
        for (skinToneModifier in skinToneModifiers) {
            if (emoji.endsWith(skinToneModifier)) {
                skinTone = skinToneModifier
                break
            }
        }
        // A base emoji with a tone stores that tone, and a base emoji without one clears the
        // preference; a non-base emoji leaves it unchanged.
        if (isEmojiModifierBase && skinTone != null) {
            sharedDataSaver.set(SharedStringKey.SKIN_TONE, skinTone)
        } else if (isEmojiModifierBase) {
            sharedDataSaver.set(SharedStringKey.SKIN_TONE, null)
        }
    }
}
