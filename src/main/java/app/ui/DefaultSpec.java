package app.ui;

public final class DefaultSpec extends Spec {
    /**
     * Single shared instance. The class adds nothing to Spec.
     */
    public static final DefaultSpec INSTANCE = new DefaultSpec();
}
