/*
 * Two-value enum that tells a Group counterparty apart from a P2P one.
 */
package com.solmero.ttandroid.reactions

enum class CounterPartyType { Group, P2P }
