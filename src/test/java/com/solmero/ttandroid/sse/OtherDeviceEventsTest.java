package com.solmero.ttandroid.sse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.solmero.ttandroid.RosterEntry;
import com.solmero.ttandroid.User;
import com.solmero.ttandroid.SdkSession;
import com.solmero.ttandroid.api.TT;
import com.solmero.ttandroid.http.models.request.roster.MuteRequest;
import com.solmero.ttandroid.http.retrofit.HttpUtils;
import com.solmero.ttandroid.db.DBDaoUtils;
import com.solmero.ttandroid.org.OrganizationNetworkPreferences;
import com.solmero.ttandroid.sse.service.SSEManager;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.json.JSONArray;
import org.json.JSONObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemClock;

/**
 * Changes made from another of the user's devices (straight calls to the server, so this SDK applies
 * nothing itself) reach this SDK's database over the event stream: a group muted and unmuted, the
 * organization's quick replies, and the account's own settings.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class OtherDeviceEventsTest {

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
    public void changesFromAnotherDeviceReachDatabase() throws Exception {
        session.signIn("alice@example.org", "alice-pass");
        assertTrue(tt.getRosterManager().updateRostersSync());
        assertEquals(0, muteExpireTime());

        SSEManager stream = new SSEManager(tt);
        stream.connectOnSSEThread(false);
        try {
            long before = System.currentTimeMillis();
            HttpUtils.executeOrThrow(tt.getHttpManager().getRosterService().muteGroup("g-cardio-team",
                    new MuteRequest("30", "g-cardio-team", "org-general", "org-general")));
            assertTrue(await(() -> muteExpireTime() >= before + Duration.ofMinutes(29).toMillis()));

            HttpUtils.executeOrThrow(tt.getHttpManager().getRosterService().unmuteGroup("g-cardio-team",
                    "g-cardio-team", "org-general", "org-general"));
            assertTrue(await(() -> muteExpireTime() == 0));

            JSONObject network = new JSONObject().put("patient", new JSONObject().put("quick_replies", new JSONArray().put("Running late")));
            HttpUtils.throwIfNotSuccessful(tt.getHttpManager().postOrgPreferencesRequest(
                    new JSONArray().put(new JSONObject().put("organization_id", "org-general").put("network", network))));
            assertTrue(await(() -> String.valueOf(DBDaoUtils.INSTANCE.getOrgNetworkPreference(tt.getDatabaseHelper().getReadableDatabase(),
                    "org-general", OrganizationNetworkPreferences.Type.PATIENT__QUICK_REPLIES)).contains("Running late")));

            HttpUtils.throwIfNotSuccessful(tt.getHttpManager().postModifiedUserSettingsRequest("u-alice",
                    new JSONObject().put("first_name", "Alicia")));
            assertTrue(await(() -> {
                User me = tt.getUserManager().getUserLocally("u-alice", "org-general");
                return me != null && "Alicia Archer".equals(me.getDisplayName());
            }));
        } finally {
            stream.close();
        }
    }

    private boolean await(BooleanSupplier expected) throws Exception {
        for (int i = 0; i < 100; i++) {
            if (expected.getAsBoolean()) return true;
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
