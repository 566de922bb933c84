/*
 * Carries everything one player screen shows in a single immutable object. It holds a hidden flag,
 * title, main info, statistics, factions and guild masteries, plus characteristics, army and
 * talents, each of which may be null. The Characteristics type here is game.stats.Characteristics,
 * not the Characteristics class in app.characteristics.
 */
package app.playerinfo;

import app.character2.CharacterMainInfo;
import app.playerstats.PlayerStatistics;

import army.Army;

import game.faction.FactionSet;
import game.stats.Characteristics;

import guild.GuildMasteries;

import kotlin.jvm.internal.Intrinsics;

import playertitle.PlayerTitle;

import ui.talents.Talents;

public final class ScreenState {
    private final boolean hidden;
    private final PlayerTitle title;
    private final CharacterMainInfo info;
    /**
     * Holds the characteristics argument, which is read back through getPanel.
     */
    private final Characteristics panel;
    /**
     * Holds the army argument, which is read back through getNotice.
     */
    private final Army notice;
    private final PlayerStatistics statistics;
    /**
     * Holds the talents passed in as tabs; may be null.
     */
    private final Talents tabs;
    private final FactionSet factions;
    private final GuildMasteries guilds;

    /**
     * title, info, statistics, factionSet and guilds are checked and throw when null, while
     * characteristics, army and tabs are not checked. A null factionSet is reported under the name
     * factions.
     */
    public ScreenState(boolean hidden, PlayerTitle title, CharacterMainInfo info, Characteristics characteristics, Army army, PlayerStatistics statistics, Talents tabs, FactionSet factionSet, GuildMasteries guilds) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(info, "info");
        Intrinsics.checkNotNullParameter(statistics, "statistics");
        Intrinsics.checkNotNullParameter(factionSet, "factions");
        Intrinsics.checkNotNullParameter(guilds, "guilds");
        this.hidden = hidden;
        this.title = title;
        this.info = info;
        this.panel = characteristics;
        this.notice = army;
        this.statistics = statistics;
        this.tabs = tabs;
        this.factions = factionSet;
        this.guilds = guilds;
    }

    public final Army getNotice() {
        return this.notice;
    }

    public final Characteristics getPanel() {
        return this.panel;
    }

    public final FactionSet getFactions() {
        return this.factions;
    }

    public final GuildMasteries getGuilds() {
        return this.guilds;
    }

    public final CharacterMainInfo getInfo() {
        return this.info;
    }

    public final boolean isHidden() {
        return this.hidden;
    }

    public final PlayerStatistics getStatistics() {
        return this.statistics;
    }

    public final Talents getTabs() {
        return this.tabs;
    }

    public final PlayerTitle getTitle() {
        return this.title;
    }
}
