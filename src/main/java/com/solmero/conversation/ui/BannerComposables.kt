/*
 * Compose banners for the conversation screen: do-not-disturb status with an optional
 * auto-forwarding line, escalation status, a forum notice, a group alert with a reaction button, a
 * roles notice, and patient details with an SMS opt-out strip. Each banner takes its data and
 * callbacks from the caller. Local state is limited to DndBanner's remembered expand flag and to
 * flows collected from FeatureFlagManager and CallbackProgressManager. Group alert actions come
 * back from the inflated view component as a JSONObject and go through performAlertAction to
 * ViewComponentUtils, along with the alert, group, org and user ids. The small State extensions at
 * the end read and flip those values.
 */
package com.solmero.conversation.ui

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.solmero.R
import com.solmero.feature_flags.BooleanFeature
import com.solmero.feature_flags.FeatureFlagManager
import com.solmero.sdk_common.EscalationUtils
import com.solmero.sdk_common.entity.PatientUtils
import com.solmero.sdk_common.featureflag.FeatureFlagExtensions
import com.solmero.ttandroid.Group
import com.solmero.ttandroid.group.metadata.GroupAlertInfo
import com.solmero.ttandroid.login.Login
import com.solmero.ttandroid.message.escalation.EscalationExecution
import com.solmero.ttandroid.patient.GroupPatientInfo
import com.solmero.utils.ui.ButtonState
import com.solmero.utils.ui.R as UiR
import com.solmero.viewcomponents.CallbackProgressManager
import com.solmero.viewcomponents.inflaters.ViewComponentInflater
import com.solmero.viewcomponents.utils.ViewComponentUtils
import org.json.JSONObject
import java.util.Locale

/**
 * When canAct is true, the banner and its status text call onClick. When it is false, tapping the
 * status text expands or collapses it instead. A non-null title adds a second row that names the
 * auto-forward target.
 */
@Composable
fun DndBanner(
    modifier: Modifier = Modifier,
    title: String?,
    statusText: String? = null,
    canAct: Boolean = false,
    showDelegation: Boolean = false,
    onClick: () -> Unit = ::ignoreDndClick
) {
    // Icon and Text take their default color from LocalContentColor, so every child here draws
    // white unless it sets its own color.
    CompositionLocalProvider(
        LocalContentColor provides Color.White
    ) {
        // The clickable modifier comes after the padding, so the tappable area is the content
        // inside the 16 dp by 8 dp padding. It is disabled entirely when canAct is false.
        Column(
            modifier = modifier
                .background(colorResource(R.color.conversation_top_dnd_banner_background))
                .padding(horizontal = 16.dp, vertical = 8.dp)
                .clickable(enabled = canAct, onClick = { onClick() }),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // With false, the status is clamped to two lines. The flag is held with remember, so
            // it survives recomposition but resets when the banner leaves composition.
            val longStatus = remember { mutableStateOf(value = false) }
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                Image(
                    painter = painterResource(R.drawable.ic_do_not_disturb_filled_icon),
                    contentDescription = null,
                    modifier = Modifier.size(20.dp)
                )
                // When the banner itself is not actionable, tapping the status expands or collapses it
                fun Modifier.conditionalClick(action: () -> Unit): Modifier {
                    // With canAct false, the Column's clickable is disabled, and toggleable on the
                    // text flips longStatus. With canAct true, the text's own clickable calls the
                    // same action the Column would.
                    return if (!canAct) {
                        this.toggleable(
                            value = longStatus.getToggleValue(),
                            onValueChange = { longStatus.toggleValue() }
                        )
                    } else {
                        this.clickable { action() }
                    }
                }
                // A null or empty statusText falls back to the is_unavailable string resource.
                Text(
                    text = if (statusText.isNullOrEmpty()) {
                        stringResource(R.string.is_unavailable)
                    } else {
                        statusText
                    },
                    modifier = Modifier
                        .padding(start = 8.dp)
                        .weight(1f)
                        .conditionalClick { onClick() },
                    fontWeight = FontWeight.SemiBold,
                    overflow = if (longStatus.getToggleValue()) {
                        // Collapsed, the text shows up to 2 lines and ends in an ellipsis.
                        // Expanded, maxLines is Int.MAX_VALUE and overflow is Visible, so all of
                        // the text shows.
                        TextOverflow.Visible
                    } else {
                        TextOverflow.Ellipsis
                    },
                    maxLines = if (longStatus.getToggleValue()) {
                        Int.MAX_VALUE
                    } else {
                        2
                    }
                )
                // The trailing info icon appears here only when there is no forwarding row and the
                // banner is actionable. When a title is present, the icon can appear on the
                // forwarding row instead.
                if ((title == null) and canAct) {
                    Icon(
                        imageVector = Icons.Outlined.Info,
                        contentDescription = null
                    )
                }
            }
            if (title != null) {
                // This scope is passed to stateFlowFor and is cancelled when this branch leaves
                // composition, for example when title becomes null.
                val scope = rememberCoroutineScope()
                val delegationFlagVisible = with(FeatureFlagExtensions) {
                    FeatureFlagManager.stateFlowFor(BooleanFeature.ALLOW_DELEGATION_BANNER, scope)
                }
                    .collectAsState()
                    .readBooleanState()
                // The forwarding row becomes clickable only when the feature flag is on and the
                // caller also asked for delegation.
                val haveDelegation = delegationFlagVisible && showDelegation
                Row(
                    modifier = Modifier.clickable(enabled = haveDelegation, onClick = onClick),
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.Start
                ) {
                    // The 20 dp spacer matches the width of the do-not-disturb icon above. Both
                    // rows then pad their text 8 dp from the start, so the forwarding text lines
                    // up under the status text.
                    Spacer(modifier = Modifier.size(20.dp))
                    // Only the first occurrence of title in the formatted string is bolded. For
                    // example, if the text were "Auto-forwarding to Dr. A" with title "Dr. A",
                    // indexOf gives 19 and the bold span covers 19 to 24.
                    Text(
                        text = stringResource(
                            R.string.auto_forwarding_to,
                            title
                        )
                            .let { fullText ->
                                AnnotatedString(
                                    fullText,
                                    listOf(
                                        AnnotatedString.Range(
                                            SpanStyle(fontWeight = FontWeight.Bold),
                                            fullText.indexOf(title),
                                            fullText.indexOf(title) + title.length
                                        )
                                    )
                                )
                            },
                        modifier = Modifier
                            .padding(start = 8.dp)
                            .weight(1f),
                    )
                    // This is the same condition as haveDelegation, so the info icon appears
                    // exactly when the row is clickable.
                    if (delegationFlagVisible && showDelegation) {
                        Icon(
                            imageVector = Icons.Outlined.Info,
                            contentDescription = null,
                            modifier = Modifier
                                .size(20.dp)
                                .align(Alignment.CenterVertically)
                        )
                    }
                }
            }
        }
    }
}

