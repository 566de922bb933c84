/*
 * Turns a player-profile HTML page, already parsed with jsoup, into one ScreenState by finding
 * each section at fixed positions in the markup. parse first checks whether the profile shows the
 * hidden notice. That flag then picks the cell index each parser uses and decides which sections
 * come back as null. Every section parser walks fixed child indices and raw-markup substrings; any
 * exception is reported to ParsingErrorHandler with the document and turned into a DataException.
 * The only shared state is the document, which no method changes, so only isHidden has to run
 * before the others.
 */
package app.playerinfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import army.Army;
import army.Squad;

import game.stats.Characteristic;
import game.stats.Characteristics;

import app.character2.CharacterMainInfo;
import app.character2.CombatMasteryLevel;
import app.character2.Mana;
import app.character2.TroopsReadiness;

import app.ui.extensions.StringUtils;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.nodes.Node;
import org.jsoup.nodes.TextNode;

import kotlin.collections.CollectionsKt;

import kotlin.text.StringsKt;
import org.jsoup.select.Elements;

import app.parsing.LocalizedText;
import app.parsing.ParsingErrorHandler;

import utils.DataException;

import app.playerstats.PlayerStatistics;

import ui.talents.Talent;
import ui.talents.Talents;

import playertitle.PlayerTitle;

import game.faction.Faction;
import game.faction.FactionMastery;
import game.faction.FactionSet;

import guild.GuildMasteries;
import guild.GuildMastery;
import guild.GuildSubMastery;
import guild.GuildType;
import guild.SubGuildType;

import app.resources3.ResourcesItem;

/**
 * Holds one page and keeps no results, so each parse call walks the whole tree again and returns a
 * freshly built ScreenState.
 */
public final class ProfileParser {
    /**
     * Set once in the constructor; every parser starts its search from this page's body or from
     * class lookups on it.
     */
    private final Document document;

    public ProfileParser(Document document) {
        // Throws at once on a null document rather than letting the first parser fail later with a
        // less direct error.
        Intrinsics.checkNotNullParameter(document, "document");
        this.document = document;
    }

    // Used as context when reporting a parse error
    private final String getRootString() {
        String root;
        try {
            // String.valueOf turns a null last child into the text "null". Only an exception while
            // reaching the body's children gives a null context, so building the context cannot
            // hide the parse error being reported.
            root = String.valueOf(this.document.body().children().last());
        } catch (Exception unused) {
            root = null;
        }
        return root;
    }

    private final Army parseSquads(boolean hidden) throws DataException {
        // Hidden profiles have no squads, so null is returned without touching the markup.
        if (hidden) {
            return null;
        }
        try {
            Element root = this.document.body().children().last();
            Intrinsics.checkNotNull(root);
            // Path: second valign=top cell, then first-child steps to its third child, then the
            // first center tag, then its first child's children. The first seven of those children
            // are parsed as squads in order; fewer than seven throws, and the catch reports it.
            Elements elements = root.getElementsByAttributeValue("valign", "top").get(1).child(0).child(0).child(2).getElementsByTag("center").get(0).child(0).children();
            return new Army(null, Squad.Companion.parseAnchorSquad(elements.get(0)), Squad.Companion.parseAnchorSquad(elements.get(1)), Squad.Companion.parseAnchorSquad(elements.get(2)), Squad.Companion.parseAnchorSquad(elements.get(3)), Squad.Companion.parseAnchorSquad(elements.get(4)), Squad.Companion.parseAnchorSquad(elements.get(5)), Squad.Companion.parseAnchorSquad(elements.get(6)), 1, null);
        } catch (Exception e) {
            // Reports the original exception with no extra context and replaces it with a
            // DataException, so callers see one checked type. Every parser below follows this
            // pattern.
            ParsingErrorHandler.INSTANCE.handleParsingError(e, this.document, null);
            throw new DataException(null, 1, null);
        }
    }

