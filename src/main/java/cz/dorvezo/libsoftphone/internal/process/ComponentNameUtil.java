/*
 * Short names of components for logs: the class name without its package.
 */
package cz.dorvezo.libsoftphone.internal.process;

import android.content.ComponentName;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

final class ComponentNameUtil {
    private ComponentNameUtil() {
    }

    /** "com.example.sip.CallService" gives "CallService"; null gives "null". */
    @NonNull
    static String getSimpleName(@Nullable ComponentName name) {
        if (name == null) {
            return "null";
        }
        String className = name.getClassName();
        return className.substring(className.lastIndexOf('.') + 1);
    }

    @NonNull
    static List<String> getSimpleNameList(@NonNull Iterable<ComponentName> names) {
        List<String> simpleNames = new ArrayList<>();
        for (ComponentName name : names) {
            simpleNames.add(getSimpleName(name));
        }
        return simpleNames;
    }
}
