/*
 * Wraps the mutable nano protobuf messages for dialog-event data in thin adapter classes, and
 * defines int constants for their enum-like fields. Each wrapper holds one backing nano object,
 * either one passed in or a new one. Setters write straight into that object and return the
 * wrapper for chaining. Getters of embedded messages return a new wrapper around the same child
 * object on each call, so changes made through it show in the parent. Repeated fields are plain
 * arrays: add and set copy them into a list and store a new array back, so arrays read earlier are
 * not resized. Parent setters store the child's getNano() object itself, so a child wrapper can
 * end up shared by several parents.
 */
package com.rendator.sdk.pb;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

// This contains nested classes corresponding to proto defined messages.
public interface Dialogevent {
    /**
     * Constants come in groups of one hundred: 1000s, 1100s, 1200s and 1300s, with members ten
     * apart. A value therefore tells which group it comes from. None of the int setters below
     * checks that a value belongs to any group.
     */
    int DialogInfoDocumentState_NotSpecified = 1000;
    int DialogInfoDocumentState_Partial = 1010;
    int DialogInfoDocumentState_Full = 1020;
    /**
     * Dialog state values run from 1100 to 1150.
     */
    int DialogState_NotSpecified = 1100;
    int DialogState_Trying = 1110;
    int DialogState_Proceeding = 1120;
    int DialogState_Early = 1130;
    int DialogState_Confirmed = 1140;
    int DialogState_Terminated = 1150;
    /**
     * Reason values run from 1200 to 1270, in steps of ten.
     */
    int DialogStateReason_NotSpecified = 1200;
    int DialogStateReason_Cancelled = 1210;
    int DialogStateReason_Rejected = 1220;
    int DialogStateReason_Replaced = 1230;
    int DialogStateReason_LocalBye = 1240;
    int DialogStateReason_RemoteBye = 1250;
    int DialogStateReason_Error = 1260;
    int DialogStateReason_Timeout = 1270;
    /**
     * Direction values start at 1300.
     */
    int DialogDirection_NotSpecified = 1300;
    int DialogDirection_Initiator = 1310;
    int DialogDirection_Recipient = 1320;

    /** wraps proto nano type {@code nano.Dialogevent.DialogResourceState}. */
    class DialogResourceState {
        /**
         * Backing message that every accessor reads or writes. If the wrapping constructor is
         * given null, every accessor throws NullPointerException.
         */
        private com.rendator.sdk.pb.nano.Dialogevent.DialogResourceState nano;

        /**
         * Keeps the given object itself, so other holders of it see writes made through this
         * wrapper.
         */
        public DialogResourceState(com.rendator.sdk.pb.nano.Dialogevent.DialogResourceState nano) {
            this.nano = nano;
        }

        /**
         * Starts from a new, empty nano message, so getters return the nano class's field defaults
         * until set.
         */
        public DialogResourceState() {
            this.nano = new com.rendator.sdk.pb.nano.Dialogevent.DialogResourceState();
        }

        // Accessors for fields
        public String getUri() {
            return nano.uri;
        }

        public DialogResourceState setUri(String value) {
            nano.uri = value;
            return this;
        }

        public int getState() {
            return nano.state;
        }

        // Accessors for fields
        public DialogResourceState setState(int value) {
            nano.state = value;
            return this;
        }

        public DialogInfoDocument getDialogInfoDoc() {
            // Returns null when the field is unset. Two calls give two different wrapper objects
            // that share one backing message, so compare them by content, not with ==.
            return nano.dialogInfoDoc == null ? null : new DialogInfoDocument(nano.dialogInfoDoc);
        }

        // Accessors for embedded data types.
        public DialogResourceState setDialogInfoDoc(DialogInfoDocument value) {
            // Stores the argument's backing object, not a copy. Passing null throws
            // NullPointerException from value.getNano().
            nano.dialogInfoDoc = value.getNano();
            return this;
        }

        public com.rendator.sdk.pb.nano.Dialogevent.DialogResourceState getNano() { return nano; }
    }
    /** wraps proto nano type {@code nano.Dialogevent.DialogInfoDocument}. */
    class DialogInfoDocument {
        private com.rendator.sdk.pb.nano.Dialogevent.DialogInfoDocument nano;

