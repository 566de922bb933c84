package adapters;

import alnofen.AlnoFen;

import kotlin.jvm.internal.Intrinsics;

public final class RecordMapper {
    /**
     * Builds an AlnoFen for the username key, passing the record id as the second argument.
     */
    public static final AlnoFen toEntity(RecordId recordId, String usernameKey) {
        Intrinsics.checkNotNullParameter(recordId, "<this>");
        Intrinsics.checkNotNullParameter(usernameKey, "usernameKey");
        return new AlnoFen(usernameKey, recordId.getId());
    }

    /**
     * The id is the timer's ready absolute time in milliseconds.
     */
    public static final RecordId toRecordId(AlnoFen alnoFen) {
        Intrinsics.checkNotNullParameter(alnoFen, "<this>");
        return new RecordId(alnoFen.getReadyAbsoluteTimeMills());
    }
}
