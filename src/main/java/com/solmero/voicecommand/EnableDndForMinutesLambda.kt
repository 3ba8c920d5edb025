/*
 * Turns Do Not Disturb on with an expiry time, sending both settings together in one
 * modifyUserSettings call.
 */
package com.solmero.voicecommand

import com.solmero.ttandroid.settings.UserSetting
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit

/**
 * Enables Do Not Disturb until [minutes] minutes from the current time.
 *
 * @property minutes length of time to enable Do Not Disturb for
 * @property viewModel the parent [VoiceCommandViewModel]
 */
class EnableDndForMinutesLambda(
    private val minutes: Long,
    private val viewModel: VoiceCommandViewModel
) {
    suspend operator fun invoke() {
        // Local time now plus minutes, cut to whole seconds and formatted as a UTC instant. For
        // example, 10:15:30.7+02:00 plus 30 minutes gives 08:45:30Z.
        val dndExpireAt = ZonedDateTime.now()
            .plusMinutes(minutes)
            .truncatedTo(ChronoUnit.SECONDS)
            .withZoneSameInstant(ZoneId.of("UTC"))
            .format(DateTimeFormatter.ISO_INSTANT)
        viewModel.login.accountManager.modifyUserSettings(
            mapOf(
                UserSetting.DND to true,
                UserSetting.DND_EXPIRE_AT to dndExpireAt
            )
        )
    }
}
