package app.ui;

public final class EmptyPresenter extends ListItem {
    /**
     * Shared single instance; it adds no members to ListItem.
     */
    public static final EmptyPresenter INSTANCE = new EmptyPresenter();
}
