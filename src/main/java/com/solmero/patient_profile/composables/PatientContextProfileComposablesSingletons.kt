/*
 * Defines composable lambdas as properties of one object, so each is created once and reused:
 * close icons, two button labels and an error view. The label lambdas take a RowScope receiver,
 * which matches a row-content slot. They draw text from this module's own string resources in the
 * secondary_500 color, while the icons use shared strings.
 */
package com.solmero.patient_profile.composables

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.solmero.patient_profile.R as PatientProfileR
import com.solmero.utils.ui.R

/**
 * Stable lambda implementations for Compose to avoid unnecessary recompositions.
 */
object PatientContextProfileComposablesSingletons {
    /**
     * No tint is passed, so the icon uses the default color, unlike the care team icons.
     */
    val closeIconLambda: @Composable () -> Unit = @Composable {
        Icon(
            Icons.Default.Close,
            contentDescription = stringResource(R.string.close),
            Modifier
        )
    }

    /**
     * Positional Text arguments are text, modifier and color, and the 8 dp padding applies to top
     * and bottom only.
     */
    val viewInEhrButtonLambda: @Composable RowScope.() -> Unit = @Composable {
        Text(stringResource(PatientProfileR.string.view_in_ehr), Modifier.padding(0.dp, 8.dp), colorResource(R.color.secondary_500), fontSize = 14.sp, fontWeight = FontWeight.Normal, lineHeight = 16.sp)
    }

    /**
     * Styled identically to the EHR label, with only the string differing.
     */
    val createConversationButtonLambda: @Composable RowScope.() -> Unit = @Composable {
        Text(stringResource(PatientProfileR.string.patient_profile_create_conversation), Modifier.padding(0.dp, 8.dp), colorResource(R.color.secondary_500), fontSize = 14.sp, fontWeight = FontWeight.Normal, lineHeight = 16.sp)
    }

    /**
     * Fills all available space and passes an empty trailing lambda, so that callback does nothing
     * when invoked.
     */
    val patientProfileErrorLambda: @Composable () -> Unit = @Composable {
        PatientContextProfileComposables.PatientProfileError(Modifier.fillMaxSize()) {
        }
    }

    /**
     * Content matches closeIconLambda, but it is a separate instance, so the two lambdas do not
     * compare equal.
     */
    val closeIconAltLambda: @Composable () -> Unit = @Composable {
        Icon(
            Icons.Default.Close,
            contentDescription = stringResource(R.string.close),
            Modifier
        )
    }
}
