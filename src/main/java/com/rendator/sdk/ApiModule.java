package com.rendator.sdk;

import com.rendator.sdk.pb.Message;

/**
 * Base of every SDK module. A module is built once per owner through {@link ModuleBuilder} and
 * kept by its {@link ApiCompositeModule}.
 */
public abstract class ApiModule {

    /**
     * Builds a module, or returns null when the native side does not offer it.
     */
    public interface ModuleBuilder<T extends ApiModule> {
        T build();
    }

    /**
     * The phone this module belongs to; null for a module that does not name one.
     */
    protected SipPhone getPhone() {
        return null;
    }

    /**
     * Sends the probe, an Api holding only an empty request of the module, and reports whether
     * the native side accepted it.
     */
    protected static boolean isModuleAvailable(Message.Api probe) {
        return SipSdk.send(probe).success;
    }
}
