/*
 * Reads a jsoup Document of the lot sale page. parseSaleForm turns the children of the elements
 * with ids "sel" and "duration" into a SaleForm, getSignature extracts the sign value, and the
 * other methods read or test the message text. Every method catches any exception, passes it with
 * the document to ParsingErrorHandler, and throws a new DataException that does not carry the
 * cause.
 */
package app.market.newlot;

import utils.DataException;

import app.ui.extensions.StringUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.model.RadioChoiceItem;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import app.parsing.DocumentChecks;
import app.parsing.LocalizedText;
import app.parsing.ParsingErrorHandler;

import kotlin.collections.CollectionsKt;

public final class SaleFormParser {
    private final Document document;

    public SaleFormParser(Document document) {
        this.document = document;
    }

    /**
     * Converts every child of the element with id "duration", empty ones included, through
     * DocumentChecks.parseOption in document order. A missing element raises
     * IllegalArgumentException, which the catch turns into DataException.
     */
    private final List<RadioChoiceItem> parseDurationOptions() throws DataException {
        try {
            Element durationElement = this.document.getElementById("duration");
            if (durationElement == null) {
                throw new IllegalArgumentException("Required value was null.");
            }
            Iterable options = durationElement.children();
            Collection destination = new ArrayList(CollectionsKt.collectionSizeOrDefault(options, 10));
            for (Object item : options) {
                Element option = (Element) item;
                DocumentChecks documentChecks = DocumentChecks.INSTANCE;
                destination.add(documentChecks.parseOption(option, this.document));
            }
            return (List) destination;
        } catch (Exception exception) {
            ParsingErrorHandler.INSTANCE.handleParsingError(exception, this.document, null);
            throw new DataException(null, 1, null);
        }
    }

    /**
     * Works in two passes: first it drops options whose text is empty, then it converts the rest.
     * Children with texts "", "Sword" and "Shield" give two items. jsoup's text() is trimmed, so a
     * whitespace-only option is dropped too.
     */
    private final List<RadioChoiceItem> parseItemOptions() throws DataException {
        try {
            Element selElement = this.document.getElementById("sel");
            if (selElement == null) {
                throw new IllegalArgumentException("Required value was null.");
            }
            Iterable options = selElement.children();
            // Options without text are skipped
            Collection nonEmptyOptions = new ArrayList();
            for (Object element : options) {
                Element option = (Element) element;
                CharSequence text = option.text();
                if ((text.length() > 0 ? 1 : 0) != 0) {
                    nonEmptyOptions.add(element);
                }
            }
            Iterable filteredOptions = (List) nonEmptyOptions;
            Collection destination = new ArrayList(CollectionsKt.collectionSizeOrDefault(filteredOptions, 10));
            for (Object item : filteredOptions) {
                Element option = (Element) item;
                DocumentChecks documentChecks = DocumentChecks.INSTANCE;
                destination.add(documentChecks.parseOption(option, this.document));
            }
            return (List) destination;
        } catch (Exception exception) {
            ParsingErrorHandler.INSTANCE.handleParsingError(exception, this.document, null);
            throw new DataException(null, 1, null);
        }
    }

    public final String getCenterMessage() throws DataException {
        try {
            // Takes the first center tag inside the first wbwhite element. If either is absent,
            // get(0) throws and the caller gets DataException.
            String text = this.document.getElementsByClass("wbwhite").get(0).getElementsByTag("center").get(0).text();
            return text;
        } catch (Exception e1) {
            ParsingErrorHandler.INSTANCE.handleParsingError(e1, this.document, null);
            throw new DataException(null, 1, null);
        }
    }

    /**
     * Reads the same element and text as getCenterMessage.
     */
    public final String getCenterText() throws DataException {
        try {
            String text = this.document.getElementsByClass("wbwhite").get(0).getElementsByTag("center").get(0).text();
            return text;
        } catch (Exception e1) {
            ParsingErrorHandler.INSTANCE.handleParsingError(e1, this.document, null);
            throw new DataException(null, 1, null);
        }
    }

    public final String getSignature() throws DataException {
        try {
            // toString renders the element's HTML, and substringBetween takes the text between the
            // first value=" and the next quote, so <input name="sign" value="ab12"> yields ab12.
            String signElement = this.document.getElementsByAttributeValue("name", "sign").get(0).toString();
            String signature = StringUtils.substringBetween(signElement, "value=\"", "\"");
            if (signature == null || signature.length() == 0) {
                // This exception is caught below as well, so an empty or absent value is also
                // reported to the handler before a new DataException is thrown.
                throw new DataException(null, 1, null);
            }
            return signature;
        } catch (Exception exception) {
            ParsingErrorHandler.INSTANCE.handleParsingError(exception, this.document, null);
            throw new DataException(null, 1, null);
        }
    }

    public final boolean isLotLimitReached() throws DataException {
        try {
            Elements elements = this.document.getElementsByClass("wbwhite").get(0).getElementsByTag("center");
            // A missing center tag gives false, while a missing wbwhite block makes get(0) throw
            // and ends in DataException.
            Element firstElement = (Element) CollectionsKt.getOrNull(elements, 0);
            String currentMessage = firstElement == null ? null : firstElement.text();
            String limitString = new LocalizedText("Достигнуто максимальное количество выставленных лотов", "Maximal lot amount limit achieved").getText();
            // Case-sensitive substring test against whichever phrase LocalizedText returns.
            return currentMessage != null && kotlin.text.StringsKt.contains(currentMessage, limitString, false);
        } catch (Exception exception) {
            ParsingErrorHandler.INSTANCE.handleParsingError(exception, this.document, null);
            throw new DataException(null, 1, null);
        }
    }

    /**
     * Tests the given response text, not the parsed document, but failures are still reported with
     * this.document.
     */
    public final boolean isLotPosted(String result) throws DataException {
        try {
            String postString = new LocalizedText("Лот успешно выставлен на продажу", "Lot posted successfully").getText();
            return kotlin.text.StringsKt.contains(result, postString, false);
        } catch (Exception exception) {
            ParsingErrorHandler.INSTANCE.handleParsingError(exception, this.document, null);
            throw new DataException(null, 1, null);
        }
    }

    public final SaleForm parseSaleForm() throws DataException {
        try {
            // Items are parsed before durations. A DataException from either is caught again here,
            // so the handler runs a second time with that DataException.
            List itemsForSale = parseItemOptions();
            List durationOptions = parseDurationOptions();
            return new SaleForm(itemsForSale, durationOptions);
        } catch (Exception exception) {
            ParsingErrorHandler.INSTANCE.handleParsingError(exception, this.document, null);
            throw new DataException(null, 1, null);
        }
    }
}
