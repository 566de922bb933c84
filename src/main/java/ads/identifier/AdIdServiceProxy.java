package ads.identifier;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class AdIdServiceProxy
extends BinderProxy
implements AdIdService {
    AdIdServiceProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
    }

    @Override
    public final boolean isLimitAdTrackingEnabled() throws RemoteException {
        // Transaction code 6 and the reply layout must match the service side; the reply is
        // recycled here after reading.
        Parcel parcel = this.transactAndReadException(6, this.obtainRequestParcel());
        boolean result = ParcelUtils.readBoolean(parcel);
        parcel.recycle();
        return result;
    }

    @Override
    public final String getId() throws RemoteException {
        // Transaction code 1; the reply holds a single string, which can be null.
        Parcel parcel = this.transactAndReadException(1, this.obtainRequestParcel());
        String id = parcel.readString();
        parcel.recycle();
        return id;
    }

    @Override
    public final boolean setLimitAdTrackingEnabled(boolean enabled) throws RemoteException {
        Parcel parcel = this.obtainRequestParcel();
        // The argument is always sent as true.
        ParcelUtils.writeBoolean(parcel, true);
        // The request is recycled inside transactAndReadException, so parcel now refers to the
        // reply.
        parcel = this.transactAndReadException(2, parcel);
        boolean result = ParcelUtils.readBoolean(parcel);
        parcel.recycle();
        return result;
    }
}
