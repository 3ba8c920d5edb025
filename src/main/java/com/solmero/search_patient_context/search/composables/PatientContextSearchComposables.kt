/*
 * Builds the patient search screen in Compose: a top bar with a back button and a search field
 * that asks for focus, optional filter chips, and a paged result list driven by an
 * IPatientContextSearchViewModel. Text edits and chip picks go to the view model. Its searchText,
 * chipSelected and result flows are collected back into the screen, so what is shown always comes
 * from the view model. The list body follows the paging refresh state, while headerFooterContent
 * turns the prepend and append states into an optional leading and trailing retry row. Result rows
 * render through PatientContextRow, and PatientContextSubtext gives a bold-name summary chip for
 * one patient.
 */
package com.solmero.search_patient_context.search.composables

import android.content.Context
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Cancel
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.compose.itemContentType
import androidx.paging.compose.itemKey
import com.solmero.feature_flags.BooleanFeature
import com.solmero.feature_flags.FeatureFlagManager
import com.solmero.network.model.response.patientcontext.PatientContext
import com.solmero.sdk_common.entity.PatientUtils
import com.solmero.search_patient_context.search.PatientFilterSearch
import com.solmero.search_patient_context.search.viewmodel.IPatientContextSearchViewModel
import com.solmero.ttandroid.TTEnvironmentPointer
import com.solmero.utils.ui.R
import com.solmero.utils.ui.composable.FocusComposables

/**
 * Primary composable for patient search screen.
 */
