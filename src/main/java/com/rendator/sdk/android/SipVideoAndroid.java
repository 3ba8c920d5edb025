/*
 * Adapts the platform-neutral video API to Android by wrapping every registered handler in a
 * dynamic proxy that holds back device-list updates while the camera permission is not granted. A
 * map from each caller's handler to its proxy lets removal work whether the caller passes the
 * original handler or the proxy. Render surfaces go through native calls keyed by the owning
 * phone's handle and an integer target id. Registration returns that id, and lookup and
 * unregistration take it back.
 */
package com.rendator.sdk.android;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import androidx.annotation.RequiresPermission;
import android.view.SurfaceView;

import com.rendator.sdk.Log;
import com.rendator.sdk.SipVideo;
import com.rendator.sdk.android.ui.RenderSurface;
import com.rendator.sdk.handler.HandlerRegistration;
import com.rendator.sdk.handler.SipVideoHandler;
import com.rendator.sdk.pb.Video;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.HashSet;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Android implementation of {@link SipVideo}.
 */
public class SipVideoAndroid extends SipVideo {
    private static final String LOG_TAG = "SipVideoAndroid";

    static {
        // Runs when SipPhoneAndroid's static initializer loads this class by name, so the base
        // class learns its Android implementation only if that load succeeds.
        SipVideo.setImplClass(SipVideoAndroid.class);
    }

    /**
     * Keys are the handlers callers passed in, values their proxies; put replaces, so each handler
     * has at most one live proxy.
     */
    private final ConcurrentHashMap<SipVideoHandler, SipVideoHandler> handlerProxies =
        new ConcurrentHashMap<SipVideoHandler, SipVideoHandler>();

    private SipVideoAndroid() {

    }

    /**
     * Get the {@link SipVideo} instance associated with the phone
     */
    public static SipVideoAndroid get(SipPhoneAndroid phone) {
        return (SipVideoAndroid) SipVideo.get(phone);
    }

    @Override
    public HandlerRegistration addHandler(SipVideoHandler handler) {
        // The proxy implements only SipVideoHandler, and every callback on it is routed through
        // SipVideoHandlerProxy.invoke.
        final SipVideoHandler handlerProxy = (SipVideoHandler) Proxy.newProxyInstance(
            SipVideoHandler.class.getClassLoader(),
            new Class[]{SipVideoHandler.class},
            new SipVideoHandlerProxy(handler));
        // Adding the same handler twice unregisters the earlier proxy, so callbacks are not
        // delivered twice.
        final SipVideoHandler previousProxy = handlerProxies.put(handler, handlerProxy);
        if (previousProxy != null) {
            super.removeHandler(previousProxy);
        }
        return super.addHandler(handlerProxy);
    }

    /**
     * Creates a {@link RenderSurface} for rendering video.
     */
    public RenderSurface createRenderSurface() {
        return new RenderSurface(this);
    }

    public Context getContext() {
        return getPhone().getContext();
    }

    public SurfaceView getRenderTarget(int renderTargetId) {
        // The native lookup returns a plain Object, which is null when nothing is registered under
        // the id.
        final Object target = getRenderTarget0(getPhone().handle(), renderTargetId);
        if (target != null) {
            return (SurfaceView) target;
        } else {
            return null;
        }
    }

    protected void onVideoDeviceListUpdatedEvent(SipVideo sipVideo, Video.VideoEvents.VideoDeviceListUpdatedEvent event) {
        // Checks the camera permission for this process's own pid and uid.
        if (getContext().checkPermission(Manifest.permission.CAMERA, android.os.Process.myPid(), android.os.Process.myUid())
            != PackageManager.PERMISSION_GRANTED) {
            // Handlers are not notified while the camera permission is not granted
            return;
        }

        // Iterates the map keys, so the callers' handlers are called directly here rather than
        // through their proxies.
        for (SipVideoHandler sipVideoHandler : handlerProxies.keySet()) {
            sipVideoHandler.onVideoDeviceListUpdatedEvent(sipVideo, event);
        }
    }

