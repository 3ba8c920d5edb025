/*
 * Decodes an IQ error stanza into plain string fields. After reading id and type, it branches on
 * the default namespace. For the organization join namespace, the first child is kept as the error
 * text. For any other namespace, it walks an "error" element and collects its type plus the count
 * and error attributes of email_address and phone_number entries. Processing is deferred: it only
 * logs and calls catchMissingStanzaProcess.
 */
package com.sylelio.xmppsystem.stanzas.incoming;

import com.sylelio.library.activityutils.TTLog;
import com.sylelio.newservice.SolmeRoService;
import com.sylelio.newservice.connfsm.ConnectionState;
import com.sylelio.xmppsystem.interfaceclasses.IncomingStanza;
import com.sylelio.xmppsystem.interfaceclasses.Stanza;

import org.gjt.xpp.XmlNode;

public class IncomingIQError_Generic extends IncomingStanza {

	String errorType;
	String emailAddressCount;
	String emailAddressError;
	String phoneNumCount;
	String phoneNumError;
	String xmlns;
	String errorString;

	public String getErrorType() {
		return (errorType);
	} 

	public String getEmailAddressCount() {
		return (emailAddressCount);
	} 

	public String getEmailAddressError() {
		return (emailAddressError);
	} 

	public String getPhoneNumCount() {
		return (phoneNumCount);
	} 

	public String getPhoneNumError() {
		return (phoneNumError);
	} 

	public String getXmlns() {
		return (xmlns);
	} 

	public String getErrorString() {
		return (errorString);
	}
	
	public void decode(String string) {
		
		
	}
	@Override
	public void decode(XmlNode parseObject) {
		setId(parseObject.getAttributeValueFromRawName("id"));
		setType(parseObject.getAttributeValueFromRawName("type"));

		xmlns = parseObject.getDefaultNamespaceUri();
		// Only the join namespace fills errorString; every other field then keeps its earlier
		// value, so a fresh instance leaves them null.
		if ( xmlns.equals("solmero:iq:organization:join") ) {
			if(parseObject.getChildrenCount() == 0) {
				errorString = null;
			} else {
				// The first child is cast to String, so this branch expects text content directly
				// under the stanza and not an element.
				errorString = (String)parseObject.getChildAt(0);
			}
		} else {
			if(parseObject.getChildrenCount() == 0) {
				errorType = null;
			} else {
				// Only the first child is inspected; if it is not named "error", all detail fields
				// stay unset and errorType becomes null.
				XmlNode errList = (XmlNode)parseObject.getChildAt(0);
	
				if ("error".equals(errList.getRawName())) {
					errorType = errList.getAttributeValueFromRawName("type");
	
					// Children with other names are skipped, and a repeated email_address or
					// phone_number overwrites the earlier one, so the last occurrence wins.
					for(int i=0; i<errList.getChildrenCount();i++) {
						XmlNode error = (XmlNode)errList.getChildAt(i);
						if("email_address".equals(error.getRawName())) {
							emailAddressCount = error.getAttributeValueFromRawName("num");
							emailAddressError = error.getAttributeValueFromRawName("error");
						} else if ("phone_number".equals(error.getRawName())) {
							phoneNumCount = error.getAttributeValueFromRawName("num");
							phoneNumError = error.getAttributeValueFromRawName("error");
						}
					}
				} else {
					errorType = null;
				}
			}
		}
	}

	/**
	 * Exposes only errorType; the per-field counts and messages must be read through the getters.
	 */
	public Object getDecodedObject() {
		return (errorType);
	}

	@Override
	public Stanza.STANZA_TYPE getStanzaType() {
		return (Stanza.STANZA_TYPE.IN_IQ_ERROR_GENERIC);
	}
	

	@Override
	public void processStanza(SolmeRoService tts, ConnectionState cstate) {
		
		TTLog.v("L2FSM", "*** STANZA PROCESS DEFERRED FOR " + getStanzaType());
		TTLog.v("TTERR", "*** STANZA PROCESS DEFERRED FOR " + getStanzaType());
		catchMissingStanzaProcess();
	}	



}
