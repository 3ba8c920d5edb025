package com.rendator.sdk.pb;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * These types only wrap the nano message classes of the same names. Every getter and setter reads
 * or writes the wrapped message directly.
 */
public interface Genbandsopi {

	/**
	 * A new instance starts from an empty nano message. Fields stay at the message defaults until
	 * a setter is called.
	 */
	public static class GenbandSopiClientSettings
	{
		private com.rendator.sdk.pb.nano.Genbandsopi.GenbandSopiClientSettings nano;
		
		/**
		 * This returns the wrapped message itself, so later setter calls on this object still show
		 * up in it.
		 */
		public com.rendator.sdk.pb.nano.Genbandsopi.GenbandSopiClientSettings getNano() {
			return nano;
		}
		
		public GenbandSopiClientSettings(){
			nano = new com.rendator.sdk.pb.nano.Genbandsopi.GenbandSopiClientSettings();
		}

		/**
		 * Each setter writes straight into the wrapped message and returns this, so calls can be
		 * chained.
		 */
		public GenbandSopiClientSettings ignoreCertValidation(boolean ignoreCertValidation){
			nano.ignoreCertValidation = ignoreCertValidation;
			return this;
		}

		/**
		 * Unlike the AddressBookEntry setters, these store null as given, with no substitution.
		 */
		public GenbandSopiClientSettings setPassword(String password){
			nano.password = password;
			return this;
		}

		public GenbandSopiClientSettings setServerUrl(String serverUrl){
			nano.serverUrl = serverUrl;
			return this;
		}

		public GenbandSopiClientSettings setUserAgent(String useragent){
			nano.useragent = useragent;
			return this;
		}

		public GenbandSopiClientSettings setUsername(String username){
			nano.username = username;
			return this;
		}

	}
	
	/**
	 * Each nested class wraps one event message and exposes only its payload, or error text.
	 */
	public static class GenbandSopiEvents {

		public static class onErrorEvent {
			private com.rendator.sdk.pb.nano.Genbandsopi.GenbandSopiEvents.onErrorEvent nano;
			
			public onErrorEvent(com.rendator.sdk.pb.nano.Genbandsopi.GenbandSopiEvents.onErrorEvent nano) {
				this.nano = nano;
			}

			public String getErrorText() {
				// This is the raw text from the wrapped message, returned unchanged.
				return nano.errorText;
			}
		}

		public static class GetPoliteBlockedUsers {
			private com.rendator.sdk.pb.nano.Genbandsopi.GenbandSopiEvents.GetPoliteBlockedUsers nano;
			
			public GetPoliteBlockedUsers(com.rendator.sdk.pb.nano.Genbandsopi.GenbandSopiEvents.GetPoliteBlockedUsers nano) {
				this.nano = nano;
			}

			public GetPoliteBlockedUsersEvent getPoliteBlockedUsersEvent() {
				com.rendator.sdk.pb.nano.Genbandsopi.GetPoliteBlockedUsersEvent nanoSDKObj = nano.getPoliteBlockedUsersEvent;
				// A missing inner message gives a null wrapper instead of a wrapper around null.
				// Callers must check the result before use.
				return nanoSDKObj == null ? null : new GetPoliteBlockedUsersEvent(nanoSDKObj);
			}
		}

		public static class GetBannedUsers {
			private com.rendator.sdk.pb.nano.Genbandsopi.GenbandSopiEvents.GetBannedUsers nano;
			
			public GetBannedUsers(com.rendator.sdk.pb.nano.Genbandsopi.GenbandSopiEvents.GetBannedUsers nano) {
				this.nano = nano;
			}

			public GetBannedUsersEvent getBannedUsersEvent() {
				com.rendator.sdk.pb.nano.Genbandsopi.GetBannedUsersEvent nanoSDKObj = nano.getBannedUsersEvent;
				// A missing inner message gives null, not an empty wrapper.
				return nanoSDKObj == null ? null : new GetBannedUsersEvent(nanoSDKObj);
			}
		}

		public static class GetAuthorizedUsers {
			private com.rendator.sdk.pb.nano.Genbandsopi.GenbandSopiEvents.GetAuthorizedUsers nano;
			
			public GetAuthorizedUsers(com.rendator.sdk.pb.nano.Genbandsopi.GenbandSopiEvents.GetAuthorizedUsers nano) {
				this.nano = nano;
			}

