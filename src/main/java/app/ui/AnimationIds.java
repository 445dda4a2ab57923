package app.ui;

/**
 * Named resource id constants.
 */
public abstract class AnimationIds {
    /**
     * Animation resource ids; they must match the packaged resources.
     */
    public static int fade_in = 2130837532;
    public static int slide_up_fade = 2130837555;
}