    private final CharacterMainInfo parseBaseInfo(boolean hidden) throws DataException {
        String str;
        TroopsReadiness troopsReadiness;
        Mana mana;
        try {
            Element root = this.document.body().children().last();
            Intrinsics.checkNotNull(root);
            // The cell index is 0 on hidden profiles and 1 otherwise. Later steps need this
            // element to have at least two children and a parenthesised span in its markup.
            Element element = root.getElementsByAttributeValue("valign", "top").get(hidden ? 0 : 1).child(0).child(0).child(2).child(0);
            // The non-digit part of the first child is the label, the digits are the level
            StringBuilder letters = new StringBuilder();
            char[] chars = element.child(0).text().toCharArray();
            Intrinsics.checkNotNullExpressionValue(chars, "this as java.lang.String).toCharArray()");
            for (char c : chars) {
                if (!Character.isDigit(c)) {
                    letters.append(c);
                }
            }
            String letterText = letters.toString();
            Intrinsics.checkNotNullExpressionValue(letterText, "filterTo(StringBuilder(), predicate).toString()");
            // dropLast removes the last two of the collected non-digit characters. For a first
            // child reading "Level: 12", the letters are "Level: ", the label becomes "Level" and
            // the digit loop below yields "12". Digits from anywhere in the text are joined, so "1
            // of 2" would give "12".
            String levelLabel = StringsKt.dropLast(letterText, 2);
            StringBuilder digits = new StringBuilder();
            char[] chars2 = element.child(0).text().toCharArray();
            Intrinsics.checkNotNullExpressionValue(chars2, "this as java.lang.String).toCharArray()");
            for (char c2 : chars2) {
                if (Character.isDigit(c2)) {
                    digits.append(c2);
                }
            }
            String levelValue = digits.toString();
            Intrinsics.checkNotNullExpressionValue(levelValue, "filterTo(StringBuilder(), predicate).toString()");
            String secondaryText = element.child(1).text();
            Intrinsics.checkNotNullExpressionValue(secondaryText, "element.child(1).text()");
            String elementString = element.toString();
            Intrinsics.checkNotNullExpressionValue(elementString, "element.toString()");
            // Takes the text between "(" and ")" in the raw markup; when the helper returns null,
            // the whole base-info block fails.
            String bracketText = StringUtils.substringBetween(elementString, "(", ")");
            if (bracketText == null) {
                throw new IllegalArgumentException("Required value was null.");
            }
            CombatMasteryLevel combatMasteryLevel = new CombatMasteryLevel("combat_mastery_level", "https://dcdn.nordenor.com/i/pl_info/icons/xp.png", levelLabel, levelValue, null, secondaryText, bracketText);
            // Troops readiness and mana are cut from this same element, so a missing segment in
            // either fails the base info as a whole.
            if (!hidden) {
                Intrinsics.checkNotNullExpressionValue(element, "element");
                troopsReadiness = parseHealthInfo(element);
            } else {
                troopsReadiness = null;
            }
            if (!hidden) {
                Intrinsics.checkNotNullExpressionValue(element, "element");
                mana = parseManaInfo(element);
                str = null;
            } else {
                str = null;
                mana = null;
            }
            return new CharacterMainInfo(str, combatMasteryLevel, troopsReadiness, mana, 1, null);
        } catch (Exception e) {
            ParsingErrorHandler.INSTANCE.handleParsingError(e, this.document, null);
            throw new DataException(null, 1, null);
        }
    }

    private final Characteristics parseCharacteristics(boolean hidden) throws DataException {
        if (hidden) {
            return null;
        }
        try {
            Element root = this.document.body().children().last();
            Intrinsics.checkNotNull(root);
            // Reads the children of the first child of the first valign=top cell. The first seven
            // are required and parsed by index. The eighth is optional and left null when absent,
            // and the three slots after it are passed as null.
            Elements elements = root.getElementsByAttributeValue("valign", "top").get(0).child(0).children();
            Characteristic.CharacteristicFactory characteristicFactory = Characteristic.EMPTY;
            Intrinsics.checkNotNullExpressionValue(elements, "elementsCharacteristics");
            Element eighth = (Element) CollectionsKt.getOrNull(elements, 7);
            return new Characteristics(null, characteristicFactory.parseTitled(elements.get(0)), characteristicFactory.parseTitled(elements.get(1)), characteristicFactory.parseTitled(elements.get(2)), characteristicFactory.parseTitled(elements.get(3)), characteristicFactory.parseTitled(elements.get(4)), characteristicFactory.parseTitled(elements.get(5)), characteristicFactory.parseTitled(elements.get(6)), eighth == null ? null : characteristicFactory.parseTitled(eighth), null, null, null, 1, null);
        } catch (Exception e) {
            ParsingErrorHandler.INSTANCE.handleParsingError(e, this.document, null);
            throw new DataException(null, 1, null);
        }
    }

