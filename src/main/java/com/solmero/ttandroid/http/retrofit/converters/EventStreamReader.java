/*
 * Parses a text event stream line by line from an Okio source and passes each finished event to a
 * Listener. readAll calls readNextLine until it returns false, and each line goes to processLine,
 * which splits it into a field name and value for processField. Data lines build up in a shared
 * buffer and the last event name is kept until an empty line makes dispatchMessage deliver both
 * and reset them, so one reader serves one stream.
 */
package com.solmero.ttandroid.http.retrofit.converters;

import androidx.annotation.NonNull;

import java.io.IOException;

import okio.BufferedSource;

import timber.log.Timber;

public class EventStreamReader {

    public interface Listener {
        /**
         * Called when a message is received.
         *
         * @param eventName The {@code eventName} received in a message.
         * @param data The {@code data} received in a message strips last token newline.
         */
        void onMessage(String eventName, String data);
    }

    private final BufferedSource source;
    private final Listener listener;
    /**
     * Holds the data lines of the current event, each followed by '\n'.
     */
    private final StringBuilder buffer = new StringBuilder();
    /**
     * Name reported when an event has no "event" field; dispatchMessage restores it after each
     * delivery.
     */
    private String eventName = "message";

    public EventStreamReader(@NonNull BufferedSource source, @NonNull Listener listener) {
        this.source = source;
        this.listener = listener;
    }

    private void dispatchMessage() {
        // An empty line with no pending data, e.g. the second of two blank lines, delivers
        // nothing.
        if (buffer.length() == 0) {
            return;
        }
        final String bufferStr = buffer.toString();
        // Only the last newline is removed: data lines "a" and "b" give the buffer "a\nb\n" and
        // deliver "a\nb".
        final String dataStr = bufferStr.endsWith("\n")
                ? bufferStr.substring(0, bufferStr.length() - 1)
                : bufferStr;
        listener.onMessage(eventName, dataStr);
        buffer.setLength(0);
        eventName = "message";
    }

    private void processField(String name, String value) {
        if ("data".equals(name)) {
            buffer.append(value).append('\n');
        } else if ("event".equals(name)) {
            eventName = value;
        }
    }

    private void processLine(String line) {
        if (line == null || line.isEmpty()) {
            dispatchMessage();
            return;
        }

        final int indexOfColon = line.indexOf(':');
        if (indexOfColon == 0) {
            // Skip comment lines for now.
            final String commentStr = line.substring(1).trim();
            Timber.w("Comments are not implemented yet: %s", commentStr);
            return;
        }

        String fieldName = line;
        String fieldValue = "";
        // Example: in "data: hi" the colon is at 4, the single space at 5 is skipped and the value
        // is "hi"; "data:" or a bare "data" gives an empty value.
        if (indexOfColon != -1) {
            fieldName = line.substring(0, indexOfColon);
            final int valueStartChar = indexOfColon + 1;
            if (valueStartChar < line.length()) {
                final int valueStartIndex = line.charAt(valueStartChar) == ' '
                        ? valueStartChar + 1
                        : valueStartChar;
                fieldValue = line.substring(valueStartIndex);
            }
        }
        processField(fieldName, fieldValue);
    }

    boolean readNextLine() {
        try {
            // The strict read throws when the source ends before a full line, which ends the loop;
            // an event still in the buffer at that point is not delivered.
            processLine(source.readUtf8LineStrict());
            return true;
        } catch (IOException exc) {
            Timber.v(exc, "Read ended");
            return false;
        }
    }

    /**
     * Reads events until no more can be parsed.
     */
    public void readAll() {
        while (readNextLine()) {
            // Continue.
        }
    }
}
