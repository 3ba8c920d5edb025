/*
 * Static analytics facade that turns app actions into Mixpanel events and profile ("People")
 * updates. A caller must run init first; it builds the shared MixpanelAPI instance and a
 * background HandlerThread, and every track method that calls ensureInitialized throws
 * IllegalStateException until then. Most track methods build a MixpanelEvent on the caller's
 * thread, often adding an organization name looked up from the TT organization manager, and hand
 * it to postEvent. postEvent passes sendEvent and the shared handler to
 * TTUtils.runOrPostToHandler. Login, logout, first-launch and migration state is kept in one
 * private SharedPreferences file, and one static flag links outbound-call "made" and "completed"
 * events.
 */
package com.solmero.analytics;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.os.HandlerCompat;

import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.solmero.analytics.events.AcceptEULAEvent;
import com.solmero.analytics.events.AppLaunchEvent;
import com.solmero.analytics.events.AttachmentSelectedEvent;
import com.solmero.analytics.events.CalendarDateSelectedEvent;
import com.solmero.analytics.events.EscalationMessageSentEvent;
import com.solmero.analytics.events.FloatingActionButtonEvent;
import com.solmero.analytics.events.GenericTrackEvent;
import com.solmero.analytics.events.InteractionEvent;
import com.solmero.analytics.events.LogoutEvent;
import com.solmero.analytics.events.MessageRecalledEvent;
import com.solmero.analytics.events.MessageSentEvent;
import com.solmero.analytics.events.MessageViewedEvent;
import com.solmero.analytics.events.MuteConversationOnEvent;
import com.solmero.analytics.events.OutboundCallCompletedEvent;
import com.solmero.analytics.events.OutboundCallInitiatedEvent;
import com.solmero.analytics.events.OutboundCallMadeEvent;
import com.solmero.analytics.events.PasswordEvent;
import com.solmero.analytics.events.PermissionsEvent;
import com.solmero.analytics.events.ProfileActionTaken;
import com.solmero.analytics.events.ProfileLaunched;
import com.solmero.analytics.events.PublicGroupJoinedEvent;
import com.solmero.analytics.events.RoleDetailLaunchedEvent;
import com.solmero.analytics.events.RoleListRefreshedEvent;
import com.solmero.analytics.events.RoleTabInteractionEvent;
import com.solmero.analytics.events.RolesSendAsLaunchedEvent;
import com.solmero.analytics.events.ScheduleMessageEvent;
import com.solmero.analytics.events.SearchEvent;
import com.solmero.analytics.events.SwitchOrgPickedEvent;
import com.solmero.analytics.events.WelcomeScreenEvent;
import com.solmero.ttandroid.Message;
import com.solmero.ttandroid.RosterEntry;
import com.solmero.ttandroid.ScheduleMessage;
import com.solmero.ttandroid.User;
import com.solmero.ttandroid.api.TT;
import com.solmero.ttandroid.org.Organization;
import com.solmero.utils.TTUtils;
import com.solmero.utils.TTUtilsForStrings;
import com.solmero.voip.VoIPManager;
import com.solmero.voip.states.CallType;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * All members are static, so the Mixpanel instance, handler and call flag are shared across the
 * whole process.
 */
public class AnalyticsWrapper {

  public static final String USER_LOGGED_OUT_PREF_KEY = "user.logged.out.extra.key";
  /**
   * Stays null until init runs; ensureInitialized checks only this field, so it serves as the
   * "initialized" marker for the whole class.
   */
  private static MixpanelAPI mixpanelApi;
  /**
   * Maps exact MIME type strings to short display labels, and several MIME types share one label,
   * such as the three Word and Excel variants. It is filled once in the static block and only read
   * afterwards.
   */
  private static final Map<String, String> attachmentTypes = new HashMap<String, String>();
  /**
   * Holds the application context, not the caller's context, so this static field does not keep an
   * Activity reachable after it is destroyed.
   */
  private static Context appContext;
  /**
   * Created once by init on its own HandlerThread. That thread is started and never quit, so it
   * lives for the rest of the process.
   */
  private static Handler handler;
  /**
   * Set by trackOutboundCallMade and cleared by trackOutboundCallCompleted, so at most one
   * completion is reported for each call marked as made.
   */
  private static boolean outboundCallActive = false;

  static {
    attachmentTypes.put("application/pdf", "PDF");
    attachmentTypes.put("application/msword", "Word");
    attachmentTypes.put("application/vnd.openxmlformats-officedocument.wordprocessingml.document", "Word");
    attachmentTypes.put("application/vnd.ms-excel", "Excel");
    attachmentTypes.put("application/excel", "Excel");
    attachmentTypes.put("application/x-excel", "Excel");
    attachmentTypes.put("application/x-msexcel", "Excel");
    attachmentTypes.put("application/vnd.ms-powerpoint", "PPT");
    attachmentTypes.put("application/powerpoint", "PPT");
    attachmentTypes.put("application/mspowerpoint", "PPT");
    attachmentTypes.put("application/x-mspowerpoint", "PPT");
    attachmentTypes.put("image/jpeg", "Photo");
    attachmentTypes.put("image/png", "Photo");
    attachmentTypes.put("image/bmp", "Photo");
    attachmentTypes.put("image/gif", "Photo");
    attachmentTypes.put("image/tiff", "Photo");
    attachmentTypes.put("video/mp4", "Video");
    attachmentTypes.put("audio/m4a", "Audio");
    attachmentTypes.put("audio/mpeg", "Audio");
    attachmentTypes.put("audio/mp4", "Audio");
    attachmentTypes.put("audio/mp3", "Audio");
    attachmentTypes.put("audio/mpeg3", "Audio");
    attachmentTypes.put("audio/wav", "Audio");
    attachmentTypes.put("audio/x-wav", "Audio");
  }

  /**
   * Private so the class cannot be instantiated; it is used only through static calls.
   */
  private AnalyticsWrapper() {
    // No impl.
  }

