/*
 * Maps style and theme names to int ids as public static, non-final fields of an abstract class.
 * As in the string table, the ids rise with the names' order, and any code can reassign them.
 */
package app.ui;

public abstract class StyleIds {
    public static int AboutDivider = 2132082688;
    public static int BottomSheetShapeAppearance = 2132082977;
    public static int CircleImage = 2132082984;
    public static int LoginButton = 2132083032;
    public static int LoginInputLayout = 2132083033;
    public static int NetflixBottomSheetDialog = 2132083069;
    public static int NetflixBottomSheetStyle = 2132083070;
    public static int NetflixPopupMenu = 2132083071;
    public static int NetflixProfileImage = 2132083072;
    public static int RoundedBottomCorners = 2132083087;
    public static int RoundedCard = 2132083088;
    public static int Theme_AyaLive = 2132083354;
    /**
     * The dialog theme's id sits one above the base theme's.
     */
    public static int Theme_AyaLive_Dialog = 2132083355;
}
