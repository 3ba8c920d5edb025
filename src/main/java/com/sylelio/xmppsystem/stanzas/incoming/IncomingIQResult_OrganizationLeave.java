/*
 * Decodes the reply to an organization leave request; only the id and type attributes are read
 * from the XML. errorString is returned by both getErrorString and getDecodedObject. processStanza
 * takes no action on the reply: it logs the deferral under two tags and calls
 * catchMissingStanzaProcess.
 */
package com.sylelio.xmppsystem.stanzas.incoming;

import com.sylelio.library.activityutils.TTLog;
import com.sylelio.newservice.SolmeRoService;
import com.sylelio.newservice.connfsm.ConnectionState;
import com.sylelio.xmppsystem.interfaceclasses.IncomingStanza;
import com.sylelio.xmppsystem.interfaceclasses.Stanza;

import org.gjt.xpp.XmlNode;

public class IncomingIQResult_OrganizationLeave extends IncomingStanza
{
   String errorString;

   public String getErrorString()
   {
      return(errorString);
   }

   public void decode(String xmlMessage)
   {
   }

   public void decode(XmlNode xmlMessage)
   {
      setId(xmlMessage.getAttributeValueFromRawName("id"));
      setType(xmlMessage.getAttributeValueFromRawName("type"));
      // The error branch is empty, so decode leaves errorString as it was.
      if (super.getType().equals("error"))
      {
      }
   }

   public Object getDecodedObject()
   {
      return(errorString);
   }

   public Stanza.STANZA_TYPE getStanzaType()
   {
      return(Stanza.STANZA_TYPE.IN_IQ_RES_ORG_LEAVE);
   }

   public void processStanza(SolmeRoService ttService, ConnectionState cstate)
   {
      // Deferral is recorded under both the L2FSM and TTERR tags before the base class hook runs.
      TTLog.v("L2FSM", "*** STANZA PROCESS DEFERRED FOR " + getStanzaType());
      TTLog.v("TTERR", "*** STANZA PROCESS DEFERRED FOR " + getStanzaType());
      catchMissingStanzaProcess();
   }

}
