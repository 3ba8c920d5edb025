/*
 * Wraps AppOpsManager so callers can check, note, start and finish an app operation for the
 * calling app itself without branching on the Android version. Each public operation comes in two
 * overloads: one fetches the AppOpsManager system service from the Context and forwards to the
 * other, which picks the newer or the deprecated platform method by SDK level. Raw mode integers
 * returned by the platform are mapped into the OpMode enum, so callers compare enum values instead
 * of AppOpsManager integers. All calls identify the app by Process.myUid() and the Context's
 * package name.
 */
package cz.dorvezo.libsoftphone.permission;

import android.app.AppOpsManager;
import android.content.Context;
import android.os.Build;
import android.os.Process;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import cz.dorvezo.ali.APIUtil;

import java.util.Objects;

/**
 * Private constructor: the class only holds static helpers and the nested enum.
 */
public final class AppOpsManagerUtil {
    private AppOpsManagerUtil() {
    }

    /**
     * Enum representing the modes for an app operation. Necessary, because the AppOpsManager-s operation
     * modes are not publicly visible.
     */
    public enum OpMode {
        /**
         * Mode to indicate that the operation shall be allowed.
         */
        Allowed(AppOpsManager.MODE_ALLOWED),

        /**
         * Mode to indicate that the operation shall be ignored like the same return code
         * as if the system didn't call it at all i.e. permission denied.
         */
        Ignored(AppOpsManager.MODE_IGNORED),

        /**
         * Mode to indicate the denial of the operation.
         */
        Errored(AppOpsManager.MODE_ERRORED),

        /**
         * Mode to indicate that the default behavior should be used which is to
         * check application permissions.
         */
        Default(AppOpsManager.MODE_DEFAULT),

        /**
         * Mode to indicate that the operation shall be allowed, but only while the app is in the foreground.
         * At certain point of time the app could be moved to the background, in that case, the operation will
         * be denied.
         */
        Foreground(APIUtil.ifAPIOrElse(29, () -> AppOpsManager.MODE_FOREGROUND, AppOpsManager.MODE_FOREGROUND)),

        /**
         * Mode which represents an unknown {@link OpMode} constant (ie., some {@link AppOpsManager} method have
         * returned a value which was not explained by this enum).
         */
        Unknown(Integer.MIN_VALUE);

        /**
         * The AppOpsManager integer this constant stands for; fromAppOpsManagerConstant matches on
         * it and toAppOpsManagerConstant returns it.
         */
        private final int mValue;

        /**
         * Expects the constant values from {@link AppOpsManager}.
         */
        OpMode(final int value) {
            mValue = value;
        }

        /**
         * Translates the raw integer to an {@link OpMode}.
         * @return The equivalent {@link OpMode}.
         * @param constant The {@link AppOpsManager} integer constant.
         */
        @NonNull
        public static OpMode fromAppOpsManagerConstant(final int constant) {
            // Linear scan in declaration order, so the first constant whose mValue equals the
            // argument wins; for example a value equal to AppOpsManager.MODE_IGNORED maps to
            // Ignored.
            for (OpMode mode : OpMode.values()) {
                if (mode.mValue == constant)
                    return mode;
            }

            // Any integer no constant carries ends up here, so the method never returns null and
            // the @NonNull promise holds.
            return Unknown;
        }

        /**
         * Translates the current mode to the equivalent AppOpsManager value.
         * @return The {@link AppOpsManager} integer constant.
         */
        public int toAppOpsManagerConstant() {
            return mValue;
        }
    }

    /**
     * Utility method to get an instance of {@link AppOpsManager} and check the permission.
     * @see #checkOpNoThrow(Context, AppOpsManager, String)
     */
    @NonNull
    public static OpMode checkOpNoThrow(@NonNull final Context context, @NonNull final String operation) {
        // requireNonNull turns a missing AppOpsManager service into a NullPointerException instead
        // of letting a null reach the overload.
        final AppOpsManager appOps = Objects.requireNonNull(ContextCompat.getSystemService(context, AppOpsManager.class));
        return checkOpNoThrow(context, appOps, operation);
    }

    /**
     * Utility method to call {@link AppOpsManager#unsafeCheckOpNoThrow(String, int, String)} or
     * {@link AppOpsManager#checkOpNoThrow(String, int, String)} on the given operation, depending on the
     * current Android version.
     */
    @NonNull
    public static OpMode checkOpNoThrow(@NonNull final Context context,
                                        @NonNull final AppOpsManager appOps,
                                        @NonNull final String operation) {
        // From API 29 the unsafe variant is used; below it the deprecated checkOpNoThrow with the
        // same arguments. Both only read the current mode and do not record an access.
        if (Build.VERSION.SDK_INT >= 29) {
            return OpMode.fromAppOpsManagerConstant(
                    appOps.unsafeCheckOpNoThrow(operation, Process.myUid(), context.getPackageName())
            );
        } else {
            //noinspection deprecation
            return OpMode.fromAppOpsManagerConstant(
                    appOps.checkOpNoThrow(operation, Process.myUid(), context.getPackageName())
            );
        }
    }

