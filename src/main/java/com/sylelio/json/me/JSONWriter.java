package com.sylelio.json.me;

import java.io.Writer;

/**
 * Writes JSON text to a Writer. mode is 'i' until the text is complete, then 'd'.
 */
public class JSONWriter {
    protected char mode;
    protected Writer writer;

    public JSONWriter(Writer w) {
        this.mode = 'i';
        this.writer = w;
    }
}
