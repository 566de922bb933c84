/*
 * Client side of the ad identifier binder interface. Each method starts a request with
 * obtainRequestParcel, which writes the interface token, sends it through transact with a fixed
 * transaction code, reads one value from the reply and recycles the reply.
 */
package ads.identifier;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.binder.RemoteProxy;

public final class AdIdServiceProxy
extends RemoteProxy
implements AdIdService {
    AdIdServiceProxy(IBinder binder) {
        // The descriptor is written as the interface token of every request, so it has to match
        // the one the remote side checks.
        super(binder, "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
    }

    @Override
    public final boolean isLimitAdTrackingEnabled() throws RemoteException {
        // Code 6 sends only the token, and the reply's boolean is read before the reply is
        // recycled.
        Parcel parcel = this.transact(6, this.obtainRequestParcel());
        boolean result = ParcelUtils.readBoolean(parcel);
        parcel.recycle();
        return result;
    }

    @Override
    public final String getId() throws RemoteException {
        // Code 1 also sends only the token, and the identifier is the first value in the reply.
        Parcel parcel = this.transact(1, this.obtainRequestParcel());
        String id = parcel.readString();
        parcel.recycle();
        return id;
    }

    @Override
    public final boolean setLimitAdTrackingEnabled(boolean enabled) throws RemoteException {
        Parcel parcel = this.obtainRequestParcel();
        // The argument is always sent as true.
        ParcelUtils.writeBoolean(parcel, true);
        // The request is recycled inside transact, so parcel now refers to the
        // reply.
        parcel = this.transact(2, parcel);
        boolean result = ParcelUtils.readBoolean(parcel);
        parcel.recycle();
        return result;
    }
}
