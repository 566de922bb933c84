/*
 * Holds a sector id and a with-who value, both required to be non-null, and turns them into
 * request parameters.
 */
package zennonia;

import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class AmbushRequestParams {
	private final String sectorId;
	private final String withWho;

	public AmbushRequestParams(String sectorId, String withWho) {
		Intrinsics.checkNotNullParameter(sectorId, "sectorId");
		Intrinsics.checkNotNullParameter(withWho, "withWho");
		this.sectorId = sectorId;
		this.withWho = withWho;
	}

	/**
	 * A new map is built on every call with the keys id and with_who. For example, sector "5" with
	 * value "a" gives {id=5, with_who=a}.
	 */
	public final Map<String, String> toMap() {
		Map<String, String> map = new HashMap<>();
		map.put("id", sectorId);
		map.put("with_who", withWho);
		return map;
	}
}
