package com.rendator.sdk.handler;

public interface SipBusyLampFieldHandler {
    void onErrorEvent(com.rendator.sdk.SipBusyLampField busyLampField, com.rendator.sdk.pb.Busylampfield.BusyLampFieldEvents.ErrorEvent event);

    void onRemoteLineNewSubscriptionEvent(com.rendator.sdk.SipBusyLampField busyLampField, com.rendator.sdk.pb.Busylampfield.BusyLampFieldEvents.RemoteLineNewSubscriptionEvent event);

    void onRemoteLineStateChangedEvent(com.rendator.sdk.SipBusyLampField busyLampField, com.rendator.sdk.pb.Busylampfield.BusyLampFieldEvents.RemoteLineStateChangedEvent event);

    void onRemoteLineSubscriptionEndedEvent(com.rendator.sdk.SipBusyLampField busyLampField, com.rendator.sdk.pb.Busylampfield.BusyLampFieldEvents.RemoteLineSubscriptionEndedEvent event);

    void onRemoteLineSubscriptionStateChangedEvent(com.rendator.sdk.SipBusyLampField busyLampField, com.rendator.sdk.pb.Busylampfield.BusyLampFieldEvents.RemoteLineSubscriptionStateChangedEvent event);
}
