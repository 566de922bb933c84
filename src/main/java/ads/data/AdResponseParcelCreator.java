package ads.data;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reads fields until the end position given by the header; fields that never appear keep the
 * defaults false and null.
 */
public final class AdResponseParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int beginPos = safeparcel.ParcelReader.validateHeader(parcel);
        boolean enabled = false;
        IBinder binder = null;

        while(parcel.dataPosition() < beginPos) {
            int pos = safeparcel.ParcelReader.readFieldHeader(parcel);
            switch(safeparcel.ParcelReader.fieldId(pos)) {
                case 1:
                    enabled = safeparcel.ParcelReader.readBoolean(parcel, pos);
                    break;
                case 2:
                    binder = safeparcel.ParcelReader.readBinder(parcel, pos);
                    break;
                // Unknown ids are skipped, so a parcel carrying extra fields still reads.
                default:
                    safeparcel.ParcelReader.skipField(parcel, pos);
            }
        }

        // Runs after the loop to check that reading stopped exactly at the end position.
        safeparcel.ParcelReader.ensureAtEnd(parcel, beginPos);
        return new AdResponseParcel(enabled, binder);
    }

    @Override
    public final Object[] newArray(int size) {
        return new AdResponseParcel[size];
    }
}
