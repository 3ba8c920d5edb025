/*
 * Builds the "Address Book" analytics event from values set one by one before sending. Nullable
 * fields mark what was never set, and each unset value is left out of the property maps rather
 * than sent as a default. The contact counts go into both the event and the user properties.
 */
package com.sylelio.mixpanel;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class AddressBookEvent implements MixpanelEvent{
    
    public static final String PROPERTY_CTA = "CTA - Android";
    public static final String PROPERTY_MENU = "Settings Menu - Android";
    public static final String PROPERTY_OPT_OUT = "Opted Out";
    public static final String PROPERTY_POP_UP = "Pop Up";
    
    private boolean m_optIn = false;
    private String m_optInBy = null;
    /**
     * Boxed Integers, so that null can mean "not set" while zero stays a real count.
     */
    private Integer m_contactsSent = null;
    private Integer m_ttUsersInContacts = null;
    
    public void setOptIn(boolean optIn) {
        m_optIn = optIn;
    }
    
    public void setContactMatchingOptInBy(String optInBy) {
        m_optInBy = optInBy;
    }
    
    public void setContactsSent(int contactsSent) {
        // The int is boxed into a non-null Integer, so any value including 0 is reported
        // afterwards.
        m_contactsSent = new Integer(contactsSent);
    }
    
    public void setTTUsersInContacts(int numTTUsers) {
        m_ttUsersInContacts = new Integer(numTTUsers);
    }
    
    @Override
    public String getProjectToken() {
        return MixpanelManager.getCurrentMixpanelToken();
    }

    @Override
    public Map<String, Object> getEventProperties() {
        HashMap<String, Object> eventProperties = new HashMap<String, Object>();
        
        // The opt-in answer is reported only together with who opted in. Without setOptIn, it
        // reads "No" because m_optIn defaults to false.
        if (m_optInBy != null) {
            eventProperties.put("Opt In By", m_optInBy);
            eventProperties.put("Opt In", m_optIn ? "Yes" : "No");
        }
        
        // For example, after setContactsSent(12) alone, the event map is {"Contacts Sent": 12} and
        // holds no opt-in keys.
        if (m_contactsSent != null) {
            eventProperties.put("Contacts Sent", m_contactsSent);
        }
        
        if (m_ttUsersInContacts != null) {
            eventProperties.put("TT Users in Contacts", m_ttUsersInContacts);
        }
        
        return eventProperties;
    }

    @Override
    public Map<String, Object> getUserProperties() {
        HashMap<String, Object> userProperties = new HashMap<String, Object>();
        
        if (m_contactsSent != null) {
            userProperties.put("Contacts Sent", m_contactsSent);
        }
        
        if (m_ttUsersInContacts != null) {
            userProperties.put("TT Users in Contacts", m_ttUsersInContacts);
        }
        
        return userProperties;
    }

    @Override
    public Map<String, Integer> getUserIncrementProperties() {
        return Collections.emptyMap();
    }

    @Override
    public String getUserIncrementProperty() {
        return null;
    }

    @Override
    public String getEventName() {
        return "Address Book";
    }

    @Override
    public Map<String, Object> getUserListUnionProperties() {
        return Collections.emptyMap();
    }

}
