/*
 * Maps each drawable name to a fixed int value that other code reads through these static fields.
 * The class holds no methods and does no work of its own. Being abstract, it cannot be
 * instantiated with new, so callers only ever reach the values through the class name. Down the
 * file the names run in alphabetical order and the values strictly increase with no value
 * repeated, but the sequence has gaps, so the order of names tells nothing about the distance
 * between two values.
 */
package app.resources;

/**
 * All drawable resource IDs.
 */
public abstract class DrawableIds {
  /**
   * Every field is public static int without final, so none is a constant expression. A switch
   * case label cannot use it, each read fetches the current value at run time, and any code that
   * can see the class can assign a new value, which every later reader would then get. This field
   * opens the run that ends at abc_vector_test: 79 names on 79 consecutive values, since
   * 2131230839 minus 2131230761 is 78.
   */
  public static int abc_ab_share_pack_mtrl_alpha = 2131230761;
  public static int abc_action_bar_item_background_material = 2131230762;
  public static int abc_btn_borderless_material = 2131230763;
  public static int abc_btn_check_material = 2131230764;
  /**
   * The _anim name holds a value one above the plain name before it. Each name gets its own int
   * here, so two drawables never share a value and code must pick the field by name rather than by
   * adding an offset to a neighbour.
   */
  public static int abc_btn_check_material_anim = 2131230765;
  public static int abc_btn_check_to_on_mtrl_000 = 2131230766;
  public static int abc_btn_check_to_on_mtrl_015 = 2131230767;
  public static int abc_btn_colored_material = 2131230768;
  public static int abc_btn_default_mtrl_shape = 2131230769;
  public static int abc_btn_radio_material = 2131230770;
  public static int abc_btn_radio_material_anim = 2131230771;
  public static int abc_btn_radio_to_on_mtrl_000 = 2131230772;
  public static int abc_btn_radio_to_on_mtrl_015 = 2131230773;
  public static int abc_btn_switch_to_on_mtrl_00001 = 2131230774;
  public static int abc_btn_switch_to_on_mtrl_00012 = 2131230775;
  public static int abc_cab_background_internal_bg = 2131230776;
  public static int abc_cab_background_top_material = 2131230777;
  public static int abc_cab_background_top_mtrl_alpha = 2131230778;
  public static int abc_control_background_material = 2131230779;
  public static int abc_dialog_material_background = 2131230780;
  public static int abc_edit_text_material = 2131230781;
  public static int abc_ic_ab_back_material = 2131230782;
  public static int abc_ic_arrow_drop_right_black_24dp = 2131230783;
  public static int abc_ic_clear_material = 2131230784;
  public static int abc_ic_commit_search_api_mtrl_alpha = 2131230785;
  public static int abc_ic_go_search_api_material = 2131230786;
  public static int abc_ic_menu_copy_mtrl_am_alpha = 2131230787;
  public static int abc_ic_menu_cut_mtrl_alpha = 2131230788;
  public static int abc_ic_menu_overflow_material = 2131230789;
  public static int abc_ic_menu_paste_mtrl_am_alpha = 2131230790;
  public static int abc_ic_menu_selectall_mtrl_alpha = 2131230791;
  public static int abc_ic_menu_share_mtrl_alpha = 2131230792;
  public static int abc_ic_search_api_material = 2131230793;
  public static int abc_ic_voice_search_api_material = 2131230794;
  public static int abc_item_background_holo_dark = 2131230795;
  public static int abc_item_background_holo_light = 2131230796;
  public static int abc_list_divider_material = 2131230797;
  public static int abc_list_divider_mtrl_alpha = 2131230798;
  public static int abc_list_focused_holo = 2131230799;
  public static int abc_list_longpressed_holo = 2131230800;
  public static int abc_list_pressed_holo_dark = 2131230801;
  public static int abc_list_pressed_holo_light = 2131230802;
  public static int abc_list_selector_background_transition_holo_dark = 2131230803;
  public static int abc_list_selector_background_transition_holo_light = 2131230804;
  public static int abc_list_selector_disabled_holo_dark = 2131230805;
  public static int abc_list_selector_disabled_holo_light = 2131230806;
  public static int abc_list_selector_holo_dark = 2131230807;
  public static int abc_list_selector_holo_light = 2131230808;
  public static int abc_menu_hardkey_panel_mtrl_mult = 2131230809;
  public static int abc_popup_background_mtrl_mult = 2131230810;
  public static int abc_ratingbar_indicator_material = 2131230811;
  public static int abc_ratingbar_material = 2131230812;
  public static int abc_ratingbar_small_material = 2131230813;
  public static int abc_scrubber_control_off_mtrl_alpha = 2131230814;
  public static int abc_scrubber_control_to_pressed_mtrl_000 = 2131230815;
  public static int abc_scrubber_control_to_pressed_mtrl_005 = 2131230816;
  public static int abc_scrubber_primary_mtrl_alpha = 2131230817;
  public static int abc_scrubber_track_mtrl_alpha = 2131230818;
  public static int abc_seekbar_thumb_material = 2131230819;
  public static int abc_seekbar_tick_mark_material = 2131230820;
  public static int abc_seekbar_track_material = 2131230821;
  public static int abc_spinner_mtrl_am_alpha = 2131230822;
  public static int abc_spinner_textfield_background_material = 2131230823;
  public static int abc_star_black_48dp = 2131230824;
  public static int abc_star_half_black_48dp = 2131230825;
  public static int abc_switch_thumb_material = 2131230826;
  public static int abc_switch_track_mtrl_alpha = 2131230827;
  public static int abc_tab_indicator_material = 2131230828;
  public static int abc_tab_indicator_mtrl_alpha = 2131230829;
  public static int abc_text_cursor_material = 2131230830;
  public static int abc_text_select_handle_left_mtrl = 2131230831;
  public static int abc_text_select_handle_middle_mtrl = 2131230832;
  public static int abc_text_select_handle_right_mtrl = 2131230833;
  public static int abc_textfield_activated_mtrl_alpha = 2131230834;
  public static int abc_textfield_default_mtrl_alpha = 2131230835;
  public static int abc_textfield_search_activated_mtrl_alpha = 2131230836;
  public static int abc_textfield_search_default_mtrl_alpha = 2131230837;
  public static int abc_textfield_search_material = 2131230838;
  public static int abc_vector_test = 2131230839;
  /**
   * The values jump here: 2131230844 minus 2131230839 is 5, not 1. The value one past the previous
   * field is not any field in this class, so code must not step from one field to the next by
   * adding 1.
   */
  public static int avd_hide_password = 2131230844;
  public static int avd_show_password = 2131230845;
  /**
   * These eight btn_ names sit on consecutive values from 2131230862 to 2131230869, after a jump
   * of 17 from avd_show_password.
   */
  public static int btn_checkbox_checked_mtrl = 2131230862;
  public static int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230863;
  public static int btn_checkbox_unchecked_mtrl = 2131230864;
  public static int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230865;
  public static int btn_radio_off_mtrl = 2131230866;
  public static int btn_radio_off_to_on_mtrl_animation = 2131230867;
  public static int btn_radio_on_mtrl = 2131230868;
  public static int btn_radio_on_to_off_mtrl_animation = 2131230869;
  /**
   * A jump of 88, from 2131230869 to 2131230957, opens a run of five consecutive design_ values
   * that ends at 2131230961.
   */
  public static int design_fab_background = 2131230957;
  public static int design_ic_visibility = 2131230958;
  public static int design_ic_visibility_off = 2131230959;
  public static int design_password_eye = 2131230960;
  public static int design_snackbar_background = 2131230961;
  /**
   * This value is 94 above design_snackbar_background. The ic_ names that follow mix short runs
   * with jumps: for example ic_call_answer through ic_call_decline_low take 2131231059 to
   * 2131231064, and the next value after that is 2131231067.
   */
  public static int ic_arrow_back_black_24 = 2131231055;
  public static int ic_call_answer = 2131231059;
  public static int ic_call_answer_low = 2131231060;
  public static int ic_call_answer_video = 2131231061;
  public static int ic_call_answer_video_low = 2131231062;
  public static int ic_call_decline = 2131231063;
  public static int ic_call_decline_low = 2131231064;
  public static int ic_clear_black_24 = 2131231067;
  public static int ic_clock_black_24dp = 2131231068;
  public static int ic_keyboard_black_24dp = 2131231109;
  public static int ic_m3_chip_check = 2131231114;
  public static int ic_m3_chip_checked_circle = 2131231115;
  public static int ic_m3_chip_close = 2131231116;
  /**
   * The values jump by 142 here, from 2131231116 to 2131231258, and then run four consecutive
   * values for the ic_mtrl_ names.
   */
  public static int ic_mtrl_checked_circle = 2131231258;
  public static int ic_mtrl_chip_checked_black = 2131231259;
  public static int ic_mtrl_chip_checked_circle = 2131231260;
  public static int ic_mtrl_chip_close_circle = 2131231261;
  public static int ic_search_black_24 = 2131231269;
  /**
   * This value sits 13 above ic_search_black_24, with no field in between.
   */
  public static int indeterminate_static = 2131231282;
  /**
   * A jump of 53 from indeterminate_static opens a run of 21 consecutive values, 2131231335
   * through 2131231355, which covers every m3_ and material_ name down to
   * material_ic_menu_arrow_up_black_24dp.
   */
  public static int m3_avd_hide_password = 2131231335;
  public static int m3_avd_show_password = 2131231336;
  public static int m3_bottom_sheet_drag_handle = 2131231337;
  public static int m3_password_eye = 2131231338;
  public static int m3_popupmenu_background_overlay = 2131231339;
  public static int m3_radiobutton_ripple = 2131231340;
  public static int m3_selection_control_ripple = 2131231341;
  public static int m3_tabs_background = 2131231342;
  public static int m3_tabs_line_indicator = 2131231343;
  public static int m3_tabs_rounded_line_indicator = 2131231344;
  public static int m3_tabs_transparent_background = 2131231345;
  public static int material_cursor_drawable = 2131231346;
  public static int material_ic_calendar_black_24dp = 2131231347;
  public static int material_ic_clear_black_24dp = 2131231348;
  public static int material_ic_edit_black_24dp = 2131231349;
  public static int material_ic_keyboard_arrow_left_black_24dp = 2131231350;
  public static int material_ic_keyboard_arrow_next_black_24dp = 2131231351;
  public static int material_ic_keyboard_arrow_previous_black_24dp = 2131231352;
  public static int material_ic_keyboard_arrow_right_black_24dp = 2131231353;
  public static int material_ic_menu_arrow_down_black_24dp = 2131231354;
  public static int material_ic_menu_arrow_up_black_24dp = 2131231355;
  /**
   * After a jump of 126 from 2131231355, this is the first of 37 consecutive values, 2131231481
   * through 2131231517. The run covers every mtrl_ name down to mtrl_tabs_default_indicator.
   */
  public static int mtrl_bottomsheet_drag_handle = 2131231481;
  public static int mtrl_checkbox_button = 2131231482;
  public static int mtrl_checkbox_button_checked_unchecked = 2131231483;
  public static int mtrl_checkbox_button_icon = 2131231484;
  /**
   * Each combination of checkbox icon states has its own name and value. Code that picks among
   * them has to choose the field directly, because the state words in the names do not follow any
   * numeric pattern.
   */
  public static int mtrl_checkbox_button_icon_checked_indeterminate = 2131231485;
  public static int mtrl_checkbox_button_icon_checked_unchecked = 2131231486;
  public static int mtrl_checkbox_button_icon_indeterminate_checked = 2131231487;
  public static int mtrl_checkbox_button_icon_indeterminate_unchecked = 2131231488;
  public static int mtrl_checkbox_button_icon_unchecked_checked = 2131231489;
  public static int mtrl_checkbox_button_icon_unchecked_indeterminate = 2131231490;
  public static int mtrl_checkbox_button_unchecked_checked = 2131231491;
  public static int mtrl_dialog_background = 2131231492;
  public static int mtrl_dropdown_arrow = 2131231493;
  public static int mtrl_ic_arrow_drop_down = 2131231494;
  public static int mtrl_ic_arrow_drop_up = 2131231495;
  public static int mtrl_ic_cancel = 2131231496;
  public static int mtrl_ic_check_mark = 2131231497;
  public static int mtrl_ic_checkbox_checked = 2131231498;
  public static int mtrl_ic_checkbox_unchecked = 2131231499;
  public static int mtrl_ic_error = 2131231500;
  public static int mtrl_ic_indeterminate = 2131231501;
  public static int mtrl_navigation_bar_item_background = 2131231502;
  public static int mtrl_popupmenu_background = 2131231503;
  public static int mtrl_popupmenu_background_overlay = 2131231504;
  /**
   * The ten mtrl_switch_thumb_ names take ten consecutive values, 2131231505 through 2131231514.
   * The names list both orders of a state pair, such as pressed_checked and checked_pressed, and
   * these are two separate values, not one.
   */
  public static int mtrl_switch_thumb = 2131231505;
  public static int mtrl_switch_thumb_checked = 2131231506;
  public static int mtrl_switch_thumb_checked_pressed = 2131231507;
  public static int mtrl_switch_thumb_checked_unchecked = 2131231508;
  public static int mtrl_switch_thumb_pressed = 2131231509;
  public static int mtrl_switch_thumb_pressed_checked = 2131231510;
  public static int mtrl_switch_thumb_pressed_unchecked = 2131231511;
  public static int mtrl_switch_thumb_unchecked = 2131231512;
  public static int mtrl_switch_thumb_unchecked_checked = 2131231513;
  public static int mtrl_switch_thumb_unchecked_pressed = 2131231514;
  public static int mtrl_switch_track = 2131231515;
  public static int mtrl_switch_track_decoration = 2131231516;
  public static int mtrl_tabs_default_indicator = 2131231517;
  /**
   * The value is 3 above mtrl_tabs_default_indicator. It starts a near-run:
   * notification_action_background through notify_panel_notification_icon_bg follow on consecutive
   * values, 2131231521 through 2131231533.
   */
  public static int navigation_empty_icon = 2131231520;
  public static int notification_action_background = 2131231521;
  public static int notification_bg = 2131231522;
  public static int notification_bg_low = 2131231523;
  public static int notification_bg_low_normal = 2131231524;
  public static int notification_bg_low_pressed = 2131231525;
  public static int notification_bg_normal = 2131231526;
  public static int notification_bg_normal_pressed = 2131231527;
  /**
   * The notification_ names each keep their own value inside that run, so a lookup by name, for
   * example the _low_pressed one at 2131231525, can never pick up a neighbouring drawable.
   */
  public static int notification_icon_background = 2131231528;
  public static int notification_oversize_large_icon_bg = 2131231529;
  public static int notification_template_icon_bg = 2131231530;
  public static int notification_template_icon_low_bg = 2131231531;
  public static int notification_tile_bg = 2131231532;
  public static int notify_panel_notification_icon_bg = 2131231533;
  /**
   * A jump of 48 from 2131231533 leads into the last run of three consecutive values, 2131231581
   * through 2131231583.
   */
  public static int test_level_drawable = 2131231581;
  public static int tooltip_frame_dark = 2131231582;
  /**
   * This is the highest value in the class. It stays below Integer.MAX_VALUE, 2147483647, by
   * 16252064, so every value in the class fits in a plain int without overflow.
   */
  public static int tooltip_frame_light = 2131231583;
}
