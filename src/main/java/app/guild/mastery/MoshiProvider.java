/*
 * Stateless shared factory that GuildMasteryJson passes to Kotlin's lazy. Each invoke builds a new
 * Moshi with KotlinJsonAdapterFactory registered, so adapters are created by reflection.
 */
package app.guild.mastery;

import com.squareup.moshi.Moshi;
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class MoshiProvider extends Lambda<Moshi> implements Function0<Moshi> {
    public static final MoshiProvider INSTANCE = new MoshiProvider();

    MoshiProvider() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Moshi invoke() {
        return new Moshi.Builder().add(new KotlinJsonAdapterFactory()).build();
    }
}
