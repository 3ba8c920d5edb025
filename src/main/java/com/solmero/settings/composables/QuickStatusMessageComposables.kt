/*
 * Lets the user pick a saved quick status message, or type a custom one, as the DND text, and in
 * edit mode reorder, edit, add and delete up to ten saved messages. QuickStatusMessageScreen
 * collects the view model's state and copies the saved list into a local snapshot list of (Uuid,
 * text) pairs, which QuickMessageList and its rows change in place. Nothing reaches the view model
 * until the check action sends the bare strings, in their current order, to addNewQuickMessage.
 * The two result flags, dndUpdated and quickMessagesUpdated, use null for "nothing to report" and
 * true or false for an outcome. QuickMessageList reacts to each outcome and then hands null back
 * through its callbacks so it is handled once. CustomMessageBox is the bottom bar and appears only
 * outside edit mode.
 */
@file:OptIn(ExperimentalMaterial3Api::class, ExperimentalUuidApi::class)

package com.solmero.settings.composables

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.solmero.analytics.Analytics
import com.solmero.composables.SnackBarComposables
import com.solmero.sdk_common.colors.PrimaryAsSecondaryBridgeTheme
import com.solmero.settings.viewmodels.QuickStatusMessageViewModel
import com.solmero.utils.ui.composable.FocusComposables.requestFocus
import com.solmero.utils.ui.composable.PaddingComposables.plus

import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid

import sh.calvin.reorderable.ReorderableCollectionItemScope
import sh.calvin.reorderable.ReorderableItem
import sh.calvin.reorderable.rememberReorderableLazyListState

@Composable
fun QuickStatusMessageScreen(
    viewModel: QuickStatusMessageViewModel,
    onBackPressed: () -> Unit
) {
    // Collected as Compose state, so each new list the view model publishes recomposes this screen
    // and re-keys the remember below.
    val quickMessages = viewModel.quickMessages.collectAsState()
    // Keyed on the published list, so any new list from the view model throws away unsaved local
    // edits and rebuilds the pairs. Random Uuids give every row a stable identity even when two
    // messages have the same text, so reorder, edit and delete hit the right row. A rebuild gives
    // every row a fresh Uuid.
    val quickMessagesList = remember(quickMessages.value) {
        quickMessages.value.map { Uuid.random() to it }.toMutableStateList()
    }

    // Null means no pending result; true or false is the outcome of the last updateDndText call,
    // which QuickMessageList consumes.
    val dndUpdated = viewModel.dndUpdated.collectAsState()
    val quickMessagesUpdated = viewModel.quickMessagesUpdated.collectAsState()
    val snackBar = remember { SnackbarHostState() }
    // Drives the title, the action icon, the bottom bar, the list padding and the row style all at
    // once.
    val edit = viewModel.isEdit.collectAsState()

    Scaffold(
        topBar = {
            CenterAlignedTopAppBar(
                title = {
                    Text(
                        text = stringResource(
                            if (edit.value)
                                com.solmero.R.string.manage_unavailable_messages
                            else
                                com.solmero.R.string.select_unavailable_message
                        ),
                        fontSize = 18.sp
                    )
                },
                navigationIcon = {
                    IconButton(onClick = onBackPressed) {
                        Icon(painter = painterResource(id = com.solmero.R.drawable.ic_left_arrow_white), contentDescription = null)
                    }
                },
                actions = {
                    if (edit.value) {
                        // Saving leaves edit mode only when isManageMessages is false; otherwise
                        // the screen stays in edit mode after sending. The Uuids are dropped and
                        // only the texts go to the view model, in on-screen order, so the order
                        // reached by dragging is kept.
                        IconButton(
                            onClick = {
                                if (!viewModel.isManageMessages) {
                                    viewModel.isEdit.value = false
                                }
                                val quickMessagesUnPaired = quickMessagesList.map { it.second }
                                viewModel.addNewQuickMessage(quickMessagesUnPaired)
                            }) {
                            Icon(Icons.Default.Check, contentDescription = null)
                        }
                    } else {
                        // Enters edit mode locally; nothing is sent to the view model until the
                        // check action.
                        IconButton(
                            onClick = {
                                viewModel.isEdit.value = true
                            }) {
                            Icon(painter = painterResource(id = com.solmero.R.drawable.ic_edit), contentDescription = null)

                        }
                    }
                },
                colors = TopAppBarDefaults.topAppBarColors(
                    titleContentColor = colorResource(com.solmero.utils.ui.R.color.neutral_900),
                    navigationIconContentColor = colorResource(com.solmero.utils.ui.R.color.neutral_900),
                    actionIconContentColor = colorResource(com.solmero.utils.ui.R.color.neutral_900)
                )
            )
        },
        bottomBar = {
            if (!edit.value) {
                // The custom message editor is hidden while editing so it cannot set DND text
                // mid-edit.
                CustomMessageBox(viewModel)
            }
        },
        snackbarHost = {
            SnackbarHost(hostState = snackBar) {
                // Every snackbar posted to this host, success or failure, uses this one style and
                // shows only its message text.
                Snackbar(
                    Modifier.padding(10.dp),
                    shape = MaterialTheme.shapes.small,
                    contentColor = colorResource(id = com.solmero.utils.ui.R.color.neutral_900),
                    containerColor = colorResource(id = com.solmero.utils.ui.R.color.neutral_600)
                ) {
                    Text(
                        text = it.visuals.message,
                    )
                }
            }
        },
        containerColor = Color.Transparent,
        contentWindowInsets = WindowInsets.safeDrawing
    ) { padding ->

        QuickMessageList(
            values = padding,
            quickMessages = quickMessagesList,
            snackBar = snackBar,
            onDndStatusChanged = { viewModel.updateDndTextStatus(it) },
            dndUpdated = dndUpdated.value,
            onBackPressed = onBackPressed,
            edit = edit.value,
            quickMessagesUpdated = quickMessagesUpdated.value,
            onQuickMessageStatusChanged = { viewModel.updateQuickMessageStatus(it) },
            onQuickMessageTapped = { viewModel.updateDndText(it) }
        )

    }
}

