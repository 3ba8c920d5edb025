/*
 * Decodes the reply to an organization join request. When the type is "result", it takes the name
 * attribute of the organization element; for any other type it stores null. getDecodedObject
 * returns that name. processStanza does not act on the reply itself: it logs that processing is
 * deferred and calls catchMissingStanzaProcess.
 */
package com.sylelio.xmppsystem.stanzas.incoming;

import com.sylelio.library.activityutils.TTLog;
import com.sylelio.newservice.SolmeRoService;
import com.sylelio.newservice.connfsm.ConnectionState;
import com.sylelio.xmppsystem.core.xmlutils.XmlUtil;
import com.sylelio.xmppsystem.interfaceclasses.IncomingStanza;
import com.sylelio.xmppsystem.interfaceclasses.Stanza;

import org.gjt.xpp.XmlNode;

public class IncomingIQResult_OrganizationJoin extends IncomingStanza
{
   String orgName;

   public String getOrgName()
   {
      return(orgName);
   }

   public void decode(String xmlMessage)
   {
   }

   public void decode(XmlNode xmlMessage)
   {
      setId(xmlMessage.getAttributeValueFromRawName("id"));
      setType(xmlMessage.getAttributeValueFromRawName("type"));
      // Compares the type that setType just stored, so the check reflects this stanza's own type
      // attribute.
      if (super.getType().equals("result"))
      {
         XmlNode orgXml = XmlUtil.getChildNode(xmlMessage, "organization");
         orgName = orgXml.getAttributeValueFromRawName("name");
      }
      else
      {
         // A non-result reply such as "error" clears the name, so a null from getOrgName or
         // getDecodedObject means the join did not succeed.
         orgName = null;
      }
   }

   public Object getDecodedObject()
   {
      return(orgName);
   }

   public Stanza.STANZA_TYPE getStanzaType()
   {
      return(Stanza.STANZA_TYPE.IN_IQ_RES_ORG_JOIN);
   }

   public void processStanza(SolmeRoService ttService, ConnectionState cstate)
   {
      // The same deferral message goes to two log tags, L2FSM and TTERR.
      TTLog.v("L2FSM", "*** STANZA PROCESS DEFERRED FOR " + getStanzaType());
      TTLog.v("TTERR", "*** STANZA PROCESS DEFERRED FOR " + getStanzaType());
      catchMissingStanzaProcess();
   }

}
