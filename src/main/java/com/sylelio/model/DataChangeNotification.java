/*
 * Carries one change or event notification as an int type code plus an optional untyped payload,
 * both fixed at construction. The type codes are the public constants below. The class does not
 * check that a type passed in is one of them, and a receiver must cast the payload according to
 * the type. toString reports the payload's runtime class name rather than the type code.
 */
package com.sylelio.model;

public class DataChangeNotification {
	private int type;
	private Object payload;

	/**
	 * The first three codes describe the kind of change (add, remove, update), and the codes from
	 * 4 on name specific events. The numbering has gaps: no constant here holds 28 to 30, 51 or
	 * 52.
	 */
	public static final int CHANGE_ADD = 1;
	public static final int CHANGE_REMOVE = 2;
	public static final int CHANGE_UPDATE = 3;

	public static final int CONVERSATION_UPDATE = 4;
	public static final int NEW_MESSAGE = 5;
	public static final int REAP_MESSAGE = 6;
	public static final int CONVERSATION_SCREEN_REQUEST = 7;
	public static final int REAP = 8;
	public static final int SEND_ERROR = 9;
	public static final int SEND_OK = 10;
	public static final int MESSAGE_STATUS_CHANGE = 11;
	public static final int POLL_EVENT = 12;
	public static final int CONTACT_SYNC_EVENT = 13;
	public static final int NOTIFICATION_EVENT = 14;
	public static final int CONTACT_CHANGE_EVENT = 15;
	public static final int ACCOUNT_SYNC_EVENT = 16;
	public static final int PRESENCE_EVENT = 17;
	public static final int SOCKET_STATUS_EVENT = 18;
	public static final int LOGIN_SUCCESS_RESULT = 19;
	public static final int NEW_CONTACT = 20;
	public static final int NEW_CONVERSATION = 21;
	public static final int CONTACT_ONLINE_STATUS_CHANGE = 22;
	public static final int SEARCH_RESULTS = 23;
	public static final int DELETE_CONVERSATION = 24;
	public static final int FORGOT_PASSWORD_FAILURE = 25;
	public static final int FORGOT_PASSWORD_SUCCESS = 26;
	public static final int LOGIN_FAILURE_RESULT = 27;
	public static final int REGISTER_SUCCESS_RESULT = 31;
	public static final int REGISTER_FAILURE_RESULT = 32;
	public static final int NEW_INCOMING_MESSAGE = 33;
	public static final int CHANGE_PASSWORD_RESULT = 34;
	public static final int CHANGE_SETTINGS_RESULT = 35;
	public static final int CONNECT_FAILURE_RESULT = 36;
	public static final int CONNECT_SUCCESS_RESULT = 37;
	public static final int LOGOUT_SUCCESS_RESULT = 38;
	public static final int LOGOUT_FAILURE_RESULT = 39;
	public static final int GROUP_CREATED_EVENT = 40;
	public static final int GROUP_DELETED_EVENT = 41;
	public static final int GROUP_UPDATED_EVENT = 42;
	public static final int BANG_NOTIFICATION = 43;
	public static final int SEARCH_TIMEOUT = 44;
	public static final int SEARCH_ERROR = 45;
	public static final int DELETE_CONVERSATION_TIMEOUT = 46;
	public static final int DELETE_CONVERSATION_ERROR = 47;
	public static final int ADD_FRIEND_TIMEOUT = 48;
	public static final int ADD_FRIEND_ERROR = 49;
	public static final int ADD_FRIEND_SUCCESS = 50;
	public static final int CHANGE_PASSWORD_TIMEOUT = 53;
	public static final int CHANGE_SETTINGS_TIMEOUT = 54;
	public static final int GROUP_CREATED_TIMEOUT = 55;
	public static final int GROUP_CREATED_ERROR = 56;
	public static final int GROUP_DELETED_TIMEOUT = 57;
	public static final int GROUP_UPDATED_TIMEOUT = 58;

	/**
	 * getType returns the raw int, so a new constant needs a value no existing constant holds, or
	 * the two could not be told apart.
	 */
	public static final int SUMMARY_ARRANGE_TILES = 59;
	public static final int SUMMARY_TILE_CHANGE = 60;
	public static final int ADVISORY_STOP = 61;
	public static final int UNREAD_CONVERSATIONS = 62;
	public static final int UNREAD_MESSAGES_IN_CONVERSATION = 63;
	public static final int UNREAD_TOTAL_MESSAGES_COUNT = 64;
	public static final int LOG_UPLOAD = 65;
	public static final int LOGIN_SUCCESS_WITH_TEMPORARY_PASSWORD_RESULT = 66;

	public static final int DELETE_MESSAGE_EVENT = 67;
	public static final int DELETE_MESSAGE_FAILED_EVENT = 68;
	public static final int SUMMARY_TILE_DELETE = 69;
	public static final int NETWORK_COMMAND_EVENT = 70;
	public static final int ROSTER_PROCESSED = 71;

	public static final int MESSAGE_SEND_ERROR = 72;
	public static final int SEND_ERROR_COUNT_CHANGE = 73;
	public static final int RESET_PASSWORD_RESULT = 74;
	public static final int RESET_PASSWORD_TIMEOUT = 75;
	public static final int MESSAGE_REPAINT_UI = 76;
	public static final int RECEIVED_SETTINGS = 77;
	public static final int FORCE_LOGOUT = 78;

	/**
	 * The payload is stored as given, with no copy and no null check; what it holds depends on the
	 * type code.
	 */
	public DataChangeNotification(int type, Object o) {
		this.type = type;
		payload = o;
	}

	/**
	 * Same as the two-argument form with a null payload, for notifications whose type code alone
	 * carries the information.
	 */
	public DataChangeNotification(int type) {
		this.type = type;
		payload = null;
	}

	public int getType() {
		return type;
	}

	public Object getPayload() {
		return payload;
	}

	/** Returns the payload's class name, or "Bad notification" if there is no payload. */
	@Override
	public String toString() {
		// The type code plays no part here, so notifications of different types whose payloads
		// share a class print alike.
		if (payload == null) {
			return "Bad notification";
		}
		return payload.getClass().getName();
	}
}
