/*
 * Binder interface with one call, sendData, which carries an optional Bundle across processes.
 * McsSdkServiceStub is the receiving side. Its asInterface returns the local object when the
 * binder lives in the same process, and otherwise wraps it in McsSdkServiceProxy, which marshals
 * the call into a Parcel under the shared descriptor token. onTransact reverses that encoding and
 * dispatches to the implementer's sendData.
 */
package mcs.aidl;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface McsSdkService extends IInterface {

    abstract class McsSdkServiceStub extends Binder implements McsSdkService {

        private static final String description = "com.mcs.aidl.IMcsSdkService";

        public McsSdkServiceStub() {
            // attachInterface lets queryLocalInterface return this object for the descriptor,
            // which is how asInterface avoids creating a proxy in-process.
            this.attachInterface(this, description);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        /**
         * Cast an IBinder object into an com.mcs.aidl.IMcsSdkService interface,
         * generating a proxy if needed.
         */
        public static McsSdkService asInterface(IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(description);
            if (((iin != null) && (iin instanceof McsSdkService))) {
                return ((McsSdkService) iin);
            }
            // A remote binder gets a new proxy on each call; proxies are not cached.
            return new McsSdkServiceProxy(obj);
        }

        /** Reads what McsSdkServiceProxy.sendData writes and hands the bundle to sendData. */
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // The descriptor is returned for interface queries, so callers can check which
            // interface the binder implements.
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(description);
                return true;
            }
            if (code == FIRST_CALL_TRANSACTION) {
                // Checks the token the proxy wrote with writeInterfaceToken and throws
                // SecurityException on a mismatch.
                data.enforceInterface(description);
                // A nonzero int means a Bundle follows and zero means null. This read order must
                // mirror the order the proxy writes.
                sendData(data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null);
                reply.writeNoException();
                return true;
            }
            // Any other transaction code goes to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }

        public static McsSdkService getDefaultImpl() {
            return McsSdkServiceProxy.defaultImpl;
        }

        public static class McsSdkServiceProxy implements McsSdkService {
            /**
             * Static fallback, used only when transact returns false and this is set.
             */
            public static McsSdkService defaultImpl;
            public IBinder remote;

            public McsSdkServiceProxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public void sendData(Bundle data) throws RemoteException {
                Parcel data1 = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data1.writeInterfaceToken(description);
                    if ((data != null)) {
                        data1.writeInt(1);
                        data.writeToParcel(data1, 0);
                    } else {
                        data1.writeInt(0);
                    }
                    // When transact returns false and a default implementation exists, the call is
                    // delegated to it and returns at once, skipping readException.
                    if (!remote.transact(IBinder.FIRST_CALL_TRANSACTION, data1, reply, 0)
                            && McsSdkServiceStub.getDefaultImpl() != null) {
                        getDefaultImpl().sendData(data);
                        return;
                    }
                    // Rethrows any exception the remote side wrote into the reply; on success the
                    // stub writes none.
                    reply.readException();
                } finally {
                    // Both parcels are recycled in finally, even when transact or readException
                    // throws.
                    reply.recycle();
                    data1.recycle();
                }
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

        }

    }

    public void sendData(Bundle data) throws RemoteException;
}