  /**
   * Guard placed at the top of most public methods. It fails fast with IllegalStateException
   * instead of a NullPointerException deeper in a Mixpanel call.
   */
  private static void ensureInitialized() {
    if (mixpanelApi == null) {
      throw new IllegalStateException("Initialize this AnalyticsWrapper first...");
    }
  }

  /**
   * Called only from the runnable that startTimerForEvent posts, so timeEvent runs on the handler
   * thread.
   */
  private static void startTimer(String eventName) {
    mixpanelApi.timeEvent(eventName);
  }

  /**
   * Applies the event's People properties before tracking, so the profile already carries them
   * when the event is recorded. A null or empty map skips setMap entirely, and the event's JSON is
   * sent unchanged as its properties.
   */
  private static void sendEvent(@NonNull MixpanelEvent mpEvent) {
    MixpanelAPI.People people = mixpanelApi.getPeople();
    JSONObject props = mpEvent.getJSON();
    Map<String, Object> map = mpEvent.getPeopleMap();
    if (map != null && !map.isEmpty()) {
      people.setMap(map);
    }
    mixpanelApi.track(mpEvent.getEventName(), props);
  }

  /**
   * Adds "Organization Name" only when the remote id is non-empty and matches a known
   * organization. For a null or "" id, or an id missing from the organization map, the event is
   * left unchanged. The lookup runs on the caller's thread, before the event is posted.
   */
  private static void addOrganizationName(@NonNull GenericTrackEvent event,
                                          @Nullable String organizationRemoteId) {
    if (TextUtils.isEmpty(organizationRemoteId)) {
      return;
    }

    Organization organization = TT.getInstance().getOrganizationManager()
        .getOrganizations().get(organizationRemoteId);
    if (organization != null) {
      event.putProperty("Organization Name", organization.getName());
    }
  }

  /**
   * Every property is set before this call, because the event object is handed over as it stands.
   * Callers must not change it afterwards, since sendEvent may read it later on the handler
   * thread.
   */
  private static void postEvent(@NonNull MixpanelEvent event) {
    TTUtils.runOrPostToHandler(handler, () -> sendEvent(event));
  }

  /**
   * Exact, case-sensitive lookup. "image/png" returns "Photo", while "image/PNG", an unmapped type
   * or null returns null, so callers must handle a null label.
   */
  public static String getFormattedAttachmentType(String attachmentType) {
    return attachmentTypes.get(attachmentType);
  }

  /**
   * Records whether the user is logged in, plus a UTC timestamp under the login key or the logout
   * key depending on hasPassed. The flag and the timestamp are applied in two separate writes
   * through the same editor. Both writes use apply, so this returns before they reach disk.
   */
  private static void storeLoginState(Context context, boolean hasPassed) {
    SharedPreferences.Editor sharedPreferences = context
        .getSharedPreferences("analytics.shared.preferences.name", Context.MODE_PRIVATE).edit();
    sharedPreferences.putBoolean("passed.login.flag.key", hasPassed).apply();

    if (hasPassed) {
      sharedPreferences.putString("last.login.flag.key", MixpanelUtil.getNowInUTC()).apply();
    } else {
      sharedPreferences.putString("last.logout.flag.key", MixpanelUtil.getNowInUTC()).apply();
    }
  }

  /**
   * Reads the flag that storeLoginState writes, and returns false if login has never been
   * recorded.
   */
  public static boolean hasPassedLogIn(Context context) {
    return context.getSharedPreferences("analytics.shared.preferences.name", Context.MODE_PRIVATE)
        .getBoolean("passed.login.flag.key", false);
  }

  /**
   * One-time migration keyed on an int stored in the analytics preferences. A missing value reads
   * as 0, which makes the reset run, and writing 1 keeps it from running on later init calls. It
   * needs mixpanelApi, so init calls it only after creating the instance.
   */
  private static void migratePreferences() {
    SharedPreferences prefs = appContext
        .getSharedPreferences("analytics.shared.preferences.name", Context.MODE_PRIVATE);
    int version = prefs.getInt("shared.prefs.version", 0);
    if (version == 0) {
      // Reset Mixpanel once while the stored preferences are still at version 0.
      mixpanelApi.reset();
      prefs.edit().putInt("shared.prefs.version", 1).apply();
    }
  }

  /**
   * Safe to call more than once: the Mixpanel instance and the handler are created only on the
   * first call, so later calls keep the first call's token choice and opt-out default. appContext
   * is refreshed on each call, and migratePreferences runs each time but only acts while the
   * stored version is still 0.
   */
  public static synchronized void init(@NonNull Context context, boolean useProdTokenForDebugBuild,
                                       boolean optOutDefault) {
    appContext = context.getApplicationContext();

    if (mixpanelApi == null) {
      // The flag picks between the production and test project tokens, and optOutDefault is handed
      // to Mixpanel as the initial opt-out state.
      mixpanelApi = MixpanelAPI.getInstance(context.getApplicationContext(),
          useProdTokenForDebugBuild ? "YOUR_MIXPANEL_PROD_TOKEN"
              : "YOUR_MIXPANEL_TEST_TOKEN",
          optOutDefault);
    }

    if (handler == null) {
      // A dedicated thread keeps Mixpanel calls that go through this handler off the caller's
      // thread.
      HandlerThread handlerThread = new HandlerThread("TTMixpanelThread", 12);
      handlerThread.start();
      // An async handler's messages are not held back by synchronization barriers on the looper.
      handler = HandlerCompat.createAsync(handlerThread.getLooper());
    }

    migratePreferences();
  }

  /**
   * Requires init. If getPeople returns null, the id is silently not recorded.
   */
  public static void initPushNotification(String registrationId) {
    ensureInitialized();
    MixpanelAPI.People people = mixpanelApi.getPeople();
    if (people != null) {
      // Mixpanel 7 has no setPushRegistrationId; this union on $android_devices is what it did.
      people.union("$android_devices", new JSONArray().put(registrationId));
    }
  }

