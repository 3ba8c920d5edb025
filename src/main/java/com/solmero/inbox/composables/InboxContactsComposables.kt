/*
 * Renders a rounded pill with a patient's bold name followed by the context text from
 * PatientUtils. It first tries to fit both on one ellipsized line. The first text layout reports
 * whether that line overflows, and if it does, the pill puts the name on the first line and the
 * context on a second. Both flags are remembered per patientContext, so a new patient starts the
 * measurement over.
 */
package com.solmero.inbox.composables

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.solmero.network.model.response.patientcontext.PatientContext
import com.solmero.sdk_common.entity.PatientUtils
import com.solmero.utils.ui.R

@Composable
fun InboxPatientPill(patientContext: PatientContext, modifier: Modifier = Modifier) {

    // Marks that the first layout has been measured; once it is true, isOverflowing stays fixed
    // until patientContext changes.
    var expanded by remember(patientContext) { mutableStateOf(false) }
    var isOverflowing by remember(patientContext) { mutableStateOf(false) }


    val patientNameAnnotatedString = buildAnnotatedString {
        append(
            AnnotatedString(
                "${patientContext.firstName} ${patientContext.lastName}",
                SpanStyle(fontSize = 15.sp, fontWeight = FontWeight.Bold)
            )
        )
    }

    val patientContextAnnotatedString = buildAnnotatedString {
        append(
            AnnotatedString(
                PatientUtils.getPatientContextString(patientContext),
                SpanStyle(fontSize = 14.sp, fontWeight = FontWeight.Normal)
            )
        )
    }

    // Name and context keep their own span styles, bold 15sp and normal 14sp, joined by one space.
    val listBannerString = buildAnnotatedString {
        append(patientNameAnnotatedString)
        append(" ")
        append(patientContextAnnotatedString)
    }

    val shape = RoundedCornerShape(5.dp)

    // Border and background share the 5dp shape, so the fill follows the rounded outline; padding
    // comes after them, so it insets the text inside the pill.
    Column(
        modifier = modifier
            .border(
                BorderStroke(1.dp, colorResource(R.color.neutral_600)),
                shape = shape,
            )
            .background(
                colorResource(R.color.neutral_300),
                shape = shape
            )
            .padding(horizontal = 8.dp, vertical = 4.dp)
            .fillMaxWidth(), // To fill up the modifier parent
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // Overflow is measured only on the first layout, then the name and context split onto two lines
        Text(
            text = if (!isOverflowing) listBannerString else patientNameAnnotatedString,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            onTextLayout = { result ->
                if (!expanded) {
                    // Only the combined line's measurement counts. Re-measuring the shorter
                    // name-only text would report no overflow and switch back to the combined
                    // line, which would overflow again.
                    isOverflowing = result.hasVisualOverflow
                }
                expanded = true
            },
        )
        // The context gets its own ellipsized line only when the combined line overflowed.
        if (isOverflowing) {
            Text(
                text = patientContextAnnotatedString,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
    }
}
