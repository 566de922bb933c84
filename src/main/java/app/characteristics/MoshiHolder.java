package app.characteristics;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import com.squareup.moshi.Moshi;

import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory;

/**
 * Produces the Moshi used by CharacteristicsRepository, with KotlinJsonAdapterFactory added to the
 * builder.
 */
final class MoshiHolder extends Lambda<Moshi> implements Function0<Moshi> {
    public static final MoshiHolder INSTANCE = new MoshiHolder();

    MoshiHolder() {
        super(0);
    }

    @Override
    public final Moshi invoke() {
        return new Moshi.Builder().add(new KotlinJsonAdapterFactory()).build();
    }
}
