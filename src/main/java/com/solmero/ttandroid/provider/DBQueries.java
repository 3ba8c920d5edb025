/*
 * Holds the text of SQL queries as string constants for roster, message, attachment, user and
 * group lookups; nothing here runs them, so callers pass the text to the database and bind each ?
 * in order. Most roster queries start from roster and left-join its latest message, the user with
 * the same id in the same org, and that message's attachments, so an entry still comes back when
 * any of these is missing. Shared fragments (the attachment column list, the group member-count
 * sub-select and the type filters) are built once at class load by private helpers and joined by
 * plain concatenation, so the spaces and commas at fragment edges matter. Message listings order
 * by sort_series, then sort_number.
 */
package com.solmero.ttandroid.provider;

public class DBQueries {

    /**
     * Fragment meant to follow the last order-by column: the DESC applies only to the column just
     * before it, and its ? binds the row cap, so a query ending in it takes one more positional
     * parameter.
     */
    public static final String LIMIT = "DESC limit ?";

    /**
     * Lists the attachment columns without attachment.message_id, which message.* already supplies
     * through the join. It ends in a space with no comma, so "from ..." can follow it directly,
     * but a further column such as the group member count needs ", " before it.
     */
    public static final String ATTACHMENT_ALL_COLUMNS_EXCEPT_MESSAGE_ID =
            "attachment.attachment_path, "
                    + "attachment.attachment_size, "
                    + "attachment.attachment_type ";

    // Sub-select counting the members of a group roster entry
    private static final String groupUserCount = "(select "
            + countOf("*")
            + " from user_group"
            + " where user_group.group_id = roster.roster_id"
            + ") as group_user_count";

    /**
     * Binds two org ids: the roster org, then the user org. The user join already requires the
     * same org, and the WHERE test also accepts NULL so that entries with no matching user, such
     * as groups, are kept and not dropped from the left join. A message with several attachments
     * yields one row per attachment.
     */
    public static final String GET_ROSTER_ALL_ORG =
            "select "
                    + "roster.*, "
                    + "message.*, "
                    + "user.*, "
                    + ATTACHMENT_ALL_COLUMNS_EXCEPT_MESSAGE_ID
                    + "from roster "
                    + "left outer join message on roster.latest_message_id = message.message_id "
                    + "left outer join user on roster.roster_id = user.user_id "
                    + " and  roster.roster_org_id = user.user_org_id "
                    + "left outer join attachment on "
                    + " attachment.message_id = message.message_id "
                    + "where roster.roster_org_id = ? "
                    + " and  ( user.user_org_id = ? "
                    + " or  user.user_org_id IS NULL ) "
                    + "order by message.sort_series desc, message.sort_number desc";

    /**
     * Binds one org id and one display_name pattern; LIKE uses the pattern as given, so the caller
     * adds any % wildcards, e.g. "ann%" matches names that start with ann. groupUserCount must
     * stay declared above this constant, since a static initializer cannot read a field declared
     * below it by its simple name.
     */
    public static final String GET_ROSTER_ALL_ORG_DN =
            "select "
            + "roster.*, "
            + "message.*, "
            + "user.*, "
            + ATTACHMENT_ALL_COLUMNS_EXCEPT_MESSAGE_ID
            + ", " + groupUserCount + " "
            + "from roster "
            + "left outer join message on roster.latest_message_id = message.message_id "
            + "left outer join user on roster.roster_id = user.user_id "
            + " and  roster.roster_org_id = user.user_org_id "
            + "left outer join attachment on "
            + " attachment.message_id = message.message_id "
            + "where roster_org_id = ? "
            + " and display_name like ? "
            + "order by message.sort_series desc, message.sort_number desc";

    /**
     * Same shape as GET_ROSTER_ALL_ORG_DN with no org filter: one parameter, the display_name
     * pattern, matched across every org.
     */
    public static final String GET_ROSTER_ALL_DN =
            "select "
            + "roster.*, "
            + "message.*, "
            + "user.*, "
            + ATTACHMENT_ALL_COLUMNS_EXCEPT_MESSAGE_ID
            + ", " + groupUserCount + " "
            + "from roster "
            + "left outer join message on roster.latest_message_id = message.message_id "
            + "left outer join user on roster.roster_id = user.user_id "
            + " and  roster.roster_org_id = user.user_org_id "
            + "left outer join attachment on "
            + " attachment.message_id = message.message_id "
            + "where "
            + "display_name like ? "
            + "order by message.sort_series desc, message.sort_number desc";

