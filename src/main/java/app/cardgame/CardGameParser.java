/*
 * Turns a jsoup-parsed card-game page into the app's card, request, offer and cancel models. Each
 * public method searches the same document by class, attribute, tag or marker substrings in the
 * raw HTML. Several methods return null when their marker is absent. parseCards filters table rows
 * and hands each one to parseCard, which splits the row into cells and calls parsePlayer,
 * parsePlayerLink and parseJoinLink. Any exception inside a try block is passed to
 * ParsingErrorHandler together with the document and replaced by a new DataException.
 */
package app.cardgame;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import app.ui.extensions.StringUtils;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import cardlist.CardInfo;
import app.invite.JoinLink;
import cardlist.PlayerInfo;

import app.parsing.DocumentChecks;
import app.parsing.ParsingErrorHandler;

import kotlin.collections.CollectionsKt;

import kotlin.text.StringsKt;

import goldencards.GoldenCardItem;

import app.gamerequest.AcceptRequest;

import utils.CompressionUtils;
import utils.DataException;

import app.cancelcard.ItemCancelCardGame;

public final class CardGameParser {
    /**
     * This is the single page every method reads. It is also passed to ParsingErrorHandler
     * alongside each caught exception.
     */
    private final Document document;

    public CardGameParser(Document document) {
        Intrinsics.checkNotNullParameter(document, "document");
        this.document = document;
    }

    /**
     * Builds a CardInfo from one table row. After an optional leading rowspan cell, the row must
     * have at least five cells in this order: player, image, count, bet, and a cell read by both
     * parsePlayerLink and parseJoinLink. A missing cell, image, href or digit raises an exception
     * that is reported and turned into DataException.
     */
    private final CardInfo parseCard(Element element, String usernameKey, String location) throws DataException {
        List<Element> elements;
        try {
            Elements elementsByAttribute = element.getElementsByAttribute("rowspan");
            Intrinsics.checkNotNullExpressionValue(elementsByAttribute, "getElementsByAttribute(\"rowspan\")");
            // When present, the rowspan cell is taken to be the first child. Dropping it lets rows
            // with and without it share the same cell indexes.
            if (!elementsByAttribute.isEmpty()) {
                Elements children = element.children();
                Intrinsics.checkNotNullExpressionValue(children, "children()");
                // skip the rowspan cell that holds the location
                elements = CollectionsKt.drop(children, 1);
            } else {
                elements = element.children();
            }
            PlayerInfo parsePlayer = parsePlayer(elements.get(0), usernameKey);
            Element element2 = elements.get(1);
            // The first <img> of the image cell is serialized and its src pulled out. A cell
            // without <img> throws IndexOutOfBoundsException, and a missing src throws just below.
            String elementValue = element2.getElementsByTag("img").get(0).toString();
            Intrinsics.checkNotNullExpressionValue(elementValue, "elements[1].getElementsByTag(\"img\")[0].toString()");
            String imageUrl = StringUtils.extractSrc(elementValue);
            if (imageUrl == null) {
                String message = "Required value was null.";
                throw new IllegalArgumentException(message);
            }
            Element element3 = elements.get(2);
            CharSequence countText = element3.text();
            Intrinsics.checkNotNullExpressionValue(countText, "elements[2].text()");
            // Only the digit characters of the count cell are kept. For example, "x 12" becomes
            // "12" and parses to 12. A cell with no digits leaves an empty string, which
            // Integer.parseInt rejects, as it does a value above Integer.MAX_VALUE.
            StringBuilder sb = new StringBuilder();
            int length = countText.length();
            for (int i = 0; i < length; i++) {
                char charAt = countText.charAt(i);
                if (Character.isDigit(charAt)) {
                    sb.append(charAt);
                }
            }
            String digits = sb.toString();
            Intrinsics.checkNotNullExpressionValue(digits, "filterTo(StringBuilder(), predicate).toString()");
            int parseInt = Integer.parseInt(digits);
            // The bet is stored as the cell's raw text and is never parsed.
            String bet = elements.get(3).text();
            // The fifth cell is read twice, once for a second player and once for a join link.
            // Either result may be null independently.
            PlayerInfo parsePlayerLink = parsePlayerLink(elements.get(4), usernameKey);
            JoinLink parseJoinLink = parseJoinLink(elements.get(4));
            DocumentChecks documentChecks = DocumentChecks.INSTANCE;
            // The card is marked as the user's own if either the row's player or the second player
            // matches usernameKey. With no second player, null is passed to isSameUser for that
            // side.
            boolean isMine = documentChecks.isSameUser(parsePlayer.getName(), usernameKey) || documentChecks.isSameUser(parsePlayerLink == null ? null : parsePlayerLink.getName(), usernameKey);
            Intrinsics.checkNotNullExpressionValue(bet, "bet");
            return new CardInfo("card_game", location, parsePlayer, imageUrl, parseInt, bet, parsePlayerLink, isMine, parseJoinLink);
        } catch (Exception e) {
            // The exception is first reported together with the whole document, then replaced by a
            // new DataException.
            ParsingErrorHandler.INSTANCE.handleParsingError(e, document, null);
            throw new DataException(null, 1, null);
        }
    }

