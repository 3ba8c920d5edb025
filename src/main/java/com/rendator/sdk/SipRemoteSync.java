/*
 * Wraps one remote sync session, identified by an int handle, around its owning SipRemoteSyncApi
 * module. Each request method builds a RemoteSyncApi request with one sub-message set and copies
 * its arguments into it. Most methods also copy in the session handle. The request then goes
 * through send, which adds the phone handle from the module and calls SipSdk.send. Session
 * operations return the result's syncRequestHandle. The six *Helper methods send only item-state
 * values and read their answer from the result's handle. Instances hold no mutable state, and two
 * wrappers with the same module and handle are equal.
 */
package com.rendator.sdk;

import com.rendator.sdk.internal.HashUtil;
import com.rendator.sdk.pb.Message;
import com.rendator.sdk.pb.nano.Remotesync;

import java.util.List;

public class SipRemoteSync {
	
	/**
	 * Combines the same two values that equals compares, so two separately built wrappers for one
	 * session, such as two getRemoteSync(7) calls on the same module, get the same hash.
	 */
	@Override
	public int hashCode() {
	    return HashUtil.hash(api, sessionHandle);
	}

	/**
	 * Equality is by owning module (through its equals) and session handle, not identity.
	 * getRemoteSync builds a new wrapper on every call, so this is what lets such wrappers match
	 * each other or serve as map keys.
	 */
	@Override
	public boolean equals(final Object obj) {
 		return obj instanceof SipRemoteSync
            && ((SipRemoteSync) obj).api.equals(api)
            && ((SipRemoteSync) obj).sessionHandle == sessionHandle;	
	}

	/**
	 * Owning module; send reads the phone handle from it on every request.
	 */
	private final SipRemoteSyncApi api;
	/**
	 * Session handle, as produced by the Create request in SipRemoteSyncApi; it is copied into the
	 * syncSession field of each session-scoped request.
	 */
	private final int sessionHandle;
	
	/**
	 * Does no validation and sends nothing, so a wrapper can be built for any int.
	 */
	public SipRemoteSync(SipRemoteSyncApi api, int sessionHandle) {
		this.api = api;
		this.sessionHandle = sessionHandle;
	}
	
	public SipRemoteSyncApi getApi() {
		return api;
	}
	
	/**
	 * The same value is written as syncSession in requests and is the key under which
	 * SipRemoteSyncApi stores this session's handler.
	 */
	public int handle() {
		return sessionHandle;
	}
	
