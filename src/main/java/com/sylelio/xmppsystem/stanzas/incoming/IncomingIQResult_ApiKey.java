/*
 * Reads an API key and secret from the credentials child of an IQ result and stores both through
 * SharedPrefsManager. decode leaves both null when credentials is absent, and an element whose
 * text cannot be read gives an empty string. processStanza writes only when both values are
 * non-empty, so a partial response leaves the stored values as they were.
 */
package com.sylelio.xmppsystem.stanzas.incoming;

import com.sylelio.library.activityutils.TTLog;
import com.sylelio.library.activityutils.TTUtil;
import com.sylelio.newservice.SolmeRoService;
import com.sylelio.newservice.connfsm.ConnectionState;
import com.sylelio.newservice.mgrservicelets.SharedPrefsManager;
import com.sylelio.xmppsystem.core.xmlutils.XmlUtil;
import com.sylelio.xmppsystem.interfaceclasses.IncomingStanza;
import com.sylelio.xmppsystem.interfaceclasses.Stanza;

import org.gjt.xpp.XmlNode;

public class IncomingIQResult_ApiKey extends IncomingStanza {

    String key = null;
    String secret = null;

    public String getKey() {
        return key;
    }

    public String getSecret() {
        return secret;
    }

    @Override
    public void decode(XmlNode xml) {
        this.setId(xml.getAttributeValueFromRawName("id"));
        this.setType(xml.getAttributeValueFromRawName("type"));

        XmlNode xmpp_credentialsNode = XmlUtil.getChildNode(xml, "credentials");

        if (xmpp_credentialsNode != null) {
            for (int jj = 0; jj < xmpp_credentialsNode.getChildrenCount(); jj++) {
                XmlNode node = (XmlNode) xmpp_credentialsNode.getChildAt(jj);
                // Any other child name is skipped. A repeated key or secret element overwrites the
                // earlier value.
                String sname = node.getLocalName(); // key | secret

                String sval = "";
                try {
                    sval = XmlUtil.getText(node);
                } catch (Throwable t) {
                    // log only the element name, never the credential content
                    TTLog.v("Bad credentials value, server returned " + sname);
                }

                if ("key".equals(sname)) {
                    key = sval;
                } else if ("secret".equals(sname)) {
                    secret = sval;
                }
            }
        }
    }

    @Override
    public void decode(String json) {
    }

    @Override
    public Stanza.STANZA_TYPE getStanzaType() {
        return Stanza.STANZA_TYPE.IN_IQ_RES_APIKEY;
    }

    @Override
    public Object getDecodedObject() {
        // Only the key is exposed here; the secret is available only through getSecret.
        return key;
    }

    @Override
    public void processStanza(SolmeRoService tts, ConnectionState cstate) {
        TTLog.v("L1-L2", "************IN_IQ_RES_APIKEY RCVD*** ");
        // Both values must be non-empty; if either is empty, neither is written.
        if (!TTUtil.isEmpty(key) && !TTUtil.isEmpty(secret)) {
            //Save api key and secret
            SharedPrefsManager.i().setRestKey(tts, key);
            SharedPrefsManager.i().setRestSecret(tts, secret);
        }
    }
}
