/*
 * Function object that MasteryConverter hands to lazy; each invoke builds a fresh Moshi with the
 * Kotlin reflection adapter factory added, so only the lazy wrapper makes that instance shared.
 */
package app.faction.db;

import com.squareup.moshi.Moshi;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class MoshiHolder extends Lambda<Moshi> implements Function0<Moshi> {
    public static final MoshiHolder INSTANCE = new MoshiHolder();

    MoshiHolder() {
        super(0);
    }

    @Override
    public final Moshi invoke() {
        return new Moshi.Builder().add(new com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory()).build();
    }
}
