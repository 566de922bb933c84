/*
 * Factory for ItemSource: it holds providers for a context and two Clock services, and on each get
 * it pulls one value from each provider. It then passes them, in that order, to the ItemSource
 * constructor through the static provide method.
 */
package app.provider;

import android.content.Context;

import com.google.android.datatransport.runtime.dagger.internal.Factory;
import javax.inject.Provider;
import com.google.android.datatransport.runtime.time.Clock;

public final class ContextBoundFactory implements Factory<ItemSource> {

    private final Provider<Context> contextProvider;
    private final Provider<Clock> firstServiceProvider;
    private final Provider<Clock> secondServiceProvider;

    public ContextBoundFactory(
        final Provider<Context> contextProvider,
        final Provider<Clock> firstServiceProvider,
        final Provider<Clock> secondServiceProvider
    ) {
        this.contextProvider = contextProvider;
        this.firstServiceProvider = firstServiceProvider;
        this.secondServiceProvider = secondServiceProvider;
    }

    /**
     * create only wraps the constructor and keeps no shared instance.
     */
    public static ContextBoundFactory create(
        final Provider<Context> contextProvider,
        final Provider<Clock> firstServiceProvider,
        final Provider<Clock> secondServiceProvider
    ) {
        return new ContextBoundFactory(contextProvider, firstServiceProvider, secondServiceProvider);
    }

    /**
     * provide can be called directly with ready values, bypassing the providers. It returns a
     * fresh ItemSource on every call, so nothing is cached.
     */
    public static ItemSource provide(
        final Context context,
        final Clock firstService,
        final Clock secondService
    ) {
        return new ItemSource(context, firstService, secondService);
    }

    @Override
    public ItemSource get() {
        // Both services share the type Clock, so swapping the first and second providers
        // still compiles and silently swaps the constructor arguments.
        return provide(contextProvider.get(), firstServiceProvider.get(), secondServiceProvider.get());
    }

}
