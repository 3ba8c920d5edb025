/*
 * A TTException with a fixed message saying device time differs from network time.
 */
package com.solmero.ttandroid.exceptions

class TimeNotInSyncException : TTException("Device not on network time.")
