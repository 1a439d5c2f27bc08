/*
 * Binder interface for reading an advertising identifier and two tracking flags, each of which can
 * throw RemoteException.
 */
package ads.identifier;

import android.os.IInterface;
import android.os.RemoteException;

public interface AdvertisingIdService extends IInterface {
    String getId() throws RemoteException;

    boolean isAdTrackingAvailable() throws RemoteException;

    boolean isLimitAdTrackingEnabled() throws RemoteException;
}
