/*
 * Declares int codes for why a recording stopped and for which streams a recording holds, plus
 * chained wrappers over the matching types in com.rendator.sdk.pb.nano.Recording.
 * RecorderFilenameInfo wraps one filename entry. RecorderFilenamesEvent converts between arrays of
 * those wrappers and the stored array of entries: getFiles wraps each stored entry, while setFiles
 * appends field-by-field copies to the entries already held.
 */
package com.rendator.sdk.pb;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public interface Recording {

    /**
     * Implicitly final int constants. RecordingStoppedEvent.getReason returns its stored int
     * without mapping it to these names.
     */
    public static int RecordingStopReason_Unknown = 0;
    public static int RecordingStopReason_NoSpace = 1;
    public static int RecordingStopReason_BadFile = 2;

    /**
     * The RecorderFilenameInfo no-argument constructor sets includedStreams to 0, the value of
     * RecordingStreams_None.
     */
    public static int RecordingStreams_None = 0;
    public static int RecordingStreams_Local = 1;
    public static int RecordingStreams_Remote = 2;
    public static int RecordingStreams_Both = 3;

    public class RecorderFilenameInfo {

        /**
         * Never reassigned after construction, so setters change the object that getNano returns.
         */
        private com.rendator.sdk.pb.nano.Recording.RecorderFilenameInfo nano;

        /**
         * Sets every field through the setters right after creating the message. A new entry
         * therefore starts incomplete, with stream code 0 and an empty filename, whatever the
         * message's own defaults are.
         */
        public RecorderFilenameInfo() {
            this.nano = new com.rendator.sdk.pb.nano.Recording.RecorderFilenameInfo();
            this.setCompleted(false);
            this.setIncludedStreams(0);
            this.setFilename("");
        }

        /**
         * Shares the given message and applies none of the defaults the other constructor sets.
         */
        public
        RecorderFilenameInfo(com.rendator.sdk.pb.nano.Recording.RecorderFilenameInfo nano) {
            this.nano = nano;
        }

        public com.rendator.sdk.pb.nano.Recording.RecorderFilenameInfo getNano() {
            return this.nano;
        }

        public boolean getCompleted() {
            return this.nano.completed;
        }

        public RecorderFilenameInfo setCompleted(boolean completed) {
            this.nano.completed = completed;
            return this;
        }

        public String getFilename() {
            return this.nano.filename;
        }

        /**
         * Null is stored as an empty string, so getFilename never returns null after this call.
         */
        public RecorderFilenameInfo setFilename(String filename) {
            if (filename == null) {
                this.nano.filename = new String("");
            } else {
                this.nano.filename = filename;
            }

            return this;
        }

        public int getIncludedStreams() {
            return this.nano.includedStreams;
        }

        public RecorderFilenameInfo setIncludedStreams(int includedStreams) {
            this.nano.includedStreams = includedStreams;
            return this;
        }

    }

    public class RecordingEvents {

        /**
         * Both fields are plain ints stored as given; the handle is not checked here.
         */
        public static class RecordingStoppedEvent {

            private com.rendator.sdk.pb.nano.Recording.RecordingEvents.RecordingStoppedEvent nano;

            public RecordingStoppedEvent() {
                this.nano = new com.rendator.sdk.pb.nano.Recording.RecordingEvents.RecordingStoppedEvent();
            }

            public RecordingStoppedEvent(com.rendator.sdk.pb.nano.Recording.RecordingEvents.RecordingStoppedEvent nano) {
                this.nano = nano;
            }

            public int getReason() {
                return this.nano.reason;
            }

            public RecordingStoppedEvent setReason(int reason) {
                this.nano.reason = reason;
                return this;
            }

            public int getRecorderHandle() {
                return this.nano.recorderHandle;
            }

            public RecordingStoppedEvent setRecorderHandle(int recorderHandle) {
                this.nano.recorderHandle = recorderHandle;
                return this;
            }

        }

        public static class RecorderFilenamesEvent {

            private com.rendator.sdk.pb.nano.Recording.RecordingEvents.RecorderFilenamesEvent nano;

            public RecorderFilenamesEvent() {
                this.nano = new com.rendator.sdk.pb.nano.Recording.RecordingEvents.RecorderFilenamesEvent();
            }

            public RecorderFilenamesEvent(com.rendator.sdk.pb.nano.Recording.RecordingEvents.RecorderFilenamesEvent nano) {
                this.nano = nano;
            }

            /**
             * Builds a fresh array on each call, wrapping each stored message in a new
             * RecorderFilenameInfo and keeping null entries as null. The wrappers share the stored
             * messages, so their setters change this event, but replacing slots in the returned
             * array does not.
             */
            public RecorderFilenameInfo[] getFiles() {
                List<RecorderFilenameInfo> pbList =
                        new ArrayList<>();

                for (com.rendator.sdk.pb.nano.Recording.RecorderFilenameInfo pbObj : Arrays.asList(this.nano.files)) {
                    pbList.add(pbObj == null ? null
                            : new RecorderFilenameInfo(pbObj));
                }
                return pbList.toArray(new RecorderFilenameInfo[pbList.size()]);
            }

            /**
             * Appends rather than replaces: entries already held stay first and the given ones
             * follow, so one held entry plus two passed gives three. Each given entry is copied
             * field by field into a new message, so later changes to the passed wrappers do not
             * reach this event. A null element throws NullPointerException before the stored array
             * is reassigned.
             */
            public RecorderFilenamesEvent setFiles(RecorderFilenameInfo[] files) {
                List<com.rendator.sdk.pb.nano.Recording.RecorderFilenameInfo> pbList = new ArrayList<com.rendator.sdk.pb.nano.Recording.RecorderFilenameInfo>(Arrays.asList(this.nano.files));

                // A growable copy, so the loop below can add to it after the entries already held.
                pbList = pbList.isEmpty() ? new ArrayList<com.rendator.sdk.pb.nano.Recording.RecorderFilenameInfo>()
                        : pbList;

                // A null argument discards every entry already held, leaving an empty array.
                if (files == null) {
                    this.nano.files = new com.rendator.sdk.pb.nano.Recording.RecorderFilenameInfo[0];
                } else {
                    for (int i = 0; i < files.length; i++) {
                        com.rendator.sdk.pb.nano.Recording.RecorderFilenameInfo pbObj = new com.rendator.sdk.pb.nano.Recording.RecorderFilenameInfo();

                        pbObj.completed = files[i].getCompleted();
                        pbObj.includedStreams = files[i].getIncludedStreams();
                        pbObj.filename = files[i].getFilename();

                        pbList.add(pbObj);
                    }
                    this.nano.files = pbList.toArray(new com.rendator.sdk.pb.nano.Recording.RecorderFilenameInfo[pbList.size()]);
                }
                return this;
            }

        }
    }

}
