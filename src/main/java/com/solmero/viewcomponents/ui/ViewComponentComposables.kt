/*
 * Stateless Compose pieces for an alert card: action buttons, a label for an action already
 * chosen, a completed-action banner, several header rows, role text, a group-conversation row and
 * a "view more" link. Callers pass in text, colors and click callbacks. The composables keep no
 * state and read only resources, the current context and the Material theme. Some emit two root
 * elements, a spacer and a text or a row and a spacer, so their parent layout decides how those
 * pieces stack.
 */
package com.solmero.viewcomponents.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Add
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.solmero.R
import com.solmero.sdk_common.colors.Mdc3ThemeV2
import com.solmero.ttandroid.message.ClinicalAlertMetadata
import com.solmero.utils.ui.views.TTUtilsForTimes

/**
 * Chooses the button style from outlineColor. When it is non-null, an outlined button is drawn
 * with outlineColor as its content color and containerColor is ignored. When it is null, a filled
 * button is drawn with containerColor. contentColor is passed straight to Text, so a specified
 * value overrides the button's content color for the label, while the default Color.Unspecified
 * lets Text fall back to it.
 */
@Composable
fun AlertActionItem(
    text: String,
    containerColor: Color,
    outlineColor: Color?,
    enabled: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    contentColor: Color = Color.Unspecified
) {
    if (outlineColor != null) {
        OutlinedButton(
            onClick = onClick,
            modifier = modifier,
            enabled = enabled,
            colors = ButtonDefaults.outlinedButtonColors(
                contentColor = outlineColor
            )
        ) {
            Text(text = text, color = contentColor)
        }
    } else {
        Button(
            onClick = onClick,
            modifier = modifier,
            enabled = enabled,
            colors = ButtonDefaults.buttonColors(
                containerColor = containerColor
            )
        ) {
            Text(text = text, color = contentColor)
        }
    }
}


/**
 * Fills a format string with three arguments: the localized word for "you", the reaction text, and
 * the reaction timestamp formatted by TTUtilsForTimes with the current context. The sentence
 * always names the current user as the one who chose.
 */
@Composable
fun ChosenActionItem(
    reaction: ClinicalAlertMetadata.Reaction,
    modifier: Modifier = Modifier,
) {
    val chosenText = stringResource(
        id = R.string.user_chose_action_at_time,
        stringResource(id = com.solmero.sdk_common.R.string.you),
        reaction.reaction,
        TTUtilsForTimes.getFormattedTime(LocalContext.current, reaction.timestamp)
    )
    ChosenActionLabel(
        text = chosenText,
        modifier = modifier
    )
}

/**
 * A fixed grey, bordered, single-line label that ellipsizes long text. Padding comes last in the
 * chain, so the 5dp gap lies inside the border and background.
 */
@Composable
private fun ChosenActionLabel(text: String, modifier: Modifier = Modifier) {
    Text(
        text = text, modifier = modifier
            .border(
                1.dp,
                Color(0xFFCFCEC9),
                RoundedCornerShape(2.dp)
            )
            .background(
                Color(0xFFF0F0F0),
                RoundedCornerShape(2.dp)
            )
            .padding(5.dp),
        fontSize = 17.sp,
        textAlign = TextAlign.Center,
        color = Color(0xFF717171),
        overflow = TextOverflow.Ellipsis,
        maxLines = 1
    )

}

/**
 * The 8dp spacer is emitted before the text as a separate element and does not take the caller's
 * modifier, so the modifier styles only the text. It gives a gap above the text only when the
 * parent stacks its children vertically.
 */
@Composable
fun CompletedActionItem(
    text: String,
    textColor: Color,
    backgroundColor: Color,
    modifier: Modifier = Modifier
) {
    Spacer(
        modifier = Modifier.height(8.dp)
    )
    Text(
        text = text,
        modifier = modifier
            .fillMaxWidth()
            .background(backgroundColor)
            .padding(10.dp),
        color = textColor,
        fontSize = 14.sp,
        textAlign = TextAlign.Center
    )
}

/**
 * The image is decorative, since its content description is null. The row aligns children to the
 * top, but the title overrides that to center vertically. Its weight of 1f takes all the width
 * left over, which pushes the timestamp to the trailing edge.
 */
@Composable
fun EhrHeaderView(
    painter: Painter,
    text: String,
    textColor: Color,
    timestampText: String,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier, verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start
    ) {
        Image(painter = painter, null)
        Spacer(modifier = Modifier.width(8.dp))
        Text(
            text = text, modifier = Modifier
                .align(Alignment.CenterVertically)
                .weight(1f),
            color = textColor, fontSize = 15.sp,
            fontWeight = FontWeight.Bold
        )
        Text(
            text = timestampText,
            color = colorResource(id = com.solmero.utils.ui.R.color.cool_neutral_700), fontSize = 13.sp
        )
    }
}

/**
 * A full-width-style banner with a 17dp escalate icon and a label on the given background. The
 * 10dp spacer after the row is a second root element that does not take the caller's modifier,
 * and it sits below the banner in a vertical parent.
 */
