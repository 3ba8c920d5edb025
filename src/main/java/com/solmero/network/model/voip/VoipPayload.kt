/*
 * Empty marker interface grouping VoIP payload types; it declares no members.
 */
package com.solmero.network.model.voip

interface VoipPayload
