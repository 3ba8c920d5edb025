/*
 * Holds parallel tables for five clinical alert levels, indexed 0 to 4, giving each level a
 * channel name resource, raw sound and vibration pattern, with getChannelIdFromIndex supplying the
 * matching channel id string. A stored sound name becomes a level index through getIndexForSound,
 * which falls back to 0, and that one index then selects the entry in every table. Priorities of 4
 * and above are reported as overriding silent mode.
 */
package com.solmero.notification

import android.os.Build
import androidx.annotation.RawRes
import androidx.compose.runtime.internal.StabilityInferred
import com.solmero.R
import java.util.Locale

/**
 * This is is an object to map the alert priority levels to notification channels, as well as sound files and vibration patterns of the channels
 */
@StabilityInferred(parameters = 0)
object ClinicalAlertChannelMappings {
    /**
     * Every table below has GCM_DEFAULT_PRIORITY + 5 entries, so with 0 there are five levels,
     * indices 0 to 4.
     */
    const val GCM_DEFAULT_PRIORITY = 0

    // Adds 250 ms to the initial vibration delay on API 23 and above.
    private fun adjustForSdkVersion(silentModeDelay: Long): Long = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        silentModeDelay + 250
    } else {
        silentModeDelay
    }

    /**
     * The Array constructor only asks for indices 0 to 4, so the else branch serves exactly index
     * 4, the fifth name.
     */
    val CHANNEL_NAME_IDS: Array<Int> = Array(GCM_DEFAULT_PRIORITY + 5) {
        when (it) {
            0 -> R.string.notification_channel_clinical_alert_1
            1 -> R.string.notification_channel_clinical_alert_2
            2 -> R.string.notification_channel_clinical_alert_3
            3 -> R.string.notification_channel_clinical_alert_4
            else -> R.string.notification_channel_clinical_alert_5
        }
    }

    @RawRes
    val CHANNEL_SOUND_IDS: Array<Int> = Array(GCM_DEFAULT_PRIORITY + 5) {
        // Uses the same indexing as the name table, so index i pairs with name i and with
        // getChannelIdFromIndex(i).
        when (it) {
            0 -> R.raw.clinical_alert_002_3_beeps
            1 -> R.raw.clinical_alert_005_5_beeps
            2 -> R.raw.clinical_alert_006_10_beeps
            3 -> R.raw.clinical_alert_007_alarm_sweep
            else -> R.raw.clinical_alert_008_siren
        }
    }

    /**
     * A position in this array is what getIndexForSound returns, so its order must line up with
     * the five level indices used by the other tables.
     */
    private val soundNames: Array<String> = arrayOf("3_beep", "5_beep", "10_beep", "alarm", "siren")

    /**
     * Each LongArray follows the Android vibration pattern layout of an initial wait and then
     * alternating on and off durations in milliseconds. Only the first element passes through
     * adjustForSdkVersion, so on API 23 and above level 0 starts after 284 ms instead of 34, and
     * the rest of the pattern is unchanged.
     */
    val CHANNEL_VIBRATION_PATTERNS: Array<LongArray> = Array(GCM_DEFAULT_PRIORITY + 5) {
        when (it) {
            0 -> longArrayOf(
                adjustForSdkVersion(34),
                102,
                115,
                102,
                114,
                103,
                4214,
                103,
                113,
                103,
                114,
                103,
                4041,
                103,
                114,
                103,
                114,
                103
            )
            1 -> longArrayOf(
                adjustForSdkVersion(126),
                99,
                116,
                100,
                118,
                100,
                116,
                102,
                114,
                103,
                3815,
                100,
                116,
                102,
                115,
                101,
                116,
                101,
                116,
                101,
                4497,
                101,
                115,
                103,
                114,
                103,
                115,
                100,
                116,
                102,
            )
            2 -> longArrayOf(
                adjustForSdkVersion(202),
                101,
                116,
                101,
                116,
                101,
                115,
                101,
                117,
                101,
                116,
                101,
                116,
                101,
                116,
                101,
                116,
                101,
                115,
                101,
                4080,
                101,
                116,
                101,
                115,
                101,
                116,
                101,
                117,
                101,
                116,
                101,
                116,
                101,
                115,
                101,
                116,
                101,
                117,
                101
            )
            // Here the on durations sit around 670 ms with gaps of about 65 ms, while levels 0 to
            // 2 alternate near-equal durations of roughly 100 ms.
            3 -> longArrayOf(
                adjustForSdkVersion(171),
                672,
                66,
                671,
                67,
                672,
                64,
                674,
                64,
                673,
                65,
                672,
                65,
                672,
                67,
                670,
                67,
                672,
                4896,
                671,
                67,
                671,
                65,
                673,
                65,
                673,
                65,
                671,
                67,
                672,
                65,
                672,
                66,
                672,
                65,
                672
            )
            else -> longArrayOf(
                adjustForSdkVersion(154),
                427,
                116,
                426,
                116,
                426,
                116,
                427,
                116,
                427,
                115,
                427,
                116,
                426,
                116,
                426,
                116,
                427,
                115,
                427,
                4781,
                426,
                115,
                427,
                116,
                427,
                116,
                427,
                115,
                426,
                116,
                427,
                115,
                427,
                116,
                426,
                116,
                427,
                116,
                426,
            )
        }
    }

    /**
     * Ids are zero-padded to three digits with Locale.ROOT, so index 0 gives clinical_alerts_002.
     * Any index outside 0 to 4, including a negative one, reuses index 0's id.
     */
    fun getChannelIdFromIndex(levelIndex: Int) = when (levelIndex) {
        0 -> String.format(Locale.ROOT, "clinical_alerts_%03d", 2)
        1 -> String.format(Locale.ROOT, "clinical_alerts_%03d", 5)
        2 -> String.format(Locale.ROOT, "clinical_alerts_%03d", 6)
        3 -> String.format(Locale.ROOT, "clinical_alerts_%03d", 7)
        4 -> String.format(Locale.ROOT, "clinical_alerts_%03d", 8)
        else -> String.format(Locale.ROOT, "clinical_alerts_%03d", 2)
    }


    /**
     * Only values of 4 and above return true, and 4 is the highest index in the tables.
     */
    fun overridesSilentMode(alertPriority: Int): Boolean = alertPriority >= 4

    fun getIndexForSound(sound: String?): Int {
        // indexOf returns -1 for a null or unknown name, which maps to 0, so "siren" gives 4 and
        // "chime" gives 0.
        val i = soundNames.indexOf(sound)
        return if (i <= -1) {
            0
        } else {
            i
        }
    }
}
