/*
 * Sends a password reset request to /v1/password, identified by one of a username, phone number or
 * email address, and reports the outcome as a reset-password event. The response body is ignored:
 * success is signalled from onSuccess, and failure from onFailure or onError.
 */
package com.sylelio.api.http.commands;

import android.content.Context;

import com.sylelio.api.hooks.NetworkFactory;
import com.sylelio.api.http.NameValuePair;
import com.sylelio.api.http.NetworkCommand;
import com.sylelio.api.http.StrategyFactory;
import com.sylelio.api.http.StringValuePair;
import com.sylelio.library.activityutils.TTLog;
import com.sylelio.newservice.SolmeRoService;
import com.sylelio.service.EventHandler;
import com.sylelio.util.Validator;
import com.sylelio.util.http.HttpConnectionType;
import com.sylelio.util.http.HttpContentType;
import com.sylelio.util.http.HttpInterface;

/**
 * Represents an api call to reset a password
 *
 */
public class XmppResetPasswordCommand extends NetworkCommand implements HttpInterface {

    private final String username;
    private final String phone;
    private final String email;
    private final Context context;

    private XmppResetPasswordCommand(String username, String phone, String email, SolmeRoService context) {
        super(false, StrategyFactory.retryOnceStrategy(), context);
        this.username = username;
        this.phone = phone;
        this.email = email;
        this.context = context;
    }

    /**
     * Any of the three values may be null or empty; getFieldData decides which one is sent.
     */
    public static XmppResetPasswordCommand reset(String username, String phone, String email, SolmeRoService context) {
        return new XmppResetPasswordCommand(username, phone, email, context);
    }

    @Override
    protected void execute() throws Exception {
        info("Starting login");
        String request_url = NetworkFactory.getInstance().getXmppHref("/v1/password");
        http(HttpConnectionType.POST, HttpContentType.XML,
                request_url, getFieldData(), this);
    }

    @Override
    public String getCommandName() {
        return "reset_password";
    }

    /**
     * Exactly one identifier is sent, chosen in the order username, phone, email. For example, a
     * null username with both phone and email set sends only phone_number. When none passes
     * Validator.isOk, an empty array is sent.
     */
    private NameValuePair[] getFieldData() {
        if (Validator.isOk(username)) {
            return new NameValuePair[] { new StringValuePair("username", username) };
        } else if (Validator.isOk(phone)) {
            return new NameValuePair[] { new StringValuePair("phone_number", phone) };
        } else if (Validator.isOk(email)) {
            return new NameValuePair[] { new StringValuePair("email_address", email) };
        } else {
            return new NameValuePair[0];
        }
    }

    /**
     * Nothing is read from the reply body; the result event comes from onSuccess instead.
     */
    @Override
    public void afterDatacall( String data ){
        // Nothing
    }
    
    @Override
    public void onConnection() {
        // nothing
    }
    @Override
    public void onProgress( int percentage) {
        // nothing
    }
    @Override
    public void onSuccess() {
    	TTLog.v("Reset password OK");
        EventHandler.getInstance().fireResetPasswordResultEvent(true);
    }
    @Override
    public void onFailure( String failure) {
    	TTLog.v("Reset password fail " + failure);
        EventHandler.getInstance().fireResetPasswordResultEvent(false, failure);
    }
    /**
     * The raw error body is passed through unparsed as the failure text, and the response code
     * appears only in the log.
     */
    @Override
    public void onError( int responseCode, String json){
    	TTLog.v("Reset password error " + responseCode + " " + json);
        EventHandler.getInstance().fireResetPasswordResultEvent(false, json);
    }
}
