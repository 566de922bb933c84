package app.mail2;

import jd.l_2;

import app.mail.MailHeader;

import adapter.ListItem;

public final class MailPreview implements ListItem {
    private final String date;
    private final String id;
    private final boolean isNew;
    private final MailHeader player;
    private final String theme;

    /**
     * Only id, player, date and theme go through l_2.e; isNew is a primitive.
     */
    public MailPreview(String id, boolean isNew, MailHeader player, String date, String theme) {
        l_2.e(id, "id");
        l_2.e(player, "player");
        l_2.e(date, "date");
        l_2.e(theme, "theme");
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
        // All five fields must match, so equal previews also share the hashCode below.
        if (!l_2.a(getId(), mailPreview.getId()) || this.isNew != mailPreview.isNew || !l_2.a(this.player, mailPreview.player) || !l_2.a(this.date, mailPreview.date) || !l_2.a(this.theme, mailPreview.theme)) {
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
        // isNew adds 1 or 0. For example, with id hash h and isNew true, the fold starts as (h*31
        // + 1)*31.
        int i = this.isNew ? 1 : 0;
        return ((((((hashCode + i) * 31) + this.player.hashCode()) * 31) + this.date.hashCode()) * 31) + this.theme.hashCode();
    }

    @Override
    public String toString() {
        return "MailPreview(id=" + getId() + ", isNew=" + this.isNew + ", player=" + this.player + ", date=" + this.date + ", theme=" + this.theme + ')';
    }
}
