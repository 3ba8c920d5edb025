/*
 * Represents a contact from the device address book so it can be listed and searched alongside
 * other search results. Each setter stores its value and also adds a normalised copy to
 * matchingFields, which matches() scans for substring hits. The name shown falls back from display
 * name to email to phone, and compareTo sorts by that shown name. getUniqueId picks the first
 * non-null of token, phone, email, avatar and display name, then keeps that value for later calls.
 */
package com.sylelio.library.service.model;

import com.sylelio.newui.SearchResultItem;
import com.sylelio.util.CoreUtil;

import java.util.Calendar;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

public class DeviceContact implements Comparable<DeviceContact>, SearchResultItem {
	
    private String id = null;
    private String token = null;
    private String displayName = null;
    private String emailAddress = null;
    private String phone = null;
    private String avatar = null;
    /**
     * Search keys added by the setters. Being a set, a repeated key is stored once. Calling a
     * setter again adds the new key but leaves the old one, so earlier values still match.
     */
    private Set<String> matchingFields = new HashSet<String>();

    // key uniquely identifying this object, computed lazily in getUniqueId()
	private String uniqueId = null;
	
	/**
	 * Only clearLineTwo changes this, setting it to true. Nothing shown sets it back to false.
	 */
	private boolean disableLineTwo = false;
	
	@SuppressWarnings("unused")
	private static final int MAX_LINES = 3;
    private String[] displayLines = null;
    private boolean displayLinesNeedCalculating = true;
    private String displayLineSortToken = null;
    
    public DeviceContact() {
    	
    }
    
	public DeviceContact(String id) {
    	this.id = id;
    }

	
    public String getId() {return id;}
	
	
	@Override
    public String getDisplayName() { return displayName != null ? displayName
    		: emailAddress != null ? emailAddress
    		: phone != null ? phone
    		: null; }
	
	@Override
    public String getEmailAddress() {return emailAddress;}
	
	@Override
    public String getPhone() {return phone;}
	
	@Override
    public boolean isDoNotDisturbOn() {return false;}
	
	@Override
    public boolean isPublicGroup() {return false;}
	
	@Override
    public int getUnreadMessageCount() {return 0;}
	
	
    public void setDisplayName(String displayName) {
    	this.displayName = displayName;
    	if (!CoreUtil.isEmpty(displayName)) {
    		// Locale.ENGLISH keeps lowercasing the same on every device, and matches() lowercases
    		// the search term the same way.
    		String displayNameLower = displayName.toLowerCase(Locale.ENGLISH);
    		matchingFields.add(displayNameLower);
    	}
    	
    	displayLinesNeedCalculating = true;
    }
    
    
    public void setEmailAddress(String emailAddress) {
    	this.emailAddress = emailAddress;
    	if (!CoreUtil.isEmpty(emailAddress)) {
    		matchingFields.add(emailAddress.toLowerCase(Locale.ENGLISH));
    	}
    	
    	displayLinesNeedCalculating = true;
    }
    
    
    public void setPhone(String phone) {
    	this.phone = phone;
    	
    	if (!CoreUtil.isEmpty(phone)) {
    		// Phones are stored in the form CoreUtil.digitsOnlyNumber returns, not lowercased like
    		// the other fields.
    		matchingFields.add(CoreUtil.digitsOnlyNumber(phone));
    	}
    	
    	displayLinesNeedCalculating = true;
    }
    
    
    public void setAvatar(String avatar) {
    	this.avatar = avatar;
    	
    	displayLinesNeedCalculating = true;
    }
    
    
    public void setToken(String nonSupertoken) {
    	this.token = nonSupertoken;
    }

    
    /**
     * The search term must not be null. The match is a case-insensitive substring test against
     * every stored key, so "ann" matches a contact whose name was set to "Joanne". It returns true
     * on the first hit.
     */
    public boolean matches(String searchTerm) {
    	boolean found;
    	
    	String searchTermLower = searchTerm.toLowerCase(Locale.ENGLISH);
    	
    	for (String tok : matchingFields) {
    		if (tok != null && tok.contains(searchTermLower)) {
    			found = true;
    			return found;
    		}
    	}
    	
    	found = false;
    	return found;
    }
    
    
    @Override
    public int compareTo(DeviceContact other) {
    	// Both sides must have a non-null shown name, meaning at least one of display name, email
    	// or phone is set. Here toLowerCase uses the default locale, unlike the setters.
    	return this.getDisplayName().toLowerCase().compareTo(other.getDisplayName().toLowerCase());
    }


    @Override
    public String getLineTwo() {
    	// Email is preferred over phone. After clearLineTwo this always returns null.
    	if (disableLineTwo == false) {
	    	if (!CoreUtil.isEmpty(emailAddress)) {
	    		return emailAddress;
	    	}
	    	else if (!CoreUtil.isEmpty(phone)) {
	    		return phone;
	    	}
    	}
    	
    	return null;
    }
    
    public void clearLineTwo() {
    	disableLineTwo = true;
    }

	public String getSortToken() {
		return displayLineSortToken != null ? displayLineSortToken : "";
	}


	@Override
	public int getType() {
		return TYPE_DEVICE_CONTACT;
	}

	@Override
	public int getMessageStatus() {
	    return 0;
	}

	@Override
	public Boolean isLastMessageFromMe() {
	    return false;
	}

	@Override
	public Calendar getLastInteractionDate() {
	    return null;
	}
	
	@Override
	public String getAvatar() {
	    return avatar;
	}

	@Override
	public String getCompositeKey() {
	    return null;
	}

    @Override
    public String getUniqueId() {
		// Once a non-null value is cached, later setter calls do not change it. For example, with
		// no token, phone "123" and email "a@b", the result is "123" even if the token is set
		// afterwards. If all fields are null, nothing is cached and the next call tries again.
		if (uniqueId == null) {
	    	if (token != null) {
				uniqueId = token;
	    	}
	    	else if (phone != null) {
	    		uniqueId = phone;
	    	}
			else if (emailAddress != null) {
				uniqueId = emailAddress;
			}
			else if (avatar != null) {
				uniqueId = avatar;
			}
			else if (displayName != null) {
				uniqueId = displayName;
			}
		}
		
		return uniqueId;
    }

	@Override
	public String getToken() {
	    return token;
	}

	@Override
	public String getOrgId() {
	    return "UpM28mnfW65vJkbqEATtKvxm";
	}
	
	@Override
	public String getOrgName() {
	    return null;
	}

    @Override
    public boolean isGroup() {
	    return false;
    }
   
    @Override
	public boolean isDistributionList() {
	    return false;
	}

	
}