  /**
   * The first-launch flag defaults to true when absent. Passing consumeLaunchState=false lets a
   * caller peek without clearing it. The first-launch date is written only while the flag still
   * read true and no date exists, even on a peek, so it is never overwritten. Example on a fresh
   * install: a call with false returns true and stores the date; a call with true returns true and
   * clears the flag; every call after that returns false.
   */
  public static boolean isFirstLaunch(Context context, boolean consumeLaunchState) {
    SharedPreferences sharedPreferences = context.getSharedPreferences("analytics.shared.preferences.name", Context.MODE_PRIVATE);
    boolean isFirstLaunch = sharedPreferences.getBoolean("initial.app.launch.key", true);
    if (consumeLaunchState) {
      sharedPreferences.edit().putBoolean("initial.app.launch.key", false).apply();
    }

    String lastLaunch = sharedPreferences.getString("initial.app.launch.date.key", null);
    if (isFirstLaunch && lastLaunch == null) {
      sharedPreferences.edit().putString("initial.app.launch.date.key", MixpanelUtil.getNowInUTC()).apply();
    }

    return isFirstLaunch;
  }

  /**
   * Updates the last-login timestamp directly, without changing the login flag. setOnce sets
   * "$created" only if the profile does not already have it, so repeated signups keep the first
   * creation time.
   */
  public static void signup() {
    ensureInitialized();
    appContext.getSharedPreferences("analytics.shared.preferences.name", Context.MODE_PRIVATE).edit()
        .putString("last.login.flag.key", MixpanelUtil.getNowInUTC()).apply();

    mixpanelApi.getPeople().setOnce("$created", MixpanelUtil.getNowInUTC());
  }

  /**
   * Starts Mixpanel's duration timer on the handler thread. A later track call with the same event
   * name then gets a duration measured from this point.
   */
  public static void startTimerForEvent(String eventName) {
    ensureInitialized();
    Runnable runnable = () -> {
      startTimer(eventName);
    };

    handler.post(runnable);
  }

  /**
   * When the user opts out, the caller's choice is ignored and "Opt In By" is fixed to "Opted
   * Out".
   */
  public static void trackAddressBook(boolean optedIn, String choice) {
    ensureInitialized();

    GenericTrackEvent event = new GenericTrackEvent("Address Book");
    event.putProperty("Opt In", optedIn ? "Yes" : "No");
    event.putProperty("Opt In By", optedIn ? choice : "Opted Out");
    postEvent(event);
  }

  /**
   * Both required strings become properties, and the organization name is added only if the remote
   * id resolves.
   */
  public static void trackAlertButtonTapped(@NonNull String alertButton,
                                            @NonNull String location,
                                            String organizationRemoteId) {
    ensureInitialized();
    GenericTrackEvent event = new GenericTrackEvent("Alert Card Tapped");
    event.putProperty("Button Tapped", alertButton)
        .putProperty("Location of button tap", location);
    addOrganizationName(event, organizationRemoteId);
    postEvent(event);
  }

  /**
   * AppLaunchEvent is built here with the stored application context and the launching intent.
   */
  public static void trackAppLaunchedEvent(Intent intent) {
    ensureInitialized();
    postEvent(new AppLaunchEvent(appContext, intent));
  }

  public static void trackAppShortcutAction(String action) {
    ensureInitialized();
    postEvent(new GenericTrackEvent(" Android App Shortcut Clicked").putProperty("Card action", action));
  }

  public static void trackAttachmentDownloadFailed(String filetype) {
    ensureInitialized();
    postEvent(new GenericTrackEvent("Attachment Download Failed").putProperty("Type", filetype));
  }

  public static void trackAttachmentSelectedEvent(String type) {
    ensureInitialized();
    postEvent(new AttachmentSelectedEvent(type));
  }

  public static void trackAutoForward(String recipientTitle, String organizationName) {
    ensureInitialized();
    postEvent(new GenericTrackEvent("DnD Auto Forward Enabled")
        .putProperty("Recipient ID", recipientTitle)
        .putProperty("Org Name", organizationName));
  }

  /**
   * The day difference and the selection method are passed unchanged to CalendarDateSelectedEvent.
   */
  public static void trackCalendarDateSelected(int differenceFromToday, String dateSelectedMethod) {
    ensureInitialized();
    postEvent(new CalendarDateSelectedEvent(differenceFromToday, dateSelectedMethod));
  }

  public static void trackCalendarGoToToday(int dateDifference) {
    ensureInitialized();
    postEvent(new GenericTrackEvent("Calendar - Go to Today").putProperty("Days From Current",
        dateDifference));
  }

  public static void trackCallLogTapped(String source) {
    ensureInitialized();
    postEvent(new GenericTrackEvent("Call Log Tapped").putProperty("Where", source));
  }

  /**
   * Delivery time is stored as the raw long it was given; no unit conversion happens here.
   */
  public static void trackCallTime(long time, String messageReceived) {
    ensureInitialized();
    postEvent(new GenericTrackEvent("Click to Call Recipient Payload")
        .putProperty("Delivery Time", time)
        .putProperty("Push Type", messageReceived));
  }

  public static void trackCustomerServiceContacted(String method) {
    ensureInitialized();
    postEvent(new GenericTrackEvent("Customer Service Contacted").putProperty("Method", method));
  }

  /**
   * The boolean is recorded as "On" or "Off", the same wording used by trackPinLock and
   * trackRoleAwayAutoResponse.
   */
  public static void trackDoNotDisturb(boolean isEnabled) {
    ensureInitialized();
    postEvent(new GenericTrackEvent("Do Not Disturb").putProperty("Enabled", isEnabled ? "On" : "Off"));
  }

  /**
   * Two updates: the event goes through postEvent, while the profile property "EULA prompt" is set
   * directly on the caller's thread.
   */
  public static void trackEULAAccepted(boolean accepted, String organizationName) {
    ensureInitialized();
    postEvent(new AcceptEULAEvent(accepted, organizationName));
    // Update profile
    AnalyticsWrapper.mixpanelApi.getPeople().set("EULA prompt", accepted);
  }

  /**
   * All arguments, plus the application context, are passed through to EscalationMessageSentEvent,
   * which builds the properties.
   */
  public static void trackEscalationMessageSent(RosterEntry entry, Message message, boolean success,
      boolean markup, String selectedIcon, boolean isROT, String organizationName) {
    ensureInitialized();
    postEvent(new EscalationMessageSentEvent(appContext, entry, message, success, markup, selectedIcon, isROT, organizationName));
  }

