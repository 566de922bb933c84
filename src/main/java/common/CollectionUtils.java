package common;

/**
 * Shared state that navigateToInventory resets before it opens the inventory. No screen of this
 * build keeps such state yet, so there is nothing to clear.
 */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static void reset() {
    }
}
