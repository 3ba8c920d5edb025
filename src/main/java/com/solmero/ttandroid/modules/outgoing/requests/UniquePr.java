/*
 * Marker interface with no members, so it adds no behaviour by itself.
 */
package com.solmero.ttandroid.modules.outgoing.requests;

public interface UniquePr {
}
