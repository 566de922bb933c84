/*
 * Reads one fetched map page, held as a jsoup Document from construction, and turns parts of it
 * into model items for the UI: the hunt list or the countdown to the next hunt, facility rows, an
 * event block, a mercenary task, thieves ambush or guild state, and the page header. Each public
 * method searches the same document on its own and changes no state, so they can be called in any
 * order and more than once. Blocks are found by CSS class, by attribute substrings or by marker
 * text in their HTML or scripts, and values are cut out with StringUtils helpers. Most public
 * methods catch any exception, report it to ParsingErrorHandler with the document (and sometimes a
 * block's HTML), and rethrow a DataException.
 */
package app.main.map;

import app.ambush.Ambush;
import zennonia.ZennoNiaItem;
import army.Squad;
import kotlin.collections.CollectionsKt;
import app.ui.extensions.StringUtils;
import app.halloween.HalloweenItem;
import org.jsoup.Jsoup;
import hunt.item.EnemyOnTheRun;
import hunt.item.FacilityItem;
import hunt.item.HuntAskForHelp;
import hunt.item.HuntItem;
import adapter.ListItem;
import app.mercenaries.task.MercenariesTask;
import app.model.SkipWaiting;
import app.parsing.DocumentChecks;
import app.parsing.LocalizedText;
import app.parsing.ParsingErrorHandler;
import org.jsoup.select.Elements;
import kotlin.text.StringsKt;
import app.hunt.timer.HuntTimerItem;
import utils.DataException;
import app.warning.WarningItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.nodes.Node;
import org.jsoup.nodes.TextNode;

public final class HtmlPageParser {

    /**
     * Set once in the constructor. parseTimer and findMapObjects receive a Document argument, but
     * lookups of scripts and skip options still go through this field.
     */
    private final Document document;

    public HtmlPageParser(Document document) {
        this.document = document;
    }

    /**
     * True only when the visible text contains "»»»" and the HTML does not contain the colour code
     * "E65054"; both checks are case-sensitive. For example, a row reading "»»» Market" is marked,
     * but the same row with that text inside a font coloured #E65054 is not. getObjectCode uses
     * this to pick the current map object, and parseListEntry stores it as a flag.
     */
    private final boolean hasArrowMarker(Element element) {
        return StringsKt.contains(element.text(), "»»»", false) && !StringsKt.contains(element.html(), "E65054", false);
    }

