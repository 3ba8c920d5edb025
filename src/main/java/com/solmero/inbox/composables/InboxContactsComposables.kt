package com.solmero.inbox.composables

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.solmero.network.model.response.patientcontext.PatientContext
import com.solmero.sdk_common.entity.PatientUtils
import com.solmero.utils.ui.R
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ImageSpan
import androidx.annotation.ColorRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.TextButton
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidViewBinding
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.solmero.databinding.LayoutPatientsEmptyBinding
import com.solmero.databinding.NewEmptyInboxCardBinding
import com.solmero.databinding.RowInboxWaitingRoomBinding
import com.solmero.databinding.ViewInboxCareTeamRowBinding
import com.solmero.databinding.ViewInboxPatientNetworkRowBinding
import com.solmero.databinding.ViewListDescriptionBinding
import com.solmero.inbox.adapters.holders.InboxCareTeamViewHolder
import com.solmero.inbox.adapters.holders.InboxPatientNetworkViewHolder
import com.solmero.inbox.adapters.holders.InboxWaitingRoomViewHolder
import com.solmero.inbox.fragments.InboxContactsFragment
import com.solmero.sdk_common.entity.RoleAssignmentGroup
import com.solmero.search_patient_context.search.composables.ChipGroupComposables
import com.solmero.search_patient_context.search.composables.ChipGroupWrapper
import com.solmero.ttandroid.Group
import com.solmero.ttandroid.Message
import com.solmero.ttandroid.RosterEntry
import com.solmero.ttandroid.group.Participant
import com.solmero.ttandroid.login.Login
import com.solmero.ttandroid.message.ClinicalAlertMetadata
import com.solmero.utils.TTUtilsForIntents
import com.solmero.utils.ui.ButtonState
import com.solmero.utils.ui.views.TTUtilsForTimes
import com.solmero.viewcomponents.inflaters.ViewComponentInflater
import com.solmero.viewcomponents.ui.ViewGroupAlertConversation
import com.solmero.viewcomponents.utils.ViewComponentUtils
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
/*
 * Renders a rounded pill with a patient's bold name followed by the context text from
 * PatientUtils. It first tries to fit both on one ellipsized line. The first text layout reports
 * whether that line overflows, and if it does, the pill puts the name on the first line and the
 * context on a second. Both flags are remembered per patientContext, so a new patient starts the
 * measurement over.
 */


