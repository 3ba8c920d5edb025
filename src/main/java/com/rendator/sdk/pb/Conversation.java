/*
 * Wraps mutable backing message objects from the matching nano package in fluent Java classes, and
 * defines the integer codes that their int fields hold. Each wrapper except four field-less event
 * classes keeps one backing object. Getters read fields straight from it, setters write them and
 * return the wrapper for chaining, and getNano hands back the same object, so a wrapper and its
 * backing object always show the same state. Nested messages are wrapped afresh on each read and
 * share the inner backing object, while repeated fields are grown or replaced by copying into a
 * list and writing a new array back. No setter checks ranges or matches int fields against the
 * constants, and nothing is synchronized, so a wrapper shared across threads needs outside
 * locking.
 */
package com.rendator.sdk.pb;

/**
 * Because this is an interface, every nested class is implicitly public and static and every int
 * field is implicitly public static final. The wrappers are therefore built without any instance
 * of Conversation, and the codes are compile-time constants usable in switch labels.
 */
public interface Conversation {
    /**
     * Groups the event wrappers and has no members of its own; each event class is created
     * directly with new, without an outer instance.
     */
    class ConversationEvents {
        /**
         * ConversationMediaChangeRequestEvent
         */
        public static class ConversationMediaChangeRequestEvent {
            /**
             * The wrapper's only state; every getter and setter below goes through this reference.
             * It is assigned once in a constructor and never reassigned, though the add, set and
             * clear methods replace the media array inside it.
             */
            private com.rendator.sdk.pb.nano.Conversation.ConversationEvents.ConversationMediaChangeRequestEvent nano;

            /**
             * Consumes a nano object directly
             */
            public ConversationMediaChangeRequestEvent(com.rendator.sdk.pb.nano.Conversation.ConversationEvents.ConversationMediaChangeRequestEvent nano) {
                // Keeps the reference rather than a copy, so later setters on this wrapper change
                // the object the caller passed in, and direct changes to that object show up in
                // the getters. A null argument is accepted here, and the first getter or setter
                // then throws NullPointerException.
                this.nano = nano;
            }

            /**
             * Appends one entry to the remote media array, growing it by one, and returns this
             * event for chaining. Each call copies the whole array, so adding n entries one at a
             * time costs on the order of n squared element copies.
             */
            public ConversationMediaChangeRequestEvent addRemoteMediaInfo(MediaInfo repeatedItem0) {
                // Fails fast with NullPointerException so a null wrapper never reaches the array;
                // the field is not reassigned on this path, and the event stays exactly as it was.
                if (null == repeatedItem0) {
                    throw new NullPointerException();
                }
                // Java arrays have a fixed length, so the current entries are copied into a list
                // that can grow. For a field holding two entries, the list starts with those two
                // and reaches three after the add below.
                java.util.List<com.rendator.sdk.pb.nano.Conversation.MediaInfo> tempList0 = new java.util.ArrayList<com.rendator.sdk.pb.nano.Conversation.MediaInfo>();
                for (com.rendator.sdk.pb.nano.Conversation.MediaInfo e : nano.remoteMediaInfo) {
                    tempList0.add(e);
                }
                // Stores the passed wrapper's backing object itself, not a copy, so later setters
                // called on that MediaInfo also change the entry now held by this event.
                tempList0.add(repeatedItem0.getNano());
                // Builds a new array sized exactly to the list, three slots in the example above,
                // and replaces the field with it. The old array object is left as it was, so code
                // still holding a reference to it sees the shorter array.
                nano.remoteMediaInfo =
                        (com.rendator.sdk.pb.nano.Conversation.MediaInfo[])tempList0.toArray(
                                new com.rendator.sdk.pb.nano.Conversation.MediaInfo[tempList0.size()]);
                return this;
            }

            public ConversationMediaChangeRequestEvent clearRemoteMediaInfo() {
                // Installs a new zero-length array instead of null, so the count methods return 0
                // and the list and add methods iterate over nothing instead of failing.
                nano.remoteMediaInfo = new com.rendator.sdk.pb.nano.Conversation.MediaInfo[0];
                return this;
            }

            /**
             * Hands out the live backing object, not a copy; whatever the caller changes on it is
             * seen by this wrapper's getters, and the reverse also holds.
             */
            public com.rendator.sdk.pb.nano.Conversation.ConversationEvents.ConversationMediaChangeRequestEvent getNano() {
                return nano;
            }

            /**
             * Returns null both when the index is past the end and when the slot holds null, so a
             * null result does not say which case applied. Only the upper bound is tested: with
             * two entries, index 5 gives null, while index -1 reaches the array access and throws
             * ArrayIndexOutOfBoundsException.
             */
            public MediaInfo getRemoteMediaInfo(int index) {
                if (index < nano.remoteMediaInfo.length && nano.remoteMediaInfo[index] != null) {
                    // A new wrapper is made on every call, but it shares the stored element, so
                    // setters called on the returned MediaInfo change the entry inside this event.
                    return new MediaInfo(nano.remoteMediaInfo[index]);
                }
                return null;
            }

            public int getRemoteMediaInfoCount() {
                // Arrays.asList gives a fixed-size view over the array without copying, so this is
                // the array length with null slots counted: an array of [entry, null] reports 2.
                return java.util.Arrays.asList(nano.remoteMediaInfo).size();
            }

            /**
             * Builds a fresh list on each call. Adding or removing items in it does not change the
             * event, though the wrappers it holds share their elements with the backing array.
             */
            public java.util.List<MediaInfo> getRemoteMediaInfoList() {
                java.util.List<MediaInfo> items = new java.util.ArrayList<MediaInfo>();
                for (com.rendator.sdk.pb.nano.Conversation.MediaInfo e : nano.remoteMediaInfo) {
                    // Null slots stay null instead of being skipped. This keeps positions aligned,
                    // so list.get(i) and getRemoteMediaInfo(i) refer to the same element and the
                    // list size matches the count.
                    items.add(e != null ? new MediaInfo(e) : null);
                }
                return items;
            }

            /**
             * Replaces the entry at an existing position. It cannot extend the array, so appending
             * goes through addRemoteMediaInfo.
             */
            public ConversationMediaChangeRequestEvent setRemoteMediaInfo(int index, MediaInfo repeatedItem0) {
                if (null == repeatedItem0) {
                    throw new NullPointerException();
                }
                java.util.List<com.rendator.sdk.pb.nano.Conversation.MediaInfo> tempList0 = new java.util.ArrayList<com.rendator.sdk.pb.nano.Conversation.MediaInfo>();
                for (com.rendator.sdk.pb.nano.Conversation.MediaInfo e : nano.remoteMediaInfo) {
                    tempList0.add(e);
                }
                // ArrayList.set throws IndexOutOfBoundsException for an index below 0 or at or
                // beyond the size; with two entries, index 1 succeeds and index 2 throws. The
                // field is assigned only after this line, so a failed call leaves the stored array
                // as it was.
                tempList0.set(index, repeatedItem0.getNano());
                nano.remoteMediaInfo =
                        (com.rendator.sdk.pb.nano.Conversation.MediaInfo[])tempList0.toArray(
                                new com.rendator.sdk.pb.nano.Conversation.MediaInfo[tempList0.size()]);
                return this;
            }

            /**
             * Starts from a new backing object whose fields hold whatever that class initializes
             * them to; nothing is set here.
             */
            public ConversationMediaChangeRequestEvent() {
                nano = new com.rendator.sdk.pb.nano.Conversation.ConversationEvents.ConversationMediaChangeRequestEvent();
            }
        }
        /**
         * ConversationEndedEvent
         */
        public static class ConversationEndedEvent {
            /**
             * Backing object for an event that carries only scalar fields. Every setter below is a
             * single assignment with no validation, so strings are kept as given, null included.
             */
            private com.rendator.sdk.pb.nano.Conversation.ConversationEvents.ConversationEndedEvent nano;

            /**
             * Consumes a nano object directly
             */
            public ConversationEndedEvent(com.rendator.sdk.pb.nano.Conversation.ConversationEvents.ConversationEndedEvent nano) {
                this.nano = nano;
            }

            public String getCallQualityReport() {
                return nano.callQualityReport;
            }

            /**
             * Returns the stored int unchanged; the wrapper never checks it against the
             * ConversationState_ codes, so any int set earlier comes back as is.
             */
            public int getConversationState() {
                return nano.conversationState;
            }

            public int getEndReason() {
                // The ConversationEndReason_ codes span 1100 to 1160 in steps of 10. setEndReason
                // stores any int, so a value outside that set comes back unchanged, and a switch
                // over the codes needs a default branch.
                return nano.endReason;
            }

            public com.rendator.sdk.pb.nano.Conversation.ConversationEvents.ConversationEndedEvent getNano() {
                return nano;
            }

            public String getSignallingEndEvent() {
                return nano.signallingEndEvent;
            }

            public String getSignallingEndReason() {
                return nano.signallingEndReason;
            }

            /**
             * A separate plain int next to the end reason; the two are written independently, so
             * setting one never derives or updates the other.
             */
            public int getSipResponseCode() {
                return nano.sipResponseCode;
            }

            public ConversationEndedEvent setCallQualityReport(String callQualityReport) {
                nano.callQualityReport = callQualityReport;
                return this;
            }

            public ConversationEndedEvent setConversationState(int conversationState) {
                nano.conversationState = conversationState;
                return this;
            }

            public ConversationEndedEvent setEndReason(int endReason) {
                nano.endReason = endReason;
                return this;
            }

            public ConversationEndedEvent setSignallingEndEvent(String signallingEndEvent) {
                nano.signallingEndEvent = signallingEndEvent;
                return this;
            }

            public ConversationEndedEvent setSignallingEndReason(String signallingEndReason) {
                nano.signallingEndReason = signallingEndReason;
                return this;
            }

            public ConversationEndedEvent setSipResponseCode(int sipResponseCode) {
                nano.sipResponseCode = sipResponseCode;
                return this;
            }

            public ConversationEndedEvent() {
                nano = new com.rendator.sdk.pb.nano.Conversation.ConversationEvents.ConversationEndedEvent();
            }
        }
        /**
         * NewConversationEvent
         */
        public static class NewConversationEvent {
            /**
             * Backing object for the event with the most fields here: two independent media
             * arrays, local and remote, plus scalar identity, state and header fields.
             */
            private com.rendator.sdk.pb.nano.Conversation.ConversationEvents.NewConversationEvent nano;

            /**
             * Consumes a nano object directly
             */
            public NewConversationEvent(com.rendator.sdk.pb.nano.Conversation.ConversationEvents.NewConversationEvent nano) {
                this.nano = nano;
            }

            /**
             * Same append-by-copy as for the remote array, applied to the local one. The two
             * arrays are handled separately, so adding here never changes the remote count.
             */
            public NewConversationEvent addLocalMediaInfo(MediaInfo repeatedItem0) {
                if (null == repeatedItem0) {
                    throw new NullPointerException();
                }
                java.util.List<com.rendator.sdk.pb.nano.Conversation.MediaInfo> tempList0 = new java.util.ArrayList<com.rendator.sdk.pb.nano.Conversation.MediaInfo>();
                for (com.rendator.sdk.pb.nano.Conversation.MediaInfo e : nano.localMediaInfo) {
                    tempList0.add(e);
                }
                // Shares the passed item's backing object. If one MediaInfo is added to both the
                // local and remote arrays, both hold the same object, and a later setter on it
                // changes both entries.
                tempList0.add(repeatedItem0.getNano());
                nano.localMediaInfo =
                        (com.rendator.sdk.pb.nano.Conversation.MediaInfo[])tempList0.toArray(
                                new com.rendator.sdk.pb.nano.Conversation.MediaInfo[tempList0.size()]);
                return this;
            }

            public NewConversationEvent addRemoteMediaInfo(MediaInfo repeatedItem0) {
                if (null == repeatedItem0) {
                    throw new NullPointerException();
                }
                java.util.List<com.rendator.sdk.pb.nano.Conversation.MediaInfo> tempList0 = new java.util.ArrayList<com.rendator.sdk.pb.nano.Conversation.MediaInfo>();
                for (com.rendator.sdk.pb.nano.Conversation.MediaInfo e : nano.remoteMediaInfo) {
                    tempList0.add(e);
                }
                tempList0.add(repeatedItem0.getNano());
                nano.remoteMediaInfo =
                        (com.rendator.sdk.pb.nano.Conversation.MediaInfo[])tempList0.toArray(
                                new com.rendator.sdk.pb.nano.Conversation.MediaInfo[tempList0.size()]);
                return this;
            }

            /**
             * Resets only the local array to zero length and leaves the remote array untouched;
             * clearRemoteMediaInfo below resets only the remote one.
             */
            public NewConversationEvent clearLocalMediaInfo() {
                nano.localMediaInfo = new com.rendator.sdk.pb.nano.Conversation.MediaInfo[0];
                return this;
            }

            public NewConversationEvent clearRemoteMediaInfo() {
                nano.remoteMediaInfo = new com.rendator.sdk.pb.nano.Conversation.MediaInfo[0];
                return this;
            }

            /**
             * Plain int from the backing object; setAccountHandle stores any value without
             * checking it against anything.
             */
            public int getAccountHandle() {
                return nano.accountHandle;
            }

            public String getAlertInfoHeader() {
                return nano.alertInfoHeader;
            }

            public boolean getAutoAnswer() {
                return nano.autoAnswer;
            }

            public int getConversationState() {
                return nano.conversationState;
            }

            /**
             * The join, replace and related conversation fields are three separate ints with no
             * link between them in this class; setting one leaves the others as they were.
             */
            public int getConversationToJoin() {
                return nano.conversationToJoin;
            }

            public int getConversationToReplace() {
                return nano.conversationToReplace;
            }

            /**
             * Returns the stored int. The ConversationType_ codes run 1200 to 1230 in steps of 10,
             * and a stored value outside them is returned unchanged.
             */
            public int getConversationType() {
                return nano.conversationType;
            }

            /**
             * Independent of the audio and video mismatch flags below, so setting either of those
             * never updates this one. The wrapper gives this flag a getter only, so it is written
             * through the object returned by getNano.
             */
            public boolean getIsCodecsMismatched() {
                return nano.isCodecsMismatched;
            }

            public String getLocalAddress() {
                return nano.localAddress;
            }

            public String getLocalDisplayName() {
                return nano.localDisplayName;
            }

            /**
             * Same lookup rule as the remote accessor: null for an index past the end or an empty
             * slot, and ArrayIndexOutOfBoundsException for a negative index. With three local
             * entries, index 3 gives null.
             */
            public MediaInfo getLocalMediaInfo(int index) {
                if (index < nano.localMediaInfo.length && nano.localMediaInfo[index] != null) {
                    return new MediaInfo(nano.localMediaInfo[index]);
                }
                return null;
            }

            /**
             * Counts null slots too; an array just reset by clearLocalMediaInfo reports 0.
             */
            public int getLocalMediaInfoCount() {
                return java.util.Arrays.asList(nano.localMediaInfo).size();
            }

            /**
             * A snapshot of the local entries at call time. A later addLocalMediaInfo replaces the
             * backing array, and a list already returned does not grow.
             */
            public java.util.List<MediaInfo> getLocalMediaInfoList() {
                java.util.List<MediaInfo> items = new java.util.ArrayList<MediaInfo>();
                for (com.rendator.sdk.pb.nano.Conversation.MediaInfo e : nano.localMediaInfo) {
                    items.add(e != null ? new MediaInfo(e) : null);
                }
                return items;
            }

            public com.rendator.sdk.pb.nano.Conversation.ConversationEvents.NewConversationEvent getNano() {
                return nano;
            }

            public int getRelatedConversation() {
                return nano.relatedConversation;
            }

            public String getRemoteAddress() {
                return nano.remoteAddress;
            }

            public String getRemoteDisplayName() {
                return nano.remoteDisplayName;
            }

