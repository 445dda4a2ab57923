package app.ui;

public final class DefaultPolicy extends Policy {
    /**
     * Single shared instance. The class adds nothing to Policy.
     */
    public static final DefaultPolicy INSTANCE = new DefaultPolicy();
}
