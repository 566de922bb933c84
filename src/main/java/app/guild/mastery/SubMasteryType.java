/*
 * Three kinds of sub-mastery a GuildSubMastery can carry as its type.
 */
package app.guild.mastery;

public enum SubMasteryType {
    WEAPONSMITH,
    ARMORER,
    JEWELCRAFTER
}
