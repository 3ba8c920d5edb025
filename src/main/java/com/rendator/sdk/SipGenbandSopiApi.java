package com.rendator.sdk;

import com.rendator.sdk.handler.HandlerRegistration;
import com.rendator.sdk.handler.SipGenbandSopiHandler;
import com.rendator.sdk.pb.Genbandsopi;
import com.rendator.sdk.pb.Message;

import java.util.Collection;
import java.util.HashSet;

/**
 * Per-phone module for the Sopi client requests. Each method builds one request, sends it through
 * SipSdk.send and returns only the result's handle. The lists asked for by the Get and request
 * methods are not in that return value. SipGenbandSopiDispatcher hands matching events to the
 * handlers registered here.
 */
public class SipGenbandSopiApi extends ApiModule {

	/**
	 * getModule is given a builder that probes availability first. The builder returns null when
	 * the module is not available, so get can return null and callers must check.
	 */
	public static SipGenbandSopiApi get(final SipPhone phone) {
		return phone.getModule(SipGenbandSopiApi.class, new ModuleBuilder<SipGenbandSopiApi>() {
			@Override
			public SipGenbandSopiApi build() {
				// The probe carries only the phone handle and an empty request, just enough for
				// isModuleAvailable to test support.
				final Message.Api api = new Message.Api();
				api.genbandSopi = new com.rendator.sdk.pb.nano.Genbandsopi.GenbandSopiApi();
				api.phoneHandle = phone.handle();
				return isModuleAvailable(api) ? new SipGenbandSopiApi(phone) : null;
			}
		});
	}

	private final SipPhone phone;
	/**
	 * A set, so adding the same handler twice registers it once, and removal goes by equals.
	 */
	private final Collection<SipGenbandSopiHandler> handlers = new HashSet<SipGenbandSopiHandler>();
	private Genbandsopi.GenbandSopiClientSettings settings;

	private SipGenbandSopiApi(SipPhone phone) {
		this.phone = phone;
	}
	
	/**
	 * Every request from this module is tagged with this module's phone handle, so requests cannot
	 * be aimed at another phone.
	 */
	private Message.Result send(com.rendator.sdk.pb.nano.Genbandsopi.GenbandSopiApi genbandSopiApi) {
		final Message.Api api = new Message.Api();
		api.genbandSopi = genbandSopiApi;
		api.phoneHandle = phone.handle();
		return SipSdk.send(api);
	}

	/**
	 * handle is the client handle, as in the other user-list methods. userName is passed through
	 * unchecked.
	 */
	public int AddAuthorizedUser(final int handle, final String userName) {
		final com.rendator.sdk.pb.nano.Genbandsopi.GenbandSopiApi genbandSopiApi = new com.rendator.sdk.pb.nano.Genbandsopi.GenbandSopiApi();
		genbandSopiApi.addAuthorizedUser = new com.rendator.sdk.pb.nano.Genbandsopi.GenbandSopiApi.AddAuthorizedUser();
		genbandSopiApi.addAuthorizedUser.genbandSopiClientHandle = handle;
		genbandSopiApi.addAuthorizedUser.userName = userName ;
		final Message.Result result = send(genbandSopiApi);
		return result.handle;
	}

	public int AddBannedUser(final int handle, final String userName) {
		final com.rendator.sdk.pb.nano.Genbandsopi.GenbandSopiApi genbandSopiApi = new com.rendator.sdk.pb.nano.Genbandsopi.GenbandSopiApi();
		genbandSopiApi.addBannedUser = new com.rendator.sdk.pb.nano.Genbandsopi.GenbandSopiApi.AddBannedUser();
		genbandSopiApi.addBannedUser.genbandSopiClientHandle = handle;
		genbandSopiApi.addBannedUser.userName = userName ;
		final Message.Result result = send(genbandSopiApi);
		return result.handle;
	}

	public int AddPoliteBlockedUser (final int handle, final String userName) {
		final com.rendator.sdk.pb.nano.Genbandsopi.GenbandSopiApi genbandSopiApi = new com.rendator.sdk.pb.nano.Genbandsopi.GenbandSopiApi();
		genbandSopiApi.addPoliteBlockedUser = new com.rendator.sdk.pb.nano.Genbandsopi.GenbandSopiApi.AddPoliteBlockedUser();
		genbandSopiApi.addPoliteBlockedUser.genbandSopiClientHandle = handle;
		genbandSopiApi.addPoliteBlockedUser.userName = userName ;
		final Message.Result result = send(genbandSopiApi);
		return result.handle;
	}
	
