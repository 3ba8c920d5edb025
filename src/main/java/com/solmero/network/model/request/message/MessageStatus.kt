/*
 * Lists four message states, whose ordinals run from New through Confirmed.
 */
package com.solmero.network.model.request.message

enum class MessageStatus {
    New, Delivered, Read, Confirmed
}
