/*
 * Single callback signalling that the roster has been processed.
 */
package com.sylelio.newservice.listeners;

public interface OnRosterProcessedListener {

    public void rosterProcessed();

}
