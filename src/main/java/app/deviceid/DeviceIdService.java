package app.deviceid;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder interface to a remote device ID service. Each call blocks on a transaction and throws
 * RemoteException if the remote process dies.
 */
public interface DeviceIdService extends IInterface {
    String getDeviceId() throws RemoteException;

    boolean isSupported() throws RemoteException;

    abstract class DeviceIdStub extends Binder implements DeviceIdService {
        public static DeviceIdService asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.zui.deviceidservice.IDeviceidInterface");
            // A binder in this process that implements the interface is returned directly. Any
            // other binder is wrapped in a Proxy, and a null binder gives null.
            return (queryLocalInterface == null || !(queryLocalInterface instanceof DeviceIdService)) ? new Proxy(iBinder) : (DeviceIdService) queryLocalInterface;
        }

        public static class Proxy implements DeviceIdService {
            public IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public String getDeviceId() throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("com.zui.deviceidservice.IDeviceidInterface");
                    // Transaction codes must match the service side: 1 is getDeviceId and 3 is
                    // isSupported.
                    remote.transact(1, obtain, obtain2, 0);
                    // This rethrows any exception the service wrote into the reply, so it must run
                    // before the result is read.
                    obtain2.readException();
                    return obtain2.readString();
                } finally {
                    // Both parcels go back to the pool even when transact throws.
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            public IBinder asBinder() {
                return remote;
            }

            @Override
            public boolean isSupported() throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("com.zui.deviceidservice.IDeviceidInterface");
                    remote.transact(3, obtain, obtain2, 0);
                    obtain2.readException();
                    // The boolean comes back as an int, and any nonzero value means true.
                    return obtain2.readInt() != 0;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }
        }
    }
}
