/*
 * Holds one alnoFenDb row as an immutable pair: a usernameKey, which the constructor check rejects
 * by throwing when it is null, and a long readyAbsoluteTimeMills value that its getter returns
 * unchanged.
 */
package alnofen;

import kotlin.jvm.internal.Intrinsics;

public final class AlnoFen {

    private final long readyAbsoluteTimeMills;

    private final String usernameKey;

    public AlnoFen(String usernameKey, long readyAbsoluteTimeMills) {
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
