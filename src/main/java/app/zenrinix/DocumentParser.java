/*
 * Turns a jsoup document of a group-wars page into model objects: war entries, a red warning, a
 * status message, and whether war links exist. parseWarHistory reads each table row through
 * parseWarRow. That method cuts the seventh cell into teams on " vs " with parseTeams, and
 * parseTeam splits each team into participants on ", ". parseParticipant then builds a player,
 * clan or join-link item from each one. The current player's name is passed down this path so
 * players and entries can be marked as theirs. Every public method reports any exception to
 * ParsingErrorHandler with the document and rethrows a DataException.
 */
package app.zenrinix;

import app.battle.Team;
import app.battle.WarEntry;
import app.model.BattleItem;
import app.model.GroupJoinLink;
import app.model.ItemHuntBattle;
import app.model.ItemPlayerBattle;
import app.parsing.DocumentChecks;
import app.parsing.LocalizedText;
import app.parsing.ParsingErrorHandler;
import app.ui.extensions.StringUtils;
import app.warning.WarningItem;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;
import utils.DataException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.ListIterator;
import java.util.NoSuchElementException;

public final class DocumentParser {

    /**
     * The parsed page that every public method reads; it is set once in the constructor.
     */
    private final Document document;

    public DocumentParser(final Document document) {
        if (document == null) throw new IllegalArgumentException();
        this.document = document;
    }

