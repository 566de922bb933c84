/*
 * Immutable holder for the four string values of a new lot as entered, which toParams turns into a
 * form-parameter map. No value is checked or parsed, so quantity, price and duration stay strings
 * and nulls pass through.
 */
package app.market.newlot;

import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class LotDraft {
    private final String duration;
    private final String item;
    private final String price;
    private final String quantity;

    static {
        new Companion(null);
    }

    public LotDraft(String item, String quantity, String price, String duration) {
        this.item = item;
        this.quantity = quantity;
        this.price = price;
        this.duration = duration;
    }

    public final String getDuration() {
        return this.duration;
    }

    public final String getItem() {
        return this.item;
    }

    public final String getPrice() {
        return this.price;
    }

    public final String getQuantity() {
        return this.quantity;
    }

    /**
     * Builds a fresh HashMap on each call, so callers may change it. The quantity goes under the
     * key "count" and "atype" is always "1". LotPostRequest.toParams produces the same keys plus
     * "sign".
     */
    public final Map<String, String> toParams() {
        Map<String, String> params = new HashMap<>();
        params.put("item", getItem());
        params.put("count", getQuantity());
        params.put("atype", "1");
        params.put("price", getPrice());
        params.put("duration", getDuration());
        return params;
    }

    public static final class Companion {
        private Companion() {}

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
