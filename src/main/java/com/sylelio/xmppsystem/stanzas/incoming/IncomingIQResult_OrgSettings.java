/*
 * Turns an organization settings IQ result into plain fields that the getters expose, and then
 * hands the whole object to the service's processOrgDetails. decode(XmlNode) must run first: it
 * reads id and type, then walks each child of the organization element and picks the field to fill
 * by the child's local name. Numeric flags are parsed as integers, and only the value 1 counts as
 * true. Each child is handled inside its own try, so one bad value is logged and the rest are
 * still read.
 */
package com.sylelio.xmppsystem.stanzas.incoming;

import com.sylelio.library.activityutils.TTLog;
import com.sylelio.library.activityutils.TTUtil;
import com.sylelio.newservice.SolmeRoService;
import com.sylelio.newservice.connfsm.ConnectionState;
import com.sylelio.xmppsystem.core.xmlutils.XmlUtil;
import com.sylelio.xmppsystem.interfaceclasses.IncomingStanza;
import com.sylelio.xmppsystem.interfaceclasses.Stanza;

import org.gjt.xpp.XmlNode;

/*
<iq type="result" id="...">
   <organization organization_id="...">
      <billing>...</billing>
      <name>...</name>
      <ttl>0</ttl>
      <dor>0</dor>
      <settings_restricted>0</settings_restricted>
      <messaging_restricted>0</messaging_restricted>
      <pin_lock>0</pin_lock>
      <welcome_email>0</welcome_email>
      <auth_type>...</auth_type>
      <auth_url>...</auth_url>
      <external_auth>
         <ldap_host>...</ldap_host>
         <ldap_port>...</ldap_port>
         <ldap_encryption>...</ldap_encryption>
         <use_username>...</use_username>
      </external_auth>
   </organization>
</iq>
*/
public class IncomingIQResult_OrgSettings extends IncomingStanza
{
   /**
    * Stays false when no dor element arrives or its text is not a number.
    */
   boolean dor = false;
   String orgId;
   String orgName;
   /**
    * Remains 0 when ttl is missing or unparsable, since a failed parse leaves the field unchanged.
    */
   int ttl;
   boolean settingsRestricted;
   boolean messageRestricted;
   /**
    * -1 marks "no pin_lock value": it survives when the element is absent or its text is empty.
    */
   int pinLock = -1;
   boolean welcomeEmail;
   String authType;
   String authUrl;
   String extAuth_ldapHost;
   /**
    * Left at 0 if no ldap_port arrives or it fails to parse.
    */
   int    extAuth_ldapPort;
   String extAuth_ldapEncryption;
   String extAuth_useUsername;

   /**
    * Starts as an empty string rather than null, so getBilling returns "" when no billing child is
    * present.
    */
   String billing = "";

   public String getOrgId()
   {
	   return orgId;
   }

   public String getOrgName()
   {
	   return orgName;
   }
   
   public int getTtl()
   {
	   return ttl;
   }

   public boolean isDor()
   {
	   return dor;
   }
   
   public boolean isSettingsRestricted()
   {
	   return settingsRestricted;
   }
   
   public boolean isMessageRestricted()
   {
	   return messageRestricted;
   }
   
   public int getPinLock()
   {
	   return pinLock;
   }
   
   public boolean isWelcomeEmail()
   {
	   return welcomeEmail;
   }
   
   public String getBilling()
   {
	   return billing;
   }

   public String getAuthType()
   {
	   return authType;
   }
   
   public String getAuthUrl()
   {
	   return authUrl;
   }
   
   public String getExtAuth_ldapHost()
   {
	   return extAuth_ldapHost;
   }

   public int getExtAuth_ldapPort()
   {
	   return extAuth_ldapPort;
   }

   public String getExtAuth_ldapEncryption()
   {
	   return extAuth_ldapEncryption;
   }

   public String getExtAuth_useUsername()
   {
	   return extAuth_useUsername;
   }

   public void decode(String xmlMessage)
   {
   }

