package com.sylelio.newservice;

/**
 * Identifiers a search can match against: username, phone, Facebook id, email.
 */
public interface SearchData {
	public String getUsername();
	public String getPhoneNumber();
	public String getFacebookId();
	public String getEmailAddress();
}
