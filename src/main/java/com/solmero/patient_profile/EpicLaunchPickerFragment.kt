/*
 * Shows a bottom-sheet dialog offering two fixed choices plus a "remember decision" checkbox, and
 * hands the picked choice back to the caller through the fragment result API. The Compose UI keeps
 * the checkbox in one MutableState that is created in renderContent and passed down to both
 * buttons and the checkbox row. A button click reads that state and calls finishWithResult.
 * finishWithResult saves the choice to DeviceDataSaver only when the box is checked, then posts
 * the result bundle, then dismisses the sheet. Closing with the icon dismisses the sheet without
 * posting any result.
 */
package com.solmero.patient_profile

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.capitalize
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.compose.content
import com.solmero.sdk_common.colors.Mdc3ThemeV2
import com.solmero.sdk_common.data.DeviceDataSaver
import com.solmero.sdk_common.data.DeviceStringKey
import com.solmero.utils.BottomSheetUtils
import com.solmero.utils.ui.R as BR
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class EpicLaunchPickerFragment : Hilt_EpicLaunchPickerFragment() {

    /**
     * A caller registers a fragment result listener under RESULT_KEY and reads the chosen string
     * from the bundle entry RESULT_EPIC_APP.
     */
    companion object {
        const val RESULT_KEY = "resultKey"
        const val RESULT_EPIC_APP = "result_epic_app"
    }

    /**
     * Hilt injects this field before the fragment is used; it is read only in finishWithResult,
     * and only when the checkbox is checked.
     */
    @Inject lateinit var deviceDataSaver: DeviceDataSaver

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): ComposeView = content { renderContent() }

    @Composable
    private fun renderContent() {
        // This plain remember keeps the value across recompositions but not across view
        // recreation, so the box starts unchecked every time the view is built.
        val remember = remember { mutableStateOf(false) }
        Mdc3ThemeV2 {
            // Both buttons and the checkbox row get the same state object, so a click always sees
            // the checkbox value as it currently is on screen.
            renderSheetContent(
                firstValue = "haiku",
                rememberState = remember,
                secondValue = "rover",
            )
        }
    }

    @Suppress("LongMethod")
    @Composable
    private fun renderSheetContent(
        firstValue: String,
        rememberState: MutableState<Boolean>,
        secondValue: String,
    ) {
        Column(
            modifier = Modifier.padding(8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // This path posts no fragment result, so the caller's listener is never called when
            // the user closes the sheet this way.
            IconButton(onClick = ::dismissSheet) {
                Icon(
                    imageVector = Icons.Default.Close,
                    contentDescription = stringResource(id = BR.string.close)
                )
            }

            Text(
                text = stringResource(id = R.string.view_patient_in),
                fontWeight = FontWeight.Medium,
                fontSize = 20.sp,
                modifier = Modifier.padding(start = 8.dp)
            )

            // The lambda reads the checkbox state at click time, not when the button is composed,
            // so a box ticked just before the click still counts.
            Button(
                onClick = { confirmFirstChoice(firstValue, rememberState) },
                shape = RoundedCornerShape(10.dp),
                modifier = Modifier
                    .padding(horizontal = 12.dp, vertical = 4.dp)
                    .fillMaxWidth(),
                colors = ButtonDefaults.buttonColors(
                    containerColor = colorResource(id = BR.color.neutral_200),
                ),
            ) {
                renderFirstEpicLabel(firstValue)
            }

            Button(
                onClick = { confirmSecondChoice(secondValue, rememberState) },
                shape = RoundedCornerShape(10.dp),
                modifier = Modifier
                    .padding(horizontal = 12.dp, vertical = 4.dp)
                    .fillMaxWidth(),
                colors = ButtonDefaults.buttonColors(
                    containerColor = colorResource(id = BR.color.neutral_200),
                ),
            ) {
                renderSecondEpicLabel(secondValue)
            }

            // The whole row takes the tap, not just the box; for example, tapping the label while
            // the box is unchecked sets the state to true.
            Row(
                modifier = Modifier
                    .clickable { toggleRemember(rememberState) }
                    .fillMaxWidth()
                    .padding(bottom = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
            ) {
                // With onCheckedChange set to null, the Checkbox only shows the state and handles
                // no taps itself; the clickable Row does the toggling.
                Checkbox(
                    checked = readRemember(rememberState),
                    onCheckedChange = null,
                    modifier = Modifier
                        .padding(end = 2.dp),
                )
                Text(
                    text = stringResource(id = R.string.remember_decision),
                )
            }
        }
    }

    /**
     * dismissAllowingStateLoss dismisses without throwing even if the fragment's state has already
     * been saved.
     */
    private fun dismissSheet() {
        dismissAllowingStateLoss()
    }

    private fun confirmFirstChoice(
        firstValue: String,
        rememberState: MutableState<Boolean>,
    ) {
        finishWithResult(firstValue, readRemember(rememberState))
    }

    @Suppress("UnusedPrivateMember")
    @Composable
    private fun RowScope.renderFirstEpicLabel(firstValue: String) {
        Text(
            text = stringResource(
                id = R.string.epic_app,
                firstValue.capitalize(Locale.current),
            ),
            fontSize = 14.sp,
            lineHeight = 16.sp,
            color = colorResource(id = BR.color.secondary_500),
        )
    }

    private fun confirmSecondChoice(
        secondValue: String,
        rememberState: MutableState<Boolean>,
    ) {
        finishWithResult(secondValue, readRemember(rememberState))
    }

    @Suppress("UnusedPrivateMember")
    @Composable
    private fun RowScope.renderSecondEpicLabel(secondValue: String) {
        Text(
            text = stringResource(
                id = R.string.epic_app,
                secondValue.capitalize(Locale.current),
            ),
            fontSize = 14.sp,
            lineHeight = 16.sp,
            color = colorResource(id = BR.color.secondary_500),
        )
    }

    private fun setRememberState(
        rememberState: MutableState<Boolean>,
        checked: Boolean,
    ) {
        rememberState.value = checked
    }

    /**
     * The toggle reads the current value and writes back its negation, so two taps in a row return
     * the box to where it started.
     */
    private fun toggleRemember(rememberState: MutableState<Boolean>) {
        setRememberState(rememberState, !readRemember(rememberState))
    }

    private fun readRemember(rememberState: MutableState<Boolean>): Boolean = rememberState.value

    /**
     * Both confirm handlers funnel into this method, so saving, posting and dismissing always run
     * in the same order whichever button is pressed.
     */
    private fun finishWithResult(
        destination: String,
        rememberPreference: Boolean,
    ) {
        // When the box is unchecked, nothing is written, so any preference saved earlier under
        // EPIC_DEEPLINK_PREFERENCE stays as it was.
        if (rememberPreference) {
            deviceDataSaver.set(DeviceStringKey.EPIC_DEEPLINK_PREFERENCE, destination)
        }
        // The result is posted before the sheet is dismissed, so it is delivered even though this
        // fragment goes away right after.
        setFragmentResult(RESULT_KEY, bundleOf(RESULT_EPIC_APP to destination))
        dismissSheet()
    }

    /**
     * The platform's default dialog is built first and then handed to BottomSheetUtils, which
     * returns the dialog that is shown.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        BottomSheetUtils.getExpandedBottomSheetDialog(super.onCreateDialog(savedInstanceState))
}
