package com.solmero.clicktocall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.solmero.R;
import com.solmero.conversation.SeededUser;
import com.solmero.start.StartProgram;
import com.solmero.voip.CallTestSteps;
import com.solmero.stubserver.StubServer;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

/** The masked call: the proxy phone comes from the server and the calling screen dials it; hang-up cancels. */
@RunWith(RobolectricTestRunner.class)
public class ClickToCallTest {

    @Test
    public void maskedCallDialsTheProxyNumberAndHangUpCancels() throws Exception {
        StubServer server = StubServer.start(0);
        StartProgram.pointAt(server.baseUrl());
        CallTestSteps.onAPhone();
        Activity inbox = CallTestSteps.openInbox("alice@example.org", "alice-pass", "Bob Baker");
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);

        Activity calling = chooseMaskedCall(inbox);
        String screen = StartProgram.describe(calling.getWindow().getDecorView());
        // The pulse shows whom it calls, then that the number is masked.
        assertTrue(screen, screen.contains("Establishing connection: Bob Baker") || screen.contains("Masking your number"));
        StartProgram.idleUntil(() -> Shadows.shadowOf(calling).peekNextStartedActivity() != null);
        Intent dial = Shadows.shadowOf(calling).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, dial.getAction());
        assertEquals("tel:+15550000100", dial.getDataString());
        assertTrue(calling.isFinishing());

        // Bob's device listens; a second masked call is hung up before the number comes.
        BlockingQueue<String> bobsStream = new LinkedBlockingQueue<>();
        new SeededUser(server.baseUrl(), "bob@example.org", "bob-pass").listen(bobsStream);
        Activity again = chooseMaskedCall(inbox);
        again.findViewById(R.id.hang_up).performClick();
        assertTrue(again.isFinishing());
        String event = bobsStream.poll(15, TimeUnit.SECONDS);
        assertTrue(String.valueOf(event), event != null && event.contains("incoming_proxy_call") && event.contains("cancelled"));
        server.stop();
    }

    private static Activity chooseMaskedCall(Activity inbox) throws Exception {
        Activity choice = CallTestSteps.callFromInbox(inbox, "Bob Baker");
        ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        assertEquals("Masked cellular call", list.getAdapter().getItem(0));
        Shadows.shadowOf(list).performItemClick(0);
        return StartProgram.next(choice);
    }
}
