/*
 * Maps each of 32 clinical alert levels, identified by a zero-based index, to a channel ID string,
 * a name string resource, a raw sound resource and a vibration pattern. These are held in parallel
 * arrays that share that index. getIndexForSound turns a sound name into the index, which then
 * selects an entry from every array and a channel ID from getChannelIdFromIndex.
 * getFirstBeepEndTime measures how long a pattern runs before its first long pause, and
 * overridesSilentMode decides from a priority value alone. All pattern arrays are built once, in
 * the init block, when the object is first used.
 */
package com.solmero.notification.channel

import com.solmero.R
import java.util.Locale

object ClinicalAlertChannelMappings {
    /**
     * With the threshold of 4 in overridesSilentMode, this priority of 0 never overrides silent
     * mode.
     */
    const val FCM_DEFAULT_PRIORITY = 0
    /**
     * Entry i is the name for level i. Its order must match CHANNEL_SOUND_IDS,
     * CHANNEL_VIBRATION_PATTERNS, soundNames and the branches of getChannelIdFromIndex, which all
     * have 32 entries. Inserting or removing an entry here alone shifts every later level onto the
     * wrong sound or channel.
     */
    val CHANNEL_NAME_IDS = arrayOf(R.string.notification_channel_clinical_alert_1, R.string.notification_channel_clinical_alert_2, R.string.notification_channel_clinical_alert_3, R.string.notification_channel_clinical_alert_4, R.string.notification_channel_clinical_alert_5, R.string.notification_channel_clinical_alert_low, R.string.notification_channel_clinical_alert_medium, R.string.notification_channel_clinical_alert_high, R.string.notification_channel_clinical_alert_critical, R.string.notification_channel_clinical_alert_1_beep_soft, R.string.notification_channel_clinical_alert_1_beep_mid, R.string.notification_channel_clinical_alert_1_beep_loud, R.string.notification_channel_clinical_alert_3_beep_soft, R.string.notification_channel_clinical_alert_3_beep_mid, R.string.notification_channel_clinical_alert_3_beep_loud, R.string.notification_channel_clinical_alert_5_beep_soft, R.string.notification_channel_clinical_alert_5_beep_mid, R.string.notification_channel_clinical_alert_5_beep_loud, R.string.notification_channel_clinical_alert_high_soft, R.string.notification_channel_clinical_alert_high_mid, R.string.notification_channel_clinical_alert_high_loud, R.string.notification_channel_clinical_alert_critical_soft, R.string.notification_channel_clinical_alert_critical_mid, R.string.notification_channel_clinical_alert_critical_loud, R.string.notification_channel_clinical_low_alert, R.string.notification_channel_clinical_alert_medium_alert_1, R.string.notification_channel_clinical_alert_medium_high_1, R.string.notification_channel_clinical_alert_medium_high_2, R.string.notification_channel_clinical_alert_medium_high_3, R.string.notification_channel_clinical_alert_medium_high_4, R.string.notification_channel_clinical_alert_medium_high_5, R.string.notification_channel_clinical_code_alert)
    /**
     * Raw audio for level i, in the same order as the names above.
     */
    val CHANNEL_SOUND_IDS = arrayOf(R.raw.clinical_alert_002_3_beeps, R.raw.clinical_alert_005_5_beeps, R.raw.clinical_alert_006_10_beeps, R.raw.clinical_alert_007_alarm_sweep, R.raw.clinical_alert_008_siren, R.raw.clinical_alert_low_tone, R.raw.clinical_alert_medium_tone, R.raw.clinical_alert_high_tone, R.raw.clinical_alert_critical_tone, R.raw.clinical_alert_1_beep_soft, R.raw.clinical_alert_1_beep_mild, R.raw.clinical_alert_1_beep_loud, R.raw.clinical_alert_3_beep_soft, R.raw.clinical_alert_3_beep_mild, R.raw.clinical_alert_3_beep_loud, R.raw.clinical_alert_5_beep_soft, R.raw.clinical_alert_5_beep_mild, R.raw.clinical_alert_5_beep_loud, R.raw.clinical_alert_high_tone_soft, R.raw.clinical_alert_high_tone_mild, R.raw.clinical_alert_high_tone_loud, R.raw.clinical_alert_critical_tone_soft, R.raw.clinical_alert_critical_tone_mild, R.raw.clinical_alert_critical_tone_loud, R.raw.clinical_alert_low_alert_1, R.raw.clinical_alert_medium_alert_1, R.raw.clinical_alert_medium_high_1, R.raw.clinical_alert_medium_high_2, R.raw.clinical_alert_medium_high_3, R.raw.clinical_alert_medium_high_4, R.raw.clinical_alert_medium_high_5, R.raw.clinical_alert_code_alert_1)
    /**
     * Assigned in init. Entries 9 to 31 reuse the shared private pattern arrays, so several levels
     * hold the same LongArray instance, and writing into one entry changes all of them.
     */
    val CHANNEL_VIBRATION_PATTERNS: Array<LongArray>
    /**
     * Lookup keys for getIndexForSound, where position equals level index. Matching is exact and
     * case sensitive, so "1_beep_soft" would not match "1_beep_Soft".
     */
    private val soundNames = arrayOf("3_beep", "5_beep", "10_beep", "alarm", "siren", "clinical_alert_low_tone", "clinical_alert_medium_tone", "clinical_alert_high_tone", "clinical_alert_critical_tone", "1_beep_Soft", "1_beep_Mild", "1_beep_Loud", "3_beep_Soft", "3_beep_Mild", "3_beep_Loud", "5_beep_Soft", "5_beep_Mild", "5_beep_Loud", "Clinical_Alert_High_Soft", "Clinical_Alert_High_Mild", "Clinical_Alert_High_Loud", "Clinical_Alert_Critical_Soft", "Clinical_Alert_Critical_Mild", "Clinical_Alert_Critical_Loud", "Low_Alert_1", "Medium_Alert_1", "Medium_High_1", "Medium_High_2", "Medium_High_3", "Medium_High_4", "Medium_High_5", "Code_Alert_1")
    /**
     * This and the pattern fields below are shared by several levels of CHANNEL_VIBRATION_PATTERNS
     * and are assigned in init before that array reads them.
     */
    private val longGapPattern: LongArray
    private val multiBeepPattern: LongArray
    private val mediumTonePattern: LongArray
    private val alarmSweepPattern: LongArray
    private val steadyPattern: LongArray
    private val sirenPattern: LongArray

