/*
 * Builds a Retrofit instance lazily, once per provider, on the base URL chosen by the companion,
 * with DocumentConverter's factory for HTML bodies and the OkHttp client from the given provider.
 * Companion helpers pick the base URL and test whether a Retrofit response is a 302 whose Location
 * holds given text. Static methods forward to them, and getLoginUrl appends the login page to the
 * base URL.
 */
package app.network;

import java.util.Locale;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import retrofit2.Response;
import retrofit2.Retrofit;

public class RetrofitProvider {
    public static final Companion Companion = new Companion(null);
    private final OkHttpClientProvider okHttpClient;
    /**
     * Building Retrofit on the first getRetrofit call also builds the OkHttp client, because
     * buildRetrofit calls getClient.
     */
    private final Lazy retrofit$delegate;

    public final Retrofit getRetrofit() {
        return (Retrofit) this.retrofit$delegate.getValue();
    }
    public RetrofitProvider(OkHttpClientProvider okHttpClient) {
        super();
        Intrinsics.checkNotNullParameter(okHttpClient, "okHttpClient");
        this.okHttpClient = okHttpClient;

        this.retrofit$delegate = LazyKt.lazy(new Function0<Retrofit>() {
            @Override
            public Retrofit invoke() {
                return RetrofitProvider.retrofitOf(RetrofitProvider.this);
            }
        });
    }

    // Kotlin callers reach the companion's members as statics
    public static final String getBaseUrl() {
        return Companion.getBaseUrl();
    }

    // The login page, whose form LoginApiService posts to
    public static final boolean isOnPage(Response<?> response, String text) {
        // Only this single response is tested, unlike OkHttpClientProvider.hasRedirectChain, which
        // also walks prior responses; after a followed redirect the code here is no longer 302, so
        // this is true only when redirects are returned unfollowed.
        return Companion.isRedirectTo(response, text);
    }

    public static final String getLoginUrl() {
        // Plain concatenation, so the base URL must end with a slash for the page to land under
        // it, as both built-in base URLs do.
        return Companion.getBaseUrl() + "login.php";
    }

    public static final Retrofit retrofitOf(RetrofitProvider provider) {
        return provider.buildRetrofit();
    }


    public static final class Companion {
        // Whether the response redirects to a location that contains the text
        public final boolean isRedirectTo(Response<?> response, String text) {
            Intrinsics.checkNotNullParameter(response, "<this>");
            Intrinsics.checkNotNullParameter(text, "text");
            // Same check as the OkHttp companion: status exactly 302 and a case-sensitive contains
            // on the Location header.
            if (response.code() == 302) {
                String location = response.headers().get("Location");
                if (location != null && kotlin.text.StringsKt.contains(location, text, false)) {
                    return true;
                }
            }

            return false;
        }

        public final String getBaseUrl() {
            // The setting heroeswm.baseUrl (a Java system property) points the app at another
            // server, such as the stand-in in stubs/server; unset, the device language decides.
            String setting = System.getProperty("heroeswm.baseUrl");
            if (setting != null) {
                return setting;
            }
            // Only the language code is compared, so any "ru" locale, whatever its country, picks
            // the first URL. The value is read on each call, but Retrofit keeps the value it was
            // built with, so a later locale or property change doesn't move an existing instance.
            return Intrinsics.areEqual(Locale.getDefault().getLanguage(), "ru") ? "https://www.heroeswm.ru/"
                    : "https://www.nordenor.com/";
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }


    private final Retrofit buildRetrofit() {
        // Retrofit rejects a base URL whose path doesn't end in a slash. The converter factory
        // added here handles only ApiResponse return types; other types fall to Retrofit's
        // built-in converters.
        Retrofit retrofit = new Retrofit.Builder().baseUrl(RetrofitProvider.Companion.getBaseUrl()).addConverterFactory(DocumentConverter.Companion.getFactory()).client(this.okHttpClient.getClient()).build();
        Intrinsics.checkNotNullExpressionValue(retrofit, "Builder()\n            .b\u2026nce)\n            .build()");
        return retrofit;
    }
}