    /**
     * Returns a PlayerInfo only when the serialized cell contains "pl_info.php?id"
     * (case-sensitive), otherwise null. The player data itself comes from the cell's first anchor.
     */
    private final PlayerInfo parsePlayerLink(Element element, String usernameKey) {
        String elementValue = element.toString();
        Intrinsics.checkNotNullExpressionValue(elementValue, "toString()");
        return StringsKt.contains(elementValue, "pl_info.php?id", false) ? parsePlayer(element, usernameKey) : null;
    }

    private final JoinLink parseJoinLink(Element element) {
        String elementValue = element.toString();
        Intrinsics.checkNotNullExpressionValue(elementValue, "toString()");
        // The href is extracted from the serialized text of all anchors in the cell taken
        // together, not from one chosen anchor.
        if (StringsKt.contains(elementValue, "join_to_card_game.php?id", false)) {
            String linksHtml = element.getElementsByTag("a").toString();
            Intrinsics.checkNotNullExpressionValue(linksHtml, "getElementsByTag(\"a\").toString()");
            String href = StringUtils.extractHref(linksHtml);
            if (href == null) {
                String message = "Required value was null.";
                throw new IllegalArgumentException(message);
            }
            return new JoinLink(href);
        }
        // A cell without the join marker simply yields no JoinLink. This is not treated as an
        // error.
        return null;
    }

    /**
     * Expects the cell's first <a> to carry the name as text and the link as href, and its first
     * <i> to hold the level wrapped by one character on each side.
     */
    private final PlayerInfo parsePlayer(Element element, String usernameKey) {
        Element link = element.getElementsByTag("a").get(0);
        String name = link.text();
        String linkHtml = element.getElementsByTag("a").get(0).toString();
        Intrinsics.checkNotNullExpressionValue(linkHtml, "getElementsByTag(\"a\")[0].toString()");
        String href = StringUtils.extractHref(linkHtml);
        if (href == null) {
            String message = "Required value was null.";
            throw new IllegalArgumentException(message);
        }
        // The id is everything after the first "?" of the href, so "pl_info.php?id=42" gives
        // "id=42". An href with no "?" is used whole.
        String id = StringsKt.substringAfter(href, "?", href);
        Intrinsics.checkNotNullExpressionValue(name, "name");
        String levelText = element.getElementsByTag("i").get(0).text();
        Intrinsics.checkNotNullExpressionValue(levelText, "getElementsByTag(\"i\")[0].text()");
        // The first and last characters of the level text are dropped before parsing, so "(12)"
        // yields 12. Any other shape, such as "( 12 )", leaves non-digits and throws
        // NumberFormatException.
        int parseInt = Integer.parseInt(StringsKt.dropLast(StringsKt.drop(levelText, 1), 1));
        boolean isCurrentUser = DocumentChecks.INSTANCE.isSameUser(name, usernameKey);
        return new PlayerInfo(name, parseInt, id, isCurrentUser);
    }

