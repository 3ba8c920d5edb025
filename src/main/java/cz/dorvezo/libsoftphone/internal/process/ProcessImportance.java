/*
 * Wraps the process importance value reported by ActivityManager and names a fixed set of levels
 * built from ProcessImportanceValue constants. getCurrent reads the calling process's current
 * importance. isAtLeast compares raw values, where a smaller value means a more important process,
 * following the ActivityManager convention. Equality and hashing use only the raw value, so a
 * fetched value equals the named constant with the same number.
 */
package cz.dorvezo.libsoftphone.internal.process;

import android.app.ActivityManager;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

public final class ProcessImportance {

    public static final ProcessImportance Foreground =
            new ProcessImportance(ProcessImportanceValue.Foreground.toProcessImportanceConstant());

    public static final ProcessImportance ForegroundService =
            new ProcessImportance(ProcessImportanceValue.ForegroundService
                    .toProcessImportanceConstant());

    public static final ProcessImportance TopSleepingPre28 =
            new ProcessImportance(ProcessImportanceValue.TopSleepingPre28
                    .toProcessImportanceConstant());

    public static final ProcessImportance Visible =
            new ProcessImportance(ProcessImportanceValue.Visible.toProcessImportanceConstant());

    public static final ProcessImportance PerceptiblePre26 =
            new ProcessImportance(ProcessImportanceValue.PerceptiblePre26
                    .toProcessImportanceConstant());

    public static final ProcessImportance Perceptible =
            new ProcessImportance(ProcessImportanceValue.Perceptible
                    .toProcessImportanceConstant());

    public static final ProcessImportance Service =
            new ProcessImportance(ProcessImportanceValue.Service.toProcessImportanceConstant());

    public static final ProcessImportance TopSleeping =
            new ProcessImportance(ProcessImportanceValue.TopSleeping
                    .toProcessImportanceConstant());

    public static final ProcessImportance CantSaveState =
            new ProcessImportance(ProcessImportanceValue.CantSaveState
                    .toProcessImportanceConstant());

    public static final ProcessImportance Cached =
            new ProcessImportance(ProcessImportanceValue.Cached
                    .toProcessImportanceConstant());

    public static final ProcessImportance Background =
            new ProcessImportance(ProcessImportanceValue.Background
                    .toProcessImportanceConstant());

    public static final ProcessImportance Empty =
            new ProcessImportance(ProcessImportanceValue.Empty
                    .toProcessImportanceConstant());

    public static final ProcessImportance Gone =
            new ProcessImportance(ProcessImportanceValue.Gone
                    .toProcessImportanceConstant());


    /**
     * Fills a fresh RunningAppProcessInfo through ActivityManager.getMyMemoryState and keeps only
     * its importance field. Each call makes a new snapshot, so the result can go stale as the
     * process moves between foreground and background.
     */
    @NonNull
    @CheckResult
    public static ProcessImportance getCurrent() {
        ActivityManager.RunningAppProcessInfo myState =
                new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(myState);
        return new ProcessImportance(myState.importance);
    }


    /**
     * Raw importance number, possibly one with no named constant here.
     */
    private final int mValue;

    private ProcessImportance(int value) {
        mValue = value;
    }

    /**
     * True only while the process is at the Foreground level or a level whose value is lower.
     */
    @CheckResult
    public boolean canLaunchActivities() {
        return isAtLeast(Foreground);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Compares the raw value only, so two separately created instances with the same
        // importance are equal.
        if (!(o instanceof ProcessImportance)) return false;
        ProcessImportance that = (ProcessImportance) o;
        return mValue == that.mValue;
    }

    @Override
    public int hashCode() {
        return Integer.valueOf(mValue).hashCode();
    }

    /**
     * Smaller values are more important. So Foreground.isAtLeast(Service) is true, because
     * Foreground's value is numerically smaller, and Service.isAtLeast(Foreground) is false.
     */
    @CheckResult
    public boolean isAtLeast(ProcessImportance other) {
        return mValue <= other.mValue;
    }

    @NonNull
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ProcessImportance");
        sb.append('{');
        // A value with no matching constant prints "???" in place of the name.
        ProcessImportanceValue value =
                ProcessImportanceValue.fromProcessImportanceConstant(mValue);
        if (value != null) {
            sb.append(value);
        } else {
            sb.append("???");
        }
        sb.append('(');
        sb.append(mValue);
        sb.append(')');
        sb.append('}');
        return sb.toString();
    }
}