    /**
     * Pushes a pattern's initial delay, its element 0, back by 250 ms; for example, 34 becomes
     * 284. Every pattern built in init passes its first element through here, so all of them start
     * at least 250 ms late.
     */
    private fun adjustVibrationDelay(vibrationDelay: Long): Long {
        return vibrationDelay + 250
    }

    /**
     * Turns a level index into its channel ID. %03d pads to at least three digits, so index 0
     * gives "clinical_alerts_002", while index 26 gives "clinical_alerts_1001" with no truncation.
     * Locale.ROOT keeps the digits ASCII whatever the device locale is. Any index outside 0 to 31
     * throws IllegalArgumentException, so callers must pass an in-range value, such as one from
     * getIndexForSound.
     */
    fun getChannelIdFromIndex(levelIndex: Int): String {
        return when (levelIndex) {
            0 -> String.format(Locale.ROOT, "clinical_alerts_%03d", 2)
            1 -> String.format(Locale.ROOT, "clinical_alerts_%03d", 5)
            2 -> String.format(Locale.ROOT, "clinical_alerts_%03d", 6)
            3 -> String.format(Locale.ROOT, "clinical_alerts_%03d", 7)
            4 -> String.format(Locale.ROOT, "clinical_alerts_%03d", 8)
            5 -> String.format(Locale.ROOT, "clinical_alerts_%03d", 501)
            6 -> String.format(Locale.ROOT, "clinical_alerts_%03d", 502)
            7 -> String.format(Locale.ROOT, "clinical_alerts_%03d", 503)
            8 -> String.format(Locale.ROOT, "clinical_alerts_%03d", 504)
            9 -> String.format(Locale.ROOT, "clinical_alerts_%03d", 101)
            10 -> String.format(Locale.ROOT, "clinical_alerts_%03d", 102)
            11 -> String.format(Locale.ROOT, "clinical_alerts_%03d", 103)
            12 -> String.format(Locale.ROOT, "clinical_alerts_%03d", 301)
            13 -> String.format(Locale.ROOT, "clinical_alerts_%03d", 302)
            14 -> String.format(Locale.ROOT, "clinical_alerts_%03d", 303)
            15 -> String.format(Locale.ROOT, "clinical_alerts_%03d", 401)
            16 -> String.format(Locale.ROOT, "clinical_alerts_%03d", 402)
            17 -> String.format(Locale.ROOT, "clinical_alerts_%03d", 403)
            18 -> String.format(Locale.ROOT, "clinical_alerts_%03d", 601)
            19 -> String.format(Locale.ROOT, "clinical_alerts_%03d", 602)
            20 -> String.format(Locale.ROOT, "clinical_alerts_%03d", 603)
            21 -> String.format(Locale.ROOT, "clinical_alerts_%03d", 701)
            22 -> String.format(Locale.ROOT, "clinical_alerts_%03d", 702)
            23 -> String.format(Locale.ROOT, "clinical_alerts_%03d", 703)
            24 -> String.format(Locale.ROOT, "clinical_alerts_%03d", 801)
            25 -> String.format(Locale.ROOT, "clinical_alerts_%03d", 901)
            26 -> String.format(Locale.ROOT, "clinical_alerts_%03d", 1001)
            27 -> String.format(Locale.ROOT, "clinical_alerts_%03d", 1002)
            28 -> String.format(Locale.ROOT, "clinical_alerts_%03d", 1003)
            29 -> String.format(Locale.ROOT, "clinical_alerts_%03d", 1004)
            30 -> String.format(Locale.ROOT, "clinical_alerts_%03d", 1005)
            31 -> String.format(Locale.ROOT, "clinical_alerts_%03d", 1101)
            else -> throw IllegalArgumentException("Unexpected index: $levelIndex")
        }
    }

