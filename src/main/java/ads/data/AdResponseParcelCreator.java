/*
 * Rebuilds an AdResponseParcel from a safe parcel by reading tagged fields until the object's end
 * offset, so the fields may arrive in any order.
 */
package ads.data;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class AdResponseParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The returned end offset bounds the loop below.
        int beginPos = SafeParcelReader.validateObjectHeader(parcel);
        // Any field missing from the parcel keeps these defaults: false and null.
        boolean enabled = false;
        IBinder binder = null;

        while(parcel.dataPosition() < beginPos) {
            int pos = SafeParcelReader.readHeader(parcel);
            switch(SafeParcelReader.getFieldId(pos)) {
                case 1:
                    enabled = SafeParcelReader.readBoolean(parcel, pos);
                    break;
                case 2:
                    binder = SafeParcelReader.readIBinder(parcel, pos);
                    break;
                // Unknown ids are skipped, so data with extra fields still reads.
                default:
                    SafeParcelReader.skipUnknownField(parcel, pos);
            }
        }

        // Fails if reading went past the recorded end.
        SafeParcelReader.ensureAtEnd(parcel, beginPos);
        return new AdResponseParcel(enabled, binder);
    }

    @Override
    public final Object[] newArray(int size) {
        return new AdResponseParcel[size];
    }
}
