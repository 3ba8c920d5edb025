/*
 * Holds composable lambdas that render each VoiceAssistComposables element with fixed sample
 * inputs: a group taken from a preview parameter provider, two hard-coded message texts, and a
 * button fed constant callbacks. Each lambda is built once as a field value, so every caller
 * reuses the same instance rather than creating a new one.
 */
package com.solmero.voiceassist

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.solmero.sdk_common.composables.preview.GroupPreviewParameterProvider
import com.solmero.sdk_common.composables.IsTypingDotsComposables

object ComposableSingletons {

    object VoiceAssistComposablesKt {

        internal val topBarLambda = @Composable {
            // first() throws NoSuchElementException if the provider yields no values.
            val group = GroupPreviewParameterProvider().values.first()
            VoiceAssistComposables.TopBar(group, Modifier.padding(10.dp))
        }

        internal val assistantTopBarLambda = @Composable {
            VoiceAssistComposables.AssistantTopBar()
        }

        /**
         * The receiver type is ColumnScope, so this lambda can only be invoked from inside a
         * Column or another ColumnScope.
         */
        internal val typingDotsLambda: @Composable ColumnScope.() -> Unit = {
            IsTypingDotsComposables.IsTypingDots(
                Modifier.padding(14.dp)
            )
        }

        internal val messageCardsLambda = @Composable {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The boolean is paired with texts naming an outgoing card (true) and an incoming
                // card (false).
                VoiceAssistComposables.MessageCard("Outgoing message.", true)
                VoiceAssistComposables.MessageCard("Incoming message.", false)
            }
        }

        internal val voiceAssistButtonLambda = @Composable {
            // Passes null, true, a level supplier that always yields 1.0f and a click handler that
            // does nothing.
            VoiceAssistComposables.StartVoiceAssistButton(
                null,
                true,
                { levelOne() },
                { doNothing() },
                Modifier.padding(10.dp),
            )
        }

        internal val typingIndicatorLambda = @Composable {
            VoiceAssistComposables.TypingIndicator()
        }

        private fun doNothing() {
            // Nothing here
        }

        /**
         * Always returns 1.0f, so anything reading the level through this lambda sees a fixed
         * value.
         */
        private fun levelOne(): Float {
            return 1.0f
        }
    }

}