@Composable
fun EscalatedHeaderView(
    text: String,
    textColor: Color, backgroundColor: Color, modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier
            .background(backgroundColor)
            .padding(10.dp),
        verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start
    ) {
        Image(
            imageVector = ImageVector.vectorResource(id = R.drawable.ic_escalate),
            contentDescription = null,
            modifier = Modifier.size(17.dp)
        )
        Spacer(modifier = Modifier.width(10.dp))
        Text(
            text = text,
            color = textColor,
            fontSize = 12.sp,
            fontWeight = FontWeight.Medium
        )
    }
    Spacer(
        modifier = Modifier.height(10.dp)
    )
}

/**
 * The layout depends on actionText. With null or "", the row is label, flexible spacer, then the
 * timestamp pushed to the end. With a value such as "Accept", it is label, a 6dp gap, the
 * timestamp beside the label, a flexible spacer, then the clickable action at the end. enabled
 * gates only that action's click.
 */
@Composable
fun NurseHeaderView(
    labelText: String,
    backgroundColor: Color, textColor: Color, timestampText: String, actionText: String?,
    onStateClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // RoundedCornerShape(50) means 50 percent corners, which gives a pill shape. Clipping
        // before the background keeps the fill inside the pill, and the padding comes after, so it
        // pads the text inside the fill.
        Text(
            text = labelText,
            modifier = Modifier
                .clip(RoundedCornerShape(50))
                .background(backgroundColor)
                .padding(horizontal = 12.dp, vertical = 2.dp),
            color = textColor,
            fontSize = 12.sp,
            fontWeight = FontWeight.Bold
        )
        // Exactly one weighted spacer is emitted in either branch, so the free space goes either
        // before the timestamp or before the action text.
        if (!actionText.isNullOrEmpty()) {
            Spacer(modifier = Modifier.width(6.dp))
        } else {
            Spacer(
                modifier = Modifier.weight(1f)
            )
        }
        Text(
            text = timestampText,
            color = colorResource(id = com.solmero.utils.ui.R.color.neutral_800),
            fontSize = 13.sp,
            textAlign = TextAlign.End
        )
        // Uses the same check as above, so the branches stay paired: a non-empty action always
        // gets the flexible spacer that right-aligns it.
        if (!actionText.isNullOrEmpty()) {
            Spacer(modifier = Modifier.weight(1f))
            Text(
                text = actionText,
                modifier = Modifier
                    .clickable(enabled = enabled, onClick = onStateClick),
                color = colorResource(id = R.color.chose_action),
                fontSize = 13.sp,
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.End
            )
        }
    }
}

/**
 * The 12dp vertical padding is added after the caller's modifier, so it sits inside any size or
 * background the caller applies.
 */
@Composable
fun RoleInfo(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color(0xFF8798A4)
) {
    Text(
        text = text,
        modifier = modifier.padding(vertical = 12.dp),
        fontSize = 13.sp,
        textAlign = TextAlign.Center,
        color = color
    )
}

/**
 * Preview that renders RoleInfo with sample text inside Mdc3ThemeV2, in both light and dark mode.
 */
@PreviewLightDark
@Composable
fun RoleInfo_Preview() =
    Mdc3ThemeV2 { RoleInfo(text = "Only people with this role can get an alert.") }

/**
 * Applies its own theme and Surface, then lays out a fixed 30dp group icon and a "view
 * conversation" label. It has no click handler, so it can only be displayed.
 */
@PreviewLightDark
@Composable
fun ViewGroupAlertConversation(modifier: Modifier = Modifier) {
    Mdc3ThemeV2 {
        Surface(
        ) {
            Row(
                modifier = modifier
                    .padding(14.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                Image(
                    painter = painterResource(id = com.solmero.sdk_common.R.drawable.ic_groups),
                    contentDescription = null,
                    modifier = Modifier.size(30.dp)
                )
                Spacer(modifier = Modifier.width(8.dp))
                Text(
                    text = stringResource(R.string.view_conversation),
                    color = colorResource(id = R.color.inbox_scheduled_status),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium
                )
            }
        }
    }
}

/**
 * The icon tint and text color both come from the theme's secondary color. ProvideTextStyle makes
 * the inner Text use labelLarge without passing a style to it.
 */
@Composable
fun ViewMoreButton(onClick: () -> Unit, modifier: Modifier = Modifier) {
    val buttonColor = MaterialTheme.colorScheme.secondary
    val textStyle = MaterialTheme.typography.labelLarge

    ProvideTextStyle(textStyle) {
        // clickable comes before the padding, so the touch target includes the 4dp end padding and
        // the vertical padding.
        Row(
            modifier = modifier
                .clickable(
                    onClick = onClick
                )
                .padding(end = 4.dp)
                .padding(vertical = 4.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                tint = buttonColor,
                imageVector = Icons.Rounded.Add,
                contentDescription = null,
            )
            Text(
                text = stringResource(id = R.string.view_more),
                color = buttonColor,
            )
        }
    }
}
