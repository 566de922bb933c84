/*
 * Carries a MailPreview as the payload of a row click, so the object given to onItemClick differs
 * in type from the PlayerRef sent for a sender click.
 */
package app.mail2;

import kotlin.jvm.internal.Intrinsics;

public final class MailPreviewWrapper {
    private final MailPreview mailPreview;

    public MailPreviewWrapper(MailPreview mailPreview) {
        Intrinsics.checkNotNullParameter(mailPreview, "mailPreview");
        this.mailPreview = mailPreview;
    }

    public final MailPreview getMailPreview() {
        return this.mailPreview;
    }
}
