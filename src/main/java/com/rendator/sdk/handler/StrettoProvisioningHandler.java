package com.rendator.sdk.handler;

public interface StrettoProvisioningHandler {
    void onError(com.rendator.sdk.StrettoProvisioningApi strettoProvisioningApi, com.rendator.sdk.pb.Strettoprovisioning.StrettoProvisioningEvents.onErrorEvent event);

    void onProvisioningError(com.rendator.sdk.StrettoProvisioningApi strettoProvisioningApi, com.rendator.sdk.pb.Strettoprovisioning.StrettoProvisioningEvents.OnProvisioningErrorEvent event);

    void onProvisioningSuccess(com.rendator.sdk.StrettoProvisioningApi strettoProvisioningApi, com.rendator.sdk.pb.Strettoprovisioning.StrettoProvisioningEvents.OnProvisioningSuccess event);
}
