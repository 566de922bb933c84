/*
 * Data holder that pairs a username key with an updated value, in the form WelriVoUpdatedDaoImpl
 * writes to and reads from the welriVoUpdated table.
 */
package welrivo;

import kotlin.jvm.internal.Intrinsics;

/**
 * Defines when has the character been updated last time.
 */
public final class WelriVoUpdated {
	private String usernameKey;
	private long updated;

	public WelriVoUpdated(String usernameKey, long updated) {
		Intrinsics.checkNotNullParameter(usernameKey, "usernameKey");
		this.usernameKey = usernameKey;
		this.updated = updated;
	}

	public final long getUpdated() {
		return this.updated;
	}

	public final String getUsernameKey() {
		return this.usernameKey;
	}
}
