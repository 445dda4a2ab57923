/*
 * Marks an ad row, which SeriesFeedAdapter shows as view type 2.
 */
package app.ui;

public final class SeriesAdItem extends SeriesAdSlot {
    /**
     * Single shared instance. The class adds nothing to SeriesAdSlot.
     */
    public static final SeriesAdItem INSTANCE = new SeriesAdItem();
}
