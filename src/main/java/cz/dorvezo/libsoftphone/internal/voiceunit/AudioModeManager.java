/*
 * Switches the Android AudioManager mode when native code asks, and reports the outcome through
 * onModeSwitchSuccess or onModeSwitchFailed. A request succeeds at once if the current mode is
 * already acceptable. Otherwise the observer chosen in onCreate waits up to
 * MODE_SWITCH_TIMEOUT_MILLIS for any acceptable mode, and the switch itself is made only when
 * neither InCall nor a ConnectionService blocks it. On timeout, an InCommunication target is
 * retried once with enforcement, which sets the mode directly despite those blockers. onCreate
 * must run before setMode, because setMode uses mObserver.
 */
package cz.dorvezo.libsoftphone.internal.voiceunit;

import android.annotation.SuppressLint;
import android.media.AudioManager;
import android.os.Build;

import cz.dorvezo.ali.AndroidUtil;
import cz.dorvezo.ali.JNI;
import cz.dorvezo.ali.Log;
import cz.dorvezo.libsoftphone.internal.voiceunit.api.audiomode.AudioModeObserverApiBase;
import cz.dorvezo.libsoftphone.internal.voiceunit.api.audiomode.compat.AudioModeObserverApi21Impl;
import cz.dorvezo.libsoftphone.internal.voiceunit.api.audiomode.compat.AudioModeObserverApi31Impl;
import cz.dorvezo.libsoftphone.telecom.ConnectionService;
import cz.dorvezo.libsoftphone.telecom.TelecomUtil;

import java.util.Arrays;
import java.util.List;

public class AudioModeManager extends VoiceUnitManager {
    private static final Log LOG = VoiceUnitLog.createLog(AudioModeManager.class);

    private final AudioManager mAudioManager = AndroidUtil.getSystemService(AudioManager.class);
    private AudioModeObserverApiBase mObserver;

    private static final long MODE_SWITCH_TIMEOUT_MILLIS = 500L;


    @JNI
    protected void setMode(final AudioMode targetMode, final AudioMode[] arrayOfAcceptableModes) {
        // A target outside the acceptable list is rejected here with no native callback at all.
        final List<AudioMode> acceptableModes = Arrays.asList(arrayOfAcceptableModes);
        if (!acceptableModes.contains(targetMode)) {
            LOG.fail("Requested mode %s is not in the list of acceptable modes: %s", targetMode, AudioModeUtil.formatAudioModeList(acceptableModes));
            return;
        }

        setMode(targetMode, acceptableModes, false);
    }

