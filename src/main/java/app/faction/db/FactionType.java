/*
 * Ten faction kinds, saved in JSON by constant name, so renaming one breaks reading stored rows.
 */
package app.faction.db;

public enum FactionType {
    KNIGHT,
    NECROMANCER,
    WIZARD,
    ELF,
    BARBARIAN,
    DARK,
    DEMON,
    DWARF,
    TRIBAL,
    PHARAOH
}
