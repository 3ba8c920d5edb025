/*
 * Draws a patient summary inside a caller's Row: an avatar image, then a column with the full
 * name, a line of details and, when one exists, a visit location. PatientUtils builds both the
 * details text and the location from the PatientContext, so this code only picks the styling and
 * which lines appear. The function is a RowScope extension because it uses weight, which is only
 * available inside a Row. It keeps no state between compositions.
 */
@file:JvmName("PatientContextComposablesKt")

package com.solmero.search_patient_context.search.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.solmero.network.model.response.patientcontext.PatientContext
import com.solmero.sdk_common.R
import com.solmero.sdk_common.entity.PatientUtils

import java.util.Locale

@Composable
fun RowScope.PatientContextInfo(
    patientContext: PatientContext,
    fontWeight: FontWeight? = FontWeight.Bold
) {
    val context = LocalContext.current
    // The location is worked out before layout because whether it is null or empty decides if the
    // third text line is drawn at all.
    val visitLocation = PatientUtils.getPatientContextLocation(context, patientContext)
    Image(
        painter = painterResource(R.drawable.ic_avatar_patient_context),
        contentDescription = null
    )
    // weight(1f, fill = true) makes the column fill all the row width left after the avatar and
    // any sibling items in the caller's Row.
    Column(
        modifier = Modifier
            .padding(start = 8.dp)
            .weight(1f, fill = true),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The first and last names are joined by a single space. The fontWeight parameter defaults
        // to Bold, and a caller passing null lets Text fall back to its own default weight.
        Text(
            text = patientContext.firstName + " " + patientContext.lastName,
            color = colorResource(com.solmero.utils.ui.R.color.neutral_1000),
            fontSize = 14.sp,
            fontWeight = fontWeight
        )
        val description = buildAnnotatedString {
            // Only discharged patients get a prefix. For example, the line reads "DISCHARGED • "
            // followed by the details, while any other status shows the details alone.
            if (patientContext.status == PatientContext.Status.discharged) {
                withStyle(
                    style = SpanStyle(
                        color = colorResource(com.solmero.utils.ui.R.color.primary_300)
                    )
                ) {
                    // Uppercasing uses the device's default locale, so casing follows the current
                    // language rules. Only this span takes the primary color.
                    append(stringResource(R.string.discharged).uppercase(Locale.getDefault()))
                }
                append(" \u2022 ")
            }
            append(PatientUtils.getPatientContextString(patientContext))
        }
        Text(
            text = description,
            color = colorResource(com.solmero.utils.ui.R.color.neutral_700),
            fontSize = 12.sp
        )
        if (!visitLocation.isNullOrEmpty()) {
            Text(
                text = visitLocation,
                color = colorResource(com.solmero.utils.ui.R.color.neutral_700),
                fontSize = 12.sp
            )
        }
    }
}
