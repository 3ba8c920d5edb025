/*
 * Contract for holders that carry a message and show or hide its date marker.
 */
package com.solmero.conversation.adapter.view_holders;

import com.solmero.ttandroid.Message;

public interface MessageHolder {
    void setMessage(Message message);

    Message getMessage();

    void setDateBang();

    void hideDateBang();

}