	/**
	 * Returns only the operation handle. The list itself reaches handlers through
	 * onGetAuthorizedUsers, and the other two Get methods work the same way.
	 */
	public int GetAuthorizedUsers(final int handle) {
		final com.rendator.sdk.pb.nano.Genbandsopi.GenbandSopiApi genbandSopiApi = new com.rendator.sdk.pb.nano.Genbandsopi.GenbandSopiApi();
		genbandSopiApi.getAuthorizedUsers = new com.rendator.sdk.pb.nano.Genbandsopi.GenbandSopiApi.GetAuthorizedUsers();
		genbandSopiApi.getAuthorizedUsers.genbandSopiClientHandle = handle;
		final Message.Result result = send(genbandSopiApi);
		return result.handle;
	}

	public int GetBannedUsers(final int handle) {
		final com.rendator.sdk.pb.nano.Genbandsopi.GenbandSopiApi genbandSopiApi = new com.rendator.sdk.pb.nano.Genbandsopi.GenbandSopiApi();
		genbandSopiApi.getBannedUsers = new com.rendator.sdk.pb.nano.Genbandsopi.GenbandSopiApi.GetBannedUsers();
		genbandSopiApi.getBannedUsers.genbandSopiClientHandle = handle;
		final Message.Result result = send(genbandSopiApi);
		return result.handle;
	}
	
	public int GetPoliteBlockedUsers(final int handle) {
		final com.rendator.sdk.pb.nano.Genbandsopi.GenbandSopiApi genbandSopiApi = new com.rendator.sdk.pb.nano.Genbandsopi.GenbandSopiApi();
		genbandSopiApi.getPoliteBlockedUsers = new com.rendator.sdk.pb.nano.Genbandsopi.GenbandSopiApi.GetPoliteBlockedUsers();
		genbandSopiApi.getPoliteBlockedUsers.genbandSopiClientHandle = handle;
		final Message.Result result = send(genbandSopiApi);
		return result.handle;
	}
	
	public int RemoveAuthorizedUser(final int handle, final String userName) {
		final com.rendator.sdk.pb.nano.Genbandsopi.GenbandSopiApi genbandSopiApi = new com.rendator.sdk.pb.nano.Genbandsopi.GenbandSopiApi();
		genbandSopiApi.removeAuthorizedUser = new com.rendator.sdk.pb.nano.Genbandsopi.GenbandSopiApi.RemoveAuthorizedUser();
		genbandSopiApi.removeAuthorizedUser.genbandSopiClientHandle = handle;
		genbandSopiApi.removeAuthorizedUser.userName = userName;
		final Message.Result result = send(genbandSopiApi);
		return result.handle;
	}

	public int RemoveBannedUser(final int handle, final String userName) {
		final com.rendator.sdk.pb.nano.Genbandsopi.GenbandSopiApi genbandSopiApi = new com.rendator.sdk.pb.nano.Genbandsopi.GenbandSopiApi();
		genbandSopiApi.removeBannedUser = new com.rendator.sdk.pb.nano.Genbandsopi.GenbandSopiApi.RemoveBannedUser();
		genbandSopiApi.removeBannedUser.genbandSopiClientHandle = handle;
		genbandSopiApi.removeBannedUser.userName = userName;
		final Message.Result result = send(genbandSopiApi);
		return result.handle;
	}
	
	public int RemovePoliteBlockedUser(final int handle, final String userName) {
		final com.rendator.sdk.pb.nano.Genbandsopi.GenbandSopiApi genbandSopiApi = new com.rendator.sdk.pb.nano.Genbandsopi.GenbandSopiApi();
		genbandSopiApi.removePoliteBlockedUser = new com.rendator.sdk.pb.nano.Genbandsopi.GenbandSopiApi.RemovePoliteBlockedUser();
		genbandSopiApi.removePoliteBlockedUser.genbandSopiClientHandle = handle;
		genbandSopiApi.removePoliteBlockedUser.userName = userName;
		final Message.Result result = send(genbandSopiApi);
		return result.handle;
	}
	
