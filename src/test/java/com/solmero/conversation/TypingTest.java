package com.solmero.conversation;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.solmero.R;
import com.solmero.start.StartProgram;

import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Typing in a group: Bob's avatar shows while he types and goes once he has gone quiet. In a class
 * of its own: it needs the live event stream, which a sign-in earlier in the same JVM leaves bound
 * to that sign-in's database.
 */
@RunWith(RobolectricTestRunner.class)
public class TypingTest extends ConversationScreen {

    @Test
    public void aMemberWhoStopsTypingIsNoLongerShownTyping() throws Exception {
        SeededUser bob = new SeededUser(server.baseUrl(), "bob@example.org", "bob-pass");
        Activity inbox = openConversation("Cardiology Team");
        StartProgram.idleUntil(() -> screen(inbox).contains("Handoff at 7pm."));
        bob.post("/v2/message/typing", "{\"recipient\": \"g-cardio-team\"}");
        View typer = inbox.findViewById(R.id.first_typer);
        StartProgram.idleUntil(typer::isShown);

        // Bob says no more for half a minute.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        StartProgram.idleUntil(() -> !typer.isShown());
    }
}
