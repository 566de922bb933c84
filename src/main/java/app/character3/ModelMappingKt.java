/*
 * Converts between parsed game models and per-user storage records in both directions:
 * characteristics, faction and guild masteries, army squads, main hero info and the username. The
 * storage direction takes a usernameKey and stores it as each record's first field. The reverse
 * direction drops that key and passes null plus fixed trailing arguments to the model
 * constructors. Enum kinds are translated through exhaustive switches that throw
 * NoWhenBranchMatchedException when no case returns. Optional parts such as extra effects,
 * ammunition points and empty squads pass through as null instead of being mapped.
 */
package app.character3;

import androidx.annotation.NonNull;

import army.Army;
import army.Squad;
import app.character2.CharacterMainInfo;
import app.character2.CombatMasteryLevel;
import app.character2.Mana;
import app.character2.TroopsReadiness;
import game.stats.Characteristic;
import app.character.db.HeroSummaryRow;
import game.faction.Faction;
import game.faction.FactionSet;
import game.faction.FactionMastery;
import game.stats.Characteristics;
import skills.SkillLevel;
import data.guildskills.GuildSkills;
import app.faction.db.FactionSkills;
import app.characteristics.CharacteristicValue;
import app.faction.db.FactionType;
import guild.GuildMasteries;
import guild.GuildMastery;
import guild.GuildSubMastery;
import guild.GuildType;
import guild.SubGuildType;
import guildskills.GuildSkillType;
import kotlin.NoWhenBranchMatchedException;
import app.guild.mastery.SubMasteryType;
import app.username.UsernameEntity;

public final class ModelMappingKt {

    /**
     * Copies the five characteristic fields positionally; the storage side's getters for them are
     * named getKey, getValue, getHint, getLabel and getNote, as toCharacteristic reads them back.
     */
    private static final CharacteristicValue toAbilityDto(final Characteristic dto) {
        return new CharacteristicValue(
            dto.getIcon(),
            dto.getValue(),
            dto.getHint(),
            dto.getAddOneAttributeUrl(),
            dto.getAddAllAttributesUrl()
        );
    }

    /**
     * The seven core characteristics are mapped unconditionally and must be non-null. Available
     * points and the reset value are copied as they are.
     */
    @NonNull
    public static final app.characteristics.Characteristics toHeroDto(@NonNull final Characteristics dto, @NonNull final String usernameKey) {
        // Read once into locals so the null check and the mapping use the same value.
        Characteristic extraEffects = dto.getExtraEffects();
        Characteristic ammunitionPoints = dto.getAmmunitionPoints();
        return new app.characteristics.Characteristics(
            usernameKey,
            toAbilityDto(dto.getAttack()),
            toAbilityDto(dto.getDefence()),
            toAbilityDto(dto.getSpellPower()),
            toAbilityDto(dto.getKnowledge()),
            toAbilityDto(dto.getLuck()),
            toAbilityDto(dto.getMorale()),
            toAbilityDto(dto.getInitiative()),
            extraEffects == null ? null : toAbilityDto(extraEffects),
            ammunitionPoints == null ? null : toAbilityDto(ammunitionPoints),
            dto.getAvailablePoints(),
            dto.getReset()
        );
    }

    /**
     * Unwraps the username entity to its text only; toUsernameEntity reverses this by pairing the
     * text with a key again.
     */
    @NonNull
    public static final TextValue wrapValue(@NonNull final UsernameEntity entity) {
        return new TextValue(entity.getValue());
    }

    /**
     * Arguments are positional and every one is a FactionMastery, so swapping two lines still
     * compiles but stores one faction's data under another; toFactionSet must read them back in
     * this same order.
     */
    @NonNull
    public static final FactionSkills toInventoryDto(@NonNull final FactionSet factionSet, @NonNull final String usernameKey) {
        return new FactionSkills(
            usernameKey,
            toItemDto(factionSet.getKnight()),
            toItemDto(factionSet.getNecromancer()),
            toItemDto(factionSet.getWizard()),
            toItemDto(factionSet.getElf()),
            toItemDto(factionSet.getBarbarian()),
            toItemDto(factionSet.getDarkElf()),
            toItemDto(factionSet.getDemon()),
            toItemDto(factionSet.getDwarf()),
            toItemDto(factionSet.getTribal()),
            toItemDto(factionSet.getPharaoh())
        );
    }

