/*
 * Immutable record of one mail message shown as a list item: date, sender and recipient headers,
 * subject, HTML body, two flags and an id. The isFromUser flag decides which header getOpponent
 * returns, and the default-argument constructor can make the ListItem id equal to the date. equals
 * and hashCode include all eight fields.
 */
package mail;

import adapter.ListItem;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.mail.MailHeader;

public final class Mail implements ListItem {
    private final String date;
    private final MailHeader playerFrom;
    private final MailHeader playerTo;
    private final String subject;
    /**
     * The raw HTML text of the message body, stored as given.
     */
    private final String messageHtml;
    /**
     * Stored, compared and exposed through isTheOnlyMessage(); nothing in this class acts on it.
     */
    private final boolean isTheOnlyMessage;
    private final boolean isFromUser;
    /**
     * This is the ListItem id. When the default-argument constructor fills it from the date, two
     * mails with the same date share an id.
     */
    private final String mailId;

    public Mail(String date, MailHeader playerFrom, MailHeader playerTo, String subject, String messageHtml, boolean isTheOnlyMessage, boolean isFromUser, String mailId) {
        Intrinsics.checkNotNullParameter(date, "date");
        Intrinsics.checkNotNullParameter(playerFrom, "playerFrom");
        Intrinsics.checkNotNullParameter(playerTo, "playerTo");
        Intrinsics.checkNotNullParameter(subject, "subject");
        Intrinsics.checkNotNullParameter(messageHtml, "messageHtml");
        // The null check reports this parameter under the name id.
        Intrinsics.checkNotNullParameter(mailId, "id");
        this.date = date;
        this.playerFrom = playerFrom;
        this.playerTo = playerTo;
        this.subject = subject;
        this.messageHtml = messageHtml;
        this.isTheOnlyMessage = isTheOnlyMessage;
        this.isFromUser = isFromUser;
        this.mailId = mailId;
    }

    // Default-argument constructor: when bit 0x80 is set, the id falls back to the date.
    public Mail(String date, MailHeader playerFrom, MailHeader playerTo, String subject, String messageHtml, boolean isTheOnlyMessage, boolean isFromUser, String id, int mask, DefaultConstructorMarker marker) {
        // With bit 128 set, the id argument is ignored and may be null. With any mask that lacks
        // that bit, id is kept and the main constructor checks it for null.
        this(date, playerFrom, playerTo, subject, messageHtml, isTheOnlyMessage, isFromUser, (mask & 128) != 0 ? date : id);
    }

    // The other participant: the recipient when the user sent the mail, otherwise the sender.
    public final MailHeader getOpponent() {
        return this.isFromUser ? this.playerTo : this.playerFrom;
    }

    public final String getDate() {
        return this.date;
    }

    public final String getMessageHtml() {
        return this.messageHtml;
    }

    public final String getSubject() {
        return this.subject;
    }

    public final boolean isFromUser() {
        return this.isFromUser;
    }

    @Override
    public boolean equals(Object o2) {
        if (this == o2) {
            return true;
        }
        if (!(o2 instanceof Mail)) {
            return false;
        }
        Mail o = (Mail) o2;
        return !Intrinsics.areEqual(this.date, o.date) ? false : !Intrinsics.areEqual(this.playerFrom, o.playerFrom) ? false : !Intrinsics.areEqual(this.playerTo, o.playerTo) ? false : !Intrinsics.areEqual(this.subject, o.subject) ? false : !Intrinsics.areEqual(this.messageHtml, o.messageHtml) ? false : this.isTheOnlyMessage != o.isTheOnlyMessage ? false : this.isFromUser != o.isFromUser ? false : Intrinsics.areEqual(getId(), o.getId());
    }

    public final boolean isTheOnlyMessage() {
        return this.isTheOnlyMessage;
    }

    @Override
    public String getId() {
        return this.mailId;
    }

    @Override
    public int hashCode() {
        int result = this.date.hashCode();
        // The same 31-multiplier fold in field order; each boolean then adds 1 for true and 0 for
        // false before the next multiplication.
        int result2 = ((((((((result * 31) + this.playerFrom.hashCode()) * 31) + this.playerTo.hashCode()) * 31) + this.subject.hashCode()) * 31) + this.messageHtml.hashCode()) * 31;
        boolean z = this.isTheOnlyMessage;
        int result3 = (result2 + (z ? 1 : z ? 1 : 0)) * 31;
        boolean z2 = this.isFromUser;
        return ((result3 + (z2 ? 1 : z2 ? 1 : 0)) * 31) + getId().hashCode();
    }

    @Override
    public String toString() {
        return "Mail(date=" + this.date + ", playerFrom=" + this.playerFrom + ", playerTo=" + this.playerTo + ", subject=" + this.subject + ", messageHtml=" + this.messageHtml + ", isTheOnlyMessage=" + this.isTheOnlyMessage + ", isFromUser=" + this.isFromUser + ", id=" + getId() + ')';
    }
}
