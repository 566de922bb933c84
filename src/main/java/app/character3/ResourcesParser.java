/*
 * Reads the eight resource amounts, kept as text, from a jsoup Document. HtmlLayoutDetector picks
 * one of two extraction paths. The new layout takes every second child of the first
 * sh_ResourcesPanel element. The old layout takes every second td cell of a nested table. Every
 * failure is reported to ParsingErrorHandler and then surfaces as DataException from parse().
 */
package app.character3;

import androidx.annotation.NonNull;

import utils.DataException;

import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

import parsing.HtmlLayout;
import parsing.HtmlLayoutDetector;
import app.parsing.ParsingErrorHandler;

import app.resources3.ResourcesItem;

public final class ResourcesParser {
    private final Document document;

    public ResourcesParser(@NonNull final Document document) {
        this.document = document;
    }

    // Markup of the resources panel, attached to error reports
    private String getResourcesPanelLog() {
        // Falls back to a fixed marker when the panel cannot be found, so the error report always
        // gets a string.
        String log;
        try {
            log = document.getElementsByClass("sh_ResourcesPanel").get(0).toString();
        } catch (Exception e) {
            log = "FAILED_TO_EXTRACT: ExpectedResourcesLogString";
        }
        return log;
    }

    /**
     * Every failure, including a missing element, is reported with the panel's markup attached and
     * then rethrown as DataException.
     */
    private ResourcesItem parseNewLayout() throws DataException {
        try {
            // Indices 0, 2, …, 14 are read, so the panel needs at least 15 children; fewer throws
            // IndexOutOfBoundsException, which is caught below.
            Elements elements = document.getElementsByClass("sh_ResourcesPanel").get(0).children();
            String gold = elements.get(0).text();
            String wood = elements.get(2).text();
            String ore = elements.get(4).text();
            String mercury = elements.get(6).text();
            String sulfur = elements.get(8).text();
            String crystals = elements.get(10).text();
            String gems = elements.get(12).text();
            String diamonds = elements.get(14).text();
            return new ResourcesItem(null, gold, wood, ore, mercury, sulfur, crystals, gems, diamonds, 1, null);
        } catch (Exception e) {
            ParsingErrorHandler.INSTANCE.handleParsingError(e, document, getResourcesPanelLog());
            // Wrapped after reporting, so parse() can pass it on without reporting it a second
            // time.
            throw new DataException(null, 1, null);
        }
    }

    private ResourcesItem parseOldLayout() throws DataException {
        try {
            // Takes the fifth table in the document, then index 3 among the tables found from that
            // element down, then all td cells inside it. Cells 1, 3, …, 15 are read, so at least
            // 16 cells must exist.
            Elements elements = document.getElementsByTag("table").get(4).getElementsByTag("table").get(3).getElementsByTag("td");
            String gold = elements.get(1).text();
            String wood = elements.get(3).text();
            String ore = elements.get(5).text();
            String mercury = elements.get(7).text();
            String sulfur = elements.get(9).text();
            String crystals = elements.get(11).text();
            String gems = elements.get(13).text();
            String diamonds = elements.get(15).text();
            return new ResourcesItem(null, gold, wood, ore, mercury, sulfur, crystals, gems, diamonds, 1, null);
        } catch (Exception e) {
            // No panel markup is attached, because this layout does not use the sh_ResourcesPanel
            // element.
            ParsingErrorHandler.INSTANCE.handleParsingError(e, document, null);
            throw new DataException(null, 1, null);
        }
    }

    public final ResourcesItem parse() {
        try {
            try {
                // Only NEW_HTML selects the panel path; any other detected layout falls through to
                // the table path.
                return HtmlLayoutDetector.INSTANCE.detectLayout(document) == HtmlLayout.NEW_HTML ? parseNewLayout() : parseOldLayout();
            } catch (DataException e) {
                // Already reported inside the layout method, so it is passed on unchanged.
                throw e;
            } catch (Exception e) {
                // Covers failures outside the layout methods, such as one from detectLayout
                // itself.
                ParsingErrorHandler.INSTANCE.handleParsingError(e, document, null);
                throw new DataException(null, 1, null);
            }
        } catch (Throwable thrown) {
            // This lets the checked DataException leave parse() without a throws clause.
            // Callers must still be ready to catch it.
            throw rethrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so the original throwable is thrown unchanged. T is
        // inferred as RuntimeException at the call site, which lets the compiler accept it without
        // a throws clause.
        throw (T) thrown;
    }
}
