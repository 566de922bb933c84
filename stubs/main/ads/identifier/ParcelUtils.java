/* Replacement for the aidl Codecs of play-services (served only under obfuscated names): booleans as ints. */
package ads.identifier;

import android.os.Parcel;

final class ParcelUtils {
    static boolean readBoolean(Parcel parcel) {
        return parcel.readInt() != 0;
    }

    static void writeBoolean(Parcel parcel, boolean value) {
        parcel.writeInt(value ? 1 : 0);
    }
}
