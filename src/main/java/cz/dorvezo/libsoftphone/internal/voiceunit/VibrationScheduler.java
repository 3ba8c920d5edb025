/*
 * Plays a repeating vibration pattern until it is stopped, but delays the real start until
 * ElevationStateManager reports the app as elevated. startVibrating and stopVibrating each open a
 * tracking event, ignore redundant calls by checking mVibrating, and pass the work to the
 * unchecked variants. Those variants either schedule requestVibrationStart through
 * runWhenElevated, or cancel that schedule or the running vibrator. Two shared flags drive this:
 * mVibrating means a start was requested and not yet stopped, and mVibrationScheduled means the
 * delayed start has not run yet.
 */
package cz.dorvezo.libsoftphone.internal.voiceunit;

import android.content.Context;
import android.media.AudioManager;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.provider.Settings;

import androidx.annotation.NonNull;

import cz.dorvezo.ali.AndroidUtil;
import cz.dorvezo.ali.Log;
import cz.dorvezo.commons.Disposable;
import cz.dorvezo.libsoftphone.internal.DndUtil;
import cz.dorvezo.libsoftphone.internal.service.ElevationStateManager;
import cz.dorvezo.libsoftphone.support.SDKServices;
import cz.dorvezo.libsoftphone.tracking.TrackingService;

/**
 * Private Vibration scheduling implementation. Vibrates with a repeating pattern until
 * stopVibrating is called. The Vibration is scheduled to start when back in the elevated app,
 * and the scheduled start is cancelled when stopVibrating is called before the Vibration starts.
 *
 * @exclude
 */
final class VibrationScheduler {
    /**
     * Timings for VibrationEffect.createWaveform alternate off and on durations, starting with
     * off: 0 ms wait, 500 ms on, 300 ms off, 500 ms on, 300 ms off. With repeat index 0 the whole
     * 1600 ms cycle loops until cancel is called.
     */
    private static final long[] VIBRATION = new long[]{
            0,     // Not delayed
            500,   // 0.5s Vibrate
            300,   // 0.3s Vibrate turned off
            500,   // 0.5s Vibrate
            300,   // 0.3s Vibrate turned off
    };
    private static final Log LOG = VoiceUnitLog.createLog(VibrationScheduler.class);
    @NonNull
    private final Vibrator mVibrator;
    /**
     * True from a start request until the matching stop, whether the vibration is only scheduled
     * or actually running.
     */
    private boolean mVibrating = false;
    /**
     * True only between scheduling through runWhenElevated and either the delayed start running or
     * a stop disposing it; stopVibratingUnchecked uses it to choose between dispose and
     * Vibrator.cancel.
     */
    private boolean mVibrationScheduled = false;
    @NonNull
    private Disposable mOnElevated = Disposable.disposed();
    private final TrackingService mTrackingService = SDKServices.get(TrackingService.class);

    VibrationScheduler() {
        mVibrator = (Vibrator) AndroidUtil.getContext().getSystemService(Context.VIBRATOR_SERVICE);
    }

    /**
     * Effectively starts Vibration. This method call shall only be scheduled
     * to be executed when the user is in elevated activity.
     *
     * @see ElevationStateManager
     */
    private void requestVibrationStart() {
        try {
            LOG.info("starting vibration");
            // Cleared before vibrating so that a later stop takes the cancel branch, even if
            // vibrate throws.
            mVibrationScheduled = false;
            mVibrator.vibrate(VibrationEffect.createWaveform(VIBRATION, 0));
        } catch (Throwable t) {
            // Failures are reported and swallowed; mVibrating stays true, so a following stop
            // still resets the state by calling cancel.
            mTrackingService.submitException(t);
            LOG.error("Error while trying to start vibration: %s", t);
        }
    }