    /**
     * Sums pattern durations up to the first long pause. Index 0 is the initial delay, and the
     * code treats the other even indices as gaps. It stops, without adding the value, at the first
     * even index past 0 whose value is at least 1000 ms. For longGapPattern, 250 + 800 = 1050,
     * then 4000 at index 2 stops it. For mediumTonePattern, the odd 5050 and 3214 still count: 250
     * + 5050 + 115 + 3214 + 103 + 113 = 8845, stopping at 3241. With no such gap, the whole
     * pattern is summed, and an empty array gives 0.
     */
    fun getFirstBeepEndTime(pattern: LongArray): Long {
        var totalTime: Long = 0
        for (i in pattern.indices) {
            val value = pattern[i]
            // (i % 2 != 0).not() means i is even, so an odd index is never a stop point, however
            // long its value.
            if (i != 0 && (i % 2 != 0).not() && value >= 1000) {
                break
            }
            totalTime += value
        }
        return totalTime
    }

    /**
     * Returns the level whose soundNames entry equals sound. A null, unknown or differently cased
     * name is not found, and the result falls back to 0, the first level, rather than failing.
     */
    fun getIndexForSound(sound: String?): Int {
        val result = soundNames.indexOf(sound)
        return if (result > -1) result else 0
    }

    /**
     * Priorities of 4 and above return true. Zero, negative values and 1 to 3 return false.
     */
    fun overridesSilentMode(alertPriority: Int): Boolean {
        return alertPriority >= 4
    }