    /**
     * Searches the first tbody of the first "wb" element for a game request. Returns null when
     * that block lacks the "acard_game.php?id=" marker.
     */
    public final AcceptRequest parseAcceptRequest() throws DataException {
        try {
            Element acceptRequestElement = null;
            Element element = this.document.getElementsByClass("wb").get(0).getElementsByTag("tbody").get(0);
            String elementValue = element.toString();
            Intrinsics.checkNotNullExpressionValue(elementValue, "topBlockElement.toString()");
            if (StringsKt.contains(elementValue, "acard_game.php?id=", false)) {
                Iterable children = element.children();
                Intrinsics.checkNotNullExpressionValue(children, "topBlockElement\n        …              .children()");
                // The first child row whose markup contains the marker supplies every field. If no
                // child row contains it, the null check below throws.
                Iterator it = children.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    Object next = it.next();
                    String elementValue2 = ((Element) next).toString();
                    Intrinsics.checkNotNullExpressionValue(elementValue2, "it.toString()");
                    if (StringsKt.contains(elementValue2, "acard_game.php?id=", false)) {
                        acceptRequestElement = (Element) next;
                        break;
                    }
                }
                if (acceptRequestElement == null) {
                    String message = "Required value was null.";
                    throw new IllegalArgumentException(message);
                }
                // Anchors in the row are positional: index 0 is the player, index 1 the accept
                // link, index 2 the decline link. A row with fewer than three anchors throws.
                String playerName = acceptRequestElement.getElementsByTag("a").get(0).text();
                String infoText = acceptRequestElement.getElementsByTag("i").get(0).text();
                Intrinsics.checkNotNullExpressionValue(infoText, "acceptRequestElement\n   …mentsByTag(\"i\")[0].text()");
                // The level is the text between the parentheses of the first <i>, kept as a
                // string, so "(15)" gives "15".
                String level = StringUtils.substringBetween(infoText, "(", ")");
                if (level == null) {
                    String message = "Required value was null.";
                    throw new IllegalArgumentException(message);
                }
                String nameLinkHtml = acceptRequestElement.getElementsByTag("a").get(0).toString();
                Intrinsics.checkNotNullExpressionValue(nameLinkHtml, "acceptRequestElement.get…sByTag(\"a\")[0].toString()");
                String playerHref = StringUtils.extractHref(nameLinkHtml);
                if (playerHref == null) {
                    String message = "Required value was null.";
                    throw new IllegalArgumentException(message);
                }
                // Same id rule as parsePlayer: the text after the first "?", or the whole href
                // when there is none.
                String id = StringsKt.substringAfter(playerHref, "?", playerHref);
                String acceptLinkHtml = acceptRequestElement.getElementsByTag("a").get(1).toString();
                Intrinsics.checkNotNullExpressionValue(acceptLinkHtml, "acceptRequestElement.get…sByTag(\"a\")[1].toString()");
                String acceptUrl = StringUtils.extractHref(acceptLinkHtml);
                if (acceptUrl == null) {
                    String message = "Required value was null.";
                    throw new IllegalArgumentException(message);
                }
                String declineLinkHtml = acceptRequestElement.getElementsByTag("a").get(2).toString();
                Intrinsics.checkNotNullExpressionValue(declineLinkHtml, "acceptRequestElement.get…sByTag(\"a\")[2].toString()");
                String declineUrl = StringUtils.extractHref(declineLinkHtml);
                if (declineUrl == null) {
                    String message = "Required value was null.";
                    throw new IllegalArgumentException(message);
                }
                Intrinsics.checkNotNullExpressionValue(playerName, "playerName");
                return new AcceptRequest(null, playerName, level, id, acceptUrl, declineUrl, 1, null);
            }
            // Without the marker the method returns null instead of throwing.
            return null;
        } catch (Exception e) {
            ParsingErrorHandler.INSTANCE.handleParsingError(e, this.document, null);
            throw new DataException(null, 1, null);
        }
    }

    /**
     * Builds a GoldenCardItem from two sources. The count comes from the table row containing
     * "img_sets". The name, possession text, narrow cell and image come from HTML fragments inside
     * the first <script> containing "koloda_s".
     */
    public final GoldenCardItem parseBuyOffer() throws DataException {
        try {
            Iterable children = this.document.getElementsByClass("wb").get(0).getElementsByTag("tbody").get(0).children();
            Intrinsics.checkNotNullExpressionValue(children, "document\n               …              .children()");
            Iterator it = children.iterator();
            Object topBlockElement;
            while (true) {
                if (!it.hasNext()) {
                    topBlockElement = null;
                    break;
                }
                Object next = it.next();
                String elementValue = ((Element) next).toString();
                Intrinsics.checkNotNullExpressionValue(elementValue, "it.toString()");
                if (StringsKt.contains(elementValue, "img_sets", false)) {
                    topBlockElement = next;
                    break;
                }
            }
            if (topBlockElement == null) {
                String message = "Required value was null.";
                throw new IllegalArgumentException(message);
            }
            // The count is the text of the first <b> found by following the first child three
            // levels down from the row. The walk throws if any level is missing, and parseInt
            // throws on non-numeric text.
            String countText = ((Element) topBlockElement).child(0).child(0).child(0).getElementsByTag("b").get(0).text();
            Intrinsics.checkNotNullExpressionValue(countText, "topBlockElement\n        …mentsByTag(\"b\")[0].text()");
            int parseInt = Integer.parseInt(countText);
            Iterable scripts = this.document.getElementsByTag("script");
            Intrinsics.checkNotNullExpressionValue(scripts, "document\n               …etElementsByTag(\"script\")");
            Iterator it2 = scripts.iterator();
            Object buyElement;
            while (true) {
                if (!it2.hasNext()) {
                    buyElement = null;
                    break;
                }
                Object next2 = it2.next();
                String elementValue2 = ((Element) next2).toString();
                Intrinsics.checkNotNullExpressionValue(elementValue2, "it.toString()");
                if (StringsKt.contains(elementValue2, "koloda_s", false)) {
                    buyElement = next2;
                    break;
                }
            }
            if (buyElement == null) {
                String message = "Required value was null.";
                throw new IllegalArgumentException(message);
            }
            Element element = (Element) buyElement;
            String elementValue3 = element.toString();
            Intrinsics.checkNotNullExpressionValue(elementValue3, "buyElement.toString()");
            // The script is searched as raw text, so the first "<td>"…"</td>" pair gives the card
            // name. All backslashes in it are then removed.
            String nameCell = StringUtils.substringBetween(elementValue3, "<td>", "</td>");
            if (nameCell == null) {
                String message = "Required value was null.";
                throw new IllegalArgumentException(message);
            }
            String cardName = StringsKt.replace(nameCell, "\\", "", false);
            String elementValue4 = element.toString();
            Intrinsics.checkNotNullExpressionValue(elementValue4, "buyElement.toString()");
            // The content of the first "<td width=80>" cell is stored as the possession text with
            // its last character dropped.
            String possessionCell = StringUtils.substringBetween(elementValue4, "<td width=80>", "</td>");
            if (possessionCell == null) {
                String message = "Required value was null.";
                throw new IllegalArgumentException(message);
            }
            String cardsInPossession = StringsKt.dropLast(possessionCell, 1);
            String elementValue5 = element.toString();
            Intrinsics.checkNotNullExpressionValue(elementValue5, "buyElement.toString()");
            // The search for "<td width=50>" starts only after the first "<td width=80>", so the
            // match comes from later in the script. The null check above already guarantees that
            // marker exists.
            String narrowCell = StringUtils.substringBetween(StringsKt.substringAfter(elementValue5, "<td width=80>", elementValue5), "<td width=50>", "</td>");
            if (narrowCell == null) {
                String message = "Required value was null.";
                throw new IllegalArgumentException(message);
            }
            // html() gives the script's inner content, and the src extracted from it becomes the
            // image URL.
            String html = element.html();
            Intrinsics.checkNotNullExpressionValue(html, "buyElement.html()");
            String imageUrl = StringUtils.extractSrc(html);
            if (imageUrl == null) {
                String message = "Required value was null.";
                throw new IllegalArgumentException(message);
            }
            return new GoldenCardItem("golden_cards", imageUrl, parseInt, cardName, cardsInPossession, narrowCell);
        } catch (Exception e) {
            ParsingErrorHandler.INSTANCE.handleParsingError(e, this.document, null);
            throw new DataException(null, 1, null);
        }
    }

    /**
     * Returns an ItemCancelCardGame when the first "wb" block contains "cancel_card_game.php", and
     * null when it does not.
     */
    public final ItemCancelCardGame parseCancelResult() throws DataException {
        try {
            String elementValue = this.document.getElementsByClass("wb").get(0).getElementsByTag("tbody").get(0).toString();
            Intrinsics.checkNotNullExpressionValue(elementValue, "topBlockElement.toString()");
            if (StringsKt.contains(elementValue, "cancel_card_game.php", false)) {
                return new ItemCancelCardGame(null, 1, null);
            }
            return null;
        } catch (Exception e) {
            ParsingErrorHandler.INSTANCE.handleParsingError(e, this.document, null);
            throw new DataException(null, 1, null);
        }
    }

    /**
     * Returns one CardInfo per row of the first tbody inside the element styled
     * "min-width:600px;". Only rows whose markup names "1koloda_n.png" or "8koloda_n.png" are
     * kept, in page order.
     */
    public final List<CardInfo> parseCards(String usernameKey) throws DataException {
        Intrinsics.checkNotNullParameter(usernameKey, "usernameKey");
        try {
            Iterable children = this.document.getElementsByAttributeValue("style", "min-width:600px;").get(0).getElementsByTag("tbody").get(0).children();
            Intrinsics.checkNotNullExpressionValue(children, "document\n               …              .children()");
            ArrayList<Element> arrayList = new ArrayList();
            Iterator it = children.iterator();
            while (it.hasNext()) {
                Object next = it.next();
                String rowHtml = ((Element) next).toString();
                Intrinsics.checkNotNullExpressionValue(rowHtml, "it.toString()");
                if (StringsKt.contains(rowHtml, "1koloda_n.png", false) || StringsKt.contains(rowHtml, "8koloda_n.png", false)) {
                    arrayList.add((Element) next);
                }
            }
            // a location cell spans several rows, so it carries over to the following rows
            String location = "";
            ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
            // Rows must be processed in order for the carried location to be right. Example: rows
            // A (rowspan cell "North"), B and C all get "North". A later row with its own rowspan
            // cell switches the value for itself and the rows after it.
            for (Element element : arrayList) {
                Elements rowspanElements = element.getElementsByAttribute("rowspan");
                Intrinsics.checkNotNullExpressionValue(rowspanElements, "element.getElementsByAttribute(\"rowspan\")");
                Element locationElement = CollectionsKt.getOrNull(rowspanElements, 0);
                if (locationElement != null) {
                    String text = locationElement.text();
                    Intrinsics.checkNotNullExpressionValue(text, "it.text()");
                    location = text;
                }
                // If the first kept row has no rowspan cell, location is still empty. This is
                // logged with all kept rows attached, but parsing continues and the card gets an
                // empty location.
                if (location.length() == 0) {
                    IllegalStateException illegalStateException = new IllegalStateException("Card game location is empty");
                    CompressionUtils.INSTANCE.logCompressedException(illegalStateException, arrayList.toString());
                }
                Intrinsics.checkNotNullExpressionValue(element, "element");
                // A single row that cannot be parsed makes the whole call fail, and no partial
                // list is returned.
                arrayList2.add(parseCard(element, usernameKey, location));
            }
            return arrayList2;
        } catch (Exception e) {
            ParsingErrorHandler.INSTANCE.handleParsingError(e, this.document, null);
            throw new DataException(null, 1, null);
        }
    }

    /**
     * Returns true when any element's href contains "tavern.php?form=1" anywhere in its value.
     */
    public final boolean hasTavernLink() throws DataException {
        try {
            Collection tavernLinks = this.document.getElementsByAttributeValueContaining("href", "tavern.php?form=1");
            Intrinsics.checkNotNullExpressionValue(tavernLinks, "document\n               …ef\", \"tavern.php?form=1\")");
            return !tavernLinks.isEmpty();
        } catch (Exception e) {
            ParsingErrorHandler.INSTANCE.handleParsingError(e, this.document, null);
            throw new DataException(null, 1, null);
        }
    }
}