/**
 * Draws the message rows followed by a footer item, owns drag reordering of the shared list, and
 * turns the view model's result flags into navigation or snackbars. Every row edit, add, delete
 * and move mutates the quickMessages list passed in, which the screen later saves.
 */
@Composable
private fun QuickMessageList(
    values: PaddingValues,
    quickMessages: SnapshotStateList<Pair<Uuid, String>>,
    snackBar: SnackbarHostState,
    onDndStatusChanged: (Boolean?) -> Unit,
    dndUpdated: Boolean?,
    onBackPressed: () -> Unit,
    edit: Boolean,
    quickMessagesUpdated: Boolean?,
    onQuickMessageStatusChanged: (Boolean?) -> Unit,
    onQuickMessageTapped: (String) -> Unit
) {
    // Resolved here in composition because ShowSnackBar below needs a plain string.
    val dndFailed = stringResource(id = com.solmero.R.string.dnd_update_failed)
    // Count 10 picks the plural form used as the entity name in the snackbar texts and the
    // empty-state footer.
    val updateEntity = pluralStringResource(id = com.solmero.R.plurals.unavailable_message, count = 10)
    val scope = rememberCoroutineScope()
    val lazyListState = rememberLazyListState()
    val reorderableLazyListState = rememberReorderableLazyListState(lazyListState) { from, to ->
        // The footer sits after the last message and is not a valid drop target
        if (to.index < quickMessages.size)
            // Moves by removing and then inserting. With [A, B, C], dragging from 0 to 2 removes A
            // to give [B, C], then inserts at 2 to give [B, C, A]. List indices match message
            // indices only because every message comes before the footer.
            quickMessages.add(to.index, quickMessages.removeAt(from.index))
    }
    // At exactly this many messages the footer shows the limit notice instead of an add control,
    // so the footer cannot push the list past it.
    val maxLimit = 10

    // The scaffold padding is always applied; an extra 16 dp on every side is added only in
    // selection mode, so edit rows reach the edges.
    LazyColumn(
        state = lazyListState,
        contentPadding = values + PaddingValues(if (edit) 0.dp else 16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {

        // Keying by Uuid keeps each row's remembered text field state attached to its message
        // while rows are reordered or deleted.
        itemsIndexed(
            items = quickMessages,
            key = { _, item -> item.first }
        ) { _, item ->

            ReorderableItem(reorderableLazyListState, key = item.first) {
                // onTextChanged looks the row up by key instead of using a captured index, because
                // a drag may have moved it since composition. It writes a new pair with the same
                // Uuid so the row keeps its identity; deletePressed removes by key for the same
                // reason.
                QuickMessageItem(
                    scope = this,
                    entity = item.second,
                    onTapped = onQuickMessageTapped,
                    onTextChanged = { newVal ->
                        val index = quickMessages.indexOfFirst { it.first == item.first }
                        if (index >= 0) quickMessages[index] = item.first to newVal
                    },
                    edit = edit,
                    deletePressed = { quickMessages.removeAll { it.first == item.first } },
                    modifier = Modifier.fillMaxWidth()
                )
            }
        }

        // A string key cannot collide with the Uuid keys of the message rows.
        item(key = "footer") {
            // Appends a blank row with a new Uuid; its text field requests focus when it appears.
            val onAddPressed: () -> Unit = { quickMessages.add(Uuid.random() to "") }
            // The limit notice wins in both modes. Otherwise edit mode shows an add link when rows
            // exist and the empty-state footer when none do. Selection mode with fewer than ten
            // rows renders an empty footer.
            if (quickMessages.size == maxLimit)
                FooterReachLimitMessage()
            else if (edit)
                if (quickMessages.isNotEmpty())
                    PrimaryAsSecondaryBridgeTheme {
                        TextButton(
                            onClick = onAddPressed,
                            content = {
                                Text(
                                    text = stringResource(id = com.solmero.R.string.add_new_string_button_string_leopard),
                                    textDecoration = TextDecoration.Underline,
                                    color = colorResource(id = com.solmero.utils.ui.R.color.primary_500)
                                )
                            }
                        )
                    }
                else
                    EmptyFooter(updateEntity, onAddPressed)
        }
    }

    // A true outcome leaves the screen without resetting the flag. A false one shows the failure
    // snackbar and resets the flag to null so the next recomposition does not show it again.
    if (dndUpdated != null && dndUpdated)
        onBackPressed()
    else if (dndUpdated != null) {
        SnackBarComposables.ShowSnackBar(snackBar, dndFailed, scope = scope)
        onDndStatusChanged(null)
    }

    // Success and failure of saving the list each post one snackbar naming the entity, then reset
    // the flag so the message appears once per save.
    if (quickMessagesUpdated != null && quickMessagesUpdated) {
        SnackBarComposables.ShowSnackBar(snackBar, stringResource(com.solmero.R.string.string_updated, updateEntity), scope = scope)
        onQuickMessageStatusChanged(null)
    } else if (quickMessagesUpdated != null) {
        SnackBarComposables.ShowSnackBar(snackBar, stringResource(com.solmero.R.string.failed_to_update_string, updateEntity), error = true, scope = scope)
        onQuickMessageStatusChanged(null)
    }
}

/**
 * Shown when the list holds exactly ten messages. The first line states the limit, with the number
 * 10 written in to match maxLimit; the second uses the singular entity name, lowercased, to ask
 * the user to remove one.
 */
@Composable
private fun FooterReachLimitMessage() {
    Column(
        modifier = Modifier.padding(horizontal = 24.dp, vertical = 0.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(
                com.solmero.R.string.number_string_limit, 10,
                pluralStringResource(
                    com.solmero.R.plurals.unavailable_message,
                    10
                )
            ),
            color = colorResource(com.solmero.R.color.inter_state_text_color),
            fontWeight = FontWeight.SemiBold,
            fontSize = 15.sp
        )
        Text(
            text = stringResource(
                com.solmero.R.string.to_make_room_for_a_new_string,
                pluralStringResource(
                    com.solmero.R.plurals.unavailable_message,
                    1
                ).lowercase()
            ),
            modifier = Modifier.padding(top = 8.dp),
            color = colorResource(com.solmero.R.color.inter_state_text_color),
            fontSize = 13.sp
        )
    }
}



/**
 * In selection mode it draws a tappable card that reports its own text; in edit mode it draws a
 * drag handle, an inline text field and a delete button. The text field keeps its own copy of the
 * text and reports each change upward.
 */
@Composable
private fun QuickMessageItem(
    scope: ReorderableCollectionItemScope,
    entity: String,
    onTapped: (String) -> Unit,
    onTextChanged: (String) -> Unit,
    edit: Boolean,
    deletePressed: () -> Unit,
    modifier: Modifier
) {
    // Remembered once per row and not keyed on entity, so while editing the field owns the text
    // and cursor; entity only seeds it and feeds the read-only card.
    var tfv by remember { mutableStateOf(TextFieldValue(entity)) }
    if (!edit) {
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { onTapped(entity) },
            shape = RoundedCornerShape(6.dp),
            colors = CardDefaults.cardColors(
                containerColor = colorResource(id = com.solmero.utils.ui.R.color.quick_message_card_background)
            )
        ) {
            Text(
                text = entity,
                modifier = Modifier.padding(16.dp),
                color = colorResource(id = com.solmero.utils.ui.R.color.white),
                fontSize = 14.sp
            )
        }
    }
    else {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Only this handle starts a drag, through the reorderable scope passed in; the
                // empty click handler exists just to make it an IconButton.
                IconButton(onClick = ({}), modifier = with(scope) { Modifier.draggableHandle() }) {
                    Icon(imageVector = Icons.Default.Menu, contentDescription = null)
                }
                // Input is cut to MAX_CHARACTER_COUNT before it is stored or reported, so pasting
                // 600 characters keeps the first 512. The truncated text, not the raw input, goes
                // to onTextChanged.
                BasicTextField(
                    value = tfv,
                    onValueChange = {
                        tfv = it.copy(text = it.text.take(MAX_CHARACTER_COUNT))
                        onTextChanged(tfv.text)
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(8.dp, 12.dp)
                        .weight(1f)
                        .requestFocus(),
                    textStyle = TextStyle(colorResource(id = com.solmero.utils.ui.R.color.neutral_900)),
                    decorationBox = { innerTextField ->
                        if (tfv.text.isEmpty()) Text(
                            text = stringResource(
                                com.solmero.R.string.add_new_string_here,
                                pluralStringResource(com.solmero.R.plurals.unavailable_message, 1).lowercase()
                            ), color = colorResource(id = com.solmero.utils.ui.R.color.neutral_600)
                        )
                        innerTextField()
                    }
                )
                // Place the cursor at the end of the existing text
                DisposableEffect(Unit) {
                    // Keyed on Unit, it runs only when the row first enters composition and not on
                    // each keystroke. For "Busy" it sets TextRange(4), after the initial value
                    // placed the cursor at 0.
                    tfv = tfv.copy(selection = TextRange(tfv.text.length))
                    onDispose { }
                }

                // Deletes through the list callback, which matches by Uuid, so the row leaves the
                // list at once and will be gone from the next save.
                IconButton(onClick = ({ deletePressed() })) {
                    Icon(imageVector = Icons.Default.Delete, contentDescription = null)
                }
            }
            // Inset from the start edge so each row's divider begins past the edge of the row.
            HorizontalDivider(modifier = Modifier.padding(start = 8.dp))
        }
    }
}

