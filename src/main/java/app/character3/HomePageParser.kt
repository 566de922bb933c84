package app.character3

import app.character2.CharacterMainInfo
import app.character2.CombatMasteryLevel
import app.character2.Mana
import app.character2.TroopsReadiness
import app.cooldown.Cooldown
import app.parsing.ParsingErrorHandler
import app.transfer.TransferLog
import army.Army
import army.Squad
import game.faction.Faction
import game.faction.FactionMastery
import game.faction.FactionSet
import game.stats.Characteristic
import game.stats.Characteristics
import guild.GuildMasteries
import guild.GuildMastery
import guild.GuildSubMastery
import guild.GuildType
import guild.SubGuildType
import news.NewsItem
import news.NewsList
import org.jsoup.nodes.Document
import org.jsoup.nodes.Element
import parsing.HtmlLayout
import parsing.HtmlLayoutDetector
import utils.ParseException

/**
 * Reads the character's home page (home.php?info). Each block of the page is an element with its
 * own id: #home_hero, #home_combat, #home_troops, #home_mana, #home_stats, #home_army,
 * #faction_<name>, #guild_<name>, #subguild_<name>, #home_news and #home_work_minutes. The army,
 * the news and the work cooldown may be absent; any other missing block fails the parse with
 * ParseException, after ParsingErrorHandler has logged it.
 */
class HomePageParser(private val document: Document) {

    /** The link that skips the news page the site shows before the home page, if it shows one. */
    fun getSkipLink(): String? = document.getElementById("skip_news")?.attr("href")

    fun isNewLayout(): Boolean = HtmlLayoutDetector.detectLayout(document) == HtmlLayout.NEW_HTML

    fun parseUsernameText(): TextValue = TextValue(heroLink().text())

    /** The hero's own player id and name, for the transfer log shortcut. */
    fun parseUsername(): TransferLog {
        val link = heroLink()
        return TransferLog(null, link.attr("href").substringAfter("?"), link.text(), 1, null)
    }

    fun parsePersonalInfo(): CharacterMainInfo = parse {
        CharacterMainInfo(
            null,
            CombatMasteryLevel.parse(block("home_combat")),
            TroopsReadiness.companion.parseTroopsReadiness(block("home_troops")),
            Mana.parse(block("home_mana")),
            1,
            null
        )
    }

    /** Seven characteristics in page order, the points left to distribute and the reset link. */
    fun parseStats(): Characteristics = parse {
        val stats = block("home_stats")
        val rows = stats.getElementsByClass("home_stat").map { Characteristic.EMPTY.parseFull(it) }
        Characteristics(
            null, rows[0], rows[1], rows[2], rows[3], rows[4], rows[5], rows[6], null, null,
            stats.getElementById("home_stat_points")?.text() ?: "0",
            stats.getElementById("home_stat_reset")?.attr("href"),
            1,
            null
        )
    }

    /** Up to seven squads; a slot without one, or a page without an army, stays empty. */
    fun parseSquads(): Army = parse {
        val squads = document.getElementById("home_army")?.getElementsByClass("home_squad")
            ?.map { Squad.Companion.parse(it) }.orEmpty()
        Army(null, squads.getOrNull(0), squads.getOrNull(1), squads.getOrNull(2), squads.getOrNull(3),
            squads.getOrNull(4), squads.getOrNull(5), squads.getOrNull(6), 1, null)
    }

    fun parseFactions(): FactionSet = parse {
        fun faction(type: Faction): FactionMastery =
            FactionMastery.FACTORY.fromElement(type, block("faction_" + type.name.lowercase()))
        FactionSet(
            faction(Faction.KNIGHT), faction(Faction.NECROMANCER), faction(Faction.WIZARD),
            faction(Faction.ELF), faction(Faction.BARBARIAN), faction(Faction.DARK),
            faction(Faction.DEMON), faction(Faction.DWARF), faction(Faction.TRIBAL),
            faction(Faction.PHARAOH)
        )
    }

    fun parseGuilds(): GuildMasteries = parse {
        fun guild(type: GuildType): GuildMastery =
            GuildMastery.factory.fromElement(type, block("guild_" + type.name.lowercase()))
        fun subGuild(type: SubGuildType): GuildSubMastery =
            GuildSubMastery.factory.fromElement(type, block("subguild_" + type.name.lowercase()))
        GuildMasteries(
            guild(GuildType.HUNTERS), guild(GuildType.LABORERS), guild(GuildType.GAMBLERS),
            guild(GuildType.THIEVES), guild(GuildType.RANGERS), guild(GuildType.MERCENARIES),
            guild(GuildType.COMMANDERS), guild(GuildType.WATCHERS), guild(GuildType.ADVENTURERS),
            guild(GuildType.LEADERS), guild(GuildType.SMITHS), guild(GuildType.ENCHANTERS),
            subGuild(SubGuildType.WEAPONSMITH), subGuild(SubGuildType.ARMORER),
            subGuild(SubGuildType.JEWELCRAFTER)
        )
    }

    /** Each news row: its link (title and address) and its date; no news block gives no news. */
    fun parseNews(): NewsList = parse {
        NewsList(document.getElementById("home_news")?.getElementsByClass("home_news_item").orEmpty().map {
            val link = it.getElementsByTag("a").first()!!
            NewsItem(link.text(), it.getElementsByTag("span").text(), link.attr("href"), null, 8, null)
        })
    }

    /** When the laborers guild takes the hero again: now plus the minutes the page gives, or ready. */
    fun parseWorkCooldown(): Cooldown {
        val minutes = document.getElementById("home_work_minutes")?.text()?.trim()?.toLongOrNull()
            ?: return Cooldown(0)
        return Cooldown(System.currentTimeMillis() + minutes * 60_000)
    }

    private fun heroLink(): Element = parse { block("home_hero").getElementsByTag("a").first()!! }

    private fun block(id: String): Element = requireNotNull(document.getElementById(id)) { "no #$id" }

    private fun <T> parse(read: () -> T): T = try {
        read()
    } catch (e: Exception) {
        ParsingErrorHandler.handleParsingError(e, document)
        throw ParseException
    }
}
