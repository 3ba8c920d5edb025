package com.google.assistant.appactions.testing.aatl;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;

import com.google.assistant.appactions.testing.aatl.fulfillment.AppActionsFulfillmentIntentResult;
import com.google.assistant.appactions.testing.aatl.fulfillment.AppActionsFulfillmentResult;
import com.google.assistant.appactions.testing.aatl.fulfillment.FulfillmentType;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** An assistant query fulfilled against the app's res/xml/shortcuts.xml into the intent it handles. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class AppActionsTestManagerTest {
  @Test
  public void createMessageOpensTheInboxComposeFlow() throws Exception {
    AppActionsTestManager manager = new AppActionsTestManager(RuntimeEnvironment.getApplication());
    Map<String, String> parameters = new HashMap<>();
    parameters.put("message.recipient.name", "Bob");
    parameters.put("message.text", "Running late");

    AppActionsFulfillmentResult result = manager.fulfill("actions.intent.CREATE_MESSAGE", parameters);

    assertEquals(FulfillmentType.INTENT, result.getFulfillmentType());
    Intent intent = ((AppActionsFulfillmentIntentResult) result).getIntent();
    assertEquals("com.solmero.inbox.activities.InboxActivity", intent.getComponent().getClassName());
    assertEquals("message_shortcut", intent.getAction());
    assertEquals("actions.intent.CREATE_MESSAGE", intent.getStringExtra("bii"));
    assertEquals("Bob", intent.getStringExtra("name"));
    assertEquals("Running late", intent.getStringExtra("text"));
  }
}
