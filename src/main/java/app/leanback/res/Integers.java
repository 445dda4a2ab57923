/*
 * Holds ten public static, non-final int identifiers read by name, numbered consecutively from
 * 2131361792 in declaration order.
 */
package app.leanback.res;

public abstract class Integers {
  public static int lb_browse_header_unselect_alpha = 2131361792;
  public static int lb_browse_rows_scale = 2131361793;
  public static int lb_focus_zoom_factor_large = 2131361794;
  public static int lb_focus_zoom_factor_medium = 2131361795;
  public static int lb_focus_zoom_factor_small = 2131361796;
  public static int lb_focus_zoom_factor_xsmall = 2131361797;
  public static int lb_search_bar_speech_orb_max_level_zoom = 2131361798;
  public static int lb_search_orb_focused_zoom = 2131361799;
  public static int lb_view_active_level = 2131361800;
  /**
   * As the tenth field, it takes 2131361792 + 9 = 2131361801.
   */
  public static int lb_view_dimmed_level = 2131361801;
}
