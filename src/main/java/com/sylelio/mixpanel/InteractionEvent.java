/*
 * Builds a fixed "Interaction" analytics event from a chosen interaction type. The constructor
 * maps each Type constant to one event property: the key names the area and the value names the
 * choice. For hamburger-menu types it also records the name of a user counter to increment. The
 * getters then hand this state to the code that sends MixpanelEvent instances. The user-level
 * property maps are always empty, and the project token is read from MixpanelManager on every call
 * rather than stored.
 */
package com.sylelio.mixpanel;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class InteractionEvent implements MixpanelEvent{

	/**
	 * Holds exactly one entry after construction for each listed Type constant. The getter returns
	 * this same mutable map, so callers share it with the event.
	 */
	private Map<String,Object> eventProperties;
	/**
	 * Stays null for the two customer-service types and Tabs, so those events name no counter to
	 * increment.
	 */
	private String useIncrementProperty = null;

	

	public InteractionEvent(Type interactionType){
		eventProperties = new HashMap<String,Object>();
		// A null interactionType throws NullPointerException at this switch. For menu cases the
		// counter name is the key with spaces around the colon, followed by the value; for
		// example, FAQ gives "Interaction : Hamburger Menu FAQ".
		switch (interactionType) {
			case HamburgerMenuOpen: {
				eventProperties.put( "Interaction: Hamburger Menu", "Open Menu");
				useIncrementProperty = "Interaction : Hamburger Menu Open Menu";
				break;
			}
			case HamburgerMenuSelectCreateGroup: {
				eventProperties.put( "Interaction: Hamburger Menu", "Create Group");
				useIncrementProperty = "Interaction : Hamburger Menu Create Group";
				break;
			}
			case HamburgerMenuSelectCompany: {
				eventProperties.put("Interaction: Hamburger Menu", "Select Company");
				useIncrementProperty = "Interaction : Hamburger Menu Select Company";
				break;
			}
			case HamburgerMenuSelectAddressBook: {
				eventProperties.put("Interaction: Hamburger Menu", "Address Book");
				useIncrementProperty = "Interaction : Hamburger Menu Address Book";
				break;
			}
			case HamburgerMenuSelectAddCompany:{
				eventProperties.put("Interaction: Hamburger Menu", "Add Company");
				useIncrementProperty = "Interaction : Hamburger Menu Add Company";
				break;
			}
			case HamburgerMenuSelectSettings:{
				eventProperties.put( "Interaction: Hamburger Menu", "Settings");
				useIncrementProperty = "Interaction : Hamburger Menu Settings";
				break;
			}
			case HamburgerMenuSelectPrivacyPolicy:{
				eventProperties.put("Interaction: Hamburger Menu", "Privacy Policy");
				useIncrementProperty = "Interaction : Hamburger Menu Privacy Policy";
				break;
			}
			case HamburgerMenuSelectContactSupport:{
				eventProperties.put("Interaction: Hamburger Menu", "Contact Support");
				useIncrementProperty = "Interaction : Hamburger Menu Contact Support";
				break;
			}
			case HamburgerMenuSelectProfile:{
				eventProperties.put("Interaction: Hamburger Menu", "Profile");
				useIncrementProperty = "Interaction : Hamburger Menu Profile";
				break;
			}
			case HamburgerMenuSelectFAQ:{
				eventProperties.put("Interaction: Hamburger Menu", "FAQ");
				useIncrementProperty = "Interaction : Hamburger Menu FAQ";
				break;
			}
			// The two customer-service cases share a key and differ only in the value, so contacts
			// can be split by where they came from. Neither case sets a counter.
			case CustomerServiceContactedRegFlow:{
				eventProperties.put("Customer Serivce Contacted", "Via Reg Flow");
				break;
			}
			case CustomerServiceContactedMenu:{
				eventProperties.put("Customer Serivce Contacted", "Via Menu");
				break;
			}
			// Tabs records the placeholder value "N/A" because the event carries no further
			// detail.
			case Tabs:{
				eventProperties.put("Tabs", "N/A");
				break;
			}
			// Reached only by a constant added to Type without its own case. Such an event is sent
			// with an empty property map and no counter.
			default:
				break;
		}




	}
	@Override
	public Map<String, Object> getEventProperties() {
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
		// Returns null for the types that set no counter.
		return useIncrementProperty;
	}

	@Override
	public String getEventName() {
		return "Interaction";
	}

	@Override
	public String getProjectToken() {
		// The token is looked up each time, so an event built before the current token changes
		// reports under the newer one.
		return MixpanelManager.getCurrentMixpanelToken();
	}

	@Override
	public Map<String, Object> getUserListUnionProperties() {
		return Collections.emptyMap();
	}

	/**
	 * The constructor's switch matches by constant, so reordering these constants does not change
	 * any event.
	 */
	public enum Type {
		HamburgerMenuOpen,
		HamburgerMenuSelectCreateGroup,
		HamburgerMenuSelectCompany,
		HamburgerMenuSelectAddressBook,
		HamburgerMenuSelectAddCompany,
		HamburgerMenuSelectSettings,
		HamburgerMenuSelectPrivacyPolicy,
		HamburgerMenuSelectContactSupport,
		HamburgerMenuSelectProfile,
		CustomerServiceContactedRegFlow,
		CustomerServiceContactedMenu,
		HamburgerMenuSelectFAQ,
		Tabs
	}

}
