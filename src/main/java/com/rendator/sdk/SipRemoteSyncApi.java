/*
 * Per-phone module that opens remote sync sessions and keeps one handler per session handle in a
 * concurrent map. Create sends a create request, registers the handler under the returned handle
 * (which sends an attach) and wraps that handle in a SipRemoteSync. removeHandler drops every
 * entry holding the given handler and sends a detach for each one.
 */
package com.rendator.sdk;

import com.rendator.sdk.handler.HandlerRegistration;
import com.rendator.sdk.handler.SipRemoteSyncHandler;
import com.rendator.sdk.pb.Message;
import com.rendator.sdk.pb.nano.Remotesync;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class SipRemoteSyncApi extends ApiModule {

    /**
     * Keyed by session handle. A later addHandler for the same handle replaces the earlier
     * handler.
     */
    private final Map<Integer, SipRemoteSyncHandler> handlers = new ConcurrentHashMap<>();

    private final SipPhone phone;
    public static SipRemoteSyncApi get(final SipPhone phone) {
        return phone.getModule(SipRemoteSyncApi.class, new ModuleBuilder<SipRemoteSyncApi>() {
            @Override
            public SipRemoteSyncApi build() {
                Message.Api api = new Message.Api();
                api.remoteSync = new Remotesync.RemoteSyncApi();
                api.phoneHandle = phone.handle();
                
                // The probe envelope carries an empty RemoteSyncApi. When the module is
                // unavailable, the builder yields null.
                if (isModuleAvailable(api)) {
                    return new SipRemoteSyncApi(phone);
                } else {
                    return null;
                }
            }
        });
    }
    
    private Message.Result send(Remotesync.RemoteSyncApi _remoteSync) {
        Message.Api api_ = new Message.Api();
        api_.remoteSync = _remoteSync;
        api_.phoneHandle = getPhone().handle();
        return SipSdk.send(api_);
    }
    
/**
 * @param handler
 * @return SipRemoteSync
* @see Remotesync.RemoteSyncApi.Create
*/
   public SipRemoteSync Create(final SipRemoteSyncHandler handler) {
        Remotesync.RemoteSyncApi remoteSync_ = new Remotesync.RemoteSyncApi();
        Remotesync.RemoteSyncApi.Create remoteSyncCreate = new Remotesync.RemoteSyncApi.Create();
        remoteSync_.create = remoteSyncCreate;

        Message.Result r = send(remoteSync_);
        // The handler is stored and attached before the caller receives the wrapper.
        addHandler(r.handle, handler);
        return getRemoteSync(r.handle);
    }

/**
 * @param handle
 * @return HandlerRegistration
* @see Remotesync.RemoteSyncApi.AttachHandler
*/
   public HandlerRegistration addHandler(final int handle, final SipRemoteSyncHandler handler) {
        handlers.put(handle, handler);
        Remotesync.RemoteSyncApi remoteSync_ = new Remotesync.RemoteSyncApi();
        Remotesync.RemoteSyncApi.AttachHandler remoteSyncAttachHandler = new Remotesync.RemoteSyncApi.AttachHandler();
        remoteSync_.attachHandler = remoteSyncAttachHandler;

        remoteSyncAttachHandler.syncSession = handle;

        send(remoteSync_);

        // Removal goes by handler, not by handle, so it detaches every handle this handler is
        // stored under.
        return new HandlerRegistration() {

            @Override
            public void removeHandler() {
                SipRemoteSyncApi.this.removeHandler(handler);
            }
        };
    }

/**
 * @param handle
 * @return SipRemoteSyncHandler
*/
   public SipRemoteSyncHandler getHandler(final int handle) {
        return handlers.get(handle);
    }

/**
 * @return HashSet<SipRemoteSyncHandler>
*/
   public HashSet<SipRemoteSyncHandler> getHandlers() {
        // Returns a copy that callers may change freely. A handler stored under several handles
        // appears once.
        return new HashSet<>(handlers.values());
    }

    public SipPhone getPhone() {
        return phone;
    }

/**
 * @param handle
 * @return SipRemoteSync
*/
   public SipRemoteSync getRemoteSync(final int handle) {
        // Builds a new wrapper on each call and sends nothing; wrappers for equal handles are
        // equal.
        return new SipRemoteSync(this, handle);
    }

/**
 * @param handler
* @see Remotesync.RemoteSyncApi.DetachHandler
*/
   public void removeHandler(final SipRemoteSyncHandler handler) {
        for (Iterator<Map.Entry<Integer, SipRemoteSyncHandler>> it = handlers.entrySet().iterator(); it.hasNext();) {
            Map.Entry<Integer, SipRemoteSyncHandler> entry = it.next();
            // Compares by reference, not equals. The ConcurrentHashMap iterator permits removal
            // during iteration, and one detach is sent for each removed entry.
            if (entry.getValue() == handler) {
                it.remove();
                Remotesync.RemoteSyncApi remoteSync_ = new Remotesync.RemoteSyncApi();
                Remotesync.RemoteSyncApi.DetachHandler remoteSyncDetachHandler = new Remotesync.RemoteSyncApi.DetachHandler();
                remoteSync_.detachHandler = remoteSyncDetachHandler;

                remoteSyncDetachHandler.syncSession = entry.getKey();

                send(remoteSync_);
            }
        }
    }

	private SipRemoteSyncApi(final SipPhone phone) {
		this.phone = phone;
	}
}
