/*
 * Carries the twelve string values of the creation form and renders them as one query string for
 * the request that creates the norlabex.
 */
package app.norlabex;

import kotlin.jvm.internal.Intrinsics;

/**
 * Values for creating a norlabex. Every field is required and must be non-null.
 */
public final class CreateNorlabexParams {
    private final String sign;
    private final String ssign;
    /**
     * Rendered after the level fields in the query, although it is the third constructor argument.
     */
    private final String orderBySide;
    private final String count1;
    private final String count2;
    private final String lowLev1;
    private final String maxLev1;
    private final String lowLev2;
    private final String maxLev2;
    private final String description;
    private final String timeout;
    private final String startTime;

    /**
     * The sSign argument is stored as ssign. Arguments are checked in order, so the first null one
     * raises an exception naming it.
     */
    public CreateNorlabexParams(String sign, String sSign, String orderBySide, String count1, String count2, String lowLev1, String maxLev1, String lowLev2, String maxLev2, String description, String timeout, String startTime) {
        Intrinsics.checkNotNullParameter(sign, "sign");
        Intrinsics.checkNotNullParameter(sSign, "sSign");
        Intrinsics.checkNotNullParameter(orderBySide, "orderBySide");
        Intrinsics.checkNotNullParameter(count1, "count1");
        Intrinsics.checkNotNullParameter(count2, "count2");
        Intrinsics.checkNotNullParameter(lowLev1, "lowLev1");
        Intrinsics.checkNotNullParameter(maxLev1, "maxLev1");
        Intrinsics.checkNotNullParameter(lowLev2, "lowLev2");
        Intrinsics.checkNotNullParameter(maxLev2, "maxLev2");
        Intrinsics.checkNotNullParameter(description, "description");
        Intrinsics.checkNotNullParameter(timeout, "timeout");
        Intrinsics.checkNotNullParameter(startTime, "startTime");
        this.sign = sign;
        this.ssign = sSign;
        this.orderBySide = orderBySide;
        this.count1 = count1;
        this.count2 = count2;
        this.lowLev1 = lowLev1;
        this.maxLev1 = maxLev1;
        this.lowLev2 = lowLev2;
        this.maxLev2 = maxLev2;
        this.description = description;
        this.timeout = timeout;
        this.startTime = startTime;
    }

    /**
     * Keys come in a fixed order with these spellings: orderBySide goes out as OrderBySide and
     * description as descr; clan1 is always 0 and clan2 always empty. With sign "a" and ssign "b",
     * the result starts "sign=a&ssign=b&clan1=0&clan2=&count1=". Stored values are joined exactly
     * as they are.
     */
    public final String toQueryString() {
        return "sign=" + sign + "&ssign=" + ssign + "&clan1=0&clan2=&count1=" + count1 + "&count2=" + count2 + "&lowlev1=" + lowLev1 + "&maxlev1=" + maxLev1 + "&lowlev2=" + lowLev2 + "&maxlev2=" + maxLev2 + "&OrderBySide=" + orderBySide + "&descr=" + description + "&timeout=" + timeout + "&starttime=" + startTime;
    }
}
