/*
 * Top-level composables that each render one fixed piece of onboarding UI: back-arrow icons, the
 * brand mark, button label texts, a snackbar, a refresh icon, and two onboarding screens. They
 * share no state and need no call order. Each reads only string, color or drawable resources while
 * composing. The five back-icon functions produce identical output.
 */
package com.solmero.onboarding.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.ArrowBack
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Icon
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.Snackbar
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.solmero.composables.TCSnackbarVisuals
import com.solmero.utils.ui.R

@Composable
fun renderSnackbar(it: SnackbarData) {
    // The cast throws ClassCastException unless the snackbar was shown with TCSnackbarVisuals, so
    // callers must always supply that type; its container color then overrides the default.
    val customVisuals = it.visuals as TCSnackbarVisuals
    Snackbar(
        snackbarData = it,
        containerColor = customVisuals.containerColor
    )
}

@Composable
fun renderBackIcon() {
    Icon(
        imageVector = Icons.AutoMirrored.Rounded.ArrowBack,
        contentDescription = stringResource(R.string.back)
    )
}

@Composable
fun renderBackIconSnackbar() {
    Icon(
        imageVector = Icons.AutoMirrored.Rounded.ArrowBack,
        contentDescription = stringResource(R.string.back)
    )
}

@Composable
fun renderTtMark() {
    // A null description marks the mark as decorative, so accessibility services skip it.
    Image(
        painter = painterResource(R.drawable.tt_mark),
        contentDescription = null,
        modifier = Modifier.size(35.dp)
    )
}

/**
 * The RowScope receiver restricts calls to row content, such as a button's label slot.
 */
@Composable
fun RowScope.renderResendText() {
    Text(
        text = stringResource(com.solmero.onboarding.R.string.reset_password_resend),
        color = colorResource( R.color.tt_rich_blue),
        fontSize = 15.sp
    )
}

@Composable
fun renderSmsVerify() {
    // Passes true and two empty lambdas, so any interaction in this rendering has no effect.
    OnboardingComposables.SMSVerify(
        true,
        {

        },
        {

        }
    )
}

@Composable
fun renderBackIconSetup() {
    Icon(
        imageVector = Icons.AutoMirrored.Rounded.ArrowBack,
        contentDescription = stringResource(R.string.back)
    )
}

@Composable
fun renderBackIconTopBar() {
    Icon(
        imageVector = Icons.AutoMirrored.Rounded.ArrowBack,
        contentDescription = stringResource(R.string.back)
    )
}

@Composable
fun RowScope.renderAllowText() {
    Text(
        text = stringResource(R.string.allow),
    )
}

@Composable
fun renderTtMarkLarge() {
    // Draws the same mark at the same 35dp size as renderTtMark.
    Image(
        painter = painterResource(R.drawable.tt_mark),
        contentDescription = null,
        modifier = Modifier.size(35.dp)
    )
}

@Composable
fun renderNotifications() {
    // Both callbacks are empty, so taps on this screen trigger nothing here.
    OnboardingComposables.GetNotifications(
        {

        },
        {

        },
    )
}

@Composable
fun RowScope.renderStartText() {
    Text(
        text = stringResource(com.solmero.onboarding.R.string.s8_regflow_button_start),
    )
}

@Composable
fun renderBackIconOnboarding() {
    Icon(
        imageVector = Icons.AutoMirrored.Rounded.ArrowBack,
        contentDescription = stringResource(R.string.back)
    )
}

@Composable
fun renderRefreshIcon() {
    Icon(
        Icons.Filled.Refresh,
        "Restart"
    )
}
