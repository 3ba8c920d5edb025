/*
 * Shared string keys and int codes for outgoing requests: keys name entries in request Bundles and
 * JSON payloads, TYPE_ values name request kinds, and RETRY_POLICY_ values choose how a stored
 * request is retried.
 */
package com.solmero.ttandroid.modules.outgoing;

public class MessageConstants {
    /**
     * Read under this key from a handler Bundle and from a stored request's JSON to choose which
     * PersistedRequest the factory builds.
     */
    public static final String TYPE = "type";
    public static final String TYPE_MARK_MSGS_READ = "mark_msgs_read";
    public static final String TYPE_MARK_MSGS_DELIVERED = "mark_msgs_delivered";
    public static final String TYPE_RECALL_MESSAGE = "recall_message";
    public static final String TYPE_GET_MUTE_EVENTS = "getMuteEvents";
    public static final String TYPE_MARK_CONVERSATION_READ = "mark_convo_read";
    public static final String MESSAGE_ID = "msgId";

    public static final String STATUS = "message_status";
    public static final String CREATE_ROSTER = "createRoster";
    public static final String FORWARD_MESSAGE = "forwardMessage";
    public static final String RESEND_MESSAGE = "resendMessage";
    public static final String DELETE = "delete";

    public static final String RETRY_POLICY = "retry_policy";
    /**
     * A payload without a RETRY_POLICY entry is treated as RETRY_POLICY_NEVER, and a NEVER request
     * is not stored for retry.
     */
    public static final int RETRY_POLICY_FINITE_TIME = 1;
    public static final int RETRY_POLICY_INFINITE = 2;
    public static final int RETRY_POLICY_NEVER = 3;
    public static final int RETRY_POLICY_FINITE_COUNT = 4;
    public static final String RETRIES_COMPLETED = "retries_completed";
    public static final String RETRY_POLICY_THRESHOLD = "retry_policy_threshold";

    public static final String MESSAGE_IDS = "message_ids";
    public static final String QOS = "qos";

    public static final String ROSTER_ID = "rosterId";
    public static final String ROSTER_ORG_ID = "rosterOrgId";
    public static final String ROSTER_ENTRY = "rosterEntry";
    public static final String FILE = "file";
    public static final String ROSTER_TYPE = "rosterType";
    public static final String FORWARD_MESSAGE_ID = "forwardMessageId";

    /**
     * UNIQUE and MESSAGE share the value 1.
     */
    public static final int UNIQUE = 1;
    public static final int MESSAGE = 1;
    public static final int ATTACHMENTS = 2;
    public static final int OTHER = 3;
    public static final int GET_MUTE_EVENTS = 5;
}
