/*
 * Turns the device's biometric support and two stored flags into one FingerprintState.
 * getFingerprintState first rejects listed device models, then asks BiometricManager whether weak
 * biometrics can authenticate. For success or none-enrolled it hands off to helpers that read
 * "prompted_to_use_fingerprint" and "using_fingerprint" through TTDataSaverUtil.
 * shouldPromptUserToUseFingerprint then decides from that state whether to offer fingerprint use.
 */
package com.solmero.fingerprint

import android.content.Context
import android.os.Build

import androidx.annotation.VisibleForTesting
import androidx.biometric.BiometricManager

import com.solmero.utils.TTDataSaverUtil

object FingerprintLogic {
    enum class FingerprintState {
        UNAVAILABLE,
        NOT_ENROLLED,
        ENROLLED,
        USING_FINGERPRINT,
        NOT_ENROLLED_OPTED_OUT_OF_USING_FINGERPRINT,
        ENROLLED_OPTED_OUT_OF_USING_FINGERPRINT,
    }

    /**
     * Both flags default to false when absent. So a fresh install with an enrolled finger gives
     * ENROLLED, and only after the prompted flag is set does "using_fingerprint" pick
     * USING_FINGERPRINT or ENROLLED_OPTED_OUT_OF_USING_FINGERPRINT.
     */
    private fun getEnrolledFingerprintState(util: TTDataSaverUtil): FingerprintState {
        return if (util.getBoolean("prompted_to_use_fingerprint", false)) {
            // User has already been asked if they want to use fingerprint.
            if (util.getBoolean("using_fingerprint", false)) {
                FingerprintState.USING_FINGERPRINT
            } else {
                FingerprintState.ENROLLED_OPTED_OUT_OF_USING_FINGERPRINT
            }
        } else {
            FingerprintState.ENROLLED
        }
    }

    /**
     * "using_fingerprint" is not read here, so any prompted user without enrolled biometrics maps
     * to the opted-out state.
     */
    private fun getNotEnrolledFingerprintState(util: TTDataSaverUtil): FingerprintState {
        return if (util.getBoolean("prompted_to_use_fingerprint", false)) {
            FingerprintState.NOT_ENROLLED_OPTED_OUT_OF_USING_FINGERPRINT
        } else {
            // User should set up the fingerprint.
            FingerprintState.NOT_ENROLLED
        }
    }

    /**
     * Gets the current fingerprint state, which varies depending on current configuration of the fingerprint scanner.
     */
    fun getFingerprintState(context: Context, dataSaverUtil: TTDataSaverUtil): FingerprintState {
        if (isBlacklistedDevice()) {
            return FingerprintState.UNAVAILABLE
        }
        val biometricManager = BiometricManager.from(context)
        // Only BIOMETRIC_WEAK is queried, and any status not named below falls through to
        // UNAVAILABLE.
        return when (biometricManager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK)) {
            BiometricManager.BIOMETRIC_ERROR_SECURITY_UPDATE_REQUIRED,
            BiometricManager.BIOMETRIC_ERROR_UNSUPPORTED,
            BiometricManager.BIOMETRIC_STATUS_UNKNOWN,
            BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE,
            BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE,
            -> FingerprintState.UNAVAILABLE
            BiometricManager.BIOMETRIC_SUCCESS -> getEnrolledFingerprintState(dataSaverUtil)
            BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED -> getNotEnrolledFingerprintState(dataSaverUtil)
            else -> FingerprintState.UNAVAILABLE
        }
    }

    /**
     * The model defaults to Build.MODEL so tests can pass other strings. Matching is exact and
     * case-sensitive.
     */
    @VisibleForTesting
    fun isBlacklistedDevice(model: String = Build.MODEL): Boolean {
        return when (model) {
            "SM-A102N" -> true
            "SM-A102U" -> true
            "SM-A102W" -> true
            "SM-A102U1" -> true
            "SM-S102DL" -> true
            else -> false
        }
    }

    /**
     * Whether we should prompt the user to use fingerprint in the application.
     */
    fun shouldPromptUserToUseFingerprint(state: FingerprintState): Boolean {
        // True only for the two states reached before the prompted flag is set, so once the user
        // has been asked this returns false.
        return state == FingerprintState.ENROLLED || state == FingerprintState.NOT_ENROLLED
    }
}
