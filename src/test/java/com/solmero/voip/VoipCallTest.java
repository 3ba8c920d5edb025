package com.solmero.voip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.view.View;
import android.widget.ListView;

import com.solmero.R;
import com.solmero.start.StartProgram;
import com.solmero.stubserver.StubServer;
import com.twilio.video.ShadowLocalAudioTrack;
import com.twilio.video.ShadowLocalVideoTrack;
import com.twilio.video.ShadowRoom;
import com.twilio.video.ShadowVideo;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.AudioDeviceInfoBuilder;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/** The call choice offers what the organization allows; a VoIP audio call is created on the server, and mute, camera and end work. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowVideo.class, ShadowRoom.class, ShadowLocalAudioTrack.class, ShadowLocalVideoTrack.class})
public class VoipCallTest {

    @Test
    public void callChoiceStartsAnAudioCallOnTheServer() throws Exception {
        StubServer server = StubServer.start(0);
        StartProgram.pointAt(server.baseUrl());
        // The phone has a front camera.
        CameraCharacteristics camera = ShadowCameraCharacteristics.newCameraCharacteristics();
        ((ShadowCameraCharacteristics) Shadow.extract(camera)).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_FRONT);
        ((ShadowCameraCharacteristics) Shadow.extract(camera)).set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL, CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_FULL);
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getSystemService(CameraManager.class)).addCamera("0", camera);
        // It has an earpiece and a speaker.
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getSystemService(AudioManager.class)).setOutputDevices(List.of(
                AudioDeviceInfoBuilder.newBuilder().setType(AudioDeviceInfo.TYPE_BUILTIN_EARPIECE).build(),
                AudioDeviceInfoBuilder.newBuilder().setType(AudioDeviceInfo.TYPE_BUILTIN_SPEAKER).build()));
        CallTestSteps.onAPhone();
        Activity inbox = CallTestSteps.openInbox("alice@example.org", "alice-pass", "Bob Baker");
        Activity choice = CallTestSteps.callFromInbox(inbox, "Bob Baker");
        assertTrue(choice instanceof VoIPSelectionActivity);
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
        // The audio choice offers the handset beside the speaker.
        call.findViewById(R.id.speakerCall).performClick();
        StartProgram.idleUntil(() -> ShadowDialog.getLatestDialog() != dialog
                && StartProgram.describe(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(call.getString(R.string.speakerphone)));
        String audio = StartProgram.describe(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(audio, audio.contains(call.getString(R.string.handset_mode)));
        call.findViewById(R.id.videoCall).performClick();
        assertTrue(call.findViewById(R.id.videoCall).isActivated());
        assertEquals(View.VISIBLE, call.findViewById(R.id.localUserVideo).getVisibility());
        call.findViewById(R.id.declineCall).performClick();
        StartProgram.idleUntil(() -> "ended".equals(stored.get("state")) && call.isFinishing());
        server.stop();
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Map<String, Object>> calls(StubServer server) {
        return (Map<String, Map<String, Object>>) ReflectionHelpers.getField(ReflectionHelpers.getField(server, "store"), "calls");
    }

}
