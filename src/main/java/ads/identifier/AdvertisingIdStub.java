/*
 * Abstract binder-side base for the advertising identifier service, declaring one constant.
 */
package ads.identifier;

import android.os.Binder;
import android.os.IInterface;

public abstract class AdvertisingIdStub extends Binder implements AdvertisingIdService, IInterface {
    public static final int MARKER = 0;
}