@Composable
fun PatientContextSearchScreen(
    onBackClick: () -> Unit,
    onResultClick: (PatientContext) -> Unit,
    viewModel: IPatientContextSearchViewModel,
) {
    // The context is only used to resolve the chip labels from string resources.
    val context: Context = LocalContext.current
    val searchText: String = viewModel.searchText.collectAsState().value
    // Paging items are collected here once, and the same instance feeds the list body, the retry
    // lambdas and the key of the remembered not-found text.
    val searchResultLazyItems: LazyPagingItems<PatientContext> = viewModel.result.collectAsLazyPagingItems()
    val chipSelection: PatientFilterSearch by viewModel.chipSelected.collectAsState()
    // One margin is shared by the result row padding and the not-found text, so changing it moves
    // both.
    val bodyMargin: Dp = 10.dp

    Scaffold(
        topBar = {
            Surface(shadowElevation = 4.dp) {
                // The field shows whatever searchText the view model emits, so text appears only
                // after setSearchText pushes it back through the flow.
                TopSearchBar(onBackClick, searchText, viewModel::setSearchText)
            }
        },
        contentWindowInsets = WindowInsets.safeDrawing,
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(paddingValues),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The flag is read on every recomposition from the environment picked by
            // TTEnvironmentPointer.authority, so turning it off hides the chips without touching
            // the list.
            if (
                FeatureFlagManager
                    .getEnv(TTEnvironmentPointer.authority)
                    .get(BooleanFeature.CARE_TEAM_ASSIGNMENTS)
            ) {
                // Chips appear only while the query is empty, so typing hides them and clearing
                // the field brings them back.
                if (searchText.isEmpty()) {
                    val chipGroup = ChipGroupComposables<PatientFilterSearch>()
                    // Each chip wraps one PatientFilterSearch entry with its label resource, and a
                    // tap sends the wrapper to viewModel.setChip, which updates chipSelected and
                    // the highlighted chip.
                    chipGroup.ChipGroup(
                        modifier = Modifier
                            .padding(horizontal = 8.dp)
                            .fillMaxWidth(),
                        list = PatientFilterSearch.entries.map { type: PatientFilterSearch ->
                            ChipGroupWrapper(type, context.resources.getString(type.value))
                        },
                        selectedValue = chipSelection,
                        onValueSelected = viewModel::setChip,
                    )
                }
            }
            LazyColumn(modifier = Modifier.fillMaxSize()) {
                headerFooterContent(
                    searchResultLazyItems.loadState.prepend,
                    onRetryClick = { searchResultLazyItems.retry() },
                )
                // Only the refresh state picks the body, while prepend and append add at most one
                // row before and after it.
                when (val loadState: LoadState = searchResultLazyItems.loadState.refresh) {
                    is LoadState.NotLoading -> {
                        if (searchResultLazyItems.itemCount > 0) {
                            // Keying on id keeps row identity across pages, so scroll position and
                            // item state survive when new pages load or items shift.
                            items(
                                count = searchResultLazyItems.itemCount,
                                key = searchResultLazyItems.itemKey { it.id },
                                contentType = searchResultLazyItems.itemContentType(),
                            ) {
                                // Reading through the index operator also tells paging which
                                // position was viewed, which is how more pages get requested while
                                // scrolling.
                                val patientContext: PatientContext = searchResultLazyItems[it]!!
                                PatientContextRow(
                                    patientContext = patientContext,
                                    modifier = Modifier
                                        .clickable {
                                            // The whole padded row is clickable, and the tap hands
                                            // the patient to the caller rather than to the view
                                            // model.
                                            onResultClick(patientContext)
                                        }.fillParentMaxWidth()
                                        .padding(bodyMargin),
                                )
                                // The 50dp start inset lets the divider start past the row's
                                // leading content rather than span the full width.
                                HorizontalDivider(
                                    modifier = Modifier.padding(start = 50.dp),
                                )
                            }
                        } else if (searchResultLazyItems.itemCount == 0 && searchText.isEmpty()) {
                            // Empty search without results shows nothing.
                            item {}
                        } else {
                            // This branch means the refresh finished with zero items for a
                            // non-empty query, so the not-found message fills the list's viewport.
                            item {
                                Box(
                                    modifier = Modifier.fillParentMaxSize(),
                                    contentAlignment = Alignment.Center,
                                ) {
                                    Text(
                                        text = stringResource(
                                            com.solmero.search_patient_context.R.string.string_not_found,
                                            remember(searchResultLazyItems) { searchText },
                                        ),
                                        modifier = Modifier.padding(horizontal = bodyMargin),
                                        color = colorResource(id = com.solmero.utils.ui.R.color.neutral_800),
                                        fontSize = 18.sp,
                                        textAlign = TextAlign.Center,
                                    )
                                }
                            }
                        }
                    }
                    is LoadState.Loading -> {
                        item {
                            // Nothing.
                        }
                    }
                    is LoadState.Error -> {
                        item {
                            // With the MY_PATIENTS chip, a refresh error is shown as a plain
                            // no-patients-assigned message with no retry. Every other chip gets
                            // the retry row.
                            if (chipSelection == PatientFilterSearch.MY_PATIENTS) {
                                Column(
                                    modifier = Modifier.fillParentMaxSize(),
                                    verticalArrangement = Arrangement.Center,
                                    horizontalAlignment = Alignment.CenterHorizontally,
                                ) {
                                    Text(
                                        text = stringResource(
                                            id = com.solmero.search_patient_context.R.string.no_patients_assigned,
                                        ),
                                        color = colorResource(id = com.solmero.utils.ui.R.color.neutral_900),
                                        textAlign = TextAlign.Center,
                                    )
                                }
                            } else {
                                // Retry re-runs the failed paging load through the same
                                // LazyPagingItems that the list reads.
                                ErrorRow(
                                    onRetryClick = {
                                        searchResultLazyItems.retry()
                                    },
                                    modifier =
                                        Modifier.fillParentMaxSize(),
                                )
                            }
                        }
                    }
                }
                // Footer for append: empty when idle, a blank item while loading, and a retry row
                // if loading the next page failed.
                headerFooterContent(
                    searchResultLazyItems.loadState.append,
                    onRetryClick = { searchResultLazyItems.retry() },
                )
            }
        }
    }
}

/**
 * This constructs the subtext {Patient Name • patient context string} with the name in its own span in bold, and
 * then uses PatientUtils to add the patient's details to the subtext.
 */
@Composable
fun PatientContextSubtext(
    patientContext: PatientContext,
    modifier: Modifier = Modifier,
) {
    // For example, firstName Ann and lastName Lee give a bold "Ann Lee", then " • ", then the
    // string PatientUtils builds, all in one annotated text.
    val subtext = buildAnnotatedString {
        withStyle(
            SpanStyle(
                color = colorResource(id = R.color.neutral_1000),
                fontWeight = FontWeight.W700,
            ),
        ) {
            append("${patientContext.firstName} ${patientContext.lastName}")
        }
        append(" • ")
        append(PatientUtils.getPatientContextString(patientContext))
    }

    // Border, background and padding are applied in that order with the same 4dp corners, so the
    // fill stays inside the rounded outline and the padding sits inside both.
    Text(
        text = subtext,
        modifier = modifier
            .border(BorderStroke(.5.dp, colorResource(id = R.color.neutral_600)), shape = RoundedCornerShape(4.dp))
            .background(colorResource(id = R.color.neutral_200), shape = RoundedCornerShape(4.dp))
            .padding(4.dp),
        color = colorResource(id = R.color.neutral_800),
        fontSize = 12.sp,
    )
}

