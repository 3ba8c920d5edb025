/*
 * Builds the "Added a Company" analytics event from a company email address. It derives a company
 * name from the email through TTUtil, and records whether the company was added from the menu or
 * during registration.
 */
package com.sylelio.mixpanel;

import com.sylelio.library.activityutils.TTUtil;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class AddedCompanyEvent implements MixpanelEvent{

    public enum Source {
        HAMBURGER, REG;
    }
    
    private String companyEmail = null;
    private String companyName = null;
    private Source source = null;
    
    public AddedCompanyEvent(String email) {
        companyEmail = email;
        // The same derived value is later reported under both "Company Name" and "Domain".
        companyName = TTUtil.extractDomainFromEmailAddress(email);
    }
    
    public void setSource(Source source) {
        this.source = source;
    }
    
    @Override
    public String getProjectToken() {
        return MixpanelManager.getCurrentMixpanelToken();
    }

    @Override
    public Map<String, Object> getEventProperties() {
        HashMap<String, Object> eventProperties = new HashMap<String, Object>();
        eventProperties.put("Company Email", companyEmail);
        
        // Both the name and the domain keys are left out when the derived name is empty, so only
        // "Company Email" and "Method" are always present.
        if (!TTUtil.isEmpty(companyName)) {
            eventProperties.put("Company Name", companyName);
            eventProperties.put("Domain", companyName);
        }
        
        // Calling equals on the constant stays null-safe: an unset source, like REG, reports "Via
        // Reg Flow".
        if (Source.HAMBURGER.equals(source)) {
            eventProperties.put("Method", "Via Menu");
        }
        else {
            eventProperties.put("Method", "Via Reg Flow");
        }
        
        return eventProperties;
    }

    @Override
    public Map<String, Object> getUserProperties() {
        return Collections.emptyMap();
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
        return "Added a Company";
    }

    @Override
    public Map<String, Object> getUserListUnionProperties() {
        return Collections.emptyMap();
    }

}
