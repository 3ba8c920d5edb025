/*
 * Callback that the OneSign Mobile service calls in this app, in the form of generated AIDL code:
 * Stub decodes incoming transactions, Proxy encodes calls to a remote binder, Default does
 * nothing.
 */
package com.zenvovo.onesignmobile.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ICallFromOSMService extends IInterface
{
    /** Local-side IPC implementation stub class. */
    abstract class Stub extends Binder implements ICallFromOSMService
    {
        private static final String DESCRIPTOR = "com.zenvovo.onesignmobile.aidl.ICallFromOSMService";

        /** Construct the stub and attach it to the interface. */
        public Stub()
        {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an ICallFromOSMService interface, generating a proxy if
         * needed.
         */
        public static ICallFromOSMService asInterface(IBinder binder)
        {
            if (binder == null)
                return null;
            IInterface iface = binder.queryLocalInterface(DESCRIPTOR);
            if (iface != null && iface instanceof ICallFromOSMService)
                return (ICallFromOSMService)iface;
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
                case TRANSACTION_notificationFromOSM : {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    String _arg1 = data.readString();
                    this.notificationFromOSM(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_responseFromOSM : {
                    data.enforceInterface(DESCRIPTOR);
                    long _arg0 = data.readLong();
                    int _arg1 = data.readInt();
                    String _arg2 = data.readString();
                    this.responseFromOSM(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    return true;
                }
                default : {
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        private static class Proxy implements ICallFromOSMService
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
            public void notificationFromOSM(int eventId, String param) throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(eventId);
                    data.writeString(param);
                    remote.transact(Stub.TRANSACTION_notificationFromOSM, data, reply, 0);
                    reply.readException();
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void responseFromOSM(long requestID, int workflowId, String response) throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(requestID);
                    data.writeInt(workflowId);
                    data.writeString(response);
                    remote.transact(Stub.TRANSACTION_responseFromOSM, data, reply, 0);
                    reply.readException();
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }

        static final int TRANSACTION_notificationFromOSM = (IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_responseFromOSM = (IBinder.FIRST_CALL_TRANSACTION + 1);
    }

    /** An event of the service, such as a user logout, with its parameter. */
    void notificationFromOSM(int eventId, String param) throws RemoteException;

    /** The response to a request made through IOSMService.request. */
    void responseFromOSM(long requestID, int workflowId, String response) throws RemoteException;

    /** Default implementation for ICallFromOSMService. */
    public static class Default implements ICallFromOSMService
    {
        @Override
        public void notificationFromOSM(int eventId, String param) throws RemoteException {}

        @Override
        public void responseFromOSM(long requestID, int workflowId, String response) throws RemoteException {}

        @Override
        public IBinder asBinder() {
            return null;
        }
    }
}
