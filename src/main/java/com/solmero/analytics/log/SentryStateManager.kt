/*
 * Sets up Sentry crash and error reporting on Android, with sample rates taken from live
 * feature-flag values, and keeps the Sentry user and tags in step with stored device data.
 * Construction order matters: the four rate flows are created before init calls
 * SentryAndroid.init, because the installed callbacks read those flows' current values. beforeSend
 * drops events by sampling and filters expected failures through isReportable. applyLDAttributes
 * launches collectors in the shared scope that push stored selections into Sentry.
 */
package com.solmero.analytics.log

import android.content.ActivityNotFoundException
import android.content.Context
import androidx.annotation.VisibleForTesting
import com.solmero.feature_flags.DoubleFeature
import com.solmero.feature_flags.FeatureFlagManager
import com.solmero.sdk_common.data.DeviceDataSaver
import com.solmero.sdk_common.data.DeviceStringKey
import com.solmero.sdk_common.data.DeviceStringSetKey
import com.solmero.sdk_common.featureflag.FeatureFlagExtensions
import com.solmero.ttandroid.exceptions.PhoneLinkedToMultipleAccountsException
import com.solmero.ttandroid.exceptions.SendMessageExpiredException
import com.solmero.ttandroid.exceptions.TimeNotInSyncException
import com.solmero.ttandroid.exceptions.WrongPasswordException
import io.sentry.Hint
import io.sentry.NoOpLogger
import io.sentry.SamplingContext
import io.sentry.Sentry
import io.sentry.SentryEvent
import io.sentry.SentryOptions
import io.sentry.android.core.SentryAndroid
import io.sentry.android.core.SentryAndroidOptions
import io.sentry.exception.SentryHttpClientException
import io.sentry.protocol.User
import java.io.InterruptedIOException
import java.net.ProtocolException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.security.SecureRandom
import java.security.cert.CertPathValidatorException
import java.security.cert.CertificateException
import java.util.Random
import java.util.concurrent.CancellationException
import javax.net.ssl.SSLException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import retrofit2.HttpException

