package mastery

import adapter.ListItem
import app.decoration.RoundedDecoration
import app.mail.MailComparator
import blockheader.BlockHeader
import com.nordenor.`as`.heroeswm.R
import game.faction.FactionSet
import guild.GuildMasteries

/** The factions block of a hero's list: a header, then each faction's mastery. */
fun addFactionSkills(list: ArrayList<ListItem>, factionSkills: FactionSet) {
    list.add(MailComparator())
    list.add(BlockHeader(R.string.text_factions, "header_factions"))
    with(factionSkills) {
        list.addAll(listOf(knight, necromancer, wizard, elf, barbarian, darkElf, demon, dwarf, tribal, pharaoh))
    }
    list.add(RoundedDecoration("rounded_decoration", false, 12))
}

/** The guilds block of a hero's list: a header, each guild's mastery, then the smiths' crafts. */
fun addGuildSkills(list: ArrayList<ListItem>, guildSkills: GuildMasteries) {
    list.add(MailComparator())
    list.add(BlockHeader(R.string.text_guilds, "header_guilds"))
    with(guildSkills) {
        list.addAll(listOf(hunters, laborers, gamblers, thieves, rangers, mercenaries, commanders, watchers,
            adventurers, leaders, smiths, enchanters, weaponSmith, armorer, jewelCrafter))
    }
    list.add(RoundedDecoration("rounded_decoration", false, 12))
}
