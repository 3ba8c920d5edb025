/*
 * Fluent wrapper around the generated websocket-settings message: getters read fields straight
 * from the wrapped message, and setters write them and return this for chaining. The wrapper holds
 * no other state, so it sees the same values as any code that reaches the same message through
 * getNano or the second constructor.
 */
package com.rendator.sdk.pb;

import com.rendator.sdk.pb.nano.Websocketsettings;

public class WebSocketSettings {

    private Websocketsettings.WebSocketSettings nano;

    public WebSocketSettings()
    {
        nano = new Websocketsettings.WebSocketSettings();
    }

    /**
     * Wraps the given message as is, without copying, so later changes made by either side are
     * shared; passing null makes every getter and setter throw NullPointerException.
     */
    public WebSocketSettings(Websocketsettings.WebSocketSettings nano) {
        this.nano = nano;
    }

    public boolean getBackgroundSocketsIfPossible() {
        return this.nano.backgroundSocketsIfPossible;
    }

    public int getCertVerificationMode() {
        return nano.certMode;
    }

    public int getInitialRetryIntervalSeconds() {
        return nano.initialRetryIntervalSeconds;
    }

    public boolean getIsLoginRequired() {
        return nano.isLoginRequired;
    }

    public boolean getLogJSONPayload() {
        return nano.logJSONPayload;
    }

    public int getMaxRetryIntervalSeconds() {
        return nano.maxRetryIntervalSeconds;
    }

    /**
     * Exposes the same instance the accessors read and write, for code that needs the raw message.
     */
    public Websocketsettings.WebSocketSettings getNano() {
        return nano;
    }

    public int getPingIntervalSeconds() {
        return nano.pingIntervalSeconds;
    }

    public String getWebSocketURL() {
        return nano.webSocketURL;
    }

    public WebSocketSettings setBackgroundSocketsIfPossible(boolean isBackgroundSocketsIfPossible) {
        this.nano.backgroundSocketsIfPossible = isBackgroundSocketsIfPossible;
        return this;
    }

    public WebSocketSettings setCertVerificationMode(int certVerificationMode) {
        this.nano.certMode = certVerificationMode;
        return this;
    }

    public WebSocketSettings setInitialRetryIntervalSeconds(int initialRetryIntervalSeconds) {
        this.nano.initialRetryIntervalSeconds = initialRetryIntervalSeconds;
        return this;
    }

    public WebSocketSettings setIsLoginRequired(boolean isLoginRequired) {
        this.nano.isLoginRequired = isLoginRequired;
        return this;
    }

    public WebSocketSettings setLogJSONPayload(boolean logJSONPayload) {
        this.nano.logJSONPayload = logJSONPayload;
        return this;
    }

    public WebSocketSettings setMaxRetryIntervalSeconds(int maxRetryIntervalSeconds) {
        this.nano.maxRetryIntervalSeconds = maxRetryIntervalSeconds;
        return this;
    }

    public WebSocketSettings setPingIntervalSeconds(int pingIntervalSeconds) {
        this.nano.pingIntervalSeconds = pingIntervalSeconds;
        return this;
    }

    /**
     * A null URL is turned into an empty string, so this method never sets the message field to
     * null; for example, setWebSocketURL(null).getWebSocketURL() returns "".
     */
    public WebSocketSettings setWebSocketURL(String webSocketURL) {
        if (webSocketURL == null){
            this.nano.webSocketURL = new String("");
        } else {
            this.nano.webSocketURL = webSocketURL;
        }
        return this;
    }
}