    /**
     * Takes no parameters and returns every roster entry with its latest message, user, attachment
     * columns and member count, newest message first.
     */
    public static final String GET_ROSTER_ALL_UF =
            "select "
            + "roster.*, "
            + "message.*, "
            + "user.*, "
            + ATTACHMENT_ALL_COLUMNS_EXCEPT_MESSAGE_ID
            + ", " + groupUserCount + " "
            + "from roster "
            + "left outer join message on roster.latest_message_id = message.message_id "
            + "left outer join user on roster.roster_id = user.user_id "
            + " and  roster.roster_org_id = user.user_org_id "
            + "left outer join attachment on "
            + " attachment.message_id = message.message_id "
            + "order by message.sort_series desc, message.sort_number desc";

    /**
     * Excludes distribution lists and binds one parameter, the row cap; there is no org filter.
     * Entries whose type is NULL also drop out, because != against NULL is not true.
     */
    public static final String GET_TOP_ROSTERS_ALL_ORG =
            "select "
            + "roster.*, "
            + "message.*, "
            + "user.*, "
            + ATTACHMENT_ALL_COLUMNS_EXCEPT_MESSAGE_ID
            + "from roster "
            + "left outer join message on roster.latest_message_id = message.message_id "
            + "left outer join user on roster.roster_id = user.user_id "
            + " and  roster.roster_org_id = user.user_org_id "
            + "left outer join attachment on "
            + " attachment.message_id = message.message_id "
            + "where " + typeNotEquals("solmero:entity:list")
            + " order by message.sort_series desc, message.sort_number desc LIMIT ?";

    /**
     * Three parameters in order: recipient id, recipient org, message type. The order is
     * ascending, so the oldest message comes first.
     */
    public static final String GET_MESSAGES_GRP =
            "select "
            + "message.*, "
            + ATTACHMENT_ALL_COLUMNS_EXCEPT_MESSAGE_ID
            + "from message "
            + "left outer join attachment on "
            + " attachment.message_id = message.message_id "
            + "where recipient_id = ? "
            + " and recipient_org_id = ? "
            + " and message_type = ? "
            + "order by message.sort_series , message.sort_number ";

    /**
     * Three parameters: roster id, roster org, then the row cap from LIMIT. With LIMIT appended,
     * sort_series stays ascending while sort_number is descending.
     */
    public static final String GET_MESSAGES_PAGINATED = "select message.*, attachment.attachment_path, attachment.attachment_size, attachment.attachment_type " +
            "from message left outer join attachment on  attachment.message_id = message.message_id " +
            "where msg_roster_id = ? " +
            " and msg_roster_org_id = ? " +
            "order by message.sort_series , message.sort_number " + LIMIT;

    /**
     * Five parameters, in order: roster id, roster org, sort_number bound, sort_series bound,
     * limit. A row passes when it sorts before the bound pair, with sort_series compared first.
     */
    public static final String GET_MESSAGES_PAGINATED_CONDITIONAL = "select message.*, attachment.attachment_path, attachment.attachment_size, attachment.attachment_type " +
            "from message left outer join attachment on  attachment.message_id = message.message_id " +
            "where msg_roster_id = ? " +
            " and msg_roster_org_id = ? " +
            "and (message.sort_series < ?4 OR (message.sort_series = ?4 AND message.sort_number < ?3)) " +
            "order by message.sort_series DESC, message.sort_number DESC limit ?5";


    /**
     * The join has no ON clause; the second WHERE test does that work, pairing each roster entry
     * with the role assignments whose group id equals its roster_id. One parameter, the role owner
     * org.
     */
    public static final String GET_ALL_ROLES_GROUP_ASSIGNMENT = "select " +
            " * " +
            "from roster join role_owner_to_role where role_owner_to_role.role_owner_org_id = ? " +
            "and role_owner_to_role.role_owner_group_id = roster.roster_id";

    /**
     * Two parameters, roster id and roster org; user columns come back NULL when the entry has no
     * user in that org.
     */
    public static final String GET_USER_ROSTER =
            "select user.*" +
            ", roster.*" +
                    "from roster " +
                    "left outer join user on roster.roster_id = user.user_id " +
                    " and  roster.roster_org_id = user.user_org_id " +
                    "where roster.roster_id = ? " +
                    " and roster.roster_org_id = ?";

    /**
     * One parameter, the user id; the result is not filtered by org.
     */
    public static final String GET_GROUP_IDS_WITH_USER =
            "select group_id from user_group where group_user_id = ?"
            ;