    /**
     * The faction kind is translated through toRaceRole. The six display fields are copied
     * unchanged.
     */
    private static final app.faction.db.FactionMastery toItemDto(final FactionMastery masteryInfo) {
        return new app.faction.db.FactionMastery(
            toRaceRole(masteryInfo.getType()),
            masteryInfo.getCaption(),
            masteryInfo.getSubtitle(),
            masteryInfo.getBarText(),
            masteryInfo.getLevel(),
            masteryInfo.getDetails(),
            masteryInfo.getTitle()
        );
    }

    private static final FactionType toRaceRole(final Faction type) {
        // A null kind makes the switch throw NullPointerException before any case is tried.
        switch (type) {
            case DWARF: return FactionType.DWARF;
            case ELF: return FactionType.ELF;
            case BARBARIAN: return FactionType.BARBARIAN;
            case DARK: return FactionType.DARK;
            case DEMON: return FactionType.DEMON;
            case KNIGHT: return FactionType.KNIGHT;
            case NECROMANCER: return FactionType.NECROMANCER;
            case TRIBAL: return FactionType.TRIBAL;
            case PHARAOH: return FactionType.PHARAOH;
            case WIZARD: return FactionType.WIZARD;
        }
        // Reached only for an enum constant with no case above, for example one added to Faction
        // but not mapped here.
        throw new NoWhenBranchMatchedException();
    }

