/*
 * Marker interface with no members; RemoteWipeEvent implements it instead of Event.
 */
package com.solmero.ttandroid.pubsub.event

interface SdkEvent
