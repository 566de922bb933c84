/*
 * String helpers for scraped HTML: pulling an attribute value out of a tag string, turning markup
 * into Spanned or plain text, and evaluating a numeric expression to an int. The attribute
 * extractors share substringBetween, which returns null when a marker is missing instead of
 * throwing.
 */
package app.ui.extensions;

import android.os.Build;
import android.text.Html;
import android.text.Spanned;

import java.util.Objects;

import com.fathzer.soft.javaluator.DoubleEvaluator;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

public final class StringUtils {
    public static final String extractHref(String str) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        return substringBetween(str, "href=\"", "\"");
    }

    public static final String extractSrc(String str) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        return substringBetween(str, "src=\"", "\"");
    }

    public static final String extractValueAttr(String str) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        // Throws NullPointerException when the string has no complete value="..." pair, whereas
        // extractHref and extractSrc return null.
        String value = substringBetween(str, "value=\"", "\"");
        Objects.requireNonNull(value);
        return value;
    }

    public static final Spanned fromHtmlText(String str) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        // API 24 and above need the flags overload; flag 0 is legacy mode, matching what the
        // single-argument call does on older versions.
        if (Build.VERSION.SDK_INT >= 24) {
            Spanned fromHtml = Html.fromHtml(str, 0);
            Intrinsics.checkNotNullExpressionValue(fromHtml, "{\n        Html.fromHtml(\u2026M_HTML_MODE_LEGACY)\n    }");
            return fromHtml;
        }
        Spanned fromHtml2 = Html.fromHtml(str);
        Intrinsics.checkNotNullExpressionValue(fromHtml2, "{\n        Html.fromHtml(this)\n    }");
        return fromHtml2;
    }

    public static final int toIntValue(String str) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        // The string is evaluated as an arithmetic expression and the double is cast to int,
        // truncating toward zero: "7/2" gives 3.5 and then 3; input the evaluator cannot parse
        // throws.
        return (int) ((Number) new DoubleEvaluator().evaluate(str)).doubleValue();
    }

    /**
     * The content of an HTML fragment: the address of its image, if it shows one, else its words
     * without tags.
     */
    public static final String cleanText(String str) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        // Only the first img that has a src attribute counts; an img without src falls through to
        // the text branch.
        org.jsoup.nodes.Element image = org.jsoup.Jsoup.parseBodyFragment(str).selectFirst("img[src]");
        return image != null ? image.attr("src") : org.jsoup.Jsoup.parseBodyFragment(str).text().trim();
    }

    public static final String substringBetween(String str, String str2, String str3) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        Intrinsics.checkNotNullParameter(str2, "start");
        Intrinsics.checkNotNullParameter(str3, "end");
        String str4;
        try {
            // The search is case-sensitive and takes the first occurrence, so for <a href="a.html"
            // href="b.html"> the result is a.html.
            int foundIndex = StringsKt.indexOf(str, str2, 0, false);
            if (foundIndex < 0) {
                return null;
            }
            int startIndex = foundIndex + str2.length();
            // The end marker is searched from just past the start marker; if it is missing,
            // indexOf gives -1, substring throws and the catch turns that into null.
            String substring = str.substring(startIndex, StringsKt.indexOf(str, str3, startIndex, false));
            Intrinsics.checkNotNullExpressionValue(substring, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)");
            str4 = substring;
        } catch (Exception unused) {
            str4 = null;
        }
        return str4;
    }
}