    /**
     * Gives the HTML of the first map-table block that mentions mercenary_guild.php, only as extra
     * context for the error report in parseMercenaryTask. Any exception becomes null, so building
     * the report cannot itself throw.
     */
    private final String findMercenaryGuildBlock() {
        Object next;
        try {
            // A class name with spaces matches, in jsoup, elements whose whole class attribute
            // equals this string, ignoring case, not elements that merely carry one of the
            // classes.
            Elements it = this.document.getElementsByClass("wbwhite rounded_table map_table_margin");
            Iterator<Element> iterator2 = it.iterator();
            while (true) {
                if (!iterator2.hasNext()) {
                    next = null;
                    break;
                }
                next = iterator2.next();
                if (StringsKt.contains(((Element) next).toString(), "mercenary_guild.php", false)) {
                    break;
                }
            }
            return String.valueOf(next);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Error context for the thieves parsers: the outer HTML of every matching block joined
     * together, or null if serialising fails.
     */
    private final String findWhiteBlockHtml() {
        try {
            return this.document.getElementsByClass("wbwhite rounded_table").toString();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Builds the countdown shown when no hunt is offered. It finds the child of the right-hand map
     * block whose HTML holds "var Delta2 = ", reads that number as seconds, and turns it into an
     * absolute end time in epoch milliseconds. Skip options are then read from the first map table
     * in the same block, once for diamonds (true) and once for gold (false). Any failure is
     * reported and rethrown as DataException.
     */
    private final HuntTimerItem parseTimer(Document hunts) throws DataException {
        try {
            Element marRightBlock = hunts.getElementsByAttributeValueContaining("id", "map_right_block_inside").get(0);
            Iterable<Element> children = marRightBlock.children();
            Iterator<Element> iterator2 = children.iterator();
            Element found;
            while (true) {
                if (!iterator2.hasNext()) {
                    found = null;
                    break;
                }
                found = iterator2.next();
                if (StringsKt.contains(found.toString(), "var Delta2 = ", false)) {
                    break;
                }
            }
            Element delta = found;
            // If no child held the marker, the loop leaves found null and the value is missing;
            // that surfaces as the IllegalArgumentException below and so as DataException.
            String delta2Letters = StringUtils.substringBetween(String.valueOf(delta), "var Delta2 = ", ";");
            if (delta2Letters == null) {
                throw new IllegalArgumentException("Required value was null.");
            }
            // Long.parseLong rejects anything but a plain integer, for example "90 " with a space,
            // and the NumberFormatException is caught below.
            long time = Long.parseLong(delta2Letters) * 1000;
            long oneSecond = 1000;
            // Example: Delta2 = 90 read at time T gives T + 90000 + 1000, so the end time lies one
            // second after the page's own countdown.
            long huntsTimerMilliseconds = (System.currentTimeMillis() + time) + oneSecond;
            Element timer = marRightBlock.getElementsByClass("wbwhite rounded_table map_table_margin").get(0);
            DocumentChecks checks = DocumentChecks.INSTANCE;
            SkipWaiting skipForDiamonds = checks.parseSkipWaiting(timer, this.document, true);
            SkipWaiting skipForGold = checks.parseSkipWaiting(timer, this.document, false);
            return new HuntTimerItem(null, huntsTimerMilliseconds, skipForDiamonds, skipForGold, 1, null);
        } catch (Exception e) {
            ParsingErrorHandler.INSTANCE.handleParsingError(e, this.document, null);
            throw new DataException(null, 1, null);
        }
    }

    /**
     * Map object rows are the map_obj_table_hover elements inside the first global_table_div
     * map_obj_table_div block. get(0) throws IndexOutOfBoundsException when that block is absent,
     * which the public callers' catch blocks handle.
     */
    private final Elements findMapObjects(Document hunts) {
        Elements elementsByClass = hunts.getElementsByClass("global_table_div map_obj_table_div").get(0).getElementsByClass("map_obj_table_hover");
        return elementsByClass;
    }

    /**
     * Builds a portrait image URL for one hunt. It takes the id of the hunt's neut_monster_block
     * element, finds the first page script that mentions that id, and takes the text after the id
     * between ' = "' and 'ani";'. Example: a script line 'neut_monster_block7 ... = "wolf_ani";'
     * yields "wolf_", giving a file name ending "wolf_anip33.png". A missing piece throws to
     * parseHuntItem's caller.
     */
    private final String getPortraitUrl(Element hunt) {
        Object next;
        String monsterBlock = hunt.getElementsByAttributeValueContaining("id", "neut_monster_block").get(0).id();
        if (monsterBlock == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        Elements elementsByTag = this.document.getElementsByTag("script");
        Iterator<Element> iterator2 = elementsByTag.iterator();
        while (true) {
            if (!iterator2.hasNext()) {
                next = null;
                break;
            }
            next = iterator2.next();
            if (StringsKt.contains(((Element) next).toString(), monsterBlock, false)) {
                break;
            }
        }
        // substringAfter falls back to the whole script text when the id is not found in it, so a
        // match can still come from an earlier part of the script.
        String portraitLetters = StringUtils.substringBetween(StringsKt.substringAfter(String.valueOf((Element) next), monsterBlock, String.valueOf((Element) next)), " = \"", "ani\";");
        if (portraitLetters == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        return "https://dcdn.heroeswm.ru/i/portraits/" + portraitLetters + "anip33.png";
    }

    /**
     * Returns null when the hunt's first button container has no "print_friends" call. Otherwise
     * it takes the function name from the onclick text 'return NAME();', finds the page script
     * that defines it, and takes the HTML that script assigns to innerHTML. The ambush value and
     * the radio choices of the form named "fr" are read from that HTML. get(0) throws when the
     * hunt has no button container.
     */
    private final HuntAskForHelp parseFriends(Element hunt) throws DataException {
        Element content;
        ArrayList<Element> buttonsContainer = hunt.getElementsByClass("map_buttons_container");
        String buttonsContainerHtml = buttonsContainer.get(0).toString();
        if (!StringsKt.contains(buttonsContainerHtml, "print_friends", false)) {
            return null;
        }
        String linkStart = "onclick=\"return ";
        String linkEnd = "();";
        String friendsLink = StringUtils.substringBetween(hunt.getElementsByAttributeValueContaining("onclick", "print_friends").toString(), linkStart, linkEnd);
        if (friendsLink == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        Elements elementsByTag = this.document.getElementsByTag("script");
        Iterator<Element> iterator2 = elementsByTag.iterator();
        while (true) {
            if (iterator2.hasNext()) {
                content = iterator2.next();
                if (StringsKt.contains(content.toString(), friendsLink, false)) {
                    break;
                }
            } else {
                content = null;
                break;
            }
        }
        String htmlStart = "innerHTML=\"";
        String htmlEnd = "\";if (f_el.style.display=='block')";
        String script = String.valueOf(content);
        String friendsHtml = StringUtils.substringBetween(script, htmlStart, htmlEnd);
        if (friendsHtml == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        // The value is the text after the first "value=" in the friends HTML, up to the next ">".
        String amb = StringUtils.substringBetween(friendsHtml, "value=", ">");
        if (amb == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        // The extracted HTML is parsed as a separate document so the form can be queried. Its
        // radio choices are still resolved against this page's document.
        Elements ele = Jsoup.parse(friendsHtml).getElementsByAttributeValue("name", "fr");
        Element form = CollectionsKt.getOrNull(ele, 0);
        List amigos = null;
        if (form != null) {
            Iterable<Element> choose = form.children();
            if (choose != null) {
                // Presizes the list: the real size when the children form a Collection, otherwise
                // 10.
                int size = CollectionsKt.collectionSizeOrDefault(choose, 10);
                Collection destination = new ArrayList(size);
                Iterator<Element> iterator3 = choose.iterator();
                while (iterator3.hasNext()) {
                    Element it = iterator3.next();
                    DocumentChecks documentChecks = DocumentChecks.INSTANCE;
                    destination.add(documentChecks.parseRadioChoice(it, this.document));
                }
                amigos = (List) destination;
            }
        }
        // amigos stays null, not empty, when the friends HTML has no form named "fr".
        return new HuntAskForHelp(amb, amigos);
    }

    /**
     * Builds the invite form shown when the thieves block has no red highlight. The description is
     * the text of the second child of the block's first child. The id comes from the value
     * attribute of the element named "id", and the options are the children of the first element
     * named "with_who", parsed as radio choices. The options are null when that element is absent.
     * A block with fewer children throws, and parseThievesGuildBlock turns that into
     * DataException.
     */
    private final ZennoNiaItem.Form parseInviteBlock(Element whiteBlock) throws DataException {
        List options = null;
        String description = whiteBlock.child(0).child(1).text();
        String ambushId = StringUtils.extractValueAttr(whiteBlock.getElementsByAttributeValue("name", "id").toString());
        Elements choices = whiteBlock.getElementsByAttributeValue("name", "with_who");
        Element form = CollectionsKt.getOrNull(choices, 0);
        if (form != null) {
            Iterable<Element> choose = form.children();
            if (choose != null) {
                Collection destination = new ArrayList(CollectionsKt.collectionSizeOrDefault(choose, 10));
                Iterator<Element> iterator2 = choose.iterator();
                while (iterator2.hasNext()) {
                    Element it = iterator2.next();
                    DocumentChecks documentChecks = DocumentChecks.INSTANCE;
                    destination.add(documentChecks.parseRadioChoice(it, this.document));
                }
                options = (List) destination;
            }
        }
        return new ZennoNiaItem.Form(null, description, ambushId, options, 1, null);
    }

    /**
     * Only called when at least one element with color="#E65054" exists, so get(0) holds there.
     * The description is that element's text.
     */
    private final ZennoNiaItem.Warning parseHighlightBlock(Element whiteBlock) {
        String description = whiteBlock.getElementsByAttributeValue("color", "#E65054").get(0).text();
        return new ZennoNiaItem.Warning(null, description, 1, null);
    }

    /**
     * Returns null unless the hunt's first button container shows loading.gif. The attack text
     * joins the text of every font element in the container. The delay comes from "Delta=" in the
     * hunt's first script and is converted to milliseconds only: Delta=45 gives 45000. Unlike
     * parseTimer, it is not turned into an absolute time.
     */
    private final EnemyOnTheRun parseLoadingTimer(Element hunt) {
        ArrayList<Element> buttonsContainer = hunt.getElementsByClass("map_buttons_container");
        String buttonsContainerHtml = buttonsContainer.get(0).toString();
        if (!StringsKt.contains(buttonsContainerHtml, "loading.gif", false)) {
            return null;
        }
        String attackText = buttonsContainer.get(0).getElementsByTag("font").text();
        String script = hunt.getElementsByTag("script").get(0).toString();
        String it = StringUtils.substringBetween(script, "Delta=", ";");
        if (it == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        long timePast = Long.parseLong(it) * 1000;
        return new EnemyOnTheRun(attackText, timePast);
    }

    /**
     * A row needs at least five cells, or child() throws and parseListEntries fails as a whole.
     * Cell 0 supplies both the href and the text passed as imageUrl, cell 3 gives the price, and
     * cell 4 gives the marker flag.
     */
    private final FacilityItem parseListEntry(Element element) {
        String pageUrl = StringUtils.extractHref(element.child(0).html());
        if (pageUrl == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        String imageUrl = element.child(0).text();
        String price = element.child(3).text();
        Element markerCell = element.child(4);
        return new FacilityItem(pageUrl, imageUrl, price, hasArrowMarker(markerCell));
    }

    /**
     * Collects one hunt's fields. The monster text is the first grandchild of the second child.
     * The squad is built from the portrait URL, the cre_amount72 text and the army link taken from
     * the monster block's window.location.href. The difficulty icon and hint come from the first
     * img under child(1).child(0).child(1). Missing army link, icon or hint throws. Friends and
     * loading timer may be null.
     */
    private final HuntItem parseHuntItem(Element hunt, int position) throws DataException {
        String linkStart = "onclick=\"location.href='";
        String monsterDataUrl = hunt.children().get(1).children().get(0).text();
        String squadInfo = hunt.getElementsByClass("cre_amount72").get(0).text();
        String armyLink = StringUtils.substringBetween(hunt.getElementsByAttributeValueContaining("id", "neut_monster_block").toString(), "window.location.href='", "'");
        if (armyLink == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        // The path depends on the hunt block's exact nesting; an extra wrapper element shifts the
        // indexes and throws here.
        Node difficultyElement = (Element) hunt.child(1).child(0).child(1).select("img").get(0);
        String imgUrl = StringUtils.extractSrc(difficultyElement.toString());
        if (imgUrl == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        String hintText = StringUtils.substringBetween(difficultyElement.toString(), "title=\"", "\"");
        if (hintText == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        // Line breaks are removed outright, not replaced with spaces: "Hard\nfight" becomes
        // "Hardfight".
        String hint = StringsKt.replace(hintText, "\n", "", false);
        ArrayList<Element> imageBlocks = hunt.getElementsByAttributeValueContaining("onclick", "attack");
        // A missing attack or skip button does not throw here: getOrNull yields null, and its text
        // "null" holds neither link marker.
        String attackLink = StringUtils.substringBetween(String.valueOf(CollectionsKt.getOrNull(imageBlocks, 0)), linkStart, "';\"");
        ArrayList<Element> imageBlocks2 = hunt.getElementsByAttributeValueContaining("onclick", "skip");
        String skipLink = StringUtils.substringBetween(String.valueOf(CollectionsKt.getOrNull(imageBlocks2, 0)), linkStart, "';\"");
        String imageUrl = getPortraitUrl(hunt);
        Squad squad = new Squad(imageUrl, squadInfo, armyLink);
        HuntAskForHelp friends = parseFriends(hunt);
        EnemyOnTheRun loadingTimer = parseLoadingTimer(hunt);
        return new HuntItem(position, monsterDataUrl, squad, imgUrl, hint, attackLink, friends, skipLink, loadingTimer, null, 512, null);
    }

    /**
     * Uses the first link whose HTML mentions map.php?action=accept_merc_task. Its href becomes
     * acceptScript, and its text with every dot removed becomes the action: "Accept." becomes
     * "Accept". The place is the text of the block's last center element. A missing link, href or
     * center throws IllegalArgumentException.
     */
    private final MercenariesTask.AcceptTask parseAcceptTask(Element whiteBlock) {
        Object next;
        Elements links = whiteBlock.getElementsByTag("a");
        Iterator<Element> iterator2 = links.iterator();
        while (true) {
            if (!iterator2.hasNext()) {
                next = null;
                break;
            }
            next = iterator2.next();
            if (StringsKt.contains(((Element) next).toString(), "map.php?action=accept_merc_task", false)) {
                break;
            }
        }
        Element acceptOption = (Element) next;
        if (acceptOption == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        String acceptScript = StringUtils.extractHref(acceptOption.toString());
        if (acceptScript == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        String action = StringsKt.replace(acceptOption.text(), ".", "", false);
        Element acceptPlace = whiteBlock.getElementsByTag("center").last();
        String place = acceptPlace != null ? acceptPlace.text() : null;
        if (place == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        return new MercenariesTask.AcceptTask(null, acceptScript, action, place, 1, null);
    }

    /**
     * The first button whose onclick mentions accept_merc_task supplies the auto-battle link; it
     * throws if there is none. The optional second button supplies the manual battle link, or
     * null.
     */
    private final MercenariesTask.BattleTask parseAcceptButtons(Element whiteBlock) {
        Object next;
        String linkStart = "onclick=\"location.href='/";
        String linkEnd = "';\">";
        ArrayList<Element> buttons = whiteBlock.getElementsByAttributeValueContaining("onclick", "accept_merc_task");
        // The start marker ends with "/", so the leading slash of this path is not part of the
        // result.
        String autoBattleLink = StringUtils.substringBetween(buttons.get(0).toString(), linkStart, linkEnd);
        if (autoBattleLink == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        // jsoup escapes "&" as "&amp;" when writing attributes out, so it is turned back:
        // "a.php?x=1&amp;y=2" becomes "a.php?x=1&y=2".
        String startAutoBattle = StringsKt.replace(autoBattleLink, "&amp;", "&", false);
        String battleLink = StringUtils.substringBetween(String.valueOf(CollectionsKt.getOrNull(buttons, 1)), "onclick=\"location.href='", "';\">");
        if (battleLink == null) {
            next = null;
        } else {
            // Like the first link, the second has "&amp;" turned into "&".
            next = StringsKt.replace(battleLink, "&amp;", "&", false);
        }
        String startBattle = (String) next;
        return new MercenariesTask.BattleTask(null, startAutoBattle, startBattle, 1, null);
    }

    private final MercenariesTask.DiffLocationTask parseCenterNote(Element whiteBlock) {
        // Takes the raw HTML between "<br>&nbsp;" and "</center>" of the first center element,
        // trimmed. Other tags or entities in that range are kept.
        String centerString = whiteBlock.getElementsByTag("center").get(0).toString();
        String it = StringUtils.substringBetween(centerString, "<br>&nbsp;", "</center>");
        if (it == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        return new MercenariesTask.DiffLocationTask(null, StringsKt.trim(it).toString(), 1, null);
    }

    /**
     * The warning is the text of the block's first font element. It is reached only after
     * parseMercenaryTask has found an element with color="#E65054".
     */
    private final MercenariesTask.WarningTask parseWarning(Element whiteBlock) {
        String warning = whiteBlock.getElementsByTag("font").get(0).text();
        return new MercenariesTask.WarningTask(null, warning, 1, null);
    }

    /**
     * Returns the href inside the first map object row that carries the arrow marker, or null when
     * no row does. Unlike the other public methods, a parsing failure is reported and then also
     * gives null instead of throwing.
     */
    public final String getObjectCode() {
        try {
            Iterable<Element> mapObjects = findMapObjects(this.document);
            Iterator<Element> iterator2 = mapObjects.iterator();
            while (iterator2.hasNext()) {
                Element it = iterator2.next();
                if (hasArrowMarker(it)) {
                    String html = it.html();
                    return StringUtils.extractHref(html);
                }
            }
            return null;
        } catch (Exception e) {
            ParsingErrorHandler.INSTANCE.handleParsingError(e, this.document, null);
            return null;
        }
    }

    /**
     * One FacilityItem per map object row, in page order. A single malformed row turns the whole
     * call into DataException rather than skipping that row.
     */
    public final List<FacilityItem> parseListEntries() throws DataException {
        try {
            Iterable<Element> mapObjects = findMapObjects(this.document);
            Collection destination = new ArrayList(CollectionsKt.collectionSizeOrDefault(mapObjects, 10));
            Iterator<Element> iterator2 = mapObjects.iterator();
            while (iterator2.hasNext()) {
                Element it = iterator2.next();
                destination.add(parseListEntry(it));
            }
            return (List) destination;
        } catch (Exception e) {
            ParsingErrorHandler.INSTANCE.handleParsingError(e, this.document, null);
            throw new DataException(null, 1, null);
        }
    }

    /**
     * Returns null when no map-table block mentions "tykv2014.jpg". Otherwise the image src comes
     * from the img carrying that name, the text from the first valign="top" cell, a warning from
     * the second such cell, and an attack URL from the block's first link. The attack URL is set
     * only when the block mentions action=h12attack.
     */
    public final HalloweenItem parseHalloweenEvent() throws DataException {
        Object next;
        Object next2;
        try {
            Elements blocks = this.document.getElementsByClass("wbwhite rounded_table map_table_margin");
            Iterator<Element> iterator2 = blocks.iterator();
            while (true) {
                if (iterator2.hasNext()) {
                    next = iterator2.next();
                    if (StringsKt.contains(((Element) next).toString(), "tykv2014.jpg", false)) {
                        break;
                    }
                } else {
                    next = null;
                    break;
                }
            }
            Element halloweenEvent = (Element) next;
            if (halloweenEvent == null) {
                return null;
            }
            Elements images = halloweenEvent.getElementsByTag("img");
            Iterator<Element> iterator3 = images.iterator();
            while (true) {
                if (!iterator3.hasNext()) {
                    next2 = null;
                    break;
                }
                next2 = iterator3.next();
                if (StringsKt.contains(((Element) next2).toString(), "tykv2014.jpg", false)) {
                    break;
                }
            }
            Element imageElement = (Element) next2;
            // get(0) throws when the block has no valign="top" cell, which becomes DataException.
            String text = halloweenEvent.getElementsByAttributeValue("valign", "top").get(0).text();
            Elements topCells = halloweenEvent.getElementsByAttributeValue("valign", "top");
            Element warningElement = CollectionsKt.getOrNull(topCells, 1);
            // If the second top cell contains the attack action, there is no warning; otherwise
            // its text is the warning. When that cell is absent, String.valueOf gives "null" and
            // the warning is null as well.
            String warning = StringsKt.contains(String.valueOf(warningElement), "action=h12attack", false) ? null : warningElement != null ? warningElement.text() : null;
            Elements elementsByTag = halloweenEvent.getElementsByTag("a");
            Node attackUrlElement = CollectionsKt.getOrNull(elementsByTag, 0);
            String attackUrl = (StringsKt.contains(halloweenEvent.toString(), "action=h12attack", false) && attackUrlElement != null) ? StringUtils.extractHref(attackUrlElement.toString()) : null;
            String imageUrl = StringUtils.extractSrc(String.valueOf(imageElement));
            // Reached as a failure when the image name appeared in the block but not on an img
            // element with a src.
            if (imageUrl == null) {
                throw new IllegalArgumentException("Required value was null.");
            }
            return new HalloweenItem(null, imageUrl, text, warning, attackUrl, 1, null);
        } catch (Exception e) {
            ParsingErrorHandler.INSTANCE.handleParsingError(e, this.document, null);
            throw new DataException(null, 1, null);
        }
    }

    /**
     * Three outcomes. When elements whose id contains "neut_show" exist, it returns one HuntItem
     * per element with a 0-based position, so two hunts get positions 0 and 1. When there are none
     * but an element with id "next_ht" exists, it returns a single HuntTimerItem. Otherwise it
     * returns an empty list. The timer is never parsed while hunts are present.
     */
    public final List<ListItem> parseHunts() throws DataException {
        List<ListItem> list;
        try {
            Elements hunts = this.document.getElementsByAttributeValueContaining("id", "neut_show");
            int i = 0;
            boolean hasTimerTillNextHunt = this.document.getElementById("next_ht") != null;
            if (!hunts.isEmpty()) {
                Collection destination = new ArrayList(CollectionsKt.collectionSizeOrDefault(hunts, 10));
                for (Object item : hunts) {
                    int index = i;
                    i = i + 1;
                    // Throws if the int counter wraps past Integer.MAX_VALUE, rather than passing
                    // a negative position on.
                    if (index < 0) {
                        CollectionsKt.throwIndexOverflow();
                    }
                    Element hunt = (Element) item;
                    destination.add(parseHuntItem(hunt, index));
                }
                list = (List) destination;
            } else if (hasTimerTillNextHunt) {
                list = CollectionsKt.listOf(parseTimer(this.document));
            } else {
                list = CollectionsKt.emptyList();
            }
            return list;
        } catch (Exception e) {
            ParsingErrorHandler.INSTANCE.handleParsingError(e, this.document, null);
            throw new DataException(null, 1, null);
        }
    }

    /**
     * Gives the text of the first font element in the first hunt's first button container, wrapped
     * as a warning item. It returns null when there are no hunts or no such font. A first hunt
     * without a button container makes get(0) throw, so that case ends in DataException rather
     * than null.
     */
    public final ListItem parseNextHuntText() throws DataException {
        try {
            Elements hunts = this.document.getElementsByAttributeValueContaining("id", "neut_show");
            if (hunts.isEmpty()) {
                return null;
            }
            Element firstHunt = hunts.first();
            Element fontElement;
            ArrayList<Element> buttonsContainers;
            Element buttonsContainer;
            Elements fonts;
            if (firstHunt != null && (buttonsContainers = firstHunt.getElementsByClass("map_buttons_container")) != null
                    && (buttonsContainer = buttonsContainers.get(0)) != null && (fonts = buttonsContainer.getElementsByTag("font")) != null) {
                fontElement = CollectionsKt.getOrNull(fonts, 0);
            } else {
                fontElement = null;
            }
            if (fontElement == null) {
                return null;
            }
            return new WarningItem.WithString(null, fontElement.text(), 1, null);
        } catch (Exception e) {
            ParsingErrorHandler.INSTANCE.handleParsingError(e, this.document, null);
            throw new DataException(null, 1, null);
        }
    }

    /**
     * Finds the first map-table block mentioning mercenary_guild.php and returns null when there
     * is none. The task type is chosen in this order: accept, red warning, wrong location,
     * otherwise the battle buttons. Example: a block with red text and a single link gives a
     * WarningTask even if it also contains the wrong-location phrase. On failure the error report
     * includes that block's HTML.
     */
    public final MercenariesTask parseMercenaryTask() throws DataException {
        Object next;
        try {
            Elements blocks = this.document.getElementsByClass("wbwhite rounded_table map_table_margin");
            Iterator<Element> iterator2 = blocks.iterator();
            while (true) {
                if (iterator2.hasNext()) {
                    next = iterator2.next();
                    if (StringsKt.contains(((Element) next).toString(), "mercenary_guild.php", false)) {
                        break;
                    }
                } else {
                    next = null;
                    break;
                }
            }
            Element whiteBlock = (Element) next;
            if (whiteBlock == null) {
                return null;
            }
            // The match uses only the phrase LocalizedText returns, so the block must contain that
            // exact text.
            String wrongLocation = new LocalizedText("Вы находитесь в другом районе", "You are in a different location").getText();
            // Both conditions are needed: more than one link, and "action=accept" somewhere in the
            // block's HTML.
            boolean acceptAvailable = whiteBlock.getElementsByTag("a").size() > 1 && StringsKt.contains(whiteBlock.toString(), "action=accept", false);
            boolean warningFound = !whiteBlock.getElementsByAttributeValue("color", "#E65054").isEmpty();
            boolean locationIsWrong = StringsKt.contains(whiteBlock.toString(), wrongLocation, false);
            return acceptAvailable ? parseAcceptTask(whiteBlock) : warningFound ? parseWarning(whiteBlock) : locationIsWrong ? parseCenterNote(whiteBlock) : parseAcceptButtons(whiteBlock);
        } catch (Exception e) {
            ParsingErrorHandler.INSTANCE.handleParsingError(e, this.document, findMercenaryGuildBlock());
            throw new DataException(null, 1, null);
        }
    }

    /**
     * Returns null unless the first white block contains thief_ambush_cancel.php. Two layouts are
     * told apart by "Ost =" in the block's first script. With it, the seconds are read from
     * "Delta2=", the description is the first child's text before " (", and the route is the text
     * node containing "<->" with its parentheses stripped: "Bandits (A <-> B)" gives "Bandits" and
     * "A <-> B". Without it, the seconds come from "Delta=" and the first text node is split on ".
     * ( ".
     */
    public final Ambush parseThievesAmbush() throws DataException {
        String description;
        String route;
        String rangeMarker = "<->";
        try {
            Elements blocks = this.document.getElementsByClass("wbwhite rounded_table");
            Element infoBlock = CollectionsKt.getOrNull(blocks, 0);
            if (infoBlock == null) {
                return null;
            }
            if (!StringsKt.contains(infoBlock.toString(), "thief_ambush_cancel.php", false)) {
                return null;
            }
            Node timerScript = infoBlock.getElementsByTag("script").get(0);
            boolean isRegular2 = StringsKt.contains(timerScript.toString(), "Ost =", false);
            String timerString = StringUtils.substringBetween(isRegular2 ? timerScript.toString() : timerScript.toString(), isRegular2 ? "Delta2=" : "Delta=", ";");
            if (timerString == null) {
                throw new IllegalArgumentException("Required value was null.");
            }
            // Seconds become milliseconds only (Delta=30 gives 30000); the value is not turned
            // into an absolute time.
            long timeSinceAttackMilliseconds = Long.parseLong(timerString) * 1000;
            if (isRegular2) {
                String attackerType = infoBlock.child(0).child(1).child(0).text();
                description = StringsKt.substringBefore(attackerType, " (", attackerType);
            } else {
                String attackerType2 = ((TextNode) infoBlock.child(0).child(1).child(0).textNodes().get(0)).text();
                // Only the first piece of the split is kept, so text lacking ". ( " yields the
                // whole node as the description.
                description = (String) StringsKt.split(attackerType2, new String[]{". ( "}, false, 0).get(0);
            }
            if (isRegular2) {
                Iterable textNodes = infoBlock.child(0).child(1).child(0).textNodes();
                Iterator iterator2 = textNodes.iterator();
                Object found;
                while (true) {
                    if (!iterator2.hasNext()) {
                        found = null;
                        break;
                    }
                    found = iterator2.next();
                    if (StringsKt.contains(((TextNode) found).text(), rangeMarker, false)) {
                        break;
                    }
                }
                TextNode it = (TextNode) found;
                if (it == null) {
                    throw new IllegalArgumentException("Required value was null.");
                }
                route = StringsKt.replace(StringsKt.replace(it.text(), "(", "", false), ")", "", false);
            } else {
                String it2 = ((TextNode) infoBlock.child(0).child(1).child(0).textNodes().get(0)).text();
                // Example: "Bandits. ( A <-> B )." splits into "Bandits" and "A <-> B ).".
                // Removing ")." leaves "A <-> B " with its trailing space. get(1) throws when the
                // separator is absent.
                route = StringsKt.replace((String) StringsKt.split(it2, new String[]{". ( "}, false, 0).get(1), ").", "", false);
            }
            return new Ambush(null, timeSinceAttackMilliseconds, description, route, 1, null);
        } catch (Exception e) {
            ParsingErrorHandler.INSTANCE.handleParsingError(e, this.document, findWhiteBlockHtml());
            throw new DataException(null, 1, null);
        }
    }

    /**
     * Works on the same first white block as parseThievesAmbush but with the opposite cancel-link
     * test, so for a given page at most one of the two returns an item. It returns null when the
     * block is missing or is an ambush. A red #E65054 element gives a Warning; otherwise the block
     * is parsed as the invite Form.
     */
    public final ZennoNiaItem parseThievesGuildBlock() throws DataException {
        try {
            Elements blocks = this.document.getElementsByClass("wbwhite rounded_table");
            Element thievesGuildBlock = CollectionsKt.getOrNull(blocks, 0);
            if (thievesGuildBlock == null) {
                return null;
            }
            if (StringsKt.contains(thievesGuildBlock.toString(), "thief_ambush_cancel.php", false)) {
                return null;
            }
            boolean noAmbush = thievesGuildBlock.getElementsByAttributeValue("color", "#E65054").isEmpty();
            return noAmbush ? parseInviteBlock(thievesGuildBlock) : parseHighlightBlock(thievesGuildBlock);
        } catch (Exception e) {
            ParsingErrorHandler.INSTANCE.handleParsingError(e, this.document, findWhiteBlockHtml());
            throw new DataException(null, 1, null);
        }
    }

    /**
     * The header is the text of the first child of the first global_container_block_header
     * element. A missing header or child throws, which is reported and rethrown as DataException.
     */
    public final String getHeaderText() throws DataException {
        try {
            String header = this.document.getElementsByClass("global_container_block_header").get(0).child(0).text();
            return header;
        } catch (Exception e) {
            ParsingErrorHandler.INSTANCE.handleParsingError(e, this.document, null);
            throw new DataException(null, 1, null);
        }
    }
}
