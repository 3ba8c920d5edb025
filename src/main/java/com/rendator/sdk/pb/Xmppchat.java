/*
 * Exposes the chat module's integer codes and read-only event views over the generated nano
 * messages of the same names. Each event class keeps the one nano object passed to its
 * constructor, and each getter reads the matching field from it at call time, with no copying,
 * checking or conversion. A later change to that nano object therefore shows through the getters,
 * and a null one makes any getter throw NullPointerException. The codes are plain ints, not an
 * enum, so an int-returning getter can yield a value outside the listed groups.
 */
package com.rendator.sdk.pb;

/**
 * Fields here are implicitly public static final and nested classes implicitly public static, so
 * callers reach them as Xmppchat.XmppChatEvents.NewChatEvent with no instance.
 */
public interface Xmppchat {
    // Type of chat
    int XmppChatType_Incoming = 1000;
    /**
     * Incoming is 1000 and Outgoing is 1010, both below the end reasons that start at 1100, so
     * these two groups share no value.
     */
    int XmppChatType_Outgoing = 1010;

    //Command messages.
    int XmppMessageType_MessageDeliveredNotification = 0;
    /**
     * The values 0 to 3 overlap the is-composing states, 0 to 2, and the delivery and display
     * statuses, 1 to 2. A bare 1 reads as DisplayedNotification here, Idle among composing states
     * and Delivered or Displayed below, so read a value by the getter it came from.
     */
    int XmppMessageType_MessageDisplayedNotification = 1;
    int XmppMessageType_IsComposingNotification = 2;
    int XmppMessageType_Message = 3;

    // XMPPChatEndReason
    int XmppChatEndReason_Unknown = 1100;
    /**
     * Reasons step by 10 from 1100 to 1130. ChatEndedEvent.getEndReason passes the raw int through
     * unchecked, so a switch over these four needs a default branch.
     */
    int XmppChatEndReason_UserTerminatedLocally = 1110;
    int XmppChatEndReason_UserTerminatedRemotely = 1120;
    int XmppChatEndReason_Rejected = 1130;

    //List of IsComposing states
    int XmppIsComposingMessageState_Unknown = 0;
    int XmppIsComposingMessageState_Idle = 1;
    int XmppIsComposingMessageState_Active = 2;

    //XmppDeliveryStatus
    int XmppMessageDeliveryStatus_Delivered = 1;
    /**
     * These are the two listed values that MessageDeliveredEvent and MessageDeliveryErrorEvent
     * both return from getMessageDeliveryStatus.
     */
    int XmppMessageDeliveryStatus_Error = 2;

    //XmppDisplayStatus
    int XmppMessageDisplayStatus_Displayed = 1;

    /**
     * This class has no members of its own and serves only as a namespace for the event wrappers
     * below.
     */
    class XmppChatEvents {

        public static class NewChatEvent {
            /**
             * Set once by the constructor and never reassigned in this class; it is not
             * null-checked.
             */
            private com.rendator.sdk.pb.nano.Xmppchat.XmppChatEvents.NewChatEvent nano;

            public NewChatEvent(com.rendator.sdk.pb.nano.Xmppchat.XmppChatEvents.NewChatEvent nano) {
                this.nano = nano;
            }

            public int getAccountHandle() {
                return nano.accountHandle;
            }

            public int getChatType() {
                return nano.chatType;
            }

            public String getRemote() {
                return nano.remote;
            }
        }

        public static class IsComposingMessageEvent {
            private com.rendator.sdk.pb.nano.Xmppchat.XmppChatEvents.IsComposingMessageEvent nano;

            public IsComposingMessageEvent(com.rendator.sdk.pb.nano.Xmppchat.XmppChatEvents.IsComposingMessageEvent nano) {
                this.nano = nano;
            }

            public int getState() {
                return nano.state;
            }
        }

        public static class NewMessageEvent {
            private com.rendator.sdk.pb.nano.Xmppchat.XmppChatEvents.NewMessageEvent nano;

            public NewMessageEvent(com.rendator.sdk.pb.nano.Xmppchat.XmppChatEvents.NewMessageEvent nano) {
                this.nano = nano;
            }

            public String getFrom(){
                return nano.from;
            }
            public String getHtmlText(){
                return nano.htmlText;
            }
            public boolean getIsDelayedDelivery(){
                return nano.isDelayedDelivery;
            }
            /**
             * This returns the int field named message, not the text. The text comes from
             * getMessageContent and getHtmlText, which read two separate fields.
             */
            public int getMessage(){
                return nano.message;
            }
            public String getMessageContent(){
                return nano.messageContent;
            }
            public String getMessageId(){
                return nano.messageId;
            }
            public int getMillisecond(){
                return nano.millisecond;
            }
            public String getSubject(){
                return nano.subject;
            }
            public String getThreadId(){
                return nano.threadId;
            }
            /**
             * getTimestamp is a long and getMillisecond an int, read from two separate fields;
             * nothing here combines them.
             */
            public long getTimestamp(){
                return nano.timestamp;
            }
            public String getTo(){
                return nano.to;
            }
        }


        /**
         * This class has the same three getters as MessageDeliveryErrorEvent; only the wrapped
         * nano type differs, so a listener tells the two apart by class.
         */
        public static class MessageDeliveredEvent {
            private com.rendator.sdk.pb.nano.Xmppchat.XmppChatEvents.MessageDeliveredEvent nano;

