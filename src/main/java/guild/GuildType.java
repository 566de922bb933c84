/*
 * Lists the twelve guilds and ties each one to a fixed icon URL that the string parsers in
 * GuildMastery copy into iconUrl. The constant names also serve as default mastery ids through
 * toString.
 */
package guild;

/**
 * Renaming a constant changes the id of every mastery the factories build for it, and with it the
 * results of equals and hashCode.
 */
public enum GuildType {
   HUNTERS("https://dcdn2.nordenor.com/i/pl_info/icons/guild_hunters.png"),
   LABORERS("https://dcdn.nordenor.com/i/pl_info/icons/guild_workers.png"),
   GAMBLERS("https://dcdn3.nordenor.com/i/pl_info/icons/guild_gamblers.png"),
   THIEVES("https://dcdn.nordenor.com/i/pl_info/icons/guild_thiefs.png"),
   RANGERS("https://dcdn3.nordenor.com/i/pl_info/icons/guild_rangers.png"),
   MERCENARIES("https://dcdn2.nordenor.com/i/pl_info/icons/guild_mercenaries.png"),
   COMMANDERS("https://dcdn1.nordenor.com/i/pl_info/icons/guild_tactics.png"),
   WATCHERS("https://dcdn3.nordenor.com/i/pl_info/icons/guild_guards.png"),
   ADVENTURERS("https://dcdn3.nordenor.com/i/pl_info/icons/guild_seekers.png"),
   LEADERS("https://dcdn2.nordenor.com/i/pl_info/icons/guild_leaders.png"),
   SMITHS("https://dcdn.nordenor.com/i/pl_info/icons/guild_blacksmiths.png"),
   ENCHANTERS("https://dcdn.nordenor.com/i/pl_info/icons/guild_armourers.png");

   private final String iconUrl;

   private GuildType(String iconUrl) {
      this.iconUrl = iconUrl;
   }

   public final String getIconUrl() {
      return this.iconUrl;
   }
}
