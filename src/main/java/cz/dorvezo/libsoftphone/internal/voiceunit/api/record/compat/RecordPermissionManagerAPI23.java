/*
 * Gates audio recording on two checks: the runtime RECORD_AUDIO permission and the RECORD_AUDIO
 * app op, which must be started before recording. canRecordAudio either starts the op at once and
 * returns true, requests the missing permission, or, when the permission is held but the op is
 * refused, starts a RecordAudioAppOpObserver that retries every 100 ms and reports Granted through
 * the caller's callback. mAppOpRunning and mRecordAudioContext record what has been acquired, so
 * recordingStopped and onPause release only that, while onStop halts any polling still in
 * progress.
 */
package cz.dorvezo.libsoftphone.internal.voiceunit.api.record.compat;

import android.Manifest;
import android.app.AppOpsManager;
import android.content.Context;
import android.os.Build;

import androidx.annotation.RequiresApi;

import cz.dorvezo.libsoftphone.internal.process.PrivilegedManager;
import cz.dorvezo.libsoftphone.internal.voiceunit.api.record.RecordAudioAppOpObserver;
import cz.dorvezo.libsoftphone.internal.voiceunit.api.record.RecordAudioContext;
import cz.dorvezo.libsoftphone.internal.voiceunit.api.record.RecordPermissionInterrogator;
import cz.dorvezo.libsoftphone.internal.voiceunit.api.voiceunit.DefaultVoiceUnitLifecycle;
import cz.dorvezo.libsoftphone.internal.voiceunit.api.voiceunit.VoiceUnitLogger;
import cz.dorvezo.libsoftphone.permission.AppOpsManagerUtil;
import cz.dorvezo.libsoftphone.permission.AppOpsManagerUtil.OpMode;
import cz.dorvezo.libsoftphone.permission.Permission;
import cz.dorvezo.libsoftphone.permission.Permission.Status;
import cz.dorvezo.libsoftphone.permission.PermissionCallback;

import java.time.Duration;
import java.util.Objects;

@RequiresApi(Build.VERSION_CODES.M)
public class RecordPermissionManagerAPI23 implements DefaultVoiceUnitLifecycle, RecordPermissionInterrogator, VoiceUnitLogger {

    private final Context mContext;
    private final AppOpsManager mAppOpsManager;
    private final PermissionRequestCallback mPermissionRequestCallback;
    private final RecordAudioAppOpObserver mRecordAudioAppOpObserver;
    /**
     * True only between a startOp that returned Allowed and the matching finishOp, so finishAppOp
     * never finishes an op that was not started; it is set both in canRecordAudio and in the
     * observer callback.
     */
    private boolean mAppOpRunning = false;

    /**
     * Is set to a valid object only when the record permission is granted.
     * The result of canRecordAudio method may lead to permission request in which case
     * this is allocated when the permission is granted.
     */
    private RecordAudioContext mRecordAudioContext;

    public RecordPermissionManagerAPI23(Context context, AppOpsManager appOpsManager, PermissionRequestCallback permissionRequestCallback) {
        Objects.requireNonNull(context, "context must not be null");
        Objects.requireNonNull(appOpsManager, "appOpsManager must not be null");
        Objects.requireNonNull(permissionRequestCallback, "permissionRequestCallback must not be null");

        mContext = context;
        mAppOpsManager = appOpsManager;
        mPermissionRequestCallback = permissionRequestCallback;
        // With a 100 ms interval, an op that becomes allowed is noticed on the next tick, about a
        // tenth of a second later at most.
        mRecordAudioAppOpObserver = new RecordAudioAppOpObserver(context, mAppOpsManager, Duration.ofMillis(100));
    }

    @Override
    public void onPause() {
        finishAppOp();
    }

    @Override
    public void onStop() {
        log().info("onStop: stopping AppOp observer");

        mRecordAudioAppOpObserver.stop();
    }