            /**
             * Reads the remote array; the index and null rules match the local accessor above.
             */
            public MediaInfo getRemoteMediaInfo(int index) {
                if (index < nano.remoteMediaInfo.length && nano.remoteMediaInfo[index] != null) {
                    return new MediaInfo(nano.remoteMediaInfo[index]);
                }
                return null;
            }

            public int getRemoteMediaInfoCount() {
                return java.util.Arrays.asList(nano.remoteMediaInfo).size();
            }

            public java.util.List<MediaInfo> getRemoteMediaInfoList() {
                java.util.List<MediaInfo> items = new java.util.ArrayList<MediaInfo>();
                for (com.rendator.sdk.pb.nano.Conversation.MediaInfo e : nano.remoteMediaInfo) {
                    items.add(e != null ? new MediaInfo(e) : null);
                }
                return items;
            }

            public String getSipMessage() {
                return nano.sipMessage;
            }

            /**
             * The audio and video mismatch flags are stored separately: both may be true at once,
             * and neither setter changes isCodecsMismatched.
             */
            public boolean getisAudioCodecsMismatched() {
                return nano.isAudioCodecsMismatched;
            }

            public boolean getisVideoCodecsMismatched() {
                return nano.isVideoCodecsMismatched;
            }

            public NewConversationEvent setAccountHandle(int accountHandle) {
                nano.accountHandle = accountHandle;
                return this;
            }

            public NewConversationEvent setAlertInfoHeader(String alertInfoHeader) {
                nano.alertInfoHeader = alertInfoHeader;
                return this;
            }

            public NewConversationEvent setAutoAnswer(boolean autoAnswer) {
                nano.autoAnswer = autoAnswer;
                return this;
            }

            public NewConversationEvent setConversationState(int conversationState) {
                nano.conversationState = conversationState;
                return this;
            }

            public NewConversationEvent setConversationToJoin(int conversationToJoin) {
                nano.conversationToJoin = conversationToJoin;
                return this;
            }

            public NewConversationEvent setConversationToReplace(int conversationToReplace) {
                nano.conversationToReplace = conversationToReplace;
                return this;
            }

            public NewConversationEvent setConversationType(int conversationType) {
                nano.conversationType = conversationType;
                return this;
            }

            public NewConversationEvent setLocalAddress(String localAddress) {
                nano.localAddress = localAddress;
                return this;
            }

            public NewConversationEvent setLocalDisplayName(String localDisplayName) {
                nano.localDisplayName = localDisplayName;
                return this;
            }

            /**
             * Replaces one local entry in place by index. Like the remote version it cannot
             * append: it throws IndexOutOfBoundsException for an index outside 0 to count minus 1
             * and NullPointerException for a null item, in both cases before the field is
             * reassigned.
             */
            public NewConversationEvent setLocalMediaInfo(int index, MediaInfo repeatedItem0) {
                if (null == repeatedItem0) {
                    throw new NullPointerException();
                }
                java.util.List<com.rendator.sdk.pb.nano.Conversation.MediaInfo> tempList0 = new java.util.ArrayList<com.rendator.sdk.pb.nano.Conversation.MediaInfo>();
                for (com.rendator.sdk.pb.nano.Conversation.MediaInfo e : nano.localMediaInfo) {
                    tempList0.add(e);
                }
                tempList0.set(index, repeatedItem0.getNano());
                nano.localMediaInfo =
                        (com.rendator.sdk.pb.nano.Conversation.MediaInfo[])tempList0.toArray(
                                new com.rendator.sdk.pb.nano.Conversation.MediaInfo[tempList0.size()]);
                return this;
            }

            public NewConversationEvent setRelatedConversation(int relatedConversation) {
                nano.relatedConversation = relatedConversation;
                return this;
            }

            public NewConversationEvent setRemoteAddress(String remoteAddress) {
                nano.remoteAddress = remoteAddress;
                return this;
            }

            public NewConversationEvent setRemoteDisplayName(String remoteDisplayName) {
                nano.remoteDisplayName = remoteDisplayName;
                return this;
            }

            /**
             * Remote counterpart of the method above. A call with index 0 on an empty remote array
             * throws, because there is no slot 0 to replace.
             */
            public NewConversationEvent setRemoteMediaInfo(int index, MediaInfo repeatedItem0) {
                if (null == repeatedItem0) {
                    throw new NullPointerException();
                }
                java.util.List<com.rendator.sdk.pb.nano.Conversation.MediaInfo> tempList0 = new java.util.ArrayList<com.rendator.sdk.pb.nano.Conversation.MediaInfo>();
                for (com.rendator.sdk.pb.nano.Conversation.MediaInfo e : nano.remoteMediaInfo) {
                    tempList0.add(e);
                }
                tempList0.set(index, repeatedItem0.getNano());
                nano.remoteMediaInfo =
                        (com.rendator.sdk.pb.nano.Conversation.MediaInfo[])tempList0.toArray(
                                new com.rendator.sdk.pb.nano.Conversation.MediaInfo[tempList0.size()]);
                return this;
            }

            public NewConversationEvent setSipMessage(String sipMessage) {
                nano.sipMessage = sipMessage;
                return this;
            }

            public NewConversationEvent setisAudioCodecsMismatched(boolean isAudioCodecsMismatched) {
                nano.isAudioCodecsMismatched = isAudioCodecsMismatched;
                return this;
            }

            public NewConversationEvent setisVideoCodecsMismatched(boolean isVideoCodecsMismatched) {
                nano.isVideoCodecsMismatched = isVideoCodecsMismatched;
                return this;
            }

            /**
             * Creates a fresh backing object, so both media arrays and all scalar fields start at
             * that class's defaults.
             */
            public NewConversationEvent() {
                nano = new com.rendator.sdk.pb.nano.Conversation.ConversationEvents.NewConversationEvent();
            }
        }
        /**
         * TransferRequestEvent
         */
        public static class TransferRequestEvent {
            /**
             * Holds three target fields: an address string, a display name string and an int
             * conversation value; none is derived from another.
             */
            private com.rendator.sdk.pb.nano.Conversation.ConversationEvents.TransferRequestEvent nano;

            /**
             * Consumes a nano object directly
             */
            public TransferRequestEvent(com.rendator.sdk.pb.nano.Conversation.ConversationEvents.TransferRequestEvent nano) {
                this.nano = nano;
            }

            public com.rendator.sdk.pb.nano.Conversation.ConversationEvents.TransferRequestEvent getNano() {
                return nano;
            }

            public String getTransferTargetAddress() {
                return nano.transferTargetAddress;
            }

            /**
             * Plain int stored alongside the address and display name; setting it leaves those
             * strings unchanged.
             */
            public int getTransferTargetConversation() {
                return nano.transferTargetConversation;
            }

            public String getTransferTargetDisplayName() {
                return nano.transferTargetDisplayName;
            }

            public TransferRequestEvent setTransferTargetAddress(String transferTargetAddress) {
                nano.transferTargetAddress = transferTargetAddress;
                return this;
            }

            public TransferRequestEvent setTransferTargetConversation(int transferTargetConversation) {
                nano.transferTargetConversation = transferTargetConversation;
                return this;
            }

            public TransferRequestEvent setTransferTargetDisplayName(String transferTargetDisplayName) {
                nano.transferTargetDisplayName = transferTargetDisplayName;
                return this;
            }

            public TransferRequestEvent() {
                nano = new com.rendator.sdk.pb.nano.Conversation.ConversationEvents.TransferRequestEvent();
            }
        }
        /**
         * RedirectRequestEvent
         */
        public static class RedirectRequestEvent {
            /**
             * Two string fields only, reason and target address, each stored as given with null
             * allowed.
             */
            private com.rendator.sdk.pb.nano.Conversation.ConversationEvents.RedirectRequestEvent nano;

            /**
             * Consumes a nano object directly
             */
            public RedirectRequestEvent(com.rendator.sdk.pb.nano.Conversation.ConversationEvents.RedirectRequestEvent nano) {
                this.nano = nano;
            }

            public com.rendator.sdk.pb.nano.Conversation.ConversationEvents.RedirectRequestEvent getNano() {
                return nano;
            }

            public String getReason() {
                return nano.reason;
            }

            public String getTargetAddress() {
                return nano.targetAddress;
            }

            public RedirectRequestEvent setReason(String reason) {
                nano.reason = reason;
                return this;
            }

            public RedirectRequestEvent setTargetAddress(String targetAddress) {
                nano.targetAddress = targetAddress;
                return this;
            }

            public RedirectRequestEvent() {
                nano = new com.rendator.sdk.pb.nano.Conversation.ConversationEvents.RedirectRequestEvent();
            }
        }
        /**
         * TargetChangeRequestEvent
         */
        public static class TargetChangeRequestEvent {
            /**
             * Single string field; the getter returns whatever was last assigned, null included.
             */
            private com.rendator.sdk.pb.nano.Conversation.ConversationEvents.TargetChangeRequestEvent nano;

            /**
             * Consumes a nano object directly
             */
            public TargetChangeRequestEvent(com.rendator.sdk.pb.nano.Conversation.ConversationEvents.TargetChangeRequestEvent nano) {
                this.nano = nano;
            }

            public com.rendator.sdk.pb.nano.Conversation.ConversationEvents.TargetChangeRequestEvent getNano() {
                return nano;
            }

            public String getTargetAddress() {
                return nano.targetAddress;
            }

            public TargetChangeRequestEvent setTargetAddress(String targetAddress) {
                nano.targetAddress = targetAddress;
                return this;
            }

            public TargetChangeRequestEvent() {
                nano = new com.rendator.sdk.pb.nano.Conversation.ConversationEvents.TargetChangeRequestEvent();
            }
        }
        /**
         * TransferProgressEvent
         */
        public static class TransferProgressEvent {
            /**
             * Two int fields, an event type and a response code, both stored without range checks.
             */
            private com.rendator.sdk.pb.nano.Conversation.ConversationEvents.TransferProgressEvent nano;

            /**
             * Consumes a nano object directly
             */
            public TransferProgressEvent(com.rendator.sdk.pb.nano.Conversation.ConversationEvents.TransferProgressEvent nano) {
                this.nano = nano;
            }

            public com.rendator.sdk.pb.nano.Conversation.ConversationEvents.TransferProgressEvent getNano() {
                return nano;
            }

            /**
             * The TransferProgressEventType_ codes run 1300 to 1340 in steps of 10; the stored int
             * is returned unchanged even when it matches none of them.
             */
            public int getProgressEventType() {
                return nano.progressEventType;
            }

            public int getSipResponseCode() {
                return nano.sipResponseCode;
            }

            public TransferProgressEvent setProgressEventType(int progressEventType) {
                nano.progressEventType = progressEventType;
                return this;
            }

            public TransferProgressEvent setSipResponseCode(int sipResponseCode) {
                nano.sipResponseCode = sipResponseCode;
                return this;
            }

            public TransferProgressEvent() {
                nano = new com.rendator.sdk.pb.nano.Conversation.ConversationEvents.TransferProgressEvent();
            }
        }
        /**
         * ConversationStateChangedEvent
         */
        public static class ConversationStateChangedEvent {
            /**
             * Unlike the new-conversation event, this one carries no media arrays, only the state
             * int and the remote identity and header strings.
             */
            private com.rendator.sdk.pb.nano.Conversation.ConversationEvents.ConversationStateChangedEvent nano;

            /**
             * Consumes a nano object directly
             */
            public ConversationStateChangedEvent(com.rendator.sdk.pb.nano.Conversation.ConversationEvents.ConversationStateChangedEvent nano) {
                this.nano = nano;
            }

            public String getAlertInfoHeader() {
                return nano.alertInfoHeader;
            }

            public String getContactHeaderField() {
                return nano.contactHeaderField;
            }

            public int getConversationState() {
                return nano.conversationState;
            }

            public com.rendator.sdk.pb.nano.Conversation.ConversationEvents.ConversationStateChangedEvent getNano() {
                return nano;
            }

            public String getRemoteAddress() {
                return nano.remoteAddress;
            }

            public String getRemoteDisplayName() {
                return nano.remoteDisplayName;
            }

            public ConversationStateChangedEvent setAlertInfoHeader(String alertInfoHeader) {
                nano.alertInfoHeader = alertInfoHeader;
                return this;
            }

            public ConversationStateChangedEvent setContactHeaderField(String contactHeaderField) {
                nano.contactHeaderField = contactHeaderField;
                return this;
            }

            public ConversationStateChangedEvent setConversationState(int conversationState) {
                nano.conversationState = conversationState;
                return this;
            }

            public ConversationStateChangedEvent setRemoteAddress(String remoteAddress) {
                nano.remoteAddress = remoteAddress;
                return this;
            }

            public ConversationStateChangedEvent setRemoteDisplayName(String remoteDisplayName) {
                nano.remoteDisplayName = remoteDisplayName;
                return this;
            }

            public ConversationStateChangedEvent() {
                nano = new com.rendator.sdk.pb.nano.Conversation.ConversationEvents.ConversationStateChangedEvent();
            }
        }
        /**
         * ConversationMediaChangedEvent
         */
        public static class ConversationMediaChangedEvent {
            /**
             * Holds local and remote media arrays plus two hold flags. Flags and arrays are
             * separate fields, so setting a hold flag does not alter the direction stored in any
             * MediaInfo.
             */
            private com.rendator.sdk.pb.nano.Conversation.ConversationEvents.ConversationMediaChangedEvent nano;

            /**
             * Consumes a nano object directly
             */
            public ConversationMediaChangedEvent(com.rendator.sdk.pb.nano.Conversation.ConversationEvents.ConversationMediaChangedEvent nano) {
                this.nano = nano;
            }

            /**
             * Local append; the array grows by one on each call. The same MediaInfo may be
             * appended twice, giving two slots that share one object.
             */
            public ConversationMediaChangedEvent addLocalMediaInfo(MediaInfo repeatedItem0) {
                if (null == repeatedItem0) {
                    throw new NullPointerException();
                }
                java.util.List<com.rendator.sdk.pb.nano.Conversation.MediaInfo> tempList0 = new java.util.ArrayList<com.rendator.sdk.pb.nano.Conversation.MediaInfo>();
                for (com.rendator.sdk.pb.nano.Conversation.MediaInfo e : nano.localMediaInfo) {
                    tempList0.add(e);
                }
                tempList0.add(repeatedItem0.getNano());
                nano.localMediaInfo =
                        (com.rendator.sdk.pb.nano.Conversation.MediaInfo[])tempList0.toArray(
                                new com.rendator.sdk.pb.nano.Conversation.MediaInfo[tempList0.size()]);
                return this;
            }

            public ConversationMediaChangedEvent addRemoteMediaInfo(MediaInfo repeatedItem0) {
                if (null == repeatedItem0) {
                    throw new NullPointerException();
                }
                java.util.List<com.rendator.sdk.pb.nano.Conversation.MediaInfo> tempList0 = new java.util.ArrayList<com.rendator.sdk.pb.nano.Conversation.MediaInfo>();
                for (com.rendator.sdk.pb.nano.Conversation.MediaInfo e : nano.remoteMediaInfo) {
                    tempList0.add(e);
                }
                tempList0.add(repeatedItem0.getNano());
                nano.remoteMediaInfo =
                        (com.rendator.sdk.pb.nano.Conversation.MediaInfo[])tempList0.toArray(
                                new com.rendator.sdk.pb.nano.Conversation.MediaInfo[tempList0.size()]);
                return this;
            }

            public ConversationMediaChangedEvent clearLocalMediaInfo() {
                nano.localMediaInfo = new com.rendator.sdk.pb.nano.Conversation.MediaInfo[0];
                return this;
            }

            public ConversationMediaChangedEvent clearRemoteMediaInfo() {
                nano.remoteMediaInfo = new com.rendator.sdk.pb.nano.Conversation.MediaInfo[0];
                return this;
            }

            /**
             * Independent of remoteHold: both, either or neither may be true.
             */
            public boolean getLocalHold() {
                return nano.localHold;
            }

