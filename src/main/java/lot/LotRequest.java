/*
 * Immutable group of eleven string parameters for buying a lot. It is built either field by field
 * or from a BuyLotInfo plus the chosen quantity, and toQueryMap turns it into a map keyed by
 * parameter names such as lotid and buy_num.
 */
package lot;

import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import app.artifacts.BuyLotInfo;

public final class LotRequest {
    private final String buyNum;
    private final String buyNumX;
    private final String buyNumY;
    private final String count;
    private final String down;
    private final String gid;
    private final String lotId;
    private final String marker;
    private final String mid;
    private final String msign;
    private final String up;

    /**
     * Every argument must be non-null; a null throws from checkNotNullParameter, naming the
     * parameter, before any field is set.
     */
    public LotRequest(String lotid, String mid, String msign, String gid, String marker, String buyNum, String buy_num_x, String buy_num_y, String down, String up, String count) {
        Intrinsics.checkNotNullParameter(lotid, "lotid");
        Intrinsics.checkNotNullParameter(mid, "mid");
        Intrinsics.checkNotNullParameter(msign, "msign");
        Intrinsics.checkNotNullParameter(gid, "gid");
        Intrinsics.checkNotNullParameter(marker, "marker");
        Intrinsics.checkNotNullParameter(buyNum, "buyNum");
        Intrinsics.checkNotNullParameter(buy_num_x, "buy_num_x");
        Intrinsics.checkNotNullParameter(buy_num_y, "buy_num_y");
        Intrinsics.checkNotNullParameter(down, "down");
        Intrinsics.checkNotNullParameter(up, "up");
        Intrinsics.checkNotNullParameter(count, "count");
        this.lotId = lotid;
        this.mid = mid;
        this.msign = msign;
        this.gid = gid;
        this.marker = marker;
        this.buyNum = buyNum;
        this.buyNumX = buy_num_x;
        this.buyNumY = buy_num_y;
        this.down = down;
        this.up = up;
        this.count = count;
    }

    public LotRequest(BuyLotInfo info, String quantity) {
        // The delegated constructor runs first, so info is dereferenced before the check below and
        // a null info fails inside getLotId. A null quantity is caught by the count check in the
        // delegated constructor.
        this(info.getLotId(), info.getMId(), info.getMSign(), info.getGId(), info.getMarker(), info.getBuyNum(), info.getBuyNumX(), info.getBuyNumY(), info.getDown(), info.getUp(), quantity);
        Intrinsics.checkNotNullParameter(info, "info");
        Intrinsics.checkNotNullParameter(quantity, "quantity");
    }

    public final Map<String, String> toQueryMap() {
        // A new HashMap is built on each call, so callers may change it without affecting this
        // request; its iteration order is not defined.
        Map<String, String> hashMap = new HashMap<>();
        // Keys differ from field names: lotId is sent as lotid and buyNumX as buy_num_x.
        hashMap.put("lotid", this.lotId);
        hashMap.put("mid", this.mid);
        hashMap.put("msign", this.msign);
        hashMap.put("gid", this.gid);
        hashMap.put("marker", this.marker);
        hashMap.put("buy_num", this.buyNum);
        hashMap.put("buy_num_x", this.buyNumX);
        hashMap.put("buy_num_y", this.buyNumY);
        hashMap.put("down", this.down);
        hashMap.put("up", this.up);
        hashMap.put("count", this.count);
        return hashMap;
    }
}
