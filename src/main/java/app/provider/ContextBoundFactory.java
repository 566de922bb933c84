package app.provider;

import android.content.Context;

import di.Factory;
import inject.Provider;
import services.Dependency;

/**
 * Supplies a new ItemSource on every get(); nothing is cached here.
 */
public final class ContextBoundFactory implements Factory<ItemSource> {

    private final Provider<Context> contextProvider;
    private final Provider<Dependency> firstServiceProvider;
    private final Provider<Dependency> secondServiceProvider;

    public ContextBoundFactory(
        final Provider<Context> contextProvider,
        final Provider<Dependency> firstServiceProvider,
        final Provider<Dependency> secondServiceProvider
    ) {
        this.contextProvider = contextProvider;
        this.firstServiceProvider = firstServiceProvider;
        this.secondServiceProvider = secondServiceProvider;
    }

    public static ContextBoundFactory create(
        final Provider<Context> contextProvider,
        final Provider<Dependency> firstServiceProvider,
        final Provider<Dependency> secondServiceProvider
    ) {
        return new ContextBoundFactory(contextProvider, firstServiceProvider, secondServiceProvider);
    }

    /**
     * The static form lets callers build an ItemSource from ready values without going through
     * providers.
     */
    public static ItemSource provide(
        final Context context,
        final Dependency firstService,
        final Dependency secondService
    ) {
        return new ItemSource(context, firstService, secondService);
    }

    @Override
    public ItemSource get() {
        // Both services share the type Dependency, so swapping the first and second providers
        // still compiles and silently swaps the constructor arguments.
        return provide(contextProvider.get(), firstServiceProvider.get(), secondServiceProvider.get());
    }

}
