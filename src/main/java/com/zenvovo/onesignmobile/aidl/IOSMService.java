/*
 * The OneSign Mobile service that ZenvovoManager binds, in the form of generated AIDL code: Stub
 * decodes incoming transactions, Proxy encodes calls to the remote service, Default does nothing.
 */
package com.zenvovo.onesignmobile.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IOSMService extends IInterface
{
    /** Local-side IPC implementation stub class. */
    abstract class Stub extends Binder implements IOSMService
    {
        private static final String DESCRIPTOR = "com.zenvovo.onesignmobile.aidl.IOSMService";

        /** Construct the stub and attach it to the interface. */
        public Stub()
        {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an IOSMService interface, generating a proxy if needed.
         */
        public static IOSMService asInterface(IBinder binder)
        {
            if (binder == null)
                return null;
            IInterface iface = binder.queryLocalInterface(DESCRIPTOR);
            if (iface != null && iface instanceof IOSMService)
                return (IOSMService)iface;
            return new Proxy(binder);
        }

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
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_checkCompatibility : {
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0 = data.readString();
                    String _arg1 = data.readString();
                    boolean _result = this.checkCompatibility(_arg0, _arg1);
                    reply.writeNoException();
                    reply.writeInt(((_result)?(1):(0)));
                    return true;
                }
                case TRANSACTION_registerCallFromOSM : {
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0 = data.readString();
                    ICallFromOSMService _arg1 = ICallFromOSMService.Stub.asInterface(data.readStrongBinder());
                    int _result = this.registerCallFromOSM(_arg0, _arg1);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_request : {
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0 = data.readString();
                    long _arg1 = data.readLong();
                    int _arg2 = data.readInt();
                    String _arg3 = data.readString();
                    String _result = this.request(_arg0, _arg1, _arg2, _arg3);
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                default : {
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        private static class Proxy implements IOSMService
        {
            private IBinder remote;

            Proxy(IBinder remote)
            {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder()
            {
                return remote;
            }

            @Override
            public boolean checkCompatibility(String packageName, String clientVersion) throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(packageName);
                    data.writeString(clientVersion);
                    remote.transact(Stub.TRANSACTION_checkCompatibility, data, reply, 0);
                    reply.readException();
                    return (0 != reply.readInt());
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int registerCallFromOSM(String packageName, ICallFromOSMService callback) throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(packageName);
                    data.writeStrongBinder((((callback != null)) ? (callback.asBinder()) : (null)));
                    remote.transact(Stub.TRANSACTION_registerCallFromOSM, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public String request(String packageName, long requestId, int workflowId, String params) throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(packageName);
                    data.writeLong(requestId);
                    data.writeInt(workflowId);
                    data.writeString(params);
                    remote.transact(Stub.TRANSACTION_request, data, reply, 0);
                    reply.readException();
                    return reply.readString();
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }

        static final int TRANSACTION_checkCompatibility = (IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_registerCallFromOSM = (IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_request = (IBinder.FIRST_CALL_TRANSACTION + 2);
    }

    /** Whether this client's AIDL version works with the service. */
    boolean checkCompatibility(String packageName, String clientVersion) throws RemoteException;

    /** Registers the callback for this package; returns the client version it was registered with. */
    int registerCallFromOSM(String packageName, ICallFromOSMService callback) throws RemoteException;

    /** Runs a workflow with JSON parameters; the result also comes through responseFromOSM. */
    String request(String packageName, long requestId, int workflowId, String params) throws RemoteException;

    /** Default implementation for IOSMService. */
    public static class Default implements IOSMService
    {
        @Override
        public boolean checkCompatibility(String packageName, String clientVersion) throws RemoteException {
            return false;
        }

        @Override
        public int registerCallFromOSM(String packageName, ICallFromOSMService callback) throws RemoteException {
            return 0;
        }

        @Override
        public String request(String packageName, long requestId, int workflowId, String params) throws RemoteException {
            return null;
        }

        @Override
        public IBinder asBinder() {
            return null;
        }
    }
}
