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
package com.solmero.settings.composables

import android.content.Context
import android.text.format.DateFormat
import android.util.Log
import androidx.annotation.StringRes
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Slider
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TimePicker
import androidx.compose.material3.rememberTimePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import com.solmero.R
import com.solmero.settings.viewmodels.SettingsViewModel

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
                        // enabled is the inverse of isEnglishLocale, so in English the buttons
                        // draw disabled and ignore taps. weight(1f) splits each row's width evenly
                        // among the buttons in that row.
                        OutlinedButton(
                            enabled = !isEnglishLocale,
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
        // Both the hour card and the minute card pass this one scroll state to verticalScroll.
        val verticalScrollState: ScrollState = rememberScrollState()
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
                                        .verticalScroll(verticalScrollState),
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
            val setContentDescription = Modifier
                .semantics {
                    contentDescription = description.toString()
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