            public MessageDeliveredEvent(com.rendator.sdk.pb.nano.Xmppchat.XmppChatEvents.MessageDeliveredEvent nano) {
                this.nano = nano;
            }

            public String getFrom() {
                return nano.from;
            }

            public int getMessage() {
                return nano.message;
            }

            public int getMessageDeliveryStatus() {
                return nano.messageDeliveryStatus;
            }
        }

        public static class MessageDeliveryErrorEvent {
            private com.rendator.sdk.pb.nano.Xmppchat.XmppChatEvents.MessageDeliveryErrorEvent nano;

            public MessageDeliveryErrorEvent(com.rendator.sdk.pb.nano.Xmppchat.XmppChatEvents.MessageDeliveryErrorEvent nano) {
                this.nano = nano;
            }

            public String getFrom() {
                return nano.from;
            }

            public int getMessage() {
                return nano.message;
            }

            public int getMessageDeliveryStatus() {
                return nano.messageDeliveryStatus;
            }
        }

        public static class MessageDisplayedEvent {
            private com.rendator.sdk.pb.nano.Xmppchat.XmppChatEvents.MessageDisplayedEvent nano;

            public MessageDisplayedEvent(com.rendator.sdk.pb.nano.Xmppchat.XmppChatEvents.MessageDisplayedEvent nano) {
                this.nano = nano;
            }

            public String getFrom() {
                return nano.from;
            }

            public int getMessage() {
                return nano.message;
            }

            public int getMessageDisplayStatus() {
                return nano.messageDisplayStatus;
            }
        }

        public static class SendMessageSuccessEvent {
            private com.rendator.sdk.pb.nano.Xmppchat.XmppChatEvents.SendMessageSuccessEvent nano;

            public SendMessageSuccessEvent(com.rendator.sdk.pb.nano.Xmppchat.XmppChatEvents.SendMessageSuccessEvent nano) {
                this.nano = nano;
            }

            public int getMessage() {
                return nano.message;
            }

            public String getMessageId() {
                return nano.messageId;
            }

            public String getThreadId() {
                return nano.threadId;
            }
        }

        /**
         * Unlike SendMessageSuccessEvent, this carries only the message int, with no message id or
         * thread id.
         */
        public static class SendMessageFailureEvent {
            private com.rendator.sdk.pb.nano.Xmppchat.XmppChatEvents.SendMessageFailureEvent nano;

            public SendMessageFailureEvent(com.rendator.sdk.pb.nano.Xmppchat.XmppChatEvents.SendMessageFailureEvent nano) {
                this.nano = nano;
            }

            public int getMessage() {
                return nano.message;
            }
        }

        /**
         * This has the same two getters as NotifyMessageDisplayedSuccessEvent, and both return the
         * raw notification int.
         */
        public static class NotifyMessageDeliveredSuccessEvent {
            private com.rendator.sdk.pb.nano.Xmppchat.XmppChatEvents.NotifyMessageDeliveredSuccessEvent nano;

            public NotifyMessageDeliveredSuccessEvent(com.rendator.sdk.pb.nano.Xmppchat.XmppChatEvents.NotifyMessageDeliveredSuccessEvent nano) {
                this.nano = nano;
            }

            public int getMessage() {
                return nano.message;
            }

            public int getNotification() {
                return nano.notification;
            }
        }

        public static class NotifyMessageDisplayedSuccessEvent {
            private com.rendator.sdk.pb.nano.Xmppchat.XmppChatEvents.NotifyMessageDisplayedSuccessEvent nano;

            public NotifyMessageDisplayedSuccessEvent(com.rendator.sdk.pb.nano.Xmppchat.XmppChatEvents.NotifyMessageDisplayedSuccessEvent nano) {
                this.nano = nano;
            }

            public int getMessage() {
                return nano.message;
            }

            public int getNotification() {
                return nano.notification;
            }
        }

        public static class ChatEndedEvent {
            private com.rendator.sdk.pb.nano.Xmppchat.XmppChatEvents.ChatEndedEvent nano;

            public ChatEndedEvent(com.rendator.sdk.pb.nano.Xmppchat.XmppChatEvents.ChatEndedEvent nano) {
                this.nano = nano;
            }

            public int getEndReason() {
                return nano.endReason;
            }

            /**
             * This reads its own field, so it gives the chat handle without any lookup from the
             * event.
             */
            public int getXmppChatHandle() {
                return nano.xmppChatHandle;
            }
        }

        public static class ValidateChatHandleResultEvent {
            private com.rendator.sdk.pb.nano.Xmppchat.XmppChatEvents.ValidateChatHandleResultEvent nano;

            public ValidateChatHandleResultEvent(com.rendator.sdk.pb.nano.Xmppchat.XmppChatEvents.ValidateChatHandleResultEvent nano) {
                this.nano = nano;
            }

            /**
             * Unlike the other getters, this one has no get prefix, so bean-style tools that look
             * for getX or isX names will not find it.
             */
            public boolean chatHandleValid() { return nano.chatHandleValid; }
        }

        public static class ErrorEvent {
            private com.rendator.sdk.pb.nano.Xmppchat.XmppChatEvents.ErrorEvent nano;

            public ErrorEvent(com.rendator.sdk.pb.nano.Xmppchat.XmppChatEvents.ErrorEvent nano) {
                this.nano = nano;
            }

            public String getErrorText() {
                return nano.errorText;
            }
        }
    }

}
