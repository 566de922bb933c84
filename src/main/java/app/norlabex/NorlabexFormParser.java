/*
 * Extracts the norlabex creation form from a parsed page. It finds the form table by its markup
 * and reads the player level from a page script. It then pulls the hidden sign and ssign values
 * and a description flag, and collects the radio-choice groups through DocumentChecks. Everything
 * is assembled into one NorlabexFormData, and any exception inside parse is reported to
 * ParsingErrorHandler with the document and replaced by DataException.
 */
package app.norlabex;

import java.util.Iterator;
import java.util.List;

import app.model.RadioChoiceItem;
import app.parsing.DocumentChecks;
import app.parsing.ParsingErrorHandler;
import app.ui.extensions.StringUtils;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import utils.DataException;

/**
 * Reads the norlabex creation page into NorlabexFormData. Any failure surfaces as DataException.
 */
public final class NorlabexFormParser {
    /**
     * The whole page; the private helpers pass it on to DocumentChecks with each field lookup.
     */
    private final Document document;

    public NorlabexFormParser(Document document) {
        Intrinsics.checkNotNullParameter(document, "document");
        this.document = document;
    }

    private final List<RadioChoiceItem> parseStartTime(Element formElement) throws DataException {
        return DocumentChecks.INSTANCE.parseRadioChoices(formElement, "starttime", document);
    }

    private final List<RadioChoiceItem> parseOrderBySide(Element formElement) throws DataException {
        return DocumentChecks.INSTANCE.parseRadioChoices(formElement, "OrderBySide", document);
    }

    /**
     * Argument order maps lowlev1, maxlev1, lowlev2 and maxlev2 onto LevelRangeChoices as own
     * minimum, own maximum, opponent minimum and opponent maximum.
     */
    private final LevelRangeChoices parseLevels(Element formElement) throws DataException {
        DocumentChecks checks = DocumentChecks.INSTANCE;
        return new LevelRangeChoices(checks.parseRadioChoices(formElement, "lowlev1", document), checks.parseRadioChoices(formElement, "maxlev1", document), checks.parseRadioChoices(formElement, "lowlev2", document), checks.parseRadioChoices(formElement, "maxlev2", document));
    }

    private final List<RadioChoiceItem> parseTimeout(Element formElement) throws DataException {
        return DocumentChecks.INSTANCE.parseRadioChoices(formElement, "timeout", document);
    }

    public final NorlabexFormData parse() throws DataException {
        try {
            // Only elements whose cellpadding attribute equals 3 are candidates for the form.
            Elements tables = document.getElementsByAttributeValue("cellpadding", "3");
            Intrinsics.checkNotNullExpressionValue(tables, "document\n               …Value(\"cellpadding\", \"3\")");
            // The creation form is the table whose markup posts to create_norlabex.php
            Iterator it = tables.iterator();
            Object formMatch = null;
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                Object next = it.next();
                String html = ((Element) next).toString();
                Intrinsics.checkNotNullExpressionValue(html, "it.toString()");
                // Case-sensitive substring test on the element's full markup; the first matching
                // table wins and later ones are ignored.
                if (StringsKt.contains(html, "action=\"create_norlabex.php\"", false)) {
                    formMatch = next;
                    break;
                }
            }
            Element element = (Element) formMatch;
            // No matching table throws here, and the catch below turns that into DataException.
            if (element == null) {
                throw new IllegalArgumentException("Required value was null.");
            }
            Elements scripts = document.getElementsByTag("script");
            Intrinsics.checkNotNullExpressionValue(scripts, "document\n               …etElementsByTag(\"script\")");
            Iterator it2 = scripts.iterator();
            Object scriptMatch = null;
            while (true) {
                if (!it2.hasNext()) {
                    break;
                }
                Object next2 = it2.next();
                String html2 = ((Element) next2).toString();
                Intrinsics.checkNotNullExpressionValue(html2, "it.toString()");
                // The first script whose markup contains verifytype() is taken as the one that
                // declares pl_level.
                if (StringsKt.contains(html2, "verifytype()", false)) {
                    scriptMatch = next2;
                    break;
                }
            }
            // If no script matched, scriptMatch is null and String.valueOf yields the text "null"
            // to search in.
            String levelText = StringUtils.substringBetween(String.valueOf(scriptMatch), "var pl_level = ", ";");
            // The captured text must be a bare integer: "var pl_level = 12;" gives 12, but "var
            // pl_level = 12 ;" captures "12 " and parseInt throws.
            Number playerLevel = levelText == null ? null : Integer.valueOf(Integer.parseInt(levelText));
            if (playerLevel == null) {
                throw new IllegalArgumentException("Required value was null.");
            }
            int intValue = playerLevel.intValue();
            // toString renders the outer HTML of every element named sign, which extractValueAttr
            // then reads.
            String signHtml = element.getElementsByAttributeValue("name", "sign").toString();
            Intrinsics.checkNotNullExpressionValue(signHtml, "formElement\n            …name\", \"sign\").toString()");
            // sign and ssign are read from the hidden inputs' markup and sent back when the
            // norlabex is created.
            String sign = StringUtils.extractValueAttr(signHtml);
            String ssignHtml = element.getElementsByAttributeValue("name", "ssign").toString();
            Intrinsics.checkNotNullExpressionValue(ssignHtml, "formElement\n            …ame\", \"ssign\").toString()");
            String ssign = StringUtils.extractValueAttr(ssignHtml);
            // Only presence matters: the flag is true when the form has at least one element named
            // descr.
            Elements descrInputs = element.getElementsByAttributeValue("name", "descr");
            Intrinsics.checkNotNullExpressionValue(descrInputs, "formElement\n            …uteValue(\"name\", \"descr\")");
            return new NorlabexFormData(intValue, parseOrderBySide(element), parseLevels(element), !descrInputs.isEmpty(), parseTimeout(element), parseStartTime(element), sign, ssign);
        } catch (Exception exception) {
            ParsingErrorHandler.INSTANCE.handleParsingError(exception, document, null);
            throw new DataException(null, 1, null);
        }
    }
}