    /**
     * Scans every member of every team and returns true at the first player item whose name
     * DocumentChecks.isSameUser matches. Clan and join-link items are ignored, and an empty team
     * list gives false.
     */
    private final boolean hasMatchingName(final List<Team> teams,
                                          final String currentPlayerName) {

        for (Team team : teams) {
            for (BattleItem item : team.getMembers()) {
                if ((item instanceof ItemPlayerBattle)
                        && DocumentChecks.INSTANCE.isSameUser(((ItemPlayerBattle) item)
                        .getName(), currentPlayerName)
                ) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Expects at least seven cells: minutes, friends, their kills, their deaths, enemy, enemy
     * kills, then teams. A shorter row throws, which aborts the whole history parse.
     */
    private final WarEntry parseWarRow(final Element row,
                                       final String currentPlayerName) throws IOException, DataException {
        final String timeText = row.child(0).text();
        // The first column holds a number of minutes; only its digits are kept.
        final StringBuilder digits = new StringBuilder();
        for (int i = 0; i < timeText.length(); i++) {
            final char element = timeText.charAt(i);
            if (Character.isDigit(element)) {
                digits.append(element);
            }
        }

        String timeTextCleaned = digits.toString();
        // A cell reading "15 min" keeps "15" and becomes 15 × 60 × 1000 = 900000 ms. A cell with
        // no digits leaves an empty string, and parseLong throws NumberFormatException.
        long shiftMilliseconds = Long.parseLong(timeTextCleaned);
        shiftMilliseconds *= (long) 60;
        shiftMilliseconds *= (long) 1000;

        // Teams are parsed before the player flag because the flag is computed from them.
        final List<Team> teams = parseTeams(row.child(6), currentPlayerName);
        final boolean hasPlayer =
                hasMatchingName(teams, currentPlayerName);
        final String friendsString = row.child(1).text();
        final String friendsKillsString = row.child(2).text();
        final String friendsDeathsString = row.child(3).text();
        final String enemyString = row.child(4).text();
        final String enemyKillsString = row.child(5).text();

        final WarEntry war = new WarEntry(
                null,
                hasPlayer,
                shiftMilliseconds,
                friendsString,
                friendsKillsString,
                friendsDeathsString,
                enemyString,
                enemyKillsString,
                teams,
                1,
                null
        );

        return war;
    }

    private final ItemHuntBattle parseClanInfo(final Element element) {

        // The name is everything before the first "(", or the whole text if there is none, so
        // "Wolves (12)" gives "Wolves " with its trailing space.
        String name = StringsKt.substringBefore(
                element.text(),
                "(",
                element.text()
        );
        Integer count = null;
        final String text = element.text();
        // The count is the text StringUtils.substringBetween finds between "(" and ")", parsed as
        // an int. A null result throws IllegalArgumentException below, and non-numeric text throws
        // NumberFormatException.
        final String it = StringUtils.substringBetween(
                text,
                "(",
                ")"
        );
        if (it != null) {
            count = Integer.parseInt(it);
        }
        if (count == null) {
            throw new IllegalArgumentException("Required value was null.");
        } else {
            int n = count.intValue();
            return new ItemHuntBattle(name, n);
        }
    }

    /**
     * Uses the first anchor whose markup contains "group_join". Removing "amp;" turns each "&amp;"
     * into "&". Throws if no link can be extracted.
     */
    private final GroupJoinLink parseGroupJoinLink(final Element element) {
        Element joinAnchor = null;
        for (Element it : element.getElementsByTag("a")) {
            if (StringsKt.contains(it.toString(), "group_join", false)) {
                joinAnchor = it;
                break;
            }
        }

        String link = null;
        // With no matching anchor, String.valueOf yields the text "null", so extraction is left to
        // StringUtils.extractHref, and a null result reaches the throw below.
        final String it = StringUtils.extractHref(String.valueOf(joinAnchor));
        if (it != null) {
            link = StringsKt.replace(it, "amp;", "", false);
        }

        if (link == null) {
            throw new IllegalArgumentException("Required value was null.");
        } else {
            return new GroupJoinLink(link);
        }
    }

    private final ItemPlayerBattle parsePlayerInfo(final Element element,
                                                   final String currentPlayerName) {
        String clan = null;
        final String html = element.toString();
        // The clan icon is the src of the first image, read only when the markup links to a clan
        // page; otherwise clan stays null.
        if (StringsKt.contains(html, "clan_info.php?id", false)) {
            final Element clanImage = element.getElementsByTag("img").get(0);
            clan = StringUtils.extractSrc(clanImage.toString());
        }

        final String name = element.getElementsByClass("pi").get(0).text();
        Integer level = null;
        final String fullHtml = element.toString();
        // Level is the integer StringUtils finds between "[" and "]". With no brackets it stays
        // null, while non-numeric text throws NumberFormatException.
        final String levelText = StringUtils.substringBetween(fullHtml, "[", "]");
        if (levelText != null) {
            level = Integer.parseInt(levelText);
        }

        final String nameLink = element.getElementsByClass("pi").get(0).toString();
        final String href = StringUtils.extractHref(nameLink);
        if (href == null) {
            throw new IllegalArgumentException("Required value was null.");
        }

        // An href of "pl_info.php?id=42" gives "id=42"; an href without "?" is kept whole.
        String playerId = StringsKt.substringAfter(href, "?", href);
        String faction = null;
        // The faction is the src of the last image in the fragment, or null when the fragment has
        // no image.
        final Element image = (Element) CollectionsKt.lastOrNull(element.getElementsByTag("img"));
        if (image != null) {
            final String it = image.toString();
            if (it != null) {
                faction = StringUtils.extractSrc(it);
            }
        }

        final boolean isCurrentPlayer = DocumentChecks.INSTANCE.isSameUser(name, currentPlayerName);

        return new ItemPlayerBattle(
                clan,
                name,
                level,
                playerId,
                faction,
                isCurrentPlayer
        );
    }

    /**
     * A cell "A vs B" gives two team fragments, and each kept part is parsed with Jsoup into its
     * own document before parseTeam reads it.
     */
    private final List<Team> parseTeams(final Element element,
                                        final String currentPlayerName) throws DataException {
        String html = element.html();
        List<String> parts = StringsKt.split(html, new String[]{" vs "}, false, 0);

        ArrayList<String> teamHtmls = new ArrayList<>();
        for (String part : parts) {
            // Parts of five characters or fewer, such as the empty piece around a leading or
            // trailing " vs ", are dropped.
            if (part.length() > 5) {
                teamHtmls.add(part);
            }
        }

        ArrayList<Document> teamDocuments = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(teamHtmls, 10));
        for (String it : teamHtmls) {
            teamDocuments.add(Jsoup.parse(it));
        }

        ArrayList<Team> teams = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(teamDocuments, 10));
        for (Document it : teamDocuments) {
            teams.add(parseTeam(it, currentPlayerName));
        }

        return teams;
    }

    private final BattleItem parseParticipant(final Element element,
                                              final String currentPlayerName) throws DataException {
        String joinString = new LocalizedText("Вступить", "Join").getText();

        // The order of checks matters: a fragment with a player link is always a player even if it
        // also holds the join label. A clan needs the black italic font markup, and anything else
        // throws DataException.
        if (StringsKt.contains(element.toString(),
                        "pl_info.php?id", false)) {
            return parsePlayerInfo(element, currentPlayerName);
        } else if (StringsKt.contains(element.toString(),
                        "<i><font color=\"black\">", false)) {
            return parseClanInfo(element);

        } else if (StringsKt.contains(element.toString(),
                        joinString, false)) {
            return parseGroupJoinLink(element);
        } else {
            throw new DataException(null, 1, null);
        }
    }

    private final Team parseTeam(final Element element, final String currentPlayerName) throws DataException {
        String html = element.html();
        // Each part becomes its own Jsoup document, so the classifiers see only that one entry.
        List<String> parts = StringsKt.split(html, new String[]{", "}, false, 0);

        ArrayList<Document> participantElements = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(parts, 10));
        for (String part : parts) {
            participantElements.add(Jsoup.parse(part));
        }

        ArrayList<BattleItem> participants = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(participantElements, 10));
        for (Document it : participantElements) {
            participants.add(parseParticipant(it, currentPlayerName));
        }

