/*
 * Reads the app's standby bucket and its recent changes from UsageStatsManager and logs them. The
 * nested StandbyBucket enum maps the system's integer bucket constants to enum values ordered so
 * that a larger value means more restriction. It reads each constant only on an API level that
 * defines it and uses a fixed fallback otherwise. getStandbyBucket and getStandbyBucketHistory
 * turn system values into enum values through tryFromValue. On old API levels, a missing service,
 * unknown values or any exception, they return EXEMPTED or an empty list instead. The logging
 * methods build on both and run only on API 31 and above.
 */
package cz.dorvezo.libsoftphone.internal.util;

import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import cz.dorvezo.ali.Log;

import java.time.Duration;
import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.function.Supplier;

/**
 * A helper class for investigating standby bucket availability and getting details about it on
 * Android API level 28 and above. On lower API levels the methods return default values
 * ({@link StandbyBucket#EXEMPTED} or an empty history).
 */
public final class StandbyBucketUtil {
    private static final Log LOG = new Log(StandbyBucketUtil.class);

    private StandbyBucketUtil() {}

    static Log getLog() {
        return LOG;
    }

    /**
     * The standby buckets are public constants from Android API level 28 on. These constants must
     * be used when calling system methods to get standby bucket info. This enum mimics the Android
     * API constants; the constant value is provided via a lambda so that it is only read on API
     * levels where it exists, with a fallback value otherwise.
     */
    public enum StandbyBucket {
        /**
         * EXEMPTED and NEVER use fixed values rather than system constants; every ordering check
         * below relies on a smaller value meaning fewer restrictions.
         */
        EXEMPTED(5),
        ACTIVE(getStandbyBucketConstantOrElse(
                Build.VERSION_CODES.P, () -> UsageStatsManager.STANDBY_BUCKET_ACTIVE, 10)),
        WORKING_SET(
                getStandbyBucketConstantOrElse(
                        Build.VERSION_CODES.P,
                        () -> UsageStatsManager.STANDBY_BUCKET_WORKING_SET,
                        20)),
        FREQUENT(
                getStandbyBucketConstantOrElse(
                        Build.VERSION_CODES.P,
                        () -> UsageStatsManager.STANDBY_BUCKET_FREQUENT,
                        30)),
        RARE(
                getStandbyBucketConstantOrElse(
                        Build.VERSION_CODES.P,
                        () -> UsageStatsManager.STANDBY_BUCKET_RARE,
                        40)),
        /** Only available on Android 11 and above. */
        RESTRICTED(
                getStandbyBucketConstantOrElse(
                        Build.VERSION_CODES.R,
                        () -> UsageStatsManager.STANDBY_BUCKET_RESTRICTED,
                        50)),
        /**
         * Below Android 11, RESTRICTED falls back to 50, the same value as NEVER, so fromValue(50)
         * there returns RESTRICTED because it is declared first.
         */
        NEVER(50);

        // The constants used by the system are 5, 10, 20, 30, 40, 45 and 50.
        // We provide a way to compare them in a friendlier manner.
        private final int mValue;

        StandbyBucket(int value) {
            mValue = value;
        }

        /**
         * Returns the supplier's value only when SDK_INT is at least minSdkRequired, and the
         * fallback otherwise; for example, on API 27 ACTIVE takes 10 and its supplier is not
         * called.
         */
        private static int getStandbyBucketConstantOrElse(
                int minSdkRequired, Supplier<Integer> valueGetter, int orElse) {
            if (Build.VERSION.SDK_INT >= minSdkRequired) {
                return valueGetter.get();
            } else {
                return orElse;
            }
        }

        /**
         * Turns fromValue's IllegalArgumentException into a logged error and an empty Optional, so
         * callers can skip an unknown value such as 7 instead of failing.
         */
        public static Optional<StandbyBucket> tryFromValue(int value) {
            try {
                return Optional.of(StandbyBucket.fromValue(value));
            } catch (IllegalArgumentException e) {
                getLog().error("Unknown standby bucket value: " + value, e);
                return Optional.empty();
            }
        }

        @NonNull
        public static StandbyBucket fromValue(int value) {
            // Scans in declaration order, so the first bucket with an equal value wins, and a
            // value matching none throws.
            for (StandbyBucket bucket : values()) {
                if (bucket.getValue() == value) {
                    return bucket;
                }
            }
            throw new IllegalArgumentException("Unknown standby bucket value: " + value);
        }

        public int getValue() {
            return mValue;
        }

        /**
         * Checks whether this standby bucket is less restricted than the other standby bucket given.
         *
         * @param other The standby bucket to compare with.
         *
         * @return {@code true} if this standby bucket is less restricted than the other
         *         standby bucket, {@code false} otherwise.
         */
        public boolean isLessRestrictedThan(@NonNull StandbyBucket other) {
            // Compares raw values, so ACTIVE is less restricted than RARE, and a bucket is never
            // less restricted than itself.
            return this.getValue() < other.getValue();
        }

        /**
         * Checks whether this standby bucket is the same as or more restricted than the other
         * standby bucket given.
         *
         * @param other The standby bucket to compare with.
         *
         * @return {@code true} if this standby bucket is the same or more restricted (worse) than
         *         the other standby bucket, {@code false} otherwise.
         */
        public boolean isSameOrWorseThan(@NonNull StandbyBucket other) {
            // Equal values count, so RESTRICTED.isSameOrWorseThan(RESTRICTED) is true, which the
            // check in logCurrentStandbyBucket relies on.
            return this.getValue() >= other.getValue();
        }
    }

