/*
 * Turns one FactionMastery into a JSON string and back, which is how SkillsDaoImpl fits each
 * faction's mastery into a single text column. The Moshi instance and the FactionMastery adapter
 * are both created on first use and then reused by that converter, and the adapter asks for Moshi
 * only when it is itself first needed.
 */
package app.faction.db;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.io.IOException;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class MasteryConverter {
    private final Lazy<Moshi> moshi = LazyKt.lazy(MoshiHolder.INSTANCE);

    private final Lazy<JsonAdapter<FactionMastery>> adapter = LazyKt.lazy(new Function0<JsonAdapter<FactionMastery>>() {
        @Override
        public JsonAdapter<FactionMastery> invoke() {
            return MasteryConverter.this.getMoshi().adapter(FactionMastery.class);
        }
    });

    private JsonAdapter<FactionMastery> getAdapter() {
        return adapter.getValue();
    }

    private Moshi getMoshi() {
        Object value = moshi.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "<get-moshi>(...)");
        return (Moshi) value;
    }

    public final FactionMastery fromJson(String json) throws IOException {
        // Null and empty strings both come back as null without reaching the adapter; parse errors
        // from the adapter propagate to the caller.
        FactionMastery fromJson = (json == null || json.length() == 0) ? null : (FactionMastery) getAdapter().fromJson(json);
        return fromJson;
    }

    public final String toJson(FactionMastery value) {
        return value != null ? getAdapter().toJson(value) : null;
    }
}
