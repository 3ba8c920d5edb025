/*
 * Holds certificate verification mode codes and wrappers over com.rendator.sdk.pb.nano.Vccsaccount
 * messages for account settings and two account events. VccsAccountSettings starts from a fresh
 * message and is filled through chained setters that never store a null string, and getNano hands
 * that message out. The event wrappers mostly read fields from the message they wrap.
 */
package com.rendator.sdk.pb;

public interface VccsAccount {
  int CertVerificationMode_Client_Once = 3;
  int CertVerificationMode_Fail_If_No_Peer_Cert = 2;
  int CertVerificationMode_None = 0;
  int CertVerificationMode_Peer = 1;

  class VccsAccountSettings {
    private com.rendator.sdk.pb.nano.Vccsaccount.VccsAccountSettings nano;
    public VccsAccountSettings() {
      // This is the only constructor, so each settings object starts with its own fresh message.
      this.nano = new com.rendator.sdk.pb.nano.Vccsaccount.VccsAccountSettings();
    }
    public String getDisplayName() {
      return nano.displayName;
    }
    public String getGroup() {
      return nano.group;
    }
    /**
     * Returns the live message, not a copy, so edits made through it show up in this object's
     * getters.
     */
    public com.rendator.sdk.pb.nano.Vccsaccount.VccsAccountSettings getNano() {
      return nano;
    }
    public String getPassword() {
      return nano.password;
    }
    public String getUserName() {
      return nano.userName;
    }
    public WebSocketSettings getWebSocketSettings() {
      // Wraps the current wsSettings in a new WebSocketSettings on every call.
      return new WebSocketSettings(nano.wsSettings);
    }
    public String getXmppUserName() {
      return nano.xmppUserName;
    }
    public VccsAccountSettings setDisplayName(String displayName) {
      // Null is stored as an empty string, so a value set through this setter is never null; the
      // other string setters follow the same rule.
      if(displayName == null) {
        nano.displayName = new String("");
      } else {
        nano.displayName = displayName;
      }
      return this;
    }
    public VccsAccountSettings setGroup(String group) {
      if(group == null) {
        nano.group = new String("");
      } else {
        nano.group = group;
      }
      return this;
    }
    public VccsAccountSettings setPassword(String password) {
      if(password == null) {
        nano.password = new String("");
      } else {
        nano.password = password;
      }
      return this;
    }
    public VccsAccountSettings setUserName(String userName) {
      if(userName == null) {
        nano.userName = new String("");
      } else {
        nano.userName = userName;
      }
      return this;
    }
    public VccsAccountSettings setWebSocketSettings(WebSocketSettings webSocketSettings) {
      // A null argument is swapped for a default WebSocketSettings, so wsSettings is overwritten
      // with that default's message instead of being left as it was.
      if(webSocketSettings == null) {
        webSocketSettings = new WebSocketSettings();
      }
      nano.wsSettings = webSocketSettings.getNano();
      return this;
    }
    public VccsAccountSettings setXmppUserName(String xmppUserName) {
      if(xmppUserName == null) {
        nano.xmppUserName = new String("");
      } else {
        nano.xmppUserName = xmppUserName;
      }
      return this;
    }
  }

  class VccsAccountStateChangedEvent {
    private com.rendator.sdk.pb.nano.Vccsaccount.VccsAccountEvents.VccsAccountStateChangedEvent nano;
    public VccsAccountStateChangedEvent() {
      this.nano = new com.rendator.sdk.pb.nano.Vccsaccount.VccsAccountEvents.VccsAccountStateChangedEvent();
    }
    public int getNewState() {
      return nano.newState;
    }
    public int getOldState() {
      return nano.oldState;
    }
    public int getReason() {
      return nano.reason;
    }
    public int getVccsAccountHandle() {
      return nano.vccsAccountHandle;
    }
    /**
     * Adopts an existing message by reference; the no-arg constructor above starts from a fresh
     * one instead.
     */
    public VccsAccountStateChangedEvent(com.rendator.sdk.pb.nano.Vccsaccount.VccsAccountEvents.VccsAccountStateChangedEvent nano) {
      this.nano = nano;
    }
  }

  class onErrorEvent {
    private com.rendator.sdk.pb.nano.Vccsaccount.VccsAccountEvents.onErrorEvent nano;
    public onErrorEvent(com.rendator.sdk.pb.nano.Vccsaccount.VccsAccountEvents.onErrorEvent nano) {
      this.nano = nano;
    }
    public String getErrorText() {
      return nano.errorText;
    }
    public int getVccsAccountHandle() {
      return nano.vccsAccountHandle;
    }
    /**
     * Writes into the wrapped message that the caller passed in, so the change is visible to
     * anyone else holding that message.
     */
    public onErrorEvent setVccsAccountHandle(int vccsAccountHandle) {
      nano.vccsAccountHandle = vccsAccountHandle;
      return this;
    }
  }
}
