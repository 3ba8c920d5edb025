/*
 * JSON values the Java side builds for the engine; Dict is an object with its keys in insertion
 * order.
 */
package cz.dorvezo.ali;

import java.util.LinkedHashMap;

public final class Json {
    private Json() {
    }

    public static class Dict extends LinkedHashMap<String, Object> {
    }
}
