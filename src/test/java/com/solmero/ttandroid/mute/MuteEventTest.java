package com.solmero.ttandroid.mute;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import androidx.work.Configuration;
import androidx.work.WorkManager;

import com.solmero.stubserver.StubServer;
import com.solmero.ttandroid.RosterEntry;
import com.solmero.ttandroid.TTEnvironmentPointer;
import com.solmero.ttandroid.User;
import com.solmero.ttandroid.account.ValidationResponse;
import com.solmero.ttandroid.api.SdkConfig;
import com.solmero.ttandroid.api.TT;
import com.solmero.ttandroid.http.GenericActionListener;
import com.solmero.ttandroid.http.models.request.roster.MuteRequest;
import com.solmero.ttandroid.http.retrofit.HttpUtils;
import com.solmero.ttandroid.sse.service.SSEManager;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.LongPredicate;

import kotlin.Pair;
import okhttp3.OkHttpClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemClock;

/**
 * A group muted and unmuted from another of the user's devices (straight calls to the server, so
 * this SDK applies nothing itself) reaches this SDK's roster over the event stream.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MuteEventTest {

    private StubServer server;
    private TT tt;

    @Before
    public void setUp() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        WorkManager.initialize(context, new Configuration.Builder().build());
        tt = TT.init(new SdkConfig(context, new OkHttpClient(), "SdkTest", null, true, t -> { }));
        server = StubServer.start(0);
        TTEnvironmentPointer.setBaseUrl(server.baseUrl());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void muteFromAnotherDeviceReachesRoster() throws Exception {
        AtomicReference<Object> result = new AtomicReference<>();
        tt.getAccountManager().login("alice@example.org", "alice-pass", new GenericActionListener<Pair<User, ValidationResponse>, Throwable>() {
            @Override public void onResult(Pair<User, ValidationResponse> r) { result.set(r); }
            @Override public void onFail(Throwable t) { result.set(t); }
        });
        for (int i = 0; i < 2000 && result.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(String.valueOf(result.get()), result.get() instanceof Pair);
        assertTrue(tt.getRosterManager().updateRostersSync());
        assertEquals(0, muteExpireTime());

        SSEManager stream = new SSEManager(tt);
        stream.connectOnSSEThread(false);
        try {
            long before = System.currentTimeMillis();
            HttpUtils.executeOrThrow(tt.getHttpManager().getRosterService().muteGroup("g-cardio-team",
                    new MuteRequest("30", "g-cardio-team", "org-general", "org-general")));
            assertTrue(awaitMute(expiry -> expiry >= before + Duration.ofMinutes(29).toMillis()));

            HttpUtils.executeOrThrow(tt.getHttpManager().getRosterService().unmuteGroup("g-cardio-team",
                    "g-cardio-team", "org-general", "org-general"));
            assertTrue(awaitMute(expiry -> expiry == 0));
        } finally {
            stream.close();
        }
    }

    private boolean awaitMute(LongPredicate expected) throws Exception {
        for (int i = 0; i < 100; i++) {
            if (expected.test(muteExpireTime())) return true;
            ShadowSystemClock.advanceBy(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        return false;
    }

    private long muteExpireTime() {
        return tt.getRosterManager().getInboxEntries("org-general").stream()
                .filter(entry -> "g-cardio-team".equals(entry.getId()))
                .mapToLong(RosterEntry::getMuteExpireTime).findFirst().orElse(-1);
    }
}
