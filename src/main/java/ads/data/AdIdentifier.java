package ads.data;

import androidx.annotation.RecentlyNonNull;

/**
 * Provides an identifier string for an ad.
 */
@Deprecated public interface AdIdentifier {
    /**
     * Notified with the {@link AdIdentifier} once it is ready.
     */
    interface ReadyListener {
        /**
         * The identifier passed in is annotated non-null.
         */
        void onReady(@RecentlyNonNull AdIdentifier identifier);
    }

    /**
     * Notified with the {@link AdIdentifier} and a message.
     */
    interface ErrorListener {

        void onError(@RecentlyNonNull AdIdentifier identifier, @RecentlyNonNull String message);
    }

    /**
     * Annotated non-null, so callers need not check for null.
     */
    @RecentlyNonNull
    String getIdentifier();
}
