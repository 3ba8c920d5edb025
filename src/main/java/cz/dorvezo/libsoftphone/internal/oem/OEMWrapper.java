/*
 * What the SDK knows about the maker of this device and the quirks that come with it. The two
 * notification quirks are known on no maker yet, so they read No (Undetermined when the maker is
 * not known).
 */
package cz.dorvezo.libsoftphone.internal.oem;

import java.util.EnumSet;

public interface OEMWrapper {
    boolean oemIs(String oem);

    boolean oemIs(OEM oem);

    EnumSet<CallIntegrationSupport> getCallIntegrationSupport();

    DeviceModifications getDeviceModifications();

    OEM getOem();

    NeedsDelayedAudioRouteRegistration needsDelayedAudioRouteRegistration();

    NeedsSpecialPermissionForOverlays needsSpecialPermissionForOverlays();

    SupportsMediaStoreIsPendingFlag supportsMediaStoreIsPending();

    default HasBrokenCallStyleNotificationFullscreenIntentValidation hasBrokenCallStyleNotificationFullscreenIntentValidation() {
        return getOem() == OEM.Undetermined
                ? HasBrokenCallStyleNotificationFullscreenIntentValidation.Undetermined
                : HasBrokenCallStyleNotificationFullscreenIntentValidation.No;
    }

    default HasBrokenUserIdInNotificationManager hasBrokenUserIdInNotificationManager() {
        return getOem() == OEM.Undetermined
                ? HasBrokenUserIdInNotificationManager.Undetermined
                : HasBrokenUserIdInNotificationManager.No;
    }
}
