/*
 * Converts a CharacteristicValue to and from JSON text for storage. It uses one Moshi instance and
 * one adapter, each built on first use and then kept for the life of the object.
 */
package app.characteristics;

import kotlin.jvm.functions.Function0;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class CharacteristicsRepository {
    /**
     * Built from the Moshi on its first getValue by the producer class in the constructor.
     * Kotlin's default lazy initialises under a lock, so concurrent first calls still build the
     * adapter only once.
     */
    private final Lazy<JsonAdapter<CharacteristicValue>> characteristicsAdapterLazy;
    private final Lazy<Moshi> moshi = LazyKt.lazy(MoshiHolder.INSTANCE);

    public CharacteristicsRepository() {
        final class CharacteristicsAdapterProducer extends Lambda<JsonAdapter<CharacteristicValue>> implements Function0<JsonAdapter<CharacteristicValue>> {
            CharacteristicsAdapterProducer() {
                super(0);
            }

            @Override
            public final JsonAdapter<CharacteristicValue> invoke() {
                return moshiOf(CharacteristicsRepository.this).adapter(CharacteristicValue.class);
            }
        }
        this.characteristicsAdapterLazy = LazyKt.lazy(new CharacteristicsAdapterProducer());
    }

    /**
     * Static access to the private getMoshi, used by the producer class in the constructor.
     */
    public static final Moshi moshiOf(CharacteristicsRepository repository) {
        return repository.getMoshi();
    }

    private final JsonAdapter<CharacteristicValue> getCharacteristicsAdapter() {
        return (JsonAdapter) this.characteristicsAdapterLazy.getValue();
    }

    private final Moshi getMoshi() {
        Moshi value = this.moshi.getValue();
        // Throws if the lazy Moshi came back null, so the adapter is never built from a null
        // Moshi.
        Intrinsics.checkNotNullExpressionValue(value, "<get-moshi>(...)");
        return value;
    }

    public final CharacteristicValue parseValue(String json) throws IOException {
        boolean isEmpty = false;
        // Null and the empty string both count as no value and return null without touching Moshi.
        // Any other text must be JSON the adapter can read, or fromJson throws IOException.
        if (json == null || json.length() == 0) {
            isEmpty = true;
        }
        if (isEmpty) {
            return null;
        }
        return getCharacteristicsAdapter().fromJson(json);
    }

    public final String formatValue(CharacteristicValue characteristicValue) {
        // A null entry stays null, which becomes SQL NULL in the DAO's bind code.
        return characteristicValue != null ? getCharacteristicsAdapter().toJson(characteristicValue) : null;
    }
}
