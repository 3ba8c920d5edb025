package com.rendator.sdk.handler;

public interface SipVideoHandler {
    void onVideoCodecListUpdatedEvent(com.rendator.sdk.SipVideo video, com.rendator.sdk.pb.Video.VideoEvents.VideoCodecListUpdatedEvent event);

    void onVideoDeviceListUpdatedEvent(com.rendator.sdk.SipVideo video, com.rendator.sdk.pb.Video.VideoEvents.VideoDeviceListUpdatedEvent event);
}