/**
 * This is the default click handler, so DndBanner can be used without an onClick.
 */
private fun ignoreDndClick() = Unit

/**
 * The status info supplies the colors, and EscalationUtils builds the display text from both the
 * status and the execution. Full statuses are start-aligned, and all others are centered.
 */
@Composable
fun EscalationBanner(
    escalationExecution: EscalationExecution,
    modifier: Modifier = Modifier
) {
    val context = LocalContext.current
    val statusInfo = EscalationUtils.getStatusInfo(context, escalationExecution.escalationStatus)
    // textColor and backgroundColor are ints that Color(Int) reads as ARGB values.
    EscalationBanner(
        text = EscalationUtils.getFullEscalationStatus(context, statusInfo, escalationExecution),
        textAlign = if (EscalationUtils.isFullStatus(escalationExecution.escalationStatus)) {
            TextAlign.Start
        } else {
            TextAlign.Center
        },
        color = Color(statusInfo.textColor),
        modifier = modifier.background(Color(statusInfo.backgroundColor))
    )
}

/**
 * The padding is added after the caller's modifier, so a background set by the caller also covers
 * the padded area.
 */
@Composable
fun EscalationBanner(
    text: String,
    textAlign: TextAlign,
    color: Color,
    modifier: Modifier = Modifier
) = Text(
    text = text,
    modifier = modifier.padding(horizontal = 18.dp, vertical = 10.dp),
    color = color,
    fontSize = 13.sp,
    textAlign = textAlign
)

/**
 * Every parameter has a default, which lets the Preview annotation render this composable
 * directly.
 */
@Composable
@Preview
fun ForumBanner(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = ::ignoreForumClick
) {
    Row(
        modifier = modifier.background(color = colorResource(R.color.rooms_floating_banner_color)),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Text(
            text = stringResource(R.string.rooms_banner_text),
            modifier = Modifier
                .padding(10.dp)
                .weight(1f),
            color = Color.White,
            fontSize = 13.sp
        )
        IconButton(onClick = onClick) {
        }
    }
}

private fun ignoreForumClick() = Unit

/**
 * The reaction button's state comes from which of the user's participant ids received the alert,
 * which of them have already reacted, and whether an action for this alert is still running.
 */
