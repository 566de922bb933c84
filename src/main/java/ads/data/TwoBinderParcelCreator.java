/*
 * Rebuilds a TwoBinderParcel from a safe parcel by reading fields 1 to 3 by id until the object's
 * end offset. The raw delegate token is passed to the constructor, which does the conversion.
 */
package ads.data;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class TwoBinderParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The end offset returned here bounds the read loop.
        int beginPos = SafeParcelReader.validateObjectHeader(parcel);
        boolean enabled = false;
        // Fields missing from the parcel stay false or null, and the constructor accepts a null
        // token.
        IBinder delegateToken = null;
        IBinder binder = null;

        while(parcel.dataPosition() < beginPos) {
            int pos = SafeParcelReader.readHeader(parcel);
            switch(SafeParcelReader.getFieldId(pos)) {
                case 1:
                    enabled = SafeParcelReader.readBoolean(parcel, pos);
                    break;
                case 2:
                    delegateToken = SafeParcelReader.readIBinder(parcel, pos);
                    break;
                case 3:
                    binder = SafeParcelReader.readIBinder(parcel, pos);
                    break;
                // Unrecognised ids are skipped, so extra fields do not break reading.
                default:
                    SafeParcelReader.skipUnknownField(parcel, pos);
            }
        }

        // Fails if the reads overran the object's recorded end.
        SafeParcelReader.ensureAtEnd(parcel, beginPos);
        return new TwoBinderParcel(enabled, delegateToken, binder);
    }

    @Override
    public final Object[] newArray(int size) {
        return new TwoBinderParcel[size];
    }
}
