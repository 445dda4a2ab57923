/*
 * Holds layout ids as public static int fields on an abstract class, which cannot be created
 * directly, so callers read them as LayoutIds fields. Because none are final, they are not
 * compile-time constants: they are not inlined into callers, cannot serve as switch case labels,
 * and any code can reassign them.
 */
package app.ui;

// Layout resource id constants.
public abstract class LayoutIds {
    /**
     * Names run alphabetically and values rise with them, though not always by one:
     * activity_channels_by_category is 2131623966 and the next entry, activity_episodes, is
     * 2131623968.
     */
    public static int activity_about = 2131623964;
    public static int activity_activation = 2131623965;
    public static int activity_channels_by_category = 2131623966;
    public static int activity_episodes = 2131623968;
    public static int activity_forgot_password = 2131623969;
    public static int activity_legal = 2131623970;
    public static int activity_login = 2131623971;
    public static int activity_main = 2131623972;
    public static int activity_maintenance = 2131623973;
    public static int activity_notification = 2131623974;
    public static int activity_player = 2131623975;
    public static int activity_profile = 2131623976;
    public static int activity_register = 2131623977;
    public static int activity_search = 2131623978;
    public static int activity_series_details = 2131623979;
    public static int activity_splash = 2131623980;
    public static int activity_tv_login = 2131623981;
    public static int activity_tv_main = 2131623982;
    public static int activity_update = 2131623983;
    public static int activity_upgrade = 2131623984;
    public static int activity_web_view = 2131623985;
    /**
     * Values jump from 2131623985 to 2131624020 here, and again to 2131624033 at fragment_about,
     * so no id can be worked out from another by adding an offset.
     */
    public static int dialog_categories = 2131624020;
    public static int dialog_premium_lock = 2131624021;
    public static int dialog_seasons = 2131624022;
    public static int fragment_about = 2131624033;
    public static int fragment_favorites = 2131624034;
    public static int fragment_home = 2131624035;
    public static int fragment_live_channels = 2131624036;
    public static int fragment_live_tv = 2131624037;
    public static int fragment_movies = 2131624038;
    public static int fragment_notifications = 2131624039;
    public static int fragment_profile = 2131624040;
    public static int fragment_series = 2131624041;
    public static int fragment_settings = 2131624042;
    public static int fragment_subscribe = 2131624043;
    /**
     * item_about_row through layout_notification_icon form the longest unbroken run, 22
     * consecutive values from 2131624046 to 2131624067.
     */
    public static int item_about_row = 2131624046;
    public static int item_about_row_premium = 2131624047;
    public static int item_banner_ad = 2131624048;
    public static int item_category = 2131624049;
    public static int item_category_dialog = 2131624050;
    public static int item_category_grid = 2131624051;
    public static int item_category_row = 2131624052;
    public static int item_category_section = 2131624053;
    public static int item_channel_horizontal = 2131624054;
    public static int item_continue_watching = 2131624055;
    public static int item_episode = 2131624056;
    public static int item_hero_banner = 2131624057;
    public static int item_movie = 2131624058;
    public static int item_movie_category = 2131624059;
    public static int item_movie_grid = 2131624060;
    public static int item_notification = 2131624061;
    public static int item_search_history = 2131624062;
    public static int item_season_tab = 2131624063;
    public static int item_series_grid = 2131624064;
    public static int item_series_header = 2131624065;
    public static int item_series_large = 2131624066;
    public static int layout_notification_icon = 2131624067;
    /**
     * The two list_item_ entries sit far past the item_ run, at 2131624127 and 2131624128.
     */
    public static int list_item_category = 2131624127;
    public static int list_item_channel = 2131624128;
    public static int nav_footer_main = 2131624215;
    public static int nav_header = 2131624216;
    public static int nav_header_main = 2131624217;
    /**
     * The six shimmer_ entries run from 2131624238 to 2131624243, and toolbar_main at 2131624245
     * skips one value after them.
     */
    public static int shimmer_category_row = 2131624238;
    public static int shimmer_movie_item = 2131624239;
    public static int shimmer_placeholder = 2131624240;
    public static int shimmer_search_grid = 2131624241;
    public static int shimmer_series_grid_item = 2131624242;
    public static int shimmer_series_item = 2131624243;
    public static int toolbar_main = 2131624245;
}
