/*
 * Wraps one non-null GuildState so that GuildItemClickAction can pass the clicked guild to
 * ItemListener.onItemClick.
 */
package app.guild;

import kotlin.jvm.internal.Intrinsics;

public final class GuildHolder {

    private final GuildState guild;

    /**
     * The guild.
     */
    public final GuildState getGuild() {
        return guild;
    }

    public GuildHolder(GuildState guild) {
        super();
        Intrinsics.checkNotNullParameter(guild, "guild");
        this.guild = guild;
    }
}