/**
 * This overrides the basic [TextFieldColors] from M3 to use the secondary color for the cursor, the focused border
 * and the focused label.
 */
@Deprecated("Easier to use ThemeComposables.PrimaryAsSecondaryBridgeTheme instead to wrap the composable in a new theme")
@Composable
fun OutlinedTextFieldDefaults.outlinedTextFieldColorsSecondary(
    cursorColor: Color = MaterialTheme.colorScheme.secondary,
    focusedBorderColor: Color =
        MaterialTheme.colorScheme.secondary.copy(alpha = MaterialTheme.colorScheme.onSurface.alpha),
    focusedLabelColor: Color =
        MaterialTheme.colorScheme.secondary.copy(alpha = MaterialTheme.colorScheme.onSurface.alpha),
): TextFieldColors {
    // colors() is the receiver's own factory, so only these three slots change and every other
    // color keeps the Material 3 outlined default. The focused ones use secondary at onSurface's
    // alpha.
    return colors(
        cursorColor = cursorColor,
        focusedBorderColor = focusedBorderColor,
        focusedLabelColor = focusedLabelColor,
    )
}

/**
 * Maps one prepend or append state to at most one list item: nothing when idle, an empty item
 * while loading, and a full-width ErrorRow on error. The screen calls it before and after the
 * refresh body.
 */
fun LazyListScope.headerFooterContent(
    loadState: LoadState,
    onRetryClick: () -> Unit,
) {
    when (loadState) {
        is LoadState.NotLoading -> {}
        is LoadState.Loading -> {
            item {
                // Nothing.
            }
        }
        is LoadState.Error ->
            item {
                ErrorRow(
                    onRetryClick = {
                        onRetryClick()
                    },
                    modifier = Modifier.fillParentMaxWidth(),
                )
            }
    }
}

/**
 * The caller's modifier sets the size, so the same row fills the viewport for a refresh error but
 * only spans the width as a header or footer.
 */
@Composable
fun ErrorRow(
    onRetryClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(id = R.string.error_generic),
            textAlign = TextAlign.Center,
        )
        // The button only forwards onRetryClick; what a retry reloads depends on the lambda the
        // caller passes.
        Button(
            onClick = onRetryClick,
            colors =
                ButtonDefaults.buttonColors(
                    containerColor =
                        colorResource(id = com.solmero.utils.ui.R.color.primary_700),
                ),
        ) {
            Text(text = stringResource(com.solmero.search_patient_context.R.string.refresh))
        }
    }
}

/**
 * The top app bar has no title and a transparent container, so the bar is just a back button above
 * the search field inside the caller's elevated Surface.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun TopSearchBar(
    onBackClick: () -> Unit,
    searchText: String,
    onSearchTextChange: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier) {
        TopAppBar(
            title = { },
            navigationIcon = {
                IconButton(onClick = onBackClick) {
                    Icon(
                        modifier = Modifier.padding(4.dp),
                        imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                        contentDescription = "",
                    )
                }
            },
            colors =
                TopAppBarDefaults.mediumTopAppBarColors(
                    containerColor = Color.Transparent,
                ),
        )
        OutlinedTextField(
            value = searchText,
            onValueChange = onSearchTextChange,
            modifier =
                with(FocusComposables) {
                    // The with block brings FocusComposables' requestFocus extension into scope,
                    // so the field asks for focus when the screen is shown.
                    Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 12.dp)
                        .padding(bottom = 12.dp)
                        .requestFocus()
                },
            placeholder = { },
            leadingIcon = {
                Icon(
                    imageVector = Icons.Filled.Search,
                    contentDescription = "",
                )
            },
            trailingIcon = {
                // Clear button, only while there is text to clear.
                if (searchText.isNotEmpty()) {
                    // Clearing goes through the same callback as typing, so the view model gets ""
                    // and the screen shows the chips again.
                    IconButton(onClick = { onSearchTextChange("") }) {
                        Icon(
                            modifier = Modifier.padding(4.dp),
                            imageVector = Icons.Filled.Cancel,
                            contentDescription = "",
                        )
                    }
                }
            },
            colors = OutlinedTextFieldDefaults.outlinedTextFieldColorsSecondary(),
        )
    }
}

/**
 * Lays the patient info out in a row that takes the caller's modifier, which is where the click
 * handler, full width and bodyMargin padding come from.
 */
@Composable
private fun PatientContextRow(
    patientContext: PatientContext,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier =
            modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        PatientContextInfo(patientContext, null)
    }
}