  public static void trackFastScrolled() {
    ensureInitialized();
    postEvent(new GenericTrackEvent("Fast Scroll"));
  }

  public static void trackFloatingActionButton(String selection) {
    ensureInitialized();
    postEvent(new FloatingActionButtonEvent(selection));
  }

  /**
   * The token is sent unchanged as an event property.
   */
  public static void trackFreemiumUserJoinedNotificationReceived(String triggeringUserToken) {
    ensureInitialized();
    GenericTrackEvent event = new GenericTrackEvent("Freemium User Joined Notification Received");
    event.putProperty("Triggering User Token", triggeringUserToken);
    postEvent(event);
  }

  public static void trackGcmRegistrationFailedEvent(String statusCode) {
    ensureInitialized();
    postEvent(new GenericTrackEvent("Failed Gcm Registration (Mobile)").putProperty("Failure Code", statusCode));
  }

  public static void trackGoogleServiceUpdates(boolean isUpdating) {
    ensureInitialized();
    postEvent(new GenericTrackEvent("Google Play Services Out of Date").putProperty("User's Decision", isUpdating ? "Update" : "Dismiss"));
  }

  /**
   * Event without properties, apart from the organization name when the remote id resolves.
   */
  public static void trackGroupReadStatusViewed(String organizationRemoteId) {
    ensureInitialized();
    GenericTrackEvent event = new GenericTrackEvent("Group Read Status Viewed");
    addOrganizationName(event, organizationRemoteId);
    postEvent(event);
  }

  public static void trackInlineAppUpdatePopup(String button) {
    ensureInitialized();
    postEvent(new GenericTrackEvent("Update Card Tapped").putProperty("Update Card Button Tapped", button));
  }

  public static void trackInstallSnackBar(String option) {
    ensureInitialized();
    postEvent(new GenericTrackEvent("Install Completed").putProperty("Restart Button to Update Tapped", option));
  }

  public static void trackInteractionEvent(String tab) {
    ensureInitialized();
    postEvent(new InteractionEvent(tab));
  }

  public static void trackLeaveGroup() {
    ensureInitialized();
    postEvent(new GenericTrackEvent("Leave a Group"));
  }

  public static void trackLoadMore(int numberOfMessages) {
    ensureInitialized();
    postEvent(new GenericTrackEvent("Conv. Screen Pagination").putProperty("Number Per Page", numberOfMessages));
  }

  /**
   * Stores the logged-in state and login timestamp in preferences before posting the event, so
   * hasPassedLogIn returns true as soon as this returns.
   */
  public static void trackLogin(boolean didUseQRCode) {
    ensureInitialized();
    GenericTrackEvent logInEvent = new GenericTrackEvent("Log In");
    logInEvent.putProperty("QR Code", didUseQRCode);
    storeLoginState(appContext, true);
    postEvent(logInEvent);
  }

  /**
   * Clears the login flag and stores the logout timestamp before posting, the mirror of
   * trackLogin.
   */
  public static void trackLogout(String initiator) {
    ensureInitialized();
    LogoutEvent logoutEvent = new LogoutEvent(initiator);
    storeLoginState(appContext, false);
    postEvent(logoutEvent);
  }

  public static void trackLongPress(@NonNull String action) {
    ensureInitialized();
    postEvent(new GenericTrackEvent("Long Press Tapped").putProperty("Action Taken", action));
  }

  public static void trackMessageDeleted(String eventType) {
    ensureInitialized();
    GenericTrackEvent eventName = new GenericTrackEvent("Message Deleted");
    eventName.putProperty("Message ID", eventType);
    postEvent(eventName);
  }

  /**
   * Like the others, the event is built on the caller's thread and then handed to postEvent.
   */
  public static void trackMessageEscalated(String callType) {
    GenericTrackEvent eventName = new GenericTrackEvent("Message Escalated");
    eventName.putProperty("Escalation Feature Used", callType);
    postEvent(eventName);

  }

  /**
   * Each call posts an event and adds 1 to the "Messages Recalled" profile counter. The increment
   * runs on the caller's thread.
   */
  public static void trackMessageRecalled(String messageId, int threadOrigin) {
    ensureInitialized();

    postEvent(new MessageRecalledEvent(messageId, threadOrigin));
    AnalyticsWrapper.mixpanelApi.getPeople().increment("Messages Recalled", 1);
  }

  /**
   * Each call, whatever the value of success, also adds 1 to the "Messages Sent" profile counter.
   */
  public static void trackMessageSent(RosterEntry rosterEntry, Message message, boolean success, boolean markup,
                                      String markUpColor, boolean isROT) {
    ensureInitialized();
    postEvent(new MessageSentEvent(rosterEntry, message, success, markup, markUpColor, isROT));
    AnalyticsWrapper.mixpanelApi.getPeople().increment("Messages Sent", 1);
  }

  public static void trackMessageSentFailed() {
    ensureInitialized();
    postEvent(new GenericTrackEvent("Failed Outbound Message (Mobile)"));
  }

  /**
   * Each call also adds 1 to the "Messages Viewed" profile counter.
   */
  public static void trackMessageViewed(Message message, RosterEntry rosterEntry) {
    ensureInitialized();
    postEvent(new MessageViewedEvent(message, rosterEntry));
    AnalyticsWrapper.mixpanelApi.getPeople().increment("Messages Viewed", 1);
  }

  /**
   * The event name comes from the caller, so one method covers several multi-select actions that
   * share the "Number of Messages" property.
   */
  public static void trackMultiSelect(String eventType, int numberOfMessages) {
    ensureInitialized();
    GenericTrackEvent eventName = new GenericTrackEvent(eventType);
    eventName.putProperty("Number of Messages", numberOfMessages);
    postEvent(eventName);
  }