/**
 * Shown in edit mode when no messages exist. It puts the lowercased plural entity name into the
 * explanation, and its tap link calls the same add action as the footer link, creating the first
 * blank row.
 */
@Composable
private fun EmptyFooter(entity: String, onAddPressed: () -> Unit) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(
                id = com.solmero.R.string.this_is_where_your_strings_live,
                entity.lowercase()
            ),
            color = colorResource(id = com.solmero.utils.ui.R.color.light_gray2)
        )
        PrimaryAsSecondaryBridgeTheme {
            TextButton(
                onClick = onAddPressed,
                content = {
                    Text(
                        text = stringResource(id = com.solmero.R.string.tap_here),
                        textDecoration = TextDecoration.Underline,
                        color = colorResource(id = com.solmero.utils.ui.R.color.primary_500)
                    )
                }
            )
        }
    }
}

@Composable
private fun CustomMessageBox(
    viewModel: QuickStatusMessageViewModel
) {
    // A null DND text shows as an empty field, which also leaves the apply button disabled.
    val dndText = viewModel.dndText.collectAsState().value ?: ""

    // Keyed on the published DND text, so whenever the view model publishes new text the field
    // resets to it, dropping anything typed.
    var statueText by remember(dndText) {
        mutableStateOf(dndText)
    }

    // The container color stays the same when focused or not; only the indicator line and cursor
    // change color with focus.
    val textFieldColors = TextFieldDefaults.colors(
        focusedContainerColor = colorResource(id = com.solmero.utils.ui.R.color.neutral_100),
        unfocusedContainerColor = colorResource(id = com.solmero.utils.ui.R.color.neutral_100),
        cursorColor = colorResource(id = com.solmero.utils.ui.R.color.secondary_500),
        selectionColors = TextSelectionColors(
            handleColor = colorResource(id = com.solmero.utils.ui.R.color.secondary_500),
            backgroundColor = colorResource(id = com.solmero.utils.ui.R.color.secondary_500).copy(alpha = 0.5f)
        ),
        focusedIndicatorColor = colorResource(id = com.solmero.utils.ui.R.color.secondary_500),
        unfocusedIndicatorColor = colorResource(id = com.solmero.utils.ui.R.color.neutral_500)
    )

    val buttonColors = ButtonDefaults.buttonColors(
        containerColor = colorResource(id = com.solmero.utils.ui.R.color.secondary_500),
        disabledContainerColor = colorResource(id = com.solmero.utils.ui.R.color.neutral_200),
        disabledContentColor = colorResource(id = com.solmero.utils.ui.R.color.neutral_700)
    )

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = colorResource(id = com.solmero.utils.ui.R.color.neutral_200))
            .windowInsetsPadding(WindowInsets.safeDrawing.only(WindowInsetsSides.Horizontal + WindowInsetsSides.Bottom)),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        HorizontalDivider(color = colorResource(id = com.solmero.utils.ui.R.color.custom_message_divider_color))
        Text(
            text = stringResource(com.solmero.R.string.custom_message),
            modifier = Modifier
                .align(Alignment.Start)
                .padding(horizontal = 12.dp, vertical = 16.dp),
            color = colorResource(com.solmero.utils.ui.R.color.neutral_900)
        )
        // Typing is cut to MAX_CHARACTER_COUNT. The counter's " / 512" is a separate literal that
        // matches that constant, so typing 20 characters shows "20 / 512".
        OutlinedTextField(
            value = statueText,
            onValueChange = { statueText = it.take(MAX_CHARACTER_COUNT) },
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 12.dp),
            textStyle = TextStyle(
                color = colorResource(id = com.solmero.utils.ui.R.color.neutral_900),
                fontSize = 14.sp
            ),
            placeholder = {
                Text(
                    text = stringResource(id = com.solmero.R.string.custom_message_hint),
                    style = LocalTextStyle.current.copy(
                        fontSize = 14.sp
                    )
                )
            },
            supportingText = {
                Text(
                    text = statueText.length.toString() + " / 512",
                    modifier = Modifier
                        .fillMaxWidth(),
                    textAlign = TextAlign.End
                )
            },
            shape = RoundedCornerShape(2.dp),
            colors = textFieldColors
        )
        // Tracks the analytics event before sending the trimmed text, so "  away " is sent as
        // "away". The button is enabled only when the text has a non-blank character, and the grey
        // border appears only in that disabled state.
        Button(
            modifier = Modifier
                .padding(top = 10.dp, bottom = 30.dp),
            onClick = {
                Analytics.track(
                    "CCP Android | Admin + Settings | Settings - Unavailable Message Set",
                    mapOf("UnavailableMessageType" to "Custom")
                )
                viewModel.updateDndText(statueText.trim())
            },
            enabled = statueText.isNotBlank(),
            shape = RoundedCornerShape(6.dp),
            colors = buttonColors,
            border = if (statueText.isBlank())
                BorderStroke(1.dp, color = colorResource(id = com.solmero.utils.ui.R.color.neutral_400))
            else null,
            content = {
                Text(
                    text = stringResource(id = com.solmero.R.string.apply),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.SemiBold
                )
            },
        )
    }
}

/**
 * One cap shared by the inline editors in edit mode and the custom message field.
 */
private const val MAX_CHARACTER_COUNT = 512
