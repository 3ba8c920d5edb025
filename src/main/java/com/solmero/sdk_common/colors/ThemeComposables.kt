/*
 * Builds Compose themes that carry a Material 2 theme over into Material 3. Mdc3ThemeV2 lets
 * MdcTheme set the Material 2 colors, and Material3BridgeTheme copies them into a light or dark
 * Material 3 scheme. It also passes on the Material 2 content color and text style.
 * TigerConnectTheme puts PatientNetworkBridgeTheme on top of that result.
 * PatientNetworkBridgeTheme and PrimaryAsSecondaryBridgeTheme both rewrite whatever Material 3
 * scheme is already in scope, so they only see bridged colors when nested inside the bridge.
 */
package com.solmero.sdk_common.colors

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import com.google.accompanist.themeadapter.material.MdcTheme
import com.solmero.utils.ui.R

/**
 * The primary parameter becomes the Material 3 onSurface color, not primary; Material 3 primary
 * always comes from the Material 2 theme that MdcTheme provides.
 */
@Composable
fun Mdc3ThemeV2(
    primary: Color = colorResource(id = R.color.neutral_1000),
    background: Color = colorResource(id = R.color.neutral_100),
    content: @Composable () -> Unit
) {
    // MdcTheme must enclose the bridge so the Material 2 colors read inside Material3BridgeTheme
    // come from the app's MDC theme.
    MdcTheme {
        Material3BridgeTheme(onSurface = primary, background = background, content = content)
    }
}


@Composable
fun PrimaryAsSecondaryBridgeTheme(content: @Composable () -> Unit) {
    // This is read before the nested MaterialTheme, so the outer scheme is rewritten. Only the
    // four primary slots change and the secondary slots keep their values, so afterwards each
    // primary slot equals its secondary counterpart.
    val currentColorScheme = MaterialTheme.colorScheme

    // Swap the secondary palette into the primary slots
    MaterialTheme(
        colorScheme = currentColorScheme.copy(
            primary = currentColorScheme.secondary,
            onPrimary = currentColorScheme.onSecondary,
            primaryContainer = currentColorScheme.secondaryContainer,
            onPrimaryContainer = currentColorScheme.onSecondaryContainer
        ),
        shapes = MaterialTheme.shapes, // Use the shapes from your existing M3 theme
        typography = MaterialTheme.typography, // Use the typography from your existing M3 theme
        content = content
    )
}

/**
 * isDark does not pick a dark scheme; it only turns on the patient-network colors, while light or
 * dark follows the system setting in Material3BridgeTheme.
 */
@Composable
fun TigerConnectTheme(isDark: Boolean = false, content: @Composable () -> Unit) {
    Mdc3ThemeV2 {
        PatientNetworkBridgeTheme(isPatientNetwork = isDark, content = content)
    }
}

/**
 * The Material 2 defaults apply only when a caller omits them; Mdc3ThemeV2 always passes both.
 */
@Composable
private fun Material3BridgeTheme(
    onSurface: Color = androidx.compose.material.MaterialTheme.colors.onSurface,
    background: Color = androidx.compose.material.MaterialTheme.colors.background,
    content: @Composable () -> Unit
) {

    // Slots not overwritten below, such as tertiary, keep these system light or dark defaults.
    val baseColorScheme = if (isSystemInDarkTheme()) darkColorScheme() else lightColorScheme()

    // Carry the Material 2 colors over into the Material 3 scheme
    val m3ColorScheme = baseColorScheme.copy(
        primary = androidx.compose.material.MaterialTheme.colors.primary,
        onPrimary = androidx.compose.material.MaterialTheme.colors.onPrimary,
        secondary = androidx.compose.material.MaterialTheme.colors.secondary,
        onSecondary = androidx.compose.material.MaterialTheme.colors.onSecondary,
        surface = androidx.compose.material.MaterialTheme.colors.surface,
        background = background,
        onBackground = androidx.compose.material.MaterialTheme.colors.onBackground,
        onSurface = onSurface,
        error = androidx.compose.material.MaterialTheme.colors.error,
        onError = androidx.compose.material.MaterialTheme.colors.onError
    )

    MaterialTheme(
        colorScheme = m3ColorScheme,
        shapes = MaterialTheme.shapes,
        typography = MaterialTheme.typography,
        content = {
            CompositionLocalProvider(
                LocalContentColor provides androidx.compose.material.LocalContentColor.current,
                LocalTextStyle provides androidx.compose.material.LocalTextStyle.current,
                content = content
            )
        }
    )


}


@Composable
private fun PatientNetworkBridgeTheme(isPatientNetwork: Boolean, content: @Composable () -> Unit) {
    // When true, only primary and secondary change; onPrimary and onSecondary keep the values from
    // the enclosing scheme.
    val currentColorScheme = if (isPatientNetwork) {
        MaterialTheme.colorScheme.copy(
            primary = colorResource(id = R.color.patient_network_700),
            secondary = colorResource(id = R.color.message_status_delivered)
        )
    } else {
        MaterialTheme.colorScheme
    }

    MaterialTheme(
        colorScheme = currentColorScheme,
        shapes = MaterialTheme.shapes, // Use the shapes from your existing M3 theme
        typography = MaterialTheme.typography, // Use the typography from your existing M3 theme
        content = content
    )
}
