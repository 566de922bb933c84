/*
 * Turns HTTP response bodies into ApiResponse objects by parsing the whole body text as an HTML
 * document with Jsoup. Retrofit asks the shared factory for a converter for each declared return
 * type. Only the type ApiResponse gets a new DocumentConverter; any other type gets null, so
 * Retrofit moves on to its next factory.
 */
package app.network;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

import org.jsoup.nodes.Document;

import org.jsoup.Jsoup;

public final class DocumentConverter implements Converter<ResponseBody, ApiResponse> {
    public static final Companion Companion = new Companion(null);
    private static final Converter.Factory FACTORY = new Converter.Factory() {
        @Override
        public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
            // Exact identity match on the Type, so a subclass or a parameterized type that wraps
            // ApiResponse yields null here.
            return type == ApiResponse.class ? new DocumentConverter() : null;
        }
    };

    public static final Converter.Factory getFactory() {
        return DocumentConverter.FACTORY;
    }

    @Override
    public ApiResponse convert(ResponseBody responseBody) throws java.io.IOException {
        Intrinsics.checkNotNullParameter(responseBody, "responseBody");
        // string() reads the entire body into memory as one string, so very large pages are held
        // whole before parsing.
        Document document = Jsoup.parse(responseBody.string());
        Intrinsics.checkNotNullExpressionValue(document, "document");

        return new ApiResponse(document);
    }

    public static final class Companion {

        public final Converter.Factory getFactory() {
            return DocumentConverter.getFactory();
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
