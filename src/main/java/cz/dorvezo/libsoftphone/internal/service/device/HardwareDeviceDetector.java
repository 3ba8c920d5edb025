/*
 * Guesses the kind of device from its hardware: the smallest screen width (600 dp and more is a
 * tablet screen) and whether it can place mobile calls. A screen and telephony that agree give a
 * sure answer; a screen alone only a possible one.
 */
package cz.dorvezo.libsoftphone.internal.service.device;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;

public class HardwareDeviceDetector {

    private static final int TABLET_SMALLEST_WIDTH_DP = 600;

    public enum DeviceType {
        Phone,
        Tablet
    }

    public enum DetectionResult {
        Detected,
        PossiblyDetected,
        NotDetected;

        public boolean areWeCertain() {
            return this != PossiblyDetected;
        }
    }

    @NonNull
    private final Context mContext;

    private HardwareDeviceDetector(@NonNull Context context) {
        mContext = context;
    }

    @NonNull
    public static HardwareDeviceDetector create(@NonNull Context context) {
        return new HardwareDeviceDetector(context);
    }

    @NonNull
    public DetectionResult detectDevice(@NonNull DeviceType deviceType) {
        final boolean tabletScreen =
                mContext.getResources().getConfiguration().smallestScreenWidthDp >= TABLET_SMALLEST_WIDTH_DP;
        final boolean telephony = mContext.getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEPHONY);
        switch (deviceType) {
            case Phone:
                if (tabletScreen) {
                    return DetectionResult.NotDetected;
                }
                return telephony ? DetectionResult.Detected : DetectionResult.PossiblyDetected;
            case Tablet:
                if (!tabletScreen) {
                    return DetectionResult.NotDetected;
                }
                return telephony ? DetectionResult.PossiblyDetected : DetectionResult.Detected;
            default:
                throw new IllegalArgumentException("Unknown device type " + deviceType);
        }
    }
}