    /**
     * Two parameters, user id then org, sorted by name. NOT LIKE drops groups whose ttmetadata
     * holds the exact text "feature_service":"role" with no spaces; it also drops rows whose
     * ttmetadata is NULL, since NOT LIKE on NULL is not true.
     */
    public static final String GET_GROUPS_WITH_USER =
            "select * from roster where roster_id in" +
                    " (select group_id from user_group where group_user_id = ?) " +
                    "and roster_org_id = ? and ttmetadata NOT LIKE '%\"feature_service\":\"role\"%' order by display_name";

    /**
     * Two parameters: the org, then a LIKE pattern the caller builds to match inside the
     * ttmetadata text.
     */
    public static final String GET_ALL_MY_GROUPS_WITH_FEATURE_SERVICE =
            "select * from roster where roster_org_id = ? and " +
                    "type = 'solmero:entity:group' and ttmetadata like ?";

    /**
     * One parameter, the org; same role exclusion as GET_GROUPS_WITH_USER but without the
     * member-count sub-select.
     */
    public static final String GET_ALL_MY_GROUPS_WITHOUT_COUNT =
            "select roster.* from roster " +
                    "where " + typeEquals("solmero:entity:group") + " " +
                    "and roster_org_id=? " +
                    " and ttmetadata NOT LIKE '%\"feature_service\":\"role\"%' order by display_name";

    /**
     * Compares user_type with the text '1'. Two parameters: the org, then a pattern matched
     * against usermetadata.
     */
    public static final String GET_ROLES_WITH_TAG =
            "select * from user where user_type = '1' " +
                    "and user_org_id = ? and usermetadata like ?";

    /**
     * Two parameters: the org, then a pattern that ttmetadata must match as well as the role
     * marker.
     */
    public static final String GET_ROLE_P2PS_WITH_PARTICIPANT =
            "select * from roster where roster_org_id = ? and " +
                    typeEquals("solmero:entity:group") +
                    " and ttmetadata like '%\"feature_service\":\"role\"%' and ttmetadata like ?";


    /**
     * Three parameters: recipient id, recipient org, status; the metadata marker may appear
     * anywhere in msg_metadata.
     */
    public static final String GET_ALL_PATIENT_CARE_MESSAGES_FOR_ROSTER_ORG_STATUS =
            "select message.*, attachment.attachment_path, attachment.attachment_size, attachment.attachment_type " +
                    "from message left outer join attachment on  attachment.message_id = message.message_id " +
                    "where recipient_id = ? " +
                    " and recipient_org_id = ? " +
                    " and status = ? " +
                    " and msg_metadata like '%tigertext:message:patient_care%' " +
                    "order by message.sort_series desc, message.sort_number desc";


    /**
     * One parameter, the recipient org, covering all recipients and statuses.
     */
    public static final String GET_ALL_NURSE_ALERT_MESSAGES_FOR_ORG =
            "select message.*, attachment.attachment_path, attachment.attachment_size, attachment.attachment_type " +
                    "from message left outer join attachment on  attachment.message_id = message.message_id " +
                    "where recipient_org_id = ? " +
                    " and msg_metadata like '%tigertext:message:alert%' " +
                    "order by message.sort_series desc, message.sort_number desc";


    /**
     * Two parameters: recipient org, then status.
     */
    public static final String GET_ALL_NURSE_ALERT_MESSAGES_FOR_ORG_WITH_STATUS =
            "select message.*, attachment.attachment_path, attachment.attachment_size, attachment.attachment_type " +
                    "from message left outer join attachment on  attachment.message_id = message.message_id " +
                    "where recipient_org_id = ? " +
                    " and status = ? " +
                    " and msg_metadata like '%tigertext:message:alert%' " +
                    "order by message.sort_series desc, message.sort_number desc";


    /**
     * Five parameters in order: sender id, org, current time, org again, row cap. The window
     * 1209600000 is fourteen days in milliseconds (14 × 86,400,000), so with created_time also in
     * milliseconds a message sent 10 days ago (difference 864,000,000) counts and one sent 15 days
     * ago does not. The inner select counts messages per recipient; the join keeps recipients that
     * are not groups, or groups marked as roles, ranked by that count. A NULL is_group fails the
     * != test and can pass only through the role clause.
     */
    public static final String SUGGESTED_MEMBERS_WITH_ROLES = "select " +" * from " +
            "(select " +" count(message._id) "
                    + " as  messages_sent, recipient_id"
                    + ", recipient_org_id, is_group from message " +
                    "where sender_id=? " + //sender_id,
                     " and recipient_org_id=? " + //org_id
                    " and (? - created_time) < 1209600000 " + //current time
            "group by recipient_id) " +
                    // only messages from the last two weeks
            "join roster" +
            " on recipient_id = roster_id" +
            " and roster_org_id=? " + //org_id,
                    "and (is_group != 1 or " + //group
                    "ttmetadata like '%\"feature_service\":\"role\"%') " + //role
            "group by roster_id, ttmetadata" +
            " order by " + "messages_sent DESC limit ?"; //num limit;


