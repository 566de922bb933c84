/*
 * Immutable row value pairing a username key with a long value; TimerDaoImpl writes and reads
 * exactly these two columns. The constructor throws on a null usernameKey.
 */
package app.timer;

import kotlin.jvm.internal.Intrinsics;

public final class TimerEntity {
    private final long readyAbsoluteTimeMills;
    private final String usernameKey;

    public TimerEntity(String usernameKey, long readyAbsoluteTimeMills) {
        Intrinsics.checkNotNullParameter(usernameKey, "usernameKey");
        this.usernameKey = usernameKey;
        this.readyAbsoluteTimeMills = readyAbsoluteTimeMills;
    }

    public final long getReadyAbsoluteTimeMills() {
        return this.readyAbsoluteTimeMills;
    }

    public final String getUsernameKey() {
        return this.usernameKey;
    }
}
