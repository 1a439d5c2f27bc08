/*
 * Client-side binder proxy for a service that reports an advertising identifier and two tracking
 * flags. Each call writes the interface token into a fresh request parcel and sends it through
 * transactAndRead with a method code (1, 6 or 2). It then reads one value from the reply and
 * recycles the reply, while transactAndRead recycles the request.
 */
package ads.identifier;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class AdvertisingIdProxy extends RemoteProxy implements AdvertisingIdService {

    public AdvertisingIdProxy(IBinder iBinder) {
        super(iBinder);
    }

    @Override
    public final String getId() throws RemoteException {
        Parcel obtain = Parcel.obtain();
        obtain.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
        Parcel parcel = transactAndRead(obtain, 1);
        String readString = parcel.readString();
        parcel.recycle();
        return readString;
    }

    @Override
    public final boolean isAdTrackingAvailable() throws RemoteException {
        Parcel obtain = Parcel.obtain();
        obtain.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
        Parcel parcel = transactAndRead(obtain, 6);
        int marker = ParcelCodec.MARKER;
        // A nonzero int in the reply means true, and zero means false.
        boolean booleanValue = parcel.readInt() != 0;
        parcel.recycle();
        return booleanValue;
    }

    @Override
    public final boolean isLimitAdTrackingEnabled() throws RemoteException {
        Parcel obtain = Parcel.obtain();
        obtain.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
        int marker = ParcelCodec.MARKER;
        // Writes the int 1 as the only argument after the token, so the request layout differs
        // from the other two calls.
        obtain.writeInt(1);
        Parcel parcel = transactAndRead(obtain, 2);
        boolean booleanValue = parcel.readInt() != 0;
        parcel.recycle();
        return booleanValue;
    }
}
