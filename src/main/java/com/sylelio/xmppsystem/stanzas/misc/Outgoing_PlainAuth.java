/*
 * Encodes a username and password hash as a SASL PLAIN auth element. The bytes are laid out as
 * NUL, username, NUL, password and passed through CoreUtil.base64Encode.
 */
package com.sylelio.xmppsystem.stanzas.misc;

import java.nio.charset.Charset;

import com.sylelio.util.CoreUtil;
import com.sylelio.xmppsystem.interfaceclasses.OutgoingStanza;
import com.sylelio.xmppsystem.interfaceclasses.Stanza;

public class Outgoing_PlainAuth extends OutgoingStanza 
{
      String passwordHash, username;
      
      
    public void setUsername(String u)
    {
        username = u;
    }
    public void setPasswordHash(String p)
    {
        passwordHash = p;
    }
    
    @Override
    public String encode()
    {
        // SASL PLAIN: NUL, username, NUL, password
        byte[] userBytes = username.getBytes(Charset.forName("UTF-8"));
        byte[] passBytes = passwordHash.getBytes(Charset.forName("UTF-8"));
        // Two extra bytes hold the NUL separators. A new array is all zeros, so skipping index 0
        // and the slot after the username leaves both as NUL. Example: user "ab" and password "x"
        // give length 5 and the bytes 0, 'a', 'b', 0, 'x'.
        byte[] buffer = new byte[userBytes.length + 2 + passBytes.length];
        
        int i=1;
        for(int z=0; z<userBytes.length; z++)
        {
            byte c = userBytes[z];
            
            // Each UTF-8 byte is copied as is.
            buffer[i] = c;
            i++;
        }
        
        i++; 
        
        for(int z = 0; z < passBytes.length; z++)
        {
            byte c = passBytes[z];
            
            buffer[i] = c;
            i++;
        }
        
        // Both fields must be set before encode; a null one throws on getBytes().
        String str = CoreUtil.base64Encode(buffer);
        
        StringBuffer sb = new StringBuffer();
        
        sb.append("<auth mechanism='PLAIN' xmlns='urn:ietf:params:xml:ns:xmpp-sasl'>");
        sb.append(str);
        sb.append("</auth>");
        
        return sb.toString();
    }

    @Override
    public Stanza.STANZA_TYPE getStanzaType()
    {
        return null;
    }
}
