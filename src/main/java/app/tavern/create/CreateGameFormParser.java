package app.tavern.create;

import java.util.ArrayList;
import java.util.Iterator;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

import app.parsing.DocumentChecks;
import app.parsing.ParsingErrorHandler;

import app.model.RadioChoiceItem;

import jd.l_2;

import utils.DataException;

import yg.c_2;

import xc.o_2;

/**
 * Extracts the create-game choices from a fetched tavern page.
 */
public final class CreateGameFormParser {
    private final Document document;

    public CreateGameFormParser(Document document) {
        l_2.e(document, "document");
        this.document = document;
    }

    /**
     * Any failure, including a missing form, goes to the parsing error handler and then becomes
     * DataException. The caught exception is not passed to DataException.
     */
    public final CreateGameOptions parse() throws DataException {
        try {
            // Only tables with cellpadding="3" are considered.
            Iterable<Element> tables = this.document.getElementsByAttributeValue("cellpadding", "3");
            l_2.d(tables, "document\n               …Value(\"cellpadding\", \"3\")");
            // The create-game form is the table whose markup posts to create_card_game.php.
            Iterator<Element> it = tables.iterator();
            Element found;
            while (true) {
                if (it.hasNext()) {
                    Element candidate = it.next();
                    String html = candidate.toString();
                    l_2.d(html, "it.toString()");
                    if (yf.l_2.H(html, "action=\"create_card_game.php\"", false, 2, null)) {
                        found = candidate;
                        // The first matching table wins and later ones are never looked at.
                        break;
                    }
                } else {
                    found = null;
                    break;
                }
            }
            Element createFormElement = found;
            if (!(createFormElement != null)) {
                // When no table matches, this throws, and the catch below turns it into
                // DataException.
                throw new IllegalArgumentException("Required value was null.".toString());
            }
            Element formElement = createFormElement;
            c_2 goldElements = formElement.getElementsByAttributeValue("name", "gold");
            l_2.d(goldElements, "formElement\n            …buteValue(\"name\", \"gold\")");
            Element goldElement = o_2.U(goldElements, 0);
            ArrayList<RadioChoiceItem> goldChoices;
            Iterable<Element> goldOptions;
            if (goldElement != null && (goldOptions = goldElement.children()) != null) {
                goldChoices = new ArrayList<>(o_2.q(goldOptions, 10));
                // Each child of the gold element becomes one choice, in document order.
                for (Element option : goldOptions) {
                    DocumentChecks checks = DocumentChecks.INSTANCE;
                    l_2.d(option, "it");
                    goldChoices.add(checks.parseChoiceItem(option, this.document));
                }
            } else {
                // With no gold element, goldChoices stays null rather than empty.
                goldChoices = null;
            }
            DocumentChecks documentChecks = DocumentChecks.INSTANCE;
            // Timer and type choices come from the fields named timeout and ktype, passed in the
            // constructor's timer, type, gold order.
            return new CreateGameOptions(documentChecks.parseChoices(formElement, "timeout", this.document), documentChecks.parseChoices(formElement, "ktype", this.document), goldChoices);
        } catch (Exception e) {
            ParsingErrorHandler.INSTANCE.handleParsingError(e, this.document, null);
            throw new DataException(null, 1, null);
        }
    }
}
