package com.solmero.notification

/**
 * Maps notification sounds across three parallel arrays: display name resources, sound file names
 * and raw resources. The entry at one index describes the same sound in every array.
 */
object NotificationSoundMappings {
    /**
     * This index points to "purr.caf" and its matching entries.
     */
    const val DEFAULT_SOUND_INDEX = 9
    val NOTIFICATION_SOUNDS_CHANNEL_NAME_IDS =
        arrayOf(
            R.string.alert,
            R.string.beep,
            R.string.chime,
            R.string.clock,
            R.string.gong,
            R.string.long_alarm,
            R.string.loud,
            R.string.pager,
            R.string.ping,
            R.string.purr,
            R.string.saucer,
            R.string.tiger
        )

    val SOUND_NAMES =
        arrayOf(
            "alert.caf",
            "beep.caf",
            "chime.caf",
            "clock.caf",
            "gong.caf",
            "long_alarm.caf",
            "loud.caf",
            "pager.caf",
            "ping.caf",
            "purr.caf",
            "saucer.caf",
            "tiger.caf"
        )

    // Raw sound resources, in the same order as SOUND_NAMES.
    val CHANNEL_SOUND_IDS =
        arrayOf(
            R.raw.alert,
            R.raw.beep,
            R.raw.chime,
            R.raw.clock,
            R.raw.gong,
            R.raw.long_alarm,
            R.raw.loud,
            R.raw.pager,
            R.raw.ping,
            R.raw.purr,
            R.raw.saucer,
            R.raw.tiger
        )

    /**
     * Finds a sound's index by exact file name. For example, "ping.caf" gives 8. A null, unknown
     * or differently cased name matches nothing, so indexOf returns -1 and DEFAULT_SOUND_INDEX, 9,
     * is used instead.
     */
    fun getIndexForSound(sound: String?): Int {
        val i = SOUND_NAMES.indexOf(sound)
        return if (i > -1) {
            i
        } else DEFAULT_SOUND_INDEX
    }
}
