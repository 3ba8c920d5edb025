package com.solmero.inbox.activities

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.material3.VerticalDragHandle
import androidx.compose.material3.adaptive.layout.PaneExpansionState
import androidx.compose.material3.adaptive.layout.ThreePaneScaffoldScope
import androidx.compose.material3.adaptive.layout.defaultDragHandleSemantics
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import com.solmero.inbox.composables.InboxBannerComposables

internal val emptyLambda: @Composable () -> Unit = { }

internal val paneDragHandleLambda: @Composable ThreePaneScaffoldScope.(PaneExpansionState) -> Unit = { state ->
    val interactionSource = remember { MutableInteractionSource() }
    VerticalDragHandle(
        modifier =
            Modifier.paneExpansionDraggable(
                state,
                LocalMinimumInteractiveComponentSize.current,
                interactionSource,
                semanticsProperties = state.defaultDragHandleSemantics()
            ),
        interactionSource = interactionSource
    )
}

internal val patientAwayBannerLambda: @Composable AnimatedVisibilityScope.() -> Unit = {
    InboxBannerComposables.PatientAwayBanner(Modifier.fillMaxWidth())
}
