package app.mail2;

import jd.l_2;

/**
 * Row clicks hand this wrapper, not the bare preview, to the listener.
 */
public final class MailPreviewWrapper {
    private final MailPreview mailPreview;

    public MailPreviewWrapper(MailPreview mailPreview) {
        l_2.e(mailPreview, "mailPreview");
        this.mailPreview = mailPreview;
    }

    public final MailPreview getMailPreview() {
        return this.mailPreview;
    }
}