    /**
     * Same five parameters as SUGGESTED_MEMBERS_WITH_ROLES; without the role clause, only
     * recipients whose is_group is other than 1 qualify.
     */
    public static final String SUGGESTED_MEMBERS_WITHOUT_ROLES = "select " +" * from " +
            "(select " +" count(message._id) "
            + " as  messages_sent, recipient_id"
            + ", recipient_org_id, is_group from message " +
            "where sender_id=? " + //sender_id,
            " and recipient_org_id=? " + //org_id
            " and (? - created_time) < 1209600000 " + //current time
            "group by recipient_id) " +
            // only messages from the last two weeks
            "join roster" +
            " on recipient_id = roster_id" +
            " and roster_org_id=? " + //org_id,
            "and (is_group != 1) " + //group
            "group by roster_id, ttmetadata" +
            " order by " + "messages_sent DESC limit ?"; //num limit;

    /**
     * No parameters; counts every entry in every org.
     */
    public static final String ROSTER_COUNT_ALL = "select count(*) from roster";
    /**
     * One parameter, the type string, compared exactly.
     */
    public static final String ROSTER_COUNT_TYPE = "select count(*) from roster where type = ?";

    /**
     * One parameter, the org; there is no user join, so rows hold only roster, message and
     * attachment columns.
     */
    public static final String GET_ROSTER_DISTLISTS =
            "select "
                    + "roster.*, "
                    + "message.* , "
                    + ATTACHMENT_ALL_COLUMNS_EXCEPT_MESSAGE_ID
                    + "from roster "
                    + "left outer join message on roster.latest_message_id = message.message_id "
                    + "left outer join attachment on "
                    + " attachment.message_id = message.message_id "
                    + "where " + typeEquals("solmero:entity:list")
                    + " and roster_org_id = ? "
                    + "order by message.sort_series desc, message.sort_number desc";

    /**
     * One parameter, a display_name pattern; groups from every org can match.
     */
    public static final String GET_ROSTER_GROUPS_DN =
            "select "
                    + "roster.*, "
                    + "message.*, "
                    + ATTACHMENT_ALL_COLUMNS_EXCEPT_MESSAGE_ID
                    + ", " + groupUserCount + " "
                    + "from roster "
                    + "left outer join message on roster.latest_message_id = message.message_id "
                    + "left outer join attachment on "
                    + " attachment.message_id = message.message_id "
                    + "where " + typeEquals("solmero:entity:group")
                    + " and display_name like ? "
                    + "order by message.sort_series desc, message.sort_number desc";

    /**
     * One parameter, the org. Leaves out role groups and the latest-message join, and sorts by
     * name rather than by message order.
     */
    public static final String GET_ROSTER_GROUPS_ORG =
            "select "
                    + "roster.*"
                    + ", " + groupUserCount
                    + " from roster "
                    + "where " + typeEquals("solmero:entity:group")
                    + " and ttmetadata NOT LIKE '%\"feature_service\":\"role\"%' "
                    + "and roster_org_id = ? "
                    + "order by display_name";


    /**
     * Two parameters: the org, then the display_name pattern.
     */
    public static final String GET_ROSTER_GROUPS_ORG_DN =
            "select "
                    + "roster.*, "
                    + "message.*, "
                    + ATTACHMENT_ALL_COLUMNS_EXCEPT_MESSAGE_ID
                    + ", " + groupUserCount + " "
                    + "from roster "
                    + "left outer join message on roster.latest_message_id = message.message_id "
                    + "left outer join attachment on "
                    + " attachment.message_id = message.message_id "
                    + "where " + typeEquals("solmero:entity:group")
                    + " and roster_org_id = ? "
                    + " and display_name like ? "
                    + "order by message.sort_series desc, message.sort_number desc";

    /**
     * No parameters; the trailing space from typeEquals separates the quoted literal from "order
     * by".
     */
    public static final String GET_ROSTER_GROUPS_UF =
            "select "
                    + "roster.*, "
                    + "message.*, "
                    + ATTACHMENT_ALL_COLUMNS_EXCEPT_MESSAGE_ID
                    + ", " + groupUserCount + " "
                    + "from roster "
                    + "left outer join message on roster.latest_message_id = message.message_id "
                    + "left outer join attachment on "
                    + " attachment.message_id = message.message_id "
                    + "where " + typeEquals("solmero:entity:group")
                    + "order by message.sort_series desc, message.sort_number desc";


