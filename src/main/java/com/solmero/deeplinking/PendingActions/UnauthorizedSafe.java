package com.solmero.deeplinking.PendingActions;

/**
 * Marker for pending action types that may be performed while unauthorized.
 */
public interface UnauthorizedSafe {
}