    private final FactionSet parseRaces(boolean hidden) throws DataException {
        // The faction cell is index 5 on hidden profiles and index 6 otherwise.
        int i = hidden ? 5 : 6;
        try {
            Element root = this.document.body().children().last();
            Intrinsics.checkNotNull(root);
            // childNodes() is a list, so its toString wraps the nodes' markup in brackets and
            // separates them with ", ". Splitting that on "<br>" gives one segment per line.
            // Segments 0 to 9 map to the ten factions in the order below, and fewer than ten
            // segments throws.
            List parts = StringsKt.split(root.getElementsByAttributeValue("valign", "top").get(i).childNodes().toString(), new String[]{"<br>"}, false, 0);
            FactionMastery.Factory factory = FactionMastery.FACTORY;
            return new FactionSet(factory.parse(Faction.KNIGHT, (String) parts.get(0)), factory.parse(Faction.NECROMANCER, (String) parts.get(1)), factory.parse(Faction.WIZARD, (String) parts.get(2)), factory.parse(Faction.ELF, (String) parts.get(3)), factory.parse(Faction.BARBARIAN, (String) parts.get(4)), factory.parse(Faction.DARK, (String) parts.get(5)), factory.parse(Faction.DEMON, (String) parts.get(6)), factory.parse(Faction.DWARF, (String) parts.get(7)), factory.parse(Faction.TRIBAL, (String) parts.get(8)), factory.parse(Faction.PHARAOH, (String) parts.get(9)));
        } catch (Exception e) {
            ParsingErrorHandler.INSTANCE.handleParsingError(e, this.document, null);
            throw new DataException(null, 1, null);
        }
    }

    private final GuildMasteries parseProfessions(boolean hidden) throws DataException {
        // Reads the same cell as parseRaces, with the same hidden-dependent index.
        int i = hidden ? 5 : 6;
        try {
            Element root = this.document.body().children().last();
            Intrinsics.checkNotNull(root);
            // Drops the first eleven "<br>" segments, so index 0 here is the cell's twelfth
            // segment and the guild lines start there.
            List parts = CollectionsKt.drop(StringsKt.split(root.getElementsByAttributeValue("valign", "top").get(i).childNodes().toString(), new String[]{"<br>"}, false, 0), 11);
            // Segment 10 holds more than the smiths line. The smiths text is cut before ", <div
            // id", where the list separator meets a following div; if that marker is absent, the
            // whole segment is used.
            String smithsText = StringsKt.substringBefore((String) parts.get(10), ", <div id", (String) parts.get(10));
            String enchantersText = (String) parts.get(10);
            GuildMastery.Factory factory = GuildMastery.factory;
            GuildMastery hunters = factory.parse(GuildType.HUNTERS, (String) parts.get(0));
            GuildMastery laborers = factory.parse(GuildType.LABORERS, (String) parts.get(1));
            GuildMastery gamblers = factory.parse(GuildType.GAMBLERS, (String) parts.get(2));
            GuildMastery thieves = factory.parse(GuildType.THIEVES, (String) parts.get(3));
            GuildMastery rangers = factory.parse(GuildType.RANGERS, (String) parts.get(4));
            GuildMastery mercenaries = factory.parse(GuildType.MERCENARIES, (String) parts.get(5));
            GuildMastery commanders = factory.parse(GuildType.COMMANDERS, (String) parts.get(6));
            GuildMastery watchers = factory.parse(GuildType.WATCHERS, (String) parts.get(7));
            GuildMastery adventurers = factory.parse(GuildType.ADVENTURERS, (String) parts.get(8));
            GuildMastery leaders = factory.parse(GuildType.LEADERS, (String) parts.get(9));
            GuildMastery smiths = factory.parse(GuildType.SMITHS, smithsText);
            GuildMastery enchanters = factory.parse(GuildType.ENCHANTERS, enchantersText);
            // Segment 10 is split on the ", " separators from the list rendering. The first piece
            // containing "innerHTML" holds the sub-guild lines, and the loop returns as soon as it
            // finds one.
            Iterator it = StringsKt.split((CharSequence) parts.get(10), new String[]{", "}, false, 0).iterator();
            while (true) {
                String match = null;
                if (!it.hasNext()) {
                    break;
                }
                String part = (String) it.next();
                if (StringsKt.contains(part, "innerHTML", false)) {
                    match = part;
                }
                if (match != null) {
                    // This piece is split on upper-case "<BR>", not the lower-case "<br>" used for
                    // the cell. Its first three parts are the weaponsmith, armorer and
                    // jewelcrafter lines, in that order.
                    List subParts = StringsKt.split((CharSequence) match, new String[]{"<BR>"}, false, 0);
                    GuildSubMastery.Factory subFactory = GuildSubMastery.factory;
                    return new GuildMasteries(hunters, laborers, gamblers, thieves, rangers, mercenaries, commanders, watchers, adventurers, leaders, smiths, enchanters, subFactory.parse(SubGuildType.WEAPONSMITH, (String) subParts.get(0)), subFactory.parse(SubGuildType.ARMORER, (String) subParts.get(1)), subFactory.parse(SubGuildType.JEWELCRAFTER, (String) subParts.get(2)));
                }
            }
            // Reached only when no piece contains "innerHTML"; this is reported and turned into a
            // DataException like any other failure.
            throw new IllegalArgumentException("Required value was null.");
        } catch (Exception e) {
            ParsingErrorHandler.INSTANCE.handleParsingError(e, this.document, null);
            throw new DataException(null, 1, null);
        }
    }

