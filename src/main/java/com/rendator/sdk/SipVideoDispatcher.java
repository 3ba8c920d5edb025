/*
 * Forwards codec-list and device-list video events to every handler of the phone's video module,
 * in that order when both arrive together, building a new event wrapper for each handler call. The
 * loops run over the snapshot from getHandlers, so a handler may remove itself mid-dispatch.
 */
package com.rendator.sdk;

import com.rendator.sdk.handler.SipVideoHandler;
import com.rendator.sdk.pb.Message;
import com.rendator.sdk.pb.nano.Video;

class SipVideoDispatcher implements HandlerDispatcher.ModuleDispatcher {

    @Override
    public void dispatch(Message.Events events) {
        Video.VideoEvents e = events.video;
        if (e == null) {
            return;
        }
        SipVideo api = SipVideo.get(SipPhone.find(e.phoneHandle));
        if (e.videoCodecListUpdated != null) {
            for (SipVideoHandler handler : api.getHandlers()) {
                handler.onVideoCodecListUpdatedEvent(api, new com.rendator.sdk.pb.Video.VideoEvents.VideoCodecListUpdatedEvent(e.videoCodecListUpdated));
            }
        }
        if (e.videoDeviceListUpdated != null) {
            for (SipVideoHandler handler : api.getHandlers()) {
                handler.onVideoDeviceListUpdatedEvent(api, new com.rendator.sdk.pb.Video.VideoEvents.VideoDeviceListUpdatedEvent(e.videoDeviceListUpdated));
            }
        }
    }
}
