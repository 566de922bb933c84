/*
 * Holds the lot values plus the signature read from the form page; toParams flattens them into the
 * parameters that are posted.
 */
package app.market.newlot;

import java.util.HashMap;
import java.util.Map;

public final class LotPostRequest {
    private final String duration;
    private final String item;
    private final String price;
    private final String quantity;
    private final String signature;

    public LotPostRequest(String item, String quantity, String price, String duration, String acceptSignature) {
        this.item = item;
        this.quantity = quantity;
        this.price = price;
        this.duration = duration;
        this.signature = acceptSignature;
    }

    /**
     * Copies the four values out of a draft, so only the draft and the signature are needed.
     */
    public LotPostRequest(LotDraft request, String acceptSignature) {
        this(request.getItem(), request.getQuantity(), request.getPrice(), request.getDuration(), acceptSignature);
    }

    public final Map<String, String> toParams() {
        Map<String, String> params = new HashMap<>();
        params.put("item", this.item);
        params.put("count", this.quantity);
        params.put("atype", "1");
        params.put("price", this.price);
        params.put("duration", this.duration);
        // This is the only key absent from LotDraft.toParams. A null signature is stored as null,
        // since HashMap accepts it.
        params.put("sign", this.signature);
        return params;
    }
}
