/*
 * Base type for incoming message stanzas that expose decoded message data and an int source.
 */
package com.sylelio.xmppsystem.interfaceclasses;

import com.sylelio.dtos.MessageDto;

public abstract class IncomingMessageStanza extends IncomingStanza {
    public abstract MessageDto getXmppMessageData();
    public abstract int getSrc();
}