@Composable
fun InboxPatientPill(patientContext: PatientContext, modifier: Modifier = Modifier) {

    // Marks that the first layout has been measured; once it is true, isOverflowing stays fixed
    // until patientContext changes.
    var expanded by remember(patientContext) { mutableStateOf(false) }
    var isOverflowing by remember(patientContext) { mutableStateOf(false) }


    val patientNameAnnotatedString = buildAnnotatedString {
        append(
            AnnotatedString(
                "${patientContext.firstName} ${patientContext.lastName}",
                SpanStyle(fontSize = 15.sp, fontWeight = FontWeight.Bold)
            )
        )
    }

    val patientContextAnnotatedString = buildAnnotatedString {
        append(
            AnnotatedString(
                PatientUtils.getPatientContextString(patientContext),
                SpanStyle(fontSize = 14.sp, fontWeight = FontWeight.Normal)
            )
        )
    }

    // Name and context keep their own span styles, bold 15sp and normal 14sp, joined by one space.
    val listBannerString = buildAnnotatedString {
        append(patientNameAnnotatedString)
        append(" ")
        append(patientContextAnnotatedString)
    }

    val shape = RoundedCornerShape(5.dp)

    // Border and background share the 5dp shape, so the fill follows the rounded outline; padding
    // comes after them, so it insets the text inside the pill.
    Column(
        modifier = modifier
            .border(
                BorderStroke(1.dp, colorResource(R.color.neutral_600)),
                shape = shape,
            )
            .background(
                colorResource(R.color.neutral_300),
                shape = shape
            )
            .padding(horizontal = 8.dp, vertical = 4.dp)
            .fillMaxWidth(), // To fill up the modifier parent
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // Overflow is measured only on the first layout, then the name and context split onto two lines
        Text(
            text = if (!isOverflowing) listBannerString else patientNameAnnotatedString,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            onTextLayout = { result ->
                if (!expanded) {
                    // Only the combined line's measurement counts. Re-measuring the shorter
                    // name-only text would report no overflow and switch back to the combined
                    // line, which would overflow again.
                    isOverflowing = result.hasVisualOverflow
                }
                expanded = true
            },
        )
        // The context gets its own ellipsized line only when the combined line overflowed.
        if (isOverflowing) {
            Text(
                text = patientContextAnnotatedString,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
    }
}

/*
 * Provides the inbox's Compose building blocks, mixing pure Compose pieces (pills, placeholders,
 * clinical alert cards, the pill header) with wrappers that inflate XML layouts through
 * AndroidViewBinding. Each wrapper inflates its binding once through factory and reruns update on
 * every recomposition, so the update blocks are written to be repeatable: they rebuild spans, view
 * holders and listeners each time. Contact rows hand the binding to the existing RecyclerView view
 * holders and mark a row selected when its entry id equals the open conversationId. Alert cards
 * flow from ClinicalAlertCardRow, which works out the button state and the visible alert group,
 * into the private drawClinicalAlertCard.
 */


/**
 * A collection of utility composable functions for the inbox facilities.
 **/
object InboxContactsComposables {
    /**
     * Shows the empty patients layout and swaps the literal "[+]" marker in its subtitle for the
     * add-patient icon. The subtitle must contain "[+]"; for example, with "Tap [+] to add" the
     * span covers characters 4 to 7.
     */
    @Composable
    fun EmptyPatientsView(
        modifier: Modifier = Modifier,
    ) {
        // update can run many times, and each run reads the subtitle that may already carry the
        // span; this still works because an ImageSpan only draws over the characters, so "[+]" is
        // still found in the text.
        AndroidViewBinding(
            factory = LayoutPatientsEmptyBinding::inflate,
            modifier = modifier,
            onReset = {
            },
            update = {
                val text = patientNetworkSubtitle.text.toString()
                val start = text.indexOf("[+]")
                val end = start + "[+]".length

                val spannable = SpannableString.valueOf(patientNetworkSubtitle.text)
                spannable.setSpan(
                    ImageSpan(root.context, com.solmero.R.drawable.inbox_patient_add),
                    start,
                    end,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE,
                )
                patientNetworkSubtitle.text = spannable
            },
        )
    }

    /**
     * Greets the user by the current hour, e.g. hour 14 is passed to getGreetingsByCurrentTime.
     * The hour is read inside update, so it only refreshes when this composable recomposes, not on
     * a timer. The click listener is also reassigned on each update, so the latest onClick lambda
     * is the one that runs.
     */
    @Composable
    fun EmptyRosterCard(onClick: () -> Unit) {
        // Captured from the composition because inside update the receiver is the binding, not a
        // Compose scope.
        val context = LocalContext.current
        AndroidViewBinding(
            factory = NewEmptyInboxCardBinding::inflate,
            modifier = Modifier
                .fillMaxWidth()
                .padding(8.dp),
            onReset = {
            },
            update = {
                val currentHour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
                greetingsTitle.text = TTUtilsForTimes.getGreetingsByCurrentTime(context, currentHour)
                sendMessageBtn.setOnClickListener { onClick.invoke() }
            },
        )
    }

    /**
     * Small rounded label with a background colour chosen in order: an explicit color wins, then
     * colorRes, then the platform darker_gray, e.g. both null gives gray. The background is
     * applied before padding, so the padding sits inside the circular shape and the text never
     * touches the edge.
     */
    @Composable
    fun Pill(
        text: String,
        @ColorRes colorRes: Int? = null,
        color: Color? = null,
    ) {
        Text(
            text = text,
            modifier = Modifier
                .background(
                    color ?: colorResource(
                        colorRes ?: android.R.color.darker_gray,
                    ),
                    CircleShape,
                ).padding(horizontal = 8.dp, vertical = 2.dp),
            color = Color.White,
            style = MaterialTheme.typography.labelSmall,
            fontSize = 11.sp,
            maxLines = 1,
        )
    }

    /**
     * Centred empty-state block with an image, a title and an optional action button.
     */
    @Composable
    fun EmptyPlaceHolder(
        image: Painter,
        title: String,
        buttonText: String?,
        onButtonClick: () -> Unit,
        modifier: Modifier = Modifier,
    ) {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Image(
                painter = image,
                contentDescription = null,
            )

            Spacer(Modifier.height(16.dp))

            Text(
                title,
                color = colorResource(R.color.neutral_800),
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium,
            )

            // With a null buttonText no button is drawn, so onButtonClick can never be called in
            // that case.
            if (buttonText != null) {
                TextButton(
                    onButtonClick,
                    colors = ButtonDefaults.textButtonColors(
                        contentColor = MaterialTheme.colorScheme.secondary,
                    ),
                ) {
                    Text(buttonText)
                }
            }
        }
    }

    /**
     * A fresh InboxCareTeamViewHolder is built over the same binding on every update and rebinds
     * all fields, so nothing from an earlier bind is relied on. The last bindTo argument is the
     * selected flag, true only when entry.id equals conversationId.
     */
    @Composable
    fun InboxCareTeamRow(
        entry: RosterEntry,
        login: Login?,
        roleAssignmentGroupMap: Map<String, RoleAssignmentGroup>,
        conversationId: String?,
        openConversation: (RosterEntry) -> Unit,
        openMenu: (RosterEntry) -> Unit,
        modifier: Modifier = Modifier,
    ) =
        AndroidViewBinding(
            factory = ViewInboxCareTeamRowBinding::inflate,
            modifier = modifier,
            onReset = {
            },
            update = {
                InboxCareTeamViewHolder(this, openConversation, openMenu).bindTo(
                    login,
                    entry,
                    roleAssignmentGroupMap,
                    entry.id == conversationId,
                )
            },
        )

    /**
     * Like InboxCareTeamRow, but the row also needs the message sender, which is loaded
     * asynchronously before binding.
     */
    @Composable
    fun InboxPatientNetworkRow(
        entry: RosterEntry,
        login: Login?,
        isTypingMap: Map<String, Set<Participant>>,
        conversationId: String?,
        openConversation: (RosterEntry) -> Unit,
        openMenu: (RosterEntry) -> Unit,
        modifier: Modifier = Modifier,
    ) {
        // Starts as null, so the first binds run without a sender and the row rebinds when the
        // flow emits. Reading sender inside update makes Compose rerun update on each new value.
        // Collection runs on Dispatchers.IO and only while the lifecycle is at least STARTED.
        val sender by InboxRowFlows
            .getSenderFlow(entry, login)
            .collectAsStateWithLifecycle(initialValue = null, context = Dispatchers.IO)

        AndroidViewBinding(
            factory = ViewInboxPatientNetworkRowBinding::inflate,
            modifier = modifier,
            onReset = {
            },
            update = {
                InboxPatientNetworkViewHolder(this, openConversation, openMenu).bindTo(
                    entry,
                    sender,
                    login,
                    isTypingMap,
                    entry.id == conversationId,
                )
            },
        )
    }

    /**
     * Shows the fixed waiting-room description string; update just sets it again on each
     * recomposition.
     */
    @Composable
    fun VwrDescription(modifier: Modifier = Modifier) =
        AndroidViewBinding(
            factory = ViewListDescriptionBinding::inflate,
            modifier = modifier,
            onReset = {
            },
            update = {
                root.text = root.context.getString(com.solmero.R.string.vwr_description)
            },
        )

    /**
     * Binds a waiting-room row, first its content from the entry, then its position flags so the
     * holder can style the first and last rows of the list differently.
     */
    @Composable
    fun VwrRow(
        entry: RosterEntry,
        isFirst: Boolean,
        isLast: Boolean,
        modifier: Modifier = Modifier,
    ) =
        AndroidViewBinding(
            factory = RowInboxWaitingRoomBinding::inflate,
            modifier = modifier,
            onReset = {
            },
            update = {
                val holder = InboxWaitingRoomViewHolder(this)
                holder.bindContent(entry)
                holder.bindPosition(isFirst, isLast)
            },
        )

    /**
     * Draws one alert card: the alert's view components and, when alertConversationId is set, a
     * divider and a tappable link that opens the alert's group conversation. While isLoading is
     * true, a spinner is laid over the content.
     */
    @Composable
    private fun drawClinicalAlertCard(
        message: Message,
        login: Login,
        metadata: ClinicalAlertMetadata,
        buttonState: ButtonState,
        isEnabled: Boolean,
        isLoading: Boolean,
        alertConversationId: String?,
        expandedMap: Map<String, Group>,
        modifier: Modifier = Modifier
    ) {
        Card(
            modifier = modifier.padding(4.dp),
            colors = CardDefaults.cardColors(
                containerColor = colorResource(R.color.neutral_100)
            )
        ) {
            val context = LocalContext.current
            // Box lets the loading spinner overlay the column instead of pushing it down.
            Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
                // Bottom padding is dropped when the conversation link is shown, so the link sits
                // flush with the card's bottom edge.
                Column(
                    modifier = Modifier.padding(
                        top = ViewComponentInflater.CARD_PADDING,
                        bottom = if (alertConversationId != null) 0.dp else ViewComponentInflater.CARD_PADDING
                    ),
                    verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
                ) {
                    // Clicks on individual alert components are forwarded to performAction
                    // together with the message and the signed-in user id.
                    ViewComponentInflater.ClinicalAlertView(
                        login, metadata.components, message, buttonState, isEnabled,
                        expandedMap,
                        onComponentClick = { component ->
                            ViewComponentUtils.performAction(
                                context,
                                component,
                                message,
                                login.userId
                            )
                        })

                    // Only drawn for a non-null id; ClinicalAlertCardRow passes null whenever the
                    // link must stay hidden.
                    alertConversationId?.let {
                        Spacer(Modifier.height(8.dp))
                        HorizontalDivider()
                        ViewGroupAlertConversation(
                            modifier = Modifier
                                .clickable {
                                    // Opens the alert group conversation in the message's roster
                                    // org, passing fixed entity type and source strings for a
                                    // group alert.
                                    context.startActivity(
                                        TTUtilsForIntents.getConversationIntent(
                                            context,
                                            alertConversationId,
                                            message.rosterOrgId,
                                            "solmero:entity:group",
                                            "group_alerts",
                                            login.userId,
                                        ),
                                    )
                                }
                                .fillMaxWidth()
                        )
                    }
                }
                // Declared after the column, so it is drawn on top, centred in the card.
                if (isLoading) {
                    CircularProgressIndicator(
                        modifier = Modifier.align(Alignment.Center)
                    )
                }
            }
        }
    }

    /**
     * Decides what the card may show, then hands the drawing to drawClinicalAlertCard. The
     * conversation link appears only when hasAlertGroup is true and the alert's group id is in
     * conversationGroupIds. For example, hasAlertGroup true but a list without that id gives null,
     * and no link is shown. Because the list is a SnapshotStateList read during composition,
     * adding the id later recomposes the card and the link appears.
     */
    @Composable
    fun ClinicalAlertCardRow(
        message: Message,
        login: Login,
        alertMetadata: ClinicalAlertMetadata,
        isLoading: Boolean,
        isEnabled: Boolean,
        hasAlertGroup: Boolean,
        conversationGroupIds: SnapshotStateList<String>,
        myRoleAssignmentGroups: Map<String, Group>,
        modifier: Modifier = Modifier
    ) {
        // Derived from the message and the loading flag, so the buttons follow the request state.
        val buttonState = ViewComponentUtils.getMaxAlertButtonState(message, isLoading)
        val alertGroupId =
            if (hasAlertGroup && conversationGroupIds.contains(alertMetadata.alertGroupId)) {
                alertMetadata.alertGroupId
            } else {
                null
            }

        drawClinicalAlertCard(
            message,
            login,
            alertMetadata,
            buttonState,
            isEnabled,
            isLoading,
            alertGroupId,
            myRoleAssignmentGroups,
            modifier
        )
    }

    /**
     * Header row with the pill chip group and an optional round search button at the end. The
     * modifier parameter is applied to the chip group, not the row, and combined with weight(1f)
     * so the chips take whatever width the search button leaves.
     */
    @Composable
    fun PillOptionsHeader(
        pillOptions: List<ChipGroupWrapper<InboxContactsFragment.PillOption>>,
        currentPill: InboxContactsFragment.PillOption,
        onPillClick: (InboxContactsFragment.PillOption) -> Unit,
        showInboxSearch: Boolean,
        onInboxSearchClick: () -> Unit,
        modifier: Modifier = Modifier,
        onSearchSelected: ((Boolean) -> Unit)? = null
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // Selected chips arrive wrapped in ChipGroupWrapper; only the wrapped obj is passed on
            // to onPillClick.
            ChipGroupComposables<InboxContactsFragment.PillOption>().ChipGroup(
                modifier = modifier.weight(1f),
                onSearchSelected = onSearchSelected,
                menuItems = pillOptions,
                selectedItem = currentPill,
                onItemSelected = { onPillClick(it.obj) }
            )

            // When showInboxSearch is false the chip group gets the full row width.
            if (showInboxSearch) {
                ElevatedCard(
                    onClick = onInboxSearchClick,
                    modifier = Modifier.padding(end = 2.dp),
                    shape = CircleShape,
                    colors = CardDefaults.elevatedCardColors(
                        containerColor = MaterialTheme.colorScheme.onPrimary,
                        contentColor = colorResource(R.color.roles_tab_unselected_text_color)
                    )
                ) {
                    Icon(
                        modifier = Modifier.padding(12.dp),
                        imageVector = Icons.Default.Search,
                        contentDescription = null
                    )
                }
            }
        }
    }
}
