/*
 * Holds fixed sample renderings of several UI components, each built from hard-coded text, colors
 * and click handlers that do nothing. Each lambda calls one component, and the surface functions
 * place a lambda inside a Material Surface so it draws on the theme's surface color. The lambdas
 * are vals on an object, so each is created once and reused. Theme colors and resources are still
 * read each time a lambda runs in composition, not when the object is initialised.
 */
package com.solmero.viewcomponents.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.solmero.R

object ComposableSingletons {
    /**
     * Lays out a two-by-two grid of AlertActionItem. The rows differ in isEnabled, and the columns
     * differ in textColor: null on the left, the secondary color on the right. This shows both
     * variants in enabled and disabled states.
     */
    val alertActionItemsLambda: @Composable () -> Unit = {
        Column(
            modifier = Modifier.background(
                color = MaterialTheme.colorScheme.surface
            ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                AlertActionItem(
                    title = "Full Enabled",
                    tintColor = MaterialTheme.colorScheme.secondary,
                    textColor = null,
                    isEnabled = true,
                    onClick = {},
                )

                // A fixed 8 dp gap keeps the two items in the row apart; the second row uses the
                // same gap.
                Spacer(modifier = Modifier.width(8.dp))

                AlertActionItem(
                    title = "Outlined Enabled",
                    tintColor = MaterialTheme.colorScheme.secondary,
                    textColor = MaterialTheme.colorScheme.secondary,
                    isEnabled = true,
                    onClick = {},
                )
            }

            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                AlertActionItem(
                    title = "Full Disabled",
                    tintColor = MaterialTheme.colorScheme.secondary,
                    textColor = null,
                    isEnabled = false,
                    onClick = {},
                )

                Spacer(modifier = Modifier.width(8.dp))

                AlertActionItem(
                    title = "Outlined Disabled",
                    tintColor = MaterialTheme.colorScheme.secondary,
                    textColor = MaterialTheme.colorScheme.secondary,
                    isEnabled = false,
                    onClick = {},
                )
            }
        }
    }

    /**
     * Calls roleInfoLambda, declared below; that property is set when the object initialises,
     * before any composition can run this function.
     */
    @Composable
    fun surfaceRoleInfo() {
        Surface {
            roleInfoLambda()
        }
    }

    val roleInfoLambda: @Composable () -> Unit = {
        RoleInfo(
            roleName = "Sent to Role Name (You)"
        )
    }

    @Composable
    fun surfaceNurseHeaderAlarm() {
        Surface {
            nurseHeaderAlarmLambda()
        }
    }

    /**
     * The subTitle is null here, unlike nurseHeaderActionLambda, which otherwise passes the same
     * arguments.
     */
    val nurseHeaderAlarmLambda: @Composable () -> Unit = {
        NurseHeaderView(
            title = "Alarm",
            leadingColor = Color.Red,
            onIconClick = {},
            contentColor = Color.White,
            timestamp = "12:00 PM",
            subTitle = null
        )
    }

    @Composable
    fun surfaceNurseHeaderAction() {
        Surface {
            nurseHeaderActionLambda()
        }
    }

    /**
     * Same arguments as nurseHeaderAlarmLambda except subTitle, so the pair shows the header with
     * and without a subtitle.
     */
    val nurseHeaderActionLambda: @Composable () -> Unit = {
        NurseHeaderView(
            title = "Alarm",
            leadingColor = Color.Red,
            onIconClick = {},
            contentColor = Color.White,
            timestamp = "12:00 PM",
            subTitle = "1/24 Chose \"Accept\""
        )
    }

    @Composable
    fun surfaceEhrHeader() {
        Surface {
            ehrHeaderAdmitLambda()
        }
    }

    /**
     * painterResource is a composable call, so the drawable is loaded only when this lambda runs
     * in composition. Color.Unspecified leaves the title color unset.
     */
    val ehrHeaderAdmitLambda: @Composable () -> Unit = {
        EhrHeaderView(
            iconResId = painterResource(R.drawable.ic_admit),
            title = "Admit",
            timestamp = "12:00 PM",
            titleTextColor = Color.Unspecified,
        )
    }

    /**
     * Unlike the other components, ViewMoreButton has no Surface wrapper here, and its click does
     * nothing.
     */
    val viewMoreButtonLambda: @Composable () -> Unit = {
        ViewMoreButton(
            onClick = {}
        )
    }
}
