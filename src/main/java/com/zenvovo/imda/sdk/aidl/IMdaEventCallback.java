/*
 * Carries a single-int event notification across a Binder connection, in the form of generated
 * AIDL code. The receiving side subclasses Stub, whose onTransact decodes incoming transactions
 * and calls onEvent. Proxy2 wraps a remote IBinder and encodes each call as a Parcel holding the
 * interface token followed by the event id. asInterface returns the local object when the binder
 * lives in the same process and a Proxy2 otherwise. Default is a no-op implementation that can be
 * registered once through setDefaultImpl as the proxy's fallback.
 */
package com.zenvovo.imda.sdk.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Interface for MDA events callback.
 */
public interface IMdaEventCallback extends IInterface
{
    /**
     * This interface must be implemented by servers of this interface.
     */
    abstract class Stub extends Binder implements IMdaEventCallback
    {
        /** Construct the stub and attach it to the interface. */
        public Stub()
        {
            // Registering under the descriptor lets queryLocalInterface in asInterface return this
            // object directly to in-process callers, with no parceling.
            this.attachInterface(this, "com.zenvovo.imda.sdk.aidl.IMdaEventCallback");
        }

        /**
         * Cast an IBinder object into an com.zenvovo.imda.sdk.aidl.IMdaEventCallback
         * interface, generating a proxy if needed.
         */
        public static IMdaEventCallback asInterface(IBinder binder)
        {
            if (binder == null)
                return null;

            // The descriptor string must be identical on both sides. It is also what
            // writeInterfaceToken writes and enforceInterface checks.
            IInterface iface = binder.queryLocalInterface("com.zenvovo.imda.sdk.aidl.IMdaEventCallback");
            if (iface != null && iface instanceof IMdaEventCallback)
                return (IMdaEventCallback)iface;

            return new Proxy2(binder);
        }

        /** Returns the default implementation.
         * @see setDefaultImpl */
        public static IMdaEventCallback getDefaultImpl()
        {
            return Proxy2.defaultImpl;
        }

        /** Sets the default implementation used by the proxy when a
         * transaction is not handled by the remote side. It can only
         * be set once; a second call throws. */
        public static boolean setDefaultImpl(IMdaEventCallback impl)
        {
            // The fallback is shared by every proxy because defaultImpl is static. Passing null
            // returns false and leaves it unset.
            if (Proxy2.defaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            }
            if (impl != null) {
                Proxy2.defaultImpl = impl;
                return true;
            }
            return false;
        }

        /** @hide */
        @Override
        public IBinder asBinder()
        {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException
        {
            switch (code)
            {
                case INTERFACE_TRANSACTION : {
                    // INTERFACE_TRANSACTION answers a descriptor query by writing the descriptor
                    // into the reply.
                    reply.writeString("com.zenvovo.imda.sdk.aidl.IMdaEventCallback");
                    return true;
                }
                case TRANSACTION_onEvent : {
                    // The token must match this descriptor, and the int is read in the same order
                    // the proxy wrote it.
                    data.enforceInterface("com.zenvovo.imda.sdk.aidl.IMdaEventCallback");
                    int _arg0;
                    _arg0 = data.readInt();
                    this.onEvent(_arg0);
                    reply.writeNoException();
                    return true;
                }
                default : {
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        private static class Proxy2 implements IMdaEventCallback
        {
            private IBinder remote;

            Proxy2(IBinder iBinder)
            {
                this.remote = iBinder;
            }

            @Override
            public IBinder asBinder()
            {
                return this.remote;
            }

            @Override
            public void onEvent(int eventId) throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.zenvovo.imda.sdk.aidl.IMdaEventCallback");
                    data.writeInt(eventId);
                    // Flags 0 makes this a two-way call that waits for the reply. A false result
                    // means the remote side did not handle the code. In that case any registered
                    // defaultImpl handles the event locally and the reply is not read.
                    boolean status = this.remote.transact(Stub.TRANSACTION_onEvent, data, reply, 0);
                    if (!status && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().onEvent(eventId);
                        return;
                    }
                    reply.readException();
                }
                finally {
                    // Both parcels are obtained from a pool and returned here on every path,
                    // including the fallback return and a thrown exception.
                    reply.recycle();
                    data.recycle();
                }
            }

            public static IMdaEventCallback defaultImpl;
        }

        /**
         * The only call code. The proxy's transact and the stub's switch must use the same value.
         */
        static final int TRANSACTION_onEvent = (IBinder.FIRST_CALL_TRANSACTION);
    }

    /**
     * This event callback is triggered for MDA events.
     * @param eventId Id of the event
     * @throws RemoteException
     */
    void onEvent(int eventId) throws RemoteException;

    // Default implementation for IMdaEventCallback.
    public static class Default implements IMdaEventCallback
    {
        /**
         * This event callback is triggered for MDA events.
         * @param eventId Id of the event
         * @throws RemoteException
         */
        @Override
        public void onEvent(int eventId) throws RemoteException {}

        @Override
        public IBinder asBinder() {
            // Default returns no binder, so it can act as a local fallback but has nothing to hand
            // across a connection.
            return null;
        }
    }
}
