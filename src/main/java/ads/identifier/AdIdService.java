/*
 * Declares three binder calls: read the identifier, read the limit-tracking flag and set that
 * flag, each of which may throw RemoteException.
 */
package ads.identifier;

import android.os.IInterface;
import android.os.RemoteException;

public interface AdIdService
extends IInterface {
    public boolean isLimitAdTrackingEnabled() throws RemoteException;

    public String getId() throws RemoteException;

    public boolean setLimitAdTrackingEnabled(boolean enabled) throws RemoteException;
}