    /**
     * Runs once, on first access to the object.
     */
    init {
        // The named patterns are assigned first because CHANNEL_VIBRATION_PATTERNS below reads
        // them, and a val read before assignment would not compile.
        longGapPattern = longArrayOf(adjustVibrationDelay(0), 800, 4000, 800, 4000, 800)
        // These are the same values as entry 0 of CHANNEL_VIBRATION_PATTERNS, but in a separate
        // array.
        multiBeepPattern = longArrayOf(adjustVibrationDelay(34), 102, 115, 102, 114, 103, 4214, 103, 113, 103, 114, 103, 4041, 103, 114, 103, 114, 103)
        mediumTonePattern = longArrayOf(adjustVibrationDelay(0), 5050, 115, 3214, 103, 113, 3241, 103, 113, 2541, 103, 114, 1000, 103, 114)
        // These repeat the timings of entry 1 below, but start after 250 ms instead of 376 ms (126
        // + 250).
        alarmSweepPattern = longArrayOf(adjustVibrationDelay(0), 99, 116, 100, 118, 100, 116, 102, 114, 103, 3815, 100, 116, 102, 115, 101, 116, 101, 116, 101, 4497, 101, 115, 103, 114, 103, 115, 100, 116, 102)
        steadyPattern = longArrayOf(adjustVibrationDelay(0), 730, 566, 730, 566, 730, 566, 730, 566, 730, 566, 730, 566, 730, 566, 730, 566, 730, 566, 730, 566, 730, 566)
        sirenPattern = longArrayOf(adjustVibrationDelay(0), 314, 203, 295, 517, 314, 203, 295, 517, 314, 203, 295, 517, 314, 203, 295, 517, 314, 203, 295, 517, 314, 203, 295, 517, 314, 203, 295, 517, 314, 203, 295, 517, 314, 203, 295, 517, 314, 203, 295, 517, 314, 203, 295, 517, 314, 203, 295, 517)
        // Element i is the pattern for level i, 32 in all. Entries 0 to 8 are literal arrays.
        // Three copies each of longGapPattern, multiBeepPattern, alarmSweepPattern, steadyPattern
        // and sirenPattern fill 9 to 23, and mediumTonePattern fills 24 to 31.
        CHANNEL_VIBRATION_PATTERNS = arrayOf(
            longArrayOf(adjustVibrationDelay(34), 102, 115, 102, 114, 103, 4214, 103, 113, 103, 114, 103, 4041, 103, 114, 103, 114, 103),
            longArrayOf(adjustVibrationDelay(126), 99, 116, 100, 118, 100, 116, 102, 114, 103, 3815, 100, 116, 102, 115, 101, 116, 101, 116, 101, 4497, 101, 115, 103, 114, 103, 115, 100, 116, 102),
            longArrayOf(adjustVibrationDelay(202), 101, 116, 101, 116, 101, 115, 101, 117, 101, 116, 101, 116, 101, 116, 101, 116, 101, 115, 101, 4080, 101, 116, 101, 115, 101, 116, 101, 117, 101, 116, 101, 116, 101, 115, 101, 116, 101, 117, 101),
            longArrayOf(adjustVibrationDelay(171), 672, 66, 671, 67, 672, 64, 674, 64, 673, 65, 672, 65, 672, 67, 670, 67, 672, 4896, 671, 67, 671, 65, 673, 65, 673, 65, 671, 67, 672, 65, 672, 66, 672, 65, 672),
            longArrayOf(adjustVibrationDelay(154), 427, 116, 426, 116, 426, 116, 427, 116, 427, 115, 427, 116, 426, 116, 426, 116, 427, 115, 427, 4781, 426, 115, 427, 116, 427, 116, 427, 115, 426, 116, 427, 115, 427, 116, 426, 116, 427, 116, 426),
            longArrayOf(adjustVibrationDelay(0), 730, 566, 730, 566, 730, 566, 730, 566, 730, 566, 730, 566, 730, 566, 730, 566, 730, 566, 730, 566, 730, 566),
            longArrayOf(adjustVibrationDelay(0), 231, 262, 210, 566, 231, 262, 210, 566, 231, 262, 210, 566, 231, 262, 210, 566, 231, 262, 210, 566, 231, 262, 210, 566, 231, 262, 210, 566, 231, 262, 210, 566, 231, 262, 210, 566, 231, 262, 210, 566, 231, 262, 210, 566),
            longArrayOf(adjustVibrationDelay(0), 874, 412, 874, 412, 874, 412, 874, 412, 874, 412, 874, 412, 874, 412, 874, 412, 874, 412, 874, 412, 874, 412),
            longArrayOf(adjustVibrationDelay(0), 314, 203, 295, 517, 314, 203, 295, 517, 314, 203, 295, 517, 314, 203, 295, 517, 314, 203, 295, 517, 314, 203, 295, 517, 314, 203, 295, 517, 314, 203, 295, 517, 314, 203, 295, 517, 314, 203, 295, 517, 314, 203, 295, 517),
            longGapPattern, longGapPattern, longGapPattern,
            multiBeepPattern, multiBeepPattern, multiBeepPattern,
            alarmSweepPattern, alarmSweepPattern, alarmSweepPattern,
            steadyPattern, steadyPattern, steadyPattern,
            sirenPattern, sirenPattern, sirenPattern,
            mediumTonePattern, mediumTonePattern, mediumTonePattern, mediumTonePattern, mediumTonePattern, mediumTonePattern, mediumTonePattern, mediumTonePattern
        )
    }
}