        public DialogInfoDocument(com.rendator.sdk.pb.nano.Dialogevent.DialogInfoDocument nano) {
            this.nano = nano;
        }

        public DialogInfoDocument() {
            this.nano = new com.rendator.sdk.pb.nano.Dialogevent.DialogInfoDocument();
        }

        // Accessors for fields
        public String getEntity() {
            return nano.entity;
        }

        public DialogInfoDocument setEntity(String value) {
            nano.entity = value;
            return this;
        }

        public int getState() {
            return nano.state;
        }

        // Accessors for fields
        public DialogInfoDocument setState(int value) {
            nano.state = value;
            return this;
        }

        public int getVersion() {
            return nano.version;
        }

        // Accessors for fields
        public DialogInfoDocument setVersion(int value) {
            nano.version = value;
            return this;
        }

        public DialogInfo getDialogs(int i) {
            // Only the upper bound is checked. For example, with two dialogs, i=2 returns null and
            // i=-1 throws ArrayIndexOutOfBoundsException. A null slot inside the range also
            // returns null.
            return i < nano.dialogs.length && nano.dialogs[i] != null ? new DialogInfo(nano.dialogs[i]) : null;
        }

        public List<DialogInfo> getDialogsList() {
            // Builds a new list, so adding to or removing from it does not change the message.
            // Null array slots stay null, so the list size equals the array length.
            List<DialogInfo> ret = new ArrayList<>();
            for (int i = 0; i < nano.dialogs.length; i++) {
                ret.add(nano.dialogs[i] == null ? null : new DialogInfo(nano.dialogs[i]));
            }
            return ret;
        }

        // remove all
        public DialogInfoDocument clearDialogs() {
            // Uses an empty array rather than null, so the length reads in count, get and add keep
            // working afterwards.
            nano.dialogs = new com.rendator.sdk.pb.nano.Dialogevent.DialogInfo[0];
            return this;
        }

        public int getDialogsCount() {
            // Equals nano.dialogs.length; the temporary list view adds nothing beyond that.
            return Arrays.asList(nano.dialogs).size();
        }

        public DialogInfoDocument addDialogs(DialogInfo value) {
            Objects.requireNonNull(value);
            // Copies the current entries so the array can grow; each add costs one full copy of
            // the array.
            List<com.rendator.sdk.pb.nano.Dialogevent.DialogInfo> list = new ArrayList<com.rendator.sdk.pb.nano.Dialogevent.DialogInfo>();
            for (com.rendator.sdk.pb.nano.Dialogevent.DialogInfo item : nano.dialogs) {
                list.add(item);
            }
            list.add(value.getNano());
            // The new array is one longer than before. For example, two dialogs become three, with
            // the added one at index 2.
            nano.dialogs = list.toArray(new com.rendator.sdk.pb.nano.Dialogevent.DialogInfo[list.size()]);
            return this;
        }

        public DialogInfoDocument setDialogs(int i, DialogInfo value) {
            Objects.requireNonNull(value);
            List<com.rendator.sdk.pb.nano.Dialogevent.DialogInfo> list = new ArrayList<com.rendator.sdk.pb.nano.Dialogevent.DialogInfo>();
            for (com.rendator.sdk.pb.nano.Dialogevent.DialogInfo item : nano.dialogs) {
                list.add(item);
            }
            // Throws IndexOutOfBoundsException unless 0 <= i < count, so set cannot append. The
            // array is replaced only after set succeeds, so a bad index leaves the message
            // unchanged.
            list.set(i, value.getNano());
            nano.dialogs = list.toArray(new com.rendator.sdk.pb.nano.Dialogevent.DialogInfo[list.size()]);
            return this;
        }

        public com.rendator.sdk.pb.nano.Dialogevent.DialogInfoDocument getNano() { return nano; }
    }
    /** wraps proto nano type {@code nano.Dialogevent.DialogInfo}. */
    class DialogInfo {
        /**
         * Backing message; the same rules on null and sharing apply as in the classes above.
         */
        private com.rendator.sdk.pb.nano.Dialogevent.DialogInfo nano;

        public DialogInfo(com.rendator.sdk.pb.nano.Dialogevent.DialogInfo nano) {
            this.nano = nano;
        }

        public DialogInfo() {
            this.nano = new com.rendator.sdk.pb.nano.Dialogevent.DialogInfo();
        }

