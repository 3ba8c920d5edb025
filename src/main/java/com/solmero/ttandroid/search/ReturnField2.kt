/*
 * Lists named fields, each constant carrying its snake_case wire text in value. Code needing the
 * text should read value, since name is upper case and, for one constant, differs in wording.
 */
package com.solmero.ttandroid.search

public enum class ReturnField2(
    public val `value`: String,
) {
    /**
     * Declaration order fixes each constant's ordinal, so inserting a constant shifts the ordinals
     * of all those after it.
     */
    ANY("any"),
    ADMIN_ONLY("admin_only"),
    DND("dnd"),
    DND_AUTO_FORWARD_RECEIVER("dnd_auto_forward_receiver"),
    LAST_LOGIN_TIME("last_login_time"),
    TOKEN("token"),
    ORGANIZATION_KEY("organization_key"),
    AVATAR("avatar"),
    DESCRIPTION("description"),
    IS_PUBLIC("is_public"),
    NAME("name"),
    DISPLAY_NAME("display_name"),
    FIRST_NAME("first_name"),
    LAST_NAME("last_name"),
    STATUS("status"),
    TITLE("title"),
    DEPARTMENT("department"),
    MEMBERS("members"),
    NUM_MEMBERS("num_members"),
    TOTAL_MEMBERS("total_members"),
    EVENT_ID("event_id"),
    SCHEDULE_MESSAGE_CATEGORY("schedule_message_category"),
    /**
     * Here the constant name and its text differ in wording: ASSOCIATED_GROUP_TOKEN is sent as
     * group_token, so matching on name would miss it.
     */
    ASSOCIATED_GROUP_TOKEN("group_token"),
    CAN_REQUEST_TO_JOIN("can_request_to_join"),
    DISABLED_CAPABILITIES("disabled_capabilities"),
    PATIENT_DISPLAY_NAME("patient_display_name"),
    PATIENT_MRN("patient_mrn"),
    PATIENT_DOB("patient_dob"),
    PATIENT_GENDER("patient_gender"),
    RELATION_NAME("relation_name"),
    SMS_OPTED_OUT("sms_opted_out"),
    RECIPIENT_DISPLAY_NAME("recipient_display_name"),
    SCHEDULE_STATUS("schedule_status"),
    SCHEDULED_TIME("scheduled_time"),
    TIMEZONE_NAME("timezone_name"),
    END_DATE("end_date"),
    REPEATING("repeating"),
    DELIVERY_METHOD("delivery_method"),
    TEMPLATE_ID("template_id"),
    TEMPLATE_LABEL("template_label"),
    NETWORK("network"),
    REPOSITORY("repository"),
    GROUP_NAME("group_name"),
    TAG_NAMES("tag_names"),
    PRESENCE_STATUS("presence_status"),
}
