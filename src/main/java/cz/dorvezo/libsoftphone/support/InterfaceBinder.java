/*
 * Loads a class by name through the interface's class loader and exposes either an instance of it
 * or its static methods behind a dynamic proxy of interface T, so callers can use that class
 * without compiling against it. Every call on the proxy is matched by name and parameter types to
 * a public method of the loaded class and invoked reflectively. When the interface method returns
 * T itself, the result is wrapped in a second proxy in the same way. The constructor must succeed
 * before construct or getStatic can be used.
 */
package cz.dorvezo.libsoftphone.support;

import androidx.annotation.NonNull;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;

public class InterfaceBinder<T> {

    private final Class<T> mInterface;
    private final ClassLoader mClassLoader;
    private final Class<?> mClass;

    public T construct() throws
            NoSuchMethodException,
            InvocationTargetException,
            InstantiationException,
            IllegalAccessException {

        // Uses the declared no-argument constructor; a class without one fails with
        // NoSuchMethodException.
        return buildBinding(mClass.getDeclaredConstructor().newInstance());
    }

    public T construct(Object...parameters) throws
            NoSuchMethodException,
            InvocationTargetException,
            InstantiationException,
            IllegalAccessException {


        if (parameters == null) {
            throw new IllegalAccessException("null in constructor arguments is not supported");
        }

        // Constructor lookup uses each argument's runtime class, so the constructor must declare
        // those exact types: an Integer argument matches an Integer parameter, not int or Number.
        Class<?>[] parameterTypes = new Class<?>[parameters.length];

        int i = 0;
        for (Object parameter : parameters) {
            // A null argument has no runtime class to look up, so it is rejected before any
            // lookup.
            if (parameter == null) {
                throw new IllegalAccessException("null in constructor arguments is not supported");
            }
            parameterTypes[i++] = parameter.getClass();
        }

        return buildBinding(mClass.getDeclaredConstructor(parameterTypes).newInstance(parameters));
    }

    public InterfaceBinder(
            @NonNull Class<T> anInterface,
            @NonNull String className) throws ClassNotFoundException {

        mInterface = anInterface;
        mClassLoader = anInterface.getClassLoader();
        // Interfaces loaded by the bootstrap loader report a null loader, and proxies cannot be
        // built without one.
        if (mClassLoader == null) {
            throw new ClassNotFoundException();
        }

        mClass = mClassLoader.loadClass(className);
    }

    private T buildBinding(Object target) {

        return (T)Proxy.newProxyInstance(mClassLoader,
            new Class<?>[]{ mInterface},
            (proxy, method, args) -> {
                // The nested proxy forwards every call directly to the returned object, so
                // wrapping goes only one level deep.
                if (method.getReturnType() == mInterface) {

                    // getMethod sees only public methods, inherited ones included.
                    Object result = mClass.getMethod(method.getName(), method.getParameterTypes()).invoke(target, args);
                    return Proxy.newProxyInstance(mClassLoader,
                        new Class<?>[]{mInterface},
                        (proxy1, method1, args1) -> {
                            return mClass.getMethod(method1.getName(), method1.getParameterTypes()).invoke(result, args1);
                        });
                }

                return mClass.getMethod(method.getName(), method.getParameterTypes()).invoke(target, args);
            });
    }

    public T getStatic() {
        // With a null receiver, Method.invoke works only for static methods, so this proxy can
        // call only the class's static members.
        return buildBinding(null);
    }
}