            public MediaInfo getLocalMediaInfo(int index) {
                if (index < nano.localMediaInfo.length && nano.localMediaInfo[index] != null) {
                    return new MediaInfo(nano.localMediaInfo[index]);
                }
                return null;
            }

            public int getLocalMediaInfoCount() {
                return java.util.Arrays.asList(nano.localMediaInfo).size();
            }

            public java.util.List<MediaInfo> getLocalMediaInfoList() {
                java.util.List<MediaInfo> items = new java.util.ArrayList<MediaInfo>();
                for (com.rendator.sdk.pb.nano.Conversation.MediaInfo e : nano.localMediaInfo) {
                    items.add(e != null ? new MediaInfo(e) : null);
                }
                return items;
            }

            public com.rendator.sdk.pb.nano.Conversation.ConversationEvents.ConversationMediaChangedEvent getNano() {
                return nano;
            }

            public boolean getRemoteHold() {
                return nano.remoteHold;
            }

            public MediaInfo getRemoteMediaInfo(int index) {
                if (index < nano.remoteMediaInfo.length && nano.remoteMediaInfo[index] != null) {
                    return new MediaInfo(nano.remoteMediaInfo[index]);
                }
                return null;
            }

            public int getRemoteMediaInfoCount() {
                return java.util.Arrays.asList(nano.remoteMediaInfo).size();
            }

            public java.util.List<MediaInfo> getRemoteMediaInfoList() {
                java.util.List<MediaInfo> items = new java.util.ArrayList<MediaInfo>();
                for (com.rendator.sdk.pb.nano.Conversation.MediaInfo e : nano.remoteMediaInfo) {
                    items.add(e != null ? new MediaInfo(e) : null);
                }
                return items;
            }

            public ConversationMediaChangedEvent setLocalHold(boolean localHold) {
                nano.localHold = localHold;
                return this;
            }

            /**
             * Replace-by-index on the local array; on success the new array has the same length as
             * before, with only the chosen slot changed.
             */
            public ConversationMediaChangedEvent setLocalMediaInfo(int index, MediaInfo repeatedItem0) {
                if (null == repeatedItem0) {
                    throw new NullPointerException();
                }
                java.util.List<com.rendator.sdk.pb.nano.Conversation.MediaInfo> tempList0 = new java.util.ArrayList<com.rendator.sdk.pb.nano.Conversation.MediaInfo>();
                for (com.rendator.sdk.pb.nano.Conversation.MediaInfo e : nano.localMediaInfo) {
                    tempList0.add(e);
                }
                tempList0.set(index, repeatedItem0.getNano());
                nano.localMediaInfo =
                        (com.rendator.sdk.pb.nano.Conversation.MediaInfo[])tempList0.toArray(
                                new com.rendator.sdk.pb.nano.Conversation.MediaInfo[tempList0.size()]);
                return this;
            }

            public ConversationMediaChangedEvent setRemoteHold(boolean remoteHold) {
                nano.remoteHold = remoteHold;
                return this;
            }

            /**
             * Same replace rule on the remote array; the local array and both hold flags are not
             * touched.
             */
            public ConversationMediaChangedEvent setRemoteMediaInfo(int index, MediaInfo repeatedItem0) {
                if (null == repeatedItem0) {
                    throw new NullPointerException();
                }
                java.util.List<com.rendator.sdk.pb.nano.Conversation.MediaInfo> tempList0 = new java.util.ArrayList<com.rendator.sdk.pb.nano.Conversation.MediaInfo>();
                for (com.rendator.sdk.pb.nano.Conversation.MediaInfo e : nano.remoteMediaInfo) {
                    tempList0.add(e);
                }
                tempList0.set(index, repeatedItem0.getNano());
                nano.remoteMediaInfo =
                        (com.rendator.sdk.pb.nano.Conversation.MediaInfo[])tempList0.toArray(
                                new com.rendator.sdk.pb.nano.Conversation.MediaInfo[tempList0.size()]);
                return this;
            }

            public ConversationMediaChangedEvent() {
                nano = new com.rendator.sdk.pb.nano.Conversation.ConversationEvents.ConversationMediaChangedEvent();
            }
        }
        /**
         * ConversationStatisticsUpdatedEvent
         */
        public static class ConversationStatisticsUpdatedEvent {
            /**
             * Holds two nested statistics objects that may each be null; the getters below return
             * null in that case instead of wrapping.
             */
            private com.rendator.sdk.pb.nano.Conversation.ConversationEvents.ConversationStatisticsUpdatedEvent nano;

            /**
             * Consumes a nano object directly
             */
            public ConversationStatisticsUpdatedEvent(com.rendator.sdk.pb.nano.Conversation.ConversationEvents.ConversationStatisticsUpdatedEvent nano) {
                this.nano = nano;
            }

            /**
             * Wraps the nested object anew on every call, so two calls return different wrappers
             * over one backing object; compare them through getNano(), not ==.
             */
            public ConversationStatistics getConversationStatistics() {
                return null == nano.conversationStatistics ? null : new ConversationStatistics(nano.conversationStatistics);
            }

            public JitterBufferStatistics getJitterBufferStatistics() {
                return null == nano.jitterBufferStatistics ? null : new JitterBufferStatistics(nano.jitterBufferStatistics);
            }

            public com.rendator.sdk.pb.nano.Conversation.ConversationEvents.ConversationStatisticsUpdatedEvent getNano() {
                return nano;
            }

            /**
             * Calls getNano() on the argument, so null throws NullPointerException and the field
             * keeps its old value. Resetting this field to null is only possible on the object
             * returned by this class's getNano.
             */
            public ConversationStatisticsUpdatedEvent setConversationStatistics(ConversationStatistics conversationStatistics) {
                nano.conversationStatistics = conversationStatistics.getNano();
                return this;
            }

            /**
             * Shares the argument's backing object, so later changes made through that
             * JitterBufferStatistics show up here too.
             */
            public ConversationStatisticsUpdatedEvent setJitterBufferStatistics(JitterBufferStatistics jitterBufferStatistics) {
                nano.jitterBufferStatistics = jitterBufferStatistics.getNano();
                return this;
            }

            public ConversationStatisticsUpdatedEvent() {
                nano = new com.rendator.sdk.pb.nano.Conversation.ConversationEvents.ConversationStatisticsUpdatedEvent();
            }
        }
        /**
         * ConversationAdornmentEvent
         */
        public static class ConversationAdornmentEvent {
            /**
             * Mixes int fields (message id, response code) with string fields (message, method,
             * target); all are stored as given.
             */
            private com.rendator.sdk.pb.nano.Conversation.ConversationEvents.ConversationAdornmentEvent nano;

            /**
             * Consumes a nano object directly
             */
            public ConversationAdornmentEvent(com.rendator.sdk.pb.nano.Conversation.ConversationEvents.ConversationAdornmentEvent nano) {
                this.nano = nano;
            }

            public int getAdornmentMessageId() {
                return nano.adornmentMessageId;
            }

            public String getMessage() {
                return nano.message;
            }

            public String getMethod() {
                return nano.method;
            }

            public com.rendator.sdk.pb.nano.Conversation.ConversationEvents.ConversationAdornmentEvent getNano() {
                return nano;
            }

            public int getResponseCode() {
                return nano.responseCode;
            }

            public String getTarget() {
                return nano.target;
            }

            public ConversationAdornmentEvent setAdornmentMessageId(int adornmentMessageId) {
                nano.adornmentMessageId = adornmentMessageId;
                return this;
            }

            public ConversationAdornmentEvent setMessage(String message) {
                nano.message = message;
                return this;
            }

            public ConversationAdornmentEvent setMethod(String method) {
                nano.method = method;
                return this;
            }

            public ConversationAdornmentEvent setResponseCode(int responseCode) {
                nano.responseCode = responseCode;
                return this;
            }

            public ConversationAdornmentEvent setTarget(String target) {
                nano.target = target;
                return this;
            }

            public ConversationAdornmentEvent() {
                nano = new com.rendator.sdk.pb.nano.Conversation.ConversationEvents.ConversationAdornmentEvent();
            }
        }
        /**
         * ConversationAudioDeviceLevelChangeEvent
         */
        public static class ConversationAudioDeviceLevelChangeEvent {
            /**
             * Two level ints, input and output, each stored without range checks; the wrapper
             * applies no unit or scale to them.
             */
            private com.rendator.sdk.pb.nano.Conversation.ConversationEvents.ConversationAudioDeviceLevelChangeEvent nano;

            /**
             * Consumes a nano object directly
             */
            public ConversationAudioDeviceLevelChangeEvent(com.rendator.sdk.pb.nano.Conversation.ConversationEvents.ConversationAudioDeviceLevelChangeEvent nano) {
                this.nano = nano;
            }

            public int getInputDeviceLevel() {
                return nano.inputDeviceLevel;
            }

            public com.rendator.sdk.pb.nano.Conversation.ConversationEvents.ConversationAudioDeviceLevelChangeEvent getNano() {
                return nano;
            }

            public int getOutputDeviceLevel() {
                return nano.outputDeviceLevel;
            }

            public ConversationAudioDeviceLevelChangeEvent setInputDeviceLevel(int inputDeviceLevel) {
                nano.inputDeviceLevel = inputDeviceLevel;
                return this;
            }

            public ConversationAudioDeviceLevelChangeEvent setOutputDeviceLevel(int outputDeviceLevel) {
                nano.outputDeviceLevel = outputDeviceLevel;
                return this;
            }

            public ConversationAudioDeviceLevelChangeEvent() {
                nano = new com.rendator.sdk.pb.nano.Conversation.ConversationEvents.ConversationAudioDeviceLevelChangeEvent();
            }
        }
        /**
         * HangupRequestEvent
         */
        public static class HangupRequestEvent {
            /**
             * This class keeps no state: the passed object is not stored, and the class has no
             * getters, setters or getNano, so an object wrapped here cannot be unwrapped again.
             */
            public HangupRequestEvent(com.rendator.sdk.pb.nano.Conversation.ConversationEvents.HangupRequestEvent nano) {
            }

            /**
             * There are no fields to initialize, so this constructor does nothing.
             */
            public HangupRequestEvent() {
            }
        }
        /**
         * BroadsoftTalkEvent
         */
        public static class BroadsoftTalkEvent {
            /**
             * Like the hangup event above, the argument is dropped and instances carry no data, so
             * any two instances are interchangeable.
             */
            public BroadsoftTalkEvent(com.rendator.sdk.pb.nano.Conversation.ConversationEvents.BroadsoftTalkEvent nano) {
            }

            public BroadsoftTalkEvent() {
            }
        }
        /**
         * BroadsoftHoldEvent
         */
        public static class BroadsoftHoldEvent {
            /**
             * Another field-less event: the argument is ignored and no backing object is created.
             */
            public BroadsoftHoldEvent(com.rendator.sdk.pb.nano.Conversation.ConversationEvents.BroadsoftHoldEvent nano) {
            }

            public BroadsoftHoldEvent() {
            }
        }
        /**
         * ConversationStateChangeRequestEvent
         */
        public static class ConversationStateChangeRequestEvent {
            /**
             * Also field-less: the constructor argument is discarded and nothing can be read back
             * from an instance.
             */
            public ConversationStateChangeRequestEvent(com.rendator.sdk.pb.nano.Conversation.ConversationEvents.ConversationStateChangeRequestEvent nano) {
            }

            public ConversationStateChangeRequestEvent() {
            }
        }
    }

    /**
     * ConversationState_ codes: None is 0 and the rest run 1000 to 1060 in steps of 10. Each of
     * the event code groups down to TransferProgressEventType_ sits in its own hundred block, so a
     * state code never equals an end-reason, type or transfer-progress code.
     */
    int ConversationState_None = 0;
    int ConversationState_LocalOriginated = 1000;
    int ConversationState_RemoteOriginated = 1010;
    int ConversationState_RemoteRinging = 1020;
    int ConversationState_LocalRinging = 1030;
    int ConversationState_Connected = 1040;
    int ConversationState_Early = 1050;
    int ConversationState_Ended = 1060;
    /**
     * Seven ConversationEndReason_ codes, 1100 through 1160, with Unknown in the lowest slot.
     */
    int ConversationEndReason_Unknown = 1100;
    int ConversationEndReason_UserTerminatedLocally = 1110;
    int ConversationEndReason_UserTerminatedRemotely = 1120;
    int ConversationEndReason_ServerError = 1130;
    int ConversationEndReason_ServerRejected = 1140;
    int ConversationEndReason_Redirected = 1150;
    int ConversationEndReason_CallAnsweredElsewhere = 1160;
    /**
     * Four ConversationType_ codes, 1200 to 1230.
     */
    int ConversationType_Incoming = 1200;
    int ConversationType_Outgoing = 1210;
    int ConversationType_IncomingJoinRequest = 1220;
    int ConversationType_IncomingTransferRequest = 1230;
    /**
     * From here on the groups restart at small numbers and overlap one another: MediaType_Video
     * and MediaDirection_SendOnly are both 2, so an int's meaning depends on which field holds it.
     * MediaType_ starts at 1, so a zero media type matches no code in its group.
     */
    int MediaType_Audio = 1;
    int MediaType_Video = 2;
    /**
     * MediaDirection_ codes run 0 to 4 in steps of 1, with None at 0.
     */
    int MediaDirection_None = 0;
    int MediaDirection_SendReceive = 1;
    int MediaDirection_SendOnly = 2;
    int MediaDirection_ReceiveOnly = 3;
    int MediaDirection_Inactive = 4;
    /**
     * Five TransferProgressEventType_ codes, 1300 to 1340, in their own hundred block like the
     * other event codes.
     */
    int TransferProgressEventType_Trying = 1300;
    int TransferProgressEventType_Ringing = 1310;
    int TransferProgressEventType_Connected = 1320;
    int TransferProgressEventType_Redirected = 1330;
    int TransferProgressEventType_Failed = 1340;
    /**
     * HoldMode_ codes are 1 and 2, so a holdMode of 0 in ConversationSettings matches neither.
     */
    int HoldMode_RFC3264 = 1;
    int HoldMode_RFC2543 = 2;
    /**
     * PrackMode_ codes run 0 to 3, with Disabled at 0.
     */
    int PrackMode_Disabled = 0;
    int PrackMode_Supported = 1;
    int PrackMode_Required = 2;
    int PrackMode_SupportUasAndUac = 3;
    /**
     * NatTraversalMode_ codes 0 to 4 and the NatTraversalServerSource_ codes 0 to 2 below both put
     * None at 0, so those two groups overlap in value as well.
     */
    int NatTraversalMode_None = 0;
    int NatTraversalMode_Auto = 1;
    int NatTraversalMode_STUN = 2;
    int NatTraversalMode_TURN = 3;
    int NatTraversalMode_ICE = 4;
    int NatTraversalServerSource_None = 0;
    int NatTraversalServerSource_SRV = 1;
    int NatTraversalServerSource_Custom = 2;
    /**
     * Unlike the sequential groups, these three values are powers of two, 1, 2 and 4, each
     * occupying a distinct bit.
     */
    int MediaEncryptionOptions_Unencrypted = 1;
    int MediaEncryptionOptions_SRTP_SDES_Encrypted = 2;
    int MediaEncryptionOptions_SRTP_DTLS_Encrypted = 4;
    /**
     * DtmfMode_ codes run 1 to 7 in steps of 1, one per named combination, with Everything at 7.
     */
    int DtmfMode_RFC2833 = 1;
    int DtmfMode_InBand = 2;
    int DtmfMode_SIP_INFO = 3;
    int DtmfMode_RFC2833_InBand = 4;
    int DtmfMode_RFC2833_SIP_INFO = 5;
    int DtmfMode_InBand_SIP_INFO = 6;
    int DtmfMode_Everything = 7;

    /**
     * Settings wrapper with only scalar fields. No setter checks ports, modes or strings, so
     * inconsistent values such as a minimum port above the maximum are stored as given.
     */
    class ConversationSettings {
        private com.rendator.sdk.pb.nano.Conversation.ConversationSettings nano;

