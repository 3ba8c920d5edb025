package com.rendator.sdk.handler;

public interface XmppVCardJsonHandler {
}
