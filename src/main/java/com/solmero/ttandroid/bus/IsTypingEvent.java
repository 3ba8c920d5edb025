package com.solmero.ttandroid.bus;

/**
 * Event describing the isTyping status of a user in a conversation.
 */
public class IsTypingEvent {
    private String proxy;
    private String sender;
    private String status;
    private boolean group; //whether this is for a group Conversation
    private String groupToken;
    private String orgToken;

    /**
     * Creates the event
     *
     * @param proxy The proxy user of the event
     * @param sender The sender of the event
     * @param status The isTyping status
     * @param group Whether or not this is a group conversation
     * @param groupToken The token of the group
     * @param orgToken The token of the org
     */
    public IsTypingEvent(String proxy, String sender, String status, boolean group,
            String groupToken, String orgToken) {
        // Values are stored as given, nulls included; the event never changes after construction.
        this.proxy = proxy;
        this.sender = sender;
        this.status = status;
        this.group = group;
        this.groupToken = groupToken;
        this.orgToken = orgToken;
    }

    public String getGroupToken() {
        return groupToken;
    }

    public String getOrgToken() {
        return orgToken;
    }

    public String getProxy() {
        return proxy;
    }

    public String getSender() {
        return sender;
    }

    public String getStatus() {
        return status;
    }

    public boolean isGroup() {
        return group;
    }

    /**
     * True only for the exact, case-sensitive status "typing". Null or any other value reads as
     * not typing, and calling equals on the literal keeps a null status from throwing.
     */
    public boolean isTyping() {
        return "typing".equals(status);
    }
}
