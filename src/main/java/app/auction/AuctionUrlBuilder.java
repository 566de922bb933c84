/*
 * Assembles the auction listing URL from the network base URL and the given filter values, adding
 * each non-null filter as a query parameter in a fixed order, with cat first and sort last.
 */
package app.auction;

import app.network.RetrofitProvider;

import kotlin.jvm.internal.Intrinsics;

public final class AuctionUrlBuilder {
    public static final AuctionUrlBuilder INSTANCE = new AuctionUrlBuilder();

    private AuctionUrlBuilder() {
    }

    public final String buildUrl(String category, String type, String artType, String showDirectSales, String showAuctions, String showNew, String sort) {
        Intrinsics.checkNotNullParameter(category, "category");
        Intrinsics.checkNotNullParameter(sort, "sort");

        StringBuilder sb = new StringBuilder();
        String base = RetrofitProvider.Companion.getBaseUrl();
        sb.append(Intrinsics.stringPlus(base, "auction.php?"));
        sb.append(Intrinsics.stringPlus("cat=", category));
        // type wins over artType, so at most one of them is written. Example: category "5", type
        // null, artType "2", showDirectSales "1", showAuctions and showNew null, sort "0" yields
        // base + "auction.php?cat=5&art_type=2&sbn=1&sort=0".
        if (type != null) {
            sb.append(Intrinsics.stringPlus("&type=", type));
        } else if (artType != null) {
            sb.append(Intrinsics.stringPlus("&art_type=", artType));
        }

        if (showDirectSales != null) {
            sb.append(Intrinsics.stringPlus("&sbn=", showDirectSales));
        }

        if (showAuctions != null) {
            sb.append(Intrinsics.stringPlus("&sau=", showAuctions));
        }

        if (showNew != null) {
            sb.append(Intrinsics.stringPlus("&snew=", showNew));
        }

        sb.append(Intrinsics.stringPlus("&sort=", sort));
        String url = sb.toString();
        Intrinsics.checkNotNullExpressionValue(url, "StringBuilder().apply {\n…ones\n        }.toString()");
        return url;
    }
}