    /**
     * Flattens the combat mastery, troops readiness and mana parts into a single row. Missing
     * required text fails fast with IllegalArgumentException instead of storing a partial row.
     */
    @NonNull
    public static final HeroSummaryRow toAccountRecord(@NonNull final CharacterMainInfo characterMainInfo, @NonNull final String usernameKey) {
        String combatCaption = characterMainInfo.getCombatMasteryLevel().getCaption();
        // Only the caption is required from the combat mastery. getCombatMasteryLevel() itself is
        // dereferenced without a check, so it must be non-null.
        if (combatCaption == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        String combatSubtitle = characterMainInfo.getCombatMasteryLevel().getSubtitle();
        String combatBarText = characterMainInfo.getCombatMasteryLevel().getBarText();
        Integer combatLevel = characterMainInfo.getCombatMasteryLevel().getLevel();
        String combatDetails = characterMainInfo.getCombatMasteryLevel().getDetails();
        String combatTitle = characterMainInfo.getCombatMasteryLevel().getTitle();

        // A missing troops readiness object yields null here, so it also ends in the
        // IllegalArgumentException, not a NullPointerException.
        String troopsIconUrl = characterMainInfo.getTroopsReadiness() == null ? null : characterMainInfo.getTroopsReadiness().getIconUrl();
        if (troopsIconUrl == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        String troopsName = characterMainInfo.getTroopsReadiness() == null ? null : characterMainInfo.getTroopsReadiness().getName();
        if (troopsName == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        String troopsReadiness = characterMainInfo.getTroopsReadiness() == null ? null : characterMainInfo.getTroopsReadiness().getReadiness();
        if (troopsReadiness == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        // The bar progress is allowed to be null and is stored as is, unlike the three troop
        // strings above.
        Integer troopsBarProgress = characterMainInfo.getTroopsReadiness() == null ? null : characterMainInfo.getTroopsReadiness().getCurrentLevelBarProgress();

        // The mana part follows the same rule: icon, name and amount are required, and a missing
        // mana object counts as missing values.
        String manaIconUrl = characterMainInfo.getMana() == null ? null : characterMainInfo.getMana().getIconUrl();
        if (manaIconUrl == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        String manaName = characterMainInfo.getMana() == null ? null : characterMainInfo.getMana().getName();
        if (manaName == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        String manaAmount = characterMainInfo.getMana() == null ? null : characterMainInfo.getMana().getAmount();
        if (manaAmount == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        Integer manaBarProgress = characterMainInfo.getMana() == null ? null : characterMainInfo.getMana().getCurrentLevelBarProgress();

        // Combat fields come first, then troops, then mana, each group in the order it was read
        // above.
        return new HeroSummaryRow(
            usernameKey,
            combatCaption,
            combatSubtitle,
            combatBarText,
            combatLevel,
            combatDetails,
            combatTitle,
            troopsIconUrl,
            troopsName,
            troopsReadiness,
            troopsBarProgress,
            manaIconUrl,
            manaName,
            manaAmount,
            manaBarProgress
        );
    }

    /**
     * Twelve guild masteries come first, then three sub-masteries. The order must match
     * GuildSkills's constructor.
     */
    @NonNull
    public static final GuildSkills toProfileRecord(@NonNull final GuildMasteries guildMasteries, @NonNull final String usernameKey) {
        // The getter order here matches the order toGuildMasteries reads back, so a stored record
        // maps each guild to the same slot on the way back.
        return new GuildSkills(
            usernameKey,
            toHeroRecord(guildMasteries.getHunters()),
            toHeroRecord(guildMasteries.getLaborers()),
            toHeroRecord(guildMasteries.getGamblers()),
            toHeroRecord(guildMasteries.getThieves()),
            toHeroRecord(guildMasteries.getRangers()),
            toHeroRecord(guildMasteries.getMercenaries()),
            toHeroRecord(guildMasteries.getCommanders()),
            toHeroRecord(guildMasteries.getWatchers()),
            toHeroRecord(guildMasteries.getAdventurers()),
            toHeroRecord(guildMasteries.getLeaders()),
            toHeroRecord(guildMasteries.getSmiths()),
            toHeroRecord(guildMasteries.getEnchanters()),
            toItemRecord(guildMasteries.getWeaponSmith()),
            toItemRecord(guildMasteries.getArmorer()),
            toItemRecord(guildMasteries.getJewelCrafter())
        );
    }

    /**
     * Like toItemDto, but it translates the guild kind through toHeroClassRecord.
     */
    private static final SkillLevel toHeroRecord(final GuildMastery guildMastery) {
        return new SkillLevel(
            toHeroClassRecord(guildMastery.getType()),
            guildMastery.getCaption(),
            guildMastery.getSubtitle(),
            guildMastery.getBarText(),
            guildMastery.getLevel(),
            guildMastery.getDetails(),
            guildMastery.getTitle()
        );
    }

    /**
     * Twelve cases, one per guild kind; the three sub-mastery kinds are handled separately by
     * toItemCategory.
     */
    private static final GuildSkillType toHeroClassRecord(final GuildType type) {
        switch (type) {
            case ADVENTURERS: return GuildSkillType.ADVENTURERS;
            case COMMANDERS: return GuildSkillType.COMMANDERS;
            case ENCHANTERS: return GuildSkillType.ENCHANTERS;
            case GAMBLERS: return GuildSkillType.GAMBLERS;
            case HUNTERS: return GuildSkillType.HUNTERS;
            case LABORERS: return GuildSkillType.LABORERS;
            case LEADERS: return GuildSkillType.LEADERS;
            case MERCENARIES: return GuildSkillType.MERCENARIES;
            case RANGERS: return GuildSkillType.RANGERS;
            case SMITHS: return GuildSkillType.SMITHS;
            case THIEVES: return GuildSkillType.THIEVES;
            case WATCHERS: return GuildSkillType.WATCHERS;
        }
        // Thrown when a GuildType constant has no case above.
        throw new NoWhenBranchMatchedException();
    }

    /**
     * Sub-masteries keep their own kind enum, translated through toItemCategory.
     */
    private static final app.guild.mastery.GuildSubMastery toItemRecord(final GuildSubMastery guildSubMastery) {
        return new app.guild.mastery.GuildSubMastery(
            toItemCategory(guildSubMastery.getType()),
            guildSubMastery.getCaption(),
            guildSubMastery.getSubtitle(),
            guildSubMastery.getBarText(),
            guildSubMastery.getLevel(),
            guildSubMastery.getDetails(),
            guildSubMastery.getTitle()
        );
    }

    /**
     * A null kind throws NullPointerException at the switch.
     */
    private static final SubMasteryType toItemCategory(final SubGuildType type) {
        switch (type) {
            case ARMORER: return SubMasteryType.ARMORER;
            case JEWELCRAFTER: return SubMasteryType.JEWELCRAFTER;
            case WEAPONSMITH: return SubMasteryType.WEAPONSMITH;
        }
        throw new NoWhenBranchMatchedException();
    }

    /**
     * Inverse of wrapValue; the given key becomes the entity's first field.
     */
    @NonNull
    public static final UsernameEntity toUsernameEntity(@NonNull final TextValue value, @NonNull final String usernameKey) {
        return new UsernameEntity(usernameKey, value.getValue());
    }

    /**
     * Seven fixed squad slots; an empty slot (null) stays null in the stored record.
     */
    @NonNull
    public static final app.army.Army toArmyEntity(@NonNull final Army army, @NonNull final String usernameKey) {
        Squad firstSquad = army.getFirstSquad();
        Squad secondSquad = army.getSecondSquad();
        Squad thirdSquad = army.getThirdSquad();
        Squad fourthSquad = army.getFourthSquad();
        Squad fifthSquad = army.getFifthSquad();
        Squad sixthSquad = army.getSixthSquad();
        Squad seventhSquad = army.getSeventhSquad();
        return new app.army.Army(
            usernameKey,
            firstSquad == null ? null : toArmySquad(firstSquad),
            secondSquad == null ? null : toArmySquad(secondSquad),
            thirdSquad == null ? null : toArmySquad(thirdSquad),
            fourthSquad == null ? null : toArmySquad(fourthSquad),
            fifthSquad == null ? null : toArmySquad(fifthSquad),
            sixthSquad == null ? null : toArmySquad(sixthSquad),
            seventhSquad == null ? null : toArmySquad(seventhSquad)
        );
    }

    /**
     * Builds a fresh Squad from the image URL, size and army info URL; both directions use this
     * same three-field shape.
     */
    private static final Squad toArmySquad(final Squad squad) {
        return new Squad(squad.getImageUrl(), squad.getSize(), squad.getArmyInfoUrl());
    }

    /**
     * app.army.Army has no field for Army's first value, so it comes back null.
     */
    @NonNull
    public static final Army toArmy(@NonNull final app.army.Army entity) {
        // The seven slots are read in order and restored to the same positions; a null slot stays
        // null.
        Squad firstSquad = entity.getFirstSquad();
        Squad secondSquad = entity.getSecondSquad();
        Squad thirdSquad = entity.getThirdSquad();
        Squad fourthSquad = entity.getFourthSquad();
        Squad fifthSquad = entity.getFifthSquad();
        Squad sixthSquad = entity.getSixthSquad();
        Squad seventhSquad = entity.getSeventhSquad();
        // The trailing 1 and null are fixed arguments shared with the other reverse mappers here.
        return new Army(
            null,
            firstSquad == null ? null : toSquad(firstSquad),
            secondSquad == null ? null : toSquad(secondSquad),
            thirdSquad == null ? null : toSquad(thirdSquad),
            fourthSquad == null ? null : toSquad(fourthSquad),
            fifthSquad == null ? null : toSquad(fifthSquad),
            sixthSquad == null ? null : toSquad(sixthSquad),
            seventhSquad == null ? null : toSquad(seventhSquad),
            1,
            null
        );
    }

    private static final Squad toSquad(final Squad squad) {
        return new Squad(squad.getImageUrl(), squad.getSize(), squad.getArmyInfoUrl());
    }

    /**
     * Reverse of toAbilityDto, with the five fields in the same positions.
     */
    private static final Characteristic toCharacteristic(final CharacteristicValue entity) {
        return new Characteristic(
            entity.getKey(),
            entity.getValue(),
            entity.getHint(),
            entity.getLabel(),
            entity.getNote()
        );
    }

    /**
     * app.characteristics.Characteristics does not hold the first Characteristics value, so it comes back null. Optional
     * characteristics stay null when they were stored as null.
     */
    @NonNull
    public static final Characteristics toCharacteristics(@NonNull final app.characteristics.Characteristics entity) {
        // The two optional characteristics are read once so each is checked and mapped from the
        // same value.
        CharacteristicValue extraEffects = entity.getExtraEffects();
        CharacteristicValue ammunitionPoints = entity.getAmmunitionPoints();
        return new Characteristics(
            null,
            toCharacteristic(entity.getAttack()),
            toCharacteristic(entity.getDefence()),
            toCharacteristic(entity.getSpellPower()),
            toCharacteristic(entity.getKnowledge()),
            toCharacteristic(entity.getLuck()),
            toCharacteristic(entity.getMorale()),
            toCharacteristic(entity.getInitiative()),
            extraEffects == null ? null : toCharacteristic(extraEffects),
            ammunitionPoints == null ? null : toCharacteristic(ammunitionPoints),
            entity.getAvailablePoints(),
            entity.getReset(),
            1,
            null
        );
    }

    @NonNull
    public static final CharacterMainInfo toCharacterMainInfo(@NonNull final HeroSummaryRow row) {
        // The combat mastery is rebuilt with a fixed first string and the row's mastery fields.
        // Troops and mana are rebuilt from four row fields each, and none of these values is
        // null-checked here.
        return new CharacterMainInfo(
            null,
            new CombatMasteryLevel(
                "combat_mastery_level",
                row.getMasteryIconUrl(),
                row.getMasteryName(),
                row.getMasteryLevel(),
                row.getMasteryPoints(),
                row.getMasteryPointsTillNextLevel(),
                row.getMasteryPointsTotal()
            ),
            new TroopsReadiness(row.getTroopsIconUrl(), row.getTroopsName(), row.getTroopsReadiness(), row.getTroopsCount()),
            new Mana(row.getManaIconUrl(), row.getManaName(), row.getManaAmount(), row.getManaMax()),
            1,
            null
        );
    }

    /**
     * app.faction.db.FactionMastery holds nothing beyond the title, so the trailing FactionMastery fields are not
     * restored.
     */
    private static final FactionMastery toFactionMastery(final app.faction.db.FactionMastery entity) {
        // The faction kind goes through toFaction. The last three arguments are the same fixed
        // values (null, 128, null) that toGuildMastery and toGuildSubMastery pass.
        return new FactionMastery(
            toFaction(entity.getType()),
            entity.getIconUrl(),
            entity.getName(),
            entity.getLevel(),
            entity.getCurrentLevelBarProgress(),
            entity.getPointsTillNextLevel(),
            entity.getPointsTotal(),
            null,
            128,
            null
        );
    }

    /**
     * Reads factions in the order toInventoryDto wrote them, so each one round-trips to its own
     * position.
     */
    @NonNull
    public static final FactionSet toFactionSet(@NonNull final FactionSkills view) {
        return new FactionSet(
            toFactionMastery(view.getKnight()),
            toFactionMastery(view.getNecromancer()),
            toFactionMastery(view.getWizard()),
            toFactionMastery(view.getElf()),
            toFactionMastery(view.getBarbarian()),
            toFactionMastery(view.getDarkElf()),
            toFactionMastery(view.getDemon()),
            toFactionMastery(view.getDwarf()),
            toFactionMastery(view.getTribal()),
            toFactionMastery(view.getPharaoh())
        );
    }

    /**
     * Inverse of toRaceRole; a FactionType constant with no case ends in
     * NoWhenBranchMatchedException.
     */
    private static final Faction toFaction(final FactionType type) {
        switch (type) {
            case KNIGHT: return Faction.KNIGHT;
            case NECROMANCER: return Faction.NECROMANCER;
            case WIZARD: return Faction.WIZARD;
            case ELF: return Faction.ELF;
            case BARBARIAN: return Faction.BARBARIAN;
            case DARK: return Faction.DARK;
            case DEMON: return Faction.DEMON;
            case DWARF: return Faction.DWARF;
            case TRIBAL: return Faction.TRIBAL;
            case PHARAOH: return Faction.PHARAOH;
        }
        throw new NoWhenBranchMatchedException();
    }

    /**
     * Reverse of toHeroRecord; it takes the six display fields from the stored skill level and
     * adds the fixed trailing arguments.
     */
    private static final GuildMastery toGuildMastery(final SkillLevel skillLevel) {
        return new GuildMastery(
            toGuildType(skillLevel.getType()),
            skillLevel.getCaption(),
            skillLevel.getSubtitle(),
            skillLevel.getBarText(),
            skillLevel.getLevel(),
            skillLevel.getDetails(),
            skillLevel.getTitle(),
            null,
            128,
            null
        );
    }

    /**
     * The twelve guilds and then the three sub-masteries, in the order toProfileRecord writes
     * them.
     */
    @NonNull
    public static final GuildMasteries toGuildMasteries(@NonNull final GuildSkills entity) {
        return new GuildMasteries(
            toGuildMastery(entity.getHunters()),
            toGuildMastery(entity.getLaborers()),
            toGuildMastery(entity.getGamblers()),
            toGuildMastery(entity.getThieves()),
            toGuildMastery(entity.getRangers()),
            toGuildMastery(entity.getMercenaries()),
            toGuildMastery(entity.getCommanders()),
            toGuildMastery(entity.getWatchers()),
            toGuildMastery(entity.getAdventurers()),
            toGuildMastery(entity.getLeaders()),
            toGuildMastery(entity.getSmiths()),
            toGuildMastery(entity.getEnchanters()),
            toGuildSubMastery(entity.getWeaponSmith()),
            toGuildSubMastery(entity.getArmorer()),
            toGuildSubMastery(entity.getJewelCrafter())
        );
    }

    /**
     * Reverse of toItemRecord, with the same fixed trailing arguments as toFactionMastery.
     */
    private static final GuildSubMastery toGuildSubMastery(final app.guild.mastery.GuildSubMastery entity) {
        return new GuildSubMastery(
            toSubGuildType(entity.getType()),
            entity.getIconUrl(),
            entity.getName(),
            entity.getLevel(),
            entity.getCurrentLevelBarProgress(),
            entity.getPointsTillNextLevel(),
            entity.getPointsTotal(),
            null,
            128,
            null
        );
    }

    /**
     * Three cases that mirror toItemCategory; an unmatched constant throws.
     */
    private static final SubGuildType toSubGuildType(final SubMasteryType type) {
        switch (type) {
            case WEAPONSMITH: return SubGuildType.WEAPONSMITH;
            case ARMORER: return SubGuildType.ARMORER;
            case JEWELCRAFTER: return SubGuildType.JEWELCRAFTER;
        }
        throw new NoWhenBranchMatchedException();
    }

    /**
     * Twelve cases that mirror toHeroClassRecord; an unmatched constant throws.
     */
    private static final GuildType toGuildType(final GuildSkillType type) {
        switch (type) {
            case HUNTERS: return GuildType.HUNTERS;
            case LABORERS: return GuildType.LABORERS;
            case GAMBLERS: return GuildType.GAMBLERS;
            case THIEVES: return GuildType.THIEVES;
            case RANGERS: return GuildType.RANGERS;
            case MERCENARIES: return GuildType.MERCENARIES;
            case COMMANDERS: return GuildType.COMMANDERS;
            case WATCHERS: return GuildType.WATCHERS;
            case ADVENTURERS: return GuildType.ADVENTURERS;
            case LEADERS: return GuildType.LEADERS;
            case SMITHS: return GuildType.SMITHS;
            case ENCHANTERS: return GuildType.ENCHANTERS;
        }
        throw new NoWhenBranchMatchedException();
    }

}
