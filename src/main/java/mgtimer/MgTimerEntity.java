package mgtimer;

import kotlin.jvm.internal.Intrinsics;

/**
 * Stored Mercenaries' Guild timer row (table MgTimerDb): a username key and an absolute ready time
 * in milliseconds. The key must be non-null; the constructor throws otherwise.
 */
public final class MgTimerEntity {

    private final long readyAbsoluteTimeMills;

    private final String usernameKey;

    public MgTimerEntity(String usernameKey, long readyAbsoluteTimeMills) {
        Intrinsics.checkNotNullParameter(usernameKey, "usernameKey");
        this.usernameKey = usernameKey;
        this.readyAbsoluteTimeMills = readyAbsoluteTimeMills;
    }

    // The readyAbsoluteTimeMills column.
    public final long getReadyAt() {
        return this.readyAbsoluteTimeMills;
    }

    public final String getUsernameKey() {
        return this.usernameKey;
    }
}
