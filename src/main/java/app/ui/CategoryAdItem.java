/*
 * One shared object stands for the ad slot in category lists.
 */
package app.ui;

public final class CategoryAdItem extends CategoryAdSlot {
    /**
     * Single shared instance. The class adds nothing to CategoryAdSlot.
     */
    public static final CategoryAdItem INSTANCE = new CategoryAdItem();
}
