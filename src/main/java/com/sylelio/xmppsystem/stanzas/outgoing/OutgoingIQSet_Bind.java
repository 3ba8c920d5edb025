/*
 * Builds the resource-bind iq that the client sends to solmero.me, using the standard XMPP bind
 * namespace. Besides the resource element, it declares a fixed list of client features and adds a
 * metadata block with app and device details. Carrier, model, firmware and device_type are read
 * from android.os.Build when the object is created. The remaining fields keep fixed defaults
 * unless a setter replaces them before encode() runs.
 */
package com.sylelio.xmppsystem.stanzas.outgoing;

import android.os.Build;

import com.sylelio.xmppsystem.interfaceclasses.OutgoingStanza;
import com.sylelio.xmppsystem.interfaceclasses.Stanza;

public class OutgoingIQSet_Bind extends OutgoingStanza {

    /**
     * resource, version, product and device_id start as empty strings rather than null, so
     * encode() writes empty values when their setters are never called.
     */
    String resource = "";
    String version = "";
    String product = "";

    String os = "Android";
    String connection = "wifi";
    /**
     * The Build values are read once, at field initialisation, so each instance keeps the values
     * seen when it was created.
     */
    String carrier = Build.BRAND;
    String model = Build.MODEL;
    String firmware = Build.VERSION.RELEASE;
    String jailbroken = "0";
    String distribution_type = "app_store";
    String push_enabled = "1";
    String location_services = "1";
    String device_id = "";
    String device_type = Build.DEVICE;
    public void setResource(String resource) { this.resource = resource; }
    public void setVersion(String version) { this.version = version; }
    public void setProduct(String product) { this.product = product; }
    public void setConnection(String connection) { this.connection = connection; }
    public void setDevice_id(String device_id) { this.device_id = device_id; }

    @Override
    public String encode() {

        StringBuffer xml = new StringBuffer();
        xml.append("<iq to='solmero.me' type='set' id='");
        xml.append(getId());
        xml.append("'><bind xmlns='urn:ietf:params:xml:ns:xmpp-bind'>");
        xml.append("<resource>");
        // resource is appended as-is, with no escaping, so it must already be valid XML text.
        xml.append(resource);
        xml.append("</resource>");
        // The feature list is identical on every call, and no field controls it.
        xml.append("<features xmlns='solmero:server:features'>");
        xml.append("<ooba_v1 />");
        xml.append("<accept_acct_setting />");
        xml.append("<multi_org />");
        xml.append("<is_typing />");
        xml.append("<ack type='message'></ack>");
        xml.append("</features>");

        xml.append("<metadata xmlns='solmero:metadata'>");
        xml.append("<solmero");
        appendAttribute(true,"version",version,xml);
        appendAttribute(true,"product",product,xml);
        xml.append("></tigertext>");
        // Each appendAttribute call runs before the next append closes the tag, so all eleven
        // device attributes land on the device start tag.
        xml.append("<device");
        appendAttribute(true,"os",os,xml);
        appendAttribute(true,"connection",connection,xml);
        appendAttribute(true,"carrier",carrier,xml);
        appendAttribute(true,"model", model ,xml);
        appendAttribute(true,"firmware",firmware,xml);
        appendAttribute(true,"jailbroken",jailbroken,xml);
        appendAttribute(true,"distribution_type",distribution_type,xml);
        appendAttribute(true,"push_enabled",push_enabled,xml);
        appendAttribute(true,"location_services",location_services,xml);
        appendAttribute(true,"device_id",device_id,xml);
        appendAttribute(true,"device_type",device_type,xml);
        xml.append("></device>");
        xml.append("</metadata>");
        xml.append("</bind>");
        xml.append("</iq>");

        return xml.toString();
    }

    @Override
    public Stanza.STANZA_TYPE getStanzaType() {
        return Stanza.STANZA_TYPE.OUT_IQ_SET_BIND;
    }

    /**
     * Returns the resource as given to setResource, or the empty-string default.
     */
    public String getResource() {
        return resource;
    }
}
