/*
 * Defines the two presence states, online and away, as enum constants.
 */
package com.solmero.network.model.request.misc

enum class OnlinePresence {
  online,
  away
}
