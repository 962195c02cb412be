/*
 * Declares a binder interface for reading a device identifier and checking whether that is
 * supported. Its stub's asInterface returns either a same-process implementation or a Proxy. The
 * Proxy packs each call into a Parcel, sends it with transact, and reads back the result or
 * rethrows the remote exception.
 */
package app.deviceid;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface DeviceIdService extends IInterface {
    String getDeviceId() throws RemoteException;

    boolean isSupported() throws RemoteException;

    abstract class DeviceIdStub extends Binder implements DeviceIdService {
        /**
         * Returns null for a null binder. Otherwise it returns the local object when it already
         * implements this interface, else a Proxy wrapping the binder for cross-process calls.
         */
        public static DeviceIdService asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface localInterface = iBinder.queryLocalInterface("com.zui.deviceidservice.IDeviceidInterface");
            return (localInterface == null || !(localInterface instanceof DeviceIdService)) ? new Proxy(iBinder) : (DeviceIdService) localInterface;
        }

        public static class Proxy implements DeviceIdService {
            public IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public String getDeviceId() throws RemoteException {
                // Both parcels come from the pool and are recycled in finally, even when transact
                // or readException throws.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // The token must match the descriptor the remote side checks, and transaction
                    // code 1 must match its handler for this call.
                    data.writeInterfaceToken("com.zui.deviceidservice.IDeviceidInterface");
                    remote.transact(1, data, reply, 0);
                    // Rethrows any exception the service wrote into the reply before the result is
                    // read.
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public IBinder asBinder() {
                return remote;
            }

            @Override
            public boolean isSupported() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.zui.deviceidservice.IDeviceidInterface");
                    remote.transact(3, data, reply, 0);
                    reply.readException();
                    // The remote side returns the flag as an int, so any nonzero value, for
                    // example 1 or 5, becomes true.
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