        /**
         * Keeps the given reference, so settings written through this wrapper land in the caller's
         * object.
         */
        public ConversationSettings(com.rendator.sdk.pb.nano.Conversation.ConversationSettings nano) {
            this.nano = nano;
        }

        /**
         * Returns the raw int; the HoldMode_ group defines 1 and 2, and any other stored value is
         * returned unchanged.
         */
        public int getHoldMode() {
            return nano.holdMode;
        }

        public boolean getIncludeAttribsForStaticPLs() {
            return nano.includeAttribsForStaticPLs;
        }

        public boolean getIncludePAssertedIdentity() {
            return nano.includePAssertedIdentity;
        }

        public boolean getIncludePPreferredIdentity() {
            return nano.includePPreferredIdentity;
        }

        /**
         * There are three port ranges, a general one and one each for audio and video, all in
         * separate fields. This class never derives one from another and never checks that a
         * minimum is at most its maximum.
         */
        public int getMaxRtpPort() {
            return nano.maxRtpPort;
        }

        public int getMaxRtpPortAudio() {
            return nano.maxRtpPortAudio;
        }

        public int getMaxRtpPortVideo() {
            return nano.maxRtpPortVideo;
        }

        public int getMinRtpPort() {
            return nano.minRtpPort;
        }

        public int getMinRtpPortAudio() {
            return nano.minRtpPortAudio;
        }

        public int getMinRtpPortVideo() {
            return nano.minRtpPortVideo;
        }

        public com.rendator.sdk.pb.nano.Conversation.ConversationSettings getNano() {
            return nano;
        }

        /**
         * A code from the NatTraversalMode_ group, or any other int that was stored, returned
         * unchanged.
         */
        public int getNatTraversalMode() {
            return nano.natTraversalMode;
        }

        /**
         * Stored independently of the server source field, so a source of
         * NatTraversalServerSource_Custom with a null server is accepted.
         */
        public String getNatTraversalServer() {
            return nano.natTraversalServer;
        }

        public int getNatTraversalServerSource() {
            return nano.natTraversalServerSource;
        }

        /**
         * A PrackMode_ code from 0 to 3, or whatever other int was stored.
         */
        public int getPrackMode() {
            return nano.prackMode;
        }

        public String getSessionName() {
            return nano.sessionName;
        }

        /**
         * Returned exactly as stored in a plain String field; the wrapper applies no masking or
         * encoding.
         */
        public String getTurnPassword() {
            return nano.turnPassword;
        }

        public String getTurnUsername() {
            return nano.turnUsername;
        }

        public ConversationSettings setHoldMode(int holdMode) {
            nano.holdMode = holdMode;
            return this;
        }

        public ConversationSettings setIncludeAttribsForStaticPLs(boolean includeAttribsForStaticPLs) {
            nano.includeAttribsForStaticPLs = includeAttribsForStaticPLs;
            return this;
        }

        public ConversationSettings setIncludePAssertedIdentity(boolean includePAssertedIdentity) {
            nano.includePAssertedIdentity = includePAssertedIdentity;
            return this;
        }

        public ConversationSettings setIncludePPreferredIdentity(boolean includePPreferredIdentity) {
            nano.includePPreferredIdentity = includePPreferredIdentity;
            return this;
        }

        /**
         * Stores any int, negative or above 65535, without complaint; setMaxRtpPort(70000) is
         * returned unchanged by getMaxRtpPort.
         */
        public ConversationSettings setMaxRtpPort(int maxRtpPort) {
            nano.maxRtpPort = maxRtpPort;
            return this;
        }

        public ConversationSettings setMaxRtpPortAudio(int maxRtpPortAudio) {
            nano.maxRtpPortAudio = maxRtpPortAudio;
            return this;
        }

        public ConversationSettings setMaxRtpPortVideo(int maxRtpPortVideo) {
            nano.maxRtpPortVideo = maxRtpPortVideo;
            return this;
        }

        /**
         * Call order does not matter: setting the minimum before or after the maximum gives the
         * same stored pair, because neither setter reads the other.
         */
        public ConversationSettings setMinRtpPort(int minRtpPort) {
            nano.minRtpPort = minRtpPort;
            return this;
        }

        public ConversationSettings setMinRtpPortAudio(int minRtpPortAudio) {
            nano.minRtpPortAudio = minRtpPortAudio;
            return this;
        }

        public ConversationSettings setMinRtpPortVideo(int minRtpPortVideo) {
            nano.minRtpPortVideo = minRtpPortVideo;
            return this;
        }

        /**
         * Accepts any int, not only the NatTraversalMode_ codes.
         */
        public ConversationSettings setNatTraversalMode(int natTraversalMode) {
            nano.natTraversalMode = natTraversalMode;
            return this;
        }

        public ConversationSettings setNatTraversalServer(String natTraversalServer) {
            nano.natTraversalServer = natTraversalServer;
            return this;
        }

        public ConversationSettings setNatTraversalServerSource(int natTraversalServerSource) {
            nano.natTraversalServerSource = natTraversalServerSource;
            return this;
        }

        public ConversationSettings setPrackMode(int prackMode) {
            nano.prackMode = prackMode;
            return this;
        }

        public ConversationSettings setSessionName(String sessionName) {
            nano.sessionName = sessionName;
            return this;
        }

        public ConversationSettings setTurnPassword(String turnPassword) {
            nano.turnPassword = turnPassword;
            return this;
        }

        public ConversationSettings setTurnUsername(String turnUsername) {
            nano.turnUsername = turnUsername;
            return this;
        }

        public ConversationSettings() {
            nano = new com.rendator.sdk.pb.nano.Conversation.ConversationSettings();
        }
    }

    /**
     * Full state of one conversation: handles, identities, hold flags, two media arrays and two
     * nested statistics objects. These are read and written the same way as in the event wrappers.
     */
    class SipConversationState {
        private com.rendator.sdk.pb.nano.Conversation.SipConversationState nano;

        public SipConversationState(com.rendator.sdk.pb.nano.Conversation.SipConversationState nano) {
            this.nano = nano;
        }

        /**
         * Local append: copies the local array into a list, adds the item's backing object and
         * writes back a new array one element longer. A null item throws before any change.
         */
        public SipConversationState addLocalMediaInfo(MediaInfo repeatedItem0) {
            if (null == repeatedItem0) {
                throw new NullPointerException();
            }
            java.util.List<com.rendator.sdk.pb.nano.Conversation.MediaInfo> tempList0 = new java.util.ArrayList<com.rendator.sdk.pb.nano.Conversation.MediaInfo>();
            for (com.rendator.sdk.pb.nano.Conversation.MediaInfo e : nano.localMediaInfo) {
                tempList0.add(e);
            }
            tempList0.add(repeatedItem0.getNano());
            nano.localMediaInfo =
                    (com.rendator.sdk.pb.nano.Conversation.MediaInfo[]) tempList0.toArray(
                            new com.rendator.sdk.pb.nano.Conversation.MediaInfo[tempList0.size()]);
            return this;
        }

        public SipConversationState addRemoteMediaInfo(MediaInfo repeatedItem0) {
            if (null == repeatedItem0) {
                throw new NullPointerException();
            }
            java.util.List<com.rendator.sdk.pb.nano.Conversation.MediaInfo> tempList0 = new java.util.ArrayList<com.rendator.sdk.pb.nano.Conversation.MediaInfo>();
            for (com.rendator.sdk.pb.nano.Conversation.MediaInfo e : nano.remoteMediaInfo) {
                tempList0.add(e);
            }
            tempList0.add(repeatedItem0.getNano());
            nano.remoteMediaInfo =
                    (com.rendator.sdk.pb.nano.Conversation.MediaInfo[])tempList0.toArray(
                            new com.rendator.sdk.pb.nano.Conversation.MediaInfo[tempList0.size()]);
            return this;
        }

        /**
         * Clears only the local array; remote entries and every other field stay as they were.
         */
        public SipConversationState clearLocalMediaInfo() {
            nano.localMediaInfo = new com.rendator.sdk.pb.nano.Conversation.MediaInfo[0];
            return this;
        }

        public SipConversationState clearRemoteMediaInfo() {
            nano.remoteMediaInfo = new com.rendator.sdk.pb.nano.Conversation.MediaInfo[0];
            return this;
        }

        public int getAccountHandle() {
            return nano.accountHandle;
        }

        public int getConversationState() {
            return nano.conversationState;
        }

        public int getConversationType() {
            return nano.conversationType;
        }

        /**
         * A ConversationEndReason_ code or any other stored int. It is held next to
         * conversationState, and the wrapper does not tie the two together, so an end reason may
         * be present while the state is not Ended.
         */
        public int getEndReason() {
            return nano.endReason;
        }

        /**
         * Null when the backing object holds no jitter statistics; otherwise a new wrapper sharing
         * that nested object.
         */
        public JitterBufferStatistics getJitterBufferStatistics() {
            return null == nano.jitterBufferStatistics ? null : new JitterBufferStatistics(nano.jitterBufferStatistics);
        }

        public String getLocalAddress() {
            return nano.localAddress;
        }

        public String getLocalDisplayName() {
            return nano.localDisplayName;
        }

        public boolean getLocalHold() {
            return nano.localHold;
        }

        /**
         * With two local entries, index 1 returns a wrapper, index 2 returns null and index -1
         * throws ArrayIndexOutOfBoundsException.
         */
        public MediaInfo getLocalMediaInfo(int index) {
            if (index < nano.localMediaInfo.length && nano.localMediaInfo[index] != null) {
                return new MediaInfo(nano.localMediaInfo[index]);
            }
            return null;
        }

        public int getLocalMediaInfoCount() {
            return java.util.Arrays.asList(nano.localMediaInfo).size();
        }

        public java.util.List<MediaInfo> getLocalMediaInfoList() {
            java.util.List<MediaInfo> items = new java.util.ArrayList<MediaInfo>();
            for (com.rendator.sdk.pb.nano.Conversation.MediaInfo e : nano.localMediaInfo) {
                items.add(e != null ? new MediaInfo(e) : null);
            }
            return items;
        }

        public com.rendator.sdk.pb.nano.Conversation.SipConversationState getNano() {
            return nano;
        }

        public String getRemoteAddress() {
            return nano.remoteAddress;
        }

        public String getRemoteDisplayName() {
            return nano.remoteDisplayName;
        }

        public boolean getRemoteHold() {
            return nano.remoteHold;
        }

        public MediaInfo getRemoteMediaInfo(int index) {
            if (index < nano.remoteMediaInfo.length && nano.remoteMediaInfo[index] != null) {
                return new MediaInfo(nano.remoteMediaInfo[index]);
            }
            return null;
        }

        public int getRemoteMediaInfoCount() {
            return java.util.Arrays.asList(nano.remoteMediaInfo).size();
        }

        public java.util.List<MediaInfo> getRemoteMediaInfoList() {
            java.util.List<MediaInfo> items = new java.util.ArrayList<MediaInfo>();
            for (com.rendator.sdk.pb.nano.Conversation.MediaInfo e : nano.remoteMediaInfo) {
                items.add(e != null ? new MediaInfo(e) : null);
            }
            return items;
        }

        /**
         * A separate int from getAccountHandle; both are plain stored values with no link enforced
         * between them.
         */
        public int getSipConversationHandle() {
            return nano.sipConversationHandle;
        }

        /**
         * The nested field here is named statistics, while the statistics event stores the same
         * type as conversationStatistics. The getter wraps the field or returns null in the same
         * way.
         */
        public ConversationStatistics getStatistics() {
            return null == nano.statistics ? null : new ConversationStatistics(nano.statistics);
        }

        public SipConversationState setAccountHandle(int accountHandle) {
            nano.accountHandle = accountHandle;
            return this;
        }

        public SipConversationState setConversationState(int conversationState) {
            nano.conversationState = conversationState;
            return this;
        }

        public SipConversationState setConversationType(int conversationType) {
            nano.conversationType = conversationType;
            return this;
        }

        public SipConversationState setEndReason(int endReason) {
            nano.endReason = endReason;
            return this;
        }

        /**
         * A null argument throws NullPointerException from getNano(), so this setter cannot remove
         * the nested jitter statistics.
         */
        public SipConversationState setJitterBufferStatistics(JitterBufferStatistics jitterBufferStatistics) {
            nano.jitterBufferStatistics = jitterBufferStatistics.getNano();
            return this;
        }

        public SipConversationState setLocalAddress(String localAddress) {
            nano.localAddress = localAddress;
            return this;
        }

        public SipConversationState setLocalDisplayName(String localDisplayName) {
            nano.localDisplayName = localDisplayName;
            return this;
        }

        public SipConversationState setLocalHold(boolean localHold) {
            nano.localHold = localHold;
            return this;
        }

        /**
         * Replaces one local entry; an index outside 0 to count minus 1 throws
         * IndexOutOfBoundsException and leaves the array unchanged.
         */
        public SipConversationState setLocalMediaInfo(int index, MediaInfo repeatedItem0) {
            if (null == repeatedItem0) {
                throw new NullPointerException();
            }
            java.util.List<com.rendator.sdk.pb.nano.Conversation.MediaInfo> tempList0 = new java.util.ArrayList<com.rendator.sdk.pb.nano.Conversation.MediaInfo>();
            for (com.rendator.sdk.pb.nano.Conversation.MediaInfo e : nano.localMediaInfo) {
                tempList0.add(e);
            }
            tempList0.set(index, repeatedItem0.getNano());
            nano.localMediaInfo =
                    (com.rendator.sdk.pb.nano.Conversation.MediaInfo[]) tempList0.toArray(
                            new com.rendator.sdk.pb.nano.Conversation.MediaInfo[tempList0.size()]);
            return this;
        }

        public SipConversationState setRemoteAddress(String remoteAddress) {
            nano.remoteAddress = remoteAddress;
            return this;
        }

        public SipConversationState setRemoteDisplayName(String remoteDisplayName) {
            nano.remoteDisplayName = remoteDisplayName;
            return this;
        }

        public SipConversationState setRemoteHold(boolean remoteHold) {
            nano.remoteHold = remoteHold;
            return this;
        }

        public SipConversationState setRemoteMediaInfo(int index, MediaInfo repeatedItem0) {
            if (null == repeatedItem0) {
                throw new NullPointerException();
            }
            java.util.List<com.rendator.sdk.pb.nano.Conversation.MediaInfo> tempList0 = new java.util.ArrayList<com.rendator.sdk.pb.nano.Conversation.MediaInfo>();
            for (com.rendator.sdk.pb.nano.Conversation.MediaInfo e : nano.remoteMediaInfo) {
                tempList0.add(e);
            }
            tempList0.set(index, repeatedItem0.getNano());
            nano.remoteMediaInfo =
                    (com.rendator.sdk.pb.nano.Conversation.MediaInfo[])tempList0.toArray(
                            new com.rendator.sdk.pb.nano.Conversation.MediaInfo[tempList0.size()]);
            return this;
        }

        public SipConversationState setSipConversationHandle(int sipConversationHandle) {
            nano.sipConversationHandle = sipConversationHandle;
            return this;
        }

        /**
         * Shares the argument's backing object, so later changes made through that
         * ConversationStatistics show up here.
         */
        public SipConversationState setStatistics(ConversationStatistics statistics) {
            nano.statistics = statistics.getNano();
            return this;
        }

        public SipConversationState() {
            nano = new com.rendator.sdk.pb.nano.Conversation.SipConversationState();
        }
    }

    /**
     * Holds two repeated nested arrays, one with an entry per audio channel and one with an entry
     * per video channel. Both are managed by the same copy-and-replace helpers as the media
     * arrays.
     */
    class JitterBufferStatistics {
        private com.rendator.sdk.pb.nano.Conversation.JitterBufferStatistics nano;

        public JitterBufferStatistics(com.rendator.sdk.pb.nano.Conversation.JitterBufferStatistics nano) {
            this.nano = nano;
        }

