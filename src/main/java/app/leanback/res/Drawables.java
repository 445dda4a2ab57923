/*
 * Holds named integer identifiers, one public static int per name, in two numbered runs: names
 * starting with lb_ and names starting with notification or notify. The class declares no methods,
 * so callers only read these fields by name. Because the fields are not final, javac does not
 * inline them into callers, and each read returns whatever value the field holds at that moment.
 */
package app.leanback.res;

/**
 * Being abstract, the class cannot be instantiated directly; the fields are static, so no instance
 * is needed to read them.
 */
public abstract class Drawables {
  /**
   * The lb_ run is consecutive: it starts at 2131231285, each following name adds one, and it ends
   * at 2131231334 on lb_text_dot_two_small, giving 50 distinct values in declaration order.
   */
  public static int lb_action_bg = 2131231285;
  public static int lb_action_bg_focused = 2131231286;
  public static int lb_background = 2131231287;
  public static int lb_card_foreground = 2131231288;
  public static int lb_card_shadow_focused = 2131231289;
  public static int lb_card_shadow_normal = 2131231290;
  public static int lb_control_button_primary = 2131231291;
  public static int lb_control_button_secondary = 2131231292;
  public static int lb_headers_right_fading = 2131231293;
  public static int lb_ic_actions_right_arrow = 2131231294;
  public static int lb_ic_cc = 2131231295;
  public static int lb_ic_fast_forward = 2131231296;
  public static int lb_ic_fast_rewind = 2131231297;
  public static int lb_ic_guidedactions_item_chevron = 2131231298;
  public static int lb_ic_hq = 2131231299;
  public static int lb_ic_in_app_search = 2131231300;
  public static int lb_ic_loop = 2131231301;
  public static int lb_ic_loop_one = 2131231302;
  public static int lb_ic_more = 2131231303;
  public static int lb_ic_nav_arrow = 2131231304;
  public static int lb_ic_pause = 2131231305;
  public static int lb_ic_pip = 2131231306;
  public static int lb_ic_play = 2131231307;
  public static int lb_ic_play_fit = 2131231308;
  public static int lb_ic_playback_loop = 2131231309;
  public static int lb_ic_replay = 2131231310;
  public static int lb_ic_sad_cloud = 2131231311;
  public static int lb_ic_search_mic = 2131231312;
  public static int lb_ic_search_mic_out = 2131231313;
  public static int lb_ic_shuffle = 2131231314;
  public static int lb_ic_skip_next = 2131231315;
  public static int lb_ic_skip_previous = 2131231316;
  public static int lb_ic_stop = 2131231317;
  public static int lb_ic_thumb_down = 2131231318;
  public static int lb_ic_thumb_down_outline = 2131231319;
  public static int lb_ic_thumb_up = 2131231320;
  public static int lb_ic_thumb_up_outline = 2131231321;
  public static int lb_in_app_search_bg = 2131231322;
  public static int lb_in_app_search_shadow_focused = 2131231323;
  public static int lb_in_app_search_shadow_normal = 2131231324;
  public static int lb_onboarding_start_button_background = 2131231325;
  public static int lb_playback_now_playing_bar = 2131231326;
  public static int lb_playback_progress_bar = 2131231327;
  public static int lb_search_orb = 2131231328;
  public static int lb_selectable_item_rounded_rect = 2131231329;
  public static int lb_speech_orb = 2131231330;
  public static int lb_text_dot_one = 2131231331;
  public static int lb_text_dot_one_small = 2131231332;
  public static int lb_text_dot_two = 2131231333;
  public static int lb_text_dot_two_small = 2131231334;
  /**
   * A second run starts here at 2131231521; since 2131231521 - 2131231334 = 187, there are 186
   * unused values between the two runs.
   */
  public static int notification_action_background = 2131231521;
  public static int notification_bg = 2131231522;
  public static int notification_bg_low = 2131231523;
  public static int notification_bg_low_normal = 2131231524;
  public static int notification_bg_low_pressed = 2131231525;
  public static int notification_bg_normal = 2131231526;
  public static int notification_bg_normal_pressed = 2131231527;
  public static int notification_icon_background = 2131231528;
  /**
   * The numbering skips 2131231529 here, going from 2131231528 to 2131231530, so a value in this
   * run cannot be found by counting declarations from the start.
   */
  public static int notification_template_icon_bg = 2131231530;
  public static int notification_template_icon_low_bg = 2131231531;
  public static int notification_tile_bg = 2131231532;
  /**
   * The last value, 2131231533, closes the 12-field second run; no two fields in the class share a
   * value.
   */
  public static int notify_panel_notification_icon_bg = 2131231533;
}