        // Accessors for fields
        public String getId() {
            return nano.id;
        }

        public DialogInfo setId(String value) {
            nano.id = value;
            return this;
        }

        public DialogId getDialogId() {
            // Returns null when unset, otherwise a new wrapper over the stored child.
            return nano.dialogId == null ? null : new DialogId(nano.dialogId);
        }

        // Accessors for embedded data types.
        public DialogInfo setDialogId(DialogId value) {
            nano.dialogId = value.getNano();
            return this;
        }

        public int getDuration() {
            return nano.duration;
        }

        // Accessors for fields
        public DialogInfo setDuration(int value) {
            nano.duration = value;
            return this;
        }

        public int getAppearance() {
            return nano.appearance;
        }

        // Accessors for fields
        public DialogInfo setAppearance(int value) {
            nano.appearance = value;
            return this;
        }

        public String getRouteSet(int i) {
            // Only the upper bound is checked. Past the end it returns null, and a negative index
            // throws ArrayIndexOutOfBoundsException.
            return i < nano.routeSet.length ? nano.routeSet[i] : null;
        }

        public List<String> getRouteSetList() {
            // Arrays.asList gives a fixed-size view backed by the current array. set on the view
            // writes into the message, and add or remove throw UnsupportedOperationException. Once
            // addRouteSet, setRouteSet or clearRouteSet installs a new array, the view no longer
            // tracks the message.
            return Arrays.asList(nano.routeSet);
        }

        // remove all
        public DialogInfo clearRouteSet() {
            nano.routeSet = new String[0];
            return this;
        }

        public int getRouteSetCount() {
            return Arrays.asList(nano.routeSet).size();
        }

        public DialogInfo addRouteSet(String value) {
            Objects.requireNonNull(value);
            // The list is a growable copy of the array. The isEmpty branch swaps one empty list
            // for another, so the result is the same either way.
            List<String> list = new ArrayList<String>(Arrays.asList(nano.routeSet));
            if (list.isEmpty()) {
              list = new ArrayList<String>();
            }
            list.add(value);
            // A new array one longer replaces the old one. For example, ["a"] plus "b" gives
            // ["a","b"].
            nano.routeSet = list.toArray(new String[list.size()]);
            return this;
        }

        public DialogInfo setRouteSet(int i, String value) {
            Objects.requireNonNull(value);
            // Unlike the other repeated setters, this list is a view over the current array, so
            // list.set writes into that array before toArray copies it. An index outside
            // 0..count-1 throws ArrayIndexOutOfBoundsException and leaves the array unchanged.
            List<String> list = Arrays.asList(nano.routeSet);
            list.set(i, value);
            nano.routeSet = list.toArray(new String[list.size()]);
            return this;
        }

        public ParticipantInfo getLocalParticipant() {
            // Local and remote participants are stored in separate fields, each returned as null
            // when unset.
            return nano.localParticipant == null ? null : new ParticipantInfo(nano.localParticipant);
        }

        // Accessors for embedded data types.
        public DialogInfo setLocalParticipant(ParticipantInfo value) {
            nano.localParticipant = value.getNano();
            return this;
        }

        public ParticipantInfo getRemoteParticipant() {
            return nano.remoteParticipant == null ? null : new ParticipantInfo(nano.remoteParticipant);
        }

        // Accessors for embedded data types.
        public DialogInfo setRemoteParticipant(ParticipantInfo value) {
            nano.remoteParticipant = value.getNano();
            return this;
        }

        public DialogId getReplaces() {
            // Held as a DialogId, the same type returned by getDialogId, in its own field.
            return nano.replaces == null ? null : new DialogId(nano.replaces);
        }

        // Accessors for embedded data types.
        public DialogInfo setReplaces(DialogId value) {
            nano.replaces = value.getNano();
            return this;
        }

        public Phone.NameAddress getReferredBy() {
            // Wraps the stored Phone.NameAddress child, or returns null when it is unset.
            return nano.referredBy == null ? null : new Phone.NameAddress(nano.referredBy);
        }

        // Accessors for embedded data types.
        public DialogInfo setRreferredBy(Phone.NameAddress value) {
            // Writes the field that getReferredBy reads, sharing the argument's backing object.
            nano.referredBy = value.getNano();
            return this;
        }

