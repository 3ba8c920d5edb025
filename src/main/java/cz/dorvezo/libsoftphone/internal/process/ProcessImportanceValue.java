/*
 * The importance levels of a process (ActivityManager.RunningAppProcessInfo.IMPORTANCE_*), with
 * the older values some levels had before Android 8 and 9.
 */
package cz.dorvezo.libsoftphone.internal.process;

import android.app.ActivityManager.RunningAppProcessInfo;

import androidx.annotation.Nullable;

enum ProcessImportanceValue {
    Foreground(RunningAppProcessInfo.IMPORTANCE_FOREGROUND),
    ForegroundService(RunningAppProcessInfo.IMPORTANCE_FOREGROUND_SERVICE),
    PerceptiblePre26(130),
    TopSleepingPre28(150),
    Visible(RunningAppProcessInfo.IMPORTANCE_VISIBLE),
    Perceptible(RunningAppProcessInfo.IMPORTANCE_PERCEPTIBLE),
    Service(RunningAppProcessInfo.IMPORTANCE_SERVICE),
    TopSleeping(RunningAppProcessInfo.IMPORTANCE_TOP_SLEEPING),
    CantSaveState(RunningAppProcessInfo.IMPORTANCE_CANT_SAVE_STATE),
    Cached(RunningAppProcessInfo.IMPORTANCE_CACHED),
    Background(RunningAppProcessInfo.IMPORTANCE_BACKGROUND),
    Empty(RunningAppProcessInfo.IMPORTANCE_EMPTY),
    Gone(RunningAppProcessInfo.IMPORTANCE_GONE);

    private final int mConstant;

    ProcessImportanceValue(int constant) {
        mConstant = constant;
    }

    int toProcessImportanceConstant() {
        return mConstant;
    }

    /** The level of the constant (the first, where two share it), or null for any other value. */
    @Nullable
    static ProcessImportanceValue fromProcessImportanceConstant(int constant) {
        for (ProcessImportanceValue value : values()) {
            if (value.mConstant == constant) {
                return value;
            }
        }
        return null;
    }
}
