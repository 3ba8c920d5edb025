/*
 * Emits the closing tag for the stream:stream element that Outgoing_Bootstrap opens. It holds no
 * state and is typed OUT_STOP_STREAM.
 */
package com.sylelio.xmppsystem.stanzas.misc;

import com.sylelio.xmppsystem.interfaceclasses.OutgoingStanza;
import com.sylelio.xmppsystem.interfaceclasses.Stanza;

public class Outgoing_CloseStream extends OutgoingStanza
{
    @Override
    public String encode()
    {
        return "</stream:stream>";
    }

    @Override
    public Stanza.STANZA_TYPE getStanzaType()
    {
        return Stanza.STANZA_TYPE.OUT_STOP_STREAM;
    }
}
