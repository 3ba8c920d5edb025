package com.solmero.voip;

import com.solmero.application.SolmeRoApplication;
import com.solmero.start.StartProgram;
import com.solmero.ttandroid.api.TT;

import java.util.concurrent.atomic.AtomicReference;

import org.robolectric.RuntimeEnvironment;

/** Steps the call tests share. */
public final class CallTestSteps {

    private CallTestSteps() {
    }

    /**
     * Runs the main looper while the clock goes on, until the condition holds: the program's timed
     * steps (the event stream's connection check, the calling screen's minimum display) run.
     */
    public static void waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            org.robolectric.shadows.ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        if (!condition.getAsBoolean()) throw new AssertionError("the program did not get there");
    }

    /** The device is a phone: it has telephony, can make voice calls and holds a SIM. */
    public static void onAPhone() {
        android.content.Context context = RuntimeEnvironment.getApplication();
        org.robolectric.Shadows.shadowOf(context.getPackageManager()).setSystemFeature(android.content.pm.PackageManager.FEATURE_TELEPHONY, true);
        android.telephony.TelephonyManager telephony = context.getSystemService(android.telephony.TelephonyManager.class);
        org.robolectric.Shadows.shadowOf(telephony).setVoiceCapable(true);
        org.robolectric.Shadows.shadowOf(telephony).setSimState(android.telephony.TelephonyManager.SIM_STATE_READY);
    }

    /**
     * What the inbox does once it opens after sign-in (InboxActivity.callOrSimulateOnSync, then
     * completeInit): the first sync, then the event stream. Until the inbox opens under the host,
     * the tests take these two steps through the same calls.
     */
    public static void syncAsTheInboxDoes() throws InterruptedException {
        AtomicReference<Object> done = new AtomicReference<>();
        TT.getInstance().sync(new TT.SyncListener() {
            @Override public void onSyncComplete() { done.set(Boolean.TRUE); }
            @Override public void onSyncFailed(Throwable t) { done.set(t); }
        });
        StartProgram.idleUntil(() -> done.get() != null);
        if (done.get() instanceof Throwable) throw new AssertionError("sync failed", (Throwable) done.get());
        ((SolmeRoApplication) RuntimeEnvironment.getApplication()).initSSEService();
        StartProgram.idleUntil(() -> TT.getInstance().getOrganizationManager().getOrganizations().containsKey("org-general"));
    }
}
