/*
 * Finds the create-game form in a parsed jsoup page and turns its timer, game-type and gold inputs
 * into a CreateGameOptions. parse() first picks the form's table, then reads gold choices from the
 * children of the element named gold, and reads the timeout and ktype radio groups through
 * DocumentChecks, passing the whole document along. Any exception on the way is handed to
 * ParsingErrorHandler with the document and then surfaces as a DataException.
 */
package app.tavern.create;

import java.util.ArrayList;
import java.util.Iterator;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

import app.parsing.DocumentChecks;
import app.parsing.ParsingErrorHandler;

import app.model.RadioChoiceItem;

import kotlin.jvm.internal.Intrinsics;

import utils.DataException;

import org.jsoup.select.Elements;

import kotlin.collections.CollectionsKt;

public final class CreateGameFormParser {
    /**
     * The whole parsed page: the form is searched within it on each parse() call, and the page is
     * also passed to DocumentChecks and to the error handler.
     */
    private final Document document;

    public CreateGameFormParser(Document document) {
        Intrinsics.checkNotNullParameter(document, "document");
        this.document = document;
    }

    public final CreateGameOptions parse() throws DataException {
        try {
            // jsoup returns matches in document order, so a cellpadding=3 table that encloses the
            // form comes before any inner one, and because the check below looks at a candidate's
            // full HTML, that outer table would be the one picked.
            Iterable<Element> tables = this.document.getElementsByAttributeValue("cellpadding", "3");
            Intrinsics.checkNotNullExpressionValue(tables, "document\n               …Value(\"cellpadding\", \"3\")");
            // The create-game form is the table whose markup posts to create_card_game.php.
            Iterator<Element> it = tables.iterator();
            Element found;
            while (true) {
                if (it.hasNext()) {
                    Element candidate = it.next();
                    String html = candidate.toString();
                    Intrinsics.checkNotNullExpressionValue(html, "it.toString()");
                    // The match runs on the serialized HTML of the candidate and all its
                    // descendants, and is case-sensitive because the third argument turns
                    // ignoreCase off.
                    if (kotlin.text.StringsKt.contains(html, "action=\"create_card_game.php\"", false)) {
                        found = candidate;
                        break;
                    }
                } else {
                    found = null;
                    break;
                }
            }
            Element createFormElement = found;
            // When no table matches, this IllegalArgumentException is caught below and ends as a
            // DataException.
            if (!(createFormElement != null)) {
                throw new IllegalArgumentException("Required value was null.");
            }
            Element formElement = createFormElement;
            Elements goldElements = formElement.getElementsByAttributeValue("name", "gold");
            Intrinsics.checkNotNullExpressionValue(goldElements, "formElement\n            …buteValue(\"name\", \"gold\")");
            // Only the first element named gold is used; when the form has none, goldChoices stays
            // null rather than an empty list.
            Element goldElement = CollectionsKt.getOrNull(goldElements, 0);
            ArrayList<RadioChoiceItem> goldChoices;
            Iterable<Element> goldOptions;
            if (goldElement != null && (goldOptions = goldElement.children()) != null) {
                // One RadioChoiceItem per child of the gold element, kept in the children's order.
                goldChoices = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(goldOptions, 10));
                for (Element option : goldOptions) {
                    DocumentChecks checks = DocumentChecks.INSTANCE;
                    Intrinsics.checkNotNullExpressionValue(option, "it");
                    goldChoices.add(checks.parseOption(option, this.document));
                }
            } else {
                goldChoices = null;
            }
            DocumentChecks documentChecks = DocumentChecks.INSTANCE;
            return new CreateGameOptions(documentChecks.parseRadioChoices(formElement, "timeout", this.document), documentChecks.parseRadioChoices(formElement, "ktype", this.document), goldChoices);
        } catch (Exception e) {
            ParsingErrorHandler.INSTANCE.handleParsingError(e, this.document, null);
            throw new DataException(null, 1, null);
        }
    }
}
