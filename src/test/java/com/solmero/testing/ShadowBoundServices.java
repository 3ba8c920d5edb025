/*
 * Host wiring for Robolectric: on a device, binding to a service the manifest declares in this
 * package starts it and hands its onBind binder to the caller. Robolectric hands a null binder unless
 * told one, so this shadow creates the declared service once and registers its binder for that intent
 * before the binding goes on as usual (Firebase's session service is bound this way at start).
 * Registered in src/test/resources/robolectric.properties.
 */
package com.solmero.testing;

import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ResolveInfo;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.shadows.ShadowContextImpl;

@Implements(className = ShadowContextImpl.CLASS_NAME)
public class ShadowBoundServices extends ShadowContextImpl {

    private static final Set<Intent.FilterComparison> bound = new HashSet<>();
    /** The declared services running, by class name: a started one and a bound one are the same. */
    private static final java.util.Map<String, Service> running = new java.util.HashMap<>();
    private static int startId;

    /** Starting a declared service creates it once on the main thread, then hands it each start command, as the system does. */
    @Override
    @Implementation
    protected ComponentName startService(Intent intent) {
        ComponentName name = super.startService(intent);
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveService(intent, 0);
        if (info == null || info.serviceInfo == null) return name;
        Class<? extends Service> type;
        try {
            type = Class.forName(info.serviceInfo.name).asSubclass(Service.class);
        } catch (ClassNotFoundException e) {
            return name;
        }
        new Handler(Looper.getMainLooper()).post(() -> instance(type, intent).onStartCommand(intent, 0, ++startId));
        return name;
    }

    private static Service instance(Class<? extends Service> type, Intent intent) {
        // Not computeIfAbsent: creating a service may start another one.
        Service service = running.get(type.getName());
        if (service == null) {
            service = Robolectric.buildService(type, intent).create().get();
            running.put(type.getName(), service);
        }
        return service;
    }

    @Override
    @Implementation
    protected boolean bindService(Intent intent, ServiceConnection connection, int flags) {
        return startDeclared(intent, () -> super.bindService(intent, connection, flags));
    }

    @Override
    @Implementation
    protected boolean bindService(Intent intent, int flags, Executor executor, ServiceConnection connection) {
        return startDeclared(intent, () -> super.bindService(intent, flags, executor, connection));
    }

    /** The first binding of a declared service creates it on the main thread, as the system does, then binds. */
    private static boolean startDeclared(Intent intent, BooleanSupplier bind) {
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveService(intent, 0);
        if (info == null || info.serviceInfo == null || !bound.add(new Intent.FilterComparison(intent))) return bind.getAsBoolean();
        Class<? extends Service> type;
        try {
            type = Class.forName(info.serviceInfo.name).asSubclass(Service.class);
        } catch (ClassNotFoundException e) {
            return bind.getAsBoolean(); // not in this build: bound as Robolectric binds it
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            IBinder binder = instance(type, intent).onBind(intent);
            Shadows.shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(
                    intent, new ComponentName(info.serviceInfo.packageName, info.serviceInfo.name), binder);
            bind.getAsBoolean();
        });
        return true;
    }

    @Resetter
    public static void reset() {
        ShadowContextImpl.reset();
        bound.clear();
        running.clear();
    }
}
