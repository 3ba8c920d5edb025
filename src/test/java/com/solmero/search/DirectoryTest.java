package com.solmero.search;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.solmero.inbox.activities.InboxActivity;
import com.solmero.start.StartProgram;
import com.solmero.stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The directory: the inbox's directory action opens search listing the organisation's people. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class DirectoryTest {

    @Test
    public void directoryListsTheOrganisation() throws Exception {
        StubServer server = StubServer.start(0);
        try {
            StartProgram.pointAt(server.baseUrl());
            Activity inbox = StartProgram.next(StartProgram.signIn("bob@example.org", "bob-pass"));
            Intent directory = new Intent(inbox, InboxActivity.class).setAction(InboxActivity.INTENT_ACTION_DIRECTORY);
            Activity search = StartProgram.next(Robolectric.buildActivity(InboxActivity.class, directory).setup().get());
            StartProgram.idleUntil(() -> SearchTest.row(search, "Alice Archer") != null && SearchTest.row(search, "Carol Chen") != null);
            assertTrue(SearchTest.row(search, "Cardiology On-Call") != null);
            assertTrue(SearchTest.row(search, "Bob Baker") == null);
        } finally {
            server.stop();
        }
    }
}
