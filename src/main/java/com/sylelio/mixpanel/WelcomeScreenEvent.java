/*
 * Collects the "Welcome Screen" analytics event. The constructor reads the device's accounts
 * through TTUtil: it counts Google and LinkedIn accounts into event properties and fields, and
 * turns each account entry into its email domain, kept as one JSON string. Callers then set the
 * screen type and the internally authenticated account name. getEventProperties turns the type
 * into yes/no flags and adds values read from MixpanelManager. getUserProperties copies whichever
 * counts and account name are set, plus the domain list for the Freemium type only. Both getters
 * add to maps held in fields, so repeated calls overwrite the same keys.
 */
package com.sylelio.mixpanel;

import android.accounts.Account;
import android.content.Context;

import com.sylelio.library.activityutils.TTUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class WelcomeScreenEvent implements MixpanelEvent {
	
	private Map<String, Object> eventProperties = new HashMap<String, Object>();
	private Map<String, Object> userProperties = new HashMap<String, Object>();
	/**
	 * Null until setWelcomeScreenType is called; while null, every type flag in getEventProperties
	 * takes its negative value.
	 */
	private Types welcomeEvent;
	private String intAuthAccount;
	private Integer countGoogleAccounts;
	private Integer countLinkedInAccounts;
	private String previousWelcomeScreen = null;
	private String domainListJsonString;
	
	 public enum Types {
		  Freemium,
		  InternalAuth,
		  ExternalAuth,
		  DefaultAndroid,
		  MultipleAccounts
		}
	 
	 public WelcomeScreenEvent(Context context) {
		 // A null array leaves countGoogleAccounts null and adds no Google property. An empty
		 // array records "N/A" in the event but sets the count to 0, which getUserProperties then
		 // reports.
		 Account[] googleAccounts = TTUtil.getAccountsByType(context, "com.google");
		    if (googleAccounts != null) {
		      countGoogleAccounts = googleAccounts.length;
		      if (countGoogleAccounts > 0) {
		        eventProperties.put("Account Types - Google", countGoogleAccounts);
		      } else {
		        eventProperties.put("Account Types - Google", "N/A");
		      }
		    }
		 
		 Account[] linkedInAccounts = TTUtil.getAccountsByType(context, "com.linkedin.android");
		    // The LinkedIn count is set only when at least one account exists. With none, both the
		    // event and the user property are omitted, unlike the Google case.
		    if (linkedInAccounts != null && linkedInAccounts.length > 0) {
		      setCountLinkedInAccounts(linkedInAccounts.length);
		      if (countLinkedInAccounts > 0) {
		        eventProperties.put("Account Types - LinkedIn", countLinkedInAccounts);
		      } else {
		        eventProperties.put("Account Types - LinkedIn", "N/A");
		      }
		    }
		 
		 ArrayList<String> emailDomains = new ArrayList<String>();
		    // TTUtil.getAllAccounts fills the list in place, and the loop then replaces each entry
		    // with the domain TTUtil.extractDomainFromEmailAddress returns for it.
		    TTUtil.getAllAccounts(context, emailDomains, null, null);
		    for (int i = 0; i < emailDomains.size(); i++) {
		      emailDomains.set(i, TTUtil.extractDomainFromEmailAddress(emailDomains.get(i)));
		    }
		    domainListJsonString = TTUtil.parseArrayListToJSON(emailDomains);
		 
	 }
	 
	 public void setWelcomeScreenType(Types wsType) {
		 welcomeEvent = wsType;
	 }
	 
	 public void setIntAuthAccount(String accountName) {
		 intAuthAccount = accountName;
	 }
	 
	@Override
	public Map<String, Object> getEventProperties() {
		// Any exception in this block is caught and ignored, so the map is returned with whatever
		// keys were put before the failure.
		try {
			// Freemium alone uses "N/A" as its negative; the other three flags use "No".
			// MultipleAccounts and a null type set all four flags to their negatives.
			if (welcomeEvent == Types.Freemium) {
			eventProperties.put("Freemium", "Yes");
			} else {
				eventProperties.put("Freemium", "N/A");
			}
			if (welcomeEvent == Types.InternalAuth) {
				eventProperties.put("Internal Auth", "Yes");
			} else {
				eventProperties.put("Internal Auth", "No");
				}
			if (welcomeEvent == Types.ExternalAuth) {
				eventProperties.put("External Auth", "Yes");
			} else {
				eventProperties.put("External Auth", "No");
				}
			if (welcomeEvent == Types.DefaultAndroid) {
				eventProperties.put("Default (Android)", "Yes");
			} else {
				eventProperties.put("Default (Android)", "No");
			}
				
			if (MixpanelManager.getUseOtherAccountButton()) {
				eventProperties.put("Use Default Screen", "Yes");
			} else {
				eventProperties.put("Use Default Screen", "No");
			}
				
			// Find previous welcome screen shown:
			previousWelcomeScreen = MixpanelManager.getPreviousWelcomeScreen();
			// A null previous screen from MixpanelManager is recorded as "N/A" rather than left
			// out.
			if (previousWelcomeScreen != null) {
				eventProperties.put("Previous Welcome Screen",
						previousWelcomeScreen);
			} else {
				eventProperties.put("Previous Welcome Screen", "N/A");
			}
		} catch (Exception e) {

		}

		return eventProperties;
	}

	@Override
	public Map<String, Object> getUserProperties() {
		
		if (intAuthAccount != null) {
			userProperties.put("Internal Auth", intAuthAccount);
		}
		
		if (countGoogleAccounts != null) {
			userProperties.put("Account Types - Google", countGoogleAccounts);
		}
		
		if (countLinkedInAccounts != null) {
			userProperties.put("Account Types - LinkedIn", countLinkedInAccounts);
		}
		
		// The domain list is sent only for the Freemium type, and only when the JSON string passes
		// TTUtil.isEmpty.
		if (welcomeEvent == Types.Freemium) {
			if (!TTUtil.isEmpty(domainListJsonString)) {
				userProperties.put("Freemium Domains", domainListJsonString);
			}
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
		return "Welcome Screen";
	}

	@Override
	public String getProjectToken() {
		return MixpanelManager.getCurrentMixpanelToken();
	}
	
	@Override
	public Map<String, Object> getUserListUnionProperties() {
		return Collections.emptyMap();
	}
	
    /**
     * Overrides the count taken in the constructor. Because it takes an int, the count becomes
     * non-null and getUserProperties will include it.
     */
    public void setCountGoogleAccounts(final int count) {
        this.countGoogleAccounts = count;
      }
      
      /**
       * Called only from the constructor, after at least one LinkedIn account has been found.
       */
      private void setCountLinkedInAccounts(final int count) {
        this.countLinkedInAccounts = count;
      }

}