   public void decode(XmlNode xmlMessage)
   {
      setId(xmlMessage.getAttributeValueFromRawName("id"));
      setType(xmlMessage.getAttributeValueFromRawName("type"));

      XmlNode settingsXml = XmlUtil.getChildNode(xmlMessage, "organization");
      orgId = settingsXml.getAttributeValueFromRawName("organization_id");
      for (int jj=0; jj<settingsXml.getChildrenCount(); jj++)
      {
    	  XmlNode node = (XmlNode)settingsXml.getChildAt(jj);
    	  String childName = node.getLocalName();
    	  // Falls back to "" when getText throws; the numeric branches then fail in parseInt, for
    	  // example "" for ttl throws NumberFormatException, which the catch below logs, leaving
    	  // ttl unchanged.
    	  String text = "";
    	  try
          {
    		  text = XmlUtil.getText(node);
          }
          catch (Throwable ex)
          {
          }
         
          // One try per child keeps a malformed value from aborting the loop; only that field
          // keeps its previous value.
          try
          {
        	  if ("billing".equals(childName))
        	  {
        		  billing = text;
        	  }
        	  else if ("name".equals(childName))
        	  {
        		  orgName = text;
        	  }
              else if ("ttl".equals(childName))
              {
                 ttl = Integer.parseInt(text);
              }
              else if ("dor".equals(childName))
              {
                  // "1" gives true; "0", "2" or any other integer gives false.
                  dor = (Integer.parseInt(text) == 1);
               }
              else if ("settings_restricted".equals(childName))
              {
                  settingsRestricted = (Integer.parseInt(text) == 1);
               }
              else if ("messaging_restricted".equals(childName))
              {
                  messageRestricted = (Integer.parseInt(text) == 1);
               }
              else if ("pin_lock".equals(childName))
              {
            	  // The empty check avoids a parse exception, so an empty pin_lock keeps the -1
            	  // default instead of logging an error.
            	  if (!TTUtil.isEmpty(text))
            		  pinLock = Integer.parseInt(text);
               }
              else if ("welcome_email".equals(childName))
              {
                  welcomeEmail = (Integer.parseInt(text) == 1);
               }
              else if ("auth_type".equals(childName))
              {
                  authType = text;
              }
              else if ("auth_url".equals(childName))
              {
                  authUrl = text;
              }
              else if ("external_auth".equals(childName) && node.getChildrenCount()>0)
              {
                  for (int kk=0; kk<node.getChildrenCount(); kk++)
                  {
			    	  XmlNode node2 = (XmlNode)node.getChildAt(kk);
			    	  String cname = node2.getLocalName();
			    	  // Same fallback as the outer loop: unreadable text becomes "".
			    	  String ctext = "";
			    	  try
			          {
			    		  ctext = XmlUtil.getText(node2);
			          }
			          catch (Throwable ex)
			          {
			          }
			         
			    	  // Logs every nested element, including names that match no field below.
			    	  TTLog.v("organization " + cname + " = " + ctext);

			    	  if ("ldap_host".equals(cname))
			    	  {
			    		  extAuth_ldapHost = ctext;
			    	  }
			    	  else if ("ldap_port".equals(cname))
			    	  {
			    		  // A parse failure here propagates to the outer catch and ends this
			    		  // nested loop, so a later use_username after a bad ldap_port stays null.
			    		  extAuth_ldapPort = Integer.parseInt(ctext);
			    	  }
			    	  else if ("ldap_encryption".equals(cname))
			    	  {
			    		  extAuth_ldapEncryption = ctext;
			    	  }
			    	  else if ("use_username".equals(cname))
			    	  {
			    		  extAuth_useUsername = ctext;
			    	  }
                  }
               }
          }
          catch (Exception ex)
          {
             // Logs the failure and moves on to the next child of organization.
             TTLog.v(ex);
          }
      }
   }

   public Object getDecodedObject()
   {
      return null;
   }

   public Stanza.STANZA_TYPE getStanzaType()
   {
      return Stanza.STANZA_TYPE.IN_IQ_RES_ORGSETTINGS;
   }

   public void processStanza(SolmeRoService ttService, ConnectionState cstate)
   {
      // The service receives this object and reads the decoded values through the getters.
      ttService.processOrgDetails(this);
   }

}