  /**
   * Besides the event, each call adds 1 to the "Multi Window(s) launched" profile counter.
   */
  public static void trackMultiWindowLaunched(String callType, String organizationName) {
    GenericTrackEvent eventName = new GenericTrackEvent("Multi Window");
    addOrganizationName(eventName, organizationName);
    eventName.putProperty("Type of window launched", callType);
    postEvent(eventName);
    AnalyticsWrapper.mixpanelApi.getPeople().increment("Multi Window(s) launched", 1);
  }

  public static void trackMuteConversationOff(String triggeredFrom) {
    ensureInitialized();
    postEvent(new GenericTrackEvent("Mute Conversation - Off").putProperty("Triggered From", triggeredFrom));
  }

  /**
   * Overload for a conversation known by its RosterEntry; the later overload takes the
   * conversation type and organization name as strings.
   */
  public static void trackMuteConversationOn(String triggeredFrom, RosterEntry rosterEntry, int muteDuration) {
    ensureInitialized();
    postEvent(new MuteConversationOnEvent(triggeredFrom, rosterEntry, muteDuration));
  }

  /**
   * isSwitching must not be null, because the ternary unboxes it. true records "Patient Network"
   * and false records "Provider Network", under the shared "Interaction" event name.
   */
  public static void trackNetworkSwitch(Boolean isSwitching) {
    ensureInitialized();
    GenericTrackEvent eventName = new GenericTrackEvent("Interaction");
    eventName.putProperty("Network Transition",
        isSwitching ? "Patient Network" : "Provider Network");
    postEvent(eventName);
  }

  public static void trackNoNetworkConnection(boolean isRegFlow) {
    ensureInitialized();
    GenericTrackEvent eventName = new GenericTrackEvent("No Network Connection");
    eventName.putProperty("User Experience", isRegFlow ? "Reg Flow" : "In-App");
    postEvent(eventName);
  }

  /**
   * The caller ID opt-in choice from the pop-up is recorded as "Yes" or "No".
   */
  public static void trackOptInPopup(boolean isOptedIn) {
    ensureInitialized();
    postEvent(new GenericTrackEvent("Opt Caller ID pop up").putProperty("Opt in", isOptedIn ? "Yes" : "No"));
  }

  /**
   * The property key itself carries the choice and its value is always "Yes": opting in sets "Opt
   * in"="Yes", and opting out sets "Opt out"="Yes".
   */
  public static void trackOptInSettings(boolean isOptedIn) {
    ensureInitialized();
    postEvent(new GenericTrackEvent("Opt Caller ID from settings").putProperty(
        isOptedIn ? "Opt in" : "Opt out", "Yes"));
  }

  /**
   * Posts only if trackOutboundCallMade set the flag, and clears the flag first. A second
   * completion for the same call is therefore dropped, as is a completion when no call was marked
   * as made.
   */
  public static void trackOutboundCallCompleted(String durationBroadcastId, String durationInitiationId, int duration) {
    ensureInitialized();
    if (AnalyticsWrapper.outboundCallActive) {
      AnalyticsWrapper.outboundCallActive = false;
      postEvent(new OutboundCallCompletedEvent(durationBroadcastId, durationInitiationId, duration));
    }
  }

  /**
   * Unlike trackOutboundCallMade, this leaves outboundCallActive unchanged, so an initiated call
   * alone does not enable the completion event.
   */
  public static void trackOutboundCallInitiated(String organizationRemoteId, String proxyNumber, String origin) {
    ensureInitialized();
    postEvent(new OutboundCallInitiatedEvent(organizationRemoteId, proxyNumber, origin));
  }

  /**
   * Marks the call active before posting, so a later trackOutboundCallCompleted reports it.
   */
  public static void trackOutboundCallMade(String organizationRemoteId, String proxyNumber, String origin) {
    ensureInitialized();
    outboundCallActive = true;
    postEvent(new OutboundCallMadeEvent(organizationRemoteId, proxyNumber, origin));
  }

  /**
   * The two flags give three outcomes. start=true gives Start "Yes" and Complete "N/A", whatever
   * completeOutboundSMS is. start=false with complete=true gives "N/A" and "Yes". start=false with
   * complete=false gives "N/A" and "No".
   */
  public static void trackOutboundVerification(boolean startOutboundSMS, boolean completeOutboundSMS) {
    ensureInitialized();
    GenericTrackEvent eventName = new GenericTrackEvent("Outbound Verification");
    eventName.putProperty("Start Outbound SMS", startOutboundSMS ? "Yes" : "N/A");
    eventName.putProperty("Complete Outbound SMS", startOutboundSMS ? "N/A" : completeOutboundSMS ? "Yes" : "No");

    postEvent(eventName);
  }

  /**
   * The argument must not be null, because the if unboxes it. The chosen event name is also used
   * as the name of the profile counter that is incremented, so enabled and disabled are counted
   * separately.
   */
  public static void trackOverrideSilentMode(Boolean overrideSilentMode) {
    ensureInitialized();
    String overrideSilent = "Override Silent Mode Disabled";
    if (overrideSilentMode) {
      overrideSilent = "Override Silent Mode Enabled";
    }
    GenericTrackEvent eventName = new GenericTrackEvent(overrideSilent);
    postEvent(eventName);
    mixpanelApi.getPeople().increment(eventName.getEventName(), 1);
  }

  /**
   * Only the length and a strength flag are sent, never the password itself.
   */
  public static void trackPassword(int length, boolean isStrong) {
    ensureInitialized();
    postEvent(new PasswordEvent(length, isStrong));
  }

  /**
   * Unlike most methods, this one takes the organization name as given rather than resolving it
   * from a remote id.
   */
  public static void trackPatientQuickAdd(String organizationName, boolean created) {
    ensureInitialized();
    GenericTrackEvent eventName = new GenericTrackEvent("Quick Patient Add");
    eventName.putProperty("Patient Created", created);
    eventName.putProperty("Organization Name", organizationName);
    postEvent(eventName);
  }

  public static void trackPatientRoomCallback(String organizationRemoteId, String patientRoomNumber) {
    ensureInitialized();
    GenericTrackEvent eventName = new GenericTrackEvent("Patient Room Callback");
    eventName.putProperty("Patient Room Telephone Number", patientRoomNumber);
    addOrganizationName(eventName, organizationRemoteId);
    postEvent(eventName);
  }

