package com.sylelio.json.me;

import java.io.StringWriter;

/**
 * A JSONStringer is a JSONWriter whose output is a String. Its text can be read with toString() once the JSONStringer is in the done state.
 */
public class JSONStringer extends JSONWriter {

    public JSONStringer() {
        // Output accumulates in an in-memory writer that toString() reads back.
        super(new StringWriter());
    }

    /**
     * Return the JSON text. This method is used to obtain the result of the writing operations.
     * 
     * @return The JSON text, or null if writing is not done.
     */
    @Override
    public String toString() {
        // 'd' is the done mode. Before that the text may be partial JSON, so null is returned
        // instead.
        return mode == 'd' ? writer.toString() : null;
    }
}
