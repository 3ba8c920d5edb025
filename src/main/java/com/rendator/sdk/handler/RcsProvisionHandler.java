package com.rendator.sdk.handler;

public interface RcsProvisionHandler {
    void onRcsProvisionStatusChangedEvent(com.rendator.sdk.RcsProvision rcsProvision, com.rendator.sdk.pb.Provision.ProvisionEvents.RcsProvisionStatusChangedEvent event);

    void onRcsProvisionUserMessageEvent(com.rendator.sdk.RcsProvision rcsProvision, com.rendator.sdk.pb.Provision.ProvisionEvents.RcsProvisionUserMessageEvent event);
}
