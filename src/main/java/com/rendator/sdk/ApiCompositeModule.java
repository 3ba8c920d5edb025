package com.rendator.sdk;

import com.google.protobuf.nano.MessageNano;

import java.util.HashMap;
import java.util.Map;

/**
 * A module that owns other modules (a phone its phone-wide modules, an account its account
 * modules). T is the request message of the module itself.
 */
public abstract class ApiCompositeModule<T extends MessageNano> extends ApiModule {

    /**
     * Modules already built, by class. A builder that returns null leaves no entry, so the next
     * get asks again.
     */
    private final Map<Class<?>, ApiModule> modules = new HashMap<Class<?>, ApiModule>();

    public <M extends ApiModule> M getModule(Class<M> moduleClass, ModuleBuilder<M> builder) {
        synchronized (modules) {
            ApiModule module = modules.get(moduleClass);
            if (module == null) {
                module = builder.build();
                if (module != null) {
                    modules.put(moduleClass, module);
                }
            }
            return moduleClass.cast(module);
        }
    }
}
