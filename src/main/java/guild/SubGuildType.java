/*
 * Lists the three sub-masteries with their icon URLs, which GuildSubMastery.parse copies into
 * iconUrl; the constant names become the default ids.
 */
package guild;

public enum SubGuildType {
   WEAPONSMITH("https://dcdn.nordenor.com/i/pl_info/icons/guild_marterweapon.png"),
   ARMORER("https://dcdn1.nordenor.com/i/pl_info/icons/guild_marterarmor.png"),
   JEWELCRAFTER("https://dcdn2.nordenor.com/i/pl_info/icons/guild_marterjeweler.png");

   private final String iconUrl;

   private SubGuildType(String iconUrl) {
      this.iconUrl = iconUrl;
   }

   public final String getIconUrl() {
      return this.iconUrl;
   }
}
