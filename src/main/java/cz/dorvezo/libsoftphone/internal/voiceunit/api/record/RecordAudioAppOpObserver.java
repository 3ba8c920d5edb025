/*
 * Polls the RECORD_AUDIO app op on a fixed interval and hands control to a caller-supplied
 * callback once the op reads as allowed. The constructor binds a Heartbeat to a main-looper
 * Handler, with poll as the function it runs. start passes the callback into the Heartbeat, which
 * feeds it to poll, and poll's boolean tells the Heartbeat whether to keep going. stop ends
 * polling whatever the op state is.
 */
package cz.dorvezo.libsoftphone.internal.voiceunit.api.record;

import android.app.AppOpsManager;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.RequiresApi;

import cz.dorvezo.commons.Heartbeat;
import cz.dorvezo.libsoftphone.permission.AppOpsManagerUtil;

import java.time.Duration;
import java.util.Objects;
import java.util.function.Supplier;

/**
 * Uses {@link Heartbeat} to repeatedly check if the RECORD_AUDIO {@link AppOpsManager} op has state
 * {@code allowed}. Once it is allowed, the {@code onOpGranted} callback is invoked; if it returns
 * {@code false}, Heartbeat stops.
 *
 * <p>This class is a general abstraction to construct polling mechanism for observing app ops
 * state changes. It is utilized in {@link RecordPermissionManagerAPI23} to begin recording audio as
 * soon as possible after the user allows the app to record audio.</p>
 */
@RequiresApi(Build.VERSION_CODES.M)
public class RecordAudioAppOpObserver {

    private final Context mContext;
    private final AppOpsManager mAppOpsManager;
    /**
     * Typed on the callback because the same Supplier given to start is what each poll receives.
     */
    private final Heartbeat<Supplier<Boolean>> mHeartbeat;

    public RecordAudioAppOpObserver(Context context, AppOpsManager appOpsManager,
                                    Duration heartbeatInterval) {
        Objects.requireNonNull(context, "context must not be null");
        Objects.requireNonNull(appOpsManager, "appOpsManager must not be null");

        mContext = context;
        mAppOpsManager = appOpsManager;

        // The Heartbeat receives a Handler bound to the main looper, not one for the thread that
        // constructs this observer.
        Handler mainThreadHandler = new Handler(Looper.getMainLooper());
        mHeartbeat = new Heartbeat<>(
                mainThreadHandler,
                this::poll,
                heartbeatInterval);
    }

    /**
     * Returns true to keep polling and false to stop; any mode other than Allowed keeps polling,
     * so a denied op is polled until stop is called.
     */
    private boolean poll(Supplier<Boolean> onOpGranted) {
        AppOpsManagerUtil.OpMode opMode = AppOpsManagerUtil.checkOpNoThrow(mContext, mAppOpsManager, AppOpsManager.OPSTR_RECORD_AUDIO);

        // App op for recording audio is allowed. The callback decides whether polling continues.
        if (opMode == AppOpsManagerUtil.OpMode.Allowed)
            return onOpGranted.get();
        // App op for recording audio is not allowed. Keep polling.
        else
            return true;
    }

    /**
     * Begins polling the app ops state. Use {@code onOpGranted} to decide whether polling will
     * continue or not.
     * <p>
     * When {@code onOpGranted} returns {@code false}, polling stops.
     * <p>
     * When {@code onOpGranted} returns {@code true}, polling continues.
     * <p>
     * To gracefully stop the polling action, call {@link #stop()}.
     */
    public void start(Supplier<Boolean> onOpGranted) {
        // Rejects null at the call site rather than letting it fail later inside a poll.
        Objects.requireNonNull(onOpGranted, "onOpGranted must not be null");

        mHeartbeat.start(onOpGranted);
    }

    /**
     * Stops the pending polling action.
     *
     * <p>E.g. if the app ops state is never allowed, then this poller
     * should stop.</p>
     */
    public void stop() {
        mHeartbeat.stop();
    }
}
