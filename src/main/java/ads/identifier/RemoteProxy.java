/*
 * Base for binder proxies that holds the remote IBinder and runs one blocking transaction per
 * call, then hands the reply parcel to the caller.
 */
package ads.identifier;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class RemoteProxy implements IInterface {
    public final IBinder remote;

    public RemoteProxy(IBinder iBinder) {
        this.remote = iBinder;
    }

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    /**
     * On success the caller owns the returned reply and must recycle it.
     */
    public final Parcel transactAndRead(Parcel obtain, int code) throws RemoteException {
        Parcel obtain2 = Parcel.obtain();
        try {
            this.remote.transact(code, obtain, obtain2, 0);
            // Rethrows any exception the remote side wrote into the reply, so callers only read
            // results from a successful call.
            obtain2.readException();
            return obtain2;
        } catch (RuntimeException e) {
            // On a RuntimeException the reply is recycled here because the caller never receives
            // it, and the finally block recycles the request on every path.
            obtain2.recycle();
            throw e;
        } finally {
            obtain.recycle();
        }
    }
}
