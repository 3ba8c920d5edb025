package com.solmero.voip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.telecom.TelecomManager;

import com.solmero.R;
import com.solmero.start.StartProgram;
import com.solmero.stubserver.StubServer;
import com.solmero.ttandroid.api.TT;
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
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowTelecomManager;
import org.robolectric.util.ReflectionHelpers;

/** Incoming VoIP calls: bob calls alice through the server; they ring through Telecom and the notification, and are declined or answered. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowVideo.class, ShadowRoom.class, ShadowLocalAudioTrack.class, ShadowLocalVideoTrack.class})
public class VoipIncomingCallTest {

    @Test
    public void bobsCallsRingAndAreDeclinedOrAnswered() throws Exception {
        StubServer server = StubServer.start(0);
        StartProgram.pointAt(server.baseUrl());
        Activity from = CallTestSteps.openInbox("alice@example.org", "alice-pass", "Bob Baker");
        Context app = RuntimeEnvironment.getApplication();
        ShadowTelecomManager telecom = Shadows.shadowOf(app.getSystemService(TelecomManager.class));
        telecom.setCallRequestMode(ShadowTelecomManager.CallRequestMode.ALLOW_ALL);
        // Alice's event stream is open.
        Object events = ReflectionHelpers.getField(server, "events");
        StartProgram.idleUntil(() -> ReflectionHelpers.<Boolean>callInstanceMethod(events, "isOnline", org.robolectric.util.ReflectionHelpers.ClassParameter.from(String.class, "u-alice")));

        // Bob's first call rings (Telecom asks the app for its ringing screen: the notification) and is declined there.
        String declined = bobCalls(server);
        CallPresenter first = ringing(declined);
        Notification ringing = Shadows.shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications().get(0);
        assertEquals("Bob Baker", Shadows.shadowOf(ringing).getContentTitle().toString());
        assertEquals(app.getString(R.string.alert_dialog_dismiss_button_text), ringing.actions[0].title.toString());
        ringing.actions[0].actionIntent.send();
        StartProgram.idleUntil(() -> "ended".equals(calls(server).get(declined).get("state")) && first.isEnded());

        // His second call is answered in Telecom: the call screen opens and answers.
        String room = bobCalls(server);
        CallPresenter presenter = ringing(room);
        // The user answers the ringing call in Telecom.
        presenter.getConnection().onAnswer();
        Activity call = StartProgram.next(from);
        assertTrue(call instanceof VoIPCallActivity);
        Map<String, Object> stored = calls(server).get(room);
        StartProgram.idleUntil(() -> "answered".equals(stored.get("state")));
        call.findViewById(R.id.declineCall).performClick();
        StartProgram.idleUntil(() -> "ended".equals(stored.get("state")));
        server.stop();
    }

    private static CallPresenter ringing(String room) throws InterruptedException {
        StartProgram.idleUntil(() -> CallPresenterManager.INSTANCE.getPresenter(room) != null && CallPresenterManager.INSTANCE.getPresenter(room).getConnection() != null);
        CallPresenter presenter = CallPresenterManager.INSTANCE.getPresenter(room);
        presenter.getConnection().onShowIncomingCallUi();
        return presenter;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Map<String, Object>> calls(StubServer server) {
        return (Map<String, Map<String, Object>>) ReflectionHelpers.getField(ReflectionHelpers.getField(server, "store"), "calls");
    }

    /** Bob places a call through the server, as his own device does. */
    @SuppressWarnings("unchecked")
    private static String bobCalls(StubServer server) throws Exception {
        String body = "{\"recipients\":[\"u-alice\"],\"organization\":\"org-general\",\"payload\":{\"org_id\":\"org-general\","
                + "\"caller_id\":\"u-bob\",\"identity\":\"u-bob\",\"name\":\"Bob Baker\",\"participants_tokens\":[\"u-alice\",\"u-bob\"],"
                + "\"is_video\":false,\"date\":\"2026-12-16T12:00:00Z\"}}";
        Object store = ReflectionHelpers.getField(server, "store");
        synchronized (store) {
            ((Map<String, String>) ReflectionHelpers.getField(store, "sessions")).put("bob-key", "u-bob");
        }
        HttpURLConnection http = (HttpURLConnection) new URL(server.baseUrl() + "/v2/voip_call").openConnection();
        http.setRequestMethod("POST");
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", "application/json");
        http.setRequestProperty("TT-X-Organization-Key", "org-general");
        http.setRequestProperty("Authorization", "Basic " + Base64.getEncoder().encodeToString("bob-key:".getBytes(StandardCharsets.UTF_8)));
        try (OutputStream out = http.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        String answer = new String(http.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        return answer.replaceAll("(?s).*\"room_name\"\\s*:\\s*\"([^\"]+)\".*", "$1");
    }
}
