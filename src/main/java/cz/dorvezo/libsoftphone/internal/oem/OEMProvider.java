/*
 * Gives the OEMWrapper of this device, made on first use from its hardware descriptor.
 */
package cz.dorvezo.libsoftphone.internal.oem;

import androidx.annotation.NonNull;

import cz.dorvezo.libsoftphone.internal.service.device.HardwareDeviceDescriptor;

public final class OEMProvider {
    private static volatile OEMWrapper sWrapper;

    private OEMProvider() {
    }

    @NonNull
    public static OEMWrapper get() {
        OEMWrapper wrapper = sWrapper;
        if (wrapper == null) {
            synchronized (OEMProvider.class) {
                if (sWrapper == null) {
                    sWrapper = new OEMWrapperImpl(HardwareDeviceDescriptor.forThisDevice());
                }
                wrapper = sWrapper;
            }
        }
        return wrapper;
    }
}
