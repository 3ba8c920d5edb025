/*
 * Permission made of one or more Android permission strings whose status and request are
 * aggregated over all of them through PermissionAPI. The strings are normalized once in the
 * constructor, so equality, hashing and iteration order do not depend on how the list was passed
 * in. checkCurrentStatus reduces the individual checks to one Status, and request collects each
 * asynchronous per-string answer and reports once all are in.
 */
package cz.dorvezo.libsoftphone.permission;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cz.dorvezo.ali.AndroidUtil;
import cz.dorvezo.ali.Log;

import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

class StringPermission implements Permission {
    /**
     * Sorted, without null, empty or duplicate entries, and never empty; for example ["B", "A",
     * "A"] is stored as ["A", "B"], so it equals a permission built from ["A", "B"].
     */
    private final List<String> mPermissionStrings;

    private static final Log LOG = new Log(StringPermission.class);

    /**
     * Construct a new String permission.
     *
     * @param permissionStrings It may contain any number of permission strings, not only one.
     *                          Therefore, the {@link #checkCurrentStatus()} method will try
     *                          to aggregate the status of all strings and determine a
     *                          {@link Status} accordingly.
     */
    public StringPermission(@NonNull final List<String> permissionStrings) {
        // Remove duplicate / null / empty values and sort them for deterministic behaviour
        mPermissionStrings = permissionStrings.stream()
                .filter(p -> p != null && !p.isEmpty())
                .distinct()
                .sorted()
                .collect(Collectors.toList());

        // Throws if nothing remains after filtering, for example for a list holding only null and
        // "".
        if (mPermissionStrings.isEmpty())
            throw new IllegalArgumentException("There should be at least one non-empty permission argument!");
    }

    @Override
    public Status checkCurrentStatus() {
        // Granted only when every string passes PermissionAPI.check.
        final var deniedPermissions = mPermissionStrings.stream().filter(p -> !PermissionAPI.check(p))
                .collect(Collectors.toList());
        if (deniedPermissions.isEmpty())
            return Status.Granted;

        // If every denied permission is a one time permission, the status is DeniedForNow.
        if (deniedPermissions.stream().allMatch(PermissionAPI::isOneTimePermission))
            return Status.DeniedForNow;

        final var context = AndroidUtil.getContext();
        // Without an Activity rationale cannot be asked, so the result falls back to DeniedForNow;
        // otherwise a single denied string without rationale makes the whole permission
        // DeniedPermanently.
        if (!(context instanceof Activity)) {
            LOG.warning("There is no Activity context available, permission will be considered DeniedForNow.");
            return Status.DeniedForNow;
        }

        // A denied permission for which no rationale should be shown is considered denied permanently.
        return deniedPermissions.stream()
                .anyMatch(p -> !Permission.shouldShowPermissionRationale(
                        p, (Activity) context
                )) ? Status.DeniedPermanently : Status.DeniedForNow;
    }

    @Override
    public boolean contains(@NonNull final String permission) {
        return mPermissionStrings.contains(permission);
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o)
            return true;
        if (!(o instanceof StringPermission)) {
            return false;
        }
        final StringPermission other = (StringPermission) o;
        return mPermissionStrings.equals(other.mPermissionStrings);
    }

    @NonNull
    @Override
    public final String[] getPermissionStrings() {
        // A new array on every call, so callers cannot change the stored list through it.
        return mPermissionStrings.toArray(new String[0]);
    }

    @Override
    public int hashCode() {
        return Objects.hash(mPermissionStrings);
    }

    @Override
    public boolean isGranted() {
        // Runs the full status aggregation, including rationale lookups, on every call.
        return checkCurrentStatus() == Status.Granted;
    }

    @Override
    @MainThread
    public void request(@Nullable final OnPermissionResult listener) {
        // Builder and received set are shared by all per-string callbacks; a callback may run
        // synchronously inside PermissionAPI.request or later from the system prompt.
        final AggregatePermissionResult.Builder result = new AggregatePermissionResult.Builder();
        final Set<String> receivedPermissions = new HashSet<>();
        for (final String permission : mPermissionStrings) {
            // The listener is called once, when the last string answers; with a null listener the
            // prompts are still shown, and because received names go into a set, a repeated answer
            // for one string is not counted twice.
            PermissionAPI.request(permission, permissionStatus -> {
                result.add(permission, permissionStatus);
                receivedPermissions.add(permission);

                // When every permission is resolved, we can continue with the result
                if (receivedPermissions.size() == mPermissionStrings.size() && listener != null)
                    listener.onPermission(result.build());
            });
        }
    }

    @NonNull
    @Override
    public String toString() {
        // Prints the normalized strings, for example StringPermission[A, B].
        return mPermissionStrings.stream().collect(Collectors.joining(", ", "StringPermission[", "]"));
    }
}
