/*
 * Shows a reaction label as 20sp text with 5dp padding, the content that ReactionsItemContent
 * places inside its round button.
 */
package com.solmero.conversation.composables

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

internal class ReactionLabelContent(private val label : String){
    @Composable
    fun content() = Text(text = label, modifier = Modifier.padding(5.dp), fontSize = 20.sp)
}