			public GetAuthorizedUsersEvent getAuthorizedUsersEvent() {
				com.rendator.sdk.pb.nano.Genbandsopi.GetAuthorizedUsersEvent nanoSDKObj = nano.getAuthorizedUsersEvent;
				// A missing inner message gives null, not an empty wrapper.
				return nanoSDKObj == null ? null : new GetAuthorizedUsersEvent(nanoSDKObj);
			}
		}

		public static class GlobalAddressBookSearchResult {
			private com.rendator.sdk.pb.nano.Genbandsopi.GenbandSopiEvents.GlobalAddressBookSearchResult nano;
			
			public GlobalAddressBookSearchResult(com.rendator.sdk.pb.nano.Genbandsopi.GenbandSopiEvents.GlobalAddressBookSearchResult nano) {
				this.nano = nano;
			}

			public SearchGlobalAddressBookResultEvent getSearchGlobalAddressBookResultEvent() {
				com.rendator.sdk.pb.nano.Genbandsopi.SearchGlobalAddressBookResultEvent nanoSDKObj = nano.searchGlobalAddressBookResultEvent;
				// The query comes from the outer event message, not from the inner result, so the
				// result object can report which search produced it.
				return nanoSDKObj == null ? null : new SearchGlobalAddressBookResultEvent(nano.searchQuery, nanoSDKObj);
			}
		}
		
		public static class PersonalAddressBookGroupsUpdated {
			private com.rendator.sdk.pb.nano.Genbandsopi.GenbandSopiEvents.PersonalAddressBookGroupsUpdated nano;
			
			public PersonalAddressBookGroupsUpdated(com.rendator.sdk.pb.nano.Genbandsopi.GenbandSopiEvents.PersonalAddressBookGroupsUpdated nano) {
				this.nano = nano;
			}

			public AddressBookGroupsUpdatedEvent getAddressBookGroupsUpdatedEvent() {
				com.rendator.sdk.pb.nano.Genbandsopi.AddressBookGroupsUpdatedEvent nanoSDKObj = nano.addressBookGroupsUpdatedEvent;
				// A missing inner message gives null, not an empty wrapper.
				return nanoSDKObj == null ? null : new AddressBookGroupsUpdatedEvent(nanoSDKObj);
			}
		}

		public static class PersonalAddressBookUpdated {
			private com.rendator.sdk.pb.nano.Genbandsopi.GenbandSopiEvents.PersonalAddressBookUpdated nano;
			
			public PersonalAddressBookUpdated(com.rendator.sdk.pb.nano.Genbandsopi.GenbandSopiEvents.PersonalAddressBookUpdated nano) {
				this.nano = nano;
			}

			public AddressBookUpdatedEvent getAddressBookUpdatedEvent() {
				com.rendator.sdk.pb.nano.Genbandsopi.AddressBookUpdatedEvent nanoSDKObj = nano.addressBookUpdatedEvent;
				// A missing inner message gives null, not an empty wrapper.
				return nanoSDKObj == null ? null : new AddressBookUpdatedEvent(nanoSDKObj);
			}
		}
	}
	
	public static class GetPoliteBlockedUsersEvent {
		private com.rendator.sdk.pb.nano.Genbandsopi.GetPoliteBlockedUsersEvent nano;

		public GetPoliteBlockedUsersEvent(
				com.rendator.sdk.pb.nano.Genbandsopi.GetPoliteBlockedUsersEvent nano) {
			this.nano = nano;
		}

		/**
		 * Get an element of the array politeBlockedUsersEntry
		 * @param i The index of the array element to retrieve
		 * @return the returned element - may be null
		 */
		public UsersEntry getBannedUsersEntries(int i){
			//defensive coding against array indexing issues
			return i < nano.politeBlockedUsersEntry.length ? (nano.politeBlockedUsersEntry[i] != null ? new UsersEntry(nano.politeBlockedUsersEntry[i]) : null) : null;
		}

		/**
		 * Returns the length of the array politeBlockedUsersEntry
		 * @return The length of the array
		 */
		public int getPoliteBlockedUsersCount(){
			// Arrays.asList is a fixed-size view, so this is just the array length and copies
			// nothing. The array must be non-null.
			return Arrays.asList(nano.politeBlockedUsersEntry).size();
		}

