package app.binder;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Base proxy that sends requests to a remote binder.
 */
public class RemoteProxy implements IInterface {
    /**
     * The binder.
     */
    private final IBinder mBinder;
    /**
     * Interface descriptor.
     */
    private final String mDescriptor;

    /**
     * Instantiates a new RemoteProxy.
     *
     * @param binder     binder
     * @param descriptor interface descriptor
     */
    protected RemoteProxy(IBinder binder, String descriptor) {
        this.mBinder = binder;
        this.mDescriptor = descriptor;
    }

    /**
     * Sends the request parcel and returns the reply parcel. The request parcel is always recycled.
     *
     * @param what what
     * @param data data
     * @return the reply parcel
     * @throws RemoteException the remote exception
     */
    protected final Parcel transact(int what, Parcel data) throws RemoteException {
        // The caller owns the returned reply and must recycle it; on a RuntimeException or
        // RemoteException it is recycled here instead.
        Parcel reply = Parcel.obtain();
        try {
            // Flag 0 makes this a two-way call that blocks until the remote side replies.
            mBinder.transact(what, data, reply, 0);
            // Rethrows any exception the remote side wrote into the reply, before the reply
            // reaches the caller.
            reply.readException();
            return reply;
        } catch (RuntimeException | RemoteException e) {
            reply.recycle();
            throw e;
        } finally {
            // Runs on every path, so callers must not touch or recycle the request parcel after
            // passing it in.
            data.recycle();
        }
    }

    /**
     * @return binder
     */
    @Override
    public final IBinder asBinder() {
        return mBinder;
    }

    /**
     * Obtains a request parcel with the interface token written.
     *
     * @return the parcel
     */
    protected final Parcel obtainRequestParcel() {
        Parcel parcel = Parcel.obtain();
        // The token has to be written first, because the receiving stub checks it before reading
        // anything else.
        parcel.writeInterfaceToken(mDescriptor);
        return parcel;
    }
}
