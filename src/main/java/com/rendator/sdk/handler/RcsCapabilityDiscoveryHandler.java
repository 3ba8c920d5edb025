package com.rendator.sdk.handler;

public interface RcsCapabilityDiscoveryHandler {
    void onContactCapabilityStatusChanged(com.rendator.sdk.RcsCapabilityDiscoveryApi rcsCapabilityDiscoveryApi, com.rendator.sdk.pb.Capability.CapabilityEvents.RcsOnContactCapabilityStatusChangedEvent event);
}
