/*
 * Exposes video control for one phone: each public command builds a video request with exactly one
 * operation field filled, tags it with the phone's handle and hands it to the SDK's send path,
 * while a set of registered handlers is kept for the video dispatcher to notify. Instances come
 * only from get, which probes module availability, then creates the class held in implCls by
 * reflection and runs init, so phone is set before any command is sent. The class also remembers
 * the last incoming and local render surfaces it was told to use, so that unregistering one of
 * those surfaces can first point video away from it.
 */
package com.rendator.sdk;

import com.rendator.sdk.handler.HandlerRegistration;
import com.rendator.sdk.handler.SipVideoHandler;
import com.rendator.sdk.pb.Message;
import com.rendator.sdk.pb.nano.Video;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;

/**
 * Every public command is void and discards the Message.Result that send returns, so a caller gets
 * no per-command status from this class.
 */
public class SipVideo extends ApiModule {

    /**
     * Class that get instantiates; it defaults to SipVideo and can be swapped through
     * setImplClass, which only affects instances built after the change. It must have a
     * no-argument constructor, since get looks one up with getDeclaredConstructor.
     */
    private static Class<? extends SipVideo> implCls = SipVideo.class;

    /**
     * A set, so adding the same handler twice keeps one entry and a single removeHandler drops it;
     * dispatch reads it through getHandlers, which copies it.
     */
    private final Collection<SipVideoHandler> handlers = new HashSet<SipVideoHandler>();
    private SipPhone phone;
    /**
     * Last surface handles passed to setIncomingVideoRenderTarget and setLocalVideoRenderTarget;
     * -1, the initial value, is what beforeUnregisterRenderTarget sends to point video at no
     * target.
     */
    private int incomingVideoRenderTarget = -1;
    private int previewTarget = -1;
    /**
     * Get an instance of SipVideo associated with the given instance of the phone.
     * <p>
     * <p> If {@link #setVideoApiEnabled(boolean)} is not invoked,
     * the {@link SipVideo} instance will default to <code>phone.isVideoEnabled()</code>
     * when initializing.
     *
     * @param phone the {@link com.rendator.sdk.SipPhone} associated
     * @return an instance of SipVideo or <code>null</code> if not available.
     */
    public static SipVideo get(final SipPhone phone) {
        return phone.getModule(SipVideo.class, new ModuleBuilder<SipVideo>() {
            @Override
            public SipVideo build() {
                // The availability probe is a request with an empty video part and only the phone
                // handle; no video operation is set on it.
                Message.Api api = new Message.Api();
                api.video = new Video.VideoApi();
                api.phoneHandle = phone.handle();
                if (isModuleAvailable(api)) {
                    try {
                        // getDeclaredConstructor finds the no-argument constructor even when it is
                        // not public, and setAccessible lets it be called from here; a subclass
                        // without one makes this throw NoSuchMethodException, which is wrapped
                        // below.
                        Constructor<?> ctor = implCls.getDeclaredConstructor();
                        ctor.setAccessible(true);
                        SipVideo sv = (SipVideo) ctor.newInstance();
                        // init must run before the instance is returned because send reads phone,
                        // and init itself already sends a request.
                        sv.init(phone);
                        return sv;
                    } catch (Exception e) {
                        // Reflection failures, including an exception thrown by the constructor,
                        // surface as an unchecked RuntimeException wrapping the cause rather than
                        // as a null result.
                        throw new RuntimeException(e);
                    }
                }
                // this method returns null to denote that the module is unavailable.
                return null;
            }
        });
    }

    /**
     * Common exit for every command: wraps the video request in a top-level API message addressed
     * by the phone's handle. It reads phone, so it throws NullPointerException on an instance that
     * init has not run on.
     */
    private Message.Result send(Video.VideoApi api) {

        Message.Api msg = new Message.Api();
        msg.video = api;
        msg.phoneHandle = phone.handle();
        return SipSdk.send(msg);
    }

    /**
     * Replaces the class get will instantiate; being protected static, it can be called only from
     * subclasses and classes in this package.
     */
    protected static void setImplClass(Class<? extends SipVideo> cls) {
        implCls = cls;
    }

    /**
     * Protected so that callers outside the package obtain instances through get, which also runs
     * init.
     */
    protected SipVideo() {
    }

    public void ConnectVideoStreams(int recvVideoStreamId, int sendVideoStreamId) {

        // The pattern shared by all commands: a fresh VideoApi whose single operation field points
        // at the call object, the call's parameters filled in, then send.
        Video.VideoApi msg = new Video.VideoApi();
        Video.VideoApi.ConnectVideoStreams call = new Video.VideoApi.ConnectVideoStreams();
        msg.connectVideoStreams = call;
        call.recvVideoStreamId = recvVideoStreamId;
        call.sendVideoStreamId = sendVideoStreamId;
        send(msg);
    }

