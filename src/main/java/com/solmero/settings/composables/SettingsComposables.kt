/*
 * Builds the support part of a settings screen in Jetpack Compose: a vertically scrolling surface
 * holding one rounded card of tappable text rows. Each row is a `SettingsOption`, which draws its
 * label and an optional divider and calls its click callback. `SupportSection` stacks five fixed
 * rows and, when `showDisconnect` is true, a sixth red disconnect row. All actions are passed in
 * as callbacks, and the only state held here is the scroll position. A preview renders the full
 * section in light and dark themes.
 */
package com.solmero.settings.composables

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.solmero.sdk_common.colors.Mdc3ThemeV2
import com.solmero.utils.ui.R

object SettingsComposables {

    /**
     * `clickable` comes before `padding`, so the tap target includes the 17dp start inset and
     * spans the full row width. The divider sits inside that padded column, so it starts at the
     * same inset as the text. The default `color` is read from resources each time the row is
     * composed.
     */
    @Composable
    fun SettingsOption(
        text: String,
        onClick: () -> Unit,
        color: Color = colorResource(R.color.neutral_1000),
        showDivider: Boolean = true,
    ) {
        Column(
            modifier =
                Modifier
                    .clickable(onClick = onClick)
                    .padding(start = 17.dp)
                    .fillMaxWidth(),
        ) {
            // The 18dp vertical padding is applied to the text only, so each row is its text
            // height plus 36dp, with the divider added below.
            Text(
                text = text,
                modifier =
                    Modifier
                        .padding(vertical = 18.dp),
                style =
                    TextStyle(
                        color = color,
                        fontSize = 15.sp,
                        fontWeight = FontWeight.Medium,
                    ),
            )
            // Callers pass false for the last visible row so no divider trails the final item in
            // the card.
            if (showDivider) {
                HorizontalDivider()
            }
        }
    }

    @Composable
    fun SupportSection(
        onContactSupport: () -> Unit,
        onFaqs: () -> Unit,
        onTrainingResources: () -> Unit,
        onPrivacyPolicy: () -> Unit,
        onAbout: () -> Unit,
        onDisconnectAccount: () -> Unit,
        showDisconnect: Boolean,
        modifier: Modifier = Modifier,
    ) {
        // Scrolling is attached to the surface, not the card. The caller's `modifier` goes to the
        // card instead, so it cannot change the scroll container.
        Surface(
            modifier = Modifier.verticalScroll(rememberScrollState()),
            color = colorResource(R.color.neutral_300),
        ) {
            // The outer padding keeps the card 8dp from the sides and 10dp from the top. The
            // safe-drawing padding comes later in the chain and covers only the bottom and end
            // edges, so it shrinks the card's drawn area rather than adding margin outside it.
            Card(
                modifier =
                    modifier
                        .padding(
                            start = 8.dp,
                            top = 10.dp,
                            end = 8.dp,
                        ).fillMaxWidth()
                        .wrapContentHeight(align = Alignment.Top)
                        .padding(WindowInsets.safeDrawing.only(WindowInsetsSides.Bottom + WindowInsetsSides.End).asPaddingValues()),
                shape = RoundedCornerShape(8.dp),
                colors =
                    CardDefaults.elevatedCardColors(
                        containerColor = colorResource(R.color.neutral_100),
                    ),
            ) {
                Column {
                    SettingsOption(
                        text = stringResource(com.solmero.onboarding.R.string.settings_help_contact_support),
                        onClick = onContactSupport,
                    )
                    SettingsOption(
                        text = stringResource(com.solmero.R.string.settings_help_faq),
                        onClick = onFaqs,
                    )
                    SettingsOption(
                        text = stringResource(com.solmero.R.string.training),
                        onClick = onTrainingResources,
                    )
                    SettingsOption(
                        text = stringResource(com.solmero.R.string.privacy_policy),
                        onClick = onPrivacyPolicy,
                    )
                    // This divider follows `showDisconnect`, so About has a divider only when a
                    // disconnect row follows it. Otherwise it is the last row and has none.
                    SettingsOption(
                        text = stringResource(com.solmero.R.string.about),
                        onClick = onAbout,
                        showDivider = showDisconnect,
                    )
                    // The disconnect row is drawn in `logout_red` and has no divider, since it is
                    // always the last row when present.
                    if (showDisconnect) {
                        SettingsOption(
                            text = stringResource(com.solmero.R.string.settings_organization_disconnect),
                            onClick = onDisconnectAccount,
                            color = colorResource(id = com.solmero.R.color.logout_red),
                            showDivider = false,
                        )
                    }
                }
            }
        }
    }
}

/**
 * `showDisconnect` is true so all six rows appear in both themes. The callbacks do nothing.
 */
@PreviewLightDark
@Composable
fun SupportSectionPreview() {
    Mdc3ThemeV2 {
        SettingsComposables.SupportSection(
            onContactSupport = {},
            onFaqs = {},
            onTrainingResources = {},
            onPrivacyPolicy = {},
            onAbout = {},
            onDisconnectAccount = {},
            showDisconnect = true,
        )
    }
}