    private void setMode(AudioMode targetMode, List<AudioMode> acceptableModes, boolean enforce) {
        final AudioMode oldMode = getMode();
        final String acceptableModesStr = AudioModeUtil.formatAudioModeList(acceptableModes);
        LOG.info("Mode switch requested, target mode: %s (enforce: %b), acceptable modes: %s",
                targetMode,
                enforce,
                acceptableModesStr
        );
        // Success is posted to the handler instead of being called directly, so native code hears
        // of it only after setMode has returned. Both logged modes are the target.
        if (acceptableModes.contains(oldMode)) {
            // current mode is already acceptable, directly send success
            AndroidUtil.handler.post(() -> reportSuccess(targetMode, targetMode));
            return;
        }
        // This early return reports failure to native code, posted like the success above.
        if (targetMode == AudioMode.Normal && TelecomUtil.hasExternalCall()) {
            LOG.info("Not switching audio mode to normal, because external call was detected...");
            AndroidUtil.handler.post(() -> reportFailure(oldMode, targetMode));
            return;
        }

        // The current mode is not acceptable.
        // Wait for the mode switch. If the system switches to any acceptable mode, consider it successful.

        mObserver.waitForModeSwitch(MODE_SWITCH_TIMEOUT_MILLIS, new AudioModeObserverApiBase.Listener() {
            @Override
            public boolean onAudioModeSwitchDetected(AudioMode newMode) {
                LOG.info(
                        "Audio mode switch detected, new mode: %s, target mode: %s, acceptable modes: %s",
                        newMode,
                        targetMode,
                        acceptableModesStr
                );
                // Returns true only after reporting success for an acceptable mode; intermediate
                // modes that are not acceptable return false without reporting.
                if (acceptableModes.contains(newMode)) {
                    reportSuccess(oldMode, newMode);
                    return true;
                }
                return false;
            }

            @Override
            public void onAudioModeSwitchTimeout() {
                final AudioMode newMode = getMode();
                LOG.info(
                        "Audio mode switch timeout, current mode: %s, target mode: %s, acceptable modes: %s",
                        newMode,
                        targetMode,
                        acceptableModesStr
                );
                if (acceptableModes.contains(newMode)) {
                    reportSuccess(oldMode, targetMode);
                } else {
                    // Escalation happens at most once: the forced call passes enforce true, so its
                    // own timeout reports failure instead of retrying. Example: target
                    // InCommunication, acceptable [InCommunication], current Normal,
                    // ConnectionService present. The first call only waits; after 500 ms the mode
                    // is still Normal, so forceSetMode sets it directly. If it is still not
                    // acceptable 500 ms later, reportFailure fires.
                    if (!enforce && shouldEnforceTargetMode(targetMode)) {
                        forceSetMode(targetMode, acceptableModes);
                    } else {
                        reportFailure(newMode, targetMode);
                    }
                }
            }
        });
        // The wait is already registered at this point, so even when the returns below skip the
        // switch, the timeout still fires and can escalate.
        if (isModeSwitchForbidden(oldMode)) {
            if (enforce) {
                LOG.warning("Audio mode switch is forbidden, forcing audio mode switch.");
            } else {
                LOG.warning("Audio mode switch is forbidden. Will not change mode.");
                return;
            }
        }
        // With a ConnectionService, Telecom is expected to change the mode and this call only
        // waits; only the enforced retry goes on to set it directly.
        if (ConnectionService.hasInstance()) {
            if (enforce) {
                LOG.warning("Telecom API failed to switch audio mode, forcing audio mode switch.");
                // Telecom API fail, continue with force switching audio manager mode
            } else {
                LOG.info("Audio mode switch is Telecom API responsibility. Will not change mode.");
                return;
            }
        }
        setAudioManagerMode(targetMode);
    }


    private void forceSetMode(AudioMode targetMode, List<AudioMode> acceptableModes) {
        setMode(targetMode, acceptableModes, true /* enforce */);
    }

    private boolean isModeSwitchForbidden(AudioMode oldMode) {
        return oldMode == AudioMode.InCall;
    }

    private boolean shouldEnforceTargetMode(AudioMode targetMode) {
        // Only InCommunication is forced; any other target fails after the first timeout.
        return targetMode == AudioMode.InCommunication;
    }


    @JNI
    public AudioModeManager() {
    }

    @JNI
    protected AudioMode getMode() {
        return AudioMode.fromValue(mAudioManager.getMode());
    }


    //region natives

    @JNI
    private native void onModeSwitchSuccess();

    @JNI
    private native void onModeSwitchFailed();

    //endregion

    private void reportFailure(AudioMode oldMode, AudioMode newMode) {
        LOG.warning("Mode switch failed, current mode: %s, desired mode: %s", oldMode, newMode);
        onModeSwitchFailed();
    }

    private void reportSuccess(AudioMode oldMode, AudioMode newMode) {
        LOG.info("Mode switch successful, old mode: %s, new mode: %s", oldMode, newMode);
        onModeSwitchSuccess();
    }

    @SuppressLint("WrongConstant")
    private void setAudioManagerMode(AudioMode mode) {
        LOG.info("Switching audio mode to %s", mode);
        mAudioManager.setMode(mode.toAudioManagerConstant());
    }


    @Override
    public void onCreate() {
        LOG.debug("Initializing AudioModeManager");
        final boolean hasConnectionService = ConnectionService.hasInstance();
        AudioModeObserverApiBase observer;
        // Android 12 (S) and later get the API 31 observer, older releases the API 21 one; the
        // ConnectionService check is only logged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            observer = new AudioModeObserverApi31Impl(mAudioManager);
        } else {
            observer = new AudioModeObserverApi21Impl(mAudioManager);
        }
        mObserver = observer;
        LOG.info("Using %s (connection service use: %b)", observer.getClass().getSimpleName(), hasConnectionService);
    }

    @Override
    public void onPause() {
        LOG.debug("Pausing AudioModeManager");
        // mObserver stays assigned after tearDown and is replaced only when onCreate runs again.
        mObserver.tearDown();
    }


}
