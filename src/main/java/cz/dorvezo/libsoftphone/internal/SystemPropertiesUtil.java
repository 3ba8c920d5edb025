/*
 * Reads Android system properties through reflection on android.os.SystemProperties and returns
 * the caller's default whenever a property or the reflective API is unavailable. Class and method
 * handles are looked up once into static fields, and a failed lookup leaves null, which the
 * is…Possible gates treat as unavailable. Every public getter funnels into getProp, which tries a
 * per-property handle first, then the typed getters that take a default, then a plain string get
 * parsed here. If none of these is available it returns the default. ResolvingType picks both the
 * reflective method and the cast applied to the result.
 */
package cz.dorvezo.libsoftphone.internal;

import androidx.annotation.Nullable;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

@SuppressWarnings("unused")
public final class SystemPropertiesUtil {

    private SystemPropertiesUtil() { }

    /**
     * Returns the property as a Boolean or defaultValue; a null defaultValue throws
     * NullPointerException in getProp.
     */
    public static Boolean getBoolean(String name, Boolean defaultValue) {
        return (Boolean) getProp(ResolvingType.Bool, name, defaultValue);
    }
    /**
     * Returns null instead of throwing when the class is absent, so every field that depends on it
     * also becomes null.
     */
    private static Class<?> getClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException ignored) {
            return null;
        }
    }
    public static Integer getInt(String name, Integer defaultValue) {
        return (Integer) getProp(ResolvingType.Int, name, defaultValue);
    }
    public static Long getLong(String name, Long defaultValue) {
        return (Long) getProp(ResolvingType.Long, name, defaultValue);
    }

    /**
     * A null class yields null, so methods of a missing class end up null without an exception.
     */
    private static Method getMethod(Class<?> clazz, String name, Class<?>... parameterTypes) {
        if (clazz == null || name == null) {
            return null;
        }

        try {
            return clazz.getMethod(name, parameterTypes);
        } catch (NoSuchMethodException ignored) {
            return null;
        }
    }

    /**
     * Each branch runs only when its gate reports every needed handle present, so the helpers' own
     * null return is never reached from here. The first available strategy decides the result even
     * if a later one might find a value.
     */
    private static Object getProp(ResolvingType resolvingType, String name, Object defaultValue) {
        if (resolvingType == null) {
            throw new NullPointerException("resolvingType is null");
        }
        if (name == null) {
            throw new NullPointerException("name is null");
        }
        if (defaultValue == null) {
            throw new NullPointerException("defaultValue is null");
        }
        if (isResolvingThroughHandlePossible(resolvingType)) {
            return getPropThroughHandle(resolvingType, name, defaultValue);
        } else if (isResolvingThroughDefaultPossible(resolvingType)) {
            return getPropThroughDefault(resolvingType, name, defaultValue);
        } else if (isReflectionPossible()) {
            return getPropDirectly(resolvingType, name, defaultValue);
        }
        return defaultValue;
    }

    @Nullable
    private static Object getPropDirectly(ResolvingType resolvingType, String name, Object defaultValue) {
        if (!isReflectionPossible()) {
            return null;
        }
        try {
            String prop = (String) SYSTEM_PROPERTIES_GET.invoke(SYSTEM_PROPERTIES, name);
            if (prop == null || "".equals(prop)) {
                return defaultValue;
            }
            if (resolvingType == ResolvingType.String) {
                return prop;
            }
            try {
                switch (resolvingType) {
                    case Int: return Integer.parseInt(prop);
                    case Long: return Long.parseLong(prop);
                    case Bool: return "1".equals(prop) || "y".equals(prop) || "yes".equals(prop) || "on".equals(prop) || Boolean.parseBoolean(prop);
                    default:
                        break;
                }
            } catch (NumberFormatException ignored) {
            }
        } catch (IllegalAccessException | InvocationTargetException ignored) {
        }
        return defaultValue;
    }

    @Nullable
    private static Object getPropThroughDefault(ResolvingType resolvingType, String name, Object defaultValue) {
        if (!isResolvingThroughDefaultPossible(resolvingType)) {
            return null;
        }
        try {
            switch (resolvingType) {
                case String: return SYSTEM_PROPERTIES_GET_DEFAULT.invoke(SYSTEM_PROPERTIES, name, (String) defaultValue);
                case Int: return SYSTEM_PROPERTIES_GET_INT_DEFAULT.invoke(SYSTEM_PROPERTIES, name, (Integer) defaultValue);
                case Long: return SYSTEM_PROPERTIES_GET_LONG_DEFAULT.invoke(SYSTEM_PROPERTIES, name, (Long) defaultValue);
                case Bool: return SYSTEM_PROPERTIES_GET_BOOLEAN_DEFAULT.invoke(SYSTEM_PROPERTIES, name, (Boolean) defaultValue);
                default:
                    break;
            }
        } catch (IllegalAccessException | InvocationTargetException ignored) {
        }
        return defaultValue;
    }

    @Nullable
    private static Object getPropThroughHandle(ResolvingType resolvingType, String name, Object defaultValue) {
        if (!isResolvingThroughHandlePossible(resolvingType)) {
            return null;
        }
        try {
            Object handle = SYSTEM_PROPERTIES_FIND.invoke(SYSTEM_PROPERTIES, name);
            if (handle == null) {
                return defaultValue;
            }
            switch (resolvingType) {
                case String: return SYSTEM_PROPERTIES_HANDLE_GET.invoke(handle);
                case Int: return SYSTEM_PROPERTIES_HANDLE_GET_INT.invoke(handle, (Integer) defaultValue);
                case Long: return SYSTEM_PROPERTIES_HANDLE_GET_LONG.invoke(handle, (Long) defaultValue);
                case Bool: return SYSTEM_PROPERTIES_HANDLE_GET_BOOLEAN.invoke(handle, (Boolean) defaultValue);
                default:
                    break;
            }
        } catch (IllegalAccessException | InvocationTargetException ignored) {
        }
        return defaultValue;
    }

    /**
     * Returns the property as a String or defaultValue; an empty value maps to defaultValue
     * explicitly only in the plain-get fallback.
     */
    public static String getString(String name, String defaultValue) {
        return (String) getProp(ResolvingType.String, name, defaultValue);
    }

    /**
     * The plain get(String) is the minimum every strategy needs, so both other gates check this
     * first.
     */
    private static boolean isReflectionPossible() {
        boolean r = SYSTEM_PROPERTIES != null;
        return r && SYSTEM_PROPERTIES_GET != null;
    }

    private static boolean isResolvingThroughDefaultPossible(ResolvingType resolvingType) {
        if (!isReflectionPossible()) {
            return false;
        }
        switch (resolvingType) {
            case String: return SYSTEM_PROPERTIES_GET_DEFAULT != null;
            case Int: return SYSTEM_PROPERTIES_GET_INT_DEFAULT != null;
            case Long: return SYSTEM_PROPERTIES_GET_LONG_DEFAULT != null;
            case Bool: return SYSTEM_PROPERTIES_GET_BOOLEAN_DEFAULT != null;
            default:
                // Unreachable while the enum keeps exactly the four constants handled above; a new
                // constant needs a case in every switch.
                throw new IllegalStateException("Impossible state");
        }
    }

    private static boolean isResolvingThroughHandlePossible(ResolvingType resolvingType) {
        if (!isReflectionPossible()) {
            return false;
        }
        boolean r = SYSTEM_PROPERTIES_HANDLE != null;
        if (!r) {
            return false;
        }
        r = SYSTEM_PROPERTIES_FIND != null;
        if (!r) {
            return false;
        }
        switch (resolvingType) {
            case String: return SYSTEM_PROPERTIES_HANDLE_GET != null;
            case Int: return SYSTEM_PROPERTIES_HANDLE_GET_INT != null;
            case Long: return SYSTEM_PROPERTIES_HANDLE_GET_LONG != null;
            case Bool: return SYSTEM_PROPERTIES_HANDLE_GET_BOOLEAN != null;
            default:
                throw new IllegalStateException("Impossible state");
        }
    }

    /**
     * Static finals run in textual order at class initialization, before any public getter
     * executes. The Handle group needs nothing from SYSTEM_PROPERTIES, so placing it first changes
     * nothing.
     */
    private static final Class<?> SYSTEM_PROPERTIES_HANDLE = getClass("android.os.SystemProperties$Handle");
    private static final Method SYSTEM_PROPERTIES_HANDLE_GET = getMethod(SYSTEM_PROPERTIES_HANDLE, "get");
    private static final Method SYSTEM_PROPERTIES_HANDLE_GET_INT = getMethod(SYSTEM_PROPERTIES_HANDLE, "getInt", int.class);
    private static final Method SYSTEM_PROPERTIES_HANDLE_GET_LONG = getMethod(SYSTEM_PROPERTIES_HANDLE, "getLong", long.class);
    private static final Method SYSTEM_PROPERTIES_HANDLE_GET_BOOLEAN = getMethod(SYSTEM_PROPERTIES_HANDLE, "getBoolean", boolean.class);

    /**
     * getMethod matches parameter types exactly, so each lookup succeeds only for an exact
     * signature. A miss leaves null, and the gates skip that path.
     */
    private static final Class<?> SYSTEM_PROPERTIES = getClass("android.os.SystemProperties");
    private static final Method SYSTEM_PROPERTIES_FIND = getMethod(SYSTEM_PROPERTIES, "find", String.class);
    private static final Method SYSTEM_PROPERTIES_GET = getMethod(SYSTEM_PROPERTIES, "get", String.class);
    private static final Method SYSTEM_PROPERTIES_GET_DEFAULT = getMethod(SYSTEM_PROPERTIES, "get", String.class, String.class);
    private static final Method SYSTEM_PROPERTIES_GET_INT_DEFAULT = getMethod(SYSTEM_PROPERTIES, "getInt", String.class, int.class);
    private static final Method SYSTEM_PROPERTIES_GET_LONG_DEFAULT = getMethod(SYSTEM_PROPERTIES, "getLong", String.class, long.class);
    private static final Method SYSTEM_PROPERTIES_GET_BOOLEAN_DEFAULT = getMethod(SYSTEM_PROPERTIES, "getBoolean", String.class, boolean.class);

    /**
     * Selects the reflective getter, the parse step and the cast of defaultValue for one request.
     */
    private enum ResolvingType {
        String,
        Int,
        Long,
        Bool
    }

}
