/*
 * Builds an OkHttp client once per provider, on first use. Each request passes through a
 * user-agent interceptor and then the four injected interceptors, and the constructor flag decides
 * whether redirects are followed. The companion adds helpers that walk a response and its chain of
 * prior responses. One tells whether any step was a 302 whose Location contains given text; the
 * other returns a header from the newest response that has it. The static methods forward to the
 * companion.
 */
package app.network;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.OkHttpClient;
import okhttp3.Response;

import app.interceptors.AddCookiesInterceptor;
import app.interceptors.RedirectionInterceptor;
import app.interceptors.ReloginInterceptor;
import app.interceptors.RetrieveCookiesInterceptor;
import app.interceptors.UserAgentInterceptor;

public class OkHttpClientProvider {
    public static final Companion Companion = new Companion(null);
    /**
     * When false, OkHttp returns a 3xx response as is instead of following it, so callers and
     * interceptors see the 302 and its Location header directly.
     */
    private final boolean followRedirects;
    private final ReloginInterceptor reloginInterceptor;
    private final RetrieveCookiesInterceptor retrieveCookiesInterceptor;
    private final AddCookiesInterceptor addCookiesInterceptor;
    private final RedirectionInterceptor redirectionInterceptor;
    /**
     * Holds the client until first asked for; Kotlin's default lazy is synchronized, so concurrent
     * first calls to getClient still build only one client and later calls reuse it.
     */
    private final Lazy client$delegate;

    public final OkHttpClient getClient() {
        return (OkHttpClient) this.client$delegate.getValue();
    }
    public OkHttpClientProvider(boolean followRedirects, ReloginInterceptor reloginInterceptor, RetrieveCookiesInterceptor retrieveCookiesInterceptor, AddCookiesInterceptor addCookiesInterceptor, RedirectionInterceptor redirectionInterceptor) {
        super();
        Intrinsics.checkNotNullParameter(reloginInterceptor, "reloginInterceptor");
        Intrinsics.checkNotNullParameter(retrieveCookiesInterceptor, "retrieveCookiesInterceptor");
        Intrinsics.checkNotNullParameter(addCookiesInterceptor, "addCookiesInterceptor");
        Intrinsics.checkNotNullParameter(redirectionInterceptor, "redirectionInterceptor");
        this.followRedirects = followRedirects;
        this.reloginInterceptor = reloginInterceptor;
        this.retrieveCookiesInterceptor = retrieveCookiesInterceptor;
        this.addCookiesInterceptor = addCookiesInterceptor;
        this.redirectionInterceptor = redirectionInterceptor;
        // Nothing is built here; the lambda runs on the first getClient call, by which time every
        // interceptor field has been assigned.
        this.client$delegate = LazyKt.lazy(new Function0<OkHttpClient>() {
            @Override
            public OkHttpClient invoke() {
                return OkHttpClientProvider.clientOf(OkHttpClientProvider.this);
            }
        });
    }

    // Default: followRedirects is false
    public OkHttpClientProvider(boolean followRedirects, ReloginInterceptor reloginInterceptor, RetrieveCookiesInterceptor retrieveCookiesInterceptor, AddCookiesInterceptor addCookiesInterceptor, RedirectionInterceptor redirectionInterceptor, int mask, DefaultConstructorMarker marker) {
        // Bit 1 of mask marks followRedirects as left out, so the passed value is ignored: mask 1
        // with true still gives a provider that returns redirects unfollowed, while mask 0 keeps
        // the passed value.
        this((mask & 1) != 0 ? false : followRedirects, reloginInterceptor, retrieveCookiesInterceptor, addCookiesInterceptor, redirectionInterceptor);
    }

    // Kotlin callers reach the companion's members as statics
    public static final boolean hasRedirectChain(Response response, String text) {
        return Companion.hasRedirectChain(response, text);
    }

    public static final String findHeaderValue(Response response, String text) {
        return Companion.findHeaderValue(response, text);
    }

    public static final OkHttpClient clientOf(OkHttpClientProvider provider) {
        return provider.buildClient();
    }

    private final OkHttpClient buildClient() {
        // Application interceptors see the request in the order added and the response in reverse,
        // so the user agent is set first on the way out and the redirection interceptor is the
        // first to see each response coming back. Each client gets a new UserAgentInterceptor,
        // while the other four are the instances handed to the constructor.
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new UserAgentInterceptor()).addInterceptor(this.reloginInterceptor).addInterceptor(this.retrieveCookiesInterceptor).addInterceptor(this.addCookiesInterceptor).addInterceptor(this.redirectionInterceptor).followRedirects(this.followRedirects).build();
        Intrinsics.checkNotNullExpressionValue(client, "Builder()\n            .a\u2026cts)\n            .build()");
        return client;
    }

    public static final class Companion {
        // Whether this response or any earlier one in its chain redirects to a location that contains the text
        public final boolean hasRedirectChain(Response response, String text) {
            Intrinsics.checkNotNullParameter(response, "<this>");
            Intrinsics.checkNotNullParameter(text, "text");
            // Recursion stops at the first match or at a response with no prior one, so a chain of
            // n responses costs at most n calls.
            if (this.isRedirect(response, text)) {
                return true;
            }

            Response prior = response.priorResponse();
            // Example: a final 200 whose prior response is a 302 to "/login.php" fails the test on
            // the 200, recurses into the 302 and returns true.
            return prior != null && this.hasRedirectChain(prior, text);
        }

        // Looks the header up in this response, then in the earlier ones of its chain
        public final String findHeaderValue(Response response, String text) {
            Intrinsics.checkNotNullParameter(response, "<this>");
            Intrinsics.checkNotNullParameter(text, "text");
            // Lookup by header name is case-insensitive in OkHttp, and the newest response in the
            // chain that carries the header wins over older ones.
            String value = response.header(text);
            if (value != null) {
                return value;
            } else {
                Response prior = response.priorResponse();
                if (prior == null) {
                    // When no response in the whole chain carries the header, this throws an
                    // IllegalStateException with no message instead of returning null, so callers
                    // must expect the header or catch it.
                    throw new IllegalStateException();
                }

                return this.findHeaderValue(prior, text);
            }
        }

        private final boolean isRedirect(Response response, String text) {
            // Only status 302 counts; a 301, 303 or 307 is ignored even with a matching Location.
            // The contains test is case-sensitive, so text "login.php" matches "/login.php?x=1"
            // but not "/Login.php".
            if (response.code() == 302) {
                String location = response.headers().get("Location");
                if (location != null && kotlin.text.StringsKt.contains(location, text, false)) {
                    return true;
                }
            }

            return false;
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
