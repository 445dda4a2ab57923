/*
 * Holds public static integer identifiers, each named after a piece of media route button,
 * chooser, controller or dialog text. The class is abstract and declares no methods, so its fields
 * are only reached statically through the class name.
 */
package app.mediarouter;

/** @noinspection All*/
public abstract class MediaRouterStringIds {

    /**
     * From here to mr_user_route_category_name the fields take consecutive values, each one more
     * than the field above, starting at 2132017563.
     */
    public static int mr_button_content_description = 2132017563;

    public static int mr_cast_button_connected = 2132017564;

    public static int mr_cast_button_connecting = 2132017565;

    public static int mr_cast_button_disconnected = 2132017566;

    public static int mr_cast_dialog_title_view_placeholder = 2132017567;

    public static int mr_chooser_looking_for_devices = 2132017568;

    public static int mr_chooser_searching = 2132017569;

    public static int mr_chooser_title = 2132017570;

    public static int mr_chooser_wifi_learn_more = 2132017571;

    public static int mr_chooser_wifi_warning_description_car = 2132017572;

    public static int mr_chooser_wifi_warning_description_phone = 2132017573;

    public static int mr_chooser_wifi_warning_description_tablet = 2132017574;

    public static int mr_chooser_wifi_warning_description_tv = 2132017575;

    public static int mr_chooser_wifi_warning_description_unknown = 2132017576;

    public static int mr_chooser_wifi_warning_description_watch = 2132017577;

    public static int mr_chooser_zero_routes_found_title = 2132017578;

    public static int mr_controller_album_art = 2132017579;

    public static int mr_controller_casting_screen = 2132017580;

    public static int mr_controller_close_description = 2132017581;

    public static int mr_controller_collapse_group = 2132017582;

    public static int mr_controller_disconnect = 2132017583;

    public static int mr_controller_expand_group = 2132017584;

    public static int mr_controller_no_info_available = 2132017585;

    public static int mr_controller_no_media_selected = 2132017586;

    public static int mr_controller_pause = 2132017587;

    public static int mr_controller_play = 2132017588;

    public static int mr_controller_stop = 2132017589;

    public static int mr_controller_stop_casting = 2132017590;

    public static int mr_controller_volume_slider = 2132017591;

    public static int mr_dialog_default_group_name = 2132017592;

    public static int mr_dialog_groupable_header = 2132017593;

    public static int mr_dialog_transferable_header = 2132017594;

    public static int mr_system_route_name = 2132017595;

    /**
     * Ends the consecutive run: 2132017596 minus 2132017563 is 33, matching the 34 fields in the
     * run.
     */
    public static int mr_user_route_category_name = 2132017596;

    /**
     * Sits outside the run, with a value 149 below mr_button_content_description (2132017563 minus
     * 2132017414), and breaks the alphabetical order of the names above.
     */
    public static int ic_media_route_learn_more_accessibility = 2132017414;
}