    private final Mana parseManaInfo(Element element) throws DataException {
        try {
            String elementString = element.toString();
            Intrinsics.checkNotNullExpressionValue(elementString, "element.toString()");
            // Splits the base-info element's markup on "<br>" and takes the bold text of the
            // fourth segment. dropLast then removes its final character, so a bold "40%" becomes
            // "40".
            String boldText = StringUtils.substringBetween((String) StringsKt.split(elementString, new String[]{"<br>"}, false, 0).get(3), "<b>", "</b>");
            if (boldText == null) {
                throw new IllegalArgumentException("Required value was null.");
            }
            String value = StringsKt.dropLast(boldText, 1);
            String text = element.text();
            Intrinsics.checkNotNullExpressionValue(text, "element.text()");
            // Searches the rendered text after the first "% » " for the span between the next ": "
            // and " » ". substringAfter falls back to the whole text when the marker is missing,
            // so then the first such span in the full text is used.
            String description = StringUtils.substringBetween(StringsKt.substringAfter(text, "% \u00bb ", text), ": ", " \u00bb ");
            if (description != null) {
                return new Mana("https://dcdn.nordenor.com/i/pl_info/attr_mana.png", value, description, null);
            }
            throw new IllegalArgumentException("Required value was null.");
        } catch (Exception e) {
            ParsingErrorHandler.INSTANCE.handleParsingError(e, this.document, null);
            throw new DataException(null, 1, null);
        }
    }

    private final boolean isHidden() throws DataException {
        try {
            Element root = this.document.body().children().last();
            Intrinsics.checkNotNull(root);
            // Only the first valign=top cell is checked, and its markup is used rather than its
            // rendered text.
            String firstCell = root.getElementsByAttributeValue("valign", "top").get(0).toString();
            Intrinsics.checkNotNullExpressionValue(firstCell, "document\n               \u2026              .toString()");
            // The profile counts as hidden when that markup contains the notice text LocalizedText
            // returns from its two language variants. A page in another wording is treated as
            // visible.
            return StringsKt.contains(firstCell, new LocalizedText("\u0412\u043e\u043e\u0440\u0443\u0436\u0435\u043d\u0438\u0435, \u043f\u0430\u0440\u0430\u043c\u0435\u0442\u0440\u044b \u0438 \u0444\u0440\u0430\u043a\u0446\u0438\u044f c\u0435\u0439\u0447\u0430\u0441 \u0441\u043a\u0440\u044b\u0442\u044b", "equipment, stats and faction are temporarily hidden").getText(), false);
        } catch (Exception e) {
            // Unlike the other parsers, this report passes the last body child as context.
            ParsingErrorHandler.INSTANCE.handleParsingError(e, this.document, getRootString());
            throw new DataException(null, 1, null);
        }
    }

