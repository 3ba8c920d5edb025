/*
 * Sends XMPP friend "add" requests and reports their outcome to a listener. Both add methods wrap
 * a single entity in a one-element array, put it in an OutgoingIQSet_Friends with a new ID and
 * action "add", and deliver it through tts with a ten-second result handler that maps timeout,
 * success and failure onto the listener. Both store their listener in the one field
 * addContactResult, which onFailure also uses to pass on failures reported from elsewhere.
 */
package com.sylelio.newservice.servicelets;

import com.sylelio.dtos.AccountEntityExt;
import com.sylelio.dtos.ListEntityExt;
import com.sylelio.newservice.SolmeRoService;
import com.sylelio.newservice.listeners.OnAddContactResultListener;
import com.sylelio.xmpp.XmppManager;
import com.sylelio.xmppsystem.interfaceclasses.IncomingStanza;
import com.sylelio.xmppsystem.interfaceclasses.OutgoingStanza;
import com.sylelio.xmppsystem.stanzas.outgoing.OutgoingIQSet_Friends;
import com.sylelio.xmppsystem.stanzas.resulthandlers.ActionResult_StanzaHandler;

public class ContactsServiceLet extends SolmeRoServiceLet {

    public ContactsServiceLet(SolmeRoService solmeRoService) {
        super(solmeRoService);
    }
 @Override
 public void shutdown() {
 }

    /**
     * Public and shared by both add methods; each call replaces it, and the handlers read this
     * field when they fire, not the listener passed to that call.
     */
    public OnAddContactResultListener addContactResult = null;
    public void addContact(AccountEntityExt friend, OnAddContactResultListener result) {
        addContactResult = result;
        // The request always carries exactly one contact.
        AccountEntityExt[] friends = {friend};
        OutgoingIQSet_Friends outStanza = new OutgoingIQSet_Friends();
        outStanza.setId(XmppManager.getInstance().nextID());
        outStanza.setAction("add");
        outStanza.setContacts(friends);

        // 10 * 1000L is 10,000 ms: with no reply within 10 seconds, onTimeout reports "timeout";
        // onFaliure reports "failure"; each callback does nothing while the field is null.
        tts.deliverStanza(outStanza, new ActionResult_StanzaHandler(10 * 1000L) {
            @Override
            public void onTimeout(OutgoingStanza outgoing) {
                if (addContactResult != null) {
                    addContactResult.failure("timeout");
                }
            }

            @Override
            public void onSuccess(OutgoingStanza outgoing, IncomingStanza incoming) {
                if (addContactResult != null) {
                    addContactResult.success();
                }
            }

            @Override
            public void onFaliure(OutgoingStanza outgoing, IncomingStanza incoming) {
                if (addContactResult != null) {

                    addContactResult.failure("failure");
                }
            }
        });
    }

    /**
     * Same request and handling as addContact, but with a list entity as the contact.
     */
    public void addListContact(ListEntityExt friend, OnAddContactResultListener result) {
        addContactResult = result;
        ListEntityExt[] friends = {friend};
        OutgoingIQSet_Friends outStanza = new OutgoingIQSet_Friends();
        outStanza.setId(XmppManager.getInstance().nextID());
        outStanza.setAction("add");
        outStanza.setContacts(friends);

        tts.deliverStanza(outStanza, new ActionResult_StanzaHandler(10 * 1000L) {
            @Override
            public void onTimeout(OutgoingStanza outgoing) {
                if (addContactResult != null) {
                    addContactResult.failure("timeout");
                }
            }

            @Override
            public void onSuccess(OutgoingStanza outgoing, IncomingStanza incoming) {
                if (addContactResult != null) {
                    addContactResult.success();
                }
            }

            @Override
            public void onFaliure(OutgoingStanza outgoing, IncomingStanza incoming) {
                if (addContactResult != null) {

                    addContactResult.failure("failure");
                }
            }
        });
    }

    /**
     * Passes str on unchanged; does nothing when no listener is set.
     */
    public void onFailure(String str) {
        if (addContactResult != null) {

            addContactResult.failure(str);
        }
    }

}
