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
            IBinder binder = Robolectric.buildService(type, intent).create().get().onBind(intent);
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
    }
}
