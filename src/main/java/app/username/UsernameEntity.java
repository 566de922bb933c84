package app.username;

import jd.l_2;

/**
 * Row of UsernameDb. usernameKey and value map to the columns of the same names.
 */
public final class UsernameEntity {
    private String usernameKey;
    private String value;

    public UsernameEntity(String usernameKey, String value) {
        l_2.e(usernameKey, "usernameKey");
        l_2.e(value, "value");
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
