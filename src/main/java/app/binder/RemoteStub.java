package app.binder;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Base binder that receives requests and passes them to {@link #handleTransaction}.
 */
public class RemoteStub extends Binder implements IInterface {
    /**
     * Instantiates a new RemoteStub.
     *
     * @param descriptor interface descriptor
     */
    protected RemoteStub(String descriptor) {
        // Registering this object under the descriptor lets same-process callers get it directly
        // from queryLocalInterface.
        attachInterface(this, descriptor);
    }

    /**
     * Handles a transaction; returns false when the code is not handled.
     *
     * @param code  code
     * @param in    in
     * @param out   out
     * @param flags flags
     * @return boolean
     * @throws RemoteException exception
     */
    protected boolean handleTransaction(int code, Parcel in, Parcel out, int flags) throws RemoteException {
        // The default reports every code as unhandled; subclasses override this to serve their own
        // codes.
        return false;
    }

    /**
     * @return binder
     */
    @Override
    public final IBinder asBinder() {
        return this;
    }

    /**
     * Codes above the user range go to the base class first; the others require the interface token.
     *
     * @param code  code
     * @param in    in
     * @param out   out
     * @param flags flags
     * @return boolean
     * @throws RemoteException exception
     */
    @Override
    public final boolean onTransact(int code, Parcel in, Parcel out, int flags) throws RemoteException {
        // 16777215 is IBinder.LAST_CALL_TRANSACTION. User codes must carry the matching token, or
        // enforceInterface throws SecurityException.
        if (code <= 16777215) {
            in.enforceInterface(getInterfaceDescriptor());
        } else if (super.onTransact(code, in, out, flags)) {
            return true;
        }
        // System codes the base Binder did not handle also end up here, and they skip the token
        // check.
        return handleTransaction(code, in, out, flags);
    }
}
