package app.characteristics;

import app.functional.Function0;

import jd.Lambda;

import sc.Moshi;

import uc.b_2;

/**
 * Produces the Moshi used by CharacteristicsRepository, with b_2 added to the builder.
 */
final class MoshiHolder extends Lambda<Moshi> implements Function0<Moshi> {
    public static final MoshiHolder INSTANCE = new MoshiHolder();

    MoshiHolder() {
        super(0);
    }

    @Override
    public final Moshi invoke() {
        return new Moshi.Builder().add(new b_2()).build();
    }
}
