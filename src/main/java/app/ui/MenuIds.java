/*
 * Four public non-final static ints, listed alphabetically with consecutive values 2131755008 to
 * 2131755011.
 */
package app.ui;

// Menu resource id constants.
public abstract class MenuIds {
    public static int bottom_nav_menu = 2131755008;
    public static int drawer_menu = 2131755009;
    public static int main_menu = 2131755010;
    public static int more_menu = 2131755011;
}
