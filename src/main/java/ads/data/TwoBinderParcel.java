/*
 * Carries an enabled flag and two binders as a safe parcel. The binder for field 2 is turned into
 * a cv interface once, in the constructor. The field 3 binder stays raw and is wrapped into v20 on
 * each getBinderInterface call. writeToParcel writes the flag, the cv's underlying binder and the
 * raw binder under ids 1 to 3, in step with TwoBinderParcelCreator.
 */
package ads.data;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import com.google.android.gms.internal.ads.bv;
import com.google.android.gms.internal.ads.cv;
import com.google.android.gms.internal.ads.u20;
import com.google.android.gms.internal.ads.v20;

@Deprecated
public final class TwoBinderParcel extends AbstractSafeParcelable {
    @RecentlyNonNull public static final Parcelable.Creator<TwoBinderParcel> CREATOR = new TwoBinderParcelCreator();

    private final boolean enabled;

    private final cv delegate;

    private final IBinder binder;

    TwoBinderParcel(boolean enabled, IBinder delegateToken, IBinder binder) {
        this.enabled = enabled;
        // A null token leaves delegate null, and writeToParcel later turns that back into an
        // absent field 2.
        this.delegate = delegateToken != null ? bv.x5(delegateToken) : null;
        this.binder = binder;
    }

    public final cv getDelegate() {
        return this.delegate;
    }

    public final v20 getBinderInterface() {
        IBinder binder = this.binder;
        return binder == null ? null : u20.x5(binder);
    }

    @Override
    public final void writeToParcel(@RecentlyNonNull Parcel dest, int flags) {
        int beginPos = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeBoolean(dest, 1, this.enabled);
        // asBinder recovers the token, so field 2 survives a round trip. A null delegate is simply
        // not written, because writeNull is false.
        SafeParcelWriter.writeIBinder(dest, 2, this.delegate == null ? null : this.delegate.asBinder(), false);
        SafeParcelWriter.writeIBinder(dest, 3, this.binder, false);
        SafeParcelWriter.finishObjectHeader(dest, beginPos);
    }

    public final boolean isEnabled() {
        return enabled;
    }
}