        /**
         * Appends one audio channel; starting from the empty array left by clearAudioChannels, a
         * first call produces an array of length 1.
         */
        public JitterBufferStatistics addAudioChannels(AudioJitterBufferStatistics repeatedItem0) {
            if (null == repeatedItem0) {
                throw new NullPointerException();
            }
            java.util.List<com.rendator.sdk.pb.nano.Conversation.JitterBufferStatistics.AudioJitterBufferStatistics> tempList0 = new java.util.ArrayList<com.rendator.sdk.pb.nano.Conversation.JitterBufferStatistics.AudioJitterBufferStatistics>();
            for (com.rendator.sdk.pb.nano.Conversation.JitterBufferStatistics.AudioJitterBufferStatistics e : nano.audioChannels) {
                tempList0.add(e);
            }
            tempList0.add(repeatedItem0.getNano());
            nano.audioChannels =
                    (com.rendator.sdk.pb.nano.Conversation.JitterBufferStatistics.AudioJitterBufferStatistics[]) tempList0.toArray(
                            new com.rendator.sdk.pb.nano.Conversation.JitterBufferStatistics.AudioJitterBufferStatistics[tempList0.size()]);
            return this;
        }

        public JitterBufferStatistics addVideoChannels(VideoJitterBufferStatistics repeatedItem0) {
            if (null == repeatedItem0) {
                throw new NullPointerException();
            }
            java.util.List<com.rendator.sdk.pb.nano.Conversation.JitterBufferStatistics.VideoJitterBufferStatistics> tempList0 = new java.util.ArrayList<com.rendator.sdk.pb.nano.Conversation.JitterBufferStatistics.VideoJitterBufferStatistics>();
            for (com.rendator.sdk.pb.nano.Conversation.JitterBufferStatistics.VideoJitterBufferStatistics e : nano.videoChannels) {
                tempList0.add(e);
            }
            tempList0.add(repeatedItem0.getNano());
            nano.videoChannels =
                    (com.rendator.sdk.pb.nano.Conversation.JitterBufferStatistics.VideoJitterBufferStatistics[]) tempList0.toArray(
                            new com.rendator.sdk.pb.nano.Conversation.JitterBufferStatistics.VideoJitterBufferStatistics[tempList0.size()]);
            return this;
        }

        /**
         * Resets to zero length, not null, so the count and list methods keep working; the video
         * array is untouched.
         */
        public JitterBufferStatistics clearAudioChannels() {
            nano.audioChannels = new com.rendator.sdk.pb.nano.Conversation.JitterBufferStatistics.AudioJitterBufferStatistics[0];
            return this;
        }

        public JitterBufferStatistics clearVideoChannels() {
            nano.videoChannels = new com.rendator.sdk.pb.nano.Conversation.JitterBufferStatistics.VideoJitterBufferStatistics[0];
            return this;
        }

        /**
         * With one audio channel stored, index 0 returns a wrapper sharing it and index 1 returns
         * null.
         */
        public AudioJitterBufferStatistics getAudioChannels(int index) {
            if (index < nano.audioChannels.length && nano.audioChannels[index] != null) {
                return new AudioJitterBufferStatistics(nano.audioChannels[index]);
            }
            return null;
        }

        /**
         * Array length including any null slots.
         */
        public int getAudioChannelsCount() {
            return java.util.Arrays.asList(nano.audioChannels).size();
        }

        /**
         * Fresh list per call, with null slots kept so that positions match getAudioChannels(i).
         */
        public java.util.List<AudioJitterBufferStatistics> getAudioChannelsList() {
            java.util.List<AudioJitterBufferStatistics> items = new java.util.ArrayList<AudioJitterBufferStatistics>();
            for (com.rendator.sdk.pb.nano.Conversation.JitterBufferStatistics.AudioJitterBufferStatistics e : nano.audioChannels) {
                items.add(e != null ? new AudioJitterBufferStatistics(e) : null);
            }
            return items;
        }

        public com.rendator.sdk.pb.nano.Conversation.JitterBufferStatistics getNano() {
            return nano;
        }

        /**
         * Same bound and null rules as the audio accessor, applied to the video array.
         */
        public VideoJitterBufferStatistics getVideoChannels(int index) {
            if (index < nano.videoChannels.length && nano.videoChannels[index] != null) {
                return new VideoJitterBufferStatistics(nano.videoChannels[index]);
            }
            return null;
        }

        public int getVideoChannelsCount() {
            return java.util.Arrays.asList(nano.videoChannels).size();
        }

        public java.util.List<VideoJitterBufferStatistics> getVideoChannelsList() {
            java.util.List<VideoJitterBufferStatistics> items = new java.util.ArrayList<VideoJitterBufferStatistics>();
            for (com.rendator.sdk.pb.nano.Conversation.JitterBufferStatistics.VideoJitterBufferStatistics e : nano.videoChannels) {
                items.add(e != null ? new VideoJitterBufferStatistics(e) : null);
            }
            return items;
        }

        /**
         * Replaces an audio channel at an existing index; the array length never changes here.
         */
        public JitterBufferStatistics setAudioChannels(int index, AudioJitterBufferStatistics repeatedItem0) {
            if (null == repeatedItem0) {
                throw new NullPointerException();
            }
            java.util.List<com.rendator.sdk.pb.nano.Conversation.JitterBufferStatistics.AudioJitterBufferStatistics> tempList0 = new java.util.ArrayList<com.rendator.sdk.pb.nano.Conversation.JitterBufferStatistics.AudioJitterBufferStatistics>();
            for (com.rendator.sdk.pb.nano.Conversation.JitterBufferStatistics.AudioJitterBufferStatistics e : nano.audioChannels) {
                tempList0.add(e);
            }
            tempList0.set(index, repeatedItem0.getNano());
            nano.audioChannels =
                    (com.rendator.sdk.pb.nano.Conversation.JitterBufferStatistics.AudioJitterBufferStatistics[]) tempList0.toArray(
                            new com.rendator.sdk.pb.nano.Conversation.JitterBufferStatistics.AudioJitterBufferStatistics[tempList0.size()]);
            return this;
        }

        /**
         * Video counterpart; the audio array is never touched by this method.
         */
        public JitterBufferStatistics setVideoChannels(int index, VideoJitterBufferStatistics repeatedItem0) {
            if (null == repeatedItem0) {
                throw new NullPointerException();
            }
            java.util.List<com.rendator.sdk.pb.nano.Conversation.JitterBufferStatistics.VideoJitterBufferStatistics> tempList0 = new java.util.ArrayList<com.rendator.sdk.pb.nano.Conversation.JitterBufferStatistics.VideoJitterBufferStatistics>();
            for (com.rendator.sdk.pb.nano.Conversation.JitterBufferStatistics.VideoJitterBufferStatistics e : nano.videoChannels) {
                tempList0.add(e);
            }
            tempList0.set(index, repeatedItem0.getNano());
            nano.videoChannels =
                    (com.rendator.sdk.pb.nano.Conversation.JitterBufferStatistics.VideoJitterBufferStatistics[]) tempList0.toArray(
                            new com.rendator.sdk.pb.nano.Conversation.JitterBufferStatistics.VideoJitterBufferStatistics[tempList0.size()]);
            return this;
        }

        public JitterBufferStatistics() {
            nano = new com.rendator.sdk.pb.nano.Conversation.JitterBufferStatistics();
        }

        /**
         * Per-channel audio jitter figures, all ints except the jitterBurstsFound flag; every
         * setter is a plain assignment.
         */
        public static class AudioJitterBufferStatistics {
            private com.rendator.sdk.pb.nano.Conversation.JitterBufferStatistics.AudioJitterBufferStatistics nano;

            public AudioJitterBufferStatistics(com.rendator.sdk.pb.nano.Conversation.JitterBufferStatistics.AudioJitterBufferStatistics nano) {
                this.nano = nano;
            }

            public int getAddedSamples() {
                return nano.addedSamples;
            }

            /**
             * Signed int returned unchanged; negative values pass through as is, and no unit
             * conversion is done.
             */
            public int getClockDriftPPM() {
                return nano.clockDriftPPM;
            }

            public int getCurrentAccelerateRate() {
                return nano.currentAccelerateRate;
            }

            public int getCurrentBufferSizeMs() {
                return nano.currentBufferSizeMs;
            }

            public int getCurrentDiscardRate() {
                return nano.currentDiscardRate;
            }

            public int getCurrentEffectivePacketLossRate() {
                return nano.currentEffectivePacketLossRate;
            }

            public int getCurrentSynthesizedAudioInsertRate() {
                return nano.currentSynthesizedAudioInsertRate;
            }

            public int getCurrentSynthesizedAudioPreemptiveInsertRate() {
                return nano.currentSynthesizedAudioPreemptiveInsertRate;
            }

            public boolean getJitterBurstsFound() {
                return nano.jitterBurstsFound;
            }

            /**
             * The min, median, mean and max waiting times are four independent fields; nothing
             * here checks that they are in order.
             */
            public int getMaxWaitingTimeMs() {
                return nano.maxWaitingTimeMs;
            }

            public int getMeanWaitingTimeMs() {
                return nano.meanWaitingTimeMs;
            }

            public int getMedianWaitingTimeMs() {
                return nano.medianWaitingTimeMs;
            }

            public int getMinWaitingTimeMs() {
                return nano.minWaitingTimeMs;
            }

            /**
             * Returns nano
             */
            public com.rendator.sdk.pb.nano.Conversation.JitterBufferStatistics.AudioJitterBufferStatistics getNano() {
                return nano;
            }

            public int getPreferredBufferSizeMs() {
                return nano.preferredBufferSizeMs;
            }

            public AudioJitterBufferStatistics setAddedSamples(int addedSamples) {
                nano.addedSamples = addedSamples;
                return this;
            }

            public AudioJitterBufferStatistics setClockDriftPPM(int clockDriftPPM) {
                nano.clockDriftPPM = clockDriftPPM;
                return this;
            }

            public AudioJitterBufferStatistics setCurrentAccelerateRate(int currentAccelerateRate) {
                nano.currentAccelerateRate = currentAccelerateRate;
                return this;
            }

            public AudioJitterBufferStatistics setCurrentBufferSizeMs(int currentBufferSizeMs) {
                nano.currentBufferSizeMs = currentBufferSizeMs;
                return this;
            }

            public AudioJitterBufferStatistics setCurrentDiscardRate(int currentDiscardRate) {
                nano.currentDiscardRate = currentDiscardRate;
                return this;
            }

            public AudioJitterBufferStatistics setCurrentEffectivePacketLossRate(int currentEffectivePacketLossRate) {
                nano.currentEffectivePacketLossRate = currentEffectivePacketLossRate;
                return this;
            }

            public AudioJitterBufferStatistics setCurrentSynthesizedAudioInsertRate(int currentSynthesizedAudioInsertRate) {
                nano.currentSynthesizedAudioInsertRate = currentSynthesizedAudioInsertRate;
                return this;
            }

            public AudioJitterBufferStatistics setCurrentSynthesizedAudioPreemptiveInsertRate(int currentSynthesizedAudioPreemptiveInsertRate) {
                nano.currentSynthesizedAudioPreemptiveInsertRate = currentSynthesizedAudioPreemptiveInsertRate;
                return this;
            }

            public AudioJitterBufferStatistics setJitterBurstsFound(boolean jitterBurstsFound) {
                nano.jitterBurstsFound = jitterBurstsFound;
                return this;
            }

            public AudioJitterBufferStatistics setMaxWaitingTimeMs(int maxWaitingTimeMs) {
                nano.maxWaitingTimeMs = maxWaitingTimeMs;
                return this;
            }

            public AudioJitterBufferStatistics setMeanWaitingTimeMs(int meanWaitingTimeMs) {
                nano.meanWaitingTimeMs = meanWaitingTimeMs;
                return this;
            }

            public AudioJitterBufferStatistics setMedianWaitingTimeMs(int medianWaitingTimeMs) {
                nano.medianWaitingTimeMs = medianWaitingTimeMs;
                return this;
            }

            public AudioJitterBufferStatistics setMinWaitingTimeMs(int minWaitingTimeMs) {
                nano.minWaitingTimeMs = minWaitingTimeMs;
                return this;
            }

            public AudioJitterBufferStatistics setPreferredBufferSizeMs(int preferredBufferSizeMs) {
                nano.preferredBufferSizeMs = preferredBufferSizeMs;
                return this;
            }

            public AudioJitterBufferStatistics() {
                nano = new com.rendator.sdk.pb.nano.Conversation.JitterBufferStatistics.AudioJitterBufferStatistics();
            }
        }

        /**
         * Video channel figures: buffer size, discard rate, and key and delta frame counts, all
         * plain ints.
         */
        public static class VideoJitterBufferStatistics {
            private com.rendator.sdk.pb.nano.Conversation.JitterBufferStatistics.VideoJitterBufferStatistics nano;

            public VideoJitterBufferStatistics(com.rendator.sdk.pb.nano.Conversation.JitterBufferStatistics.VideoJitterBufferStatistics nano) {
                this.nano = nano;
            }

            public int getCurrentBufferSizeMs() {
                return nano.currentBufferSizeMs;
            }

            public int getCurrentDiscardRate() {
                return nano.currentDiscardRate;
            }

            /**
             * Returns nano
             */
            public com.rendator.sdk.pb.nano.Conversation.JitterBufferStatistics.VideoJitterBufferStatistics getNano() {
                return nano;
            }

            /**
             * Key and delta frame counts are kept separately; their sum is not stored and has to
             * be computed by the caller.
             */
            public int getNumDecodedDeltaFrames() {
                return nano.numDecodedDeltaFrames;
            }

            public int getNumDecodedKeyFrames() {
                return nano.numDecodedKeyFrames;
            }

            public VideoJitterBufferStatistics setCurrentBufferSizeMs(int currentBufferSizeMs) {
                nano.currentBufferSizeMs = currentBufferSizeMs;
                return this;
            }

            public VideoJitterBufferStatistics setCurrentDiscardRate(int currentDiscardRate) {
                nano.currentDiscardRate = currentDiscardRate;
                return this;
            }

            public VideoJitterBufferStatistics setNumDecodedDeltaFrames(int numDecodedDeltaFrames) {
                nano.numDecodedDeltaFrames = numDecodedDeltaFrames;
                return this;
            }

            public VideoJitterBufferStatistics setNumDecodedKeyFrames(int numDecodedKeyFrames) {
                nano.numDecodedKeyFrames = numDecodedKeyFrames;
                return this;
            }

            public VideoJitterBufferStatistics() {
                nano = new com.rendator.sdk.pb.nano.Conversation.JitterBufferStatistics.VideoJitterBufferStatistics();
            }
        }
    }

    /**
     * Holds four repeated arrays: local audio, local video, remote audio and remote video
     * channels. Each array has its own add, clear, indexed get, count, list and indexed set
     * methods, built the same copy-and-replace way.
     */
    class ConversationStatistics {
        private com.rendator.sdk.pb.nano.Conversation.ConversationStatistics nano;

        public ConversationStatistics(com.rendator.sdk.pb.nano.Conversation.ConversationStatistics nano) {
            this.nano = nano;
        }

        /**
         * Appends to the local audio array only; the other three arrays are untouched.
         */
        public ConversationStatistics addAudioChannels(AudioStatistics repeatedItem0) {
            if (null == repeatedItem0) {
                throw new NullPointerException();
            }
            java.util.List<com.rendator.sdk.pb.nano.Conversation.ConversationStatistics.AudioStatistics> tempList0 = new java.util.ArrayList<com.rendator.sdk.pb.nano.Conversation.ConversationStatistics.AudioStatistics>();
            for (com.rendator.sdk.pb.nano.Conversation.ConversationStatistics.AudioStatistics e : nano.audioChannels) {
                tempList0.add(e);
            }
            tempList0.add(repeatedItem0.getNano());
            nano.audioChannels =
                    (com.rendator.sdk.pb.nano.Conversation.ConversationStatistics.AudioStatistics[]) tempList0.toArray(
                            new com.rendator.sdk.pb.nano.Conversation.ConversationStatistics.AudioStatistics[tempList0.size()]);
            return this;
        }

