package com.sylelio.mixpanel;

import android.content.Context;

import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.sylelio.xmppsystem.stanzas.rest_incoming.IncomingRest_LoginCheck;

import org.json.JSONArray;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * Analytics. Recorded events wait in a queue until flush (each screen flushes when it pauses) sends
 * them to Mixpanel under the user the app identified; clearQueuedEvents drops them unsent. Events
 * go to the project of the selected organization's kind (paid or free).
 */
public class MixpanelManager {
    private static final String MIXPANEL_TOKEN_FREE = "YOUR_MIXPANEL_TOKEN";
    private static final String MIXPANEL_TOKEN_PAID = "YOUR_MIXPANEL_PAID_TOKEN";

    /** Keep the outbound SMS verification start and end events to one each. */
    public static boolean outboundSMSStartHasBeenSent = false;
    public static boolean outboundSMSCompleteHasBeenSent = false;

    private static final List<MixpanelEvent> queuedEvents = new ArrayList<MixpanelEvent>();
    private static boolean orgIsPaid = false;
    private static String orgName = null;
    private static String previousWelcomeScreen = null;
    private static boolean useOtherAccountButtonPressed = false;
    private static String userName = null;
    private static String userDisplayName = null;

    public static String getCurrentMixpanelToken() {
        return orgIsPaid ? MIXPANEL_TOKEN_PAID : MIXPANEL_TOKEN_FREE;
    }

    /** Now in UTC, in Mixpanel's date format, e.g. 2015-03-01T09:30:00. */
    public static String getNowinUTC() {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date());
    }

    public static void recordEvent(Context context, MixpanelEvent event) {
        if (event == null) return;
        synchronized (queuedEvents) {
            queuedEvents.add(event);
        }
    }

    public static void recordInteraction(Context context, InteractionEvent.Type type) {
        recordEvent(context, new InteractionEvent(type));
    }

    public static void clearQueuedEvents() {
        synchronized (queuedEvents) {
            queuedEvents.clear();
        }
    }

    public static void flush(Context context) {
        List<MixpanelEvent> events;
        synchronized (queuedEvents) {
            events = new ArrayList<MixpanelEvent>(queuedEvents);
            queuedEvents.clear();
        }
        if (events.isEmpty() || context == null) return;
        Map<String, MixpanelAPI> sent = new HashMap<String, MixpanelAPI>();
        for (MixpanelEvent event : events) {
            MixpanelAPI mixpanel = MixpanelAPI.getInstance(context.getApplicationContext(), event.getProjectToken(), false);
            sent.put(event.getProjectToken(), mixpanel);
            if (userName != null) {
                mixpanel.identify(userName);
            }
            Map<String, Object> props = new HashMap<String, Object>(event.getEventProperties());
            if (orgName != null) {
                props.put("Organization", orgName);
            }
            mixpanel.trackMap(event.getEventName(), props);
            MixpanelAPI.People people = mixpanel.getPeople();
            if (!event.getUserProperties().isEmpty()) {
                people.setMap(new HashMap<String, Object>(event.getUserProperties()));
            }
            if (!event.getUserIncrementProperties().isEmpty()) {
                people.increment(event.getUserIncrementProperties());
            }
            if (event.getUserIncrementProperty() != null) {
                people.increment(event.getUserIncrementProperty(), 1);
            }
            for (Map.Entry<String, Object> e : event.getUserListUnionProperties().entrySet()) {
                JSONArray values = new JSONArray();
                if (e.getValue() instanceof Collection) {
                    for (Object o : (Collection<?>) e.getValue()) values.put(o);
                } else {
                    values.put(e.getValue());
                }
                people.union(e.getKey(), values);
            }
            if (userDisplayName != null) {
                people.set("$name", userDisplayName);
            }
        }
        for (MixpanelAPI mixpanel : sent.values()) {
            mixpanel.flush();
        }
    }

    /** The selected organization decides the project (paid or free) and is sent with events. */
    public static void setOrgType(boolean isPaid, String name) {
        orgIsPaid = isPaid;
        orgName = name;
    }

    /** The account picked on the welcome screens; later events are sent under its user name. */
    public static void setUserName(IncomingRest_LoginCheck.User user) {
        if (user == null) return;
        userName = user.getUsername();
        userDisplayName = user.getDisplayName();
    }

    public static void setPreviousWelcomeScreen(String screen) {
        previousWelcomeScreen = screen;
    }

    public static String getPreviousWelcomeScreen() {
        return previousWelcomeScreen;
    }

    public static void setUseOtherAccountButtonPressed(boolean pressed) {
        useOtherAccountButtonPressed = pressed;
    }

    public static boolean getUseOtherAccountButton() {
        return useOtherAccountButtonPressed;
    }

    /** Forgets the user and the screen state, on logout. */
    public static void clearMemory() {
        clearQueuedEvents();
        orgIsPaid = false;
        orgName = null;
        previousWelcomeScreen = null;
        useOtherAccountButtonPressed = false;
        userName = null;
        userDisplayName = null;
        outboundSMSStartHasBeenSent = false;
        outboundSMSCompleteHasBeenSent = false;
    }
}
