/*
 * Lists ten factions in a fixed order, noted by the ordinal comments 0 to 9. Each constant carries
 * the icon URL that FactionMastery copies into its entries.
 */
package game.faction;

public enum Faction {

    // 0
    KNIGHT("https://dcdn.nordenor.com/i/f/r1.png?v=1.1"),

    // 1
    NECROMANCER("https://dcdn.nordenor.com/i/f/r2.png?v=1.1"),

    // 2
    WIZARD("https://dcdn.nordenor.com/i/f/r3.png?v=1.1"),

    // 3
    ELF("https://dcdn.nordenor.com/i/f/r4.png?v=1.1"),

    // 4
    BARBARIAN("https://dcdn.nordenor.com/i/f/r5.png?v=1.1"),

    // 5
    DARK("https://dcdn.nordenor.com/i/f/r6.png?v=1.1"),

    // 6
    DEMON("https://dcdn.nordenor.com/i/f/r7.png?v=1.1"),

    // 7
    DWARF("https://dcdn.nordenor.com/i/f/r8.png?v=1.1"),

    // 8
    TRIBAL("https://dcdn.nordenor.com/i/f/r9.png?v=1.1"),

    // 9
    PHARAOH("https://dcdn.nordenor.com/i/f/r10.png?v=1.1");

    /**
     * Set once per constant. FactionMastery.Factory copies it into each parsed entry.
     */
    private final String iconUrl;

    Faction(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public final String getIconUrl() {
        return this.iconUrl;
    }
}