        public int getDirection() {
            // Plain int stored without checking its range.
            return nano.direction;
        }

        // Accessors for fields
        public DialogInfo setDirection(int value) {
            nano.direction = value;
            return this;
        }

        public boolean getExclusive() {
            // The nano class's default applies until this is set.
            return nano.exclusive;
        }

        // Accessors for fields
        public DialogInfo setExclusive(boolean value) {
            nano.exclusive = value;
            return this;
        }

        public DialogStateInfo getStateInfo() {
            return nano.stateInfo == null ? null : new DialogStateInfo(nano.stateInfo);
        }

        // Accessors for embedded data types.
        public DialogInfo setStateInfo(DialogStateInfo value) {
            nano.stateInfo = value.getNano();
            return this;
        }

        public com.rendator.sdk.pb.nano.Dialogevent.DialogInfo getNano() { return nano; }
    }
    /** wraps proto nano type {@code nano.Dialogevent.ParticipantInfo}. */
    class ParticipantInfo {
        /**
         * Backing message, shared with any wrapper or parent that holds the same object.
         */
        private com.rendator.sdk.pb.nano.Dialogevent.ParticipantInfo nano;

        public ParticipantInfo(com.rendator.sdk.pb.nano.Dialogevent.ParticipantInfo nano) {
            this.nano = nano;
        }

        public ParticipantInfo() {
            this.nano = new com.rendator.sdk.pb.nano.Dialogevent.ParticipantInfo();
        }

        // Accessors for embedded data types.
        public Phone.NameAddress getIdentity() {
            // Wraps the stored Phone.NameAddress, or returns null when it is unset.
            return nano.identity == null ? null : new Phone.NameAddress(nano.identity);
        }

        // Accessors for embedded data types.
        public ParticipantInfo setIdentity(Phone.NameAddress value) {
            nano.identity = value.getNano();
            return this;
        }

        public String getContentType() {
            return nano.contentType;
        }

        // Accessors for fields
        public ParticipantInfo setContentType(String value) {
            nano.contentType = value;
            return this;
        }

        public String getSessionDescription() {
            return nano.sessionDescription;
        }

        // Accessors for fields
        public ParticipantInfo setSessionDescription(String value) {
            nano.sessionDescription = value;
            return this;
        }

        public int getCseq() {
            // Plain int, stored as given with no sign or range check.
            return nano.cseq;
        }

        // Accessors for fields
        public ParticipantInfo setCseq(int value) {
            nano.cseq = value;
            return this;
        }

        public TargetInfo getTarget() {
            // Returns a new wrapper over the stored target, or null when none is set.
            return nano.target == null ? null : new TargetInfo(nano.target);
        }

        // Accessors for embedded data types.
        public ParticipantInfo setTarget(TargetInfo value) {
            nano.target = value.getNano();
            return this;
        }

        public com.rendator.sdk.pb.nano.Dialogevent.ParticipantInfo getNano() { return nano; }
    }
    /** wraps proto nano type {@code nano.Dialogevent.TargetInfo}. */
    class TargetInfo {
        /**
         * Backing message; the params array follows the same copy-on-write rules as the dialogs
         * array above.
         */
        private com.rendator.sdk.pb.nano.Dialogevent.TargetInfo nano;

        public TargetInfo(com.rendator.sdk.pb.nano.Dialogevent.TargetInfo nano) {
            this.nano = nano;
        }

        public TargetInfo() {
            this.nano = new com.rendator.sdk.pb.nano.Dialogevent.TargetInfo();
        }

        // Accessors for fields
        public String getUri() {
            return nano.uri;
        }

        public TargetInfo setUri(String value) {
            nano.uri = value;
            return this;
        }

        public Event.Parameter getParams(int i) {
            // Returns null past the end or for a null slot; a negative index throws
            // ArrayIndexOutOfBoundsException.
            return i < nano.params.length && nano.params[i] != null ? new Event.Parameter(nano.params[i]) : null;
        }

        public List<Event.Parameter> getParamsList() {
            // Each element gets a new wrapper over the stored parameter. The list itself is
            // detached from the array.
            List<Event.Parameter> ret = new ArrayList<>();
            for (int i = 0; i < nano.params.length; i++) {
                ret.add(nano.params[i] == null ? null : new Event.Parameter(nano.params[i]));
            }
            return ret;
        }