  public static void trackPbxAdvancedCalling(String propertyValue) {
    ensureInitialized();
    postEvent(new GenericTrackEvent("PBX Advanced Calling").putProperty("Advanced Calling", propertyValue));
  }

  public static void trackPbxCalling(String propertyValue) {
    ensureInitialized();
    postEvent(new GenericTrackEvent("PBX Calling").putProperty("Calling", propertyValue));
  }

  public static void trackPbxRegistration(String propertyValue) {
    ensureInitialized();
    postEvent(new GenericTrackEvent("PBX Errors").putProperty("Failure Events", propertyValue));
  }

  /**
   * Below Android M (API 23) this returns before ensureInitialized, so it works there even without
   * init. On M and above, permissions that PermissionsEvent does not track are ignored without any
   * event.
   */
  public static void trackPermissions(String permission, boolean granted) {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
      return;
    } else if (PermissionsEvent.isTrackedPermission(permission)) {
      ensureInitialized();
      PermissionsEvent eventName = new PermissionsEvent(permission, granted);
      postEvent(eventName);
    }
  }

  public static void trackPinLock(boolean enabled) {
    ensureInitialized();
    postEvent(new GenericTrackEvent("PIN Lock").putProperty("Enabled", enabled ? "On" : "Off"));
  }

  /**
   * Sends both the full email address and the domain extracted from it.
   */
  public static void trackPreventPendingUserPromptEvent(String email) {
    ensureInitialized();
    String domain = TTUtilsForStrings.extractDomainFromEmail(email);
    postEvent(new GenericTrackEvent("Prevent Pending Users Prompt")
        .putProperty("Email Address", email)
        .putProperty("Domain", domain));
  }

  /**
   * Picks a presence label from the user's do-not-disturb state and passes it to
   * ProfileActionTaken along with the action.
   */
  public static void trackProfileActionTaken(String action, User user) {
    ensureInitialized();
    // "Away" for a user in do not disturb, "Online" for any other user, "N/A" without a user.
    String showOOO = "N/A";
    if (user != null) {
      showOOO = user.isDnd() ? ProfileActionTaken.AWAY_PRESENCE : ProfileActionTaken.ONLINE_PRESENCE;
    }
    postEvent(new ProfileActionTaken(action, showOOO));
  }

  /**
   * The enum value says which screen the profile was opened from.
   */
  public static void trackProfileLaunch(@NonNull ProfileLaunched.From from) {
    ensureInitialized();
    postEvent(new ProfileLaunched(from));
  }

  public static void trackPublicGroupCreated(String organizationRemoteId) {
    ensureInitialized();
    GenericTrackEvent eventName = new GenericTrackEvent("Public Group Created");
    addOrganizationName(eventName, organizationRemoteId);
    postEvent(eventName);
  }

  /**
   * When PublicGroupJoinedEvent.shouldIgnoreNextJoin() returns true, no event is posted for this
   * call.
   */
  public static void trackPublicGroupJoined(String organizationRemoteId) {
    ensureInitialized();

    if (!PublicGroupJoinedEvent.shouldIgnoreNextJoin()) {
      postEvent(new PublicGroupJoinedEvent(organizationRemoteId));
    }
  }

  public static void trackPublicGroupLeft(String organizationRemoteId) {
    ensureInitialized();
    GenericTrackEvent eventName = new GenericTrackEvent("Public Group Left");
    addOrganizationName(eventName, organizationRemoteId);
    postEvent(eventName);
  }

  /**
   * Fixed origin "Quick Call" and a null proxy number. initiateCall=true delegates to
   * trackOutboundCallInitiated. Otherwise it posts OutboundCallMadeEvent directly and does not set
   * outboundCallActive, unlike trackOutboundCallMade.
   */
  public static void trackQuickCall(boolean initiateCall, String organizationName) {
    ensureInitialized();
    final String origin = "Quick Call";
    if (initiateCall) {
      trackOutboundCallInitiated(organizationName, null, origin);
    } else {
      postEvent(new OutboundCallMadeEvent(organizationName, null, origin));
    }
  }

  public static void trackQuickReplyIconTapped() {
    ensureInitialized();
    postEvent(new GenericTrackEvent("Quick Reply - Icon Tapped"));
  }

  /**
   * The position is sent as the int it was given; whether it counts from 0 or 1 depends on the
   * caller.
   */
  public static void trackQuickReplyMessageSelected(int selectedMessagePosition) {
    ensureInitialized();
    postEvent(new GenericTrackEvent("Quick Reply - Message Selected").putProperty("Message Position",
        selectedMessagePosition));
  }

  public static void trackRegistered() {
    ensureInitialized();
    postEvent(new GenericTrackEvent("Registered"));
  }

  public static void trackRejectedDomain(String domain) {
    ensureInitialized();
    postEvent(new GenericTrackEvent("Rejected Email Domain").putProperty("Domain", domain));
  }

  /**
   * roleName is stored even when null, and the organization name is added only when the remote id
   * resolves.
   */
  public static void trackRoleAddedToGroupEvent(boolean groupIsPublic, @Nullable String roleName, @Nullable String organizationRemoteId) {
    ensureInitialized();
    GenericTrackEvent event = new GenericTrackEvent("Role Added to Group");
    event.putProperty("Group Type", groupIsPublic ? "Public" : "Private");
    event.putProperty("Role Name", roleName);
    addOrganizationName(event, organizationRemoteId);
    postEvent(event);
  }

  /**
   * The state is recorded as "On" or "Off".
   */
  public static void trackRoleAwayAutoResponse(boolean isEnabled) {
    postEvent(new GenericTrackEvent("Role Auto Response").putProperty("Enabled", isEnabled ? "On" : "Off"));
  }

  /**
   * All three values are passed to RoleDetailLaunchedEvent, which builds its own properties.
   */
  public static void trackRoleDetailLaunchedEvent(ProfileLaunched.From from,
                                                  @Nullable String roleName,
                                                  @Nullable String organizationRemoteId) {
    ensureInitialized();
    postEvent(new RoleDetailLaunchedEvent(from, roleName, organizationRemoteId));
  }

  public static void trackRoleListRefreshed(String source) {
    ensureInitialized();
    postEvent(new RoleListRefreshedEvent(source));
  }

  /**
   * A non-empty previous owner gives "Is Replacing"=true plus a "Previous Owner" property. A null
   * or empty owner gives only "Is Replacing"=false.
   */
  public static void trackRoleOptInEvent(@Nullable String organizationRemoteId,
                                         @Nullable String roleName,
                                         @Nullable String previousOwnerName) {
    ensureInitialized();
    GenericTrackEvent event = new GenericTrackEvent("Role Opt-In");
    addOrganizationName(event, organizationRemoteId);
    event.putProperty("Role Name", roleName);

    if (!TextUtils.isEmpty(previousOwnerName)) {
      event.putProperty("Is Replacing", Boolean.TRUE);
      event.putProperty("Previous Owner", previousOwnerName);
    } else {
      event.putProperty("Is Replacing", Boolean.FALSE);
    }
    postEvent(event);
  }

  /**
   * A non-empty replacement owner records "Replacement Chosen" and "New Owner". A null or empty
   * one records "Skip" and no owner property.
   */
  public static void trackRoleOptOutEvent(@Nullable String organizationRemoteId,
                                          @Nullable String roleName,
                                          @Nullable String replacementOwnerName) {
    ensureInitialized();
    GenericTrackEvent event = new GenericTrackEvent("Role Opt-Out");
    addOrganizationName(event, organizationRemoteId);
    event.putProperty("Role Name", roleName);

    if (!TextUtils.isEmpty(replacementOwnerName)) {
      event.putProperty("User Action", "Replacement Chosen");
      event.putProperty("New Owner", replacementOwnerName);
    } else {
      event.putProperty("User Action", "Skip");
    }
    postEvent(event);
  }

  /**
   * Same shape as trackRoleUnsavedEvent, with only the event name differing.
   */
  public static void trackRoleSavedEvent(@Nullable String organizationRemoteId, @Nullable String roleName) {
    ensureInitialized();
    GenericTrackEvent event = new GenericTrackEvent("Role Saved");
    addOrganizationName(event, organizationRemoteId);
    event.putProperty("Role Name", roleName);
    postEvent(event);
  }

  /**
   * The role count and organization id are passed through to RolesSendAsLaunchedEvent.
   */
  public static void trackRoleSendAsLaunchedEvent(int numberOfRoles, String organizationRemoteId) {
    ensureInitialized();
    postEvent(new RolesSendAsLaunchedEvent(numberOfRoles, organizationRemoteId));
  }

  public static void trackRoleTabInteraction(String nameOfPage) {
    ensureInitialized();
    postEvent(new RoleTabInteractionEvent(nameOfPage));
  }

  public static void trackRoleUnsavedEvent(@Nullable String organizationRemoteId,
                                           @Nullable String roleName) {
    ensureInitialized();
    GenericTrackEvent event = new GenericTrackEvent("Role Unsaved");
    addOrganizationName(event, organizationRemoteId);
    event.putProperty("Role Name", roleName);
    postEvent(event);
  }

  /**
   * Properties come from the ScheduleMessage object inside ScheduleMessageEvent.
   */
  public static void trackScheduleMessageCreated(ScheduleMessage scheduleMessage) {
    ensureInitialized();
    postEvent(new ScheduleMessageEvent(scheduleMessage));
  }

  /**
   * editedMessage=true posts "Patient Schedule Message Update" and false posts "Patient Schedule
   * Message Delete"; both carry the message id.
   */
  public static void trackScheduleMessageModified(String id, boolean editedMessage) {
    ensureInitialized();
    String editMessage = "Patient Schedule Message Update";
    if (!editedMessage) {
      editMessage = "Patient Schedule Message Delete";
    }
    GenericTrackEvent eventName = new GenericTrackEvent(editMessage);
    eventName.putProperty("Schedule Message ID", id);
    postEvent(eventName);
  }

  /**
   * The tap count is sent as given; the organization name is added only when the remote id
   * resolves.
   */
  public static void trackScrollDownButtonTap(int numberOfTaps, String organizationRemoteId) {
    ensureInitialized();
    GenericTrackEvent eventName = new GenericTrackEvent("Scroll Down Button Tapped");
    eventName.putProperty("Scroll Down Tapped", numberOfTaps);
    addOrganizationName(eventName, organizationRemoteId);
    postEvent(eventName);
  }

  /**
   * Only the query length and the page index are sent, not the search text.
   */
  public static void trackSearch(int numberOfCharacters, int pageIndex) {
    ensureInitialized();
    postEvent(new SearchEvent(numberOfCharacters, pageIndex));
  }

  /**
   * Both millisecond values are converted to UTC strings with MixpanelUtil.getTimeInUTC before
   * being attached.
   */
  public static void trackSecurityTimeChangeDiscoveredByPin(long elapsedMillis, long currentTimeMillis) {
    ensureInitialized();
    postEvent(new GenericTrackEvent("Security: User Manually Set Time")
        .putProperty("Discovered by", "Pin Lock")
        .putProperty("Current Time", MixpanelUtil.getTimeInUTC(elapsedMillis))
        .putProperty("Last Pin Verified Time", MixpanelUtil.getTimeInUTC(currentTimeMillis))
    );
  }

  public static void trackShareFailed(String type) {
    ensureInitialized();
    postEvent(new GenericTrackEvent("Share File: Failed to Attach").putProperty("File Type", type));
  }

  /**
   * The organization name is taken as given, with no lookup.
   */
  public static void trackShareOrganizationSelected(String organizationName) {
    ensureInitialized();
    postEvent(new GenericTrackEvent("Share File: Org Selected").putProperty(
        "Organization Name", organizationName));
  }

  public static void trackShareSelectOrganization() {
    ensureInitialized();
    postEvent(new GenericTrackEvent("Share File: Select an Org"));
  }

  public static void trackSmartCardAction(String buttonTapped) {
    ensureInitialized();
    postEvent(new GenericTrackEvent("Smart Card Tapped").putProperty("Button tapped", buttonTapped));
  }

  public static void trackSmartCardPopulated(String type) {
    ensureInitialized();
    postEvent(new GenericTrackEvent("Smart Card Populated").putProperty("Smart Card", type));
  }

  /**
   * The property key records the action: "Member Added" or "Member Removed", with the names string
   * as its value.
   */
  public static void trackSuggestedMember(String suggestedMemberNames,
                                          boolean isMemberAdded) {
    ensureInitialized();
    postEvent(new GenericTrackEvent("Suggested Members Added/Removed").putProperty(
        isMemberAdded ? "Member Added" : "Member Removed", suggestedMemberNames));
  }

  /**
   * The count arrives as a String and is sent unchanged.
   */
  public static void trackSuggestedMemberTapped(String numberOfMembersTapped) {
    ensureInitialized();
    postEvent(new GenericTrackEvent("Suggested Members Tapped").putProperty("members tapped",
        numberOfMembersTapped));
  }

  public static void trackSwitchedOrg(String where) {
    ensureInitialized();
    postEvent(new SwitchOrgPickedEvent(where));
  }

  public static void trackSyncTime() {
    ensureInitialized();
    postEvent(new GenericTrackEvent("Time for SDK Initializing"));
  }

  /**
   * The current pin count is sent as given; nothing is computed here.
   */
  public static void trackTapToPin(int pinSize) {
    ensureInitialized();
    postEvent(new GenericTrackEvent("Pinned Conversation Created").putProperty(
        "Unique Conversations Pinned", pinSize));
  }

  /**
   * The number is turned into a label, so slideNo=3 is sent as "Slide 3".
   */
  public static void trackViewSlide(int slideNo) {
    ensureInitialized();
    postEvent(new GenericTrackEvent("View Slide").putProperty("Slide Number", "Slide " + slideNo));
  }

  /**
   * Only the VOIP_VIDEO call type counts as video; any other type is reported as audio. Example: a
   * video conference with a video call gives "VoIP Group Video Call initiated", and a one-to-one
   * audio call gives "VoIP Audio Call initiated". isP2P picks "Patient" or "Provider" for the
   * network type.
   */
  public static void trackVoipCallInitiated(@NonNull VoIPManager.CallInfo callInfo, boolean isP2P,
                                            boolean videoConference) {
    ensureInitialized();
    boolean isVideo = CallType.VOIP_VIDEO.equals(callInfo.getCallType());

    final String eventName = "VoIP " +
        ((videoConference) ? (isVideo ? "Group Video" : "Group Audio") :
            (isVideo ? "Video" : "Audio")) +
        " Call initiated";

    GenericTrackEvent voipCallInitiatedEvent = new GenericTrackEvent(eventName);

    voipCallInitiatedEvent.putProperty("Call Origin", callInfo.getCallOrigin());
    voipCallInitiatedEvent.putProperty("Network Type", isP2P ? "Patient" : "Provider");
    postEvent(voipCallInitiatedEvent);
  }

  /**
   * The event name is built from the media type and the caller's state text. For an audio call
   * with callStateEvent "Answered" the name is "VoIP Audio Call Answered". Group versus P2P goes
   * into a property here, not into the name as in trackVoipCallInitiated.
   */
  public static void trackVoipCallState(@NonNull String callStateEvent, @NonNull VoIPManager.CallInfo callInfo,
                                        boolean isP2P, boolean videoConference) {
    ensureInitialized();
    boolean isVideo = CallType.VOIP_VIDEO.equals(callInfo.getCallType());
    final String eventName = "VoIP " + (isVideo ? "Video" : "Audio") + " Call "
        + callStateEvent;

    GenericTrackEvent voipCallStateEvent = new GenericTrackEvent(eventName);
    voipCallStateEvent.putProperty("Type of Recipient", videoConference ?
        "Group" : "P2P");
    voipCallStateEvent.putProperty("Network Type", isP2P ? "Patient" : "Provider");
    postEvent(voipCallStateEvent);
  }

  /**
   * The quality int and call id are passed through unchanged; the three booleans become recipient,
   * network and media labels.
   */
  public static void trackVoipNetworkQuality(int quality, String callId, boolean video,
                                             boolean isP2P, boolean videoConference) {
    ensureInitialized();
    GenericTrackEvent voipNetworkQuality = new GenericTrackEvent("VoIP Network Quality");
    voipNetworkQuality.putProperty("Type of Recipient", videoConference ?
        "Group" : "P2P");
    voipNetworkQuality.putProperty("Network Type", isP2P ? "Patient" : "Provider");
    voipNetworkQuality.putProperty("Quality", quality);
    voipNetworkQuality.putProperty("Type", video ? "Video" : "Audio");
    voipNetworkQuality.putProperty("Call ID", callId);
    postEvent(voipNetworkQuality);
  }

  /**
   * The caller chooses the property key and its value is always true, so each call records one
   * flag on the "VWR Invite Card" event.
   */
  public static void trackVwrCard(String property) {
    ensureInitialized();
    postEvent(new GenericTrackEvent("VWR Invite Card").putProperty(property, Boolean.TRUE));
  }

  /**
   * The builder is built here, so the caller passes it unbuilt and this method produces the event.
   */
  public static void trackWelcomeScreen(@NonNull WelcomeScreenEvent.Builder event) {
    ensureInitialized();
    postEvent(event.build());
  }

  public static void trackWelcomeSlidesDataOnUserProfile(int slideNo) {
    // set records the latest slide number on the profile; later slides replace it.
    AnalyticsWrapper.mixpanelApi.getPeople().set("Last Welcome Slide Seen", slideNo);
  }

  /**
   * Overload for callers without a RosterEntry; it passes the conversation type and organization
   * name as strings to MuteConversationOnEvent.
   */
  public static void trackMuteConversationOn(String triggeredFrom, String conversationType, String organizationName,
                                             int muteDuration) {
    ensureInitialized();
    postEvent(new MuteConversationOnEvent(triggeredFrom, conversationType, organizationName, muteDuration));
  }
}
