/*
 * Which calls go through the system's Telecom integration on this device: all does both
 * directions, bestEffort only outgoing calls, off none.
 */
package cz.dorvezo.libsoftphone.internal.oem;

import java.util.EnumSet;

public enum CallIntegrationSupport {
    Incoming,
    Outgoing;

    public static final EnumSet<CallIntegrationSupport> all = EnumSet.allOf(CallIntegrationSupport.class);
    public static final EnumSet<CallIntegrationSupport> bestEffort = EnumSet.of(Outgoing);
    public static final EnumSet<CallIntegrationSupport> off = EnumSet.noneOf(CallIntegrationSupport.class);
}
