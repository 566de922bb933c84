package ads.data;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Fields absent from the parcel keep the defaults false and null, and a null delegate token gives
 * a null delegate.
 */
public final class TwoBinderParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int beginPos = safeparcel.ParcelReader.validateHeader(parcel);
        boolean enabled = false;
        IBinder delegateToken = null;
        IBinder binder = null;

        while(parcel.dataPosition() < beginPos) {
            int pos = safeparcel.ParcelReader.readFieldHeader(parcel);
            switch(safeparcel.ParcelReader.fieldId(pos)) {
                case 1:
                    enabled = safeparcel.ParcelReader.readBoolean(parcel, pos);
                    break;
                case 2:
                    delegateToken = safeparcel.ParcelReader.readBinder(parcel, pos);
                    break;
                case 3:
                    binder = safeparcel.ParcelReader.readBinder(parcel, pos);
                    break;
                // Unknown ids are skipped, so a parcel with extra fields still reads.
                default:
                    safeparcel.ParcelReader.skipField(parcel, pos);
            }
        }

        // Checks that reading stopped exactly at the end position taken from the header.
        safeparcel.ParcelReader.ensureAtEnd(parcel, beginPos);
        return new TwoBinderParcel(enabled, delegateToken, binder);
    }

    @Override
    public final Object[] newArray(int size) {
        return new TwoBinderParcel[size];
    }
}
