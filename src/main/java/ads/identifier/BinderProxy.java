/*
 * Base for binder client proxies: keeps the target binder and its descriptor, builds requests that
 * begin with the interface token, and runs a transaction that turns an exception written into the
 * reply back into a thrown one.
 */
package ads.identifier;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class BinderProxy
implements IInterface {
    private final IBinder binder;
    private final String descriptor;

    protected BinderProxy(IBinder binder, String descriptor) {
        this.binder = binder;
        this.descriptor = descriptor;
    }

    /**
     * Every request carries the descriptor first, so callers append their arguments after this
     * token.
     */
    protected final Parcel obtainRequestParcel() {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(this.descriptor);
        return parcel;
    }

    @Override
    public IBinder asBinder() {
        return this.binder;
    }

    // Sends the request, recycles it and returns the reply; the caller recycles the reply.
    protected final Parcel transactAndReadException(int code, Parcel parcel) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            this.binder.transact(code, parcel, reply, 0);
            // readException throws if the remote side wrote an exception into the reply, so a
            // returned reply always holds a successful result.
            reply.readException();
        }
        catch (RuntimeException runtimeException) {
            // On a runtime exception the reply is recycled before rethrowing, because the caller
            // never receives it.
            reply.recycle();
            throw runtimeException;
        }
        finally {
            // The request is recycled on every path, so the caller's parcel must not be used after
            // this call.
            parcel.recycle();
        }
        return reply;
    }
}
