/*
 * A scope of an EventBus. An event emitted in a namespace reaches its subscribers and then those
 * of each parent in turn, up to the root (a null parent).
 */
package cz.dorvezo.commons.eventbus;

import androidx.annotation.Nullable;

public interface Namespace {
    @Nullable
    Namespace parent();
}
