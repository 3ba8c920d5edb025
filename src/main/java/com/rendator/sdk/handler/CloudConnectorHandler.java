package com.rendator.sdk.handler;

public interface CloudConnectorHandler {
    void onAddUserResponse(com.rendator.sdk.CpCloudConnectorApi cloudConnectorApi, com.rendator.sdk.pb.CloudConnector.OnAddUserResponse event);

    void onServiceConnectionStatusChanged(com.rendator.sdk.CpCloudConnectorApi cloudConnectorApi, com.rendator.sdk.pb.CloudConnector.OnServiceConnectionStatusChanged event);
}
