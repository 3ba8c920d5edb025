/*
 * Softphone library preferences that send logged exceptions to Timber and, on top of the base
 * defaults, allow two concurrent calls and check voicemail. They also set a fixed user agent,
 * disable traffic logging and call integration, and keep incoming calls awake.
 */
package com.solmero.softphone

import cz.dorvezo.libsoftphone.Preferences

import timber.log.Timber

class SoftphonePreferences : Preferences() {

    override fun logException(e: Throwable?) {
        Timber.e(e)
    }

    override fun overrideDefaults() {
        super.overrideDefaults()
        maxNumberOfConcurrentCalls.overrideDefault(2)

        checkForVoiceMail.overrideDefault(true)

        userAgentOverride.overrideDefault("TC UA")

        trafficLogging.overrideDefault(false)

        callIntegrationMode.overrideDefault("off")

        incomingCallsMode.overrideDefault("keepAwake")
    }
}
