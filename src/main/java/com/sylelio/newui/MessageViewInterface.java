/*
 * Declares the actions a message view asks its host for: recalling, forwarding, deleting and
 * surfacing messages, sending text or attachments through a workflow, flagging a resend, and
 * reporting row-shelf and extended-control changes.
 */
package com.sylelio.newui;

import com.sylelio.dtos.Message;
import com.sylelio.dtos.MessageExt;
import com.sylelio.library.activityutils.SolmeRoWorkflow;

public interface MessageViewInterface {
    public void recallMessage(String recipientToken, Message msg);
    public void forwardMessage(String recipientToken, Message msg, boolean isGroup);
    public void deleteMessage(MessageExt msg);
    public void surfaceMessage(String chatHash);
    public void sendTextMessage(SolmeRoWorkflow workflow);
    public void sendAttachmentMessage(SolmeRoWorkflow workflow);
    public void isResend(boolean isResendMsg);
    public void rowShelfOpen();
    public void rowShelfClosed();
    public void toggleExtendedControls();
}