    public void DisconnectVideoStreams(int recvVideoStreamId, int sendVideoStreamId) {

        Video.VideoApi msg = new Video.VideoApi();
        Video.VideoApi.DisconnectVideoStreams call = new Video.VideoApi.DisconnectVideoStreams();
        msg.disconnectVideoStreams = call;
        call.recvVideoStreamId = recvVideoStreamId;
        call.sendVideoStreamId = sendVideoStreamId;
        send(msg);
    }

    public void SetCaptureImageOrientation(int orientation) {

        Video.VideoApi msg = new Video.VideoApi();
        Video.VideoApi.SetCaptureImageOrientation call = new Video.VideoApi.SetCaptureImageOrientation();
        msg.setCaptureImageOrientation = call;
        call.orientation = orientation;
        send(msg);
    }

    public void SetCodecDecodingHardwareAccelerationEnabled(int codecId, boolean enabled) {

        Video.VideoApi msg = new Video.VideoApi();
        Video.VideoApi.SetCodecDecodingHardwareAccelerationEnabled call = new Video.VideoApi.SetCodecDecodingHardwareAccelerationEnabled();
        msg.setCodecDecodingHardwareAccelerationEnabled = call;
        call.codecId = codecId;
        call.enabled = enabled;
        send(msg);
    }

    public void SetCodecEncodingHardwareAccelerationEnabled(int codecId, boolean enabled) {

        Video.VideoApi msg = new Video.VideoApi();
        Video.VideoApi.SetCodecEncodingHardwareAccelerationEnabled call = new Video.VideoApi.SetCodecEncodingHardwareAccelerationEnabled();
        msg.setCodecEncodingHardwareAccelerationEnabled = call;
        call.codecId = codecId;
        call.enabled = enabled;
        send(msg);
    }

    public void SetVideoDscp(int mediaDscp) {

        Video.VideoApi msg = new Video.VideoApi();
        Video.VideoApi.SetVideoDscp call = new Video.VideoApi.SetVideoDscp();
        msg.setVideoDscp = call;
        call.mediaDscp = mediaDscp;
        send(msg);
    }

    public void SetVideoMute(boolean enabled) {

        Video.VideoApi msg = new Video.VideoApi();
        Video.VideoApi.SetVideoMute call = new Video.VideoApi.SetVideoMute();
        msg.setVideoMute = call;
        call.enabled = enabled;
        send(msg);
    }

    /**
     * Adding a handler already in the set changes nothing, yet a new registration is still
     * returned; calling removeHandler on any of those registrations removes the single entry.
     */
    public HandlerRegistration addHandler(final SipVideoHandler handler) {
        handlers.add(handler);
        return new HandlerRegistration() {
            @Override
            public void removeHandler() {
                SipVideo.this.removeHandler(handler);
            }
        };
    }

    /**
     * When one handle is both the incoming and the preview target, both targets are cleared.
     */
    protected void beforeUnregisterRenderTarget(int renderTarget) {
        // if we happen to be rendering to a render target that is about to get unregistered,
        // point to no target so that it doesn't happen accidentally
        if (renderTarget == incomingVideoRenderTarget) {
            // The two checks are independent: with incoming 5 and preview 7, unregistering 5
            // clears only the incoming target and sends one request with -1, leaving preview at 7.
            setIncomingVideoRenderTarget(-1);
        }
        if (renderTarget == previewTarget) {
            setLocalVideoRenderTarget(-1);
        }
    }

    /**
     * Returns a snapshot copy, so a handler that adds or removes handlers while the dispatcher
     * loops over the result does not disturb that loop; the change shows up on the next call.
     */
    public Collection<SipVideoHandler> getHandlers() {
        return new ArrayList<SipVideoHandler>(handlers);
    }

    protected SipPhone getPhone() {
        return phone;
    }

    /**
     * Order matters: phone is assigned first because setVideoApiEnabled goes through send, which
     * reads the phone's handle.
     */
    protected void init(SipPhone phone) {
        this.phone = phone;
        //  Initialize enablement of the video API based on the Phone's configuration.
        setVideoApiEnabled(phone.isVideoEnabled());

        // Ensure that the MediaManager is initialized
        MediaManager.get(phone).ensureInitialized();
    }

    public void queryCodecList() {

        Video.VideoApi msg = new Video.VideoApi();
        Video.VideoApi.QueryCodecList call = new Video.VideoApi.QueryCodecList();
        msg.queryCodecList = call;
        send(msg);
    }

    public void queryDeviceList() {

        Video.VideoApi msg = new Video.VideoApi();
        Video.VideoApi.QueryDeviceList call = new Video.VideoApi.QueryDeviceList();
        msg.queryDeviceList = call;
        send(msg);
    }

