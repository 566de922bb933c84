/*
 * Immutable list row for one mail preview that holds an id, a new flag, a sender header, a date
 * and a subject text. Equality and hashing cover all five fields, so two previews built from the
 * same data compare equal and hash alike. It implements ListItem and exposes its id through getId.
 * MailPreviewDelegate matches it, and MailPreviewViewHolder renders it.
 */
package app.mail2;

import kotlin.jvm.internal.Intrinsics;

import app.mail.MailHeader;

import adapter.ListItem;

public final class MailPreview implements ListItem {
    private final String date;
    private final String id;
    private final boolean isNew;
    private final MailHeader player;
    private final String theme;

    /**
     * Only id, player, date and theme go through Intrinsics.e; isNew is a primitive.
     */
    public MailPreview(String id, boolean isNew, MailHeader player, String date, String theme) {
        // Each reference argument is rejected when null, so the getters, equals and hashCode can
        // use the fields without null checks.
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(player, "player");
        Intrinsics.checkNotNullParameter(date, "date");
        Intrinsics.checkNotNullParameter(theme, "theme");
        this.id = id;
        this.isNew = isNew;
        this.player = player;
        this.date = date;
        this.theme = theme;
    }

    public final String getDate() {
        return this.date;
    }

    public final MailHeader getPlayer() {
        return this.player;
    }

    public final String getTheme() {
        return this.theme;
    }

    public final boolean isNew() {
        return this.isNew;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MailPreview)) {
            return false;
        }
        MailPreview mailPreview = (MailPreview) obj;
        // Fields are compared in constructor order, and the first mismatch returns false; equals
        // reads the same five fields that hashCode mixes, so the two stay consistent.
        if (!Intrinsics.areEqual(getId(), mailPreview.getId()) || this.isNew != mailPreview.isNew || !Intrinsics.areEqual(this.player, mailPreview.player) || !Intrinsics.areEqual(this.date, mailPreview.date) || !Intrinsics.areEqual(this.theme, mailPreview.theme)) {
            return false;
        }
        return true;
    }

    @Override
    public String getId() {
        return this.id;
    }

    @Override
    public int hashCode() {
        int hashCode = getId().hashCode() * 31;
        // The flag enters the hash as 1 or 0. For example, with an id hash of 2 the running value
        // becomes 2*31+1=63 for new mail before it is multiplied by 31 again. Int overflow in the
        // chain wraps silently.
        int i = this.isNew ? 1 : 0;
        return ((((((hashCode + i) * 31) + this.player.hashCode()) * 31) + this.date.hashCode()) * 31) + this.theme.hashCode();
    }

    @Override
    public String toString() {
        return "MailPreview(id=" + getId() + ", isNew=" + this.isNew + ", player=" + this.player + ", date=" + this.date + ", theme=" + this.theme + ')';
    }
}
