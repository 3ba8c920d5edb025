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
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Mic
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.solmero.sdk_common.avatar.AvatarComposables
import com.solmero.sdk_common.avatar.AvatarType
import com.solmero.ttandroid.RosterEntry
import com.solmero.utils.ui.R as UiR
/*
 * Defines design-time previews for the voice assistant UI pieces: the typing indicator, top bar,
 * message cards and start button. Each preview wraps its content in TigerConnectTheme, so colours
 * and typography match the app theme. The annotations render it in both light and dark modes; some
 * use a variant that also draws a background. None of these functions hold state or take input.
 * Each just builds sample content to show how the components look in their different states.
 */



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

/*
 * Builds the Compose pieces of a voice-assistant chat screen: header rows, message bubbles, a
 * typing indicator and a microphone bar. MessageCard and TypingIndicator both get their corners
 * from messageShape and their colours from cardColor, so one board flag decides a bubble's whole
 * look, and the typing indicator always takes the non-board look. StartVoiceAssistButton holds no
 * state of its own. The latest SpeechResult picks its text, listening picks the mic tint, and
 * micLevel is a lambda called inside drawBehind, so the level is read when the circle is drawn
 * rather than during composition.
 */



object VoiceAssistComposables {

    @Composable
    fun TopBar(
        otherUser: RosterEntry?,
        modifier: Modifier = Modifier
    ) {
        Row(
            modifier = modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center,
        ) {
            // A null otherUser leaves avatar null, so the unknown-user placeholder is shown and
            // the name falls back to an empty string, keeping the row's layout intact.
            val avatar = otherUser?.let { AvatarType.toAvatarType(it, LocalContext.current) }
            AvatarComposables.Avatar(avatar ?: AvatarType.unknownUser())
            Spacer(modifier = Modifier.width(12.dp))
            Text(otherUser?.displayName ?: "", style = MaterialTheme.typography.titleMedium)
        }
    }

    @Composable
    fun TypingIndicator(modifier: Modifier = Modifier) {
        // Passing false to both helpers gives the square top-start corner and the neutral_200
        // container, the same look as a MessageCard with board = false.
        ElevatedCard(
            modifier = modifier,
            shape = messageShape(false),
            colors = cardColor(board = false)
        ) {
            ChatTypingIndicator(Modifier.padding(10.dp))
        }
    }

    @Composable
    fun MessageCard(
        text: String,
        board: Boolean,
        modifier: Modifier = Modifier
    ) {
        // board = true gives a square top-end corner on cool_neutral_300, and false gives a square
        // top-start corner on neutral_200.
        ElevatedCard(
            modifier = modifier,
            shape = messageShape(board),
            colors = cardColor(board)
        ) {
            Text(text, modifier = Modifier.padding(10.dp))
        }
    }

    @Composable
    private fun cardColor(board: Boolean) = if (board) {
        CardDefaults.cardColors(
            containerColor = colorResource(UiR.color.cool_neutral_300),
            contentColor = colorResource(UiR.color.neutral_1000)
        )
    } else {
        CardDefaults.cardColors(
            containerColor = colorResource(UiR.color.neutral_200),
            contentColor = colorResource(UiR.color.neutral_1000)
        )
    }

    @Composable
    fun StartVoiceAssistButton(
        listeningResult: SpeechRecognizerWrapper.SpeechResult?,
        listening: Boolean,
        micLevel: () -> Float,
        onMicClick: () -> Unit,
        modifier: Modifier = Modifier
    ) {
        Row(
            modifier = modifier,
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            Spacer(Modifier.width(12.dp))
            // Success and Partial show the recognised text, Error shows its message, and null
            // shows the ready prompt. Partial text is drawn in neutral_700 and every other state
            // in neutral_1000. weight(1f) gives the text all leftover width, which pushes the mic
            // button to the row's end.
            Text(
                text = when (listeningResult) {
                    is SpeechRecognizerWrapper.SpeechResult.Success -> listeningResult.text
                    is SpeechRecognizerWrapper.SpeechResult.Partial -> listeningResult.text
                    is SpeechRecognizerWrapper.SpeechResult.Error -> listeningResult.message
                    null -> stringResource(R.string.ready_for_speech)
                },
                color = if (listeningResult is SpeechRecognizerWrapper.SpeechResult.Partial) colorResource(UiR.color.neutral_700) else colorResource(
                    UiR.color.neutral_1000
                ),
                modifier = Modifier.weight(1f)
            )
            IconButton(onClick = onMicClick) {
                val background = colorResource(UiR.color.cool_neutral_400)
                val tint = if (listening) {
                    MaterialTheme.colorScheme.secondary
                } else {
                    MaterialTheme.colorScheme.onSurfaceVariant
                }

                // The radius is size.minDimension times micLevel. For a 24x24 icon, a level of 0.5
                // gives a radius of 12, which fills the icon, and 1.0 gives a radius of 24, which
                // spreads past the icon's bounds. A level of 0 shows no circle. No range is
                // enforced here.
                Icon(
                    Icons.Rounded.Mic,
                    null,
                    modifier = Modifier.drawBehind {
                        // Circle behind the mic icon grows with the current mic level
                        drawCircle(background, size.minDimension * micLevel.invoke())
                    },
                    tint = tint
                )
            }
        }
    }

    /**
     * The flat corner sits at the top end when the flag is true and at the top start otherwise.
     * The other three corners are always 12dp. This is a plain function, so it can be called
     * outside composition.
     */
    private fun messageShape(isOutgoingMessage: Boolean): RoundedCornerShape {
        val messageCardShape = if (isOutgoingMessage) {
            RoundedCornerShape(
                topStart = 12.dp,
                topEnd = 0.dp,
                bottomEnd = 12.dp,
                bottomStart = 12.dp
            )
        } else {
            RoundedCornerShape(
                topStart = 0.dp,
                topEnd = 12.dp,
                bottomEnd = 12.dp,
                bottomStart = 12.dp
            )
        }
        return messageCardShape
    }

    /**
     * A fixed header with no user data. Padding comes before fillMaxWidth, so the 10dp inset lies
     * inside the full-width row. The image has no content description, so only the label carries
     * meaning for accessibility.
     */
    @Composable
    fun AssistantTopBar(modifier: Modifier = Modifier) {
        Row(
            modifier = modifier
                .padding(10.dp)
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center,
        ) {
            Image(
                painter = painterResource(UiR.drawable.tt_mark),
                contentDescription = null,
                modifier = Modifier.size(24.dp)
            )
            Spacer(modifier = Modifier.size(12.dp))
            Text(
                text = stringResource(R.string.voice_assistant),
                style = MaterialTheme.typography.titleMedium
            )
        }
    }
}
