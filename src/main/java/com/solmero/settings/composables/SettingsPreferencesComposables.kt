package com.solmero.settings.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.toUpperCase
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.solmero.R
import com.solmero.settings.viewmodels.SettingsViewModel
import android.content.Context
import android.text.format.DateFormat
import android.util.Log
import androidx.annotation.StringRes
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Slider
import androidx.compose.material3.Surface
import androidx.compose.material3.TimePicker
import androidx.compose.material3.rememberTimePickerState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.window.Dialog
import android.content.Intent
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import com.solmero.analytics.Analytics
import com.solmero.network.common.NetworkDateUtils
import com.solmero.settings.activities.QuickStatusMessageActivity
import com.solmero.utils.ui.views.TTUtilsForTimes
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZonedDateTime
import androidx.compose.ui.res.dimensionResource
import com.solmero.logout.LogoutDialogUtil
import androidx.compose.material3.HorizontalDivider
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.rememberModalBottomSheetState
import com.solmero.feature_flags.BooleanFeature
import com.solmero.feature_flags.FeatureFlagManager
import com.solmero.sdk_common.featureflag.FeatureFlagExtensions
import com.solmero.settings.fragments.SettingsTabFragment
import com.solmero.ttandroid.settings.OrgSetting
import com.solmero.utils.TTCallUtils
import com.solmero.voiceassist.settings.VoiceAssistSettingsActivity
import com.solmero.voicecommand.VoiceCommandActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.navigationBarsIgnoringVisibility
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.draw.alpha
import com.solmero.voip.composable.BottomSheetRow
import kotlin.math.roundToInt
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import com.solmero.utils.ui.R as UtilsUIR
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.Switch
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.semantics.Role
/*
 * Builds two settings screen pieces in Compose: a timer picker whose hour and minute wheels read
 * from and write to the view model's timerHours and timerMin state, and a card wrapper that adds
 * an optional uppercased title above caller content. The timer content collects both values as
 * Compose state, so each pick triggers recomposition. On recomposition the minute range, the
 * initial minute index and the confirm button's enabled flag are worked out again from the new
 * values. Cancel and confirm hand control back to the view model, directly or through applyTimer.
 */


/**
 * Both composables are ColumnScope extensions, so they must be called from inside a Column's
 * content.
 */
object SettingsPreferencesComposables {

    private val cardPadding = 16.dp
    internal val bodyTextStyle = TextStyle(fontSize = 15.sp, fontWeight = FontWeight.Medium)
    private val captionTextStyle = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Medium)

    // Read the currently selected hour / minute of the timer pickers
    private fun State<Int?>.readHours(): Int? = value

    private fun State<Int?>.readMinutes(): Int? = value

    @Composable
    fun ColumnScope.AvailabilityTimerContent(model: SettingsViewModel) {
        // collectAsState subscribes for as long as this composable is in the composition. A new
        // hour or minute value recomposes the whole body below.
        val hours = model.timerHours.collectAsState()
        val minutes = model.timerMin.collectAsState()
        // Always 24 entries, the same whatever is selected.
        val hoursRange = (0..23).toList()
        // minutes start at 5 unless a non-zero hour is picked
        val minutesRange =
            (if (hours.readHours() != null && hours.readHours() != 0) (0..59) else (5..59)).toList()
        val initialHoursIndex = 0
        // Chosen by the same hour test as minutesRange, so the two always switch together when the
        // hour moves between zero or null and a non-zero value.
        val initialMinutesIndex = if (hours.readHours() != null && hours.readHours() != 0) 0 else 5
        // Confirm needs both values. With hours 0 and minutes still null it stays false, and so
        // does the button enabled by it.
        val enableConfirm = hours.readHours() != null && minutes.readMinutes() != null

        // mergeDescendants = false keeps each child's semantics node separate instead of merging
        // them into this Column's node.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .semantics(mergeDescendants = false) {
                    enableTestTagsAsResourceId(this)
                },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Unweighted header row, measured first. The two weighted rows below share whatever
            // height is left.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 16.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(id = R.string.hours),
                    modifier = Modifier
                        .padding(end = 4.dp),
                    fontWeight = FontWeight.SemiBold
                )
                Text(
                    text = stringResource(id = R.string.minutes),
                    modifier = Modifier.padding(start = 20.dp),
                    fontWeight = FontWeight.SemiBold
                )
            }

            // Weight 0.5 against the bottom row's 0.2 gives this row 0.5 / 0.7, about 71 percent
            // of the remaining height, and the button row about 29 percent.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(0.5f)
                    .padding(horizontal = 16.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Whatever CircularList passes to selectedAtindex is stored straight into
                // timerHours. That write recomposes this screen and can switch minutesRange, for
                // example from 5..59 (55 entries) with hour 0 to 0..59 (60 entries) with hour 3.
                CircularList(
                    70.dp,
                    hoursRange,
                    initialHoursIndex,
                    textColor = colorResource(com.solmero.utils.ui.R.color.neutral_1000),
                    selectedAtindex = {
                        model.timerHours.value = it
                    })
                // Gets a new range and initial index whenever the hour moves between zero or null
                // and a non-zero value.
                CircularList(
                    70.dp,
                    minutesRange,
                    initialMinutesIndex,
                    textColor = colorResource(com.solmero.utils.ui.R.color.neutral_1000),
                    selectedAtindex = {
                        model.timerMin.value = it
                    }
                )
            }

            Row(
                modifier = Modifier
                    .weight(0.2f)
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .padding(bottom = 16.dp),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Top
            ) {
                // The view model's cancelTimer is passed as the click handler, with no check on
                // the current selection.
                Button(
                    model::cancelTimer,
                    colors = ButtonDefaults.buttonColors(
                        containerColor = Color.Transparent
                    ),
                ) {
                    val btnTextStyle = TextStyle(
                        fontWeight = FontWeight.Medium,
                        fontSize = 16.sp,
                        textAlign = TextAlign.Center,
                        color = colorResource(com.solmero.utils.ui.R.color.neutral_900)
                    )
                    Text(
                        text = stringResource(id = R.string.btn_cancel),
                        style = btnTextStyle
                    )
                }
                // disabledContainerColor is transparent too, so the container looks the same
                // whether or not both values are picked.
                Button(
                    { applyTimer(model) },
                    enabled = enableConfirm,
                    colors = ButtonDefaults.buttonColors(
                        containerColor = Color.Transparent,
                        disabledContainerColor = Color.Transparent
                    ),

                    ) {
                    // Gets the same enableConfirm value that gates the click, plus this button's
                    // RowScope.
                    renderSaveButtonText(enableConfirm, this)
                }
            }
        }
    }

    /**
     * A null title skips the header entirely, and content is drawn right under the top padding.
     */
    @Composable
    fun ColumnScope.settingsCardContent(
        title: Int?,
        content: @Composable ColumnScope.() -> Unit
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = cardPadding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // title is a string resource id, resolved on every composition.
            title?.let {
                // Uppercasing follows the device's current locale, so letter case rules vary by
                // language.
                val upperCaseTitle = stringResource(id = title).toUpperCase(Locale.current)
                Text(
                    text = upperCaseTitle,
                    modifier = Modifier.padding(start = cardPadding),
                    color = colorResource(id = com.solmero.utils.ui.R.color.cool_neutral_800),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold
                )
            }
            // Called inside the inner Column, so weights and alignment used by the caller's
            // content apply to this Column, not to the outer scope.
            content()
        }
    }
}

/*
 * Compose building blocks for the settings preferences screen: a time-option button grid, switch
 * rows, a labelled slider, a drop-down chooser, an inset divider, an hour and minute timer card
 * and an endlessly repeating number wheel. Most of them wrap their content in SettingsCard, which
 * turns an optional string resource into an annotated title and passes everything to
 * SettingsCommonComposables.SettingsCard with 6 dp rounded corners. Values come in as parameters,
 * as MutableState or as LiveData observed from SettingsViewModel. User choices go back out through
 * callbacks or through direct writes to that state or view model. Several pieces read
 * isEnglishLocale to change their layout, enabled state or accessibility text.
 */


/**
 * Holds no state of its own, so every member is called as SettingsPreferencesComposables.Name and
 * all state lives in parameters, remember blocks or the view model.
 */
