/*
 * Converts GuildSubMastery values to and from JSON strings through a Moshi adapter. Each
 * GuildMasteryJson object builds its Moshi instance and its adapter lazily. The first fromJson or
 * toJson call asks adapterLazy, whose producer calls moshiOf, which builds moshiLazy first. Null
 * or empty input returns null in either direction, so absent data never reaches the adapter.
 */
package app.guild.mastery;

import java.io.IOException;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class GuildMasteryJson {
    private final Lazy<Moshi> moshiLazy = LazyKt.lazy(MoshiProvider.INSTANCE);
    /**
     * Kotlin's lazy with no mode argument is synchronized, so concurrent first calls still build
     * one adapter.
     */
    private final Lazy<JsonAdapter<GuildSubMastery>> adapterLazy = LazyKt.lazy(new AdapterProducer());

    final class AdapterProducer extends Lambda<JsonAdapter<GuildSubMastery>> implements Function0<JsonAdapter<GuildSubMastery>> {
        AdapterProducer() {
            super(0);
        }

        @Override // kotlin.jvm.functions.Function0
        public final JsonAdapter<GuildSubMastery> invoke() {
            return GuildMasteryJson.moshiOf(GuildMasteryJson.this).adapter(GuildSubMastery.class);
        }
    }

    public static final Moshi moshiOf(GuildMasteryJson guildMasteryJson) {
        return guildMasteryJson.getMoshi();
    }

    private final JsonAdapter<GuildSubMastery> getAdapter() {
        return (JsonAdapter) this.adapterLazy.getValue();
    }

    private final Moshi getMoshi() {
        Object value = this.moshiLazy.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "<get-moshi>(...)");
        return (Moshi) value;
    }

    public final GuildSubMastery fromJson(String json) throws IOException {
        if (json == null || json.length() == 0) {
            return null;
        }
        // Malformed JSON comes back as the adapter's IOException, which this method passes on to
        // the caller.
        return getAdapter().fromJson(json);
    }

    public final String toJson(GuildSubMastery guildSubMastery) {
        if (guildSubMastery != null) {
            return getAdapter().toJson(guildSubMastery);
        }
        return null;
    }
}
