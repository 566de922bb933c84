/*
 * Static converters between Cooldown and TimerEntity. toKeyedCooldown pairs the ready time with a
 * username key supplied by the caller. fromKeyedCooldown keeps only the ready time and drops the
 * key. Both null-check their arguments.
 */
package app.cooldown;

import app.timer.TimerEntity;

import kotlin.jvm.internal.Intrinsics;

public final class CooldownConverters {

    public static final TimerEntity toKeyedCooldown(Cooldown $this$toKeyedCooldown,
            String usernameKey) {
        Intrinsics.checkNotNullParameter($this$toKeyedCooldown, "<this>");
        Intrinsics.checkNotNullParameter(usernameKey, "usernameKey");
        return new TimerEntity(
                usernameKey,
                $this$toKeyedCooldown.getReadyAbsoluteTimeMillis()
        );
    }

    public static final Cooldown fromKeyedCooldown(TimerEntity $this$fromKeyedCooldown) {
        Intrinsics.checkNotNullParameter($this$fromKeyedCooldown, "<this>");
        return new Cooldown(
                $this$fromKeyedCooldown.getReadyAbsoluteTimeMills()
        );
    }
}
