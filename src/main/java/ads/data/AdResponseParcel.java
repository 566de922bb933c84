/*
 * Carries an enabled flag and an optional binder across processes as a safe parcel. writeToParcel
 * stores the flag under field id 1 and the binder under id 2, and AdResponseParcelCreator reads
 * them back by the same ids. getDelegate does not cache an interface object: it wraps the stored
 * binder each time it is called.
 */
package ads.data;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import com.google.android.gms.internal.ads.u20;
import com.google.android.gms.internal.ads.v20;

public final class AdResponseParcel extends AbstractSafeParcelable {
    @RecentlyNonNull
    public static final Parcelable.Creator<AdResponseParcel> CREATOR = new AdResponseParcelCreator();
    private final IBinder binder;
    private final boolean enabled;

    AdResponseParcel(boolean enabled, IBinder binder) {
        this.enabled = enabled;
        this.binder = binder;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public final v20 getDelegate() {
        IBinder binder = this.binder;

        // A null binder gives null rather than a wrapped interface.
        return binder == null ? null : u20.x5(binder);
    }

    @Override
    public final void writeToParcel(@RecentlyNonNull Parcel dest, int flags) {
        int beginPos = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeBoolean(dest, 1, isEnabled());
        // With writeNull false, a null binder writes no field, and the creator then keeps its null
        // default.
        SafeParcelWriter.writeIBinder(dest, 2, this.binder, false);
        SafeParcelWriter.finishObjectHeader(dest, beginPos);
    }
}
