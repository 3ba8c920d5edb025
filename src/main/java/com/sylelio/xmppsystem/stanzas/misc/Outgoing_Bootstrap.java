/*
 * Builds the opening bootstrap message as one string. It writes the stream header, then, inside a
 * bootstrap element, the SASL PLAIN auth from Outgoing_PlainAuth, a bind request with the
 * resource, a fixed feature list and app and device metadata, and finally an available presence.
 * Fields are set through the setters before encode is called, and the device fields take their
 * defaults from android.os.Build when the object is created.
 */
package com.sylelio.xmppsystem.stanzas.misc;

import android.os.Build;

import com.sylelio.xmppsystem.interfaceclasses.OutgoingStanza;
import com.sylelio.xmppsystem.interfaceclasses.Stanza;

public class Outgoing_Bootstrap extends OutgoingStanza
{
    /**
     * resource has no default, so an unset resource is appended as the text "null". username and
     * passwordHash default to empty strings because Outgoing_PlainAuth needs them non-null.
     */
    String    resource;
    String    username = "", passwordHash = "";

    String    version = "";
    String    product = "";
    String    os = "Android";
    String    connection = "wifi";
    /**
     * These Build values are captured when the object is constructed, and no setter changes them.
     */
    String    carrier = Build.BRAND;
    String    model = Build.MODEL;
    String    firmware = Build.VERSION.RELEASE;
    /**
     * jailbroken, distribution_type, push_enabled and location_services are fixed values with no
     * setter.
     */
    String    jailbroken = "0";
    String    distribution_type = "app_store";
    String    push_enabled = "1";
    String    location_services = "1";
    String    device_id = "";
    String    device_type = Build.DEVICE;

    public Outgoing_Bootstrap()
    {
    }

    public void setUsername(String in)
    {
        username = in;
    }

    public void setPasswordHash(String in)
    {
        passwordHash = in;
    }

    public void setResource(String in)
    {
        resource = in;
    }

    public void setVersion(String in)
    {
        version = in;
    }

    public void setProduct(String in)
    {
        product = in;
    }

    public void setConnection(String in)
    {
        connection = in;
    }

    public void setDevice_id(String in)
    {
        device_id = in;
    }

    @Override
    public String encode()
    {
        // A fresh PlainAuth encoder is filled with the current credentials on each call, so the
        // auth element reflects the latest setter values.
        Outgoing_PlainAuth ous = new Outgoing_PlainAuth();
        StringBuffer stringbuffer = new StringBuffer();

        stringbuffer.append("<stream:stream xmlns='jabber:client' "
                + "xmlns:stream='http://etherx.jabber.org/streams'");
        stringbuffer.append(" version='1.0' to='messaging.example' bootstrap='true' auth='plain'>");

        stringbuffer.append("<bootstrap>");

        ous.setUsername(username);
        ous.setPasswordHash(passwordHash);
        stringbuffer.append(ous.encode());

        stringbuffer.append("<bind xmlns='urn:ietf:params:xml:ns:xmpp-bind'><resource>");
        stringbuffer.append(resource);

        // The feature list is a fixed string, so adding or removing an advertised feature means
        // editing it here.
        stringbuffer.append("</resource>"
                + "<features xmlns='solmero:server:features'>"
                + "<ooba_v1 /><accept_acct_setting /><multi_org /><is_typing /><ack type='message'></ack>"
                + "</features>");

        // App version and OS ...
        stringbuffer.append("<metadata xmlns='solmero:metadata'><solmero");
        // Attributes are appended in this order inside an open tag, and the following append
        // writes that tag's closing bracket.
        appendAttribute(true, "version", version, stringbuffer);
        appendAttribute(true, "product", product, stringbuffer);
        stringbuffer.append("></tigertext><device");
        appendAttribute(true, "os", os, stringbuffer);
        appendAttribute(true, "connection", connection, stringbuffer);
        appendAttribute(true, "carrier", carrier, stringbuffer);
        appendAttribute(true, "model", model, stringbuffer);
        appendAttribute(true, "firmware", firmware, stringbuffer);
        appendAttribute(true, "jailbroken", jailbroken, stringbuffer);
        appendAttribute(true, "distribution_type", distribution_type, stringbuffer);
        appendAttribute(true, "push_enabled", push_enabled, stringbuffer);
        appendAttribute(true, "location_services", location_services, stringbuffer);
        appendAttribute(true, "device_id", device_id, stringbuffer);
        appendAttribute(true, "device_type", device_type, stringbuffer);
        stringbuffer.append("></device></metadata>");

        stringbuffer.append("</bind></bootstrap>");
        // The presence element follows the closed bootstrap element in the same returned string.
        stringbuffer.append("<presence type='available'></presence>");

        return stringbuffer.toString();
    }

    @Override
    public Stanza.STANZA_TYPE getStanzaType()
    {
        return Stanza.STANZA_TYPE.OUT_IQ_SET_BIND;
    }

}
