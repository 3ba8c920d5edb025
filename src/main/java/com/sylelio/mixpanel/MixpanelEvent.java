package com.sylelio.mixpanel;

import java.util.Map;

/**
 * An analytics event: its name, the project it goes to, its properties and the user (people)
 * properties it sets, increments or adds to.
 */
public interface MixpanelEvent {
    String getProjectToken();

    String getEventName();

    Map<String, Object> getEventProperties();

    Map<String, Object> getUserProperties();

    Map<String, Integer> getUserIncrementProperties();

    /** A user counter raised by one with the event, or null. */
    String getUserIncrementProperty();

    /** User list properties the values are added to. */
    Map<String, Object> getUserListUnionProperties();
}