    @RequiresPermission(Manifest.permission.CAMERA)
    @Override
    public void queryDeviceList() {
        super.queryDeviceList();
    }

    /**
     * Registers the surface as a render target with the native SDK.
     *
     * @param surface render surface
     *
     * @return the id of the render surface
     */
    public int registerRenderTarget(SurfaceView surface) {
        // identifier of the surface used for logging
        final String debugDescription = surface.getClass().getSimpleName() + "-" + System.identityHashCode(surface);

        Log.d(LOG_TAG, "Registering render surface with native SDK " + debugDescription);

        // The returned id is the value later passed to getRenderTarget and unregisterRenderTarget.
        int renderTargetId = registerRenderTarget0(getPhone().handle(), surface);

        Log.d(LOG_TAG, "Registered render surface " + debugDescription + " as handle " + renderTargetId);

        return renderTargetId;
    }

    @Override
    public void removeHandler(SipVideoHandler handler) {
        // Accepts either the original handler or its proxy; a handler that appears in neither role
        // is ignored.
        SipVideoHandler handlerProxy = handlerProxies.get(handler);
        if (handlerProxy != null) {
            handlerProxies.remove(handler);
            super.removeHandler(handlerProxy);
        } else if (handlerProxies.containsValue(handler)) {
            // a proxy was passed in instead of a regular SipVideoHandler, remove all handlers it belongs to
            final HashSet<SipVideoHandler> handlersToRemove = new HashSet<SipVideoHandler>();
            // Every original handler mapped to the given proxy is collected first, then each entry
            // is dropped and the proxy unregistered.
            for (Map.Entry<SipVideoHandler, SipVideoHandler> proxyEntry : handlerProxies.entrySet()) {
                if (handler == proxyEntry.getValue()) {
                    handlersToRemove.add(proxyEntry.getKey());
                }
            }

            for (SipVideoHandler handlerToRemove : handlersToRemove) {
                handlerProxies.remove(handlerToRemove);
                super.removeHandler(handler);
            }
        }
    }

    @RequiresPermission(Manifest.permission.CAMERA)
    @Override
    public void startCapture() {
        super.startCapture();
    }

    /**
     * @return true on success, false on failure
     */
    public boolean unregisterRenderTarget(int renderTargetId) {
        // The hook runs before the native target is released.
        beforeUnregisterRenderTarget(renderTargetId);

        Log.d(LOG_TAG, "Unregistering render surface from native SDK " + renderTargetId);

        return unregisterRenderTarget0(getPhone().handle(), renderTargetId);
    }

    @Override
    protected SipPhoneAndroid getPhone() {
        // Narrowed so getContext and the Android phone's members are reachable from this class.
        return (SipPhoneAndroid) super.getPhone();
    }

    private native Object getRenderTarget0(int phoneHandle, int renderTargetId);

    private native int registerRenderTarget0(int phoneHandle, SurfaceView renderTarget);

    private native boolean unregisterRenderTarget0(int phoneHandle, int renderTargetId);

    /**
     * An inner class, so invoke can call the enclosing getContext for the permission check.
     */
    private class SipVideoHandlerProxy implements InvocationHandler {
        private SipVideoHandler handler;

        private SipVideoHandlerProxy(SipVideoHandler handler) {
            this.handler = handler;
        }

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            try {
                // device list updates are held back without the camera permission, everything else goes to the handler
                if (method.getName().equals("onVideoDeviceListUpdatedEvent")
                    && getContext().checkPermission(Manifest.permission.CAMERA, android.os.Process.myPid(), android.os.Process.myUid())
                    != PackageManager.PERMISSION_GRANTED) {
                    return null;
                } else {
                    return method.invoke(handler, args);
                }
            } catch (InvocationTargetException e) {
                // Unwraps the reflection wrapper so the handler's own exception reaches whoever
                // called the proxy.
                throw e.getTargetException();
            }
        }
    }
}
