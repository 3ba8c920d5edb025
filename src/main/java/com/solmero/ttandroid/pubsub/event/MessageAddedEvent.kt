/*
 * Message event carrying a Message. As a plain class, it compares by reference.
 */
package com.solmero.ttandroid.pubsub.event

import com.solmero.ttandroid.Message

internal class MessageAddedEvent(val message: Message): MessageEvent
