/*
 * Maps network-layer message statuses onto Message.Status one to one; the when expression has no
 * else branch, so adding a network status breaks compilation until it is mapped here.
 */
package com.solmero.ttandroid.message

import com.solmero.ttandroid.Message

object MessageExtensions {
    fun com.solmero.network.model.request.message.MessageStatus.toStatus() = when (this) {
        com.solmero.network.model.request.message.MessageStatus.New -> Message.Status.NEW
        com.solmero.network.model.request.message.MessageStatus.Delivered -> Message.Status.DELIVERED
        com.solmero.network.model.request.message.MessageStatus.Read -> Message.Status.READ
        com.solmero.network.model.request.message.MessageStatus.Confirmed -> Message.Status.CONFIRMED
    }
}
