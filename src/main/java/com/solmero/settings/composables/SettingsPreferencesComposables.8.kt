/*
 * Builds the settings screen's cards and a snap-scrolling number picker. Most cards either wrap a
 * content helper in a Material 3 Card, with the shape from getCardShape, the neutral_100 container
 * color and 8 dp padding, or pass a title resource and content to SettingsCard. Callbacks and the
 * view model go from the caller through each card into its content helper unchanged. CircularList
 * keeps its own scroll, list and selection state, which an effect sets up and the lazy items read.
 */
package com.solmero.settings.composables

import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.solmero.R
import com.solmero.settings.viewmodels.SettingsViewModel
import com.solmero.utils.ui.R as UtilsUIR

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
