/*
 * Host wiring for Robolectric: Retrofit picks its platform once, when its Platform class loads, and takes
 * Android's (enqueue callbacks handed to the main thread) only where java.vm.name is "Dalvik", as on a device;
 * on this JVM it would run them on OkHttp's threads (a failure toast then throws). This shadow has Retrofit's own
 * static initializer pick as on a device: java.vm.name reads "Dalvik" while it runs and is set back at once, so
 * nothing else that reads it (OkHttp, Android's own classes) changes what it does.
 * Registered in src/test/resources/robolectric.properties.
 */
package com.solmero.testing;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;

@Implements(className = "retrofit2.Platform", isInAndroidSdk = false)
public class ShadowRetrofitPlatform {

    @Implementation
    protected static void __staticInitializer__() throws ClassNotFoundException {
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            Shadow.directInitialize(Class.forName("retrofit2.Platform", false, ShadowRetrofitPlatform.class.getClassLoader()));
        } finally {
            System.setProperty("java.vm.name", vm);
        }
    }
}
