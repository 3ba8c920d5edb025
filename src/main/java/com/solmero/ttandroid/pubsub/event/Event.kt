package com.solmero.ttandroid.pubsub.event

/**
 * Used to declare a class is an event object expressing some type of data.
 */
interface Event
