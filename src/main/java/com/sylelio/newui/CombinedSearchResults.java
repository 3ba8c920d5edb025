/*
 * Holds two result lists side by side, device contacts and directory friends, through plain
 * getters and setters. Both stay null until set, so callers must check each list for null before
 * iterating it.
 */
package com.sylelio.newui;

import com.sylelio.dtos.AccountEntityExt;
import com.sylelio.library.service.model.DeviceContact;

import java.util.ArrayList;

public class CombinedSearchResults {
	
	protected ArrayList<DeviceContact> deviceContacts = null;
	protected ArrayList<AccountEntityExt> directoryFriends = null;
	
	public ArrayList<AccountEntityExt> getDirectoryFriends() {
		return directoryFriends;
	}
	
	public void setDirectoryFriends(ArrayList<AccountEntityExt> directoryFriends) {
		this.directoryFriends = directoryFriends;
	}
	
	public ArrayList<DeviceContact> getDeviceContacts() {
		return deviceContacts;
	}
	
	public void setDeviceContacts(ArrayList<DeviceContact> deviceContacts) {
		this.deviceContacts = deviceContacts;
	}
	
}