@Composable
fun GroupAlertBanner(
    group: Group,
    login: Login,
    groupAlertInfo: GroupAlertInfo,
    myParticipantIds: Set<String>,
    onActionOverflowClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Reading the collected set subscribes this banner to CallbackProgressManager.inProgress. It
    // recomposes when this alert's id is added or removed.
    val inProgress = CallbackProgressManager.inProgress.collectAsState().readSetState().contains(groupAlertInfo.alertId)
    val context: Context = LocalContext.current
    // Copying into a new mutable set lets retainAll form the intersection without touching the
    // alert's own recipient set.
    val myRecipientIds = groupAlertInfo.alertMetadata.alertRecipientIds.toMutableSet()
    myRecipientIds.retainAll(myParticipantIds)
    // Branch order matters, so GONE wins over DISABLED. Example: recipients {a,b} and participants
    // {b,c} intersect to {b}. If reactions contain b, the button is GONE. If they don't and an
    // action is in progress, it is DISABLED; otherwise it is CLICKABLE. An empty intersection is
    // GONE.
    val buttonState = when {
        myRecipientIds.isEmpty() -> ButtonState.GONE
        groupAlertInfo.alertMetadata.reactions.keys.containsAll(myRecipientIds) -> ButtonState.GONE
        inProgress -> ButtonState.DISABLED
        else -> ButtonState.CLICKABLE
    }

    Column(
        modifier = modifier
            .background(color = colorResource(UiR.color.neutral_150))
            .shadow(elevation = 1.dp)
            .padding(vertical = ViewComponentInflater.CARD_PADDING),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The trailing lambda receives the JSON component the user acted on and hands it to
        // performAlertAction with this banner's context, alert, group and login.
        ViewComponentInflater.GroupAlertBanner(
            login,
            groupAlertInfo,
            group,
            buttonState,
            onActionOverflowClick
        ) { json: JSONObject ->
            performAlertAction(
                context,
                groupAlertInfo,
                group,
                login,
                json
            )
        }
    }
}

/**
 * This routes a component action to ViewComponentUtils, identifying it by alert id, group id, the
 * group's org id and the logged-in user's id.
 */
private fun performAlertAction(
    context: Context,
    info: GroupAlertInfo,
    group: Group,
    login: Login,
    component: JSONObject
) {
    ViewComponentUtils.performAction(
        context,
        component,
        info.alertId,
        group.id,
        group.orgId,
        login.userId
    )
}

/**
 * The 48 dp start padding balances the trailing close button's width, so the centered text sits in
 * the middle of the whole banner.
 */
@Composable
fun MyRolesBanner(
    text: String,
    onCloseClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier.background(color = colorResource(UiR.color.cool_neutral_200)),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Text(
            text = text,
            modifier = Modifier
                .padding(start = 48.dp)
                .weight(1f),
            color = colorResource(UiR.color.cool_neutral_900),
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.Center
        )
        IconButton(onClick = onCloseClick) {
        }
    }
}

private fun ignoreRolesClick() = Unit

/**
 * The preview renders the roles banner at 300 dp wide with a no-op close handler.
 */
@Preview(widthDp = 300)
@Composable
fun MyRolesBanner_Preview() {
    MyRolesBanner(text = "You're on duty", onCloseClick = ::ignoreRolesClick)
}

/**
 * The opt-out label is uppercased with the device's default locale, so casing rules follow the
 * user's locale.
 */
@Composable
private fun OptOutBanner(
    modifier: Modifier = Modifier
) = Text(
    text = stringResource(R.string.patient_opted_out_via_sms).uppercase(Locale.getDefault()),
    modifier = modifier
        .background(colorResource(UiR.color.sms_opt_out_100))
        .padding(6.dp),
    color = Color.White,
    fontSize = 13.sp,
    textAlign = TextAlign.Center
)

/**
 * The caller's modifier, plus fillMaxWidth, goes only to the info banner. The opt-out strip gets a
 * fresh full-width modifier, and the outer Column takes none.
 */
@Composable
fun PatientBanner(
    groupPatientInfo: GroupPatientInfo,
    modifier: Modifier = Modifier
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        PatientInfoBanner(groupPatientInfo = groupPatientInfo, modifier = modifier.fillMaxWidth())
        if (groupPatientInfo.smsOptedOut) {
            OptOutBanner(modifier = Modifier.fillMaxWidth())
        }
    }
}

@Composable
private fun PatientInfoBanner(
    groupPatientInfo: GroupPatientInfo,
    modifier: Modifier = Modifier
) = Column(
    modifier = modifier
        .border(width = 1.dp, color = colorResource(UiR.color.neutral_300))
        .background(color = colorResource(UiR.color.cool_neutral_450))
        .padding(10.dp),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.CenterHorizontally
) {
    // A null patientName renders as empty text rather than skipping the Text.
    Text(
        text = groupPatientInfo.patientName ?: "",
        color = colorResource(UiR.color.patient_network_700),
        fontSize = 14.sp,
        fontWeight = FontWeight.Medium
    )
    LocalContext.current.let {
        // The second line is emitted only when PatientUtils returns a non-empty string.
        val patientInfoString = PatientUtils.getPatientInfoString(it, groupPatientInfo)
        if (!patientInfoString.isNullOrEmpty()) {
            Text(
                text = patientInfoString,
                color = colorResource(UiR.color.patient_network_700),
                fontSize = 12.sp
            )
        }
    }
}

/**
 * Reading value inside a composable registers a read, so the caller recomposes when the state
 * changes.
 */
private fun State<Boolean>.readBooleanState(): Boolean = value

private fun State<Set<String>>.readSetState(): Set<String> = value

private fun MutableState<Boolean>.getToggleValue(): Boolean = value

private fun MutableState<Boolean>.setToggleValue(next: Boolean) {
    value = next
}

/**
 * This reads the current value and writes its negation, so each call flips the flag. That is why
 * the toggleable callback ignores the value it is given.
 */
private fun MutableState<Boolean>.toggleValue() {
    setToggleValue(!getToggleValue())
}
