package com.solmero.voip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.telecom.TelecomManager;
import android.widget.ListView;

import com.solmero.R;
import com.solmero.start.StartProgram;
import com.solmero.stubserver.StubServer;
import com.solmero.ttandroid.User;
import com.solmero.ttandroid.api.TT;
import com.solmero.utils.TTCallUtils;
import com.solmero.utils.TTIntentUtils;
import com.solmero.voip.states.CallPresenter;
import com.solmero.voip.states.CallPresenterManager;
import com.twilio.video.ShadowLocalAudioTrack;
import com.twilio.video.ShadowLocalVideoTrack;
import com.twilio.video.ShadowRoom;
import com.twilio.video.ShadowVideo;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTelecomManager;
import org.robolectric.util.ReflectionHelpers;

/** VoIP calls: the call choice, an outgoing audio call, and one that bob places to alice. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowVideo.class, ShadowRoom.class, ShadowLocalAudioTrack.class, ShadowLocalVideoTrack.class})
public class VoipCallTest {

    @org.junit.Before
    public void dbg() {
        timber.log.Timber.plant(new timber.log.Timber.Tree() {
            @Override protected void log(int p, String tag, String m, Throwable t) { System.out.println("DBG T " + m + (t == null ? "" : " " + t)); }
        });
    }

    @Test
    public void callChoiceStartsAnAudioCallOnTheServer() throws Exception {
        StubServer server = StubServer.start(0);
        StartProgram.pointAt(server.baseUrl());
        Activity from = StartProgram.signIn("alice@example.org", "alice-pass");
        CallTestSteps.syncAsTheInboxDoes();
        CallTestSteps.onAPhone();
        User bob = TT.getInstance().getUserManager().getUserSync("u-bob", "org-general");
        // What the conversation's call item and the profile's call button do.
        Set<Integer> options = TTCallUtils.INSTANCE.getCallOptions(bob, from);
        System.out.println("DBG bob=" + bob + " org=" + (bob == null ? null : bob.getOrgId()) + " options=" + options + " state=" + TTCallUtils.INSTANCE.getCallButtonState(bob, from, TT.getInstance().getOrganizationManager()) + " orgs=" + TT.getInstance().getOrganizationManager().getOrganizations().keySet());
        from.startActivity(TTIntentUtils.getCallIntent(from, bob, options, "Conversation Screen"));
        Activity choice = StartProgram.next(from);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView list = ((androidx.appcompat.app.AlertDialog) dialog).getListView();
        StringBuilder labels = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++) labels.append(list.getAdapter().getItem(i)).append('|');
        assertEquals("Masked cellular call|Voice call|Video call|", labels.toString());
        Shadows.shadowOf(list).performItemClick(1);

        Activity call = StartProgram.next(choice);
        Map<String, Map<String, Object>> calls = calls(server);
        StartProgram.idleUntil(() -> !calls.isEmpty());
        Map<String, Object> stored = calls.values().iterator().next();
        assertEquals(List.of("u-alice", "u-bob"), stored.get("participants"));
        String screen = StartProgram.describe(call.getWindow().getDecorView());
        assertTrue(screen, screen.contains("Bob Baker"));

        call.findViewById(R.id.muteCall).performClick();
        assertTrue(call.findViewById(R.id.muteCall).isActivated());
        call.findViewById(R.id.declineCall).performClick();
        StartProgram.idleUntil(() -> "ended".equals(stored.get("state")) && call.isFinishing());
        server.stop();
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Map<String, Object>> calls(StubServer server) {
        return (Map<String, Map<String, Object>>) ReflectionHelpers.getField(ReflectionHelpers.getField(server, "store"), "calls");
    }

}
