/*
 * Three non-final static ints, listed alphabetically, with consecutive values 2131820544 through
 * 2131820546.
 */
package app.ui;

// Mipmap resource id constants.
public abstract class MipmapIds {
    public static int ic_launcher = 2131820544;
    public static int ic_launcher_foreground = 2131820545;
    public static int ic_launcher_round = 2131820546;
}
