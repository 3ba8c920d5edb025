package com.solmero.ttandroid;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import androidx.work.Configuration;
import androidx.work.WorkManager;

import com.solmero.stubserver.StubServer;
import com.solmero.ttandroid.account.ValidationResponse;
import com.solmero.ttandroid.api.SdkConfig;
import com.solmero.ttandroid.api.TT;
import com.solmero.ttandroid.http.GenericActionListener;

import java.util.concurrent.atomic.AtomicReference;

import kotlin.Pair;
import okhttp3.OkHttpClient;

import org.robolectric.RuntimeEnvironment;

/**
 * The SDK tests' set-up: WorkManager and TT on the plain test Application, pointed at a local
 * server. One JVM runs every SDK test class, and WorkManager stays set up from the one before.
 */
public final class SdkSession {

    public final StubServer server;
    public final TT tt;

    public SdkSession() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        if (!WorkManager.isInitialized()) {
            WorkManager.initialize(context, new Configuration.Builder().build());
        }
        tt = TT.init(new SdkConfig(context, new OkHttpClient(), "SdkTest", null, true, t -> { }));
        server = StubServer.start(0);
        TTEnvironmentPointer.setBaseUrl(server.baseUrl());
    }

    /** Signs in through the SDK's account manager and runs the main looper until it answers. */
    public void signIn(String email, String password) throws Exception {
        AtomicReference<Object> result = new AtomicReference<>();
        tt.getAccountManager().login(email, password, new GenericActionListener<Pair<User, ValidationResponse>, Throwable>() {
            @Override public void onResult(Pair<User, ValidationResponse> r) { result.set(r); }
            @Override public void onFail(Throwable t) { result.set(t); }
        });
        for (int i = 0; i < 2000 && result.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(String.valueOf(result.get()), result.get() instanceof Pair);
    }

    public void stop() {
        tt.getAccountManager().logoutAndCleanup();
        server.stop();
    }
}