    /**
     * Utility method to get an instance of {@link AppOpsManager} and finish the given operation.
     * @see #finishOp(Context, AppOpsManager, String)
     */
    public static void finishOp(@NonNull final Context context, @NonNull final String operation) {
        // Same lookup as in checkOpNoThrow: throws NullPointerException if the service is not
        // available.
        final AppOpsManager appOps = Objects.requireNonNull(ContextCompat.getSystemService(
                context, AppOpsManager.class
        ));
        finishOp(context, appOps, operation);
    }

    /**
     * Utility method to call {@link AppOpsManager#finishOp(String, int, String, String)} or
     * {@link AppOpsManager#finishOp(String, int, String)} on the given operation, depending
     * on the current Android version.
     */
    public static void finishOp(@NonNull final Context context,
                                @NonNull final AppOpsManager appOps,
                                @NonNull final String operation) {
        // From API 30 the Context's attribution tag is passed too, so the finish matches a start
        // made with the same tag by startOpNoThrow below; older versions use the three-argument
        // form without a tag.
        if (Build.VERSION.SDK_INT >= 30) {
            appOps.finishOp(operation, Process.myUid(), context.getPackageName(), context.getAttributionTag());
        } else {
            //noinspection deprecation
            appOps.finishOp(operation, Process.myUid(), context.getPackageName());
        }
    }

    /**
     * Utility method to get an instance of {@link AppOpsManager} and note the given operation.
     *
     * @see #noteOpNoThrow(Context, AppOpsManager, String, String)
     */
    @NonNull
    public static OpMode noteOpNoThrow(@NonNull final Context context,
                                       @NonNull final String operation,
                                       @Nullable final String message) {
        // Fetches the service, failing with NullPointerException if absent, and delegates to the
        // four-argument overload.
        final AppOpsManager appOps = Objects.requireNonNull(ContextCompat.getSystemService(
                context, AppOpsManager.class
        ));
        return noteOpNoThrow(context, appOps, operation, message);
    }

    /**
     * Utility method to call
     * {@link AppOpsManager#noteOpNoThrow(String, int, String, String, String)} or
     * {@link AppOpsManager#noteOpNoThrow(String, int, String)} on the given operation, depending on the
     * current Android version.
     */
    @NonNull
    public static OpMode noteOpNoThrow(@NonNull final Context context,
                                       @NonNull final AppOpsManager appOps,
                                       @NonNull final String operation,
                                       @Nullable final String message) {
        // On API 30 and newer the attribution tag and the optional message are sent with the note;
        // below API 30 the message is dropped because the older method has no parameter for it.
        if (Build.VERSION.SDK_INT >= 30) {
            return OpMode.fromAppOpsManagerConstant(
                    appOps.noteOpNoThrow(
                            operation,
                            Process.myUid(),
                            context.getPackageName(),
                            context.getAttributionTag(), /* attributionTag */
                            message
                    )
            );
        } else {
            //noinspection deprecation
            return OpMode.fromAppOpsManagerConstant(
                    appOps.noteOpNoThrow(operation, Process.myUid(), context.getPackageName())
            );
        }
    }

    /**
     * Utility method to get an instance of {@link AppOpsManager} and try to start the given operation.
     * @see #startOpNoThrow(Context, AppOpsManager, String, String)
     */
    @NonNull
    public static OpMode startOpNoThrow(@NonNull final Context context,
                                        @NonNull final String operation,
                                        @Nullable final String message) {
        // Fetches the service, failing with NullPointerException if absent, and delegates to the
        // four-argument overload.
        final AppOpsManager appOps = Objects.requireNonNull(ContextCompat.getSystemService(
                context, AppOpsManager.class
        ));

        return startOpNoThrow(context, appOps, operation, message);
    }

    /**
     * Utility method to call {@link AppOpsManager#startOpNoThrow(String, int, String, String, String)} or
     * {@link AppOpsManager#startOpNoThrow(String, int, String)} on the given operation, depending on the
     * current Android version.
     */
    @NonNull
    public static OpMode startOpNoThrow(@NonNull final Context context,
                                        @NonNull final AppOpsManager appOps,
                                        @NonNull final String operation,
                                        @Nullable final String message) {
        // Mirrors noteOpNoThrow: the attribution tag and message are passed only on API 30 and
        // newer. An operation started here is the one finishOp ends, so both must be called with
        // the same Context to use the same tag.
        if (Build.VERSION.SDK_INT >= 30) {
            return OpMode.fromAppOpsManagerConstant(
                    appOps.startOpNoThrow(
                            operation,
                            Process.myUid(),
                            context.getPackageName(),
                            context.getAttributionTag(), /* attributionTag */
                            message
                    )
            );
        } else {
            //noinspection deprecation
            return OpMode.fromAppOpsManagerConstant(
                    appOps.startOpNoThrow(operation, Process.myUid(), context.getPackageName())
            );
        }
    }
}