        /**
         * Appends to the remote audio array. A RemoteAudioStatistics cannot go into the local
         * audio array because the element types differ.
         */
        public ConversationStatistics addRemoteAudioChannels(RemoteAudioStatistics repeatedItem0) {
            if (null == repeatedItem0) {
                throw new NullPointerException();
            }
            java.util.List<com.rendator.sdk.pb.nano.Conversation.ConversationStatistics.RemoteAudioStatistics> tempList0 = new java.util.ArrayList<com.rendator.sdk.pb.nano.Conversation.ConversationStatistics.RemoteAudioStatistics>();
            for (com.rendator.sdk.pb.nano.Conversation.ConversationStatistics.RemoteAudioStatistics e : nano.remoteAudioChannels) {
                tempList0.add(e);
            }
            tempList0.add(repeatedItem0.getNano());
            nano.remoteAudioChannels =
                    (com.rendator.sdk.pb.nano.Conversation.ConversationStatistics.RemoteAudioStatistics[]) tempList0.toArray(
                            new com.rendator.sdk.pb.nano.Conversation.ConversationStatistics.RemoteAudioStatistics[tempList0.size()]);
            return this;
        }

        /**
         * Remote video append; the new array is one element longer than the old.
         */
        public ConversationStatistics addRemoteVideoChannels(RemoteVideoStatistics repeatedItem0) {
            if (null == repeatedItem0) {
                throw new NullPointerException();
            }
            java.util.List<com.rendator.sdk.pb.nano.Conversation.ConversationStatistics.RemoteVideoStatistics> tempList0 = new java.util.ArrayList<com.rendator.sdk.pb.nano.Conversation.ConversationStatistics.RemoteVideoStatistics>();
            for (com.rendator.sdk.pb.nano.Conversation.ConversationStatistics.RemoteVideoStatistics e : nano.remoteVideoChannels) {
                tempList0.add(e);
            }
            tempList0.add(repeatedItem0.getNano());
            nano.remoteVideoChannels =
                    (com.rendator.sdk.pb.nano.Conversation.ConversationStatistics.RemoteVideoStatistics[]) tempList0.toArray(
                            new com.rendator.sdk.pb.nano.Conversation.ConversationStatistics.RemoteVideoStatistics[tempList0.size()]);
            return this;
        }

        /**
         * Local video append, rejecting null before any change.
         */
        public ConversationStatistics addVideoChannels(VideoStatistics repeatedItem0) {
            if (null == repeatedItem0) {
                throw new NullPointerException();
            }
            java.util.List<com.rendator.sdk.pb.nano.Conversation.ConversationStatistics.VideoStatistics> tempList0 = new java.util.ArrayList<com.rendator.sdk.pb.nano.Conversation.ConversationStatistics.VideoStatistics>();
            for (com.rendator.sdk.pb.nano.Conversation.ConversationStatistics.VideoStatistics e : nano.videoChannels) {
                tempList0.add(e);
            }
            tempList0.add(repeatedItem0.getNano());
            nano.videoChannels =
                    (com.rendator.sdk.pb.nano.Conversation.ConversationStatistics.VideoStatistics[]) tempList0.toArray(
                            new com.rendator.sdk.pb.nano.Conversation.ConversationStatistics.VideoStatistics[tempList0.size()]);
            return this;
        }

        /**
         * Each clear method resets only its own array to zero length.
         */
        public ConversationStatistics clearAudioChannels() {
            nano.audioChannels = new com.rendator.sdk.pb.nano.Conversation.ConversationStatistics.AudioStatistics[0];
            return this;
        }

        public ConversationStatistics clearRemoteAudioChannels() {
            nano.remoteAudioChannels = new com.rendator.sdk.pb.nano.Conversation.ConversationStatistics.RemoteAudioStatistics[0];
            return this;
        }

        public ConversationStatistics clearRemoteVideoChannels() {
            nano.remoteVideoChannels = new com.rendator.sdk.pb.nano.Conversation.ConversationStatistics.RemoteVideoStatistics[0];
            return this;
        }

        public ConversationStatistics clearVideoChannels() {
            nano.videoChannels = new com.rendator.sdk.pb.nano.Conversation.ConversationStatistics.VideoStatistics[0];
            return this;
        }

        /**
         * Null past the end or for an empty slot; a negative index throws
         * ArrayIndexOutOfBoundsException.
         */
        public AudioStatistics getAudioChannels(int index) {
            if (index < nano.audioChannels.length && nano.audioChannels[index] != null) {
                return new AudioStatistics(nano.audioChannels[index]);
            }
            return null;
        }

        /**
         * Length of the local audio array, counting null slots.
         */
        public int getAudioChannelsCount() {
            return java.util.Arrays.asList(nano.audioChannels).size();
        }

        public java.util.List<AudioStatistics> getAudioChannelsList() {
            java.util.List<AudioStatistics> items = new java.util.ArrayList<AudioStatistics>();
            for (com.rendator.sdk.pb.nano.Conversation.ConversationStatistics.AudioStatistics e : nano.audioChannels) {
                items.add(e != null ? new AudioStatistics(e) : null);
            }
            return items;
        }

        public com.rendator.sdk.pb.nano.Conversation.ConversationStatistics getNano() {
            return nano;
        }

        /**
         * Remote audio lookup with the same bound rules as the local one.
         */
        public RemoteAudioStatistics getRemoteAudioChannels(int index) {
            if (index < nano.remoteAudioChannels.length && nano.remoteAudioChannels[index] != null) {
                return new RemoteAudioStatistics(nano.remoteAudioChannels[index]);
            }
            return null;
        }

        public int getRemoteAudioChannelsCount() {
            return java.util.Arrays.asList(nano.remoteAudioChannels).size();
        }

        public java.util.List<RemoteAudioStatistics> getRemoteAudioChannelsList() {
            java.util.List<RemoteAudioStatistics> items = new java.util.ArrayList<RemoteAudioStatistics>();
            for (com.rendator.sdk.pb.nano.Conversation.ConversationStatistics.RemoteAudioStatistics e : nano.remoteAudioChannels) {
                items.add(e != null ? new RemoteAudioStatistics(e) : null);
            }
            return items;
        }

        /**
         * Remote video lookup; with no remote video entries every non-negative index returns null.
         */
        public RemoteVideoStatistics getRemoteVideoChannels(int index) {
            if (index < nano.remoteVideoChannels.length && nano.remoteVideoChannels[index] != null) {
                return new RemoteVideoStatistics(nano.remoteVideoChannels[index]);
            }
            return null;
        }

        public int getRemoteVideoChannelsCount() {
            return java.util.Arrays.asList(nano.remoteVideoChannels).size();
        }

        /**
         * The list is a copy of the array's layout taken at call time; a later add does not change
         * a list already returned.
         */
        public java.util.List<RemoteVideoStatistics> getRemoteVideoChannelsList() {
            java.util.List<RemoteVideoStatistics> items = new java.util.ArrayList<RemoteVideoStatistics>();
            for (com.rendator.sdk.pb.nano.Conversation.ConversationStatistics.RemoteVideoStatistics e : nano.remoteVideoChannels) {
                items.add(e != null ? new RemoteVideoStatistics(e) : null);
            }
            return items;
        }

        public VideoStatistics getVideoChannels(int index) {
            if (index < nano.videoChannels.length && nano.videoChannels[index] != null) {
                return new VideoStatistics(nano.videoChannels[index]);
            }
            return null;
        }

        public int getVideoChannelsCount() {
            return java.util.Arrays.asList(nano.videoChannels).size();
        }

        public java.util.List<VideoStatistics> getVideoChannelsList() {
            java.util.List<VideoStatistics> items = new java.util.ArrayList<VideoStatistics>();
            for (com.rendator.sdk.pb.nano.Conversation.ConversationStatistics.VideoStatistics e : nano.videoChannels) {
                items.add(e != null ? new VideoStatistics(e) : null);
            }
            return items;
        }

        /**
         * Index must lie from 0 to count minus 1; otherwise IndexOutOfBoundsException, and the
         * array is left as it was.
         */
        public ConversationStatistics setAudioChannels(int index, AudioStatistics repeatedItem0) {
            if (null == repeatedItem0) {
                throw new NullPointerException();
            }
            java.util.List<com.rendator.sdk.pb.nano.Conversation.ConversationStatistics.AudioStatistics> tempList0 = new java.util.ArrayList<com.rendator.sdk.pb.nano.Conversation.ConversationStatistics.AudioStatistics>();
            for (com.rendator.sdk.pb.nano.Conversation.ConversationStatistics.AudioStatistics e : nano.audioChannels) {
                tempList0.add(e);
            }
            tempList0.set(index, repeatedItem0.getNano());
            nano.audioChannels =
                    (com.rendator.sdk.pb.nano.Conversation.ConversationStatistics.AudioStatistics[]) tempList0.toArray(
                            new com.rendator.sdk.pb.nano.Conversation.ConversationStatistics.AudioStatistics[tempList0.size()]);
            return this;
        }

        /**
         * Remote audio replace; a null item throws NullPointerException before the copy.
         */
        public ConversationStatistics setRemoteAudioChannels(int index, RemoteAudioStatistics repeatedItem0) {
            if (null == repeatedItem0) {
                throw new NullPointerException();
            }
            java.util.List<com.rendator.sdk.pb.nano.Conversation.ConversationStatistics.RemoteAudioStatistics> tempList0 = new java.util.ArrayList<com.rendator.sdk.pb.nano.Conversation.ConversationStatistics.RemoteAudioStatistics>();
            for (com.rendator.sdk.pb.nano.Conversation.ConversationStatistics.RemoteAudioStatistics e : nano.remoteAudioChannels) {
                tempList0.add(e);
            }
            tempList0.set(index, repeatedItem0.getNano());
            nano.remoteAudioChannels =
                    (com.rendator.sdk.pb.nano.Conversation.ConversationStatistics.RemoteAudioStatistics[]) tempList0.toArray(
                            new com.rendator.sdk.pb.nano.Conversation.ConversationStatistics.RemoteAudioStatistics[tempList0.size()]);
            return this;
        }

        /**
         * Remote video replace; array length is preserved.
         */
        public ConversationStatistics setRemoteVideoChannels(int index, RemoteVideoStatistics repeatedItem0) {
            if (null == repeatedItem0) {
                throw new NullPointerException();
            }
            java.util.List<com.rendator.sdk.pb.nano.Conversation.ConversationStatistics.RemoteVideoStatistics> tempList0 = new java.util.ArrayList<com.rendator.sdk.pb.nano.Conversation.ConversationStatistics.RemoteVideoStatistics>();
            for (com.rendator.sdk.pb.nano.Conversation.ConversationStatistics.RemoteVideoStatistics e : nano.remoteVideoChannels) {
                tempList0.add(e);
            }
            tempList0.set(index, repeatedItem0.getNano());
            nano.remoteVideoChannels =
                    (com.rendator.sdk.pb.nano.Conversation.ConversationStatistics.RemoteVideoStatistics[]) tempList0.toArray(
                            new com.rendator.sdk.pb.nano.Conversation.ConversationStatistics.RemoteVideoStatistics[tempList0.size()]);
            return this;
        }

        /**
         * Local video replace; the other three arrays stay as they were.
         */
        public ConversationStatistics setVideoChannels(int index, VideoStatistics repeatedItem0) {
            if (null == repeatedItem0) {
                throw new NullPointerException();
            }
            java.util.List<com.rendator.sdk.pb.nano.Conversation.ConversationStatistics.VideoStatistics> tempList0 = new java.util.ArrayList<com.rendator.sdk.pb.nano.Conversation.ConversationStatistics.VideoStatistics>();
            for (com.rendator.sdk.pb.nano.Conversation.ConversationStatistics.VideoStatistics e : nano.videoChannels) {
                tempList0.add(e);
            }
            tempList0.set(index, repeatedItem0.getNano());
            nano.videoChannels =
                    (com.rendator.sdk.pb.nano.Conversation.ConversationStatistics.VideoStatistics[]) tempList0.toArray(
                            new com.rendator.sdk.pb.nano.Conversation.ConversationStatistics.VideoStatistics[tempList0.size()]);
            return this;
        }

        public ConversationStatistics() {
            nano = new com.rendator.sdk.pb.nano.Conversation.ConversationStatistics();
        }

        /**
         * Local audio channel statistics: jitter ints, a long start time, a report string and five
         * nested objects, each read back as null or as a fresh wrapper.
         */
        public static class AudioStatistics {
            private com.rendator.sdk.pb.nano.Conversation.ConversationStatistics.AudioStatistics nano;

            public AudioStatistics(com.rendator.sdk.pb.nano.Conversation.ConversationStatistics.AudioStatistics nano) {
                this.nano = nano;
            }

            public int getAverageJitterMs() {
                return nano.averageJitterMs;
            }

            /**
             * The only setter in this file that takes a long; the value is kept at full 64 bits
             * with no conversion.
             */
            public long getCallStartTimeNTP() {
                return nano.callStartTimeNTP;
            }

            /**
             * Decoder and encoder are separate nested AudioCodec fields, and each getter returns
             * null when its own field is unset.
             */
            public AudioCodec getDecoder() {
                return null == nano.decoder ? null : new AudioCodec(nano.decoder);
            }

            public int getDiscardedPackets() {
                return nano.discardedPackets;
            }

            public AudioCodec getEncoder() {
                return null == nano.encoder ? null : new AudioCodec(nano.encoder);
            }

            public IPEndpoint getEndpoint() {
                return null == nano.endpoint ? null : new IPEndpoint(nano.endpoint);
            }

            public String getIntervalCallQualityReport() {
                return nano.intervalCallQualityReport;
            }

            public int getMaxJitterMs() {
                return nano.maxJitterMs;
            }

            /**
             * Returns nano
             */
            public com.rendator.sdk.pb.nano.Conversation.ConversationStatistics.AudioStatistics getNano() {
                return nano;
            }

            public StreamDataCounters getStreamDataCounters() {
                return null == nano.streamDataCounters ? null : new StreamDataCounters(nano.streamDataCounters);
            }

            public StreamStatistics getStreamStatistics() {
                return null == nano.streamStatistics ? null : new StreamStatistics(nano.streamStatistics);
            }

            public XRStatisticsSummary getXRstatisticsSummary() {
                return null == nano.xRstatisticsSummary ? null : new XRStatisticsSummary(nano.xRstatisticsSummary);
            }

            public XRVoipMetrics getXRvoipMetrics() {
                return null == nano.xRvoipMetrics ? null : new XRVoipMetrics(nano.xRvoipMetrics);
            }

            /**
             * True whenever a backing object is present; it is false only if the nano constructor
             * was given null, and then every other getter and setter throws NullPointerException.
             */
            public boolean isInitialized() {
                return null != nano;
            }

            public AudioStatistics setAverageJitterMs(int averageJitterMs) {
                nano.averageJitterMs = averageJitterMs;
                return this;
            }

            public AudioStatistics setCallStartTimeNTP(long callStartTimeNTP) {
                nano.callStartTimeNTP = callStartTimeNTP;
                return this;
            }

            /**
             * Null throws NullPointerException. The codec's backing object is shared, so passing
             * the same AudioCodec to setDecoder and setEncoder makes both fields refer to one
             * object.
             */
            public AudioStatistics setDecoder(AudioCodec decoder) {
                nano.decoder = decoder.getNano();
                return this;
            }

            public AudioStatistics setDiscardedPackets(int discardedPackets) {
                nano.discardedPackets = discardedPackets;
                return this;
            }

            public AudioStatistics setEncoder(AudioCodec encoder) {
                nano.encoder = encoder.getNano();
                return this;
            }

            public AudioStatistics setEndpoint(IPEndpoint endpoint) {
                nano.endpoint = endpoint.getNano();
                return this;
            }