    private final ResourcesItem parseCharacterStats() throws DataException {
        try {
            // Reads the children reached by three first-child steps below the second element with
            // class wb. The seven values sit at odd indices 1 to 13, so at least fourteen cells
            // are needed; the cells between them are skipped.
            Elements elements = this.document.getElementsByClass("wb").get(1).child(0).child(0).child(0).children();
            String firstValue = elements.get(1).text();
            Intrinsics.checkNotNullExpressionValue(firstValue, "element[1].text()");
            String secondValue = elements.get(3).text();
            Intrinsics.checkNotNullExpressionValue(secondValue, "element[3].text()");
            String thirdValue = elements.get(5).text();
            Intrinsics.checkNotNullExpressionValue(thirdValue, "element[5].text()");
            String fourthValue = elements.get(7).text();
            Intrinsics.checkNotNullExpressionValue(fourthValue, "element[7].text()");
            String fifthValue = elements.get(9).text();
            Intrinsics.checkNotNullExpressionValue(fifthValue, "element[9].text()");
            String sixthValue = elements.get(11).text();
            Intrinsics.checkNotNullExpressionValue(sixthValue, "element[11].text()");
            String seventhValue = elements.get(13).text();
            Intrinsics.checkNotNullExpressionValue(seventhValue, "element[13].text()");
            return new ResourcesItem(null, firstValue, secondValue, thirdValue, fourthValue, fifthValue, sixthValue, seventhValue, null, 1, null);
        } catch (Exception e) {
            ParsingErrorHandler.INSTANCE.handleParsingError(e, this.document, null);
            throw new DataException(null, 1, null);
        }
    }

    private final String extractStatLabel(Node node) throws DataException {
        try {
            String nodeString = node.toString();
            Intrinsics.checkNotNullExpressionValue(nodeString, "node.toString()");
            // The label lies between two "&nbsp;" entities and ": ". If it is missing, the whole
            // combat-stats parse fails.
            String label = StringUtils.substringBetween(nodeString, "&nbsp;&nbsp;", ": ");
            if (label != null) {
                return label;
            }
            throw new IllegalArgumentException("Required value was null.");
        } catch (Exception e) {
            ParsingErrorHandler.INSTANCE.handleParsingError(e, this.document, null);
            throw new DataException(null, 1, null);
        }
    }

    private final PlayerStatistics parseCombatStats(boolean hidden) throws DataException {
        try {
            Element root = this.document.body().children().last();
            Intrinsics.checkNotNull(root);
            Element statistics = root.getElementsByAttributeValue("valign", "top").get(hidden ? 3 : 4);
            // Both the combat and the games tables are taken from the cell's last child. Combat
            // rows come from the first row of its nested layout and game rows from the second,
            // each reached through fixed first-child steps.
            Element combatTable = statistics.children().last();
            if (combatTable == null) {
                throw new IllegalArgumentException("Required value was null.");
            }
            Elements combatStats = combatTable.child(0).child(0).child(0).child(0).child(0).children();
            Element gamesTable = statistics.children().last();
            if (gamesTable != null) {
                Elements gameStats = gamesTable.child(0).child(0).child(1).child(0).child(0).children();
                // The two labels come from child nodes 0 and 3, which count text nodes too. The
                // two texts come from element children 0 and 2, which do not. A markup change
                // shifts these two kinds of index differently.
                String firstLabel = extractStatLabel(statistics.childNode(0));
                String secondLabel = extractStatLabel(statistics.childNode(3));
                String firstText = statistics.child(0).text();
                Intrinsics.checkNotNullExpressionValue(firstText, "text()");
                String secondText = statistics.child(2).text();
                Intrinsics.checkNotNullExpressionValue(secondText, "text()");
                // Only the first three rows of each table are read, and fewer than three throws.
                String statValue = parseStatValue(combatStats.get(0));
                String statValue2 = parseStatValue(combatStats.get(1));
                String statValue3 = parseStatValue(combatStats.get(2));
                String boldText = parseBoldText(combatStats.get(0));
                String boldText2 = parseBoldText(combatStats.get(1));
                String boldText3 = parseBoldText(combatStats.get(2));
                // Argument order differs from read order: labels, texts, combat bold figures,
                // combat values, game values, then game bold figures.
                return new PlayerStatistics(null, firstLabel, secondLabel, firstText, secondText, boldText, boldText2, boldText3, statValue, statValue2, statValue3, parseStatValue(gameStats.get(0)), parseStatValue(gameStats.get(1)), parseStatValue(gameStats.get(2)), parseBoldText(gameStats.get(0)), parseBoldText(gameStats.get(1)), parseBoldText(gameStats.get(2)), 1, null);
            }
            throw new IllegalArgumentException("Required value was null.");
        } catch (Exception e) {
            ParsingErrorHandler.INSTANCE.handleParsingError(e, this.document, null);
            throw new DataException(null, 1, null);
        }
    }

