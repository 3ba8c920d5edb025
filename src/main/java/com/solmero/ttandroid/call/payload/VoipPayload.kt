/*
 * Declares a marker interface with no members for payload types.
 */
package com.solmero.ttandroid.call.payload

interface VoipPayload
