package com.solmero.deeplinking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.google.android.material.tabs.TabLayout;
import com.solmero.R;
import com.solmero.inbox.activities.InboxActivity;
import com.solmero.onboarding.activities.OnboardingFlowsActivity;
import com.solmero.onboarding.activities.OnboardingWelcomeActivity;
import com.solmero.settings.activities.ProfileSettingsActivity;
import com.solmero.start.StartProgram;
import com.solmero.stubserver.StubServer;
import com.solmero.ttandroid.api.TT;

import java.net.HttpURLConnection;
import java.net.URL;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** Links on the program's scheme, opened by the launcher as the host hands them over. */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkTest {

    /** Each case starts signed out. */
    @After
    public void signOut() {
        if (TT.getInstance().getAccountManager().isLoggedIn()) TT.getInstance().getAccountManager().logoutAndCleanup();
    }

    @Test
    public void loginLinkSignsInStraightFromTheWelcomeScreen() throws Exception {
        StubServer server = StubServer.start(0);
        try {
            StartProgram.pointAt(server.baseUrl());
            Activity welcome = open("solmero://login?user=bob@example.org&pass=bob-pass");
            Activity flows = StartProgram.next(welcome);
            assertTrue(flows instanceof OnboardingFlowsActivity);
            StartProgram.idleUntil(() -> shadowOf(flows).peekNextStartedActivity() != null);
            assertEquals(InboxActivity.class.getName(), shadowOf(flows).peekNextStartedActivity().getComponent().getClassName());
            assertTrue(TT.getInstance().getAccountManager().isLoggedIn());
        } finally {
            server.stop();
        }
    }

    @Test
    public void linksWaitForSignInThenOpenWhatTheyName() throws Exception {
        StubServer server = StubServer.start(0);
        try {
            StartProgram.pointAt(server.baseUrl());
            // Signed out, a user link is held: the welcome screen opens nothing for it.
            Activity welcome = open("solmero://user/u-alice?organization_token=org-general");
            assertNull(shadowOf(welcome).peekNextStartedActivity());

            Activity inbox = StartProgram.next(StartProgram.signIn("bob@example.org", "bob-pass"));
            Intent conversation = awaitStarted(inbox);
            assertEquals("open_conversation", conversation.getAction());
            assertEquals("u-alice", conversation.getStringExtra("entity_id"));

            // Signed in, each link goes through the inbox straight away.
            Intent compose = awaitStarted(inboxFor("solmero://compose?organization_token=org-general"));
            assertEquals("message_shortcut", compose.getAction());
            Intent group = awaitStarted(inboxFor("solmero://group/g-cardio-team?organization_token=org-general"));
            assertEquals("g-cardio-team", group.getStringExtra("entity_id"));
            Intent newGroup = awaitStarted(inboxFor("solmero://group?recipients=u-alice,u-carol&group_name=Night%20shift&organization_token=org-general"));
            assertEquals("open_conversation", newGroup.getAction());
            assertEquals("Night shift", TT.getInstance().getRosterManager()
                    .getRosterEntryForInbox(newGroup.getStringExtra("entity_id"), "org-general").getDisplayName());
            assertEquals(ProfileSettingsActivity.class.getName(),
                    awaitStarted(inboxFor("solmero://settings")).getComponent().getClassName());
        } finally {
            server.stop();
        }
    }

    @Test
    public void inboxAndGroupsLinksOpenTheInboxOnTheOrganizationAndTabTheyName() throws Exception {
        StubServer server = StubServer.start(0);
        try {
            StartProgram.pointAt(server.baseUrl());
            Activity signedIn = StartProgram.next(StartProgram.signIn("alice@example.org", "alice-pass"));
            StartProgram.idleUntil(() -> organization(signedIn).contains("General Hospital"));
            Activity inbox = inboxFor("solmero://inbox?organization_token=org-clinic");
            StartProgram.idleUntil(() -> organization(inbox).contains("Riverside Clinic"));
            assertNull(DeepLinkingManager.INSTANCE.getPendingAction());

            // The groups link waits for the organization's tabs, then opens its Groups tab.
            Activity groups = inboxFor("solmero://groups?organization_token=org-general");
            StartProgram.idleUntil(() -> organization(groups).contains("General Hospital") && "Groups".equals(selectedTab(groups)));
        } finally {
            server.stop();
        }
    }

    @Test
    public void magicLoginLinkSignsInWithTheTokenTheIdentityProviderIssued() throws Exception {
        StubServer server = StubServer.start(0);
        try {
            StartProgram.pointAt(server.baseUrl());
            // Carol signs in at her identity provider, which sends her browser to the app's link.
            HttpURLConnection idp = (HttpURLConnection) new URL(server.baseUrl() + "/sso/login?user=carol@example.org").openConnection();
            idp.setInstanceFollowRedirects(false);
            assertEquals(302, idp.getResponseCode());
            Activity flows = StartProgram.next(open(idp.getHeaderField("Location")));
            assertTrue(flows instanceof OnboardingFlowsActivity);
            StartProgram.idleUntil(() -> shadowOf(flows).peekNextStartedActivity() != null);
            assertEquals(InboxActivity.class.getName(), shadowOf(flows).peekNextStartedActivity().getComponent().getClassName());
            assertEquals("u-carol", TT.getInstance().getAccountManager().getUserId());
        } finally {
            server.stop();
        }
    }

    @Test
    public void magicLoginLinkWithoutItsTokenOpensTheSignInFlowSignedOut() throws Exception {
        StubServer server = StubServer.start(0);
        try {
            StartProgram.pointAt(server.baseUrl());
            Activity flows = StartProgram.next(open("solmero://magic_login"));
            assertTrue(flows instanceof OnboardingFlowsActivity);
            assertFalse(TT.getInstance().getAccountManager().isLoggedIn());
        } finally {
            server.stop();
        }
    }

    /** The organization the inbox's spinner shows. */
    private static String organization(Activity inbox) {
        inbox.getWindow().getDecorView().requestLayout();
        ShadowLooper.idleMainLooper();
        return StartProgram.describe(inbox.findViewById(R.id.inbox_orgs_spinner));
    }

    private static String selectedTab(Activity inbox) {
        TabLayout tabs = inbox.findViewById(R.id.tabs);
        TabLayout.Tab tab = tabs.getTabAt(tabs.getSelectedTabPosition());
        return tab == null ? null : String.valueOf(tab.getText());
    }

    /** The launcher started with the link, as the host starts it for a VIEW intent. */
    private static Activity open(String link) {
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        Activity welcome = Robolectric.buildActivity(OnboardingWelcomeActivity.class, view).setup().get();
        ShadowLooper.idleMainLooper();
        return welcome;
    }

    /** A signed-in user opening the link: the launcher forwards to the inbox, which performs it. */
    private static Activity inboxFor(String link) throws Exception {
        return StartProgram.next(open(link));
    }

    private static Intent awaitStarted(Activity from) throws Exception {
        StartProgram.idleUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity();
    }
}