		/**
		 * Returns the list of the array politeBlockedUsersEntry
		 * @return The array as a list
		 */
		public List<UsersEntry> getPoliteBlockedUsersList(){
			List<UsersEntry> retObjList = new ArrayList<UsersEntry>();
			for(com.rendator.sdk.pb.nano.Genbandsopi.UsersEntry entry: nano.politeBlockedUsersEntry){
				// Null entries are kept as null rather than skipped, so list positions match array
				// positions. Each wrapper holds the same nano entry as the array, so setUserName
				// on a returned entry changes this event's message.
				retObjList.add(entry == null ? null: new UsersEntry(entry));
			}
			return retObjList;
		}

	}
	
	public static class GetBannedUsersEvent {
		private com.rendator.sdk.pb.nano.Genbandsopi.GetBannedUsersEvent nano;

		public GetBannedUsersEvent(
				com.rendator.sdk.pb.nano.Genbandsopi.GetBannedUsersEvent nano) {
			this.nano = nano;
		}

		/**
		 * Returns the length of the array bannedUsersEntry
		 * @return The length of the array
		 */
		public int getBannedUsersCount(){
			return Arrays.asList(nano.bannedUsersEntry).size();
		}

		/**
		 * Get an element of the array bannedUsersEntry
		 * @param i The index of the array element to retrieve
		 * @return the returned element - may be null
		 */
		public UsersEntry getBannedUsersEntries(int i){
			//defensive coding against array indexing issues
			return i < nano.bannedUsersEntry.length ? (nano.bannedUsersEntry[i] != null ? new UsersEntry(nano.bannedUsersEntry[i]) : null) : null;
		}

		/**
		 * Returns the list of the array bannedUsersEntry
		 * @return The array as a list
		 */
		public List<UsersEntry> getBannedUsersList(){
			List<UsersEntry> retObjList = new ArrayList<UsersEntry>();
			for(com.rendator.sdk.pb.nano.Genbandsopi.UsersEntry entry: nano.bannedUsersEntry){
				// The list gets one element per array slot, null included, so its size always
				// equals getBannedUsersCount.
				retObjList.add(entry == null ? null: new UsersEntry(entry));
			}
			return retObjList;
		}

	}
	
	public static class GetAuthorizedUsersEvent {
		private com.rendator.sdk.pb.nano.Genbandsopi.GetAuthorizedUsersEvent nano;

		public GetAuthorizedUsersEvent(
				com.rendator.sdk.pb.nano.Genbandsopi.GetAuthorizedUsersEvent nano) {
			this.nano = nano;
		}

		/**
		 * Returns the length of the array authorizedUsersEntry
		 * @return The length of the array
		 */
		public int getAuthorizedUsersCount(){
			return Arrays.asList(nano.authorizedUsersEntry).size();
		}

		/**
		 * Get an element of the array authorizedUsersEntry
		 * @param i The index of the array element to retrieve
		 * @return the returned element - may be null
		 */
		public UsersEntry getAuthorizedUsersEntries(int i){
			//defensive coding against array indexing issues
			return i < nano.authorizedUsersEntry.length ? (nano.authorizedUsersEntry[i] != null ? new UsersEntry(nano.authorizedUsersEntry[i]) : null) : null;
		}

		/**
		 * Returns the list of the array authorizedUsersEntry
		 * @return The array as a list
		 */
		public List<UsersEntry> getAuthorizedUsersList(){
			List<UsersEntry> retObjList = new ArrayList<UsersEntry>();
			for(com.rendator.sdk.pb.nano.Genbandsopi.UsersEntry entry: nano.authorizedUsersEntry){
				// The list gets one element per array slot, null included, so its size always
				// equals getAuthorizedUsersCount.
				retObjList.add(entry == null ? null: new UsersEntry(entry));
			}
			return retObjList;
		}

	}
	
	public static class SearchGlobalAddressBookResultEvent {
		/**
		 * The query is held separately because the wrapped result message does not carry it. This
		 * field is package-private, not private.
		 */
		String nSearchQuery;
		private com.rendator.sdk.pb.nano.Genbandsopi.SearchGlobalAddressBookResultEvent nano;

		public SearchGlobalAddressBookResultEvent(String nSearchQuery,
				com.rendator.sdk.pb.nano.Genbandsopi.SearchGlobalAddressBookResultEvent nano) {
			this.nSearchQuery = nSearchQuery;
			this.nano = nano;
		}

		/**
		 * Returns the length of the array addressBookEntry
		 * @return The length of the array
		 */
		public int getAddressBookEntryCount(){
			return Arrays.asList(nano.addressBookEntry).size();
		}