        // A trailing player entry that also carries a join link gets the link appended.
        if (StringsKt.contains(CollectionsKt.last(participantElements).toString(),
                "group_join.php?wrid", false)
                && StringsKt.contains(CollectionsKt.last(participantElements).toString(),
                "pl_info.php?id", false)) {
            return new Team(
                    CollectionsKt.plus(participants,
                            parseGroupJoinLink(CollectionsKt.last(participantElements)))
            );
        }
        return new Team(participants);
    }

    public final WarningItem findRedMessage() throws DataException {
        try {
            // When no font element is red, the NoSuchElementException is caught below like any
            // other failure, reported, and turned into a DataException.
            final Elements fonts = this.document.getElementsByTag("font");
            final ListIterator<Element> iterator = fonts.listIterator(fonts.size());
            // The last red font element holds the message.
            while (iterator.hasPrevious()) {
                final Element element = iterator.previous();
                if (StringsKt.contains(element.toString(), "color=\"red\"", false)) {
                    final String text = element.text();
                    return new WarningItem.WithString(null, text, 1, null);
                }
            }
            throw new NoSuchElementException("List contains no element matching the predicate.");
        } catch (Exception e) {
            ParsingErrorHandler.INSTANCE.handleParsingError(e, this.document, null);
            throw new DataException(null, 1, null);
        }
    }

    public final List<WarEntry> parseWarHistory(final String usernameKey)
            throws DataException {
        if (usernameKey == null) throw new IllegalArgumentException();
        try {
            // Rows are the children of the first child of the first "wb" element; a page without
            // that element throws and becomes a DataException.
            Elements rows = this.document
                    .getElementsByClass("wb")
                    .get(0)
                    .child(0)
                    .children();

            // The first row is the table header.
            List<Element> dataRows = CollectionsKt.drop(
                    rows,
                    1
            );

            // A table with only the header row gives an empty list. One bad row fails the whole
            // call, so no partial list is returned.
            ArrayList<WarEntry> wars = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(dataRows, 10));

            for (Element row : dataRows) {
                wars.add(parseWarRow(row, usernameKey));
            }

            return wars;
        } catch (Exception e) {
            ParsingErrorHandler.INSTANCE.handleParsingError(e, this.document, null);
            throw new DataException(null, 1, null);
        }
    }

    /**
     * True when any element's href contains "group_wars.php?form=1"; an empty match list gives
     * false.
     */
    public final boolean hasWars() throws DataException {
        boolean isEmpty;
        try {
            final Collection<Element> links = this.document
                    .getElementsByAttributeValueContaining(
                            "href",
                            "group_wars.php?form=1"
                    );

            isEmpty = links.isEmpty();
        } catch (Exception e) {
            ParsingErrorHandler.INSTANCE.handleParsingError(e, this.document, null);
            throw new DataException(null, 1, null);
        }

        return !isEmpty;
    }

    public final WarningItem getStatusMessage() throws DataException {
        try {
            // Descends from the first element whose width is "100%" through three first children
            // and searches that level's direct children. Any missing step throws and becomes a
            // DataException.
            final Elements children = this.document.getElementsByAttributeValue("width", "100%")
                    .get(0)
                    .child(0)
                    .child(0)
                    .child(0)
                    .children();
            Element element = null;
            for (Element child : children) {
                if (Intrinsics.areEqual(child.tagName(), "font")) {
                    element = child;
                    break;
                }
            }

            final String it = element == null ? null : element.text();
            // Null is returned only when no direct child is a font element; a font with no text
            // still yields an empty message.
            if (it == null) {
                return null;
            }
            String msg = it;
            return new WarningItem.WithString(null, msg, 1, null);
        } catch (Exception e) {
            ParsingErrorHandler.INSTANCE.handleParsingError(e, this.document, null);
            throw new DataException(null, 1, null);
        }
    }
}
