/*
 * Turns an IBinder into an AdIdService: a binder that belongs to this process is returned as its
 * local object, and any other binder is wrapped in AdIdServiceProxy.
 */
package ads.identifier;

import android.os.IBinder;
import android.os.IInterface;

import app.binder.RemoteStub;

public abstract class AdIdServiceStub
extends RemoteStub
implements AdIdService {
    protected AdIdServiceStub() {
        super("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
    }

    public static AdIdService asInterface(IBinder binder) {
        // A null binder yields null rather than a proxy, so callers must check the result.
        if (binder == null) {
            return null;
        }
        IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
        if (localInterface instanceof AdIdService) {
            return (AdIdService)localInterface;
        }
        return new AdIdServiceProxy(binder);
    }
}
