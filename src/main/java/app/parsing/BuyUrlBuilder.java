package app.parsing;

/**
 * The address of a lot's buy-now action: auction_buy_now.php with the lot id and the page's
 * buy number, as BuyLotInfo keeps it.
 */
public final class BuyUrlBuilder {
    public static final BuyUrlBuilder instance = new BuyUrlBuilder();

    private BuyUrlBuilder() {
    }

    public final String buildBuyUrl(String buyNum, String lotId) {
        return "auction_buy_now.php?lotid=" + lotId + "&buy_num=" + buyNum;
    }
}
