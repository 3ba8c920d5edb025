/*
 * Holds an account's names, contact lists, organisations and status flags, and converts them to
 * and from one flat JSONObject. Phone and e-mail entries are kept in two lists of inner-class
 * records, filled by addPhoneNumberData and addEMailData or rebuilt by fromJson. Organisations are
 * kept as a JSONArray of orgid/orgname objects. toJson stores each list as JSON text under a
 * single key, and fromJson parses that text back, so both methods must use the same key names.
 * fromJson replaces both contact lists rather than merging, so entries added before a read are
 * dropped.
 */
package com.sylelio.dtos;

import com.sylelio.library.activityutils.TTLog;
import com.sylelio.library.activityutils.TTUtil;

import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AccountEntityDto extends ConversationDetailsDto {
	boolean isDL = false;
	/**
	 * The text fields start as empty strings, but fromJson sets each to null when its key is
	 * missing, so code reading a rebuilt object must allow null.
	 */
	String firstName = "";
	String lastName = "";
	String displayName = "";
	String username = "";
	String avatarUrl = "";
	String status = "";
	String consumerName = "";
	String dnd = "";
	String consumerKey = "";
	/*
	 * persistent list of phone numbers
	 */
	ArrayList<PhoneNumberData> phoneList = new ArrayList<PhoneNumberData>();
	

	/*
	 *  A single e-mail address with its
	 *  verification state and link target
	 */
	public class EMailData {
		private String email = "";
		private String verified = "";
		private String links_to = "";
		
		/**
		 * Values are stored as given; unlike phone numbers, e-mail addresses get no cleaning and
		 * null is accepted.
		 */
		public EMailData(String email, String verified, String links_to) {
			super();
			this.email = email;
			this.verified = verified;
			this.links_to = links_to;
		}
		public String getEmail() {
			return email;
		}
		public void setEmail(String email) {
			this.email = email;
		}
		public String getVerified() {
			return verified;
		}
		public void setVerified(String verified) {
			this.verified = verified;
		}
		public String getLinks_to() {
			return links_to;
		}
		public void setLinks_to(String links_to) {
			this.links_to = links_to;
		}
		
		
	}
	
	/**
	 * Being a non-static inner class, each instance is tied to an enclosing AccountEntityDto.
	 * addPhoneNumberData stores digits only, while fromJson stores numbers as read.
	 */
	public class PhoneNumberData {
		private String phoneNumber = "";
		private String verified = "";
		
		public PhoneNumberData(String phoneNumber, String verified) {
			super();
			this.phoneNumber = phoneNumber;
			this.verified = verified;
		}
		public String getPhoneNumber() {
			return phoneNumber;
		}
		public void setPhoneNumber(String phoneNumber) {
			this.phoneNumber = phoneNumber;
		}
		public String getVerified() {
			return verified;
		}
		public void setVerified(String verified) {
			this.verified = verified;
		}
	}
	
	/*
	 * Persistent array of e-mail details
	 */
	ArrayList<EMailData> emailList = new ArrayList<EMailData>();
	
	/**
	 * Written by toJson under the short keys "accstatus", "accvfd" and "emailvfd".
	 */
	String accStatus = "";
	boolean accStatusVerified = false;
	boolean emailAddrVerified = false;
	
	/**
	 * Zero means no time was recorded, and getAccountDetailsReceived returns null for any value
	 * not above zero.
	 */
	long accountDetailsReceivedMillis = 0;
	
	/*
	 *  Lists of orgs
	 */
	JSONArray org_ids;
	
	/**
	 * Returns the live list, so a caller's changes alter this object and what toJson writes next.
	 */
	public ArrayList<PhoneNumberData> getPhoneList() {
		return phoneList;
	}

	public ArrayList<EMailData> getEMailList() {
		return emailList;
	}

	public void addPhoneNumberData(String phone, String verified)
	{
		if (phone != null)
		{
			// Every non-digit is stripped, so "+1 (555) 010-2030" becomes "15550102030". A null
			// phone adds nothing, but a number made only of symbols is added as an empty string.
			String cleanPhoneNumber = phone.replaceAll("[^\\d]", "");
			PhoneNumberData pd = new PhoneNumberData(cleanPhoneNumber, verified);
			phoneList.add(pd);
		}
	}
	
	public void addEMailData(String emailid, String verified, String linksTo)
	{
		EMailData ed = new EMailData(emailid, verified, linksTo); 
		emailList.add(ed);
	}
	
	public Date getAccountDetailsReceived()
	{
		// Builds a new Date on each call from the stored milliseconds.
		return (accountDetailsReceivedMillis>0) ? new Date(accountDetailsReceivedMillis) : null;
	}
	
	public void setAccountDetailsReceived(Date date)
	{
		// date must be non-null, since getTime is called on it directly.
		accountDetailsReceivedMillis = date.getTime();
	}
	
	public String getAccStatus()
	{
		return accStatus;
	}
	
	public void setAccStatus(String accStatus)
	{
		this.accStatus = accStatus;	
	}
	
	public boolean isAccStatusVerified()
	{
		return accStatusVerified;
	}

	public void setAccStatusVerified(boolean accStatusVerified)
	{
		this.accStatusVerified = accStatusVerified;
	}

	public boolean isEmailAddrVerified()
	{
		return emailAddrVerified;
	}
	
	public void setEmailAddrVerified(boolean emailAddrVerified)
	{
		this.emailAddrVerified = emailAddrVerified;
	}	
	
	public AccountEntityDto() {
		
	}
	/**
	 * The token is kept by the superclass; isDL is reset to false, matching its default.
	 */
	public AccountEntityDto(String token) {
		super(token);
		isDL = false;
	}


	public boolean isDL() {
		return isDL;
	}

	public String getFirstName() {
		return firstName;
	}
	
	public String getLastName() {
		return lastName;
	}

	/**
	 * Returns null rather than an empty string when no address is stored; the earliest added entry
	 * wins.
	 */
	public String getFirstEmailAddress() {
		String emailAddress = null;
		if (emailList != null && emailList.size()>0)
		{
			EMailData ed = emailList.get(0);
			emailAddress = ed.getEmail();
		}
		return emailAddress;
	}

	public String getDisplayName() {
		return displayName;
	}

	/**
	 * Returns null when the list is empty; otherwise the number of the first entry as stored.
	 */
	public String getFirstPhoneNumber() {
		String phoneNumber = null;
		if (phoneList != null && phoneList.size()>0)
		{
			PhoneNumberData pd = phoneList.get(0);
			phoneNumber = pd.phoneNumber;
		}
		return phoneNumber;
	}

	public String getUsername() {
		return username;
	}

	public String getDND() {
		return dnd;
	}

	public String getAvatarUrl() {
		return avatarUrl;
	}

	public String getStatus() {
		return status;
	}

	public String getConsumerKey() {
		return consumerKey;
	}

	public String getConsumerName() {
		return consumerName;
	}

	public void setIsDL(boolean is_dl) {
		this.isDL = is_dl;
	}

	public void setFirstName(String first_name) {
		this.firstName = first_name;
	}

	public void setLastName(String last_name) {
		this.lastName = last_name;
	}

	/**
	 * Creates the array on first use and appends one object per call. The position used is the
	 * current length, so two calls give entries at 0 and 1. An empty name is written as "", and
	 * org.json's putOpt leaves out the orgid key when the id is null. If building the object
	 * throws, it is printed and nothing is appended.
	 */
	public void addOrgIdn(OrgIdName orgidn)
	{
		if (org_ids == null)
			org_ids = new JSONArray();

		JSONObject j = new JSONObject();
		try {
			j.putOpt("orgid", orgidn.getId());
			if (TTUtil.isEmpty(orgidn.getName()))
			{
				j.putOpt("orgname", "");
			} else
			{
				j.putOpt("orgname", orgidn.getName());
			}
			int index = org_ids.length();
			org_ids.put(index,j);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	public void setDisplayName(String display_name) {
		this.displayName = display_name;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public void setAvatarUrl(String avatar) {
		this.avatarUrl = avatar;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setConsumerName(String consumerName) {
		this.consumerName = consumerName;
	}

	public void setDND(String dnd) {
		this.dnd = dnd;
	}

	public void setConsumerKey(String consumerKey) {
		this.consumerKey = consumerKey;
	}

	public JSONArray getOrgs()
	{
		return org_ids;
	}
	
	public void addOrg(OrgIdName orgidn)
	{
		// Delegates unchanged; both methods append to the same array.
		addOrgIdn(orgidn);
	}

	@Override
	/*
	 * Move everything from 'this' to 'JSONObject j'
	 */
	public JSONObject toJson() {
		// putOpt skips null values, so fields left null by fromJson are absent from the output
		// instead of being written as empty.
		JSONObject j = new JSONObject();
		try {
			j.putOpt("isDistributionList", isDL);
			j.putOpt("firstName", firstName);
			j.putOpt("lastName", lastName);
			
			/*
			 * Write all of our e-mail addresses, if we have them
			 */
			JSONArray emailAddresses = new JSONArray();
			if (emailList != null && emailList.size()>0)
			{
				// kk advances only after a successful put, so an entry that fails leaves no gap in
				// the array.
				int kk = 0;
				for (EMailData ed : emailList)
				{
					JSONObject jo = new JSONObject();
					try {
						jo.putOpt("verified", ed.getVerified());
						jo.putOpt("links_to", ed.getLinks_to());
						jo.putOpt("emailid",ed.getEmail());
						emailAddresses.put(kk,jo);
						kk++;
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
				// The array goes in as text, not as a nested array, and the key is omitted when
				// the list is empty; fromJson then yields an empty list.
				j.putOpt("emailAddresses",emailAddresses.toString());
			}

			/*
			 * Write all of our phone numbers, if we have them
			 */
			JSONArray phoneNumbers = new JSONArray();
			if (phoneList != null && phoneList.size()>0)
			{
				int kk = 0;
				for (PhoneNumberData pd : phoneList)
				{
					JSONObject jo = new JSONObject();
					try {
						jo.putOpt("verified", pd.getVerified());
						jo.putOpt("phonenumber", pd.getPhoneNumber());
						phoneNumbers.put(kk,jo);
						kk++;
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
				// Same text encoding as the e-mail array; the key is omitted when there are no
				// numbers.
				j.putOpt("phoneNumbers",phoneNumbers.toString());
			}

			/*
			 * Write all of our ORGs
			 */
			if (org_ids != null)
				j.putOpt("org_ids", org_ids.toString());
			j.putOpt("displayName", displayName);
			j.putOpt("username", username);
			j.putOpt("avatarUrl", avatarUrl);
			j.putOpt("status", status);
			j.putOpt("consumerName", consumerName);
			j.putOpt("consumerKey", consumerKey);
			j.putOpt("dnd", dnd);
			
			// These short keys must match the ones fromJson reads back.
			j.putOpt("accstatus",accStatus);
			j.putOpt("accvfd",accStatusVerified);
			j.putOpt("emailvfd",emailAddrVerified);
			
			// Zero is written when no time was set and reads back as not received.
			j.putOpt("accountDetailsReceivedMillis",accountDetailsReceivedMillis);
		} catch (JSONException e) {
			// A failure here stops the remaining keys from being written, and the partly filled
			// object is still returned.
			TTLog.v(e);
		}
		return j;
	}

	@Override
	/*
	 * Move everything from JSONObject j to 'this'
	 */
	public void fromJson(JSONObject j) {
		// A null argument leaves every field unchanged, including both lists.
		if (j != null) {
			
			/*
			 * Start with fresh, non-null e-mail and phone number lists
			 */
			emailList = new ArrayList<EMailData>();
			phoneList = new ArrayList<PhoneNumberData>();
			
			
			// Missing keys give false for the flags and null for the text fields.
			isDL = j.optBoolean("isDistributionList", false);
			firstName = j.optString("firstName", null);
			lastName = j.optString("lastName", null);

			/*
			 * Read all of our e-mail addresses, if we have them
			 */
			JSONArray emailAddresses = null;
			// The list arrives as JSON text; text that fails to parse is printed and leaves the
			// e-mail list empty.
			if (j.optString("emailAddresses", null) != null) {
				try {
					emailAddresses = new JSONArray(j.optString("emailAddresses", null));
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			if (emailAddresses != null)
			{
				try {
					for (int k=0; k<emailAddresses.length(); k++)
					{
						// A non-object element throws and ends the loop; entries read before it
						// are kept.
						JSONObject jo = emailAddresses.getJSONObject(k);
						if (jo != null)
						{
							// emailid is required, and a missing one stops all later entries,
							// while a missing verified or links_to alone falls back to "".
							String emailid = jo.getString("emailid");
							String verified = "";
							try {
								verified = jo.getString("verified");
							} catch (JSONException e) {
							}
							
							String links_to = "";
							try {
								links_to = jo.getString("links_to");
							} catch (JSONException e) {
							}
							EMailData ed = new EMailData(emailid, verified, links_to);
							emailList.add(ed);
						}
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			/*
			 * Read our ORG list, if it is available
			 */
			if (j.optString("org_ids", null) != null) {
				// Unlike the contact lists, org_ids keeps its earlier value when the key is
				// absent; unparsable text sets it to null.
				try {
					org_ids = new JSONArray(j.optString("org_ids", null));
				} catch (JSONException e) {
					e.printStackTrace();
					org_ids = null;
				}
			} 
			
			displayName = j.optString("displayName", null);
			
			/*
			 * Read all of our phone numbers, if we have them
			 */
			JSONArray phoneNumbers = null;
			if (j.optString("phoneNumbers", null) != null) {
				try {
					// Unparsable phone text is printed and leaves the phone list empty.
					phoneNumbers = new JSONArray(j.optString("phoneNumbers", null));
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			if (phoneNumbers != null)
			{
				try {
					for (int k=0; k<phoneNumbers.length(); k++)
					{
						JSONObject jo = phoneNumbers.getJSONObject(k);
						if (jo != null)
						{
							// A missing phonenumber stops the loop for all later numbers, while a
							// missing verified reads back as null. Numbers are stored as read,
							// without digit cleaning.
							String phonenumber = jo.getString("phonenumber");
							String verified = jo.optString("verified", null);
							PhoneNumberData storedPhoneNumber = new PhoneNumberData(phonenumber, verified);
							phoneList.add(storedPhoneNumber);
						}
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			username = j.optString("username", null);
			avatarUrl = j.optString("avatarUrl", null);
			status = j.optString("status", null);
			consumerName = j.optString("consumerName", null);
			consumerKey = j.optString("consumerKey", null);
			dnd = j.optString("dnd", null);
			
			accStatus = j.optString("accstatus",null);
			accStatusVerified = j.optBoolean("accvfd", false);
			emailAddrVerified = j.optBoolean("emailvfd", false);
			
			// Falls back to 0 when missing, which getAccountDetailsReceived reports as null.
			accountDetailsReceivedMillis = j.optLong("accountDetailsReceivedMillis", 0);
		}
	}
}
