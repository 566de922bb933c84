/*
 * Converts a Squad to and from JSON text, with null standing for an absent squad both ways. The
 * Moshi and the Squad adapter are built lazily, and the adapter pulls in the Moshi, so nothing is
 * built until the first conversion.
 */
package app.army;

import army.Squad;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.io.IOException;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

// ✅ Преобразование Squad <-> String (JSON)
public final class SquadConverter {
    private final Lazy<Moshi> moshiLazy;
    private final Lazy<JsonAdapter<Squad>> adapterLazy;

    public SquadConverter() {
        this.moshiLazy = LazyKt.lazy(MoshiFactory.INSTANCE);

        this.adapterLazy = LazyKt.lazy(new Function0<JsonAdapter<Squad>>() {
            @Override
            public JsonAdapter<Squad> invoke() {
                return getMoshi().adapter(Squad.class);
            }
        });


    }

    private final JsonAdapter<Squad> getAdapter() {
        return (JsonAdapter<Squad>) this.adapterLazy.getValue();
    }

    private final Moshi getMoshi() {
        return (Moshi) this.moshiLazy.getValue();
    }

    public Squad fromJson(String value) throws IOException {
        // Null and empty strings both give null; other text that is not valid Squad JSON makes the
        // adapter throw.
        return (value == null || value.length() == 0) ? null : (Squad) this.getAdapter().fromJson(value);
    }

    public String toJson(Squad list) {
        return list != null ? this.getAdapter().toJson(list) : null;
    }
}
