package app.network;

import java.util.Locale;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Builds one Retrofit lazily on top of the given provider's OkHttpClient.
 */
public class RetrofitProvider {
    public static final Companion Companion = new Companion(null);
    private final OkHttpClientProvider okHttpClient;
    private final Lazy retrofit$delegate;

    public final Retrofit getRetrofit() {
        return (Retrofit) this.retrofit$delegate.getValue();
    }
    public RetrofitProvider(OkHttpClientProvider okHttpClient) {
        super();
        Intrinsics.e(okHttpClient, "okHttpClient");
        this.okHttpClient = okHttpClient;

        this.retrofit$delegate = LazyKt.lazy(new Function0<Retrofit>() {
            @Override
            public Retrofit invoke() {
                return RetrofitProvider.retrofitOf(RetrofitProvider.this);
            }
        });
    }

    public static final Retrofit retrofitOf(RetrofitProvider provider) {
        return provider.buildRetrofit();
    }


    public static final class Companion {
        // Whether the response redirects to a location starting with the text
        public final boolean isRedirectTo(Response<?> response, String text) {
            Intrinsics.e(response, "<this>");
            Intrinsics.e(text, "text");
            // Only 302 is matched, as in OkHttpClientProvider. Other redirect codes return false.
            if (response.b() == 302) {
                String location = response.d().c("Location");
                if (location != null && yf.l_2.H(location, text, false, 2, null)) {
                    return true;
                }
            }

            return false;
        }

        public final String getBaseUrl() {
            // Chosen from the device language on each call: "ru" selects the .ru site, any other
            // language the .com one. A built Retrofit keeps the URL it read at build time.
            return Intrinsics.a(Locale.getDefault().getLanguage(), "ru") ? "https://www.heroeswm.ru/"
                    : "https://www.nordenor.com/";
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }


    private final Retrofit buildRetrofit() {
        // Calling getClient here builds the shared OkHttpClient if it hasn't been built yet.
        Retrofit retrofit = new Retrofit.Builder().b(RetrofitProvider.Companion.getBaseUrl()).a(DocumentConverter.Companion.getFactory()).f(this.okHttpClient.getClient()).d();
        Intrinsics.d(retrofit, "Builder()\n            .b\u2026nce)\n            .build()");
        return retrofit;
    }
}
