/*
 * Immutable pair of the text a user typed and the captcha it answers, built by
 * CommonCaptchaViewHolder on submit and handed to the item listener.
 */
package captcha;

import kotlin.jvm.internal.Intrinsics;

public final class CaptchaAnswer {
    private final String code;
    private final CommonCaptcha commonCaptcha;

    public CaptchaAnswer(String code, CommonCaptcha commonCaptcha) {
        // Both arguments are checked up front, so a null one throws before any field is set.
        Intrinsics.checkNotNullParameter(code, "code");
        Intrinsics.checkNotNullParameter(commonCaptcha, "commonCaptcha");
        this.code = code;
        this.commonCaptcha = commonCaptcha;
    }

    public final String getCode() {
        return this.code;
    }

    public final CommonCaptcha getCommonCaptcha() {
        return this.commonCaptcha;
    }
}