	/**
	 * Add an address book entry to personal address book
	 * 
	 * @param handle GENBAND Sopi client handle
	 * @param entry The entry to be added.
	 * @return the handle of the operation's result
	 */
	public int addAddressBookEntry(int handle, Genbandsopi.AddressBookEntry entry) {
		final com.rendator.sdk.pb.nano.Genbandsopi.GenbandSopiApi genbandSopiApi = new com.rendator.sdk.pb.nano.Genbandsopi.GenbandSopiApi();
		genbandSopiApi.addAddressBookEntry = new com.rendator.sdk.pb.nano.Genbandsopi.GenbandSopiApi.AddAddressBookEntry();
		genbandSopiApi.addAddressBookEntry.genbandSopiClientHandle = handle;
		// entry must be non-null, or getNano throws a NullPointerException here before anything is
		// sent.
		genbandSopiApi.addAddressBookEntry.addressBookEntry = entry.getNano();
		final Message.Result result = send(genbandSopiApi);
		return result.handle;	
	}
	
	/**
	 * Add an address book group
	 * @param handle GENBAND Sopi client handle
	 * @param groupName The new group name.
	 * @return the handle of the operation's result
	 */
	public int addAddressBookGroup(int handle, String groupName) {
		final com.rendator.sdk.pb.nano.Genbandsopi.GenbandSopiApi genbandSopiApi = new com.rendator.sdk.pb.nano.Genbandsopi.GenbandSopiApi();
		genbandSopiApi.addAddressBookGroup = new com.rendator.sdk.pb.nano.Genbandsopi.GenbandSopiApi.AddAddressBookGroup();
		genbandSopiApi.addAddressBookGroup.genbandSopiClientHandle = handle;
		genbandSopiApi.addAddressBookGroup.groupName = groupName;
		final Message.Result result = send(genbandSopiApi);
		return result.handle;	
	}
	
	/**
	 * Register listener
	 * @param handler
	 * the handler to add
	 */
	public HandlerRegistration addHandler(final SipGenbandSopiHandler handler) {
		// The returned registration calls back into this module. Calling removeHandler on it again
		// does nothing, because removing an absent element from a HashSet is a no-op.
		handlers.add(handler);
		return new HandlerRegistration() {
			@Override
			public void removeHandler() {
				SipGenbandSopiApi.this.removeHandler(handler);
			}
		};
	}
	
	/**
	 * Creates a Genband Sopi Client Instance.
	 * @param settings 
	 * 			The Genband settings to use with this client.
	 * 
	 * @return the handle of the operation's result
	 */
	public int createClient(Genbandsopi.GenbandSopiClientSettings settings) {
		final com.rendator.sdk.pb.nano.Genbandsopi.GenbandSopiApi genbandSopiApi = new com.rendator.sdk.pb.nano.Genbandsopi.GenbandSopiApi();
		genbandSopiApi.createClient = new com.rendator.sdk.pb.nano.Genbandsopi.GenbandSopiApi.CreateClient();
		// settings must be non-null, since its nano form is read before sending.
		genbandSopiApi.createClient.settings = settings.getNano();
		this.settings = settings;
		final Message.Result result = send(genbandSopiApi);
		return result.handle;
	}

	/**
	 * Delete an Address Book entry from the personal address book.
	 * @param handle GENBAND Sopi client handle
	 * @param entryName The name of the entry to be deleted.
	 * @return the handle of the operation's result
	 */
	public int deleteAddressBookEntry(int handle, String entryName) {
		com.rendator.sdk.pb.nano.Genbandsopi.GenbandSopiApi genbandSopiApi = new com.rendator.sdk.pb.nano.Genbandsopi.GenbandSopiApi();
		genbandSopiApi.deleteAddressBookEntry = new com.rendator.sdk.pb.nano.Genbandsopi.GenbandSopiApi.DeleteAddressBookEntry();
		genbandSopiApi.deleteAddressBookEntry.genbandSopiClientHandle = handle;
		genbandSopiApi.deleteAddressBookEntry.entryName = entryName;
		final Message.Result result = send(genbandSopiApi);
		return result.handle;
	}
	
	/**
	 * Delete an address book group
	 * @param handle GENBAND Sopi client handle
	 * @param groupName the group name to be deleted.
	 * @return the handle of the operation's result
	 */
	public int deleteAddressBookGroup(int handle, String groupName) {
		final com.rendator.sdk.pb.nano.Genbandsopi.GenbandSopiApi genbandSopiApi = new com.rendator.sdk.pb.nano.Genbandsopi.GenbandSopiApi();
		genbandSopiApi.deleteAddressBookGroup = new com.rendator.sdk.pb.nano.Genbandsopi.GenbandSopiApi.DeleteAddressBookGroup();
		genbandSopiApi.deleteAddressBookGroup.genbandSopiClientHandle = handle;
		genbandSopiApi.deleteAddressBookGroup.groupName = groupName;
		final Message.Result result = send(genbandSopiApi);
		return result.handle;		
	}
	
