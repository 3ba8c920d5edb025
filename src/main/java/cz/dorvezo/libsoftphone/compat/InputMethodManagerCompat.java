/*
 * Looks up the InputMethodInfo of the input method currently in use. On API 34 and above it asks
 * InputMethodManager directly. Below that it reads the private mCurId field by reflection and
 * matches that id against the enabled input methods. Every failure on the older path returns null
 * rather than throwing: a missing field, a null id, no matching entry or denied access.
 */
package cz.dorvezo.libsoftphone.compat;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cz.dorvezo.commons.ref.Lazy;

import java.lang.reflect.Field;
import java.util.Objects;

/**
 * Provides workaround to access {@code InputMethodManager#mCurId} reflectively on API <= 33.
 */
public final class InputMethodManagerCompat {

    /**
     * The field lookup runs inside the Lazy supplier. A missing field makes the supplier return
     * null, so callers must treat null as "not available" rather than as an error.
     */
    @TargetApi(Build.VERSION_CODES.TIRAMISU)
    private static final Lazy<Field> sCurIdFieldAPIMax33 = Lazy.of(() -> {
        try {
            Field field = InputMethodManager.class.getDeclaredField("mCurId");
            field.setAccessible(true);
            return field;
        } catch (NoSuchFieldException e) {
            return null;
        }
    });

    @Nullable
    private static Field getCurIdFieldAPIMax33() {
        // Keeps the reflective path below API 34. getCurrentInputMethodInfo branches on the same
        // version first, so this exception is not reached through it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            throw new IllegalStateException("Reflective access to mCurId is not supported on API 34 and above");
        }
        return sCurIdFieldAPIMax33.get();
    }

    @Nullable
    @CheckResult
    public static InputMethodInfo getCurrentInputMethodInfo(@NonNull InputMethodManager inputMethodManager) {
        Objects.requireNonNull(inputMethodManager, "inputMethodManager");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            @SuppressWarnings("JavaReflectionMemberAccess")
            InputMethodInfo info = inputMethodManager.getCurrentInputMethodInfo();
            return info;
        } else {
            Field field = getCurIdFieldAPIMax33();
            if (field == null) {
                return null;
            }
            try {
                String currentInputMethodId = (String) field.get(inputMethodManager);
                if (currentInputMethodId == null) {
                    return null;
                }
                // The id alone is not returned. It must match an enabled input method, so an id
                // with no enabled counterpart also ends in null.
                for (InputMethodInfo inputMethodInfo : inputMethodManager.getEnabledInputMethodList()) {
                    if (currentInputMethodId.equals(inputMethodInfo.getId())) {
                        return inputMethodInfo;
                    }
                }
            } catch (IllegalAccessException e) {
                //fall-through
            }
            return null;
        }
    }

    private InputMethodManagerCompat() {
    }

}
