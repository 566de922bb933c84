/*
 * One shared zero-argument function that builds a Moshi with Kotlin reflection adapters;
 * SquadConverter hands it to LazyKt.lazy, so each converter builds its Moshi once.
 */
package app.army;

import com.squareup.moshi.Moshi;
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class MoshiFactory extends Lambda<Moshi> implements Function0<Moshi> {
    public static final MoshiFactory INSTANCE = new MoshiFactory();

    MoshiFactory() {
        // 0 is the lambda's arity, matching Function0.
        super(0);
    }

    @Override
    public final Moshi invoke() {
        return (new Moshi.Builder()).add(new KotlinJsonAdapterFactory()).build();
    }
}