	/**
	 * Get rid of a GENBAND Sopi client instance.
	 * @param handle 
	 * 			The GENBAND Sopi client handle.
	 * 
	 * @return the handle of the operation's result
	 */
	public int destroy(int handle) {
		final com.rendator.sdk.pb.nano.Genbandsopi.GenbandSopiApi genbandSopiApi = new com.rendator.sdk.pb.nano.Genbandsopi.GenbandSopiApi();
		genbandSopiApi.destroy = new com.rendator.sdk.pb.nano.Genbandsopi.GenbandSopiApi.Destroy();
		genbandSopiApi.destroy.genbandSopiClientHandle = handle;
		final Message.Result result = send(genbandSopiApi);
		return result.handle;
	}
	
	/**
	 * Get a list of address book groups
	 * @param handle GENBAND Sopi client handle
	 * @return the handle of the operation's result
	 */
	public int getAddressBookGroups(int handle) {
		final com.rendator.sdk.pb.nano.Genbandsopi.GenbandSopiApi genbandSopiApi = new com.rendator.sdk.pb.nano.Genbandsopi.GenbandSopiApi();
		genbandSopiApi.getAddressBookGroups = new com.rendator.sdk.pb.nano.Genbandsopi.GenbandSopiApi.GetAddressBookGroups();
		genbandSopiApi.getAddressBookGroups.genbandSopiClientHandle = handle;
		final Message.Result result = send(genbandSopiApi);
		return result.handle;		
	}
	
	public HashSet<SipGenbandSopiHandler> getHandlers() {
		// Returns a copy, so handlers may add or remove themselves while the dispatcher loops
		// without a ConcurrentModificationException on the live set.
		return new HashSet<SipGenbandSopiHandler>(handlers);
	}
	
	protected SipPhone getPhone() {
		return phone;
	}

	public Genbandsopi.GenbandSopiClientSettings getSettings() {
		return settings;
	}
	
	/**
	 * Unregister listener
	 * @param handler
	 * the listener to remove
	 */
	public void removeHandler(SipGenbandSopiHandler handler) {
		// Removing a handler that was never added leaves the set unchanged.
		handlers.remove(handler);
	}

	/**
	 * Get the client's address book.
	 * 
	 * @param handle GENBAND Sopi client handle
	 * @return the handle of the operation's result
	 */
	public int requestAddressBook(int handle) {
		final com.rendator.sdk.pb.nano.Genbandsopi.GenbandSopiApi genbandSopiApi = new com.rendator.sdk.pb.nano.Genbandsopi.GenbandSopiApi();
		genbandSopiApi.requestAddressBook = new com.rendator.sdk.pb.nano.Genbandsopi.GenbandSopiApi.RequestAddressBook();
		genbandSopiApi.requestAddressBook.genbandSopiClientHandle = handle;
		final Message.Result result = send(genbandSopiApi);
		return result.handle;		
	}
	
	/**
	 * Search for entries on the global directory.
	 * 
	 * @param handle GENBAND Sopi client handle
	 * @param searchQuery the entry to look for.
	 * @param maxCount the maximum number of responses requested by the caller.
	 * @return the handle of the operation's result
	 */
	public int searchGlobalDirectory(int handle, String searchQuery, int maxCount) {
		final com.rendator.sdk.pb.nano.Genbandsopi.GenbandSopiApi genbandSopiApi = new com.rendator.sdk.pb.nano.Genbandsopi.GenbandSopiApi();
		genbandSopiApi.searchGlobalDirectory = new com.rendator.sdk.pb.nano.Genbandsopi.GenbandSopiApi.SearchGlobalDirectory();
		genbandSopiApi.searchGlobalDirectory.genbandSopiClientHandle = handle;
		genbandSopiApi.searchGlobalDirectory.searchQuery = searchQuery;
		// maxCount is sent as given, with no range check here.
		genbandSopiApi.searchGlobalDirectory.maxCount = maxCount;
		final Message.Result result = send(genbandSopiApi);
		return result.handle;		
	}
	
