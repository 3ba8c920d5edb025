/*
 * Defines design-time previews for the voice assistant UI pieces: the typing indicator, top bar,
 * message cards and start button. Each preview wraps its content in TigerConnectTheme, so colours
 * and typography match the app theme. The annotations render it in both light and dark modes; some
 * use a variant that also draws a background. None of these functions hold state or take input.
 * Each just builds sample content to show how the components look in their different states.
 */
package com.solmero.voiceassist

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp

import com.solmero.sdk_common.colors.TigerConnectTheme
import com.solmero.utils.ui.composable.annotation.PreviewLightDarkWithBackground

@Composable
@PreviewLightDark
fun TypingIndicator_Preview() {
    TigerConnectTheme {
        TypingIndicator()
    }
}

@Composable
@PreviewLightDarkWithBackground
fun AssistantTopBar_Preview() {
    TigerConnectTheme {
        AssistantTopBar()
    }
}

@Composable
@PreviewLightDarkWithBackground
fun TopBar_Preview() {
    TigerConnectTheme {
        AssistantTopBar()
    }
}

@Composable
@PreviewLightDark
fun MessageCard_Preview() {
    TigerConnectTheme {
        // The column scrolls vertically so all four cards stay reachable when the preview is too
        // short. Cards are spaced 8dp apart.
        Column(
            modifier = Modifier.verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // Show different message states
            MessageCard(
                message = VoiceMessage(
                    id = "1",
                    message = "This is a typical message from the assistant. " +
                            "With multiple lines to test text wrapping.",
                    isUser = false,
                    timestamp = System.currentTimeMillis(),
                )
            )

            // isUser true shows the user side of the conversation next to the assistant card
            // above.
            MessageCard(
                message = VoiceMessage(
                    id = "2",
                    message = "This is what the user said in response.",
                    isUser = true,
                    timestamp = System.currentTimeMillis(),
                )
            )

            // Status-style phrases are sent as ordinary user messages, showing how short one-line
            // text renders in a card.
            MessageCard(
                message = VoiceMessage(
                    id = "3",
                    message = "I'm listening...",
                    isUser = true,
                    timestamp = System.currentTimeMillis(),
                )
            )
            MessageCard(
                message = VoiceMessage(
                    id = "4",
                    message = "Starting call...",
                    isUser = true,
                    timestamp = System.currentTimeMillis(),
                )
            )
        }
    }
}

@Composable
@PreviewLightDarkWithBackground
fun StartVoiceAssistButton_Preview() {
    TigerConnectTheme {
        // Centred with 16dp gaps and padding, so the enabled and disabled buttons appear side by
        // side for comparison.
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(16.dp),
            modifier = Modifier.padding(16.dp),
        ) {
            // Start button in idle state
            StartVoiceAssistButton()

            // Start button disabled
            StartVoiceAssistButton(enabled = false)
        }
    }
}
