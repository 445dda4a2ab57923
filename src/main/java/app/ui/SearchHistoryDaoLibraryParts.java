// Out of the build (named in README): the library-internal branches of SearchHistoryDao.java that nothing in the
// program calls and that reference library classes no registry serves; split out of that class verbatim.

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;

import androidx.appcompat.R;
import androidx.appcompat.widget.q3_2;
import androidx.appcompat.widget.u2_2;
import androidx.appcompat.widget.y_2;



import g0.h_2;

    // Groups of drawable ids, each group tinted with its own color state list
    public SearchHistoryDao() {
        // Each field holds an array of appcompat drawable ids. getTintList tests membership in
        // insertAdapter, deleteContinueWatchingStatement and clearWatchHistoryStatement to choose
        // a tint list.
        this.database = new int[]{R.drawable.abc_textfield_search_default_mtrl_alpha, R.drawable.abc_textfield_default_mtrl_alpha, R.drawable.abc_ab_share_pack_mtrl_alpha};
        // These seven ids get the result of q3_2.d for colorControlNormal in getTintList.
        this.insertAdapter = new int[]{R.drawable.abc_ic_commit_search_api_mtrl_alpha, R.drawable.abc_seekbar_tick_mark_material, R.drawable.abc_ic_menu_share_mtrl_alpha, R.drawable.abc_ic_menu_copy_mtrl_am_alpha, R.drawable.abc_ic_menu_cut_mtrl_alpha, R.drawable.abc_ic_menu_selectall_mtrl_alpha, R.drawable.abc_ic_menu_paste_mtrl_am_alpha};
        this.deleteQueryStatement = new int[]{R.drawable.abc_textfield_activated_mtrl_alpha, R.drawable.abc_textfield_search_activated_mtrl_alpha, R.drawable.abc_cab_background_top_mtrl_alpha, R.drawable.abc_text_cursor_material, R.drawable.abc_text_select_handle_left_mtrl, R.drawable.abc_text_select_handle_middle_mtrl, R.drawable.abc_text_select_handle_right_mtrl};
        this.clearSearchHistoryStatement = new int[]{R.drawable.abc_popup_background_mtrl_mult, R.drawable.abc_cab_background_internal_bg, R.drawable.abc_menu_hardkey_panel_mtrl_mult};
        // Both ids map to R.color.abc_tint_default in getTintList.
        this.deleteContinueWatchingStatement = new int[]{R.drawable.abc_tab_indicator_material, R.drawable.abc_textfield_search_material};
        // The check and radio drawables, static and animated, map to
        // R.color.abc_tint_btn_checkable.
        this.clearWatchHistoryStatement = new int[]{R.drawable.abc_btn_check_material, R.drawable.abc_btn_radio_material, R.drawable.abc_btn_check_material_anim, R.drawable.abc_btn_radio_material_anim};
    }



    /**
     * Linear scan. An empty array always yields false.
     */
    public static boolean containsState(int[] ids, int id) {
        // The loop stops at the first match, so duplicate ids make no difference. A null array
        // throws NullPointerException here.
        for (int candidate : ids) {
            if (candidate == id) {
                return true;
            }
        }
        return false;
    }

    /**
     * Builds a four-entry button tint list from baseColor. Entry 0 comes from the
     * colorButtonNormal lookup, entries 1 and 2 from the highlight mixed with baseColor, and entry
     * 3 is baseColor itself.
     */
    public static ColorStateList createColorStateList(Context context, int baseColor) {
        // colors and states are parallel arrays: colors[i] applies when states[i] matches.
        int[] colors = new int[4];
        // ColorStateList picks the first entry whose state matches, so this order decides which
        // color wins when several states apply.
        int[][] states = new int[4][];
        // Read once and used for both entries 1 and 2.
        int highlight = q3_2.c(context, R.attr.colorControlHighlight);
        int b = q3_2.b(context, R.attr.colorButtonNormal);
        states[0] = q3_2.b;
        colors[0] = b;
        // Entries 1 and 2 get the same color: baseColor combined with the highlight.
        int pressed = i0.a_2.c(highlight, baseColor);
        states[1] = q3_2.d;
        colors[1] = pressed;
        states[2] = q3_2.c;
        colors[2] = i0.a_2.c(highlight, baseColor);
        states[3] = q3_2.f;
        colors[3] = baseColor;
        return new ColorStateList(states, colors);
    }

    /**
     * Builds a three-layer star drawable sized by sizeResId, for use by a rating bar. Layer 0 is
     * the full star as background, layer 1 the half star as secondary progress, and layer 2 the
     * full star repeated across the width as progress.
     */
    public static LayerDrawable createRatingDrawable(u2_2 resourceManager, Context context, int sizeResId) {
        Bitmap bitmap;
        Bitmap halfBitmap;
        BitmapDrawable fullStar;
        BitmapDrawable tiledStar;
        BitmapDrawable halfStar;
        Resources resources = context.getResources();
        // Example: if this resolves to 48 px, a 48x48 bitmap star is used as it is, while a 96x96
        // bitmap or a vector star is redrawn into a new 48x48 bitmap.
        int dimensionPixelSize = resources.getDimensionPixelSize(sizeResId);
        // Both stars are used below without a null check, so a null result here throws
        // NullPointerException.
        Drawable starDrawable = resourceManager.c(context, R.drawable.abc_star_black_48dp);
        Drawable halfStarDrawable = resourceManager.c(context, R.drawable.abc_star_half_black_48dp);
        // A bitmap star is reused only at exactly the requested square size. Anything else is
        // drawn into a new ARGB_8888 bitmap of that size.
        if ((starDrawable instanceof BitmapDrawable) && starDrawable.getIntrinsicWidth() == dimensionPixelSize && starDrawable.getIntrinsicHeight() == dimensionPixelSize) {
            fullStar = (BitmapDrawable) starDrawable;
            // The tiled copy shares the bitmap but is its own drawable, so the repeat mode set
            // below leaves fullStar untouched.
            tiledStar = new BitmapDrawable(fullStar.getBitmap());
        }
        else {
            // On this path fullStar and tiledStar are also two drawables over one shared bitmap.
            bitmap = Bitmap.createBitmap(dimensionPixelSize, dimensionPixelSize, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            starDrawable.setBounds(0, 0, dimensionPixelSize, dimensionPixelSize);
            starDrawable.draw(canvas);
            fullStar = new BitmapDrawable(bitmap);
            tiledStar = new BitmapDrawable(bitmap);
        }
        // Only the X axis repeats, so wider bounds show a row of stars one star tall.
        tiledStar.setTileModeX(Shader.TileMode.REPEAT);
        // Unlike the full star, the half star gets no tiled copy. A bitmap of the exact size is
        // used directly.
        if ((halfStarDrawable instanceof BitmapDrawable)) {
            halfStar = (BitmapDrawable) halfStarDrawable;
            // A half star of the wrong size is dropped and redrawn below.
            if ((halfStarDrawable.getIntrinsicWidth() != dimensionPixelSize || halfStarDrawable.getIntrinsicHeight() != dimensionPixelSize)) {
                halfStar = null;
            }
        }
        else {
            halfStar = null;
        }
        // halfStar is null here for any non-bitmap half star or one of the wrong size. It is
        // redrawn at the requested square size.
        if (halfStar == null) {
            halfBitmap = Bitmap.createBitmap(dimensionPixelSize, dimensionPixelSize, Bitmap.Config.ARGB_8888);
            Canvas halfCanvas = new Canvas(halfBitmap);
            halfStarDrawable.setBounds(0, 0, dimensionPixelSize, dimensionPixelSize);
            halfStarDrawable.draw(halfCanvas);
            halfStar = new BitmapDrawable(halfBitmap);
        }
        // A progress bar finds its layers by these ids. The progress layer is the horizontally
        // repeating star.
        LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{fullStar, halfStar, tiledStar});
        layerDrawable.setId(0, android.R.id.background);
        layerDrawable.setId(1, android.R.id.secondaryProgress);
        layerDrawable.setId(2, android.R.id.progress);
        return layerDrawable;
    }

    /**
     * Passing null for mode falls back to y_2.b. The filter goes on the mutated drawable, which
     * may be the same object as the one passed in.
     */
    public static void tintDrawable(Drawable drawable, int color, PorterDuff.Mode mode) {
        // Mutating first keeps the color filter off other drawables that share the same loaded
        // state.
        Drawable mutate = drawable.mutate();
        if (mode == null) {
            mode = y_2.b;
        }
        mutate.setColorFilter(y_2.c(color, mode));
    }

    /**
     * Maps an appcompat drawable id to its tint list. Example: abc_ic_menu_copy_mtrl_am_alpha
     * matches none of the single-id checks, is found in insertAdapter, and gets the
     * colorControlNormal result.
     */
    public ColorStateList getTintList(Context context, int drawableId) {
        // Rules are checked in order and the first match supplies the list. null means no tint
        // applies.
        if (drawableId == R.drawable.abc_edit_text_material) {
            return h_2.getColorStateList(context, R.color.abc_tint_edittext);
        }
        if (drawableId == R.drawable.abc_switch_track_mtrl_alpha) {
            return h_2.getColorStateList(context, R.color.abc_tint_switch_track);
        }
        // The switch thumb gets a three-entry list built here, not a resource list.
        if (drawableId == R.drawable.abc_switch_thumb_material) {
            int[][] states = new int[3][];
            int[] colors = new int[3];
            ColorStateList thumbList = q3_2.d(context, R.attr.colorSwitchThumbNormal);
            // Without a stateful thumb list, all three colors come from theme attributes.
            // Otherwise the list's own colors are kept, and only the second state uses the
            // activated color.
            if (thumbList == null || !thumbList.isStateful()) {
                states[0] = q3_2.b;
                colors[0] = q3_2.b(context, R.attr.colorSwitchThumbNormal);
                states[1] = q3_2.e;
                colors[1] = q3_2.c(context, R.attr.colorControlActivated);
                states[2] = q3_2.f;
                colors[2] = q3_2.c(context, R.attr.colorSwitchThumbNormal);
            }
            else {
                states[0] = q3_2.b;
                // Uses the list's color for entry 0's state set, or 0 if the list has none for it.
                colors[0] = thumbList.getColorForState(states[0], 0);
                states[1] = q3_2.e;
                colors[1] = q3_2.c(context, R.attr.colorControlActivated);
                states[2] = q3_2.f;
                colors[2] = thumbList.getDefaultColor();
            }
            return new ColorStateList(states, colors);
        }
        if (drawableId == R.drawable.abc_btn_default_mtrl_shape) {
            // The default button shape uses the colorButtonNormal lookup as its base, so entries
            // 1, 2 and 3 of the result derive from it.
            return createColorStateList(context, q3_2.c(context, R.attr.colorButtonNormal));
        }
        if (drawableId == R.drawable.abc_btn_borderless_material) {
            // With a zero base color, the last entry's color is 0, fully transparent.
            return createColorStateList(context, 0);
        }
        // The colored button uses the accent color as its base.
        if (drawableId == R.drawable.abc_btn_colored_material) {
            return createColorStateList(context, q3_2.c(context, R.attr.colorAccent));
        }
        // Both spinner drawables share one tint list.
        if (drawableId == R.drawable.abc_spinner_mtrl_am_alpha || drawableId == R.drawable.abc_spinner_textfield_background_material) {
            return h_2.getColorStateList(context, R.color.abc_tint_spinner);
        }
        // These group checks cast insertAdapter, deleteContinueWatchingStatement and
        // clearWatchHistoryStatement to int[], so they work only on an instance from the
        // no-argument constructor.
        if (containsState((int[]) this.insertAdapter, drawableId)) {
            return q3_2.d(context, R.attr.colorControlNormal);
        }
        if (containsState((int[]) this.deleteContinueWatchingStatement, drawableId)) {
            return h_2.getColorStateList(context, R.color.abc_tint_default);
        }
        if (containsState((int[]) this.clearWatchHistoryStatement, drawableId)) {
            return h_2.getColorStateList(context, R.color.abc_tint_btn_checkable);
        }
        if (drawableId == R.drawable.abc_seekbar_thumb_material) {
            return h_2.getColorStateList(context, R.color.abc_tint_seek_thumb);
        }
        // Example: abc_textfield_default_mtrl_alpha matches no rule here and ends at null.
        return null;
    }
