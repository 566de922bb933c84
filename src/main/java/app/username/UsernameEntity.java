/*
 * Row object for the UsernameDb table that pairs a lookup key with its stored string value; the
 * constructor rejects null for either field, and the fields are read only through getters.
 */
package app.username;

import kotlin.jvm.internal.Intrinsics;

public final class UsernameEntity {
    private String usernameKey;
    private String value;

    public UsernameEntity(String usernameKey, String value) {
        Intrinsics.checkNotNullParameter(usernameKey, "usernameKey");
        Intrinsics.checkNotNullParameter(value, "value");
        this.usernameKey = usernameKey;
        this.value = value;
    }

    public final String getUsernameKey() {
        return this.usernameKey;
    }

    public final String getValue() {
        return this.value;
    }
}
