package app.init;

/**
 * Named resource id constants.
 */
public abstract class StartupIds {
    /**
     * String resource whose text marks manifest metadata entries as startup initializers.
     */
    public static int androidx_startup = 2132017196;
}
