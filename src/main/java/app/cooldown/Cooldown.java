/*
 * Immutable holder of a single absolute time in milliseconds. CooldownConverters maps it to and
 * from TimerEntity.
 */
package app.cooldown;

public final class Cooldown {

    private final long readyAbsoluteTimeMillis;


    public final long getReadyAbsoluteTimeMillis() {
        return this.readyAbsoluteTimeMillis;
    }

    public Cooldown(long readyAbsoluteTimeMillis) {
        super();
        this.readyAbsoluteTimeMillis = readyAbsoluteTimeMillis;
    }
}