		/**
		 * Get an element of the array addressBookEntry
		 * @param i The index of the array element to retrieve
		 * @return the returned element - may be null
		 */
		public AddressBookEntry getAddressBookEntry(int i){
			//defensive coding against array indexing issues
			return i < nano.addressBookEntry.length ? (nano.addressBookEntry[i] != null ? new AddressBookEntry(nano.addressBookEntry[i]) : null) : null;
		}

		/**
		 * Returns the list of the array addressBookEntry
		 * @return The array as a list
		 */
		public List<AddressBookEntry> getAddressBookEntryList(){
			List<AddressBookEntry> retObjList = new ArrayList<AddressBookEntry>();
			for(com.rendator.sdk.pb.nano.Genbandsopi.AddressBookEntry entry: nano.addressBookEntry){
				// Null slots are kept so that index i here matches getAddressBookEntry(i). A new
				// list and new wrappers are built on every call.
				retObjList.add(entry == null ? null: new AddressBookEntry(entry));
			}
			return retObjList;
		}

		/**
		 * This may be null if the event that built this object had no query.
		 */
		public String getSearchQuery(){
			return this.nSearchQuery;
		}

	}
	
	public static class AddressBookGroupsUpdatedEvent {
		private com.rendator.sdk.pb.nano.Genbandsopi.AddressBookGroupsUpdatedEvent nano;

		public AddressBookGroupsUpdatedEvent(
				com.rendator.sdk.pb.nano.Genbandsopi.AddressBookGroupsUpdatedEvent nano) {
			this.nano = nano;
		}

		/**
		 * Get an element of the array groups
		 * @param i The index of the array element to retrieve
		 * @return the returned element - may be null
		 */
		public String getGroups(int i){
			//defensive coding against array indexing issues
			return i < nano.groups.length ? nano.groups[i] : null;
		}

		/**
		 * Returns the length of the array groups
		 * @return The length of the array
		 */
		public int getGroupsCount(){
			return Arrays.asList(nano.groups).size();
		}

		/**
		 * Returns the list of the array groups
		 * @return The array as a list
		 */
		public List<String> getGroupsList(){
			// The returned list is fixed-size and backed by nano.groups. set() writes through to
			// the message, while add() and remove() throw UnsupportedOperationException. The other
			// list getters build a fresh ArrayList instead.
			return Arrays.asList(nano.groups);
		}

	}
	
	public static class AddressBookUpdatedEvent {
		private com.rendator.sdk.pb.nano.Genbandsopi.AddressBookUpdatedEvent nano;

		public AddressBookUpdatedEvent(
				com.rendator.sdk.pb.nano.Genbandsopi.AddressBookUpdatedEvent nano) {
			this.nano = nano;
		}

		/**
		 * Get an element of the array addressEntries
		 * @param i The index of the array element to retrieve
		 * @return the returned element - may be null
		 */
		public AddressBookEntry getAddressEntries(int i){
			//defensive coding against array indexing issues
			return i < nano.addressEntries.length ? (nano.addressEntries[i] != null ? new AddressBookEntry(nano.addressEntries[i]) : null) : null;
		}

		/**
		 * Returns the length of the array addressEntries
		 * @return The length of the array
		 */
		public int getAddressEntriesCount(){
			return Arrays.asList(nano.addressEntries).size();
		}

		/**
		 * Returns the list of the array addressEntries
		 * @return The array as a list
		 */
		public List<AddressBookEntry> getAddressEntriesList(){
			List<AddressBookEntry> retObjList = new ArrayList<AddressBookEntry>();
			for(com.rendator.sdk.pb.nano.Genbandsopi.AddressBookEntry entry: nano.addressEntries){
				// Null slots are kept, so list size and positions match getAddressEntriesCount and
				// getAddressEntries(i).
				retObjList.add(entry == null ? null: new AddressBookEntry(entry));
			}
			return retObjList;
		}

	}
	
	public static class UsersEntry {
		private com.rendator.sdk.pb.nano.Genbandsopi.UsersEntry nano;

		public UsersEntry(
				com.rendator.sdk.pb.nano.Genbandsopi.UsersEntry nano) {
			this.nano = nano;
		}

		/**
		 * An empty message is created so the setters can be called right away. Unset fields keep
		 * the message defaults.
		 */
		public UsersEntry(){
			nano = new com.rendator.sdk.pb.nano.Genbandsopi.UsersEntry();
		}

