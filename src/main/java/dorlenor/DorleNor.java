/*
 * Immutable list item that holds an id, an image URL and a warning text. The construction path
 * rejects null arguments through Kotlin parameter checks, and equals, hashCode and toString use
 * all three fields, so two items with the same values compare equal. DorleNorDelegate matches
 * these items and binds them.
 */
package dorlenor;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import adapter.ListItem;

public final class DorleNor implements ListItem {
	private final String id;
	private final String imageUrl;
	private final String warning;

	public DorleNor(String id, String imageUrl, String warning) {
		Intrinsics.checkNotNullParameter(id, "id");
		Intrinsics.checkNotNullParameter(imageUrl, "imageUrl");
		Intrinsics.checkNotNullParameter(warning, "warning");
		this.id = id;
		this.imageUrl = imageUrl;
		this.warning = warning;
	}

	public final String getImageUrl() {
		return imageUrl;
	}

	public final String getWarning() {
		return warning;
	}

	public String getId() {
		return id;
	}

	public int hashCode() {
		// The three field hashes are combined with the multiplier 31 as (a*31 + b)*31 + c. For
		// example, field hashes 1, 2 and 3 give (31 + 2)*31 + 3 = 1026, and int overflow simply
		// wraps.
		return (getId().hashCode() * 31 + imageUrl.hashCode()) * 31 + warning.hashCode();
	}

	public boolean equals(Object other) {
		if (this == other) {
			return true;
		} else if (!(other instanceof DorleNor)) {
			return false;
		} else {
			DorleNor that = (DorleNor) other;
			// Fields are compared in the same order hashCode folds them in, and the first mismatch
			// returns false.
			if (!Intrinsics.areEqual(this.getId(), that.getId())) {
				return false;
			} else if (!Intrinsics.areEqual(imageUrl, that.imageUrl)) {
				return false;
			} else {
				return Intrinsics.areEqual(warning, that.warning);
			}
		}
	}

	public String toString() {
		return "DorleNor(id=" + getId() + ", imageUrl=" + imageUrl + ", warning=" + warning + ")";
	}

	// Uses the default id when bit 0 of the mask is set.
	public DorleNor(String id, String imageUrl, String warning, int mask, DefaultConstructorMarker marker) {
		this((mask & 1) != 0 ? "id_mg_warning" : id, imageUrl, warning);
	}
}
