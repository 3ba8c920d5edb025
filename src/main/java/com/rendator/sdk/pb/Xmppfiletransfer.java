/*
 * Defines the file-transfer module's integer codes and wrappers over the generated nano
 * file-transfer messages. XmppFileTransferItemDetail can build a fresh nano item through chained
 * setters and return it with getNano, or wrap an existing item. XmppFileTransferGetState and
 * NewFileTransferEvent turn their message's fileItems array into item wrappers on demand, and each
 * wrapper points at the same array element, so a setter on a returned item changes the message it
 * came from. The remaining event classes only read fields from the object passed to their
 * constructor.
 */
package com.rendator.sdk.pb;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public interface Xmppfiletransfer {

    /**
     * None is 0, and every other state is 1000 or above.
     */
    int XmppFileTransferState_None = 0;
    int XmppFileTransferState_LocalOriginated = 1000;
    int XmppFileTransferState_RemoteOriginated = 1010;
    int XmppFileTransferState_Connected = 1040;
    int XmppFileTransferState_Early = 1050;
    int XmppFileTransferState_Ended = 1060;

    //XmppFileTransferEndReason
    int XmppFileTransferEndReason_Unknown = 1100;
    /**
     * Unknown is 1100, the same value as Xmppchat.XmppChatEndReason_Unknown, but the groups
     * diverge after it: 1130 means ServerError here and Rejected in chat.
     */
    int XmppFileTransferEndReason_UserTerminatedLocally = 1110;
    int XmppFileTransferEndReason_UserTerminatedRemotely = 1120;
    int XmppFileTransferEndReason_ServerError = 1130;
    int XmppFileTransferEndReason_ServerRejected = 1140;

    // XmppFileTransferItemDetailStreamType
    int FileTransferStreamType_Socks5 = 1;
    /**
     * 1, 2 and 4 are distinct single bits, and 255 has all eight low bits set. For example, 255 &
     * 4 = 4, so All masks to a nonzero value against each of the three.
     */
    int FileTransferStreamType_InBand = 2;
    int FileTransferStreamType_OutOfBand = 4;
    int FileTransferStreamType_All = 255;

    // XmppFileTransferType
    int XmppFileTransferType_Incoming = 1200;
    /**
     * These two values sit between the end reasons, 1100 to 1140, and the item end reasons, 1300
     * to 1360.
     */
    int XmppFileTransferType_Outgoing = 1210;

    // XmppFileTransferAcceptedState
    int XmppFtitem_notprocessed = 1400;
    /**
     * These three values are what XmppFileTransferItemDetail.getAcceptedState and setAcceptedState
     * carry.
     */
    int XmppFtitem_accepted = 1410;
    int XmppFtitem_rejected = 1420;

    // XmppFileTransferItemEndedReason
    int XmppFileTransferItemEndReason_Unknown = 1399;
    /**
     * Unknown is 1399, above the other item end reasons, 1300 to 1360, and one below
     * XmppFtitem_notprocessed at 1400.
     */
    int XmppFileTransferItemEndReason_Complete = 1300;
    int XmppFileTransferItemEndReason_Interrupted = 1310;
    int XmppFileTransferItemEndReason_Failed = 1320;
    int XmppFileTransferItemEndReason_LocalCancel = 1330;
    int XmppFileTransferItemEndReason_RemoteCancel = 1340;
    int XmppFileTransferItemEndReason_BadFile = 1350;
    int XmppFileTransferItemEndReason_BadConnection = 1360;

    /**
     * This is the one wrapper with both getters and setters, and every setter writes straight into
     * the wrapped nano item.
     */
    class XmppFileTransferItemDetail {
        private com.rendator.sdk.pb.nano.Xmppfiletransfer.XmppFileTransferItemDetail nano;

        public XmppFileTransferItemDetail() {
            // The no-arg form creates its own nano item to fill through the setters, and getNano
            // then hands it out.
            this.nano = new com.rendator.sdk.pb.nano.Xmppfiletransfer.XmppFileTransferItemDetail();
        }

        /**
         * This stores the reference as given, so the wrapper and the caller share one nano item.
         */
        public XmppFileTransferItemDetail(com.rendator.sdk.pb.nano.Xmppfiletransfer.XmppFileTransferItemDetail nano) {
            this.nano = nano;
        }

        /**
         * This returns the same instance the wrapper writes to, not a copy, so later setter calls
         * stay visible through the returned object.
         */
        public com.rendator.sdk.pb.nano.Xmppfiletransfer.XmppFileTransferItemDetail getNano() {
            return this.nano;
        }

        public int getAcceptedState() {
            return nano.acceptedState;
        }

        public long getFileSizeBytes() {
            return nano.fileSizeBytes;
        }

        public int getFileTransferItemHandle() {
            return nano.fileTransferItemHandle;
        }

        public int getPercentComplete() {
            return nano.percentComplete;
        }

        public boolean getIsIncoming() {
            return nano.isIncoming;
        }

        public String getLocalfileName() {
            return nano.localfileName;
        }

        public String getLocalfilePath() {
            return nano.localfilePath;
        }

        public String getRemotefileName() {
            return nano.remotefileName;
        }

        /**
         * Each setter returns this for chaining. For example, new
         * XmppFileTransferItemDetail().setAcceptedState(XmppFtitem_accepted).setPercentComplete(0)
         * fills one item in a single expression.
         */
        public XmppFileTransferItemDetail setAcceptedState(int value) {
            nano.acceptedState = value;
            return this;
        }

        public XmppFileTransferItemDetail setFileSizeBytes(long value) {
            nano.fileSizeBytes = value;
            return this;
        }

        public XmppFileTransferItemDetail setFileTransferItemHandle(int value) {
            nano.fileTransferItemHandle = value;
            return this;
        }

        public XmppFileTransferItemDetail setPercentComplete(int value) {
            nano.percentComplete = value;
            return this;
        }

        public XmppFileTransferItemDetail setIsIncoming(boolean value) {
            nano.isIncoming = value;
            return this;
        }

        public XmppFileTransferItemDetail setLocalfileName(String value) {
            nano.localfileName = value;
            return this;
        }

        public XmppFileTransferItemDetail setLocalfilePath(String value) {
            nano.localfilePath = value;
            return this;
        }

        public XmppFileTransferItemDetail setRemotefileName(String value) {
            nano.remotefileName = value;
            return this;
        }
    }

    class XmppFileTransferGetState {
        private com.rendator.sdk.pb.nano.Xmppfiletransfer.XmppFileTransferGetState nano;

        public XmppFileTransferGetState(com.rendator.sdk.pb.nano.Xmppfiletransfer.XmppFileTransferGetState nano) {
            this.nano = nano;
        }

        public int getAccount() {
            return nano.account;
        }

        public int getEndReason() {
            return nano.endReason;
        }

        public XmppFileTransferItemDetail getFileItems(int index) {
            // This returns null when index >= length or the slot is null. With two items, index 2
            // gives null and index 1 gives null only if that slot is null. A negative index is not
            // checked and makes the array access throw ArrayIndexOutOfBoundsException. Each call
            // builds a new wrapper around the same element.
            return index < nano.fileItems.length && nano.fileItems[index] != null ? new XmppFileTransferItemDetail(nano.fileItems[index]) : null;
        }

        public int getFileItemsCount() {
            // Arrays.asList over the array has the same size as fileItems.length, null slots
            // included. A null array throws NullPointerException.
            return Arrays.asList(nano.fileItems).size();
        }

        public List<XmppFileTransferItemDetail> getFileItemsList() {
            // This builds a new list on each call and keeps null slots as null entries, so
            // position i matches getFileItems(i). Changing the list leaves the array alone, but
            // setters on its wrappers reach the message.
            List<XmppFileTransferItemDetail> list = new ArrayList<>();
            for (com.rendator.sdk.pb.nano.Xmppfiletransfer.XmppFileTransferItemDetail item : nano.fileItems) {
                list.add(item == null ? null : new XmppFileTransferItemDetail(item));
            }

            return list;
        }

        public int getFileTransferState() {
            return nano.fileTransferState;
        }

        public int getFileTransferType() {
            return nano.fileTransferType;
        }

        public String getRemoteAddress() {
            return nano.remoteAddress;
        }

        public String getRemoteDisplayName() {
            return nano.remoteDisplayName;
        }

    }

    class XmppFileTransferEvents {

        /**
         * This repeats XmppFileTransferGetState's item accessors with the same bounds and null
         * rules, over the event's own fileItems array.
         */
        public static class NewFileTransferEvent {
            private com.rendator.sdk.pb.nano.Xmppfiletransfer.XmppFileTransferEvents.NewFileTransferEvent nano;

            public NewFileTransferEvent(com.rendator.sdk.pb.nano.Xmppfiletransfer.XmppFileTransferEvents.NewFileTransferEvent nano) {
                this.nano = nano;
            }

            public int getAccount() {
                return nano.account;
            }

            public XmppFileTransferItemDetail getFileItems(int index) {
                // This returns null past the end or for a null slot; a negative index throws
                // ArrayIndexOutOfBoundsException. For example, with three items, index 3 gives
                // null.
                return index < nano.fileItems.length && nano.fileItems[index] != null ? new XmppFileTransferItemDetail(nano.fileItems[index]) : null;
            }

            public int getFileItemsCount() {
                // The count includes null slots and equals fileItems.length.
                return Arrays.asList(nano.fileItems).size();
            }

            public List<XmppFileTransferItemDetail> getFileItemsList() {
                // This is a fresh list on each call, with null slots kept, so its size equals
                // getFileItemsCount.
                List<XmppFileTransferItemDetail> list = new ArrayList<>();
                for (com.rendator.sdk.pb.nano.Xmppfiletransfer.XmppFileTransferItemDetail item : nano.fileItems) {
                    list.add(item == null ? null : new XmppFileTransferItemDetail(item));
                }

                return list;
            }

            public int getFileTransferState() {
                return nano.fileTransferState;
            }

            public int getFileTransferType() {
                return nano.fileTransferType;
            }

            public String getRemoteAddress() {
                return nano.remoteAddress;
            }

            public String getRemoteDisplayName() {
                return nano.remoteDisplayName;
            }
        }

        public static class FileTransferEndedEvent {
            private com.rendator.sdk.pb.nano.Xmppfiletransfer.XmppFileTransferEvents.FileTransferEndedEvent nano;

            public FileTransferEndedEvent(com.rendator.sdk.pb.nano.Xmppfiletransfer.XmppFileTransferEvents.FileTransferEndedEvent nano) {
                this.nano = nano;
            }

            public int getEndReason() {
                return nano.endReason;
            }

            public int getFileTransferState() {
                return nano.fileTransferState;
            }

            /**
             * This and getSignallingEndReason return raw strings from the event, while
             * getEndReason returns the int code.
             */
            public String getSignallingEndEvent() {
                return nano.signallingEndEvent;
            }

            public String getSignallingEndReason() {
                return nano.signallingEndReason;
            }

            public int getXmppResponseCode() {
                return nano.xmppResponseCode;
            }
        }

        public static class FileTransferItemEndedEvent {
            private com.rendator.sdk.pb.nano.Xmppfiletransfer.XmppFileTransferEvents.FileTransferItemEndedEvent nano;

            public FileTransferItemEndedEvent(com.rendator.sdk.pb.nano.Xmppfiletransfer.XmppFileTransferEvents.FileTransferItemEndedEvent nano) {
                this.nano = nano;
            }

            public int getEndReason() {
                return nano.endReason;
            }

            public int getFileTransferItemHandle() {
                return nano.fileTransferItemHandle;
            }

            /**
             * This is the raw int from the event; nothing here limits it to the
             * FileTransferStreamType values.
             */
            public int getStreamTypeAttempted() {
                return nano.streamTypeAttempted;
            }

        }

        public static class FileTransferItemProgressEvent {
            private com.rendator.sdk.pb.nano.Xmppfiletransfer.XmppFileTransferEvents.FileTransferItemProgressEvent nano;

            public FileTransferItemProgressEvent(com.rendator.sdk.pb.nano.Xmppfiletransfer.XmppFileTransferEvents.FileTransferItemProgressEvent nano) {
                this.nano = nano;
            }

            public int getFileTransferItemHandle() {
                return nano.fileTransferItemHandle;
            }

            /**
             * The value is returned as is; nothing here clamps it to 0 to 100.
             */
            public int getPercent() {
                return nano.percent;
            }


        }

        public static class ErrorEvent {
            private com.rendator.sdk.pb.nano.Xmppfiletransfer.XmppFileTransferEvents.ErrorEvent nano;

            public ErrorEvent(com.rendator.sdk.pb.nano.Xmppfiletransfer.XmppFileTransferEvents.ErrorEvent nano) {
                this.nano = nano;
            }

            /**
             * This is the only field this error wrapper exposes; it has no code or handle.
             */
            public String getErrorText() {
                return nano.errorText;
            }
        }

    }

}