    private final String parseStatValue(Element element) throws DataException {
        try {
            String elementString = element.toString();
            Intrinsics.checkNotNullExpressionValue(elementString, "element.toString()");
            // The value lies between "&nbsp;&nbsp;" and ":</td>" in the raw markup, not in the
            // rendered text.
            String value = StringUtils.substringBetween(elementString, "&nbsp;&nbsp;", ":</td>");
            if (value != null) {
                // Remaining "&nbsp;" entities become plain spaces, so "a&nbsp;b" yields "a b".
                return StringsKt.replace(value, "&nbsp;", " ", false);
            }
            throw new IllegalArgumentException("Required value was null.");
        } catch (Exception e) {
            ParsingErrorHandler.INSTANCE.handleParsingError(e, this.document, null);
            throw new DataException(null, 1, null);
        }
    }

    private final String parseBoldText(Element element) throws DataException {
        try {
            String elementString = element.toString();
            Intrinsics.checkNotNullExpressionValue(elementString, "element.toString()");
            // Works on the markup, so any tags inside the bold span stay in the returned string;
            // with no bold span the method fails.
            String boldText = StringUtils.substringBetween(elementString, "<b>", "</b>");
            if (boldText != null) {
                return boldText;
            }
            throw new IllegalArgumentException("Required value was null.");
        } catch (Exception e) {
            ParsingErrorHandler.INSTANCE.handleParsingError(e, this.document, null);
            throw new DataException(null, 1, null);
        }
    }

    private final Talent parseTalent(Element element) throws DataException {
        try {
            String html = element.html();
            Intrinsics.checkNotNullExpressionValue(html, "element.html()");
            // Image, title and link are all required; one malformed anchor fails the whole talent
            // list.
            String image = StringUtils.extractSrc(html);
            if (image == null) {
                throw new IllegalArgumentException("Required value was null.");
            }
            String html2 = element.html();
            Intrinsics.checkNotNullExpressionValue(html2, "element.html()");
            // The title is the value of a title attribute in the inner markup, up to the next
            // double quote.
            String title = StringUtils.substringBetween(html2, "title=\"", "\"");
            if (title == null) {
                throw new IllegalArgumentException("Required value was null.");
            }
            String elementString = element.toString();
            Intrinsics.checkNotNullExpressionValue(elementString, "element.toString()");
            // The link is read from the outer markup because each element is the anchor itself,
            // and its own href is not part of its inner html.
            String href = StringUtils.extractHref(elementString);
            if (href != null) {
                return new Talent(image, title, href);
            }
            throw new IllegalArgumentException("Required value was null.");
        } catch (Exception e) {
            ParsingErrorHandler.INSTANCE.handleParsingError(e, this.document, null);
            throw new DataException(null, 1, null);
        }
    }

    private final Talents parseTalents(boolean hidden) throws DataException {
        Talents talents;
        if (hidden) {
            return null;
        }
        try {
            // Takes every anchor inside the first element found for the class name "wb
            // t_noselect"; each anchor becomes one talent.
            Elements talentElements = this.document.getElementsByClass("wb t_noselect").get(0).getElementsByTag("a");
            Intrinsics.checkNotNullExpressionValue(talentElements, "talentElements");
            // Pre-sizes the list to the number of anchors, since each anchor adds exactly one
            // entry or aborts.
            ArrayList talentList = new ArrayList(CollectionsKt.collectionSizeOrDefault(talentElements, 10));
            for (Element it : (Iterable<Element>) talentElements) {
                Intrinsics.checkNotNullExpressionValue(it, "it");
                talentList.add(parseTalent(it));
            }
            // No anchors gives null rather than an empty Talents.
            if (!talentList.isEmpty()) {
                talents = new Talents(null, talentList, 1, null);
            } else {
                talents = null;
            }
            return talents;
        } catch (Exception e) {
            ParsingErrorHandler.INSTANCE.handleParsingError(e, this.document, null);
            throw new DataException(null, 1, null);
        }
    }