    /**
     * Puts the request into the top-level Message.Api envelope and returns the Result from
     * SipSdk.send unchanged. The phone handle is fetched from the module each time rather than
     * cached in this object.
     */
    private Message.Result send(Remotesync.RemoteSyncApi _remoteSync) {
        Message.Api api_ = new Message.Api();
        api_.remoteSync = _remoteSync;
        api_.phoneHandle = api.getPhone().handle();
        return SipSdk.send(api_);
    }
	
/**
 * @param remoteSyncSettings
 * @return Handle to identify the asynchronous response
* @see Remotesync.RemoteSyncApi.ConfigureSettings
*/
   public long ConfigureSettings(com.rendator.sdk.pb.Remotesync.RemoteSyncSettings remoteSyncSettings) {
        // The sub-message is attached to remoteSync_ before its fields are filled; this works
        // because remoteSync_ holds a reference to the same object.
        Remotesync.RemoteSyncApi remoteSync_ = new Remotesync.RemoteSyncApi();
        Remotesync.RemoteSyncApi.ConfigureSettings remoteSyncConfigureSettings = new Remotesync.RemoteSyncApi.ConfigureSettings();
        remoteSync_.configureSettings = remoteSyncConfigureSettings;

        remoteSyncConfigureSettings.syncSession = sessionHandle;
        // getNano converts the wrapper settings object into the nano message this field takes. A
        // null argument throws NullPointerException here, before send.
        remoteSyncConfigureSettings.remoteSyncSettings = remoteSyncSettings.getNano();

        Message.Result r = send(remoteSync_);
        return r.syncRequestHandle;
    }

/**
 * @return Handle to identify the asynchronous response
* @see Remotesync.RemoteSyncApi.Connect
*/
   public long Connect() {
        Remotesync.RemoteSyncApi remoteSync_ = new Remotesync.RemoteSyncApi();
        Remotesync.RemoteSyncApi.Connect remoteSyncConnect = new Remotesync.RemoteSyncApi.Connect();
        remoteSync_.connect = remoteSyncConnect;

        // Connect carries only the session handle.
        remoteSyncConnect.syncSession = sessionHandle;

        Message.Result r = send(remoteSync_);
        return r.syncRequestHandle;
    }

/**
 * @return Handle to identify the asynchronous response
* @see Remotesync.RemoteSyncApi.Disconnect
*/
   public long Disconnect() {
        Remotesync.RemoteSyncApi remoteSync_ = new Remotesync.RemoteSyncApi();
        Remotesync.RemoteSyncApi.Disconnect remoteSyncDisconnect = new Remotesync.RemoteSyncApi.Disconnect();
        remoteSync_.disconnect = remoteSyncDisconnect;

        // Like Connect, Disconnect carries only the session handle.
        remoteSyncDisconnect.syncSession = sessionHandle;

        Message.Result r = send(remoteSync_);
        return r.syncRequestHandle;
    }

/**
 * @param itemState
* @see Remotesync.RemoteSyncApi.GetCallHistoryTypeHelper
*/
   public int GetCallHistoryTypeHelper(int itemState) {
        // Unlike the session requests, no syncSession is set. The request carries only itemState,
        // and the answer is read straight from the result's handle field instead of being returned
        // as a request handle.
        Remotesync.RemoteSyncApi remoteSync_ = new Remotesync.RemoteSyncApi();
        Remotesync.RemoteSyncApi.GetCallHistoryTypeHelper remoteSyncGetCallHistoryTypeHelper = new Remotesync.RemoteSyncApi.GetCallHistoryTypeHelper();
        remoteSync_.getCallHistoryTypeHelper = remoteSyncGetCallHistoryTypeHelper;

        remoteSyncGetCallHistoryTypeHelper.itemState = itemState;

        Message.Result r = send(remoteSync_);
        return r.handle;
    }

/**
 * @param callFeatureUtilization
 * @param itemState
* @see Remotesync.RemoteSyncApi.HasCallFeatureUtilizationHelper
*/
   public boolean HasCallFeatureUtilizationHelper(int callFeatureUtilization, int itemState) {
        Remotesync.RemoteSyncApi remoteSync_ = new Remotesync.RemoteSyncApi();
        Remotesync.RemoteSyncApi.HasCallFeatureUtilizationHelper remoteSyncHasCallFeatureUtilizationHelper = new Remotesync.RemoteSyncApi.HasCallFeatureUtilizationHelper();
        remoteSync_.hasCallFeatureUtilizationHelper = remoteSyncHasCallFeatureUtilizationHelper;

        remoteSyncHasCallFeatureUtilizationHelper.callFeatureUtilization = callFeatureUtilization;
        remoteSyncHasCallFeatureUtilizationHelper.itemState = itemState;

        Message.Result r = send(remoteSync_);
        // The reply is an int flag: exactly 1 maps to true, and 0 or any other value maps to
        // false.
        return r.handle == 1;
    }

/**
 * @param callFeatureUtilization
 * @param itemState
* @see Remotesync.RemoteSyncApi.SetCallFeatureUtilizationBitsHelper
*/
   public int SetCallFeatureUtilizationBitsHelper(int callFeatureUtilization, int itemState) {
        // The computed item state comes back in r.handle. The itemState argument is a primitive
        // passed by value and is not changed, so callers must keep the returned value.
        Remotesync.RemoteSyncApi remoteSync_ = new Remotesync.RemoteSyncApi();
        Remotesync.RemoteSyncApi.SetCallFeatureUtilizationBitsHelper remoteSyncSetCallFeatureUtilizationBitsHelper = new Remotesync.RemoteSyncApi.SetCallFeatureUtilizationBitsHelper();
        remoteSync_.setCallFeatureUtilizationBitsHelper = remoteSyncSetCallFeatureUtilizationBitsHelper;

        remoteSyncSetCallFeatureUtilizationBitsHelper.callFeatureUtilization = callFeatureUtilization;
        remoteSyncSetCallFeatureUtilizationBitsHelper.itemState = itemState;

        Message.Result r = send(remoteSync_);
        return r.handle;
    }

/**
 * @param callHistoryType
 * @param itemState
* @see Remotesync.RemoteSyncApi.SetCallHistoryTypeBitsHelper
*/
   public int SetCallHistoryTypeBitsHelper(int callHistoryType, int itemState) {
        // Same shape as SetCallFeatureUtilizationBitsHelper, with callHistoryType as the value
        // sent alongside itemState. The result is the int in r.handle.
        Remotesync.RemoteSyncApi remoteSync_ = new Remotesync.RemoteSyncApi();
        Remotesync.RemoteSyncApi.SetCallHistoryTypeBitsHelper remoteSyncSetCallHistoryTypeBitsHelper = new Remotesync.RemoteSyncApi.SetCallHistoryTypeBitsHelper();
        remoteSync_.setCallHistoryTypeBitsHelper = remoteSyncSetCallHistoryTypeBitsHelper;

        remoteSyncSetCallHistoryTypeBitsHelper.callHistoryType = callHistoryType;
        remoteSyncSetCallHistoryTypeBitsHelper.itemState = itemState;

        Message.Result r = send(remoteSync_);
        return r.handle;
    }

/**
 * @param lowestClientCreatedTime
 * @param highestClientCreatedTime
 * @param count
 * @param offset
 * @return Handle to identify the asynchronous response
* @see Remotesync.RemoteSyncApi.FetchConversations
*/
   public long fetchConversations(long lowestClientCreatedTime, long highestClientCreatedTime, int count, int offset) {
        // This overload and fetchConversations(List) fill different fields of the same
        // FetchConversations message. This one sets the time bounds, count and offset; the other
        // sets only conversation IDs.
        Remotesync.RemoteSyncApi remoteSync_ = new Remotesync.RemoteSyncApi();
        Remotesync.RemoteSyncApi.FetchConversations remoteSyncFetchConversations = new Remotesync.RemoteSyncApi.FetchConversations();
        remoteSync_.fetchConversations = remoteSyncFetchConversations;

        remoteSyncFetchConversations.syncSession = sessionHandle;
        remoteSyncFetchConversations.lowestClientCreatedTime = lowestClientCreatedTime;
        remoteSyncFetchConversations.highestClientCreatedTime = highestClientCreatedTime;
        remoteSyncFetchConversations.count = count;
        remoteSyncFetchConversations.offset = offset;

        Message.Result r = send(remoteSync_);
        return r.syncRequestHandle;
    }

/**
 * @param lowestClientCreatedTime
 * @param highestClientCreatedTime
 * @param listItemTypes
 * @param conversationID
 * @param account
 * @param includeDeleted
 * @param count
 * @param offset
 * @param ascending
 * @return Handle to identify the asynchronous response
* @see Remotesync.RemoteSyncApi.FetchRangeCreatedTime
*/
   public long fetchRangeCreatedTime(long lowestClientCreatedTime, long highestClientCreatedTime, List<Integer> listItemTypes, java.lang.String conversationID, java.lang.String account, boolean includeDeleted, int count, int offset, boolean ascending) {
        // Field names differ from the parameter names: lowestClientCreatedTime and
        // highestClientCreatedTime are written to lowestCreatedTime and highestCreatedTime.
        Remotesync.RemoteSyncApi remoteSync_ = new Remotesync.RemoteSyncApi();
        Remotesync.RemoteSyncApi.FetchRangeCreatedTime remoteSyncFetchRangeCreatedTime = new Remotesync.RemoteSyncApi.FetchRangeCreatedTime();
        remoteSync_.fetchRangeCreatedTime = remoteSyncFetchRangeCreatedTime;

        remoteSyncFetchRangeCreatedTime.syncSession = sessionHandle;
        remoteSyncFetchRangeCreatedTime.lowestCreatedTime = lowestClientCreatedTime;
        remoteSyncFetchRangeCreatedTime.highestCreatedTime = highestClientCreatedTime;
     // The loop writes through remoteSync_.fetchRangeCreatedTime, which is the same object only
     // because it was attached above. Each Integer is unboxed, so a null list or null element
     // throws NullPointerException before send. Example: [1, 3] becomes int[]{1, 3}, in list
     // order.
     remoteSyncFetchRangeCreatedTime.itemTypes = new int[listItemTypes.size()]; for (int i = 0; i < listItemTypes.size(); ++i) { remoteSync_.fetchRangeCreatedTime.itemTypes[i] = (int)listItemTypes.get(i); }
        remoteSyncFetchRangeCreatedTime.conversationID = conversationID;
        remoteSyncFetchRangeCreatedTime.account = account;
        remoteSyncFetchRangeCreatedTime.includeDeleted = includeDeleted;
        remoteSyncFetchRangeCreatedTime.count = count;
        remoteSyncFetchRangeCreatedTime.offset = offset;
        remoteSyncFetchRangeCreatedTime.ascending = ascending;

        Message.Result r = send(remoteSync_);
        return r.syncRequestHandle;
    }

/**
 * @param lowestRevision
 * @param highestRevision
 * @param listItemTypes
 * @param conversationID
 * @param account
 * @param includeDeleted
 * @param count
 * @param offset
 * @param ascending
 * @return Handle to identify the asynchronous response
* @see Remotesync.RemoteSyncApi.FetchRangeRevision
*/
   public long fetchRangeRevision(long lowestRevision, long highestRevision, List<Integer> listItemTypes, java.lang.String conversationID, java.lang.String account, boolean includeDeleted, int count, int offset, boolean ascending) {
        // Mirrors fetchRangeCreatedTime, but the bounds are revision numbers, written to
        // lowestRevision and highestRevision. Every other field is copied the same way.
        Remotesync.RemoteSyncApi remoteSync_ = new Remotesync.RemoteSyncApi();
        Remotesync.RemoteSyncApi.FetchRangeRevision remoteSyncFetchRangeRevision = new Remotesync.RemoteSyncApi.FetchRangeRevision();
        remoteSync_.fetchRangeRevision = remoteSyncFetchRangeRevision;

        remoteSyncFetchRangeRevision.syncSession = sessionHandle;
        remoteSyncFetchRangeRevision.lowestRevision = lowestRevision;
        remoteSyncFetchRangeRevision.highestRevision = highestRevision;
     // Same list-to-array conversion as in fetchRangeCreatedTime. It relies on the sub-message
     // already being attached to remoteSync_.
     remoteSyncFetchRangeRevision.itemTypes = new int[listItemTypes.size()]; for (int i = 0; i < listItemTypes.size(); ++i) { remoteSync_.fetchRangeRevision.itemTypes[i] = (int)listItemTypes.get(i); }
        remoteSyncFetchRangeRevision.conversationID = conversationID;
        remoteSyncFetchRangeRevision.account = account;
        remoteSyncFetchRangeRevision.includeDeleted = includeDeleted;
        remoteSyncFetchRangeRevision.count = count;
        remoteSyncFetchRangeRevision.offset = offset;
        remoteSyncFetchRangeRevision.ascending = ascending;

        Message.Result r = send(remoteSync_);
        return r.syncRequestHandle;
    }

/**
 * @param accounts
 * @return Handle to identify the asynchronous response
* @see Remotesync.RemoteSyncApi.SetAccounts
*/
   public long setAccounts(List<java.lang.String> accounts) {
        Remotesync.RemoteSyncApi remoteSync_ = new Remotesync.RemoteSyncApi();
        Remotesync.RemoteSyncApi.SetAccounts remoteSyncSetAccounts = new Remotesync.RemoteSyncApi.SetAccounts();
        remoteSync_.setAccounts = remoteSyncSetAccounts;

        remoteSyncSetAccounts.syncSession = sessionHandle;
        // toArray keeps list order. An empty list sends a zero-length array, and a null list
        // throws NullPointerException.
        remoteSyncSetAccounts.accounts = accounts.toArray(new String[accounts.size()]);

        Message.Result r = send(remoteSync_);
        return r.syncRequestHandle;
    }

/**
 * @param deliveryStatus
 * @param itemState
* @see Remotesync.RemoteSyncApi.SetStateDeliveryBitsHelper
*/
   public int setStateDeliveryBitsHelper(int deliveryStatus, int itemState) {
        // The updated item state comes back in r.handle, as with the other *BitsHelper setters; no
        // session handle is sent.
        Remotesync.RemoteSyncApi remoteSync_ = new Remotesync.RemoteSyncApi();
        Remotesync.RemoteSyncApi.SetStateDeliveryBitsHelper remoteSyncSetStateDeliveryBitsHelper = new Remotesync.RemoteSyncApi.SetStateDeliveryBitsHelper();
        remoteSync_.setStateDeliveryBitsHelper = remoteSyncSetStateDeliveryBitsHelper;

        remoteSyncSetStateDeliveryBitsHelper.deliveryStatus = deliveryStatus;
        remoteSyncSetStateDeliveryBitsHelper.itemState = itemState;

        Message.Result r = send(remoteSync_);
        return r.handle;
    }

/**
 * @param itemToSync
 * @return Handle to identify the asynchronous response
* @see Remotesync.RemoteSyncApi.SyncItem
*/
   public long syncItem(com.rendator.sdk.pb.Remotesync.RemoteSyncItem itemToSync) {
        Remotesync.RemoteSyncApi remoteSync_ = new Remotesync.RemoteSyncApi();
        Remotesync.RemoteSyncApi.SyncItem remoteSyncSyncItem = new Remotesync.RemoteSyncApi.SyncItem();
        remoteSync_.syncItem = remoteSyncSyncItem;

        remoteSyncSyncItem.syncSession = sessionHandle;
        // A null item throws NullPointerException at getNano, before send.
        remoteSyncSyncItem.itemToSync = itemToSync.getNano();

        Message.Result r = send(remoteSync_);
        return r.syncRequestHandle;
    }

/**
 * @param itemsToSync
 * @return Handle to identify the asynchronous response
* @see Remotesync.RemoteSyncApi.SyncItems
*/
   public long syncItems(List<com.rendator.sdk.pb.Remotesync.RemoteSyncItem> itemsToSync) {
        Remotesync.RemoteSyncApi remoteSync_ = new Remotesync.RemoteSyncApi();
        Remotesync.RemoteSyncApi.SyncItems remoteSyncSyncItems = new Remotesync.RemoteSyncApi.SyncItems();
        remoteSync_.syncItems = remoteSyncSyncItems;

        remoteSyncSyncItems.syncSession = sessionHandle;
 // Each item is converted with getNano, in list order, into a new array. Writing through
 // remoteSync_.syncItems depends on the attach at the start of the method. An empty list sends a
 // zero-length array.
 remoteSyncSyncItems.itemsToSync = new Remotesync.RemoteSyncItem[itemsToSync.size()]; for (int i = 0; i < itemsToSync.size(); ++i) { remoteSync_.syncItems.itemsToSync[i] = itemsToSync.get(i).getNano(); }

        Message.Result r = send(remoteSync_);
        return r.syncRequestHandle;
    }

/**
 * @param account
 * @param conversationID
 * @param highestClientCreatedTime
 * @param setItemsRead
 * @param setItemsDeleted
 * @return Handle to identify the asynchronous response
* @see Remotesync.RemoteSyncApi.UpdateConversation
*/
   public long updateConversation(java.lang.String account, java.lang.String conversationID, long highestClientCreatedTime, boolean setItemsRead, boolean setItemsDeleted) {
        Remotesync.RemoteSyncApi remoteSync_ = new Remotesync.RemoteSyncApi();
        Remotesync.RemoteSyncApi.UpdateConversation remoteSyncUpdateConversation = new Remotesync.RemoteSyncApi.UpdateConversation();
        remoteSync_.updateConversation = remoteSyncUpdateConversation;

        remoteSyncUpdateConversation.syncSession = sessionHandle;
        // The account parameter is written to the accountID field.
        remoteSyncUpdateConversation.accountID = account;
        remoteSyncUpdateConversation.conversationID = conversationID;
        remoteSyncUpdateConversation.highestClientCreatedTime = highestClientCreatedTime;
        remoteSyncUpdateConversation.setItemsRead = setItemsRead;
        remoteSyncUpdateConversation.setItemsDeleted = setItemsDeleted;

        Message.Result r = send(remoteSync_);
        return r.syncRequestHandle;
    }

/**
 * @param serverID
 * @param clientID
 * @param itemRead
 * @param itemDeleted
 * @param itemState
 * @param callDuration
 * @return Handle to identify the asynchronous response
* @see Remotesync.RemoteSyncApi.UpdateItem
*/
   public long updateItem(long serverID, java.lang.String clientID, boolean itemRead, boolean itemDeleted, int itemState, int callDuration) {
        // The item is identified by both serverID and clientID. Both boolean flags and itemState
        // are assigned on every call, whatever their values.
        Remotesync.RemoteSyncApi remoteSync_ = new Remotesync.RemoteSyncApi();
        Remotesync.RemoteSyncApi.UpdateItem remoteSyncUpdateItem = new Remotesync.RemoteSyncApi.UpdateItem();
        remoteSync_.updateItem = remoteSyncUpdateItem;

        remoteSyncUpdateItem.syncSession = sessionHandle;
        remoteSyncUpdateItem.serverID = serverID;
        remoteSyncUpdateItem.clientID = clientID;
        remoteSyncUpdateItem.itemRead = itemRead;
        remoteSyncUpdateItem.itemDeleted = itemDeleted;
        remoteSyncUpdateItem.itemState = itemState;
        remoteSyncUpdateItem.callDuration = callDuration;

        Message.Result r = send(remoteSync_);
        return r.syncRequestHandle;
    }

/**
 * @param serverID
 * @param clientID
 * @param itemRead
 * @param itemDeleted
 * @param itemState
 * @return Handle to identify the asynchronous response
* @see Remotesync.RemoteSyncApi.UpdateItem
*/
   public long updateItem(long serverID, java.lang.String clientID, boolean itemRead, boolean itemDeleted, int itemState) {
        // Delegates with callDuration fixed at 0, so it builds the same request as the
        // six-argument form called with 0.
        return updateItem(serverID, clientID, itemRead, itemDeleted, itemState, 0);
    }

/**
 * @param listAccounts
 * @param listItemTypes
 * @param listConversationIDs
 * @param listSeverIDs
 * @param isRead
 * @param isDeleted
 * @return Handle to identify the asynchronous response
* @see Remotesync.RemoteSyncApi.UpdateItems
*/
   public long updateItems(List<java.lang.String> listAccounts, List<Integer> listItemTypes, List<java.lang.String> listConversationIDs, List<Long> listSeverIDs, boolean isRead, boolean isDeleted) {
        // Four lists are converted to arrays independently. Their lengths are not compared here,
        // and none of them may be null.
        Remotesync.RemoteSyncApi remoteSync_ = new Remotesync.RemoteSyncApi();
        Remotesync.RemoteSyncApi.UpdateItems remoteSyncUpdateItems = new Remotesync.RemoteSyncApi.UpdateItems();
        remoteSync_.updateItems = remoteSyncUpdateItems;

        remoteSyncUpdateItems.syncSession = sessionHandle;
 remoteSyncUpdateItems.accounts = listAccounts.toArray(new String[listAccounts.size()]);
     // Unlike the neighbouring lines, this assignment goes through remoteSync_.updateItems. Both
     // names refer to the same object because it was attached above.
     remoteSync_.updateItems.itemTypes = new int[listItemTypes.size()]; for (int i = 0; i < listItemTypes.size(); ++i) { remoteSync_.updateItems.itemTypes[i] = (int)listItemTypes.get(i); }
 remoteSyncUpdateItems.conversationIDs = listConversationIDs.toArray(new String[listConversationIDs.size()]);
     // The (long) cast unboxes each Long, so a null ID throws NullPointerException.
     remoteSyncUpdateItems.serverIDs = new long[listSeverIDs.size()]; for (int i = 0; i < listSeverIDs.size(); ++i) { remoteSync_.updateItems.serverIDs[i] = (long)listSeverIDs.get(i); }
        remoteSyncUpdateItems.isRead = isRead;
        remoteSyncUpdateItems.isDeleted = isDeleted;

        Message.Result r = send(remoteSync_);
        return r.syncRequestHandle;
    }

/**
 * @param conversationIDs
 * @return Handle to identify the asynchronous response
* @see Remotesync.RemoteSyncApi.FetchConversations
*/
   public long fetchConversations(List<java.lang.String> conversationIDs) {
        // Only syncSession and conversationIDs are assigned. The time bounds, count and offset
        // keep whatever values a newly created message has.
        Remotesync.RemoteSyncApi remoteSync_ = new Remotesync.RemoteSyncApi();
        Remotesync.RemoteSyncApi.FetchConversations remoteSyncFetchConversations = new Remotesync.RemoteSyncApi.FetchConversations();
        remoteSync_.fetchConversations = remoteSyncFetchConversations;

        remoteSyncFetchConversations.syncSession = sessionHandle;
        remoteSyncFetchConversations.conversationIDs = conversationIDs.toArray(new String[conversationIDs.size()]);

        Message.Result r = send(remoteSync_);
        return r.syncRequestHandle;
    }

/**
 * @param accountID
 * @param listItemTypes
 * @return Handle to identify the asynchronous response
* @see Remotesync.RemoteSyncApi.GetMessageCount
*/
   public long getMessageCount(java.lang.String accountID, java.util.List<Integer> listItemTypes) {
        // The return value is the request handle from the result, not a message count.
        Remotesync.RemoteSyncApi remoteSync_ = new Remotesync.RemoteSyncApi();
        Remotesync.RemoteSyncApi.GetMessageCount remoteSyncGetMessageCount = new Remotesync.RemoteSyncApi.GetMessageCount();
        remoteSync_.getMessageCount = remoteSyncGetMessageCount;

        remoteSyncGetMessageCount.syncSession = sessionHandle;
        remoteSyncGetMessageCount.accountID = accountID;
        // The list is written to the types field, not to itemTypes as in the fetch requests.
        remoteSyncGetMessageCount.types = new int[listItemTypes.size()]; for (int i = 0; i < listItemTypes.size(); ++i) { remoteSync_.getMessageCount.types[i] = (int)listItemTypes.get(i); }

        Message.Result r = send(remoteSync_);
        return r.syncRequestHandle;
    }

/**
 * @param itemState
* @see Remotesync.RemoteSyncApi.GetStateDeliveryStatusHelper
*/
   public int getStateDeliveryStatusHelper(int itemState) {
        // Sends only itemState and returns the int carried in the result's handle.
        Remotesync.RemoteSyncApi remoteSync_ = new Remotesync.RemoteSyncApi();
        Remotesync.RemoteSyncApi.GetStateDeliveryStatusHelper remoteSyncGetStateDeliveryStatusHelper = new Remotesync.RemoteSyncApi.GetStateDeliveryStatusHelper();
        remoteSync_.getStateDeliveryStatusHelper = remoteSyncGetStateDeliveryStatusHelper;

        remoteSyncGetStateDeliveryStatusHelper.itemState = itemState;

        Message.Result r = send(remoteSync_);
        return r.handle;
    }

}
