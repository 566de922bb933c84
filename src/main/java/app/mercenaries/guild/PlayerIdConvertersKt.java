/*
 * Moves a long between PlayerId and MgTimerEntity: toPlayerId wraps the entity's getReadyAt value,
 * and toCredentials builds a new entity from the key string and the wrapped long.
 */
package app.mercenaries.guild;

import mgtimer.MgTimerEntity;

import kotlin.jvm.internal.Intrinsics;

public final class PlayerIdConvertersKt {
    public static final PlayerId toPlayerId(MgTimerEntity mgTimerEntity) {
        Intrinsics.checkNotNullParameter(mgTimerEntity, "<this>");
        return new PlayerId(mgTimerEntity.getReadyAt());
    }

    public static final MgTimerEntity toCredentials(PlayerId playerId, String usernameKey) {
        Intrinsics.checkNotNullParameter(playerId, "<this>");
        Intrinsics.checkNotNullParameter(usernameKey, "usernameKey");
        return new MgTimerEntity(usernameKey, playerId.getValue());
    }
}