	/**
	 * Sets the subscription handler for GENBAND Sopi on the given account
	 * @param handle the account handle
	 * @return the handle of the operation's result
	 */
	public int setSubscriptionHandler(int handle){
		final com.rendator.sdk.pb.nano.Genbandsopi.GenbandSopiApi genbandSopiApi = new com.rendator.sdk.pb.nano.Genbandsopi.GenbandSopiApi();
		genbandSopiApi.setSubscriptionHandler = new com.rendator.sdk.pb.nano.Genbandsopi.GenbandSopiApi.SetSubscriptionHandler();
		// Unlike most methods here, this one takes an account handle, not a client handle.
		genbandSopiApi.setSubscriptionHandler.accountHandle = handle;
		final Message.Result result = send(genbandSopiApi);
		return result.handle;
	}
	
	/**
	 * Subscribe to Genband Sopi notifications.
	 * @param handle GENBAND Sopi client handle
	 * @param accountHandle the account handle
	 * @return the handle of the operation's result
	 */
	public int subscribe(int handle, int accountHandle) {
		final com.rendator.sdk.pb.nano.Genbandsopi.GenbandSopiApi genbandSopiApi = new com.rendator.sdk.pb.nano.Genbandsopi.GenbandSopiApi();
		genbandSopiApi.subscribe = new com.rendator.sdk.pb.nano.Genbandsopi.GenbandSopiApi.Subscribe();
		// Needs both the client handle and an account handle. Unsubscribe takes only the client
		// handle.
		genbandSopiApi.subscribe.genbandSopiClientHandle = handle;
		genbandSopiApi.subscribe.accountHandle = accountHandle;
		final Message.Result result = send(genbandSopiApi);
		return result.handle;
	}

	/**
	 * Unsubscribe from Genband Sopi notifications.
	 * @param handle GENBAND Sopi client handle
	 * @return the handle of the operation's result
	 */
	public int unsubscribe(int handle) {
		final com.rendator.sdk.pb.nano.Genbandsopi.GenbandSopiApi genbandSopiApi = new com.rendator.sdk.pb.nano.Genbandsopi.GenbandSopiApi();
		genbandSopiApi.unsubscribe = new com.rendator.sdk.pb.nano.Genbandsopi.GenbandSopiApi.Unsubscribe();
		genbandSopiApi.unsubscribe.genbandSopiClientHandle = handle;
		final Message.Result result = send(genbandSopiApi);
		return result.handle;
	}
		
	/**
	 * Update an address book entry. 
	 * @param handle GENBAND Sopi client handle
	 * @param originalEntryName The id of the entry to update.
	 * @param entry the updated entry.
	 * @return the handle of the operation's result
	 */
	public int updateAddressBookEntry(int handle, String originalEntryName, Genbandsopi.AddressBookEntry entry) {
		final com.rendator.sdk.pb.nano.Genbandsopi.GenbandSopiApi genbandSopiApi = new com.rendator.sdk.pb.nano.Genbandsopi.GenbandSopiApi();
		genbandSopiApi.updateAddressBookEntry = new com.rendator.sdk.pb.nano.Genbandsopi.GenbandSopiApi.UpdateAddressBookEntry();
		genbandSopiApi.updateAddressBookEntry.genbandSopiClientHandle = handle;
		genbandSopiApi.updateAddressBookEntry.addressBookEntry = entry.getNano();
		// originalEntryName goes out as entryId and picks the entry to replace. entry supplies the
		// new content.
		genbandSopiApi.updateAddressBookEntry.entryId = originalEntryName;
		final Message.Result result = send(genbandSopiApi);
		return result.handle;		
	}
	
	/**
	 * Update an address book group
	 * @param handle GENBAND Sopi client handle
	 * @param originalGroupName The original group name.
	 * @param updatedGroupName the updated group name.
	 * @return the handle of the operation's result
	 */
	public int updateAddressBookGroup(int handle, String originalGroupName, String updatedGroupName) {
		final com.rendator.sdk.pb.nano.Genbandsopi.GenbandSopiApi genbandSopiApi = new com.rendator.sdk.pb.nano.Genbandsopi.GenbandSopiApi();
		genbandSopiApi.updateAddressBookGroup = new com.rendator.sdk.pb.nano.Genbandsopi.GenbandSopiApi.UpdateAddressBookGroup();
		genbandSopiApi.updateAddressBookGroup.genbandSopiClientHandle = handle;
		// The old name picks the group and the new name replaces it.
		genbandSopiApi.updateAddressBookGroup.oldGroupName = originalGroupName;
		genbandSopiApi.updateAddressBookGroup.newGroupName = updatedGroupName;
		final Message.Result result = send(genbandSopiApi);
		return result.handle;		
	}
}