    private void finishAppOp() {
        // Makes the call repeatable: onPause followed by recordingStopped finishes the op only
        // once.
        if (!mAppOpRunning)
            return;

        log().info("finishAppOp: finishing AppOp");

        AppOpsManagerUtil.finishOp(mContext, mAppOpsManager, AppOpsManager.OPSTR_RECORD_AUDIO);
        mAppOpRunning = false;
    }

    private boolean grantedPermission() {
        return Permission.check(android.Manifest.permission.RECORD_AUDIO);
    }

    @Override
    public boolean canRecordAudio(PermissionCallback callback) {
        // Pre-conditions: permission is granted at the level of Android OS.
        final boolean hasPermission = grantedPermission();

        log().info("requestRecordPermission: grantedPermission=" + hasPermission);

        // Permission is granted; the RECORD_AUDIO app op must also be started before recording is allowed.
        if (hasPermission) {
            // Acquired as soon as the runtime permission is seen, before the op is tried, so it is
            // held even when the op is refused and the observer path is taken; recordingStopped
            // releases it.
            if (mRecordAudioContext == null)
                mRecordAudioContext = PrivilegedManager.getInstance().start(RecordAudioContext::new).get();

            // The label passed last differs from the observer's by the "-AppOpObserver" suffix, so
            // the two start attempts can be told apart.
            OpMode mode = AppOpsManagerUtil.startOpNoThrow(
                    mContext,
                    mAppOpsManager,
                    AppOpsManager.OPSTR_RECORD_AUDIO,
                    RecordPermissionManagerAPI23.class.getSimpleName()
            );

            log().info("requestRecordPermission: OPSTR_RECORD_AUDIO=" + mode);

            if (mode == OpMode.Allowed) {
                mAppOpRunning = true;

                log().info("requestRecordPermission: returning granted");

                return true;
            }
            else {
                log().warning("requestRecordPermission: starting AppOp observer");

                // This lambda runs only after the observer's poll has seen the op as allowed. It
                // still calls startOp itself, because a check alone does not start the op.
                mRecordAudioAppOpObserver.start(() -> {
                    OpMode mode1 = AppOpsManagerUtil.startOpNoThrow(
                            mContext,
                            mAppOpsManager,
                            AppOpsManager.OPSTR_RECORD_AUDIO,
                            RecordPermissionManagerAPI23.class.getSimpleName() + "-AppOpObserver"
                    );

                    log().info("requestRecordPermission: OPSTR_RECORD_AUDIO=" + mode1 + " (observer)");

                    if (mode1 == OpMode.Allowed) {
                        mAppOpRunning = true;

                        log().info("requestRecordPermission: gained AppOp, stopping observer");

                        // Only here does the caller learn of the grant; the earlier false from
                        // canRecordAudio was not a refusal.
                        callback.onResult(Status.Granted);

                        // Returning false ends polling once the op is running, so startOp is not
                        // repeated on later ticks.
                        return false;
                    }
                    else {
                        log().info("requestRecordPermission: did not gain AppOp, not stopping observer");

                        // Returning true keeps polling; until a start succeeds or onStop runs, the
                        // observer keeps retrying every 100 ms.
                        return true;
                    }
                });

                // The caller gets false now, and Granted later through the callback only if the op
                // becomes allowed.
                return false;
            }
        }

        // Permission is not granted, request it.
        log().warning("requestRecordPermission: requesting permission");
        // Neither the op nor the record context is started on this path, so recordingStopped has
        // nothing to release for it.
        mPermissionRequestCallback.invokePermissionRequestCallback(Manifest.permission.RECORD_AUDIO, callback);
        return false;
    }

    @Override
    public void recordingStopped() {
        // Finishes the op before stopping the context; each step checks its own state, so calling
        // this when nothing was acquired does nothing.
        finishAppOp();

        if (mRecordAudioContext != null) {
            PrivilegedManager.getInstance().stop(mRecordAudioContext);
            // Cleared so that a second call does not stop the same context again.
            mRecordAudioContext = null;
        }
    }
}
