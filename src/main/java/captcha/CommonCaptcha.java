/*
 * Value object for one captcha shown in a list: an image link plus five string parameters carried
 * alongside it. As a ListItem it is matched by CommonCaptchaDelegate and bound by
 * CommonCaptchaViewHolder, which reads only the image link and passes the whole object back inside
 * a CaptchaAnswer. Equality and hashing cover all six fields.
 */
package captcha;

import kotlin.jvm.internal.Intrinsics;

import adapter.ListItem;

public final class CommonCaptcha implements ListItem {
    private final String captchaImageLink;
    private final String paramId;
    private final String paramId2;
    private final String paramIdr;
    private final String paramId3;
    private final String paramNum;

    /**
     * All six arguments must be non-null; a null one throws before any field is assigned, which is
     * why hashCode can call hashCode on every field without null checks.
     */
    public CommonCaptcha(String captchaImageLink, String paramId, String paramId2, String paramIdr, String paramId3, String paramNum) {
        Intrinsics.checkNotNullParameter(captchaImageLink, "captchaImageLink");
        Intrinsics.checkNotNullParameter(paramId, "paramId");
        Intrinsics.checkNotNullParameter(paramId2, "paramId2");
        Intrinsics.checkNotNullParameter(paramIdr, "paramIdr");
        Intrinsics.checkNotNullParameter(paramId3, "paramId3");
        Intrinsics.checkNotNullParameter(paramNum, "paramNum");
        this.captchaImageLink = captchaImageLink;
        this.paramId = paramId;
        this.paramId2 = paramId2;
        this.paramIdr = paramIdr;
        this.paramId3 = paramId3;
        this.paramNum = paramNum;
    }

    public final String getCaptchaImageLink() {
        return this.captchaImageLink;
    }

    public final String getParamId() {
        return this.paramId;
    }

    public final String getParamId2() {
        return this.paramId2;
    }

    public final String getParamId3() {
        return this.paramId3;
    }

    public final String getParamIdr() {
        return this.paramIdr;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof CommonCaptcha))
            return false;
        CommonCaptcha commonCaptcha = (CommonCaptcha) other;
        if (!Intrinsics.areEqual(this.captchaImageLink, commonCaptcha.captchaImageLink))
            return false;
        if (!Intrinsics.areEqual(this.paramId, commonCaptcha.paramId))
            return false;
        if (!Intrinsics.areEqual(this.paramId2, commonCaptcha.paramId2))
            return false;
        if (!Intrinsics.areEqual(this.paramIdr, commonCaptcha.paramIdr))
            return false;
        if (!Intrinsics.areEqual(this.paramId3, commonCaptcha.paramId3))
            return false;
        return Intrinsics.areEqual(this.paramNum, commonCaptcha.paramNum);
    }

    public final String getParamNum() {
        return this.paramNum;
    }

    /**
     * Returns one constant for every instance, so two captchas with different fields report the
     * same id while equals still tells them apart.
     */
    @Override
    public String getId() {
        return "id_common_captcha";
    }

    @Override
    public int hashCode() {
        // Folds the six field hashes in declaration order with the usual multiplier 31, matching
        // the fields equals compares; int overflow simply wraps.
        return (((((this.captchaImageLink.hashCode() * 31 + this.paramId.hashCode()) * 31 + this.paramId2.hashCode()) * 31 + this.paramIdr.hashCode()) * 31 + this.paramId3.hashCode()) * 31 + this.paramNum.hashCode());
    }

    @Override
    public String toString() {
        return "CommonCaptcha(captchaImageLink=" + this.captchaImageLink + ", paramId=" + this.paramId + ", paramId2=" + this.paramId2 + ", paramIdr=" + this.paramIdr + ", paramId3=" + this.paramId3 + ", paramNum=" + this.paramNum + ")";
    }
}