    /**
     * One parameter, the org; unlike GET_ROSTER_GROUPS_ORG it keeps role groups.
     */
    public static final String GET_ROSTER_GROUPS =
            "select "
                    + "roster.*"
                    + ", " + groupUserCount
                    + " from roster "
                    + "where " + typeEquals("solmero:entity:group")
                    + " and roster_org_id = ? "
                    + "order by display_name"
            ;

    /**
     * No parameters; returns only the id, org and metadata of groups whose ttmetadata contains the
     * quoted text "roleMetadata".
     */
    public static final String UPGRADE_GET_ROSTER_GROUPS =
            "select roster.roster_id, roster.roster_org_id, roster.ttmetadata "
                    + "from roster "
                    + "where " + typeEquals("solmero:entity:group")
                    + " and ttmetadata LIKE '%\"roleMetadata\"%'";

    /**
     * Two parameters, both org ids, as in GET_ROSTER_ALL_ORG but limited to groups.
     */
    public static final String GET_GROUPS_WITH_MESSAGES =
            "select "
                    + "roster.*, "
                    + "message.*, "
                    + "user.*, "
                    + ATTACHMENT_ALL_COLUMNS_EXCEPT_MESSAGE_ID
                    + "from roster "
                    + "left outer join message on roster.latest_message_id = message.message_id "
                    + "left outer join user on roster.roster_id = user.user_id "
                    + " and  roster.roster_org_id = user.user_org_id "
                    + "left outer join attachment on "
                    + " attachment.message_id = message.message_id "
                    + "where " + typeEquals("solmero:entity:group")
                    + " and  roster.roster_org_id = ? "
                    + " and  ( user.user_org_id = ? "
                    + " or  user.user_org_id IS NULL ) "
                    + "order by message.sort_series desc, message.sort_number desc";

    /**
     * Two parameters: roster id, then org. LIMIT 1 keeps one row even when the latest message has
     * several attachments and the join repeats the entry; with no order by, which attachment's row
     * is returned is not fixed.
     */
    public static final String GET_SINGLE_ROSTER_ENTRY_ALL_INFO =
            "select "
                    + "roster.*, "
                    + "message.*, "
                    + "user.*, "
                    + ATTACHMENT_ALL_COLUMNS_EXCEPT_MESSAGE_ID
                    + ", " + groupUserCount + " "
                    + "from roster "
                    + "left outer join message on roster.latest_message_id = message.message_id "
                    + "left outer join user on roster.roster_id = user.user_id "
                    + " and  roster.roster_org_id = user.user_org_id "
                    + "left outer join attachment on "
                    + " attachment.message_id = message.message_id "
                    + "where roster_id = ? "
                    + " and roster_org_id = ? "
                    + "LIMIT 1";


    /**
     * One parameter, the roster id, in any org; if the id exists in more than one org, LIMIT 1
     * returns one of them with no defined choice.
     */
    public static final String GET_SINGLE_GROUP_ALL_INFO =
            "select "
                    + "roster.*, "
                    + "message.*, "
                    + "user.*, "
                    + ATTACHMENT_ALL_COLUMNS_EXCEPT_MESSAGE_ID
                    + ", " + groupUserCount + " "
                    + "from roster "
                    + "left outer join message on roster.latest_message_id = message.message_id "
                    + "left outer join user on roster.roster_id = user.user_id "
                    + " and  roster.roster_org_id = user.user_org_id "
                    + "left outer join attachment on "
                    + " attachment.message_id = message.message_id "
                    + "where roster_id = ? "
                    + "LIMIT 1";

    /**
     * Inlines the type as a quoted literal instead of binding it, so queries using it take no
     * parameter for the type; callers here pass only constant strings that contain no quotes. The
     * trailing space lets the next fragment start right after it.
     */
    private static String typeEquals(String type) {
        return "roster.type = '" + type + "' ";
    }

    /**
     * Same form as typeEquals but with !=; a NULL type makes the test not true, so those rows are
     * excluded.
     */
    private static String typeNotEquals(String type) {
        return "roster.type != '" + type + "' ";
    }

    /**
     * Builds count(expr) text, e.g. countOf("*") gives count(*); groupUserCount calls it while the
     * class loads.
     */
    private static String countOf(String expression) {
        return "count(" + expression + ")";
    }

}
