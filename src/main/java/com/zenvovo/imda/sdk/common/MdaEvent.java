/*
 * Events reported by MDA, each tied to a fixed integer code from 100 upward.
 */
package com.zenvovo.imda.sdk.common;

public enum MdaEvent {
    unknown (100),
    /**
     * Indicates that user is logging out.
     */
    userLogout (101),
    /**
     * Indicates that the device is locked.
     */
    deviceLock (102),
    /**
     * Indicates that a user has logged in.
     */
    userLogin (103),
    /**
     * Indicates that the user's data is ready.
     */
    userDataReady (104),
    /**
     * Indicates that MDA enters guest mode.
     */
    enteredGuestMode (105),
    /**
     * Raised when the logout procedure has finished.
     */
    userLogoutComplete (106),
    /**
     * This is the last constant, and its code 107 is the highest; fromInt resolves 107 to it.
     */
    readyForScreensaver (107);

    private final int id;

    private MdaEvent(int eventId) {
        id = eventId;
    }

    public int getId() {
        return id;
    }

    /**
     * Linear search over the constants. Any code without a constant, such as 99 or 108, maps to
     * unknown rather than null.
     */
    public static MdaEvent fromInt(int eventId) {
        for (MdaEvent event : MdaEvent.values()) {
            if (event.getId() == eventId) {
                return event;
            }
        }
        return unknown;
    }
}