    private final PlayerTitle parseHeader(boolean hidden) throws DataException {
        try {
            // Works on the children reached by three first-child steps below the first wb element.
            // Cell 0 carries the images and the name text read below.
            Elements elements = this.document.getElementsByClass("wb").get(0).child(0).child(0).child(0).children();
            String clanImage;
            if (!hidden) {
                String html = elements.html();
                Intrinsics.checkNotNullExpressionValue(html, "elements.html()");
                // The clan image is only present when the player belongs to a clan
                if (StringsKt.contains(html, "clan_info.php?id", false)) {
                    // The badge is the src of the first img in cell 0. String.valueOf turns a
                    // missing img into the text "null", and that text is what extractSrc receives.
                    clanImage = StringUtils.extractSrc(String.valueOf(elements.get(0).getElementsByTag("img").first()));
                } else {
                    clanImage = null;
                }
            } else {
                clanImage = null;
            }
            // The name is the first text node of the first element in cell 0 whose own text
            // contains "["; if no element matches, get(0) throws.
            String titleText = ((TextNode) ((Element) elements.get(0).getElementsContainingOwnText("[").get(0)).textNodes().get(0)).text();
            Intrinsics.checkNotNullExpressionValue(titleText, "elements[0]\n            \u2026   .textNodes()[0].text()");
            // Keeps the text before " [", so "Hero [15]" gives "Hero"; without that marker the
            // whole text is kept.
            String nickname = StringsKt.substringBefore(titleText, " [", titleText);
            if (nickname == null) {
                throw new IllegalArgumentException("Required value was null.");
            }
            String image;
            if (!hidden) {
                // On visible profiles the last img in cell 0 is required. With a single img, it is
                // the same one the badge was read from.
                image = StringUtils.extractSrc(String.valueOf(elements.get(0).getElementsByTag("img").last()));
                if (image == null) {
                    throw new IllegalArgumentException("Required value was null.");
                }
            } else {
                image = null;
            }
            String details;
            if (!hidden) {
                Element root = this.document.body().children().last();
                Intrinsics.checkNotNull(root);
                // Details always come from valign=top index 1, because this branch runs only on
                // visible profiles.
                details = root.getElementsByAttributeValue("valign", "top").get(1).child(0).child(0).child(0).child(1).text();
            } else {
                details = null;
            }
            // The resources block is parsed even for hidden profiles, so a failure there fails the
            // header too.
            return new PlayerTitle(null, clanImage, nickname, image, details, parseCharacterStats(), 1, null);
        } catch (Exception e) {
            ParsingErrorHandler.INSTANCE.handleParsingError(e, this.document, null);
            throw new DataException(null, 1, null);
        }
    }

    private final TroopsReadiness parseHealthInfo(Element element) throws DataException {
        try {
            String elementString = element.toString();
            Intrinsics.checkNotNullExpressionValue(elementString, "element.toString()");
            // Same pattern as parseManaInfo, but it uses the third "<br>" segment of the same
            // element.
            String boldText = StringUtils.substringBetween((String) StringsKt.split(elementString, new String[]{"<br>"}, false, 0).get(2), "<b>", "</b>");
            if (boldText == null) {
                throw new IllegalArgumentException("Required value was null.");
            }
            String value = StringsKt.dropLast(boldText, 1);
            String text = element.text();
            Intrinsics.checkNotNullExpressionValue(text, "element.text()");
            // Searches after the first " » " instead of "% » ", then takes the span between ": "
            // and the next " » ".
            String description = StringUtils.substringBetween(StringsKt.substringAfter(text, " \u00bb ", text), ": ", " \u00bb ");
            if (description != null) {
                return new TroopsReadiness("https://dcdn.nordenor.com/i/pl_info/health.png", value, description, null);
            }
            throw new IllegalArgumentException("Required value was null.");
        } catch (Exception e) {
            ParsingErrorHandler.INSTANCE.handleParsingError(e, this.document, null);
            throw new DataException(null, 1, null);
        }
    }

    public final ScreenState parse() throws DataException {
        try {
            // The hidden flag is computed first because every section parser uses it to choose
            // cell indices or to skip sections. The sections are then parsed left to right, and
            // the first failure stops the rest.
            boolean isHidden = isHidden();
            // A failure inside any parser is reported there once; its DataException passes through.
            return new ScreenState(isHidden, parseHeader(isHidden), parseBaseInfo(isHidden), parseCharacteristics(isHidden), parseSquads(isHidden), parseCombatStats(isHidden), parseTalents(isHidden), parseRaces(isHidden), parseProfessions(isHidden));
        } catch (DataException e) {
            throw e;
        } catch (Exception e) {
            // Catches anything that is not already a DataException, such as a failure while
            // building the ScreenState.
            ParsingErrorHandler.INSTANCE.handleParsingError(e, this.document, null);
            throw new DataException(null, 1, null);
        }
    }
}