    /**
     * Logic of scheduling Vibration start/stop until the elevated activity comes to the foreground.
     *
     * @see ElevationStateManager#runWhenElevated(Runnable)
     */
    private void startVibratingUnchecked(TrackingService.Event elevationStartEvent) {
        boolean hasVibrator = mVibrator.hasVibrator();
        elevationStartEvent.addDetail("hasVibrator", hasVibrator);
        // Without a vibrator nothing is scheduled and mVibrating stays false, so isVibrating
        // reports false and each later start checks the hardware again.
        if (!hasVibrator || mVibrating) {
            return;
        }
        mVibrating = true;

        // Prevents registering a second delayed start while one is still pending.
        if (mVibrationScheduled) {
            return;
        }
        LOG.info("scheduling vibration");
        elevationStartEvent.addDetail("schedulingVibration", true);
        mVibrationScheduled = true;
        mOnElevated = ElevationStateManager.getInstance().runWhenElevated(this::requestVibrationStart);
    }

    /**
     * Stop vibration immediately if started or possibly cancel the Vibration start if scheduled for later.
     */
    private void stopVibratingUnchecked(TrackingService.Event elevationStopEvent) {
        // Example: a start followed by a stop before the app is elevated disposes the pending
        // task, and the vibrator is never touched. Once requestVibrationStart has run, this flag
        // is false and cancel ends the looping waveform.
        if (mVibrationScheduled) {
            elevationStopEvent.addDetail("stoppingScheduledVibration", true);
            LOG.info("stopping scheduled vibration");
            mVibrationScheduled = false;
            mOnElevated.dispose();
        } else {
            elevationStopEvent.addDetail("stoppingVibration", true);
            LOG.info("stopping vibration");
            mVibrator.cancel();
        }
        mVibrating = false;
    }

    public boolean isVibrating() {
        return mVibrating;
    }

    /**
     * Return if user should vibrate according to DND mode and/or the system vibration preference.
     */
    public boolean shouldRingerVibrate() {
        // DND overrides the ringer mode settings
        if (DndUtil.isDndOn() && !DndUtil.isPriorityNumberCalling()){
            return false;
        }
        AudioManager audioManager = (AudioManager) AndroidUtil.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        int ringerMode = audioManager.getRingerMode();
        switch (ringerMode) {
            case AudioManager.RINGER_MODE_SILENT:
                return false;
            case AudioManager.RINGER_MODE_VIBRATE:
                return true;
            case AudioManager.RINGER_MODE_NORMAL:
            default:
                // Normal mode and any unrecognised mode fall back to the system
                // vibrate-when-ringing setting; a missing setting reads as 0, which means no
                // vibration.
                return Settings.System.getInt(AndroidUtil.getApplicationContext().getContentResolver(), Settings.System.VIBRATE_WHEN_RINGING, 0) > 0;
        }
    }

    /**
     * Starts vibrating; the Vibration itself begins once the elevated activity is running.
     *
     * @see ElevationStateManager#runWhenElevated(Runnable)
     */
    public void startVibrating() {
        // Try-with-resources closes the event on every path; a redundant start dismisses it
        // instead of adding details, and any exception is submitted and logged rather than thrown
        // to the caller.
        try (final TrackingService.Event e = mTrackingService.createEvent(this)) {
            if (mVibrating) {
                e.dismiss();
                return;
            }
            e.addDetail("start", true);
            LOG.debug("Trying to vibrate");
            startVibratingUnchecked(e);
        } catch (Throwable t) {
            mTrackingService.submitException(t);
            LOG.error("Error while trying to vibrate: %s", t);
        }
    }

    /**
     * @see #startVibrating()
     */
    public void stopVibrating() {
        // Mirrors startVibrating, except that an exception is only logged and not submitted to
        // tracking.
        try (final TrackingService.Event e = mTrackingService.createEvent(this)) {
            if (!mVibrating) {
                e.dismiss();
                return;
            }
            e.addDetail("stop", true);
            LOG.debug("Trying to stop vibrating");
            stopVibratingUnchecked(e);
        } catch (Throwable t) {
            LOG.error("Error while trying to stop vibrating: %s", t);
        }
    }

}
