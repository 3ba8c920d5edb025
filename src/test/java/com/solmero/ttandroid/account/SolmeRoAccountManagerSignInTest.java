package com.solmero.ttandroid.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.solmero.conversation.SeededUser;
import com.solmero.ttandroid.RosterEntry;
import com.solmero.ttandroid.User;
import com.solmero.ttandroid.SdkSession;
import com.solmero.ttandroid.api.TT;
import com.solmero.ttandroid.exceptions.TTNetworkException;
import com.solmero.ttandroid.http.GenericActionListener;
import com.solmero.ttandroid.sse.service.SSEManager;

import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Pair;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemClock;

/**
 * Signs in through the SDK's own account manager and HTTP layer against the local server, then
 * syncs the roster into the SDK database with the session the sign-in stored, reads it back, and
 * receives a message over the event stream.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SolmeRoAccountManagerSignInTest {

    private SdkSession session;
    private TT tt;

    @Before
    public void setUp() throws Exception {
        session = new SdkSession();
        tt = session.tt;
    }

    @After
    public void tearDown() {
        session.stop();
    }

    @Test
    public void signsInAndReadsRoster() throws Exception {
        SolmeRoAccountManager accountManager = tt.getAccountManager();

        List<LoginCheckResponse> check = accountManager.loginCheck(null, null, Collections.singletonList("Alice@Example.org"));
        assertEquals(1, check.size());

        try {
            this.<Pair<User, ValidationResponse>>awaitCall(listener -> accountManager.login("alice@example.org", "wrong", listener));
            fail("a wrong password signed in");
        } catch (TTNetworkException e) {
            assertEquals(401, e.getStatus());
        }
        assertFalse(accountManager.isLoggedIn());

        Pair<User, ValidationResponse> result = this.<Pair<User, ValidationResponse>>awaitCall(listener -> accountManager.login("alice@example.org", "alice-pass", listener));
        assertEquals("u-alice", result.getFirst().getId());
        assertTrue(accountManager.isLoggedIn());
        assertEquals("u-alice", accountManager.getUserId());

        assertTrue(tt.getRosterManager().updateRostersSync());
        RosterEntry group = tt.getRosterManager().getInboxEntries("org-general").stream()
                .filter(entry -> "g-cardio-team".equals(entry.getId())).findFirst().orElse(null);
        assertNotNull(group);

        // The event stream brings a message another member sends to the group into the SDK database.
        SSEManager stream = new SSEManager(tt);
        stream.connectOnSSEThread(false);
        new SeededUser(session.server.baseUrl(), "bob@example.org", "bob-pass").post("/v2/message",
                "{\"recipient\": \"g-cardio-team\", \"body\": \"Handoff notes attached\", \"sender_organization\": \"org-general\", \"recipient_organization\": \"org-general\"}");
        boolean stored = false;
        for (int i = 0; i < 100 && !stored; i++) {
            ShadowSystemClock.advanceBy(Duration.ofMillis(100));
            Thread.sleep(50);
            stored = tt.getConversationManager().getMessagesByPage(group, 50, null).stream()
                    .anyMatch(message -> "Handoff notes attached".equals(message.getBody()));
        }
        stream.close();
        assertTrue(stored);
    }

    private interface Call<T> {
        void start(GenericActionListener<T, Throwable> listener);
    }

    /**
     * Starts the asynchronous call and runs the main looper until its listener is called.
     */
    private <T> T awaitCall(Call<T> call) throws Exception {
        AtomicReference<T> result = new AtomicReference<>();
        AtomicReference<Throwable> error = new AtomicReference<>();
        call.start(new GenericActionListener<T, Throwable>() {
            @Override
            public void onResult(T resultObj) {
                result.set(resultObj);
            }

            @Override
            public void onFail(Throwable failObj) {
                error.set(failObj);
            }
        });
        long deadline = System.currentTimeMillis() + 20000;
        while (result.get() == null && error.get() == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        if (error.get() instanceof Exception) {
            throw (Exception) error.get();
        }
        if (error.get() != null) {
            throw new AssertionError(error.get());
        }
        assertNotNull("no answer in time", result.get());
        return result.get();
    }
}
