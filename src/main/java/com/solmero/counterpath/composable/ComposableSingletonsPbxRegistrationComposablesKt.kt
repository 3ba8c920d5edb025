/*
 * Holds composable lambdas as single shared objects so that each fixed piece of UI is created once
 * and reused. The pieces are a logo image, three icons with localized descriptions, and calls into
 * PbxRegistrationComposables with fixed data and empty callbacks.
 */
package com.solmero.counterpath.composable

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.Logout
import androidx.compose.material.icons.rounded.Close
import androidx.compose.material.icons.rounded.Refresh
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.solmero.R
import com.solmero.counterpath.PbxResourceTokenUseCase
import com.solmero.pbx.PbxLine

internal object ComposableSingletonsPbxRegistrationComposablesKt {
    /**
     * The content description is null, so accessibility services treat the 35 dp mark image as
     * decorative.
     */
    internal val `lambda$_208054314`: @Composable () -> Unit = {
        Image(
            painter = painterResource(com.solmero.utils.ui.R.drawable.tt_mark),
            contentDescription = null,
            modifier = Modifier.size(35.dp)
        )
    }
    internal val `lambda$940362550`: @Composable () -> Unit = {
        Icon(Icons.Rounded.Close, stringResource(R.string.back))
    }
    internal val `lambda$1380187548`: @Composable () -> Unit = {
        Icon(Icons.AutoMirrored.Rounded.Logout, stringResource(R.string.settings_logout_message))
    }
    /**
     * This is the only icon here with a set tint, taken from the theme's secondary color. The
     * others keep the default Icon tint.
     */
    internal val `lambda$1578862169`: @Composable () -> Unit = {
        Icon(
            Icons.Rounded.Refresh,
            stringResource(R.string.refresh),
            tint = MaterialTheme.colorScheme.secondary
        )
    }
    /**
     * Both TopBar callbacks are empty lambdas, so any action they would trigger does nothing here.
     */
    internal val `lambda$30268606`: @Composable () -> Unit = {
        PbxRegistrationComposables.TopBar({}, {})
    }
    /**
     * Passes UnassignedUi the ActiveDevice state with an empty callback.
     */
    internal val `lambda$81386139`: @Composable () -> Unit = {
        PbxRegistrationComposables.UnassignedUi(PbxResourceTokenUseCase.State.ActiveDevice, {})
    }

    internal val `lambda$_1047802012`: @Composable () -> Unit = {
        PbxRegistrationComposables.NoLines(Modifier.fillMaxWidth())
    }

    /**
     * Gives OrgHeader a fixed organization name, an empty PbxLine list and an empty callback.
     */
    internal val `lambda$426586551`: @Composable () -> Unit = {
        PbxRegistrationComposables.OrgHeader("Org Name", emptyList<PbxLine>(), {})
    }

}
