/*
 * Decodes the reply to a password request by reading only its id and type attributes. The id is
 * the one value that getDecodedObject hands back. processStanza does not handle the reply: it logs
 * the deferral and calls catchMissingStanzaProcess.
 */
package com.sylelio.xmppsystem.stanzas.incoming;

import com.sylelio.library.activityutils.TTLog;
import com.sylelio.newservice.SolmeRoService;
import com.sylelio.newservice.connfsm.ConnectionState;
import com.sylelio.xmppsystem.interfaceclasses.IncomingStanza;
import com.sylelio.xmppsystem.interfaceclasses.Stanza;

import org.gjt.xpp.XmlNode;

public class IncomingIQResult_Password extends IncomingStanza
{
   public void decode(String xmlMessage)
   {
   }

   public void decode(XmlNode xmlMessage)
   {
      setId(xmlMessage.getAttributeValueFromRawName("id"));
      setType(xmlMessage.getAttributeValueFromRawName("type"));
   }

   public Object getDecodedObject()
   {
      // Returns the id because no payload is decoded from this reply.
      return(getId());
   }

   public Stanza.STANZA_TYPE getStanzaType()
   {
      return(Stanza.STANZA_TYPE.IN_IQ_RES_PASSWORD);
   }

   public void processStanza(SolmeRoService ttService, ConnectionState cstate)
   {
      // Both tags receive the same message naming IN_IQ_RES_PASSWORD.
      TTLog.v("L2FSM", "*** STANZA PROCESS DEFERRED FOR " + getStanzaType());
      TTLog.v("TTERR", "*** STANZA PROCESS DEFERRED FOR " + getStanzaType());
      catchMissingStanzaProcess();
   }

}
