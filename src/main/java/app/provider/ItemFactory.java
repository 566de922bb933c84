/*
 * Factory producing a ProducedItem from a provided Context and ItemSource; every get call asks
 * both providers again and builds a new ProducedItem.
 */
package app.provider;

import android.content.Context;

import com.google.android.datatransport.runtime.dagger.internal.Factory;
import javax.inject.Provider;

public final class ItemFactory implements Factory<ProducedItem> {

    private final Provider<Context> contextProvider;
    private final Provider<ItemSource> producedProvider;

    public ItemFactory(
        final Provider<Context> contextProvider,
        final Provider<ItemSource> producedProvider
    ) {
        this.contextProvider = contextProvider;
        this.producedProvider = producedProvider;
    }

    public static ItemFactory create(
        final Provider<Context> contextProvider,
        final Provider<ItemSource> producedProvider
    ) {
        return new ItemFactory(contextProvider, producedProvider);
    }

    /**
     * The second argument is typed Object and cast to ItemSource, so any other type throws
     * ClassCastException here, while null passes the cast unchanged.
     */
    public static ProducedItem provide(final Context context, final Object produced) {
        return new ProducedItem(context, (ItemSource) produced);
    }

    @Override
    public ProducedItem get() {
        return provide(contextProvider.get(), producedProvider.get());
    }

}
