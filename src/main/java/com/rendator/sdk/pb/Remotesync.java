/*
 * Wraps the message objects of com.rendator.sdk.pb.nano.Remotesync in Java classes and groups the
 * int codes that go with them. Request-side classes (RemoteSyncItem, RemoteSyncCallHistory,
 * RemoteSyncSettings, ClientDeviceInfo) can start from a fresh empty message and offer setters
 * that return this, so calls chain. getNano hands the live message to the caller. Event classes,
 * RemoteSyncItemUpdate and RemoteSyncConversationThreadItem only wrap a message they are given and
 * offer getters. No wrapper copies its message: getters read fields live, and nested getters build
 * a new wrapper around the same sub-message on every call.
 */
package com.rendator.sdk.pb;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public interface Remotesync
{
	/**
	 * Three groups of codes share this class and overlap in value: result codes 0 to 14,
	 * connection states 0 to 3 and certificate verification modes 0 to 3. For example, 2 is
	 * UNAUTHENTICATED, CONNECTIONSTATE_CONNECTED and CERTVERIFICATIONMODE_FAIL_IF_NO_PEER_CERT at
	 * once, so a number can only be read against the group of the field it came from.
	 */
	public static final class RemoteSyncTypes
	{
		/**
		 * OK is 0 and every other result code in this group is a positive number up to 14.
		 */
		public static final int OK = 0;

		public static final int UNKNOWN_COMMAND = 1;
		public static final int UNAUTHENTICATED = 2;
		public static final int NOT_CONNECTED = 3;
		public static final int NOT_FOUND = 4;
		public static final int PROTOCOL_MISMATCH = 5;

		public static final int CLIENT_CONFIGURATION_ERROR = 6;
		public static final int CLIENT_IO_ERROR = 7;
		public static final int CLIENT_PARSE_ERROR = 8;
		public static final int CLIENT_UNEXPECTED_ERROR = 9;
		public static final int SERVER_UNIMPLEMENTED = 10;
		public static final int SERVER_UNEXPECTED_ERROR = 11;
		public static final int SERVER_DATABASE_PERSIST_ERROR = 12;

		public static final int INVALID_REQUEST = 13;
		public static final int ACCOUNT_NOT_CONFIGURED = 14;
		/**
		 * Connection states start again at 0, so they overlap the result codes above.
		 */
		public static final int CONNECTIONSTATE_DISCONNECTED = 0;

		public static final int CONNECTIONSTATE_CONNECTING = 1;
		public static final int CONNECTIONSTATE_CONNECTED = 2;
		public static final int CONNECTIONSTATE_FAILED = 3;

		/**
		 * Certificate verification modes also run from 0, separate from both groups above.
		 */
		public static final int CERTVERIFICATIONMODE_NONE = 0;
		public static final int CERTVERIFICATIONMODE_PEER = 1;
		public static final int CERTVERIFICATIONMODE_FAIL_IF_NO_PEER_CERT = 2;
		public static final int CERTVERIFICATIONMODE_CLIENT_ONCE = 3;
	}

	/**
	 * Each setter writes straight into the wrapped message and returns this. An item can therefore
	 * be built as new RemoteSyncItem().setAccount(a).setItemType(SMS).setContent(c). The constants
	 * below form several separate number spaces: item types, call-history types, feature flags and
	 * delivery statuses.
	 */
	public static class RemoteSyncItem
	{
		public static final int UNKNOWN = 0;
		public static final int IM = 0;
		public static final int CHATINFO = 1;
		public static final int SMS = 2;
		public static final int CALLHISTORY = 3;
		public static final int CONTACT = 4;
		public static final int COPY = 2;
		/**
		 * Call-history types run without gaps from 0 to 11, and a call record holds one of these
		 * values.
		 */
		public static final int CallHistoryTypeUnknown = 0;
		public static final int CallHistoryTypeDialed = 1;
		public static final int CallHistoryTypeAnswered = 2;
		public static final int CallHistoryTypeMissed = 3;
		public static final int CallHistoryTypeForwarded = 4;
		public static final int CallHistoryTypeCompletedElsewhere = 5;
		public static final int CallHistoryTypeBlocked = 6;
		public static final int CallHistoryTypeReserved0 = 7;
		public static final int CallHistoryTypeReserved1 = 8;
		public static final int CallHistoryTypeReserved2 = 9;
		public static final int CallHistoryTypeConference = 10;
		public static final int CallHistoryTypeConferenceHosted = 11;
		/**
		 * Each feature value is a distinct bit, so several can be combined in one int. Video with
		 * ScreenshareHost is 1 | 8 = 9, and a test such as (value & CallFeatureUtilizationVideo)
		 * != 0 finds one flag. None (0) means that no bit is set.
		 */
		public static final int CallFeatureUtilizationNone = 0;
		public static final int CallFeatureUtilizationVideo = 1;
		public static final int CallFeatureUtilizationLocalMixer = 2;
		public static final int CallFeatureUtilizationAudioRecording = 4;
		public static final int CallFeatureUtilizationScreenshareHost = 8;
		public static final int CallFeatureUtilizationScreenshareViewer = 16;
		/**
		 * Delivery statuses run from 0 to 4.
		 */
		public static final int DeliveryStatusUnknown = 0;
		public static final int DeliveryStatusError = 1;
		public static final int DeliveryStatusQueued = 2;
		public static final int DeliveryStatusDelivered = 3;
		public static final int DeliveryStatusReceived = 4;
		public static final int ORIGINAL = 1;
		/**
		 * -1 lies below every item-type code in this class.
		 */
		public static final int ITEMTYPE_NULL = -1;
		public static final int SOURCE_NULL = -1;
		/**
		 * The given message is kept by reference, not copied, so setters on this wrapper also
		 * change the caller's object. A null argument is accepted here, but every accessor then
		 * throws NullPointerException.
		 */
		public RemoteSyncItem (com.rendator.sdk.pb.nano.Remotesync.RemoteSyncItem nano)
		{
			this.nano = nano;
		}
		
		private com.rendator.sdk.pb.nano.Remotesync.RemoteSyncItem nano;
		
		/**
		 * Starts from an empty message, for building an item from scratch.
		 */
		public RemoteSyncItem ()
		{
			nano = new com.rendator.sdk.pb.nano.Remotesync.RemoteSyncItem();
		}
		
		public RemoteSyncItem setAccount (String account)
		{
			nano.account = account;
			return this;
		}
		public String getAccount ()
		{
			return nano.account;
		}
		/**
		 * Stores the underlying message of the call-history wrapper, not a copy. Later setters on
		 * that same RemoteSyncCallHistory still change this item. A null argument throws
		 * NullPointerException.
		 */
		public RemoteSyncItem setCallHistory (RemoteSyncCallHistory callHistory)
		{
			nano.callHistory = callHistory.getNano ();
			return this;
		}
		/**
		 * Each call returns a new wrapper around the same nested message, so edits made through it
		 * land in this item.
		 */
		public RemoteSyncCallHistory getCallHistory ()
		{
			return new RemoteSyncCallHistory (nano.callHistory);
		}
		public RemoteSyncItem setClientID (String client)
		{
			nano.clientID = client;
			return this;
		}
		public String getClientID ()
		{
			return nano.clientID;
		}
		/**
		 * The value is stored exactly as passed; no unit conversion or clock lookup happens here.
		 */
		public RemoteSyncItem setClientTimestamp (long timestamp)
		{
			nano.clientTimestamp = timestamp;
			return this;
		}
		public long getClientTimestamp ()
		{
			return nano.clientTimestamp;
		}
		public RemoteSyncItem setContent (String content)
		{
			nano.content = content;
			return this;
		}
		public String getContent ()
		{
			return nano.content;
		}
		public RemoteSyncItem setContentType (String contentType)
		{
			nano.contentType = contentType;
			return this;
		}
		public String getContentType ()
		{
			return nano.contentType;
		}
		public RemoteSyncItem setConversationID (String conversationID)
		{
			nano.conversationID = conversationID;
			return this;
		}
		public String getConversationID ()
		{
			return nano.conversationID;
		}
		public RemoteSyncItem setFrom (String from)
		{
			nano.from = from;
			return this;
		}
		public String getFrom ()
		{
			return nano.from;
		}
		public RemoteSyncItem setItemDeleted (boolean itemDeleted)
		{
			nano.itemDeleted = itemDeleted;
			return this;
		}
		public boolean getItemDeleted ()
		{
			return nano.itemDeleted;
		}
		public RemoteSyncItem setItemRead (boolean itemRead)
		{
			nano.itemRead = itemRead;
			return this;
		}
		public boolean getItemRead ()
		{
			return nano.itemRead;
		}
		/**
		 * No range check is made, so any int, including ITEMTYPE_NULL, is stored as given.
		 */
		public RemoteSyncItem setItemType (int itemType)
		{
			nano.itemType = itemType;
			return this;
		}
		public int getItemType ()
		{
			return nano.itemType;
		}
		public RemoteSyncItem setServerID (long serverID)
		{
			nano.serverID = serverID;
			return this;
		}
		public long getServerID ()
		{
			return nano.serverID;
		}
		/**
		 * Stored without validation, like setItemType.
		 */
		public RemoteSyncItem setSource (int source)
		{
			nano.source = source;
			return this;
		}
		public int getSource ()
		{
			return nano.source;
		}
		public RemoteSyncItem setState (int state)
		{
			nano.state = state;
			return this;
		}
		public int getState ()
		{
			return nano.state;
		}
		public RemoteSyncItem setTo (String to)
		{
			nano.to = to;
			return this;
		}
		public String getTo ()
		{
			return nano.to;
		}
		public RemoteSyncItem setUniqueID (String uniqueID)
		{
			nano.uniqueID = uniqueID;
			return this;
		}
		public String getUniqueID ()
		{
			return nano.uniqueID;
		}
		/**
		 * Returns the live message, so changes made through it bypass this wrapper but still show
		 * in its getters.
		 */
		public com.rendator.sdk.pb.nano.Remotesync.RemoteSyncItem getNano ()
		{
			return nano;
		}
	}

	/**
	 * Wraps the nested call-history message. It reaches an item only through
	 * RemoteSyncItem.setCallHistory, which reads getNano.
	 */
	public static class RemoteSyncCallHistory
	{
		public RemoteSyncCallHistory (com.rendator.sdk.pb.nano.Remotesync.RemoteSyncItem.RemoteSyncCallHistory nano)
		{
			this.nano = nano;
		}
		
		private com.rendator.sdk.pb.nano.Remotesync.RemoteSyncItem.RemoteSyncCallHistory nano;
		
		public RemoteSyncCallHistory ()
		{
			nano = new com.rendator.sdk.pb.nano.Remotesync.RemoteSyncItem.RemoteSyncCallHistory();
		}
		
		public RemoteSyncCallHistory setAssociatedNumber (String associatedNumber)
		{
			nano.associatedNumber = associatedNumber;
			return this;
		}
		public String getAssociatedNumber ()
		{
			return nano.associatedNumber;
		}
		public RemoteSyncCallHistory setAssociatedUri (String associatedUri)
		{
			nano.associatedUri = associatedUri;
			return this;
		}
		public String getAssociatedUri ()
		{
			return nano.associatedUri;
		}
		/**
		 * The duration is stored as given; this code neither checks nor converts it.
		 */
		public RemoteSyncCallHistory setCallDuration (int callDuration)
		{
			nano.callDuration = callDuration;
			return this;
		}
		public int getCallDuration ()
		{
			return nano.callDuration;
		}
		public RemoteSyncCallHistory setPrimaryDeviceHash (String primaryHash)
		{
			nano.primaryDeviceHash = primaryHash;
			return this;
		}
		public String getPrimaryDeviceHash ()
		{
			return nano.primaryDeviceHash;
		}
		public RemoteSyncCallHistory setPrimaryDeviceName (String primaryName)
		{
			nano.primaryDeviceName = primaryName;
			return this;
		}
		public String getPrimaryDeviceName ()
		{
			return nano.primaryDeviceName;
		}
		public RemoteSyncCallHistory setPrimaryDevicePlatform (String primaryPlatform)
		{
			nano.primaryDevicePlatform = primaryPlatform;
			return this;
		}
		public String getPrimaryDevicePlatform ()
		{
			return nano.primaryDevicePlatform;
		}
		public RemoteSyncCallHistory setRemoteName (String remoteName)
		{
			nano.remoteName = remoteName;
			return this;
		}
		public String getRemoteName ()
		{
			return nano.remoteName;
		}
		/**
		 * Stored without checking it against any code list.
		 */
		public RemoteSyncCallHistory setStatusCode (int statusCode)
		{
			nano.statusCode = statusCode;
			return this;
		}
		public int getStatusCode ()
		{
			return nano.statusCode;
		}
		/**
		 * Read by RemoteSyncItem.setCallHistory, which keeps this exact object.
		 */
		public com.rendator.sdk.pb.nano.Remotesync.RemoteSyncItem.RemoteSyncCallHistory getNano ()
		{
			return nano;
		}
	}

	/**
	 * Read-only summary of one conversation. It has no setters and no no-argument constructor, so
	 * in this code instances come from FetchConversationsCompleteEvent.
	 */
	public static class RemoteSyncConversationThreadItem
	{
		public RemoteSyncConversationThreadItem (com.rendator.sdk.pb.nano.Remotesync.RemoteSyncConversationThreadItem nano)
		{
			this.nano = nano;
		}
		
		private com.rendator.sdk.pb.nano.Remotesync.RemoteSyncConversationThreadItem nano;
		
		public RemoteSyncItem getLatestChatInfo ()
		{
			// A missing sub-message gives null rather than a wrapper around null. The matching
			// has-flag is a separate stored field and is not derived from this check.
			return nano.latestChatInfo == null ? null : new RemoteSyncItem (nano.latestChatInfo);
		}
		public boolean getHasLatestChatInfo ()
		{
			return nano.hasLatestChatInfo;
		}
		public RemoteSyncItem getLatestMessage ()
		{
			return nano.latestMessage == null ? null : new RemoteSyncItem (nano.latestMessage);
		}
		public boolean getHasLatestMessage ()
		{
			return nano.hasLatestMessage;
		}
		public int getTotalMessages ()
		{
			return nano.totalMessages;
		}
		public int getUnreadMessages ()
		{
			return nano.unreadMessages;
		}
	}

	/**
	 * The message is created where the field is declared. The empty constructor therefore has
	 * nothing to do, and unlike the other request wrappers this class cannot wrap an existing
	 * message.
	 */
	public static class RemoteSyncSettings
	{
		private com.rendator.sdk.pb.nano.Remotesync.RemoteSyncSettings nano = new com.rendator.sdk.pb.nano.Remotesync.RemoteSyncSettings();
		
		public RemoteSyncSettings ()
		{
		}
		
		/**
		 * Replaces one existing entry; it cannot grow the list. With accounts {"a","b"},
		 * setAccount(1,"c") gives {"a","c"}, and setAccount(2,"x") throws
		 * ArrayIndexOutOfBoundsException. Use setAccounts to change the length. A null account
		 * throws NullPointerException before anything changes.
		 */
		public RemoteSyncSettings setAccount (int index, String account)
		{
			Objects.requireNonNull (account);
			
			// Arrays.asList is a fixed-size view that writes through, so set changes the current
			// array in place.
			List<String> accounts = Arrays.asList(nano.accounts);
			
			accounts.set(index, account);
			// The array is then replaced by a fresh copy of the same length. Lists returned
			// earlier by getAccounts stay tied to the old array.
			this.nano.accounts = accounts.toArray(new String[accounts.size()]);
			
			return this;
		}
		public String getAccount (int index)
		{
			// An index past the end gives null, but a negative index throws
			// ArrayIndexOutOfBoundsException.
			return index < nano.accounts.length ? nano.accounts[index] : null;
		}
		public RemoteSyncSettings clearAccounts ()
		{
			// After clearing, getAccount(0) returns null and setAccount(0, x) throws, because the
			// array is empty.
			this.nano.accounts = new String[]{};
			return this;
		}
		/**
		 * The list is copied into a new array, so later changes to the caller's list do not reach
		 * the settings. Only the list itself is checked for null, and null entries inside it are
		 * kept.
		 */
		public RemoteSyncSettings setAccounts (List<String> accounts)
		{
			Objects.requireNonNull (accounts);
			this.nano.accounts = accounts.toArray (new String[accounts.size ()]);
			return this;
		}
		/**
		 * Returns a view over the stored array: set writes into the settings, while add and remove
		 * throw UnsupportedOperationException.
		 */
		public List<String> getAccounts ()
		{
			return Arrays.asList (nano.accounts);
		}
		public int getAccountsCount ()
		{
			// Equals the array length.
			return Arrays.asList (nano.accounts).size ();
		}
		public RemoteSyncSettings setClientDeviceInfo (ClientDeviceInfo clientDeviceInfo)
		{
			// Keeps the device-info wrapper's underlying message by reference. A null argument
			// throws NullPointerException.
			this.nano.clientDeviceInfo = clientDeviceInfo.getNano ();
			return this;
		}
		public ClientDeviceInfo getClientDeviceInfo ()
		{
			// Each call returns a new wrapper around the same nested message.
			return new ClientDeviceInfo (nano.clientDeviceInfo);
		}
		// returns the stored password; the argument is not used
		public String getPassword (String password)
		{
			return nano.password;
		}
		public RemoteSyncSettings setPassword (String password)
		{
			this.nano.password = password;
			return this;
		}
		public WebSocketSettings getWebSocketSettings ()
		{
			// Each call returns a new wrapper around the stored message.
			return new WebSocketSettings (nano.wsSettings);
		}
		public RemoteSyncSettings setWebSocketSettings (WebSocketSettings webSocketSettings)
		{
			// A null argument is replaced by default-constructed settings, so the message field is
			// set from a fresh wrapper rather than from a null reference.
			webSocketSettings = webSocketSettings == null ? new WebSocketSettings () : webSocketSettings;
			
			nano.wsSettings = webSocketSettings.getNano ();
			return this;
		}

		public com.rendator.sdk.pb.nano.Remotesync.RemoteSyncSettings getNano ()
		{
			return nano;
		}
	}

	/**
	 * Device details attached to settings through RemoteSyncSettings.setClientDeviceInfo, which
	 * keeps this wrapper's message by reference.
	 */
	public static class ClientDeviceInfo
	{
		public ClientDeviceInfo (com.rendator.sdk.pb.nano.Remotesync.RemoteSyncSettings.ClientDeviceInfo nano)
		{
			this.nano = nano;
		}
		
		private com.rendator.sdk.pb.nano.Remotesync.RemoteSyncSettings.ClientDeviceInfo nano;

		public ClientDeviceInfo ()
		{
			nano = new com.rendator.sdk.pb.nano.Remotesync.RemoteSyncSettings.ClientDeviceInfo ();
		}
		
		public ClientDeviceInfo setClientDeviceHash (String hash)
		{
			nano.clientDeviceHash = hash;
			return this;
		}
		public String getClientDeviceHash ()
		{
			return nano.clientDeviceHash;
		}
		public ClientDeviceInfo setClientDeviceName (String name)
		{
			nano.clientDeviceName = name;
			return this;
		}
		public String getClientDeviceName ()
		{
			return nano.clientDeviceName;
		}
		public ClientDeviceInfo setClientDevicePlatform (String platform)
		{
			nano.clientDevicePlatform = platform;
			return this;
		}
		public String getClientDevicePlatform ()
		{
			return nano.clientDevicePlatform;
		}
		public com.rendator.sdk.pb.nano.Remotesync.RemoteSyncSettings.ClientDeviceInfo getNano ()
		{
			return nano;
		}
	}

	/**
	 * Classes declared inside an interface are implicitly static, so this one needs no enclosing
	 * instance even though it lacks the static keyword. It is read-only and is built only around a
	 * given message.
	 */
	public class RemoteSyncItemUpdate
	{
		public RemoteSyncItemUpdate (com.rendator.sdk.pb.nano.Remotesync.RemoteSyncItemUpdate nano)
		{
			this.nano = nano;
		}
		
		private com.rendator.sdk.pb.nano.Remotesync.RemoteSyncItemUpdate nano;
		
		public long getServerID ()
		{
			return nano.serverID;
		}
		public long getClientCreatedTime ()
		{
			return nano.clientCreatedTime;
		}
		public String getClientID ()
		{
			return nano.clientID;
		}
		public boolean getItemRead ()
		{
			return nano.itemRead;
		}
		public boolean getItemDeleted ()
		{
			return nano.itemDeleted;
		}
		public int getItemState ()
		{
			return nano.itemState;
		}
		public boolean getPreexists ()
		{
			return nano.preexists;
		}
		public int getStatusCode ()
		{
			return nano.statusCode;
		}
		public String getPrimaryDeviceHash ()
		{
			return nano.primaryDeviceHash;
		}
		public int getCallDuration ()
		{
			return nano.callDuration;
		}
	}

	/**
	 * Read-only wrappers for event messages. Each takes the message from its caller, reads fields
	 * live, and wraps array entries on demand.
	 */
	public static class  RemoteSyncEvents
	{
		public static class SetAccountsEvent
		{
			public SetAccountsEvent (com.rendator.sdk.pb.nano.Remotesync.RemoteSyncEvents.SetAccountsEvent nano)
			{
				this.nano = nano;
			}
			
			private com.rendator.sdk.pb.nano.Remotesync.RemoteSyncEvents.SetAccountsEvent nano;

			public long getRequestID ()
			{
				return nano.requestID;
			}
		}
		
		public static class NotificationUpdateEvent
		{
			public NotificationUpdateEvent (com.rendator.sdk.pb.nano.Remotesync.RemoteSyncEvents.NotificationUpdateEvent nano)
			{
				this.nano = nano;
			}
			
			private com.rendator.sdk.pb.nano.Remotesync.RemoteSyncEvents.NotificationUpdateEvent nano;
			
			/**
			 * An index at or past the end, or a null entry, gives null, while a negative index
			 * throws. With three items, getItems(3) returns null and getItems(-1) throws
			 * ArrayIndexOutOfBoundsException.
			 */
			public RemoteSyncItem getItems (int index)
			{
				return index < nano.items.length && nano.items[index] != null ? new RemoteSyncItem (nano.items[index]) : null;
			}
			public int getItemsCount ()
			{
				// Counts every array slot, null entries included.
				return Arrays.asList (nano.items).size ();
			}
			/**
			 * Builds a new list whose changes do not reach the event. Null entries stay null in
			 * the same position, so list indexes match getItems, and the wrappers still share
			 * their messages with the event.
			 */
			public List<RemoteSyncItem> getItemsList ()
			{
				List<RemoteSyncItem> itemsList = new ArrayList<> ();
				
				for (com.rendator.sdk.pb.nano.Remotesync.RemoteSyncItem item : nano.items)
				{
					itemsList.add (item == null ? null : new RemoteSyncItem (item));
				}
				
				return itemsList;
			}
			public long getRevision ()
			{
				return nano.revision;
			}
		}
		
		public static class SyncItemsCompleteEvent
		{
			public SyncItemsCompleteEvent (com.rendator.sdk.pb.nano.Remotesync.RemoteSyncEvents.SyncItemsCompleteEvent nano)
			{
				this.nano = nano;
			}
			
			private com.rendator.sdk.pb.nano.Remotesync.RemoteSyncEvents.SyncItemsCompleteEvent nano;
			
			/**
			 * Same bounds and null rules as NotificationUpdateEvent.getItems, but each entry is
			 * wrapped as a RemoteSyncItemUpdate.
			 */
			public RemoteSyncItemUpdate getItems (int index)
			{
				return index < nano.items.length && nano.items[index] != null ? new RemoteSyncItemUpdate (nano.items[index]) : null;
			}
			public int getItemsCount ()
			{
				return Arrays.asList (nano.items).size ();
			}
			/**
			 * Keeps null entries in place, so positions match getItems.
			 */
			public List<RemoteSyncItemUpdate> getItemsList ()
			{
				List<RemoteSyncItemUpdate> transformed = new ArrayList<> ();
				
				for (com.rendator.sdk.pb.nano.Remotesync.RemoteSyncItemUpdate update : nano.items)
				{
					transformed.add (update == null ? null :  new RemoteSyncItemUpdate (update));
				}
				
				return transformed;
			}
			public long getRequestID ()
			{
				return nano.requestID;
			}
			public long getRevision ()
			{
				return nano.revision;
			}
		}
		
		public static class UpdateItemCompleteEvent
		{
			public UpdateItemCompleteEvent (com.rendator.sdk.pb.nano.Remotesync.RemoteSyncEvents.UpdateItemCompleteEvent nano)
			{
				this.nano = nano;
			}
			
			private com.rendator.sdk.pb.nano.Remotesync.RemoteSyncEvents.UpdateItemCompleteEvent nano;
			
			public RemoteSyncItemUpdate getDelta ()
			{
				// A missing delta gives null rather than a wrapper around null.
				return nano.delta == null ? null : new RemoteSyncItemUpdate (nano.delta);
			}
			public long getRequestID ()
			{
				return nano.requestID;
			}
			public long getRevision ()
			{
				return nano.revision;
			}
		}
		
		/**
		 * The offset and count are read as stored. This code does not compare them with
		 * getItemsCount, the number of items actually present.
		 */
		public static class FetchRangeCompleteEvent
		{
			public FetchRangeCompleteEvent (com.rendator.sdk.pb.nano.Remotesync.RemoteSyncEvents.FetchRangeCompleteEvent nano)
			{
				this.nano = nano;
			}
			
			private com.rendator.sdk.pb.nano.Remotesync.RemoteSyncEvents.FetchRangeCompleteEvent nano;
			
			/**
			 * An index past the end or a null entry gives null; a negative index throws.
			 */
			public RemoteSyncItem getItems (int index)
			{
				return index < nano.items.length && nano.items[index] != null ? new RemoteSyncItem (nano.items[index]) : null;
			}
			public int getItemsCount ()
			{
				return Arrays.asList (nano.items).size ();
			}
			public List<RemoteSyncItem> getItemsList ()
			{
				List<RemoteSyncItem> itemsList = new ArrayList<> ();
				
				for (com.rendator.sdk.pb.nano.Remotesync.RemoteSyncItem item : nano.items)
				{
					itemsList.add (item == null ? null : new RemoteSyncItem (item));
				}
				
				return itemsList;
			}
			public int getRequestCount ()
			{
				return nano.requestCount;
			}
			public long getRequestID ()
			{
				return nano.requestID;
			}
			public int getRequestOffset ()
			{
				return nano.requestOffset;
			}
		}
		
		public static class FetchConversationsCompleteEvent
		{
			public FetchConversationsCompleteEvent (com.rendator.sdk.pb.nano.Remotesync.RemoteSyncEvents.FetchConversationsCompleteEvent nano)
			{
				this.nano = nano;
			}
			
			private com.rendator.sdk.pb.nano.Remotesync.RemoteSyncEvents.FetchConversationsCompleteEvent nano;

			/**
			 * Same bounds and null rules as the other getItems methods, with entries wrapped as
			 * conversation summaries.
			 */
			public RemoteSyncConversationThreadItem getItems (int index)
			{
				return index < nano.items.length && nano.items[index] != null ? new RemoteSyncConversationThreadItem (nano.items[index]) : null;
			}
			public int getItemsCount ()
			{
				return Arrays.asList (nano.items).size ();
			}
			public List<RemoteSyncConversationThreadItem> getItemsList ()
			{
				List<RemoteSyncConversationThreadItem> itemsList = new ArrayList<> ();
				
				for (com.rendator.sdk.pb.nano.Remotesync.RemoteSyncConversationThreadItem item : nano.items)
				{
					itemsList.add (item == null ? null : new RemoteSyncConversationThreadItem (item));
				}
				
				return itemsList;
			}
			public int getRequestCount ()
			{
				return nano.requestCount;
			}
			public long getRequestID ()
			{
				return nano.requestID;
			}
			public int getRequestOffset ()
			{
				return nano.requestOffset;
			}
		}
		
		/**
		 * The error code is a String, so this class does not compare it with the int codes in
		 * RemoteSyncTypes.
		 */
		public static class OnErrorEvent
		{
			public OnErrorEvent (com.rendator.sdk.pb.nano.Remotesync.RemoteSyncEvents.OnErrorEvent nano)
			{
				this.nano = nano;
			}
			
			private com.rendator.sdk.pb.nano.Remotesync.RemoteSyncEvents.OnErrorEvent nano;
			
			public String getErrorCode ()
			{
				return nano.errorCode;
			}
			public String getErrorMessage ()
			{
				return nano.errorMessage;
			}
			public long getRequestID ()
			{
				return nano.requestID;
			}
		}
		
		public static class ConversationUpdatedEvent
		{
			public ConversationUpdatedEvent (com.rendator.sdk.pb.nano.Remotesync.RemoteSyncEvents.ConversationUpdatedEvent nano)
			{
				this.nano = nano;
			}
			
			private com.rendator.sdk.pb.nano.Remotesync.RemoteSyncEvents.ConversationUpdatedEvent nano;
			
			public String getConversationID ()
			{
				return nano.conversationID;
			}
			public long getHighestClientCreatedTime ()
			{
				return nano.highestClientCreatedTime;
			}
			public long getRequestID ()
			{
				return nano.requestID;
			}
			public long getRevision ()
			{
				return nano.revision;
			}
			public boolean getSetItemsDeleted ()
			{
				return nano.setItemsDeleted;
			}
			public boolean getSetItemsRead ()
			{
				return nano.setItemsRead;
			}
		}
		
		/**
		 * Each counter is read as stored; no totals are derived or cross-checked here.
		 */
		public static class MessageCountEvent
		{
			public MessageCountEvent (com.rendator.sdk.pb.nano.Remotesync.RemoteSyncEvents.MessageCountEvent nano)
			{
				this.nano = nano;
			}
			
			private com.rendator.sdk.pb.nano.Remotesync.RemoteSyncEvents.MessageCountEvent nano;
			
			public long getRequestID ()
			{
				return nano.requestID;
			}
			public int getTotal ()
			{
				return nano.total;
			}
			public int getTotalConversations ()
			{
				return nano.totalConversations;
			}
			public int getUnread ()
			{
				return nano.unread;
			}
			public int getUnreadConversations ()
			{
				return nano.unreadConversations;
			}
		}
		
		/**
		 * Both states are raw ints, returned without checking them against the CONNECTIONSTATE
		 * codes.
		 */
		public static class ConnectionStateEvent
		{
			public ConnectionStateEvent (com.rendator.sdk.pb.nano.Remotesync.RemoteSyncEvents.ConnectionStateEvent nano)
			{
				this.nano = nano;
			}
			
			private com.rendator.sdk.pb.nano.Remotesync.RemoteSyncEvents.ConnectionStateEvent nano;
			
			public int getCurrentState ()
			{
				return nano.currentState;
			}
			public int getPreviousState ()
			{
				return nano.previousState;
			}
		}
		
		public static class TimestampDeltaEvent
		{
			public TimestampDeltaEvent (com.rendator.sdk.pb.nano.Remotesync.RemoteSyncEvents.TimestampDeltaEvent nano)
			{
				this.nano = nano;
			}
			
			private com.rendator.sdk.pb.nano.Remotesync.RemoteSyncEvents.TimestampDeltaEvent nano;

			/**
			 * Returned as stored, with no sign handling or unit conversion here.
			 */
			public long getTimestampDelta ()
			{
				return nano.timestampDelta;
			}
		}
		
		/**
		 * Holds four separate arrays, each with its own count. This code does not check that their
		 * lengths match.
		 */
		public static class UpdateItemsCompleteEvent
		{
			public UpdateItemsCompleteEvent (com.rendator.sdk.pb.nano.Remotesync.RemoteSyncEvents.UpdateItemsCompleteEvent nano)
			{
				this.nano = nano;
			}
			
			private com.rendator.sdk.pb.nano.Remotesync.RemoteSyncEvents.UpdateItemsCompleteEvent nano;
			
			public String getAccount (int index)
			{
				// An index past the end gives null; a negative index throws.
				return index < nano.accounts.length ? nano.accounts[index] : null;
			}
			public List<String> getAccounts ()
			{
				// A write-through, fixed-size view over the event's array, not a copy.
				return Arrays.asList (nano.accounts);
			}
			public int getAccountsCount ()
			{
				return Arrays.asList (nano.accounts).size ();
			}
			public String getConversationID (int index)
			{
				// Same bounds rule as getAccount.
				return index < nano.conversationIDs.length ? nano.conversationIDs[index] : null;
			}
			public List<String> getConversationIDs ()
			{
				return Arrays.asList (nano.conversationIDs);
			}
			public int getConversationIDsCount ()
			{
				return Arrays.asList (nano.conversationIDs).size ();
			}
			public boolean getIsDeleted ()
			{
				return nano.isDeleted;
			}
			public boolean getIsRead ()
			{
				return nano.isRead;
			}
			// an index past the end unboxes null and throws
			public int getItemType (int index)
			{
				return index < nano.itemTypes.length ? nano.itemTypes[index] : (Integer) null;
			}
			/**
			 * Boxes each int into a new list, so unlike getAccounts, changes to the result do not
			 * reach the event.
			 */
			public List<Integer> getItemTypes ()
			{
				List<Integer> transformed = new ArrayList<> ();
				
				for (int item : nano.itemTypes)
				{
					transformed.add (item);
				}
				
				return transformed;
			}
			public int getItemTypesCount ()
			{
				// Reads the array length directly, matching the size of getItemTypes.
				return nano.itemTypes.length;
			}
			public long getRequestID ()
			{
				return nano.requestID;
			}
			// an index past the end unboxes null and throws
			public long getServerID (int index)
			{
				return index < nano.serverIDs.length ? nano.serverIDs[index] : (Long) null;
			}
			public List<Long> getServerIDs ()
			{
				// Copies and boxes each value, so the event's array is left untouched.
				List<Long> transformed = new ArrayList<> ();
				
				for (long item : nano.serverIDs)
				{
					transformed.add (item);
				}
				
				return transformed;
			}
			public int getServerIDsCount ()
			{
				return nano.serverIDs.length;
			}
		}
		
		/**
		 * Exposes the same arrays and flags as UpdateItemsCompleteEvent, with the same bounds
		 * rules, but carries no request ID.
		 */
		public static class ItemsUpdatedEvent
		{
			public ItemsUpdatedEvent (com.rendator.sdk.pb.nano.Remotesync.RemoteSyncEvents.ItemsUpdatedEvent nano)
			{
				this.nano = nano;
			}
			
			private com.rendator.sdk.pb.nano.Remotesync.RemoteSyncEvents.ItemsUpdatedEvent nano;
			
			public String getAccount (int index)
			{
				return index < nano.accounts.length ? nano.accounts[index] : null;
			}
			public List<String> getAccounts ()
			{
				return Arrays.asList (nano.accounts);
			}
			public int getAccountsCount ()
			{
				return Arrays.asList (nano.accounts).size ();
			}
			public String getConversationID (int index)
			{
				return index < nano.conversationIDs.length ? nano.conversationIDs[index] : null;
			}
			public List<String> getConversationIDs ()
			{
				// A write-through view over the event's array, like getAccounts.
				return Arrays.asList (nano.conversationIDs);
			}
			public int getConversationIDsCount ()
			{
				return Arrays.asList (nano.conversationIDs).size ();
			}
			public boolean getIsDeleted ()
			{
				return nano.isDeleted;
			}
			public boolean getIsRead ()
			{
				return nano.isRead;
			}
			// an index past the end unboxes null and throws
			public int getItemType (int index)
			{
				return index < nano.itemTypes.length ? nano.itemTypes[index] : (Integer) null;
			}
			public List<Integer> getItemTypes ()
			{
				// Builds an independent boxed copy of the item types.
				List<Integer> transformed = new ArrayList<> ();
				
				for (int item : nano.itemTypes)
				{
					transformed.add (item);
				}
				
				return transformed;
			}
			public int getItemTypesCount ()
			{
				return nano.itemTypes.length;
			}
			// an index past the end unboxes null and throws
			public long getServerID (int index)
			{
				return index < nano.serverIDs.length ? nano.serverIDs[index] : (Long) null;
			}
			public List<Long> getServerIDs ()
			{
				// Builds an independent boxed copy of the server IDs, with the same length as
				// getServerIDsCount.
				List<Long> transformed = new ArrayList<> ();
				
				for (long item : nano.serverIDs)
				{
					transformed.add (item);
				}

				return transformed;
			}
			public int getServerIDsCount ()
			{
				return nano.serverIDs.length;
			}
		}
	}
}