class SentryStateManager(
    context: Context,
    private val scope: CoroutineScope,
    private val featureFlagManager: FeatureFlagManager = FeatureFlagManager,
    private val random: Random = SecureRandom(),
) {
    /**
     * Built once and handed to Sentry by configureOptions, so every outgoing event passes through
     * beforeSend.
     */
    private val beforeSendCallback = SentryOptions.BeforeSendCallback { event, hint -> beforeSend(event, hint) }

    /**
     * Each rate is a StateFlow kept current in scope, so the Sentry callbacks can read .value
     * synchronously without suspending; until a flag value arrives, the feature's own fallback is
     * used.
     */
    private val crashSampleRate = sampleRateFlow(DoubleFeature.SENTRY_CRASH_SAMPLE_RATE)
    private val errorSampleRate = sampleRateFlow(DoubleFeature.SENTRY_ERROR_SAMPLE_RATE)
    private val traceSampleRate = sampleRateFlow(DoubleFeature.SENTRY_TRACE_SAMPLE_RATE)
    private val profileSampleRate = sampleRateFlow(DoubleFeature.SENTRY_PROFILE_SAMPLE_RATE)

    private val optionsConfiguration =
        Sentry.OptionsConfiguration<SentryAndroidOptions> { configureOptions(it) }

    init {
        // NoOpLogger discards Sentry's own diagnostic logging; the options callback runs here,
        // after all fields above are initialised.
        SentryAndroid.init(context, NoOpLogger.getInstance(), optionsConfiguration)
    }

    internal fun setTag(key: String, value: String?) {
        // A null value removes the tag, so a cleared stored value doesn't leave a stale tag on
        // later events.
        if (value == null) Sentry.removeTag(key) else Sentry.setTag(key, value)
    }

    /**
     * Returning null drops the event. shouldSample keeps an event when random.nextDouble() is at
     * most the rate, e.g. rate 0.25 keeps draws in [0, 0.25], about a quarter of events; 1.0 keeps
     * all, while 0.0 keeps only an exact 0.0 draw. Crashes face only the crash rate; other events
     * face the tag filter, the error rate and isReportable.
     */
    private fun beforeSend(event: SentryEvent, hint: Hint): SentryEvent? {
        if (event.isCrashed) {
            if (!crashSampleRate.value.shouldSample()) return null
        } else {
            // Events logged under this Timber tag are dropped before sampling, so they never
            // consume a random draw.
            if (event.getTag("TimberTag") == "LaunchDarklySdk") return null
            if (!errorSampleRate.value.shouldSample()) return null
            val throwable = event.throwable
            // Events without a throwable skip the reportability check and are sent once sampled.
            if (throwable != null && !isReportable(throwable)) return null
        }

        return event
    }

    private fun configureOptions(options: SentryAndroidOptions) {
        options.beforeSend = beforeSendCallback
        options.tracesSampler = SentryOptions.TracesSamplerCallback { tracesSampleRate(it) }
        options.profilesSampler = SentryOptions.ProfilesSamplerCallback { profilesSampleRate(it) }
    }

    /**
     * The sampling context is ignored; every transaction gets the same flag-driven rate.
     */
    private fun tracesSampleRate(context: SamplingContext): Double? = traceSampleRate.value

    private fun profilesSampleRate(context: SamplingContext): Double? = profileSampleRate.value

    /** Returns a hot [StateFlow] for the feature flag's current value. */
    private fun sampleRateFlow(feature: DoubleFeature): StateFlow<Double> =
        with(FeatureFlagExtensions) {
            featureFlagManager.stateFlow(feature, scope, initialValue = feature.fallback)
        }

    /** Returns true if the event should be sent based on the sample rate. */
    private fun Double.shouldSample() = !(this < random.nextDouble())

    /**
     * Each launch is an independent collector living as long as scope, so calling this twice would
     * run duplicate collectors.
     */
    fun applyLDAttributes(deviceDataSaver: DeviceDataSaver) {
        with (scope) {
            launch {
                // distinctUntilChanged skips repeated values, and collectLatest applies only the
                // newest; a null or empty id clears the Sentry user.
                deviceDataSaver.flowOf(DeviceStringKey.LD_SELECTED_USER)
                    .distinctUntilChanged()
                    .collectLatest {
                        Sentry.setUser(
                            if (!it.isNullOrEmpty()) User().apply { id = it } else null
                        )
                    }
            }

            launch {
                deviceDataSaver.flowOf(DeviceStringKey.LD_SELECTED_ORG)
                    .distinctUntilChanged()
                    .collectLatest { setTag("currentOrgToken", it) }
            }

            launch {
                deviceDataSaver.flowOf(DeviceStringKey.LD_REPRESENTATIVE_ORG)
                    .distinctUntilChanged()
                    .collectLatest { setTag("representativeOrgId", it) }
            }

            launch {
                deviceDataSaver.flowOf(DeviceStringSetKey.LD_USERS)
                    .distinctUntilChanged()
                    .collectLatest { setTag("userIds", it?.joinToString(",") { x -> x }) }
            }

            launch {
                deviceDataSaver.flowOf(DeviceStringSetKey.LD_ORGS)
                    .distinctUntilChanged()
                    .collectLatest { setTag("orgIds", it?.joinToString(",") { x -> x }) }
            }
        }
    }

    companion object {
        @VisibleForTesting
        fun isReportable(throwable: Throwable): Boolean {
            // Branches are tested in order; CancellationException is a subclass of
            // IllegalStateException, so it matches the earlier false branch before the message
            // check. An IllegalStateException is unreportable only when its message starts with
            // the closed-object prefix; a null message counts as reportable.
            return when (throwable) {
                is HttpException,
                is SocketException,
                is SocketTimeoutException,
                is UnknownHostException,
                is ProtocolException,
                is SSLException,
                is CertificateException,
                is CertPathValidatorException,
                is InterruptedIOException,
                is WrongPasswordException,
                is TimeNotInSyncException,
                is PhoneLinkedToMultipleAccountsException,
                is SendMessageExpiredException,
                is CancellationException,
                is InterruptedException,
                is SentryHttpClientException,
                is ActivityNotFoundException -> false

                is IllegalStateException ->
                    !(throwable.message?.startsWith("attempt to re-open an already-closed object: ") ?: false)

                else -> true
            }
        }
    }
}
