/*
 * Carries the state of one compose or send flow between screens as a Parcelable: a command string,
 * a recipient list, group settings, message text and an attachment. The attachment is referenced
 * only by file name and length: setAttachmentData writes the bytes to disk through OobaManager,
 * and getAttachmentData reads them back, so the bytes themselves never cross a Parcel. Setting
 * text, a MIME type or attachment data while the recipient list is empty sets composeFirst, and no
 * method sets it back to false on the same object. writeToParcel and readFromParcel must handle
 * the fields in exactly the same order.
 */
package com.sylelio.library.activityutils;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.sylelio.dtos.Conversation;
import com.sylelio.dtos.ConversationSuperKey;
import com.sylelio.library.service.model.Recipient;
import com.sylelio.newservice.mgrservicelets.OobaManager;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class SolmeRoWorkflow implements Parcelable {

    /**
     * Values meant for flowCommand; the no-argument constructor starts a workflow at TBD.
     */
    public static final String SEND_MESSAGE = "SEND_MESSAGE";
    public static final String ADD_GROUP_MEMBERS = "ADD_GROUP_MEMBERS";
    public static final String CREATE_GROUP = "CREATE_GROUP";
    public static final String FORWARD_MESSAGE = "FORWARD_MESSAGE";
    public static final String TBD = "TBD";
    public static final String EXTRA_TIGER_TEXT_WORKFLOW = "EXTRA_TIGER_TEXT_WORKFLOW";

    private List<Recipient> recipientList = new ArrayList<>();
    private String flowCommand;
    /**
     * 1440 by default; the value is written to and read back from the Parcel.
     */
    private int groupTTL = 24*60;
    private String groupName;
    private String senderOrg;
    private String token;
    private boolean composeFirst = false;
    private String textMessage;
    private String attachmentMimeType;
    private int attachmentDataLength;


    // Attachment data is a byte stream written through OobaManager to a file
    // named by attachmentDataFile; only the file name is carried in this object.
    private String attachmentDataFile = null;


    /**
     * Not written to the Parcel, so a restored object gets true from this initializer, and
     * getAttachmentData always passes that value.
     */
    private boolean isAttachmentDataEncrypted = true;

    public int getGroupTTL() {
        return groupTTL;
    }

    public void setGroupTTL(int groupTTL) {
        this.groupTTL = groupTTL;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getSenderOrg() {
        return senderOrg;
    }

    public void setSenderOrg(String senderOrg) {
        this.senderOrg = senderOrg;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public List<String> getRecipientSuperKeyList(){
        List<String> superKeyList = new ArrayList<>();

        return superKeyList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A Parcel stores values by position, not by name, so this order must match readFromParcel
        // field for field; composeFirst is stored as a byte, 1 or 0.
        dest.writeTypedList(recipientList);
        dest.writeInt(groupTTL);
        dest.writeString(groupName);
        dest.writeString(senderOrg);
        dest.writeString(token);
        dest.writeString(flowCommand);
        dest.writeByte(composeFirst ? (byte) 1 : 0);
        dest.writeString(textMessage);
        dest.writeString(attachmentMimeType);
        dest.writeInt(attachmentDataLength);
        dest.writeString(attachmentDataFile);
    }

    private void readFromParcel(Parcel in) {
        // When this runs from the Parcel constructor, recipientList is already an empty ArrayList
        // from its initializer, and readTypedList fills it using Recipient.CREATOR.
        in.readTypedList(recipientList, Recipient.CREATOR);
        groupTTL = in.readInt();
        groupName = in.readString();
        senderOrg = in.readString();
        token = in.readString();
        flowCommand = in.readString();
        composeFirst = in.readByte() != 0;
        textMessage = in.readString();
        attachmentMimeType = in.readString();
        attachmentDataLength = in.readInt();
        attachmentDataFile = in.readString();

    }

    public boolean isComposeFirst(){
        return composeFirst;
    }

    /**
     * The Parcel constructor sets no default and takes flowCommand from the Parcel instead, while
     * the String constructor stores whatever it is given, null included.
     */
    public SolmeRoWorkflow() {
        flowCommand = TBD;
    }

    public SolmeRoWorkflow(Parcel source) {
        readFromParcel(source);
    }

    public SolmeRoWorkflow(String command) {
        flowCommand = command;
    }

    public String getTextMessage() {
        return textMessage;
    }

    /**
     * composeFirst becomes true only when no recipient has been added yet. Example: setTextMessage
     * followed by addRecipient leaves it true, while addRecipient followed by setTextMessage
     * leaves it false.
     */
    public void setTextMessage(String textMessage) {
        this.textMessage = textMessage;
        if (recipientList.isEmpty()) {
            composeFirst = true;
        }
    }

    /**
     * Returns the live list, so changes made through it change this workflow's recipients.
     */
    public List<Recipient> getRecipients() {
        return recipientList;
    }

    public void addRecipient(Recipient r) {
        recipientList.add(r);
    }

    public void clearRecipients() {
        recipientList.clear();
    }

    /**
     * Replaces all current recipients with a single one built from the conversation, whose token
     * is a superkey made from the conversation's composite key.
     */
    public void setRecipient(Conversation c) {
        recipientList.clear();
        Recipient r = new Recipient(c);
        r.setToken(new ConversationSuperKey(c.getCompositeKey()));
        recipientList.add(r);
    }

    public String getFlowCommand() {
        return flowCommand;
    }

    public void setFlowCommand(String flowCommand) {
        this.flowCommand = flowCommand;
    }

    public String getAttachmentMimeType() {
        return attachmentMimeType;
    }

    public void setAttachmentMimeType(String attachmentMimeType) {
        this.attachmentMimeType = attachmentMimeType;
        if (recipientList.isEmpty()) {
            composeFirst = true;
        }
    }

    /**
     * Reads the bytes back through OobaManager using the stored file name, the encryption flag and
     * the stored length; when no file name is set, nothing is read and null is returned.
     */
    public byte[] getAttachmentData(Context ctx) {
        return (attachmentDataFile != null) ?
                OobaManager.retrieveByteStream(attachmentDataFile, ctx,
                        isAttachmentDataEncrypted, attachmentDataLength) :
                null;
    }

    public boolean isAttachmentDataAvailable(){
        return (attachmentDataFile != null);
    }

    public void setAttachmentData(byte[] attachmentData, String filename,
                                  Context ctx) {

        // The name is cleared first, so a failed persist leaves no attachment reference; in that
        // case attachmentDataLength keeps its previous value.
        attachmentDataFile = null;

        if (OobaManager.persistByteStream(attachmentData, filename, ctx)) {
            attachmentDataFile = filename;
            attachmentDataLength = attachmentData.length;
        }

        if (recipientList.isEmpty()) {
            composeFirst = true;
        }
    }

    /**
     * Only the name changes; attachmentDataLength stays as it was, so getAttachmentData will then
     * pass the earlier length.
     */
    public void setAttachmentDataFileName(String filename) {
        attachmentDataFile = filename;
        if (recipientList.isEmpty()) {
            composeFirst = true;
        }
    }

    /**
     * Only the reference is dropped: the file on disk and attachmentDataLength are left as they
     * are.
     */
    public void clearAttachmentData() {
        attachmentDataFile = null;
    }

    /**
     * Recipients without an email, or whose domain comes back empty, are skipped. Example: two
     * addresses that yield the same domain D plus one recipient with no email gives D; adding an
     * address with a second domain gives null, and a list with no usable emails also gives null.
     */
    public String getRecipientsEmailDomain() {
        Set<String> emailDomains = new HashSet<>();

        for (Recipient r : recipientList) {
            String email = r.getEmailAddress();
            if (!TTUtil.isEmpty(email)) {
                String domain = TTUtil.extractDomainFromEmailAddress(email);
                if (!TTUtil.isEmpty(domain)) {
                    emailDomains.add(domain);
                }
            }
        }

        return (emailDomains.size() == 1) ? emailDomains.iterator().next() : null;
    }

    /**
     * @return true if any recipient lacks a conversation superkey with both a
     * composite key and a token, otherwise false
     */

    public boolean isMessageAnyone() {
        // An empty recipient list leaves this false; the loop stops at the first recipient without
        // a complete superkey.
        boolean isMessageAnyone = false;

        for (Recipient r : recipientList) {

            ConversationSuperKey superKey = r.getSuperToken();

            if ((superKey == null) || (TTUtil.isEmpty(superKey.getCompositeKey())) ||
                    (TTUtil.isEmpty(superKey.getToken()))) {

                isMessageAnyone = true;
                break;
            }
        }


        return isMessageAnyone;
    }

    /**
     * Android uses this creator to rebuild the object from a Parcel, going through the Parcel
     * constructor, and to allocate typed arrays.
     */
    public static final Parcelable.Creator<SolmeRoWorkflow> CREATOR =
            new Parcelable.Creator<SolmeRoWorkflow>() {
                public SolmeRoWorkflow createFromParcel(Parcel in) {
                    return new SolmeRoWorkflow(in);
                }

                public SolmeRoWorkflow[] newArray(int size) {
                    return new SolmeRoWorkflow[size];
                }
            };
}