        // remove all
        public TargetInfo clearParams() {
            // An empty array rather than null keeps the length reads below working.
            nano.params = new com.rendator.sdk.pb.nano.Event.Parameter[0];
            return this;
        }

        public int getParamsCount() {
            return Arrays.asList(nano.params).size();
        }

        public TargetInfo addParams(Event.Parameter value) {
            Objects.requireNonNull(value);
            // Copies every element, appends the new one, and installs an array one longer.
            List<com.rendator.sdk.pb.nano.Event.Parameter> list = new ArrayList<com.rendator.sdk.pb.nano.Event.Parameter>();
            for (com.rendator.sdk.pb.nano.Event.Parameter item : nano.params) {
                list.add(item);
            }
            list.add(value.getNano());
            nano.params = list.toArray(new com.rendator.sdk.pb.nano.Event.Parameter[list.size()]);
            return this;
        }

        public TargetInfo setParams(int i, Event.Parameter value) {
            Objects.requireNonNull(value);
            List<com.rendator.sdk.pb.nano.Event.Parameter> list = new ArrayList<com.rendator.sdk.pb.nano.Event.Parameter>();
            for (com.rendator.sdk.pb.nano.Event.Parameter item : nano.params) {
                list.add(item);
            }
            // Replaces only an existing index: i equal to the count throws
            // IndexOutOfBoundsException before the array is swapped.
            list.set(i, value.getNano());
            nano.params = list.toArray(new com.rendator.sdk.pb.nano.Event.Parameter[list.size()]);
            return this;
        }

        public com.rendator.sdk.pb.nano.Dialogevent.TargetInfo getNano() { return nano; }
    }
    /** wraps proto nano type {@code nano.Dialogevent.DialogStateInfo}. */
    class DialogStateInfo {
        /**
         * Backing message holding three plain int fields.
         */
        private com.rendator.sdk.pb.nano.Dialogevent.DialogStateInfo nano;

        public DialogStateInfo(com.rendator.sdk.pb.nano.Dialogevent.DialogStateInfo nano) {
            this.nano = nano;
        }

        public DialogStateInfo() {
            this.nano = new com.rendator.sdk.pb.nano.Dialogevent.DialogStateInfo();
        }

        public int getState() {
            // Returned exactly as stored; the setter accepts any int.
            return nano.state;
        }

        // Accessors for fields
        public DialogStateInfo setState(int value) {
            nano.state = value;
            return this;
        }

        public int getReason() {
            // Reason is kept separately from state, and nothing here checks that the two agree.
            return nano.reason;
        }

        // Accessors for fields
        public DialogStateInfo setReason(int value) {
            nano.reason = value;
            return this;
        }

        public int getCode() {
            // The code int is stored as given; no meaning is imposed here.
            return nano.code;
        }

        // Accessors for fields
        public DialogStateInfo setCode(int value) {
            nano.code = value;
            return this;
        }

        public com.rendator.sdk.pb.nano.Dialogevent.DialogStateInfo getNano() { return nano; }
    }
    /** wraps proto nano type {@code nano.Dialogevent.DialogId}. */
    class DialogId {
        /**
         * Backing message for the three identifying strings.
         */
        private com.rendator.sdk.pb.nano.Dialogevent.DialogId nano;

        public DialogId(com.rendator.sdk.pb.nano.Dialogevent.DialogId nano) {
            this.nano = nano;
        }

        public DialogId() {
            this.nano = new com.rendator.sdk.pb.nano.Dialogevent.DialogId();
        }

        // Accessors for fields
        public String getCallId() {
            // Strings are stored and returned as given, including null.
            return nano.callId;
        }

        public DialogId setCallId(String value) {
            nano.callId = value;
            return this;
        }

        public String getRemoteTag() {
            return nano.remoteTag;
        }

        // Accessors for fields
        public DialogId setRemoteTag(String value) {
            nano.remoteTag = value;
            return this;
        }

        public String getLocalTag() {
            return nano.localTag;
        }

        // Accessors for fields
        public DialogId setLocalTag(String value) {
            nano.localTag = value;
            return this;
        }

        public com.rendator.sdk.pb.nano.Dialogevent.DialogId getNano() { return nano; }
    }
}