    public void removeHandler(SipVideoHandler handler) {
        handlers.remove(handler);
    }

    public void requestKeyFrame(int recvVideoStreamId) {

        Video.VideoApi msg = new Video.VideoApi();
        Video.VideoApi.RequestKeyFrame call = new Video.VideoApi.RequestKeyFrame();
        msg.requestKeyFrame = call;
        call.recvVideoStreamId = recvVideoStreamId;
        send(msg);
    }

    /**
     * Only the device's id is sent; a null device throws NullPointerException after the request
     * objects are built but before anything is sent.
     */
    public void setCaptureDevice(com.rendator.sdk.pb.Video.VideoDeviceInfo device) {

        Video.VideoApi msg = new Video.VideoApi();
        Video.VideoApi.SetCaptureDevice call = new Video.VideoApi.SetCaptureDevice();
        msg.setCaptureDevice = call;
        call.deviceId = device.getId();
        send(msg);
    }

    public void setCaptureDeviceOrientation(int orientation) {

        Video.VideoApi msg = new Video.VideoApi();
        Video.VideoApi.SetCaptureDeviceOrientation call = new Video.VideoApi.SetCaptureDeviceOrientation();
        msg.setCaptureDeviceOrientation = call;
        call.orientation = orientation;
        send(msg);
    }

    public void setCodecEnabled(int codecId, boolean enabled) {

        Video.VideoApi msg = new Video.VideoApi();
        Video.VideoApi.SetCodecEnabled call = new Video.VideoApi.SetCodecEnabled();
        msg.setCodecEnabled = call;
        call.codecId = codecId;
        call.enabled = enabled;
        send(msg);
    }

    public void setCodecPayloadType(int codecId, int payloadType) {

        Video.VideoApi msg = new Video.VideoApi();
        Video.VideoApi.SetCodecPayloadType call = new Video.VideoApi.SetCodecPayloadType();
        msg.setCodecPayloadType = call;
        call.codecId = codecId;
        call.payloadType = payloadType;
        send(msg);
    }

    public void setCodecPriority(int codecId, int priority) {

        Video.VideoApi msg = new Video.VideoApi();
        Video.VideoApi.SetCodecPriority call = new Video.VideoApi.SetCodecPriority();
        msg.setCodecPriority = call;
        call.codecId = codecId;
        call.priority = priority;
        send(msg);
    }

    /**
     * The field is updated before sending, so it holds the requested surface whatever send
     * returns; beforeUnregisterRenderTarget compares against this value.
     */
    public void setIncomingVideoRenderTarget(int surfaceHandle) {
        incomingVideoRenderTarget = surfaceHandle;
        Video.VideoApi msg = new Video.VideoApi();
        Video.VideoApi.SetIncomingVideoRenderTarget call = new Video.VideoApi.SetIncomingVideoRenderTarget();
        msg.setIncomingVideoRenderTarget = call;
        call.surfaceHandle = surfaceHandle;
        send(msg);
    }

    /**
     * Same as the incoming target but for local preview, tracked in previewTarget so unregistering
     * that surface can clear it.
     */
    public void setLocalVideoRenderTarget(int surfaceHandle) {
        previewTarget = surfaceHandle;
        Video.VideoApi msg = new Video.VideoApi();
        Video.VideoApi.SetLocalVideoRenderTarget call = new Video.VideoApi.SetLocalVideoRenderTarget();
        msg.setLocalVideoRenderTarget = call;
        call.surfaceHandle = surfaceHandle;
        send(msg);
    }

    public void setPreferredResolution(int codecId, int resolution) {

        Video.VideoApi msg = new Video.VideoApi();
        Video.VideoApi.SetPreferredResolution call = new Video.VideoApi.SetPreferredResolution();
        msg.setPreferredResolution = call;
        call.codecId = codecId;
        call.resolution = resolution;
        send(msg);
    }

    /**
     * init also calls this with the phone's video setting, so a later call here overrides that
     * initial value.
     */
    public void setVideoApiEnabled(boolean enabled) {

        Video.VideoApi msg = new Video.VideoApi();
        Video.VideoApi.SetVideoApiEnabled call = new Video.VideoApi.SetVideoApiEnabled();
        msg.setVideoApiEnabled = call;
        call.enabled = enabled;
        send(msg);
    }

    public void startCapture() {

        Video.VideoApi msg = new Video.VideoApi();
        Video.VideoApi.StartCapture call = new Video.VideoApi.StartCapture();
        msg.startCapture = call;
        send(msg);
    }

    public void stopCapture() {

        Video.VideoApi msg = new Video.VideoApi();
        Video.VideoApi.StopCapture call = new Video.VideoApi.StopCapture();
        msg.stopCapture = call;
        send(msg);
    }
}