object SettingsPreferencesComposables {
    /**
     * Draws one outlined button for each UnavailableTime entry except NO_OPTION. A tap hands that
     * entry to onOptionSelected, and the grid keeps no record of which entry was chosen.
     */
    @Composable
    fun TimeOptionGrid(
        isEnglishLocale:Boolean,
        onOptionSelected: (SettingsViewModel.UnavailableTime) -> Unit
    ) {
        // Captured here because the semantics block below is not composable, so stringResource
        // can't be called inside it and the label is fetched through the Context instead.
        val context = LocalContext.current

        Row(
            modifier = Modifier.fillMaxWidth()
        ){
            // Row capacity depends on locale: four buttons per row for English and three
            // otherwise. For instance, seven visible entries would wrap as 4+3 in English and as
            // 3+3+1 in other locales.
            FlowRow(
                maxItemsInEachRow = if (isEnglishLocale) 4 else 3,
                horizontalArrangement = Arrangement.spacedBy(space = 8.dp, alignment = Alignment.CenterHorizontally)
            ) {
                // entries iterates in enum declaration order, so the button order follows the
                // order in which UnavailableTime declares its entries.
                SettingsViewModel.UnavailableTime.entries.forEach { option ->
                    if(option!=SettingsViewModel.UnavailableTime.NO_OPTION) {
                        // The buttons stay enabled in every locale. weight(1f) splits each row's
                        // width evenly among the buttons in that row.
                        OutlinedButton(
                            enabled = true,
                            modifier = Modifier
                                .weight(1f)
                                .semantics {
                                    contentDescription = context.getString(option.textId)
                                },
                            onClick = {
                                onOptionSelected(option)
                            },
                            border = BorderStroke(1.dp, colorResource(com.solmero.utils.ui.R.color.neutral_400)),
                            colors = ButtonDefaults.textButtonColors(
                                containerColor = colorResource(com.solmero.utils.ui.R.color.cool_neutral_200),
                                contentColor = colorResource(com.solmero.utils.ui.R.color.neutral_800),
                            ),
                            contentPadding = PaddingValues(8.dp)
                        ) {
                            // Kept to a single line with an ellipsis, so a long label is cut off
                            // rather than wrapping onto a second line inside its button.
                            Text(
                                text = stringResource(id = option.textId),
                                color = colorResource(com.solmero.utils.ui.R.color.neutral_800),
                                maxLines = 1,
                                overflow = TextOverflow.Ellipsis,
                                style = TextStyle(
                                    fontSize = 14.sp,
                                    fontWeight = FontWeight.Normal
                                )
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Card holding a title and a TigerSwitch whose checked value is isEnabled. Every toggle goes
     * to setState, so the caller must feed the new value back in as isEnabled before the switch
     * shows the change.
     */
    @Composable
    @OptIn(ExperimentalComposeUiApi::class)
    fun SwitchSetting(
        modifier: Modifier = Modifier,
        @StringRes text: Int,
        isEnabled: Boolean,
        startPadding: Dp,
        setState: (Boolean) -> Unit,
        sizes: PaddingValues,
        isEnglishLocale: Boolean
    ) {
        // Resolved here rather than inside the semantics lambda, because that block is not
        // composable.
        val title = stringResource(id = text)
        // Horizontal padding comes from startPadding and a fixed 10 dp end. Only the top and
        // bottom values of sizes are used, so any start or end padding in sizes is ignored.
        SettingsCard(modifier = modifier, content = {
            val setContentDescription =Modifier
                .semantics {
                    // Spoken text joins the title and the current state: a title of "Sounds" with
                    // isEnabled true reads "Sounds enabled". This modifier is attached only when
                    // isEnglishLocale is true, so other locales keep the default semantics of the
                    // row.
                    contentDescription =
                        title + (if (isEnabled) " enabled" else " disabled")
                }

            Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
                    .padding(start = startPadding, end = 10.dp, top = sizes.calculateTopPadding(), bottom = sizes.calculateBottomPadding())
                    .then(if(isEnglishLocale) setContentDescription else Modifier)
            ) {
                // weight(1f, fill = false) lets a long title shrink and ellipsize so the switch
                // stays on screen, while a short title takes only its own width instead of pushing
                // the switch to the far edge.
                Text(
                    text = title,
                    fontSize = 14.sp,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    softWrap = true,
                    fontWeight = FontWeight.W600,
                    modifier = Modifier.weight(1f, fill = false)
                )
                // Forwards the new checked value unchanged, and no local copy of it is kept.
                TigerSwitch(checked = isEnabled, onCheckedChange = {
                    setState(it)
                })
            }
        })
    }

    /**
     * Adapts a string-resource title to SettingsCommonComposables.SettingsCard. A null title stays
     * null, and every card built through this wrapper gets 6 dp rounded corners.
     */
    @Composable
    fun SettingsCard(
        @StringRes title: Int? = null,
        modifier: Modifier = Modifier,
        content: @Composable ColumnScope.() -> Unit,
    ) {
        // let runs only for a non-null id, so stringResource is never asked to look up a title
        // that was not given; the result goes through asAnnotatedString.
        val cardTitle = title?.let {
            stringResource(id = it).asAnnotatedString()
        }

        SettingsCommonComposables.SettingsCard(
            title = cardTitle,
            modifier = modifier,
            shape = RoundedCornerShape(6.dp),
            content = content
        )
    }

    /**
     * Card with a text label above a slider bound to the caller's MutableState. The caller owns
     * the value and any saving of it, and every drag writes straight into state.value.
     */
    @Composable
    fun Slider(
        modifier: Modifier = Modifier,
        text: String,
        icon: Int,
        state: MutableState<Float>,
    ) {
        Column(
            modifier = Modifier.padding(horizontal = 6.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            SettingsCard(modifier = modifier, content = {
                Column(Modifier.padding(26.dp), verticalArrangement = Arrangement.SpaceBetween) {
                    Text(text = text, modifier = Modifier.fillMaxWidth())
                    Spacer(modifier = Modifier.height(4.dp))
                    // Resolves to the material3 Slider, not to a recursive call, because the named
                    // arguments value, valueRange and onValueChange match only that overload. The
                    // track spans 0.1 to 0.9, so the user can't pick 0 or 1 from it.
                    Slider(
                        value = state.value,
                        valueRange = 0.1f..0.9f,
                        onValueChange = { state.value = it })
                }
            })
        }
    }

    /**
     * Timer card backed by SettingsViewModel. Hour and minute picks update the view model as soon
     * as they are tapped, and the Save button then calls model.setTimer(). Which picker appears
     * depends on the device's 12-hour or 24-hour clock setting.
     */
    @OptIn(ExperimentalMaterial3Api::class, ExperimentalComposeUiApi::class)
    @Composable
    private fun showAvailabilityTimer(model: SettingsViewModel) {
        // True when the device uses a 12-hour clock. That case shows the custom hour and minute
        // lists, and the 24-hour case shows the Material TimePicker instead.
        val clockFormat = !DateFormat.is24HourFormat(LocalContext.current)
        val clickable = remember {
            mutableStateOf(true)
        }
        // observeAsState needs a starting value until the LiveData emits: 12 for the 12-hour
        // layout and 1 otherwise.
        val timerHours =
            model.timerHours.observeAsState(if (clockFormat) 12 else 1)
        // The hour card and the minute card each pass their own scroll state to verticalScroll.
        val verticalScrollState: ScrollState = rememberScrollState()
        val minutesScrollState: ScrollState = rememberScrollState()
        // Hour choices run from 1 through 24 and are shown in this order.
        val hours = listOf<Int>(
            1,
            2,
            3,
            4,
            5,
            6,
            7,
            8,
            9,
            10,
            11,
            12,
            13,
            14,
            15,
            16,
            17,
            18,
            19,
            20,
            21,
            22,
            23,
            24
        )
        // Minutes show as 0 until timerMin emits.
        val timerMinutes =
            model.timerMin.observeAsState(0)
        // testTagsAsResourceId exposes the test tags set below, such as "save", as resource ids,
        // so UI Automator can find them.
        SettingsCard(title = R.string.timer, modifier = Modifier, content = {
            Column(
                Modifier
                    .padding(12.dp)
                    .semantics { testTagsAsResourceId = true }
            ) {
                Text(
                    text = stringResource(id = R.string.timer_subhead),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(6.dp),
                    fontSize = 16.sp,
                    fontStyle = FontStyle.Normal
                )

                Row(
                    Modifier
                        .padding(16.dp)
                        .align(Alignment.CenterHorizontally)
                        .fillMaxWidth()
                ) {
                    if (clockFormat) {
                        Row(modifier = Modifier.weight(1f), verticalAlignment = Alignment.Top) {
                            Column(Modifier.weight(1f)) {
                                Text(
                                    text = stringResource(id = R.string.hours),
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .align(Alignment.CenterHorizontally),
                                    textAlign = TextAlign.Center
                                )
                                // The fixed 150 dp height turns the 24 hour buttons into a
                                // scrollable window. The highlighted button is the one whose
                                // number equals timerHours.
                                Card(
                                    modifier = Modifier
                                        .height(150.dp)
                                        .verticalScroll(verticalScrollState)
                                        .align(Alignment.CenterHorizontally),
                                    colors = CardDefaults.cardColors(colorResource(id = R.color.transparent)),
                                    elevation = CardDefaults.cardElevation(0.dp)
                                ) {
                                    hours.forEach { item ->
                                        val selected = timerHours.value == item
                                        // Hours are set through setTimerHours, while the minute
                                        // buttons below write timerMin.value directly.
                                        Button(
                                            onClick = {
                                                model.setTimerHours(item)
                                            },
                                            modifier = Modifier
                                                .fillMaxWidth()
                                                .padding(6.dp),
                                            colors = ButtonDefaults.buttonColors(
                                                containerColor = if (selected) MaterialTheme.colorScheme.tertiary else colorResource(
                                                    id = R.color.transparent
                                                ),
                                                contentColor = if (selected) colorResource(id = R.color.black) else MaterialTheme.colorScheme.tertiary
                                            )
                                        ) {
                                            Text(
                                                text = item.toString(),
                                                textAlign = TextAlign.Center
                                            )
                                        }
                                    }
                                }
                            }
                            Column(Modifier.weight(1f)) {
                                Text(
                                    text = stringResource(id = R.string.minutes),
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .align(Alignment.CenterHorizontally),
                                    textAlign = TextAlign.Center
                                )
                                Card(
                                    modifier = Modifier
                                        .height(150.dp)
                                        .verticalScroll(minutesScrollState),
                                    colors = CardDefaults.cardColors(colorResource(id = R.color.transparent)),
                                    elevation = CardDefaults.cardElevation(0.dp)
                                ) {
                                    // Builds 61 buttons, for the values 0 through 60 inclusive.
                                    // Each value is compared against timerMinutes to decide which
                                    // button is highlighted.
                                    for (item in 0..60) {
                                        val selected = timerMinutes.value == item
                                        // Writing timerMin.value updates the observed LiveData,
                                        // which recomposes this list and moves the highlight to
                                        // the tapped minute.
                                        Button(
                                            onClick = { model.timerMin.value = item },
                                            modifier = Modifier
                                                .fillMaxWidth()
                                                .padding(6.dp),
                                            colors = ButtonDefaults.buttonColors(
                                                containerColor = if (selected) MaterialTheme.colorScheme.tertiary else colorResource(
                                                    id = R.color.transparent
                                                ),
                                                contentColor = if (selected) colorResource(id = R.color.black) else MaterialTheme.colorScheme.tertiary
                                            )
                                        ) {
                                            // padStart keeps the labels two digits wide: 5 becomes
                                            // "05", and 45 stays "45".
                                            Text(
                                                text = item.toString().padStart(2, '0'),
                                                textAlign = TextAlign.Center
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        val timePickerState = rememberTimePickerState()
                        TimePicker(state = timePickerState)
                    }
                }

                // Save is enabled while clickable holds true, and the text colour below follows
                // the same flag.
                val saveEnabled = clickable.value
                // The button's test tag is the decimal text of the resource id, while the inner
                // Text uses the literal "save", so a test can locate either one.
                Button(
                    enabled = saveEnabled,
                    onClick = {
                        model.setTimer()
                    },
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(6.dp)
                        .testTag(R.string.save.toString())
                ) {
                    Text(
                        text = stringResource(id = R.string.save),
                        modifier = Modifier.testTag("save"),
                        color = if (saveEnabled) colorResource(com.solmero.utils.ui.R.color.tt_dark_blue) else colorResource(com.solmero.utils.ui.R.color.neutral_900)
                    )
                }
            }
        })
    }

    /**
     * Card showing the current selection next to a drop-down arrow. Tapping anywhere in the row
     * opens a dialog that lists the options. Picking one closes the dialog and passes that
     * option's resolved text to callBack.
     */
    @Composable
    fun Chooser(
        modifier: Modifier = Modifier,
        options: List<UiString>,
        description:Int,
        selectedOption: String,
        callBack: ((String) -> Unit)? = null,
    ) {
        // Dialog visibility is remembered here across recompositions, so the caller only ever sees
        // the final choice.
        val showOptionsPopup =
            remember { mutableStateOf(false) }
        SettingsCard(modifier = modifier, content = {
            val descriptionText = stringResource(id = description)
            val setContentDescription = Modifier
                .semantics {
                    contentDescription = descriptionText
                }

            Row(
                Modifier
                    .height(IntrinsicSize.Max)
                    .fillMaxWidth()
                    .padding(16.dp)
                    .clickable {
                        showOptionsPopup.value = true
                    }
                    .then(setContentDescription)
            ) {
                Row(
                    Modifier
                        .fillMaxWidth()
                        .align(Alignment.CenterVertically)
                        .padding(start = 12.dp),
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    // Shows selectedOption exactly as the caller passed it. It changes only when
                    // the caller recomposes with a new value after callBack.
                    Text(
                        text = selectedOption,
                        modifier = Modifier.padding(end = 12.dp),
                        fontStyle = FontStyle.Normal,
                        fontSize = 16.sp
                    )
                    Icon(
                        imageVector = Icons.Default.ArrowDropDown,
                        contentDescription = null, // decorative element
                        modifier = Modifier
                            .height(36.dp)
                            .width(36.dp) //decorative element
                    )
                }
            }

            if (showOptionsPopup.value) {
                // Tapping outside the dialog or pressing back only hides it. callBack is not
                // called, so the selection stays the same.
                Dialog(onDismissRequest = { showOptionsPopup.value = false }) {
                    Surface(color = MaterialTheme.colorScheme.surface, shape = RoundedCornerShape(6.dp)) {
                        LazyColumn(
                            Modifier.padding(12.dp),
                            verticalArrangement = Arrangement.SpaceBetween
                        ) {
                            // Options are addressed by position, and each one is resolved with
                            // asString when its row composes.
                            items(options.size) { index ->
                                val name = options[index].asString()
                                Row(modifier = Modifier
                                    .height(IntrinsicSize.Min)
                                    .fillMaxWidth()
                                    .padding(16.dp)
                                    .clickable {
                                        showOptionsPopup.value = false
                                        // The dialog is hidden before the callback runs. The
                                        // callback gets the display text, not an index, and when
                                        // callBack is null a pick only closes the dialog.
                                        callBack?.invoke(name)
                                    }) {
                                    Row(
                                        Modifier
                                            .fillMaxWidth()
                                            .align(Alignment.CenterVertically)
                                            .padding(start = 12.dp),
                                        horizontalArrangement = Arrangement.SpaceBetween
                                    ) {
                                        Text(
                                            text = name,
                                            modifier = Modifier.padding(end = 12.dp),
                                            fontStyle = FontStyle.Normal,
                                            fontSize = 16.sp
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        })
    }

    /**
     * Insets the shared divider by 16 dp on each side. It passes a default Insets and available =
     * false to SettingsCommonComposables.SettingsDivider.
     */
    @Composable
    fun SettingsDivider() {
        val cellPadding = 16.dp
        val mutualInsets = Insets()
        Row(modifier = Modifier.fillMaxWidth()) {
            Spacer(modifier = Modifier.width(cellPadding))
            SettingsCommonComposables.SettingsDivider(
                mutualInsets,
                available = false
            )
            Spacer(modifier = Modifier.width(cellPadding))
        }
    }

    /**
     * Returns an AnnotatedString holding only the option's localized text, with no spans or
     * annotations attached.
     */
    fun addTimeOption(context: Context, option: SettingsViewModel.UnavailableTime, onClick: () -> Unit):AnnotatedString{
        val optionStringValue = context.getString(option.textId)
        val annotatedString = AnnotatedString(optionStringValue)

        return annotatedString
    }
    /**
     * Number wheel built on a LazyColumn with Int.MAX_VALUE rows that cycle through the data.
     * Because it starts at row 0, scrolling downward looks endless. The row whose index equals
     * currentIndex is drawn in selectedColor and scaled by fontScaleWhenSelected.
     */
    @Composable
    fun CircularList(
        itemHeight: Dp,
        fontSize: TextUnit,
        fontWeight: FontWeight,
        fontScaleWhenSelected: Float,
        selectedColor: Color,
        unselectedColor: Color,
        dataProvider: () -> MutableList<Int>,
        onSelectionListener: (Int) -> Unit
    ) {
        // dataProvider runs only on the first composition, so later calls keep the first list even
        // if the provider would now return something else. The "recompose" log in also sits
        // outside remember and runs on every recomposition.
        val data = remember {
            Log.d("CircularList", "initialize")
            mutableStateOf(dataProvider())
        }.also {
            Log.d("CircularList", "recompose")
        }

        // Holds the absolute row index within the Int.MAX_VALUE range, not an index into data. It
        // starts at 0 and is passed to notifyCenteredItem along with each row's position.
        val currentIndex = remember {
            Log.d("CircularList", "initialize currentIndex")
            mutableIntStateOf(0)
        }

        // The caller's size and weight override the surrounding text style, and the font style is
        // forced to normal.
        val textStyle = LocalTextStyle.current.merge(
            TextStyle(
                fontSize = fontSize,
                fontWeight = fontWeight,
                fontStyle = FontStyle.Normal
            )
        )

        LazyColumn(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Row i shows data[i % size]: with 12 values, row 25 shows data[1]. The data list must
            // not be empty, because the row index is taken modulo its size.
            items(Int.MAX_VALUE) { i ->
                val value = data.value[i % data.value.size]

                Box(
                    contentAlignment = Alignment.Center,
                    modifier = Modifier
                        .height(itemHeight)
                        .fillMaxWidth()
                        .onGloballyPositioned {
                            // Runs each time the box is laid out or moves. It receives the row
                            // height as a Float of dp units, the absolute row index, the listener,
                            // the shown value, the shared currentIndex and the layout coordinates.
                            notifyCenteredItem(
                                itemHeight.value,
                                i,
                                onSelectionListener,
                                value,
                                currentIndex,
                                it
                            )
                        }
                ) {
                    // Selection is matched by absolute row index, so only one copy of a repeated
                    // value is highlighted; for example, fontSize 20.sp with fontScaleWhenSelected
                    // 1.5 draws the selected row at 30.sp. The test tag is the unpadded value, so
                    // the label "05" carries the tag "5", and repeated rows share the same tag.
                    Text(
                        value.toString().padStart(2, '0'),
                        modifier = Modifier
                            .animateItem(
                                fadeInSpec = tween(
                                    delayMillis = 500,
                                    durationMillis = 1000,
                                    easing = LinearEasing
                                )
                            )
                            .testTag(value.toString()),
                        color =  if (currentIndex.intValue == i) selectedColor else colorResource(com.solmero.utils.ui.R.color.neutral_600),
                        fontSize = (
                                if (currentIndex.intValue == i) textStyle.fontSize.times(
                                    fontScaleWhenSelected
                                ) else textStyle.fontSize
                                ),
                        style = textStyle,
                    )
                }
            }
        }
    }
}

/*
 * Provides Compose building blocks for the settings screen. CircularList is a vertical wheel of
 * integers: it pads the list so the first and last entries can scroll to the middle, watches where
 * each row is laid out, and calls back with the value of a row that enters a window near the
 * middle. ItemList draws one centred number per row. UnavailabilityCard shows the user's
 * unavailable-until time with a cancel button, a row that opens the quick status message screen,
 * and an auto-forward row. That card reads its values from SettingsViewModel flows and the State
 * objects passed in, and cancels by asking the view model to select NO_OPTION.
 */


object SettingsPreferencesComposables {
    /**
     * Renders items as a fixed-height list whose vertical content padding is half the list height
     * minus half the item height, so every row, including the first and last, can be scrolled to
     * the middle. For example, with listHeight 150.dp and itemHeight 50.dp, the padding is 50.dp
     * above and below. onItemSelected receives the item's value, never its index.
     */
    @Composable
    fun CircularList(
        itemHeight: Dp,
        items: List<Int>,
        startIndex: Int,
        listHeight: Dp,
        listTextStyle: TextStyle? = null,
        textColor: Color = Color.Black,
        onItemSelected: (item: Int) -> Unit
    ) {
        // Get an instance of the LazyListState for the list
        val listState = rememberLazyListState()

        // Half of the item height in pixels, used as the tolerance around the list's center
        val itemHalfHeight = with(LocalDensity.current) {
            itemHeight.toPx() / 2f
        }

        // Index of the item last reported to the parent
        var temp by remember { mutableIntStateOf(startIndex) }

        // Initial center position
        LaunchedEffect(Unit) {
            // Keyed on Unit, so this scroll runs only when the composable enters composition. A
            // later change to startIndex does not move the list. Because temp already starts at
            // startIndex, the first item is not reported again by the layout callback.
            listState.scrollToItem(startIndex)
        }

        LazyColumn(
            state = listState,
            modifier = Modifier.height(listHeight),
            contentPadding = PaddingValues(
                vertical = (listHeight / 2) - (itemHeight / 2)
            )
        ) {
            itemsIndexed(items) { index, item ->
                Box(
                    modifier = Modifier.onGloballyPositioned { coordinates ->
                        // Report the item once it sits within half an item height of the list's center
                        val y = coordinates.positionInParent().y + itemHalfHeight
                        // If the parent coordinates are missing, the height counts as 0, and the
                        // window is measured around the top edge instead.
                        val parentHalfHeight = (coordinates.parentCoordinates?.size?.height ?: 0) / 2f
                        // The bounds are strict, and the temp != index check stops repeat
                        // callbacks. onGloballyPositioned runs again on every layout pass while
                        // scrolling, so without this check the same row would be reported on every
                        // frame.
                        if (y > parentHalfHeight - itemHalfHeight &&
                            y < parentHalfHeight + itemHalfHeight &&
                            temp != index
                        ) {
                            onItemSelected(item)
                            // Records the reported index after the callback. A row that leaves the
                            // window and comes back is reported again only if another row was
                            // reported in between.
                            temp = index
                        }
                    }
                ) {
                    ItemList(
                        index = index,
                        item = item,
                        height = itemHeight,
                        textStyle = listTextStyle,
                        textColor = textColor
                    )
                }
            }
        }
    }

    /**
     * Draws one wheel entry as a full-width box of the given height, with the number centred in
     * it. LocalTextStyle.merge keeps the surrounding text style when textStyle is null, and
     * overrides it with any fields textStyle sets.
     */
    @Composable
    fun ItemList(
        index: Int,
        item: Int,
        height: Dp,
        textStyle: TextStyle?,
        textColor: Color,
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(height)
        ) {
            // Uses the plain toString of the Int, so single digits appear without a leading zero
            // (5 shows as "5").
            Text(
                text = item.toString(),
                modifier = Modifier.fillMaxSize(),
                textAlign = TextAlign.Center,
                color = textColor,
                style = LocalTextStyle.current.merge(textStyle)
            )
        }
    }

    /**
     * Builds the card shown while the user is unavailable. pushUntil holds the end time as a
     * string, or null or empty when there is no end. forwardsToEntities chooses which auto-forward
     * source is displayed, and onAutoForwardClick is passed through unchanged to AutoForwardRow.
     */
    @Composable
    private fun UnavailabilityCard(
        context: Context,
        model: SettingsViewModel,
        pushUntil: State<String?>,
        forwardsToEntities: State<Boolean>,
        onAutoForwardClick: () -> Unit
    ) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top,
            modifier = Modifier
                .padding(16.dp)
                .fillMaxSize()
        ) {
            Row(
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier.fillMaxWidth()
            ) {
                Text(
                    text = buildAnnotatedString {
                        // The label and a space are appended first, and only the time part that
                        // follows is drawn in bold.
                        append(stringResource(R.string.unavailable_until))
                        append(" ")
                        withStyle(
                            style = SpanStyle(
                                fontWeight = FontWeight.Bold
                            )
                        ) {
                            // A null or empty value means no end time, so the indefinite text is
                            // shown instead of a time.
                            if (pushUntil.value.isNullOrEmpty()) {
                                append(stringResource(R.string.indefinite))
                            } else {
                                // The string passes through NetworkDateUtils.shiftTimeInMillis,
                                // and the result is treated as epoch milliseconds in the device's
                                // time zone.
                                val pushUntilTime = NetworkDateUtils.shiftTimeInMillis(pushUntil.value!!)
                                val zdt = ZonedDateTime.ofInstant(
                                    Instant.ofEpochMilli(pushUntilTime),
                                    ZoneId.systemDefault()
                                )
                                // An end time on a later local day shows both date and time. An
                                // end time today, or on an earlier day, shows only the time. For
                                // example, tomorrow at 08:00 shows the date and time, while today
                                // at 18:00 shows just the time.
                                if (zdt.toLocalDate().isAfter(LocalDate.now())) {
                                    append(
                                        TTUtilsForTimes.getFormattedNumericDateAndTime(
                                            LocalContext.current,
                                            zdt.toInstant().toEpochMilli()
                                        )
                                    )
                                } else {
                                    append(
                                        TTUtilsForTimes.getFormattedTime(
                                            LocalContext.current,
                                            zdt.toInstant().toEpochMilli()
                                        )
                                    )
                                }
                            }
                        }
                    },
                    modifier = Modifier.weight(0.7f),
                    fontSize = 14.sp,
                    maxLines = 2,
                    color = MaterialTheme.colorScheme.onSurface
                )
                // Records an analytics event tagged with the Settings location, then asks the view
                // model to select NO_OPTION, which is how this card cancels the unavailable
                // period.
                OutlinedButton(
                    onClick = {
                        Analytics.track(
                            "CCP Android | Admin + Settings | Settings - Unavailable Cancel",
                            mapOf("UnavailableCancelLocation" to "Settings")
                        )
                        model.selectUnavailableOption(SettingsViewModel.UnavailableTime.NO_OPTION)
                    },
                    modifier = Modifier
                        .height(37.dp)
                        .weight(0.3f),
                    border = BorderStroke(1.dp, Color.Red)
                ) {
                    Text(
                        text = stringResource(R.string.cancel),
                        fontSize = 16.sp,
                        textAlign = TextAlign.Center,
                        color = Color.Red,
                        fontWeight = MaterialTheme.typography.titleSmall.fontWeight
                    )
                }
            }
            // Tapping anywhere in the row, including its top padding, opens
            // QuickStatusMessageActivity with the user's id under "loginId". This expects
            // model.login to already hold a value.
            Row(
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable {
                        context.startActivity(
                            Intent(context, QuickStatusMessageActivity::class.java)
                                .putExtra("loginId", model.login.value!!.userId)
                        )
                    }
                    .padding(top = 15.dp)
            ) {
                Text(
                    text = stringResource(R.string.select_unavailable_message),
                    fontSize = 14.sp,
                    color = MaterialTheme.colorScheme.onSurface
                )
                Icon(
                    imageVector = Icons.Default.ChevronRight,
                    contentDescription = null,
                    tint = Color.Gray
                )
            }
            // Each branch collects only its own flow, so only the active auto-forward source is
            // observed. When forwardsToEntities changes, the other branch's collection leaves
            // composition.
            if (forwardsToEntities.value) {
                val autoForwardEntities by model.autoForwardEntities.collectAsState()
                AutoForwardRow(model, { onAutoForwardClick() }, autoForwardEntities)
            } else {
                val autoForwardReceiver by model.autoForwardReceiver.collectAsState()
                // If no receiver is set, a null display name is passed to AutoForwardRow.
                AutoForwardRow(model, { onAutoForwardClick() }, autoForwardReceiver?.displayName)
            }
        }
    }
}

/*
 * Builds the Compose content of the user settings screen: a logout card, an entry that opens alert
 * settings, and a row with a button for one-time-password login. The logout card reads the
 * username from SettingsViewModel and the login list from model.tt, so its labels and dialog text
 * recompose whenever either flow emits. Every logout goes through a confirmation dialog from
 * LogoutDialogUtil before model.logout runs, with false for the current account and true for all
 * accounts. Navigation and URL opening are left to callbacks from the caller, so these composables
 * keep no state of their own.
 */


/**
 * User facing settings and preferences content
 */
object SettingsPreferencesComposables {
    /**
     * Shared body style for the card texts; the OTP detail text sets the same size and weight
     * directly, so a change here does not reach it.
     */
    private val bodyTextStyle = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Medium)
    private val cardPadding = 16.dp

    private val cardShape: RoundedCornerShape
        @Composable
        get() = RoundedCornerShape(dimensionResource(com.solmero.utils.ui.R.dimen.radius_card))

    @Composable
    fun LogoutCard(model: SettingsViewModel) {
        Card(shape = cardShape) {
            Column {
                // Read here because the click lambdas run outside composition, where LocalContext
                // cannot be read; the dialog and its messages are built from this captured
                // context.
                val context = LocalContext.current

                val tt = model.tt
                // collectAsState subscribes to both flows, so a change in username or in the
                // number of logins recomposes the card.
                val username by model.username.collectAsState()
                val logins by tt.logins.collectAsState()
                // With more than one login the label names the account: with two logins and
                // username "ann", logout_account is formatted with "ann". A null username becomes
                // an empty string. Zero or one login gives the plain pin_log_out text.
                val logoutText = if (logins.size > 1) {
                    stringResource(R.string.logout_account, username ?: "")

                } else  {
                    stringResource(R.string.pin_log_out)
                }

                Text(
                    text = logoutText,
                    color = MaterialTheme.colorScheme.primary,
                    style = bodyTextStyle,
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable(onClick = {
                            Analytics.track(
                                "CCP Android | Admin + Settings | User Settings - Logout",
                                null
                            )
                            LogoutDialogUtil.logoutDialog(
                                context = context,
                                if (logins.size > 1) {
                                    // Uses context.getString because stringResource is composable
                                    // and cannot be called inside the click handler; the message
                                    // picks the same branch as the label above.
                                    context.getString(
                                        com.solmero.utils.ui.R.string.alert_dialog_logout_message_account,
                                        username ?: ""
                                    )
                                } else {
                                    context.getString(com.solmero.utils.ui.R.string.alert_dialog_logout_message_default)
                                },
                                onClickLogOut = {
                                    model.logout(false)
                                }).show()
                        })
                        .padding(17.dp, 24.dp),
                )
                // The log-out-all option appears only when more than one login exists; after
                // confirmation it calls logout(true). Unlike the single logout, it tracks no
                // analytics event.
                if (logins.size > 1) {
                    Text(
                        text = stringResource(R.string.logout_all),
                        color = MaterialTheme.colorScheme.primary,
                        style = bodyTextStyle,
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable(onClick = {
                                LogoutDialogUtil.logoutDialog(
                                    context = context,
                                    context.getString(R.string.logout_all),
                                    onClickLogOut = {
                                        model.logout(true)

                                    }).show()

                            })
                            .padding(17.dp, 24.dp),
                    )
                }
            }
        }
    }

    @Composable
    fun NotificationsCard(onSettingsNavigation: (String) -> Unit) {
        SettingsCard {
            val cardTitle = stringResource(com.solmero.R.string.settings_alerts_message)

            // The whole full-width text is the tap target, and it passes the route string
            // "alerts_and_data" to the caller's navigation callback.
            Text(
                text = cardTitle,
                color = MaterialTheme.colorScheme.onSurface,
                style = bodyTextStyle,
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(onClick = {
                        onSettingsNavigation("alerts_and_data")
                    })
                    .padding(cardPadding)

            )
        }
    }

    /**
     * Takes only a callback, so whatever URL is opened is decided by the caller.
     */
    @Composable
    private fun OtpLoginRow(
        openUrl: () -> Unit
    ) {
        Row(
            modifier = Modifier.padding(cardPadding),
        ) {
            // weight(1f) lets the text column take the remaining width, which keeps the button at
            // its own size at the end of the row.
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = stringResource(R.string.account_settings_otp_login_title),
                    style = bodyTextStyle,
                    color = MaterialTheme.colorScheme.onSurface
                )
                Text(
                    text = stringResource(R.string.account_settings_otp_login_detail),
                    color = colorResource(id = com.solmero.utils.ui.R.color.tt_subtext_color),
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Medium,
                )
            }
            // A transparent container with a thin light gray border makes an outlined button; a
            // tap calls openUrl directly.
            Button(
                onClick = openUrl,
                shape = RoundedCornerShape(4.dp),
                colors = ButtonDefaults.buttonColors(
                    Color.Transparent
                ),
                border = BorderStroke(0.5.dp, color = Color.LightGray),
                contentPadding = PaddingValues(horizontal = 24.dp, vertical = 4.dp),
            ) {
                Text(
                    text = stringResource(R.string.account_settings_otp_login_button),
                    style = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Medium),
                )
            }
        }
    }
}

/*
 * Renders the PIN and password settings card and the auto-forward section of a settings screen.
 * Each function collects SettingsViewModel flows as Compose state and hands taps to caller
 * callbacks or view-model methods, so the view model owns the state. The object-level text styles
 * are shared by every call and are set where they are declared. Analytics events
 * fire on change-password taps and when auto-forward is switched off.
 */



object SettingsPreferencesComposables {
    private val cardPadding = 16.dp
    /**
     * Text styles shared by every call of the PIN card.
     */
    private var bodyTextStyle: TextStyle = TextStyle(fontSize = 15.sp, fontWeight = FontWeight.Medium)
    private var captionTextStyle: TextStyle = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Medium)

    // Content of the pin and password settings card.
    @Composable
    private fun PinAndPasswordCardContent(model: SettingsViewModel, onPinLockToggled: (Boolean) -> Unit, onChangePin: () -> Unit, onPinDurationChanged: (Int, Int) -> Unit, onChangePassword: () -> Unit, settingsCard: ColumnScope) {
        val isPinEnabled by model.isPinEnabled.collectAsState()
        val isBiometricEnabled by model.useBiometricUnlock.collectAsState()
        // Both duration indices are nullable and are only read through let below.
        val pinDuration by model.pinDurationIndex.collectAsState()
        val maxPinDuration by model.maxPinDurationIndex.collectAsState()
        val isPinLockedByAdmin by model.isPinEnabledByAdmin.collectAsState()

        // The duration label is looked up by position in this array.
        val options = stringArrayResource(R.array.settings_pin_duration_options)
        // While the admin flag is set the switch is disabled, so the user cannot change the PIN
        // lock.
        SwitchSetting(
            isChecked = isPinEnabled,
            labelRes = R.string.settings_pin_lock,
            weight = 0.3f,
            onCheckedChange = onPinLockToggled,
            enabled = !isPinLockedByAdmin
        )

        // The biometric, change-PIN and duration rows exist only while the PIN is on; the
        // change-password row below is always shown.
        if (isPinEnabled) {
            SettingsDivider()
            // This toggle calls the view model directly instead of going through a caller
            // callback.
            if (model.supportsFingerprint) {
                SwitchSetting(
                    isChecked = isBiometricEnabled,
                    labelRes = R.string.use_fingerprint,
                    onCheckedChange = model::setUseBiometricUnlock
                )
                SettingsDivider()
            }

            // Clickable comes before padding, so the whole padded row takes taps.
            Text(
                text = stringResource(id = R.string.settings_change_pin_lock),
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(onClick = onChangePin)
                    .padding(cardPadding),
                style = bodyTextStyle,
                color = MaterialTheme.colorScheme.onSurface,
            )

            SettingsDivider()

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable {
                        // The callback fires only when both indices are known; if either is null
                        // the tap does nothing. For example, duration 2 and max 4 call
                        // onPinDurationChanged(2, 4).
                        pinDuration?.let { duration ->
                            maxPinDuration?.let { maxDuration ->
                                onPinDurationChanged(duration, maxDuration)
                            }
                        }
                    }
                    .padding(cardPadding),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = stringResource(id = R.string.settings_pin_duration),
                    style = bodyTextStyle,
                    color = MaterialTheme.colorScheme.onSurface,
                )
                // The index must be within the options array; an index equal to or greater than
                // its size throws.
                pinDuration?.let { index ->
                    Text(
                        text = options[index],
                        style = captionTextStyle,
                        color = colorResource(id = com.solmero.utils.ui.R.color.tt_subtext_color),
                        modifier = Modifier.padding(top = 5.dp)
                    )
                }
            }
        }

        SettingsDivider()

        Text(
            text = stringResource(id = R.string.settings_change_password),
            modifier = Modifier
                .fillMaxWidth()
                .clickable {
                    // The callback runs first and the event is tracked afterwards.
                    onChangePassword()
                    Analytics.track("CCP Android | Admin + Settings | User Settings - Change Password", null)
                }
                .padding(cardPadding),
            style = bodyTextStyle,
            color = MaterialTheme.colorScheme.onSurface
        )
    }


    @Composable
    private fun AutoForwardSection(
        model: SettingsViewModel,
        onOpenAutoForwardSettings: () -> Unit,
        autoForwardTarget: String?,
    ) {
        // Shared so both dividers in this section match.
        val thickness = 0.5.dp
        HorizontalDivider(
            modifier = Modifier.padding(top = 10.dp),
            thickness = thickness,
            color = colorResource(com.solmero.utils.ui.R.color.neutral_500)
        )
        // The switch keeps no state of its own: it shows checked only while the caller passes a
        // non-null target. Turning it on just opens the settings, so it stays unchecked until a
        // new target arrives.
        SwitchSetting(
            isChecked = autoForwardTarget != null,
            labelRes = R.string.auto_forward,
            onCheckedChange = { enabled ->
                if (enabled) {
                    onOpenAutoForwardSettings()
                } else {
                    // The event is tracked before the view model clears the setting.
                    Analytics.track("CCP Android | Admin + Settings | Settings - Unavailable Auto-Forward Disable", null)
                    model.clearAutoForward(true)
                }
            },
            padding = PaddingValues(start = 0.dp, top = cardPadding, end = 0.dp, bottom = 10.dp)
        )

        // Target details appear only while forwarding is set, and tapping them reopens the
        // auto-forward settings.
        if (autoForwardTarget != null) {
            HorizontalDivider(
                modifier = Modifier.padding(top = 10.dp),
                thickness = thickness,
                color = colorResource(com.solmero.utils.ui.R.color.neutral_500)
            )

            // Show forwarding target details
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(top = cardPadding)
                    .clickable { onOpenAutoForwardSettings() },
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Fixed 14sp sizes are used here instead of the shared text styles.
                Text(stringResource(R.string.forward_to), fontSize = 14.sp)
                // A non-null String is allowed here because the enclosing check rules out null.
                Text(autoForwardTarget, modifier = Modifier.padding(top = 8.dp), fontSize = 14.sp)
            }
        }

    }

}

/*
 * Builds the Compose content for the settings screen from the state flows of a
 * `SettingsViewModel`. The availability section shows either a grid of time options or an
 * unavailability card, depending on the do-not-disturb flow. It can also show a bottom sheet and a
 * timer, each driven by its own flow. The preferences card waits for the organization to be
 * non-null. It then builds a message-lifespan slider and a delete-on-read switch from the
 * organization's settings, followed by rows that open other screens. Some of those rows appear
 * only when PBX is enabled, a feature flag is on or the device supports voice commands.
 */


object SettingsPreferencesComposables {
    /**
     * Shared inset used for the padding of every row in the card.
     */
    private val cardPadding = 16.dp
    /**
     * Internal so other composables in this module can give their body text the same weight and
     * size as these rows.
     */
    internal val bodyTextStyle = TextStyle(
        fontWeight = FontWeight.Normal,
        fontSize = 16.sp
    )

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    private fun ColumnScope.availabilitySetting(
        model: SettingsViewModel,
        timeOptionsEnabled: Boolean,
        onUnavailabilityClick: () -> Unit
    ) {
        // Each collected flow triggers a recomposition when it emits, so the grid or card, the
        // sheet and the timer follow view-model state with no local state here.
        val isDnd by model.isDnd().collectAsState()
        val showCustomOptions by model.showCustomOptions.collectAsState()
        val showTimer by model.showTimer.collectAsState()

        // The grid and the card never appear together: the grid is shown while not in
        // do-not-disturb, and the card replaces it once do-not-disturb is on.
        if (!isDnd) {
            // A picked option is passed to `trackUnavailableOption` together with the model.
            TimeOptionGrid(
                enabled = timeOptionsEnabled,
                onOptionSelected = { unavailableTime ->
                    trackUnavailableOption(model, unavailableTime)
                }
            )
        } else {
            UnavailabilityCard(
                model = model,
                onClick = onUnavailabilityClick
            )
        }

        // The sheet stays composed for as long as `showCustomOptions` is true, and a dismiss
        // request is handed to `hideCustomOptions` with the model.
        if (showCustomOptions) {
            // With `skipPartiallyExpanded` false, the sheet may settle half-open before expanding
            // fully.
            val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = false)
            ModalBottomSheet(
                onDismissRequest = { hideCustomOptions(model) },
                sheetState = sheetState
            ) {
                bottomSheetContent(model)
            }
        }

        if (showTimer) {
            showAvailabilityTimer(model)
        }
    }

    @Composable
    private fun ColumnScope.preferencesCard(
        model: SettingsViewModel,
        onItemClick: (Any?) -> Unit,
        onDarkModeClick: () -> Unit,
        onEnterpriseClick: () -> Unit,
        onOtpClick: () -> Unit
    ) {
        val organization by model.organization.collectAsState()
        val context = LocalContext.current
        // Returning early from the composable draws nothing for the whole card until the
        // organization flow holds a value.
        val safeOrganization = organization ?: return

        // A setting is null when its entry is absent, and a null setting later disables its
        // control.
        val ttlSetting = safeOrganization.settings[OrgSetting.TTL]
        val dorSetting = safeOrganization.settings[OrgSetting.DOR]

        // Index into LIFESPAN_OPTIONS, seeded once from the organization's TTL setting.
        val selectedLifespanIndex = remember {
            // A missing TTL falls back to 0 before `getLifespanIndex` maps it to an option index.
            // Because `remember` has no keys, later TTL changes do not reset the slider.
            val parseInt = if (ttlSetting != null) ttlSetting.value as Int else 0
            mutableIntStateOf(SettingsTabFragment.getLifespanIndex(parseInt))
        }

        val lifespanOptions = SettingsTabFragment.LIFESPAN_OPTIONS
        val bodyTextColor = MaterialTheme.colorScheme.onSurface
        val fullWidth = Modifier.fillMaxWidth()

        // The label shows the option at the current index, formatted by `getMultiUnitDuration`, so
        // it follows the slider while it is dragged.
        val lifespanText = stringResource(
            R.string.message_lifespan,
            TTUtilsForTimes.getMultiUnitDuration(lifespanOptions[selectedLifespanIndex.intValue])
        )
        Text(
            text = lifespanText,
            modifier = fullWidth.padding(start = cardPadding, top = cardPadding),
            color = bodyTextColor,
            style = bodyTextStyle
        )

        // The admin note appears only when the TTL setting exists and is locked; a missing setting
        // shows no note.
        if (ttlSetting?.isLocked() == true) {
            Text(
                text = stringResource(R.string.controlled_by_admin),
                modifier = Modifier.padding(start = cardPadding, top = 3.dp),
                color = colorResource(com.solmero.utils.ui.R.color.tt_subtext_color),
                fontSize = 12.sp,
                fontWeight = FontWeight.Medium
            )
        }

        // Each drag movement only updates the local index through `updateSliderState`, and the
        // model receives the new lifespan once, in `onValueChangeFinished`. The slider is enabled
        // only when a TTL setting exists and is unlocked. The transparent tick colors hide the
        // step marks.
        Slider(
            value = selectedLifespanIndex.intValue.toFloat(),
            onValueChange = { newValue -> updateSliderState(selectedLifespanIndex, newValue) },
            modifier = Modifier.padding(horizontal = cardPadding),
            enabled = ttlSetting != null && !ttlSetting.isLocked(),
            valueRange = 0f..(lifespanOptions.size - 1).toFloat(),
            steps = lifespanOptions.size - 2,
            onValueChangeFinished = { updateMessageLifespan(model, selectedLifespanIndex) },
            colors = SliderDefaults.colors(
                thumbColor = colorResource(com.solmero.utils.ui.R.color.tt_blood),
                activeTrackColor = colorResource(com.solmero.utils.ui.R.color.tt_blood),
                inactiveTrackColor = Color.LightGray,
                activeTickColor = Color.Transparent,
                inactiveTickColor = Color.Transparent,
                disabledActiveTickColor = Color.Transparent,
                disabledInactiveTickColor = Color.Transparent
            )
        )

        // A missing DOR setting shows the switch as off. Its `enabled` check compares `isLocked()`
        // with false, so a null setting also leaves the switch disabled.
        val deleteOnReadValue = if (dorSetting != null) dorSetting.value as Boolean else false
        SwitchSetting(
            titleRes = R.string.settings_organization_delete_on_read,
            initialValue = deleteOnReadValue,
            enabled = dorSetting?.isLocked() == false,
            onChange = model::updateDeleteOnRead,
            padding = PaddingValues(
                start = cardPadding,
                end = cardPadding,
                top = cardPadding,
                bottom = 10.dp
            )
        )

        SettingsDivider()

        // The quick-reply row does not navigate itself; it hands the click to `onQuickReplyClick`
        // along with the caller's `onItemClick`.
        Text(
            text = stringResource(R.string.quick_reply),
            modifier = fullWidth
                .clickable { onQuickReplyClick(onItemClick) }
                .padding(cardPadding),
            color = bodyTextColor,
            style = bodyTextStyle
        )

        SettingsDivider()

        Text(
            text = stringResource(R.string.manage_unavailable_messages),
            modifier = fullWidth
                .clickable {
                    // `context` is read from `LocalContext` during composition and captured here
                    // for use when the row is clicked.
                    openQuickStatusMessages(context, model)
                }
                .padding(cardPadding),
            color = bodyTextColor,
            style = bodyTextStyle
        )

        SettingsDivider()

        Text(
            text = stringResource(R.string.dark_mode),
            modifier = fullWidth
                .clickable { runAction(onDarkModeClick) }
                .padding(cardPadding),
            color = bodyTextColor,
            style = bodyTextStyle
        )

        SettingsDivider()

        Text(
            text = stringResource(R.string.device_contacts),
            modifier = fullWidth
                .clickable { onDeviceContactsClick(onItemClick) }
                .padding(cardPadding),
            color = bodyTextColor,
            style = bodyTextStyle
        )

        // The enterprise-calling row, and the divider above it, are added only when PBX is enabled
        // for this organization.
        if (TTCallUtils.isPbxEnabled(safeOrganization)) {
            SettingsDivider()
            Text(
                text = stringResource(R.string.enterprise_calling),
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(onClick = onEnterpriseClick)
                    .padding(cardPadding),
                color = bodyTextColor,
                style = bodyTextStyle
            )
        }

        // The flag is looked up through the `FeatureFlagExtensions` indexing operator on the
        // current environment, and the OTP row is shown only when it returns true.
        if (with(FeatureFlagExtensions) { FeatureFlagManager.currentEnv[BooleanFeature.OTP_LOGIN] }) {
            SettingsDivider()
            OtpLoginRow(onOtpClick)
        }

        // The voice-assistant row needs both device support and the flag. Device support is
        // checked first, so the flag lookup runs only on supported devices.
        if (VoiceCommandActivity.isSupported(context)
            && with(FeatureFlagExtensions) { FeatureFlagManager.currentEnv[BooleanFeature.ZEBRA_VOICE_ASSISTANT] }) {
            SettingsDivider()
            Text(
                text = stringResource(com.solmero.voiceassist.R.string.voice_assistant),
                modifier = fullWidth
                    .clickable { openVoiceAssistSettings(context) }
                    .padding(cardPadding),
                color = bodyTextColor,
                style = bodyTextStyle
            )
        }
    }

    private fun openVoiceAssistSettings(context: Context) {
        // Starts the settings activity with an explicit intent from the composition's context.
        context.startActivity(Intent(context, VoiceAssistSettingsActivity::class.java))
    }
}

/*
 * Groups the settings screen's Compose pieces with the small handlers behind them, which record an
 * Analytics event and then flip flags on the shared SettingsViewModel. Choosing a row in the
 * custom-unavailability sheet clears showCustomOptions before raising showDatePicker or showTimer,
 * so only one of them is requested at a time. Slider handlers keep the lifespan as an index into
 * SettingsTabFragment.LIFESPAN_OPTIONS, and the view model receives the value at that index.
 * Navigation helpers pass a fixed key to a callback supplied by the caller, or start
 * QuickStatusMessageActivity.
 */


object SettingsPreferencesComposables {

    /**
     * CUSTOM and INDEFINITE each get their own event. Every other option is a quick preset and is
     * logged with its minutes. In every case the choice is then passed on to the view model.
     */
    private fun trackUnavailableOption(model: SettingsViewModel, option: SettingsViewModel.UnavailableTime) {
        when (option) {
            SettingsViewModel.UnavailableTime.CUSTOM -> Analytics.track("CCP Android | Admin + Settings | Settings - Unavailable Custom", null)
            SettingsViewModel.UnavailableTime.INDEFINITE -> Analytics.track("CCP Android | Admin + Settings | Settings - Unavailable Indefinite", null)
            else -> Analytics.track("CCP Android | Admin + Settings | Settings - Unavailable Quick Set", mapOf("UnavailableMinutes" to option.minutes))
        }
        model.selectUnavailableOption(option)
    }

    /**
     * The slider reports a Float, so it is rounded to the nearest index before being stored. For
     * example, 2.6 becomes index 3 and 2.4 becomes index 2.
     */
    private fun updateSliderState(state: MutableIntState, value: Float) {
        setLifespanIndex(state, value.roundToInt())
    }

    private fun hideCustomOptions(model: SettingsViewModel) {
        model.showCustomOptions.value = false
    }

    /**
     * Reads the stored index back and passes the matching LIFESPAN_OPTIONS entry. An index outside
     * the list's range would throw, so the slider's range must match the list's size.
     */
    private fun updateMessageLifespan(model: SettingsViewModel, state: MutableIntState) {
        val options = SettingsTabFragment.LIFESPAN_OPTIONS
        model.updateMessageLifespan(options[lifespanIndex(state)])
    }

    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    private fun ColumnScope.bottomSheetContent(model: SettingsViewModel) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            BottomSheetRow(
                text = stringResource(R.string.pick_a_time),
                imageResId = null,
                onClick = { confirmDateTimeSelection(model) },
            )
            BottomSheetRow(
                text = stringResource(R.string.set_a_timer),
                imageResId = null,
                onClick = { confirmTimerSelection(model) },
            )
            // Reserves the navigation bar's height even while the bars are hidden, so the last row
            // stays clear of them when they reappear.
            Spacer(modifier = Modifier.windowInsetsBottomHeight(WindowInsets.navigationBarsIgnoringVisibility))
        }
    }


    /**
     * The caller's handler decides what the "quick_reply" key opens. The event is tracked only
     * after that handler returns.
     */
    private fun onQuickReplyClick( actOnSearchItemClick: (String) -> Unit) {
        actOnSearchItemClick("quick_reply")
        Analytics.track("CCP Android | Admin + Settings | User Settings - Quick Reply", null)
    }

    private fun confirmDateTimeSelection(model: SettingsViewModel) {
        Analytics.track(
            "CCP Android | Admin + Settings | Settings - Unavailable Custom Confirm",
            mapOf("UnavailableCustomTimeType" to "Date Time")
        )
        model.showCustomOptions.value = false
        model.showDatePicker.value = true
    }

    private fun openQuickStatusMessages(
        context: Context,
        model: SettingsViewModel
    ) {
        // The !! throws if login holds no value yet, so this must run only after the login has
        // loaded.
        val intent = Intent(context, QuickStatusMessageActivity::class.java)
            .putExtra("loginId", model.login.value!!.userId)
            .putExtra("isManageMessages", true)
        context.startActivity(intent)
    }

    private fun confirmTimerSelection(model: SettingsViewModel) {
        Analytics.track(
            "CCP Android | Admin + Settings | Settings - Unavailable Custom Confirm",
            mapOf("UnavailableCustomTimeType" to "Timer")
        )
        model.showCustomOptions.value = false
        model.showTimer.value = true
    }

    /**
     * Invokes the given lambda at once on the calling thread and returns nothing from it.
     */
    private fun runAction(function: () -> Unit) {
        function.invoke()
    }


    /**
     * Follows the same pattern as the quick reply handler: it passes the key first and tracks the
     * event after.
     */
    private fun onDeviceContactsClick(actOnSearchItemClick: (String) -> Unit) {
        actOnSearchItemClick("device_contacts")
        Analytics.track("CCP Android | Admin + Settings | User Settings - Device Contacts", null)
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    private fun AvailabilityTimer(model: SettingsViewModel) {
        // Keyed on model, so recompositions reuse the same dismiss handler, and a new one is built
        // only when a different view model is passed in.
        val dismissSheet = remember(model) { DismissTimerReference(model) }
        // With skipPartiallyExpanded set to false, the sheet may rest half-expanded before it
        // opens fully.
        val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = false)

        ModalBottomSheet(
            onDismissRequest = dismissSheet,
            modifier = Modifier.height(400.dp),
            sheetState = sheetState
        ) {
            AvailabilityTimerContent(model)
        }
    }

    @Composable
    fun AvailabilitySetting(
        viewModel: SettingsViewModel,
        showUnavailableError: Boolean,
        onSearch: () -> Unit
    ) {
        // When showUnavailableError is true, the card is drawn on a light gray background in the
        // card's own shape and faded to 60% opacity. Otherwise the plain Modifier leaves it
        // unstyled.
        SettingsCard(
            titleRes = R.string.make_me_unavailable_for,
            modifier = if (showUnavailableError)
                Modifier
                    .background(
                        color = colorResource(com.solmero.utils.ui.R.color.light_gray2),
                        shape = getCardShape()
                    )
                    .alpha(0.6f)
            else
                Modifier
        ) {
            // The inverted error flag and the search callback pass through to the card's inner
            // content.
            availabilitySetting(viewModel, !showUnavailableError, onSearch)
        }
    }


}

/*
 * Builds the settings screen's cards and a snap-scrolling number picker. Most cards either wrap a
 * content helper in a Material 3 Card, with the shape from getCardShape, the neutral_100 container
 * color and 8 dp padding, or pass a title resource and content to SettingsCard. Callbacks and the
 * view model go from the caller through each card into its content helper unchanged. CircularList
 * keeps its own scroll, list and selection state, which an effect sets up and the lazy items read.
 */


object SettingsPreferencesComposables {

    /**
     * The column is 70 dp wide and three items tall, so with itemHeight 40 dp the viewport is 120
     * dp and one row sits between two neighbours. circularListItems receives the half-height in
     * pixels, the scale factor and the shared state, and is handed onItemSelected for reporting
     * picks.
     */
    @Composable
    fun CircularList(
        itemHeight: Dp,
        items: List<Int>,
        initialItem: Int,
        scaleFactor: Float = 1.5f,
        textStyle: TextStyle = TextStyle(fontSize = 30.sp),
        textColor: Color,
        onItemSelected: (Int) -> Unit
    ) {
        // Half of one item's height in pixels
        val itemHalfHeight = with(LocalDensity.current) { itemHeight.toPx() } / 2f
        // Starts at index 0; the initial item is reached later by scrollToInitialItem, not by this
        // starting position.
        val scrollState = rememberLazyListState(0)
        // Remembered across recompositions and shared by the effect and the items, so both see the
        // same selected index.
        val lastSelectedIndex = remember { mutableIntStateOf(0) }
        // Remembered with the first list only, so a later items argument reaches the column only
        // through the effect below, which receives this holder.
        val itemsState = remember { mutableStateOf(items) }
        // Keyed on items, so it runs on first composition and again when a different list is
        // passed, but not when only initialItem changes.
        LaunchedEffect(items) {
            scrollToInitialItem(items, initialItem, scrollState, itemsState, lastSelectedIndex)
        }
        LazyColumn(
            modifier = Modifier
                .width(70.dp)
                .height(itemHeight * 3),
            state = scrollState,
            flingBehavior = rememberSnapFlingBehavior(lazyListState = scrollState)
        ) {
            circularListItems(
                itemHeight,
                itemHalfHeight,
                onItemSelected,
                itemsState,
                lastSelectedIndex,
                textColor,
                textStyle,
                scaleFactor
            )
        }
    }

    /**
     * The whole card is the click target through the clickable modifier, while LogoutCard's card
     * takes no click and leaves input to logoutCardContent.
     */
    @Composable
    fun DebugCard(onDebugClicked: () -> Unit) {
        val shape = getCardShape()
        Card(
            modifier = Modifier
                .padding(8.dp)
                .clickable(onClick = onDebugClicked),
            shape = shape,
            colors = CardDefaults.cardColors(
                containerColor = colorResource(UtilsUIR.color.neutral_100)
            ),
            content = { debugMessageContent() }
        )
    }

    @Composable
    fun LogoutCard(model: SettingsViewModel) {
        val shape = getCardShape()
        Card(
            modifier = Modifier.padding(8.dp),
            shape = shape,
            colors = CardDefaults.cardColors(
                containerColor = colorResource(UtilsUIR.color.neutral_100)
            ),
            content = { logoutCardContent(model = model) }
        )
    }

    @Composable
    fun NotificationsCard(onSettingsNavigation: (route: String) -> Unit) {
        SettingsCard(R.string.notifications) {
            notificationsCardContent(
                onSettingsNavigation = onSettingsNavigation
            )
        }
    }

    /**
     * changePinDuration carries two ints, pinLockDuration and pinDuration, and is forwarded as is
     * with the other callbacks.
     */
    @Composable
    fun PinAndPasswordCard(
        model: SettingsViewModel,
        onPinLockSettingChanged: (isChecked: Boolean) -> Unit,
        changePinLock: () -> Unit,
        changePinDuration: (pinLockDuration: Int, pinDuration: Int) -> Unit,
        changePassword: () -> Unit
    ) {
        SettingsCard(R.string.pin_and_password) {
            PinAndPasswordCardContent(
                model = model,
                onPinLockSettingChanged = onPinLockSettingChanged,
                changePinLock = changePinLock,
                changePinDuration = changePinDuration,
                changePassword = changePassword
            )
        }
    }

    @Composable
    fun PreferencesCard(
        model: SettingsViewModel,
        openScreen: (route: String) -> Unit,
        openCounterPathScreen: () -> Unit,
        doOTPLogin: () -> Unit,
        onDarkModeClick: () -> Unit
    ) {
        SettingsCard(R.string.preferences) {
            // Arguments are passed by name, so their order here differing from the parameter list
            // has no effect.
            preferencesCard(
                model = model,
                openScreen = openScreen,
                onDarkModeClick = onDarkModeClick,
                openCounterPathScreen = openCounterPathScreen,
                doOTPLogin = doOTPLogin
            )
        }
    }

    @Composable
    fun RefreshDataCard(onClick: () -> Unit) {
        val shape = getCardShape()
        val colors = CardDefaults.cardColors(
            containerColor = colorResource(UtilsUIR.color.neutral_100)
        )
        // This Card overload takes onClick itself and also fills the width, unlike the other cards
        // built directly in this object.
        Card(
            onClick = onClick,
            modifier = Modifier
                .padding(8.dp)
                .fillMaxWidth(),
            shape = shape,
            colors = colors,
            content = { refreshDataCardLambda() }
        )
    }
}

/*
 * Provides shared Compose building blocks for the settings screen: a titled card, an inset
 * divider, a labelled switch row, a grid of time options and an unavailability card. The shared
 * padding value lines up dividers and switch rows along the same start edge. UnavailabilityCard
 * gathers its inputs from a SettingsViewModel flow and a feature flag flow, turns both into
 * Compose State, and hands them with the context to a helper that draws the card body.
 */


object SettingsPreferencesComposables {
    
    /**
     * Used as the divider's start inset and as the switch row's default padding on every side, so
     * a divider begins at the same x position as a row's label text.
     */
    val padding: Dp = 16.dp
    
    @Composable
    fun SettingsCard(
        @StringRes title: Int?,
        modifier: Modifier = Modifier,
        content: @Composable ColumnScope.() -> Unit
    ) {
        val shape = getCardShape()
        
        // The fixed 8dp horizontal and 4dp vertical margin comes first in the chain, so the
        // caller's modifier is applied inside that margin and cannot remove it.
        Card(
            modifier = Modifier
                .padding(horizontal = 8.dp, vertical = 4.dp)
                .then(modifier),
            shape = shape,
            colors = CardDefaults.cardColors(
                containerColor = colorResource(R.color.neutral_100)
            )
        ) {
            // The card's ColumnScope receiver is passed on explicitly, together with the title
            // resource, which may be null.
            SettingsCardContent(title, content, this)
        }
    }
    
    @Composable
    fun SettingsDivider() {
        // A 0.5dp hairline inset only at the start, so it runs to the card's end edge.
        HorizontalDivider(
            modifier = Modifier.padding(start = padding),
            thickness = 0.5.dp,
            color = colorResource(R.color.neutral_500)
        )
    }
    
    @Composable
    fun SwitchSetting(
        modifier: Modifier = Modifier,
        @StringRes labelRes: Int,
        checked: Boolean,
        disabledAlpha: Float = 0.5f,
        onSwitchToggled: (Boolean) -> Unit,
        contentPadding: PaddingValues = PaddingValues(padding),
        enabled: Boolean = true
    ) {
        val label = stringResource(labelRes)
        
        // The whole row is the toggle target: while enabled, a tap anywhere calls onSwitchToggled
        // with the negation of checked, e.g. true when checked is false.
        Row(
            modifier = modifier
                .toggleable(
                    value = checked,
                    enabled = enabled,
                    onValueChange = onSwitchToggled,
                    role = Role.Switch
                )
                .semantics(mergeDescendants = false) {
                    setEnabledDescription(label, checked, this)
                }
                .fillMaxWidth()
                .padding(contentPadding),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // Weight 1 gives the label all the width the switch does not need, which pushes the
            // switch to the end of the row.
            Text(
                modifier = Modifier.weight(1f),
                text = label,
                fontSize = 15.sp,
                color = MaterialTheme.colorScheme.onSurface,
                fontWeight = FontWeight.Medium
            )
            
            // With a null onCheckedChange the switch takes no input of its own, so taps reach only
            // the row's toggleable and fire one callback. When enabled is false the switch is
            // drawn at disabledAlpha, half opacity by default.
            Switch(
                checked = checked,
                onCheckedChange = null,
                modifier = Modifier.alpha(if (enabled) 1.0f else disabledAlpha)
            )
        }
    }
    
    @Composable
    fun TimeOptionGrid(
        enabled: Boolean,
        onOptionSelected: (SettingsViewModel.UnavailableTime) -> Unit
    ) {
        val context = LocalContext.current
        
        // At most four options share a row, spaced 8dp apart, so six options wrap into a row of
        // four and a row of two.
        FlowRow(
            modifier = Modifier
                .fillMaxWidth()
                .padding(8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            maxItemsInEachRow = 4
        ) {
            renderTimeOptions(enabled, context, onOptionSelected, this)
        }
    }
    
    @Composable
    fun UnavailabilityCard(
        viewModel: SettingsViewModel,
        onSearch: () -> Unit
    ) {
        // Collecting as State makes this card recompose whenever dndExpire emits a new value.
        val dndExpireState = viewModel.dndExpire.collectAsState()
        val context = LocalContext.current
        
        val coroutineScope = rememberCoroutineScope()
        
        // The with block brings the stateFlowFor extension into scope. The flow runs in the
        // remembered coroutine scope, which is cancelled when this composable leaves the
        // composition.
        val extendOptionsState = remember(coroutineScope) {
            with(FeatureFlagExtensions) {
                FeatureFlagManager.stateFlowFor(
                    BooleanFeature.EXTEND_AUTO_FORWARD_OPTIONS,
                    coroutineScope
                )
            }
        }.collectAsState()
        
        Surface(
            modifier = Modifier.padding(top = 8.dp),
            color = colorResource(R.color.cool_neutral_200)
        ) {
            showUnavailabilityCard(context, viewModel, onSearch, dndExpireState, extendOptionsState)
        }
    }
}
