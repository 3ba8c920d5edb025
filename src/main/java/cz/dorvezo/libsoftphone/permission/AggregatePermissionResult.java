/*
 * The answers to a request for several permissions: the status of each, and whether all of them
 * were granted.
 */
package cz.dorvezo.libsoftphone.permission;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class AggregatePermissionResult {
    private final Map<String, Permission.Status> mStatuses;

    private AggregatePermissionResult(@NonNull Map<String, Permission.Status> statuses) {
        mStatuses = Collections.unmodifiableMap(new LinkedHashMap<>(statuses));
    }

    /** The result of a permission that needs no asking. */
    @NonNull
    public static AggregatePermissionResult granted() {
        return new AggregatePermissionResult(Collections.emptyMap());
    }

    /** The status of each permission asked for. */
    @NonNull
    public Map<String, Permission.Status> getStatuses() {
        return mStatuses;
    }

    /** Whether every permission asked for was granted. */
    public boolean isGranted() {
        return mStatuses.values().stream().allMatch(Permission.Status::isGranted);
    }

    @NonNull
    @Override
    public String toString() {
        return "AggregatePermissionResult" + mStatuses;
    }

    /** Collects the answers as they come. */
    public static final class Builder {
        private final Map<String, Permission.Status> mStatuses = new LinkedHashMap<>();

        public Builder() {
        }

        @NonNull
        public Builder add(@NonNull String permission, @NonNull Permission.Status status) {
            mStatuses.put(permission, status);
            return this;
        }

        @NonNull
        public AggregatePermissionResult build() {
            return new AggregatePermissionResult(mStatuses);
        }
    }
}