            /**
             * The only string setter in this file that maps null: a null report becomes an empty
             * string, so this setter never leaves the field null. All other string setters store
             * null as given.
             */
            public AudioStatistics setIntervalCallQualityReport(String intervalCallQualityReport) {
                if (null == intervalCallQualityReport) {
                    // new String("") creates a distinct empty string object; it is equal to ""
                    // under equals() but not necessarily the same reference.
                    nano.intervalCallQualityReport = new String("");
                } else {
                    nano.intervalCallQualityReport = intervalCallQualityReport;
                }
                return this;
            }

            public AudioStatistics setMaxJitterMs(int maxJitterMs) {
                nano.maxJitterMs = maxJitterMs;
                return this;
            }

            public AudioStatistics setStreamDataCounters(StreamDataCounters streamDataCounters) {
                nano.streamDataCounters = streamDataCounters.getNano();
                return this;
            }

            public AudioStatistics setStreamStatistics(StreamStatistics streamStatistics) {
                nano.streamStatistics = streamStatistics.getNano();
                return this;
            }

            public AudioStatistics setXRstatisticsSummary(XRStatisticsSummary xRstatisticsSummary) {
                nano.xRstatisticsSummary = xRstatisticsSummary.getNano();
                return this;
            }

            public AudioStatistics setXRvoipMetrics(XRVoipMetrics xRvoipMetrics) {
                nano.xRvoipMetrics = xRvoipMetrics.getNano();
                return this;
            }

            public AudioStatistics() {
                nano = new com.rendator.sdk.pb.nano.Conversation.ConversationStatistics.AudioStatistics();
            }
        }

        /**
         * Remote audio report: an endpoint, two int SSRC values and three nested statistics
         * objects, with no codec or data-counter fields, unlike the local audio class.
         */
        public static class RemoteAudioStatistics {
            private com.rendator.sdk.pb.nano.Conversation.ConversationStatistics.RemoteAudioStatistics nano;

            public RemoteAudioStatistics(com.rendator.sdk.pb.nano.Conversation.ConversationStatistics.RemoteAudioStatistics nano) {
                this.nano = nano;
            }

            public IPEndpoint getEndpoint() {
                return null == nano.endpoint ? null : new IPEndpoint(nano.endpoint);
            }

            /**
             * Returns nano
             */
            public com.rendator.sdk.pb.nano.Conversation.ConversationStatistics.RemoteAudioStatistics getNano() {
                return nano;
            }

            /**
             * Plain int fields, so a value with the top bit set reads back negative; unlike
             * StreamDataCounters, no unsigned widening is applied here.
             */
            public int getSenderSSRC() {
                return nano.senderSSRC;
            }

            public int getSourceSSRC() {
                return nano.sourceSSRC;
            }

            public StreamStatistics getStreamStatistics() {
                return null == nano.streamStatistics ? null : new StreamStatistics(nano.streamStatistics);
            }

            public XRStatisticsSummary getXRstatisticsSummary() {
                return null == nano.xRstatisticsSummary ? null : new XRStatisticsSummary(nano.xRstatisticsSummary);
            }

            public XRVoipMetrics getXRvoipMetrics() {
                return null == nano.xRvoipMetrics ? null : new XRVoipMetrics(nano.xRvoipMetrics);
            }

            /**
             * Same null test as in the local audio class: false only for a wrapper built around
             * null.
             */
            public boolean isInitialized() {
                return null != nano;
            }

            public RemoteAudioStatistics setEndpoint(IPEndpoint endpoint) {
                nano.endpoint = endpoint.getNano();
                return this;
            }

            public RemoteAudioStatistics setSenderSSRC(int senderSSRC) {
                nano.senderSSRC = senderSSRC;
                return this;
            }

            public RemoteAudioStatistics setSourceSSRC(int sourceSSRC) {
                nano.sourceSSRC = sourceSSRC;
                return this;
            }

            public RemoteAudioStatistics setStreamStatistics(StreamStatistics streamStatistics) {
                nano.streamStatistics = streamStatistics.getNano();
                return this;
            }

            public RemoteAudioStatistics setXRstatisticsSummary(XRStatisticsSummary xRstatisticsSummary) {
                nano.xRstatisticsSummary = xRstatisticsSummary.getNano();
                return this;
            }

            public RemoteAudioStatistics setXRvoipMetrics(XRVoipMetrics xRvoipMetrics) {
                nano.xRvoipMetrics = xRvoipMetrics.getNano();
                return this;
            }

            public RemoteAudioStatistics() {
                nano = new com.rendator.sdk.pb.nano.Conversation.ConversationStatistics.RemoteAudioStatistics();
            }
        }

        /**
         * Local video channel statistics: bitrate ints, VideoCodec decoder and encoder, an
         * endpoint, data counters and stream statistics.
         */
        public static class VideoStatistics {
            private com.rendator.sdk.pb.nano.Conversation.ConversationStatistics.VideoStatistics nano;

            public VideoStatistics(com.rendator.sdk.pb.nano.Conversation.ConversationStatistics.VideoStatistics nano) {
                this.nano = nano;
            }

            /**
             * Bitrate ints are returned unchanged. The total, video, FEC and NACK sent rates are
             * stored separately, so the total is not recomputed from the others.
             */
            public int getCurrentTargetBitrate() {
                return nano.currentTargetBitrate;
            }

            public VideoCodec getDecoder() {
                return null == nano.decoder ? null : new VideoCodec(nano.decoder);
            }

            public int getDiscardedPackets() {
                return nano.discardedPackets;
            }

            public VideoCodec getEncoder() {
                return null == nano.encoder ? null : new VideoCodec(nano.encoder);
            }

            public IPEndpoint getEndpoint() {
                return null == nano.endpoint ? null : new IPEndpoint(nano.endpoint);
            }

            public int getFecBitrateSent() {
                return nano.fecBitrateSent;
            }

            public int getNackBitrateSent() {
                return nano.nackBitrateSent;
            }

            /**
             * Returns nano
             */
            public com.rendator.sdk.pb.nano.Conversation.ConversationStatistics.VideoStatistics getNano() {
                return nano;
            }

            public StreamDataCounters getStreamDataCounters() {
                return null == nano.streamDataCounters ? null : new StreamDataCounters(nano.streamDataCounters);
            }

            public StreamStatistics getStreamStatistics() {
                return null == nano.streamStatistics ? null : new StreamStatistics(nano.streamStatistics);
            }

            public int getTotalBitrateSent() {
                return nano.totalBitrateSent;
            }

            public int getVideoBitrateSent() {
                return nano.videoBitrateSent;
            }

            /**
             * As in the audio classes, this is false only when the wrapper was built around null.
             */
            public boolean isInitialized() {
                return null != nano;
            }

            public VideoStatistics setCurrentTargetBitrate(int currentTargetBitrate) {
                nano.currentTargetBitrate = currentTargetBitrate;
                return this;
            }

            public VideoStatistics setDecoder(VideoCodec decoder) {
                nano.decoder = decoder.getNano();
                return this;
            }

            public VideoStatistics setDiscardedPackets(int discardedPackets) {
                nano.discardedPackets = discardedPackets;
                return this;
            }

            public VideoStatistics setEncoder(VideoCodec encoder) {
                nano.encoder = encoder.getNano();
                return this;
            }

            public VideoStatistics setEndpoint(IPEndpoint endpoint) {
                nano.endpoint = endpoint.getNano();
                return this;
            }

            public VideoStatistics setFecBitrateSent(int fecBitrateSent) {
                nano.fecBitrateSent = fecBitrateSent;
                return this;
            }

            public VideoStatistics setNackBitrateSent(int nackBitrateSent) {
                nano.nackBitrateSent = nackBitrateSent;
                return this;
            }

            public VideoStatistics setStreamDataCounters(StreamDataCounters streamDataCounters) {
                nano.streamDataCounters = streamDataCounters.getNano();
                return this;
            }

            public VideoStatistics setStreamStatistics(StreamStatistics streamStatistics) {
                nano.streamStatistics = streamStatistics.getNano();
                return this;
            }

            public VideoStatistics setTotalBitrateSent(int totalBitrateSent) {
                nano.totalBitrateSent = totalBitrateSent;
                return this;
            }

            public VideoStatistics setVideoBitrateSent(int videoBitrateSent) {
                nano.videoBitrateSent = videoBitrateSent;
                return this;
            }

            public VideoStatistics() {
                nano = new com.rendator.sdk.pb.nano.Conversation.ConversationStatistics.VideoStatistics();
            }
        }

        /**
         * Remote video keeps only an endpoint and stream statistics, both nested and both returned
         * as null when unset.
         */
        public static class RemoteVideoStatistics {
            private com.rendator.sdk.pb.nano.Conversation.ConversationStatistics.RemoteVideoStatistics nano;

            public RemoteVideoStatistics(com.rendator.sdk.pb.nano.Conversation.ConversationStatistics.RemoteVideoStatistics nano) {
                this.nano = nano;
            }

            public IPEndpoint getEndpoint() {
                return null == nano.endpoint ? null : new IPEndpoint(nano.endpoint);
            }

            /**
             * Returns nano
             */
            public com.rendator.sdk.pb.nano.Conversation.ConversationStatistics.RemoteVideoStatistics getNano() {
                return nano;
            }

            public StreamStatistics getStreamStatistics() {
                return null == nano.streamStatistics ? null : new StreamStatistics(nano.streamStatistics);
            }

            public boolean isInitialized() {
                return null != nano;
            }

            public RemoteVideoStatistics setEndpoint(IPEndpoint endpoint) {
                nano.endpoint = endpoint.getNano();
                return this;
            }

            public RemoteVideoStatistics setStreamStatistics(StreamStatistics streamStatistics) {
                nano.streamStatistics = streamStatistics.getNano();
                return this;
            }

            public RemoteVideoStatistics() {
                nano = new com.rendator.sdk.pb.nano.Conversation.ConversationStatistics.RemoteVideoStatistics();
            }
        }

        /**
         * An address string and a port int, both stored without parsing or validation.
         */
        public static class IPEndpoint {
            private com.rendator.sdk.pb.nano.Conversation.ConversationStatistics.IPEndpoint nano;

            public IPEndpoint(com.rendator.sdk.pb.nano.Conversation.ConversationStatistics.IPEndpoint nano) {
                this.nano = nano;
            }

            public String getIpAddress() {
                return nano.ipAddress;
            }

            /**
             * Returns nano
             */
            public com.rendator.sdk.pb.nano.Conversation.ConversationStatistics.IPEndpoint getNano() {
                return nano;
            }

            /**
             * Plain int, not limited to 0 to 65535 by this wrapper.
             */
            public int getPort() {
                return nano.port;
            }

            public IPEndpoint setIpAddress(String ipAddress) {
                nano.ipAddress = ipAddress;
                return this;
            }

            public IPEndpoint setPort(int port) {
                nano.port = port;
                return this;
            }

            public IPEndpoint() {
                nano = new com.rendator.sdk.pb.nano.Conversation.ConversationStatistics.IPEndpoint();
            }
        }

        /**
         * Summary fields, all plain ints: sequence bounds, packet counts, and min, mean, max and
         * deviation values for jitter and for TtlOrHl.
         */
        public static class XRStatisticsSummary {
            private com.rendator.sdk.pb.nano.Conversation.ConversationStatistics.XRStatisticsSummary nano;

            public XRStatisticsSummary(com.rendator.sdk.pb.nano.Conversation.ConversationStatistics.XRStatisticsSummary nano) {
                this.nano = nano;
            }

            /**
             * Begin and end sequence values are separate ints; nothing here enforces their order
             * or handles wraparound.
             */
            public int getBeginSeq() {
                return nano.beginSeq;
            }

            public int getDevJitter() {
                return nano.devJitter;
            }

            public int getDevTtlOrHl() {
                return nano.devTtlOrHl;
            }

            public int getDupPackets() {
                return nano.dupPackets;
            }

            public int getEndSeq() {
                return nano.endSeq;
            }

            public int getLostPackets() {
                return nano.lostPackets;
            }

            public int getMaxJitter() {
                return nano.maxJitter;
            }

            public int getMaxTtlOrHl() {
                return nano.maxTtlOrHl;
            }

            public int getMeanJitter() {
                return nano.meanJitter;
            }

            public int getMeanTtlOrHl() {
                return nano.meanTtlOrHl;
            }

            public int getMinJitter() {
                return nano.minJitter;
            }

            public int getMinTtlOrHl() {
                return nano.minTtlOrHl;
            }

            /**
             * Returns nano
             */
            public com.rendator.sdk.pb.nano.Conversation.ConversationStatistics.XRStatisticsSummary getNano() {
                return nano;
            }

            public XRStatisticsSummary setBeginSeq(int beginSeq) {
                nano.beginSeq = beginSeq;
                return this;
            }

            public XRStatisticsSummary setDevJitter(int devJitter) {
                nano.devJitter = devJitter;
                return this;
            }

            public XRStatisticsSummary setDevTtlOrHl(int devTtlOrHl) {
                nano.devTtlOrHl = devTtlOrHl;
                return this;
            }

            public XRStatisticsSummary setDupPackets(int dupPackets) {
                nano.dupPackets = dupPackets;
                return this;
            }

            public XRStatisticsSummary setEndSeq(int endSeq) {
                nano.endSeq = endSeq;
                return this;
            }

            public XRStatisticsSummary setLostPackets(int lostPackets) {
                nano.lostPackets = lostPackets;
                return this;
            }

            public XRStatisticsSummary setMaxJitter(int maxJitter) {
                nano.maxJitter = maxJitter;
                return this;
            }

            public XRStatisticsSummary setMaxTtlOrHl(int maxTtlOrHl) {
                nano.maxTtlOrHl = maxTtlOrHl;
                return this;
            }

            public XRStatisticsSummary setMeanJitter(int meanJitter) {
                nano.meanJitter = meanJitter;
                return this;
            }

            public XRStatisticsSummary setMeanTtlOrHl(int meanTtlOrHl) {
                nano.meanTtlOrHl = meanTtlOrHl;
                return this;
            }

            public XRStatisticsSummary setMinJitter(int minJitter) {
                nano.minJitter = minJitter;
                return this;
            }

            public XRStatisticsSummary setMinTtlOrHl(int minTtlOrHl) {
                nano.minTtlOrHl = minTtlOrHl;
                return this;
            }

            public XRStatisticsSummary() {
                nano = new com.rendator.sdk.pb.nano.Conversation.ConversationStatistics.XRStatisticsSummary();
            }
        }

        /**
         * Twenty int fields, each with one getter and one setter that does a plain assignment; the
         * wrapper applies no scaling to any of them.
         */
        public static class XRVoipMetrics {
            private com.rendator.sdk.pb.nano.Conversation.ConversationStatistics.XRVoipMetrics nano;

            public XRVoipMetrics(com.rendator.sdk.pb.nano.Conversation.ConversationStatistics.XRVoipMetrics nano) {
                this.nano = nano;
            }

            public int getBurstDensity() {
                return nano.burstDensity;
            }

            public int getBurstDuration() {
                return nano.burstDuration;
            }

            public int getDiscardRate() {
                return nano.discardRate;
            }

            public int getEndSystemDelay() {
                return nano.endSystemDelay;
            }

            public int getExtRfactor() {
                return nano.extRfactor;
            }

            public int getGapDensity() {
                return nano.gapDensity;
            }

            public int getGapDuration() {
                return nano.gapDuration;
            }

            public int getGmin() {
                return nano.gmin;
            }

            public int getJBabsMax() {
                return nano.jBabsMax;
            }

            public int getJBmax() {
                return nano.jBmax;
            }

            public int getJBnominal() {
                return nano.jBnominal;
            }

            public int getLossRate() {
                return nano.lossRate;
            }

            /**
             * MOSCQ and MOSLQ are separate ints returned as stored, with no division or rounding
             * applied.
             */
            public int getMOSCQ() {
                return nano.mOSCQ;
            }

            public int getMOSLQ() {
                return nano.mOSLQ;
            }

