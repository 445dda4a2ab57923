/*
 * Marks an ad row, which MovieFeedAdapter shows as view type 2.
 */
package app.ui;

public final class MovieAdItem extends ListItem {
    /**
     * Shared single instance; it adds no members to ListItem.
     */
    public static final MovieAdItem INSTANCE = new MovieAdItem();
}