    /**
     * Obtains the current standby bucket for the app.
     *
     * @return The current standby bucket, or {@link StandbyBucket#EXEMPTED} below Android API
     *         level 28 or when it cannot be determined.
     */
    public static StandbyBucket getStandbyBucket(Context context) {
        // Falls back to EXEMPTED, the least restrictive bucket, whenever the service is missing,
        // the value is unknown or the call throws, so callers never see an exception from this
        // method.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            UsageStatsManager usageStatsManager =
                    ContextCompat.getSystemService(context, UsageStatsManager.class);

            if (usageStatsManager == null) {
                return StandbyBucket.EXEMPTED;
            }

            try {
                Optional<StandbyBucket> bucket =
                        StandbyBucket.tryFromValue(usageStatsManager.getAppStandbyBucket());
                if (bucket.isPresent()) {
                    return bucket.get();
                }
            } catch (Exception e) {
                getLog().error("Failed to get app standby bucket", e);
            }

            return StandbyBucket.EXEMPTED;
        } else {
            // return exempted standby bucket
            return StandbyBucket.EXEMPTED;
        }
    }

    /**
     * Pairs the time of a bucket change with the bucket entered; of returns an anonymous
     * implementation that captures both arguments.
     */
    public interface StandbyBucketHistoryEntry {
        Instant getTimestamp();
        StandbyBucket getBucket();

        static @NonNull StandbyBucketHistoryEntry of(Instant timestamp, StandbyBucket bucket) {
            return new StandbyBucketHistoryEntry() {
                @Override
                public Instant getTimestamp() {
                    return timestamp;
                }

                @Override
                public StandbyBucket getBucket() {
                    return bucket;
                }
            };
        }
    }

    /**
     * Gets the standby bucket changes of the app within the given time range.
     *
     * @return The history of standby buckets entries that occurred between {@code startTime} and
     *         {@code endTime} or an empty list if no such entries are found.
     */
    public static @NonNull List<StandbyBucketHistoryEntry> getStandbyBucketHistory(
            Context context, Instant startTime, Instant endTime) {
        // Every early exit and failure path returns a new empty list rather than null, in line
        // with the @NonNull return.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return new ArrayList<>(); // return empty list
        }

        UsageStatsManager usageStatsManager =
                ContextCompat.getSystemService(context, UsageStatsManager.class);

        if (usageStatsManager == null) {
            return new ArrayList<>();
        }

        try {
            // Both bounds are passed as epoch milliseconds, and only this app's own events are
            // queried.
            UsageEvents usageEvents = usageStatsManager.queryEventsForSelf(startTime.toEpochMilli(), endTime.toEpochMilli());

            // A null result is treated as no history rather than as an error.
            if (usageEvents == null) {
                getLog().warning("No usage events, we are asking too early");
                return new ArrayList<>();
            }

            List<StandbyBucketHistoryEntry> history = new ArrayList<>();
            // One Event object is reused for every getNextEvent call; its timestamp and bucket are
            // read right away inside ifPresent, so later events never alter stored entries.
            UsageEvents.Event event = new UsageEvents.Event();
            while (usageEvents.hasNextEvent()) {
                usageEvents.getNextEvent(event);
                // Only bucket-change events are kept, in the order the iterator yields them;
                // unknown bucket values are logged and dropped by tryFromValue.
                if (event.getEventType() == UsageEvents.Event.STANDBY_BUCKET_CHANGED) {
                    StandbyBucket.tryFromValue(event.getAppStandbyBucket())
                            .ifPresent(bucket -> history.add(StandbyBucketHistoryEntry.of(Instant.ofEpochMilli(event.getTimeStamp()), bucket)));
                }
            }

            return history;
        } catch (Exception e) {
            getLog().error("Failed to get app standby bucket history", e);
            return new ArrayList<>();
        }
    }

    /**
     * Logs current standby bucket info (if on API level 31+).
     *
     * @param justForInfo If true, the history of the last 10 minutes is logged regardless of the
     *         current standby bucket. If false, the history is logged only when the current
     *         standby bucket is restricted or worse.
     */
    public static void logCurrentStandbyBucket(Context context, boolean justForInfo) {
        // SDK_INT above R means API 31 or later; on older levels this method logs nothing.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
            StandbyBucket bucket = getStandbyBucket(context);
            getLog().debug("Current standby bucket: " + bucket);

            // RESTRICTED or any larger value, such as NEVER, always triggers the error and the
            // history dump, whatever justForInfo says.
            if (bucket.isSameOrWorseThan(StandbyBucket.RESTRICTED)) {
                getLog().error("Current standby bucket is RESTRICTED or worse!\n"
                        + "We are doomed!"
                );

                logLast10Minutes(context);
            } else if (justForInfo) {
                logLast10Minutes(context);
            }
        }
    }

    public static void logLast10Minutes(Context context) {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
            // The window runs from exactly ten minutes before this instant up to it; an empty
            // history still logs the heading line.
            Instant now = Instant.now();
            List<StandbyBucketHistoryEntry> history =
                    getStandbyBucketHistory(context, now.minus(Duration.ofMinutes(10)), now);

            StringBuilder sb = new StringBuilder();
            sb.append("Standby bucket history (last 10 minutes):\n");
            history.forEach(entry -> {
                sb.append("at ").append(entry.getTimestamp()).append(": ").append(entry.getBucket())
                        .append('\n');
            });
            getLog().info(sb.toString());
        }
    }
}