            /**
             * Returns nano
             */
            public com.rendator.sdk.pb.nano.Conversation.ConversationStatistics.XRVoipMetrics getNano() {
                return nano;
            }

            public int getNoiseLevel() {
                return nano.noiseLevel;
            }

            public int getRERL() {
                return nano.rERL;
            }

            public int getRXconfig() {
                return nano.rXconfig;
            }

            public int getRfactor() {
                return nano.rfactor;
            }

            public int getRoundTripDelay() {
                return nano.roundTripDelay;
            }

            public int getSignalLevel() {
                return nano.signalLevel;
            }

            public XRVoipMetrics setBurstDensity(int burstDensity) {
                nano.burstDensity = burstDensity;
                return this;
            }

            public XRVoipMetrics setBurstDuration(int burstDuration) {
                nano.burstDuration = burstDuration;
                return this;
            }

            public XRVoipMetrics setDiscardRate(int discardRate) {
                nano.discardRate = discardRate;
                return this;
            }

            public XRVoipMetrics setEndSystemDelay(int endSystemDelay) {
                nano.endSystemDelay = endSystemDelay;
                return this;
            }

            public XRVoipMetrics setExtRfactor(int extRfactor) {
                nano.extRfactor = extRfactor;
                return this;
            }

            public XRVoipMetrics setGapDensity(int gapDensity) {
                nano.gapDensity = gapDensity;
                return this;
            }

            public XRVoipMetrics setGapDuration(int gapDuration) {
                nano.gapDuration = gapDuration;
                return this;
            }

            public XRVoipMetrics setGmin(int gmin) {
                nano.gmin = gmin;
                return this;
            }

            public XRVoipMetrics setJBabsMax(int jBabsMax) {
                nano.jBabsMax = jBabsMax;
                return this;
            }

            public XRVoipMetrics setJBmax(int jBmax) {
                nano.jBmax = jBmax;
                return this;
            }

            public XRVoipMetrics setJBnominal(int jBnominal) {
                nano.jBnominal = jBnominal;
                return this;
            }

            public XRVoipMetrics setLossRate(int lossRate) {
                nano.lossRate = lossRate;
                return this;
            }

            public XRVoipMetrics setMOSCQ(int mOSCQ) {
                nano.mOSCQ = mOSCQ;
                return this;
            }

            public XRVoipMetrics setMOSLQ(int mOSLQ) {
                nano.mOSLQ = mOSLQ;
                return this;
            }

            public XRVoipMetrics setNoiseLevel(int noiseLevel) {
                nano.noiseLevel = noiseLevel;
                return this;
            }

            public XRVoipMetrics setRERL(int rERL) {
                nano.rERL = rERL;
                return this;
            }

            public XRVoipMetrics setRXconfig(int rXconfig) {
                nano.rXconfig = rXconfig;
                return this;
            }

            public XRVoipMetrics setRfactor(int rfactor) {
                nano.rfactor = rfactor;
                return this;
            }

            public XRVoipMetrics setRoundTripDelay(int roundTripDelay) {
                nano.roundTripDelay = roundTripDelay;
                return this;
            }

            public XRVoipMetrics setSignalLevel(int signalLevel) {
                nano.signalLevel = signalLevel;
                return this;
            }

            public XRVoipMetrics() {
                nano = new com.rendator.sdk.pb.nano.Conversation.ConversationStatistics.XRVoipMetrics();
            }
        }

        /**
         * Four counters whose setters take int but whose getters return non-negative longs.
         */
        public static class StreamDataCounters {
            private com.rendator.sdk.pb.nano.Conversation.ConversationStatistics.StreamDataCounters nano;

            public StreamDataCounters(com.rendator.sdk.pb.nano.Conversation.ConversationStatistics.StreamDataCounters nano) {
                this.nano = nano;
            }

            /**
             * Masking with 0xFFFFFFFFL reads the stored int as unsigned: -1 returns 4294967295 and
             * Integer.MIN_VALUE returns 2147483648, so any count up to 2^32 minus 1 survives a
             * round trip.
             */
            public long getBytesReceived() {
                return (long)nano.bytesReceived & 0xFFFFFFFFL;
            }

            public long getBytesSent() {
                return (long)nano.bytesSent & 0xFFFFFFFFL;
            }

            /**
             * Returns nano
             */
            public com.rendator.sdk.pb.nano.Conversation.ConversationStatistics.StreamDataCounters getNano() {
                return nano;
            }

            public long getPacketsReceived() {
                return (long)nano.packetsReceived & 0xFFFFFFFFL;
            }

            public long getPacketsSent() {
                return (long)nano.packetsSent & 0xFFFFFFFFL;
            }

            /**
             * Takes an int, so a count above Integer.MAX_VALUE is passed in its wrapped form:
             * (int) 3000000000L is -1294967296, which getBytesReceived reads back as 3000000000.
             */
            public StreamDataCounters setBytesReceived(int bytesReceived) {
                nano.bytesReceived = bytesReceived;
                return this;
            }

            public StreamDataCounters setBytesSent(int bytesSent) {
                nano.bytesSent = bytesSent;
                return this;
            }

            public StreamDataCounters setPacketsReceived(int packetsReceived) {
                nano.packetsReceived = packetsReceived;
                return this;
            }

            public StreamDataCounters setPacketsSent(int packetsSent) {
                nano.packetsSent = packetsSent;
                return this;
            }

            public StreamDataCounters() {
                nano = new com.rendator.sdk.pb.nano.Conversation.ConversationStatistics.StreamDataCounters();
            }
        }

        /**
         * Five plain ints; unlike the data counters, none is widened to unsigned on read, so
         * negative stored values come back negative.
         */
        public static class StreamStatistics {
            private com.rendator.sdk.pb.nano.Conversation.ConversationStatistics.StreamStatistics nano;

            public StreamStatistics(com.rendator.sdk.pb.nano.Conversation.ConversationStatistics.StreamStatistics nano) {
                this.nano = nano;
            }

            public int getCumulativeLost() {
                return nano.cumulativeLost;
            }

            public int getExtendedMax() {
                return nano.extendedMax;
            }

            /**
             * Returned exactly as stored; the wrapper does not convert it to a fraction or
             * percentage.
             */
            public int getFractionLost() {
                return nano.fractionLost;
            }

            public int getJitterSamples() {
                return nano.jitterSamples;
            }

            /**
             * Returns nano
             */
            public com.rendator.sdk.pb.nano.Conversation.ConversationStatistics.StreamStatistics getNano() {
                return nano;
            }

            public int getRttMs() {
                return nano.rttMs;
            }

            public StreamStatistics setCumulativeLost(int cumulativeLost) {
                nano.cumulativeLost = cumulativeLost;
                return this;
            }

            public StreamStatistics setExtendedMax(int extendedMax) {
                nano.extendedMax = extendedMax;
                return this;
            }

            public StreamStatistics setFractionLost(int fractionLost) {
                nano.fractionLost = fractionLost;
                return this;
            }

            public StreamStatistics setJitterSamples(int jitterSamples) {
                nano.jitterSamples = jitterSamples;
                return this;
            }

            public StreamStatistics setRttMs(int rttMs) {
                nano.rttMs = rttMs;
                return this;
            }

            public StreamStatistics() {
                nano = new com.rendator.sdk.pb.nano.Conversation.ConversationStatistics.StreamStatistics();
            }
        }
    }

    /**
     * Describes one media stream: type and direction codes, a stream id, a mix contribution, and
     * optional nested audio codec, video codec and encryption options.
     */
    class MediaInfo {
        private com.rendator.sdk.pb.nano.Conversation.MediaInfo nano;

        public MediaInfo(com.rendator.sdk.pb.nano.Conversation.MediaInfo nano) {
            this.nano = nano;
        }

        /**
         * Null when unset. The audio and video codec fields are independent, so both, either or
         * neither may be set, whatever mediaType holds.
         */
        public AudioCodec getAudioCodec() {
            return null == nano.audioCodec ? null : new AudioCodec(nano.audioCodec);
        }

        public int getConferenceMixContribution() {
            return nano.conferenceMixContribution;
        }

        /**
         * A MediaDirection_ code from 0 to 4, or any other int that was stored.
         */
        public int getMediaDirection() {
            return nano.mediaDirection;
        }

        /**
         * A fresh wrapper per call over the shared nested object, or null when none is set.
         */
        public MediaEncryptionOptions getMediaEncryptionOptions() {
            return null == nano.mediaEncryptionOptions ? null : new MediaEncryptionOptions(nano.mediaEncryptionOptions);
        }

        public int getMediaStreamId() {
            return nano.mediaStreamId;
        }

        public int getMediaType() {
            return nano.mediaType;
        }

        /**
         * Returns nano
         */
        public com.rendator.sdk.pb.nano.Conversation.MediaInfo getNano() {
            return nano;
        }

        public VideoCodec getVideoCodec() {
            return null == nano.videoCodec ? null : new VideoCodec(nano.videoCodec);
        }

        /**
         * Null throws NullPointerException, and the codec's backing object is shared rather than
         * copied.
         */
        public MediaInfo setAudioCodec(AudioCodec audioCodec) {
            nano.audioCodec = audioCodec.getNano();
            return this;
        }

        public MediaInfo setConferenceMixContribution(int conferenceMixContribution) {
            nano.conferenceMixContribution = conferenceMixContribution;
            return this;
        }

        public MediaInfo setMediaDirection(int mediaDirection) {
            nano.mediaDirection = mediaDirection;
            return this;
        }

        public MediaInfo setMediaEncryptionOptions(MediaEncryptionOptions mediaEncryptionOptions) {
            nano.mediaEncryptionOptions = mediaEncryptionOptions.getNano();
            return this;
        }

        public MediaInfo setMediaStreamId(int mediaStreamId) {
            nano.mediaStreamId = mediaStreamId;
            return this;
        }

        public MediaInfo setMediaType(int mediaType) {
            nano.mediaType = mediaType;
            return this;
        }

        public MediaInfo setVideoCodec(VideoCodec videoCodec) {
            nano.videoCodec = videoCodec.getNano();
            return this;
        }

        /**
         * Fresh backing object; the nested codec and encryption fields start as that class
         * initializes them, so their getters may return null.
         */
        public MediaInfo() {
            nano = new com.rendator.sdk.pb.nano.Conversation.MediaInfo();
        }
    }

    /**
     * Video codec description: a name string, payload type, dimensions, bitrates, frame rate and a
     * hardware flag.
     */
    class VideoCodec {
        private com.rendator.sdk.pb.nano.Conversation.VideoCodec nano;

        public VideoCodec(com.rendator.sdk.pb.nano.Conversation.VideoCodec nano) {
            this.nano = nano;
        }

        /**
         * The getter and setter use the backing field name exactly as spelled, hadwareAccelerated;
         * a rename on either side has to keep them matching that field.
         */
        public boolean getHadwareAccelerated() {
            return nano.hadwareAccelerated;
        }

        /**
         * Width and height are separate ints; no aspect ratio, minimum or maximum is enforced.
         */
        public int getHeight() {
            return nano.height;
        }

        public int getMaxBitrate() {
            return nano.maxBitrate;
        }

        public int getMaxFramerate() {
            return nano.maxFramerate;
        }

        public int getMinBitrate() {
            return nano.minBitrate;
        }

        /**
         * Returns nano
         */
        public com.rendator.sdk.pb.nano.Conversation.VideoCodec getNano() {
            return nano;
        }

        public String getPlname() {
            return nano.plname;
        }

        public int getPltype() {
            return nano.pltype;
        }

        public int getStartBitrate() {
            return nano.startBitrate;
        }

        public int getWidth() {
            return nano.width;
        }

        public VideoCodec setHadwareAccelerated(boolean hadwareAccelerated) {
            nano.hadwareAccelerated = hadwareAccelerated;
            return this;
        }

        public VideoCodec setHeight(int height) {
            nano.height = height;
            return this;
        }

        public VideoCodec setMaxBitrate(int maxBitrate) {
            nano.maxBitrate = maxBitrate;
            return this;
        }

        public VideoCodec setMaxFramerate(int maxFramerate) {
            nano.maxFramerate = maxFramerate;
            return this;
        }

        public VideoCodec setMinBitrate(int minBitrate) {
            nano.minBitrate = minBitrate;
            return this;
        }

        public VideoCodec setPlname(String plname) {
            nano.plname = plname;
            return this;
        }

        public VideoCodec setPltype(int pltype) {
            nano.pltype = pltype;
            return this;
        }

        public VideoCodec setStartBitrate(int startBitrate) {
            nano.startBitrate = startBitrate;
            return this;
        }

        public VideoCodec setWidth(int width) {
            nano.width = width;
            return this;
        }

        public VideoCodec() {
            nano = new com.rendator.sdk.pb.nano.Conversation.VideoCodec();
        }
    }

    /**
     * Audio codec description: a name, payload type, frequency, packet size, channel count and
     * rate.
     */
    class AudioCodec {
        private com.rendator.sdk.pb.nano.Conversation.AudioCodec nano;

        public AudioCodec(com.rendator.sdk.pb.nano.Conversation.AudioCodec nano) {
            this.nano = nano;
        }

        public int getChannels() {
            return nano.channels;
        }

        /**
         * Returns nano
         */
        public com.rendator.sdk.pb.nano.Conversation.AudioCodec getNano() {
            return nano;
        }

        public int getPacsize() {
            return nano.pacsize;
        }

        /**
         * Plain int returned unchanged, with no unit conversion.
         */
        public int getPlfreq() {
            return nano.plfreq;
        }

        public String getPlname() {
            return nano.plname;
        }

        public int getPltype() {
            return nano.pltype;
        }

        public int getRate() {
            return nano.rate;
        }

        public AudioCodec setChannels(int channels) {
            nano.channels = channels;
            return this;
        }

        public AudioCodec setPacsize(int pacsize) {
            nano.pacsize = pacsize;
            return this;
        }

        public AudioCodec setPlfreq(int plfreq) {
            nano.plfreq = plfreq;
            return this;
        }

        public AudioCodec setPlname(String plname) {
            nano.plname = plname;
            return this;
        }

        public AudioCodec setPltype(int pltype) {
            nano.pltype = pltype;
            return this;
        }

        public AudioCodec setRate(int rate) {
            nano.rate = rate;
            return this;
        }

        public AudioCodec() {
            nano = new com.rendator.sdk.pb.nano.Conversation.AudioCodec();
        }
    }

    /**
     * Two fields: an encryption mode int and a required flag.
     */
    class MediaEncryptionOptions {
        private com.rendator.sdk.pb.nano.Conversation.MediaEncryptionOptions nano;

        public MediaEncryptionOptions(com.rendator.sdk.pb.nano.Conversation.MediaEncryptionOptions nano) {
            this.nano = nano;
        }

        /**
         * The MediaEncryptionOptions_ codes are 1, 2 and 4. setMediaEncryptionMode stores any int
         * without checking, including 0 or a sum such as 6.
         */
        public int getMediaEncryptionMode() {
            return nano.mediaEncryptionMode;
        }

        /**
         * Returns nano
         */
        public com.rendator.sdk.pb.nano.Conversation.MediaEncryptionOptions getNano() {
            return nano;
        }

        /**
         * Stored independently of the mode, so this flag may be true while the mode is
         * MediaEncryptionOptions_Unencrypted; nothing here ties the two together.
         */
        public boolean getSecureMediaRequired() {
            return nano.secureMediaRequired;
        }

        public MediaEncryptionOptions setMediaEncryptionMode(int mediaEncryptionMode) {
            nano.mediaEncryptionMode = mediaEncryptionMode;
            return this;
        }

        public MediaEncryptionOptions setSecureMediaRequired(boolean secureMediaRequired) {
            nano.secureMediaRequired = secureMediaRequired;
            return this;
        }

        public MediaEncryptionOptions() {
            nano = new com.rendator.sdk.pb.nano.Conversation.MediaEncryptionOptions();
        }
    }
}
