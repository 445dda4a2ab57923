package app.ui;

public final class NoOpDefaults extends DefaultOptions {
    /**
     * Shared single instance; it adds nothing to DefaultOptions.
     */
    public static final NoOpDefaults INSTANCE = new NoOpDefaults();
}
