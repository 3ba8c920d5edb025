/*
 * Holds prebuilt Compose content lambdas for the organization picker: list items, icons, a sign-in
 * label, and sample org-name and username views. Each is a val, so every caller reuses the same
 * lambda instance rather than a new one per recomposition. Only the divider item does real work
 * outside rendering: its add-account button launches the onboarding flow through
 * openOnboardingFlows. The other lambdas only draw content, and the picker and field ones have
 * empty handlers.
 */
package com.solmero.inbox.composables

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Close
import androidx.compose.material.icons.rounded.MoreVert
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.solmero.onboarding.R
import com.solmero.onboarding.activities.OnboardingFlowsActivity

/**
 * Internal class holding cached versions of composable functions and lambdas.
 */
internal object OrgPickerComposableSingletons {

    /**
     * Draws a divider and then the add-account button. The context is read from LocalContext
     * during composition because composition locals can only be read there. The click lambda
     * captures it for later use.
     */
    val dividerItemLambda: @Composable LazyItemScope.() -> Unit = {
        HorizontalDivider(
            thickness = OrgPickerDimens.dividerThickness(),
            color = colorResource(id = com.solmero.utils.ui.R.color.neutral_400)
        )
        val context = LocalContext.current
        AddAccountButton(onClick = { openOnboardingFlows(context) })
    }

    /**
     * Shows an indeterminate spinner pinned to the top-start corner inside 16dp of padding, as a
     * lazy list item.
     */
    val loadingItemLambda: @Composable LazyItemScope.() -> Unit = {
        Box(
            modifier = Modifier.padding(16.dp),
            contentAlignment = Alignment.TopStart
        ) {
            CircularProgressIndicator()
        }
    }

    val paddedLoadingItemLambda: @Composable LazyItemScope.() -> Unit = {
        Box(
            modifier = Modifier.padding(16.dp),
            contentAlignment = Alignment.TopStart
        ) {
            CircularProgressIndicator()
        }
    }

    /**
     * A null contentDescription makes accessibility services skip this icon, so any label must
     * come from the surrounding control.
     */
    val closeIconLambda: @Composable () -> Unit = {
        Icon(
            Icons.Outlined.Close,
            contentDescription = null,
            modifier = Modifier.size(OrgPickerDimens.iconSize()),
            tint = colorResource(id = com.solmero.utils.ui.R.color.primary_500)
        )
    }

    /**
     * The RowScope receiver lets this be passed as the content slot of Row-based containers, such
     * as a button's content.
     */
    val signInTextLambda: @Composable RowScope.() -> Unit = {
        Text(
            stringResource(R.string.sign_in),
            color = Color.White,
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium
        )
    }

    val moreIconLambda: @Composable () -> Unit = {
        Icon(
            Icons.Rounded.MoreVert,
            contentDescription = null,
            modifier = Modifier.size(OrgPickerDimens.iconSize()),
            tint = colorResource(id = com.solmero.R.color.conversation_icon_gray)
        )
    }

    val orgPickerLambda: @Composable () -> Unit = {
        AddAccountButton(onClick = { /* Do nothing */ })
    }

    /**
     * Renders the fixed literal "orgName" in bold with the primary_700 color, not a real
     * organization name.
     */
    val orgNameLambda: @Composable () -> Unit = {
        OrgPickerView(
            stringResource = "orgName",
            fontWeight = FontWeight.Bold,
            textColor = colorResource(id = com.solmero.utils.ui.R.color.primary_700)
        )
    }

    /**
     * Uses a fixed "username" value, and its handlers are empty, so typing or pressing done
     * changes nothing.
     */
    val usernameFieldLambda: @Composable () -> Unit = {
        UsernameField(
            text = "username",
            onTextChanged = { /* Do nothing */ },
            enabled = true,
            onDone = { /* Do nothing */ }
        )
    }

    /**
     * Builds an explicit intent for OnboardingFlowsActivity with no extras or flags.
     */
    private fun openOnboardingFlows(context: Context) {
        context.startActivity(Intent(context, OnboardingFlowsActivity::class.java))
    }
}
