/*
 * Displays typed text as a dashed date, keeping at most eight characters with dashes before the
 * third and fifth, and maps cursor offsets between the raw and dashed text.
 */
package com.solmero.inbox.composables

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

class DateOfBirthVisualTransformation : VisualTransformation {
    override fun filter(text: AnnotatedString): TransformedText {
        val trimmedText = if (text.text.length >= 8) text.text.substring(0..7) else text.text
        var out = ""
        for (i in trimmedText.indices) {
            // E.g. "12252000" becomes "12-25-2000".
            if (i == 2 || i == 4) out += "-"
            out += trimmedText[i]
        }

        return TransformedText(AnnotatedString(out), dateOffsetTranslator)
    }


    private val dateOffsetTranslator = object : OffsetMapping {
        override fun originalToTransformed(offset: Int): Int {
            return when {
                offset >= 0 && offset < 3 -> offset
                3 <= offset && offset < 5 -> offset + 1
                // Each dash passed adds one: original 5 maps to 7, and offsets past 8 clamp to 10.
                5 <= offset && offset < 9 -> offset + 2
                else -> 10
            }
        }

        override fun transformedToOriginal(offset: Int): Int {
            return when {
                offset >= 0 && offset < 3 -> offset
                // Inverse: transformed 3, just after the first dash, maps back to 2, and offsets
                // past 10 clamp to 8.
                3 <= offset && offset < 6 -> offset - 1
                6 <= offset && offset < 11 -> offset - 2
                else -> 8
            }
        }
    }
}
