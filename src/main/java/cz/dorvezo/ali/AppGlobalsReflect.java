/*
 * Finds the process's initial Application once, by reflection on the hidden
 * android.app.AppGlobals.getInitialApplication method, and serves it from a lazily created
 * singleton. A failure in loading the class, finding the method or invoking it leaves the stored
 * value null. The field is final, so the lookup is never retried.
 */
package cz.dorvezo.ali;

import android.annotation.SuppressLint;
import android.app.Application;

import java.lang.reflect.Method;

/**
 * The singleton to hide the reflection call to get {@link Application} object via hidden method
 * {@code AppGlobals.getInitialApplication()} from other classes.
 */
public final class AppGlobalsReflect {

    /**
     * Holder idiom: the instance, and with it the reflection call, is created on the first
     * getInitialApplication call, with the thread safety of class initialisation.
     */
    static class SingletonHolder {
        @SuppressLint("StaticFieldLeak") static final AppGlobalsReflect INSTANCE = new AppGlobalsReflect();
    }

    @SuppressLint("PrivateApi")
    private AppGlobalsReflect() {
        Application app;
        try {
            Class<?> appGlobals = AppGlobalsReflect.class.getClassLoader()
                    .loadClass("android.app.AppGlobals");
            Method getInitialApplication = appGlobals.getMethod("getInitialApplication");
            // The method is static, so it is invoked with a null receiver.
            app = (Application) getInitialApplication.invoke(null);
        } catch (Throwable e) {
            app = null;
        }
        mApplication = app;
    }


    private final Application mApplication;


    public static Application getInitialApplication() {
        return getInstance().mApplication;
    }

    private static AppGlobalsReflect getInstance() {
        return SingletonHolder.INSTANCE;
    }
}