		/**
		 * This returns the wrapped message itself, so changes made through it and through
		 * setUserName are the same state.
		 */
		public com.rendator.sdk.pb.nano.Genbandsopi.UsersEntry getNano() {
			return nano;
		}

		public String getUserName(){
			return nano.username;
		}

		public UsersEntry setUserName(String username){
			nano.username = username;
			return this;
		}

	}
	
	public static class AddressBookEntry {
		private com.rendator.sdk.pb.nano.Genbandsopi.AddressBookEntry nano;

		public AddressBookEntry(
				com.rendator.sdk.pb.nano.Genbandsopi.AddressBookEntry nano) {
			this.nano = nano;
		}

		/**
		 * An empty message is created so the setters can be chained on a new entry.
		 */
		public AddressBookEntry(){
			nano = new com.rendator.sdk.pb.nano.Genbandsopi.AddressBookEntry();
		}

		public boolean getBuddy(){
			return nano.buddy;
		}

		public String getBusiness(){
			return nano.business;
		}

		public String getEmail(){
			return nano.email;
		}

		public String getFax(){
			return nano.fax;
		}

		public String getFirstName(){
			return nano.firstName;
		}

		public String getGroup(){
			return nano.group;
		}

		public String getHome(){
			return nano.home;
		}

		public String getLastName(){
			return nano.lastName;
		}

		public String getMobile(){
			return nano.mobile;
		}

		/**
		 * This returns the wrapped message itself, so edits through either side are visible to
		 * both.
		 */
		public com.rendator.sdk.pb.nano.Genbandsopi.AddressBookEntry getNano() {
			return nano;
		}

		public String getNickName(){
			return nano.nickName;
		}

		public String getPager(){
			return nano.pager;
		}

		public String getPhotoURL(){
			return nano.photoURL;
		}

		public String getPrimaryContact(){
			return nano.primaryContact;
		}

		/**
		 * The boolean field has no null case, so it is stored directly.
		 */
		public AddressBookEntry setBuddy(boolean buddy){
			nano.buddy = buddy;
			return this;
		}

		public AddressBookEntry setBusiness(String business){
			if (business == null)
			{
				// A null argument is stored as a new empty string. This way the getters only
				// return null for fields never set through this class.
				nano.business = new String("");
			}
			else
			{
				nano.business = business;
			}
			return this;
		}

		public AddressBookEntry setEmail(String email){
			if (email == null)
			{
				nano.email = new String("");
			}
			else
			{
				nano.email = email;
			}
			return this;
		}

		public AddressBookEntry setFax(String fax){
			if (fax == null)
			{
				nano.fax = new String("");
			}
			else
			{
				nano.fax = fax;
			}
			return this;
		}

		public AddressBookEntry setFirstName(String firstName){
			if (firstName == null)
			{
				nano.firstName = new String("");
			}
			else
			{
				nano.firstName = firstName;
			}
			return this;
		}

		public AddressBookEntry setGroup(String group){
			if (group == null)
			{
				nano.group = new String("");
			}
			else
			{
				nano.group = group;
			}
			return this;
		}

		public AddressBookEntry setHome(String home){
			if (home == null)
			{
				nano.home = new String("");
			}
			else
			{
				nano.home = home;
			}
			return this;
		}

		public AddressBookEntry setLastName(String lastName){
			if (lastName == null)
			{
				nano.lastName = new String("");
			}
			else
			{
				nano.lastName = lastName;
			}
			return this;
		}

		public AddressBookEntry setMobile(String mobile){
			if (mobile == null)
			{
				nano.mobile = new String("");
			}
			else
			{
				nano.mobile = mobile;
			}
			return this;
		}

		public AddressBookEntry setNickName(String nickName){
			if (nickName == null)
			{
				nano.nickName = new String("");
			}
			else
			{
				nano.nickName = nickName;
			}
			return this;
		}

		public AddressBookEntry setPager(String pager){
			if (pager == null)
			{
				nano.pager = new String("");
			}
			else
			{
				nano.pager = pager;
			}
			return this;
		}

		public AddressBookEntry setPhotoURL(String photoURL){
			if (photoURL == null)
			{
				nano.photoURL = new String("");
			}
			else
			{
				nano.photoURL = photoURL;
			}
			return this;
		}

		public AddressBookEntry setPrimaryContact(String primaryContact){
			if (primaryContact == null)
			{
				nano.primaryContact = new String("");
			}
			else
			{
				nano.primaryContact = primaryContact;
			}
			return this;
		}

	}
}
