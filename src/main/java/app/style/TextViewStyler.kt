/*
 * Applies text styling to Android TextViews, and through other constructors reuses the same three
 * untyped fields for a disk cache edit and for per-slot activity tracking. Each constructor fills
 * source, state and target with different types, and the instance methods cast them back, so only
 * methods matching the constructor used avoid a ClassCastException. The styling methods evaluate
 * div expressions with the binding context's ExpressionResolver and either set view properties
 * directly or pass text to SpannedTextBuilder with a consumer callback. The companion helpers are
 * stateless setters mapping model values onto TextView paint, gravity, colors, shadows and line
 * limits.
 */
package app.style

import android.content.res.ColorStateList
import android.graphics.Paint
import android.os.Build
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.View
import android.widget.TextView

import androidx.datastore.preferences.protobuf.j1_2

import app.base.BaseBinder

import app.binder.LinearGradientLayoutListener
import app.binder.RadialGradientLayoutListener
import app.binder.SpannedTextBuilder
import app.binder.TextCallback

import app.binding.BindingContext

import app.callbacks.EllipsisCallback

import app.data.DataSource

import app.drawable.FixedCenter
import app.drawable.FixedRadius
import app.drawable.RelativeCenter
import app.drawable.RelativeRadius

import app.ellipsis.EllipsizedTextView

import app.expression.ExpressionResolver

import app.handlers.BoundHandler

import app.listeners.PreDrawListener

import app.loader.ImageLoader
import app.loader.TypefaceResolver

import app.model.FontSizeUnit
import app.model.HorizontalAlignment
import app.model.LineStyle
import app.model.RadialCenter
import app.model.RadialFixedCenter
import app.model.RadialFixedRadius
import app.model.RadialRadius
import app.model.RadialRelativeCenter
import app.model.RadialRelativeRadius
import app.model.Shadow
import app.model.TextDiv
import app.model.VerticalAlignment

import app.shadow.ShadowParams

import app.tasks.TaskQueue

import app.text.AdaptiveMaxLines
import app.text.AdaptiveMaxLinesParams
import app.text.TextContainer

import app.ui.CenterPosition

import app.views.ViewLayout

import app.widget.AdaptiveTextView

import com.google.android.material.textfield.l_2

import java.io.File
import java.io.IOException

import kotlin.math.min

// Converts to Int, saturating at the Int bounds.
private fun Long.toIntSafely(): Int =
    coerceIn(Int.MIN_VALUE.toLong(), Int.MAX_VALUE.toLong()).toInt()

class TextViewStyler {
    // Holds the binder, the task queue, the per-slot LongArray of counts, or the cache entry,
    // depending on the constructor.
    @JvmField
    val source: Any

    // Holds the typeface resolver, the data source, the last-reported active flag per slot, or,
    // for a cache edit, the per-value written flags, which stay null when the entry is already
    // readable.
    @JvmField
    val state: Any?

    @JvmField
    val target: Any

    // In the styling role this enables soft-hyphen hyphenation; in the slot role getStateChanges
    // reports only while it is true and clears it afterwards.
    @JvmField
    var flag: Boolean = false

    // Styling role, used by applyHyphenation, the gradient methods and the text methods.
    constructor(
        binder: BaseBinder,
        typefaceResolver: TypefaceResolver,
        imageLoader: ImageLoader,
        hyphenationEnabled: Boolean
    ) {
        source = binder
        state = typefaceResolver
        target = imageLoader
        flag = hyphenationEnabled
    }

    constructor(dataSource: DataSource, queue: TaskQueue) {
        // The BoundHandler is given this instance and the code 1.
        target = BoundHandler(this, 1)
        state = dataSource
        source = queue
    }

    // Sets up count parallel slots: counts in source, last-reported activity in state, change
    // codes in target, all starting at zero or false.
    constructor(count: Int) {
        source = LongArray(count)
        state = BooleanArray(count)
        target = IntArray(count)
    }

    // Editor for one cache entry; the written-flags array is sized to the cache's value count and
    // only exists when the entry has no readable values yet.
    constructor(cache: DiskCache, entry: DiskCacheEntry) {
        target = cache
        source = entry
        state = if (entry.readable) null else BooleanArray(cache.valueCount)
    }

    // Completes this edit as unsuccessful by passing false to DiskCache.completeEdit; it needs the
    // cache-editor constructor, since target is cast to DiskCache.
    @Throws(IOException::class)
    fun abort() {
        DiskCache.completeEdit(target as DiskCache, this, false)
    }

    // Hyphenation frequency only exists from API 26 (Build.VERSION_CODES.O), so older devices skip
    // the whole method.
    fun applyHyphenation(view: TextView, text: String) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val hyphenationFrequency = view.hyphenationFrequency
            var frequency = 0
            if (flag && TextUtils.indexOf(text, '\u00ad', 0, min(text.length, 10)) > 0) {
                frequency = 1
            }
            // Writing only on a change avoids resetting the view when the value already matches.
            if (hyphenationFrequency != frequency) {
                view.hyphenationFrequency = frequency
            }
        }
    }

    fun applyGradient(
        view: TextView,
        angle: Long,
        colors: List<Int>
    ) {
        // The shader needs the final size, so it is built now only when the view is laid out with
        // no pending layout request.
        if (ViewLayout.isLaidOut(view) && !view.isLayoutRequested) {
            // The height passed is the inner height; for height 100, paddingTop 8 and
            // paddingBottom 12 it is 80.
            view.paint.shader = androidx.appcompat.app.a_2.A(
                angle,
                colors.toIntArray(),
                availableWidth(this, view),
                view.height - view.paddingBottom - view.paddingTop
            )
            return
        }
        // Otherwise the listener receives the same angle, colors and this styler to build the
        // shader after the next layout change.
        view.addOnLayoutChangeListener(
            LinearGradientLayoutListener(
                view,
                angle,
                colors,
                this
            )
        )
    }

    fun applyGradientRange(
        view: TextView,
        radius: com.bumptech.glide.d_2,
        centerX: CenterPosition,
        centerY: CenterPosition,
        colors: List<Int>
    ) {
        // Same layout check as applyGradient, but for a radial shader built from the radius and
        // two center positions.
        if (ViewLayout.isLaidOut(view) && !view.isLayoutRequested) {
            view.paint.shader = com.bumptech.glide.c_2.u(
                radius,
                centerX,
                centerY,
                colors.toIntArray(),
                availableWidth(this, view),
                view.height - view.paddingBottom - view.paddingTop
            )
            return
        }
        // Defers the radial shader to RadialGradientLayoutListener when layout is not settled yet.
        view.addOnLayoutChangeListener(
            RadialGradientLayoutListener(
                view,
                radius,
                centerX,
                centerY,
                colors,
                this
            )
        )
    }

    fun applyEllipses(view: EllipsizedTextView, context: BindingContext, div: TextDiv) {
        val ellipsis = div.ellipsis
        // Without a custom ellipsis the view falls back to the single horizontal-ellipsis
        // character U+2026.
        if (ellipsis == null) {
            view.ellipsis = "\u2026"
            return
        }
        val resolver = context.expressionResolver
        // The ellipsis text is built with the div's own font size, unit, family and line height,
        // so it is styled like the main text, and it carries its own ranges, actions and images.
        val builder = SpannedTextBuilder(
            this,
            context,
            view,
            ellipsis.text.evaluate(resolver),
            div.fontSize.evaluate(resolver).toLong(),
            div.fontSizeUnit.evaluate(resolver),
            div.fontFamily?.evaluate(resolver),
            div.lineHeight?.evaluate(resolver),
            ellipsis.ranges,
            ellipsis.actions,
            ellipsis.images
        )
        builder.textConsumer = EllipsisCallback(view, 29)
        builder.build()
    }

    fun applyText(view: TextView, context: BindingContext, div: TextDiv) {
        val resolver = context.expressionResolver
        // Same construction as applyEllipses but from the div's main text, with null in the
        // actions position, and the result goes to a TextCallback.
        val builder = SpannedTextBuilder(
            this,
            context,
            view,
            div.text.evaluate(resolver),
            div.fontSize.evaluate(resolver).toLong(),
            div.fontSizeUnit.evaluate(resolver),
            div.fontFamily?.evaluate(resolver),
            div.lineHeight?.evaluate(resolver),
            div.ranges,
            null,
            div.images
        )
        builder.textConsumer = TextCallback(view, 0)
        builder.build()
    }

    fun getFile(): File {
        val file: File
        // Runs under the cache's lock, so the editor check, the written flag and the directory
        // creation happen together.
        synchronized(target as DiskCache) {
            val entry = source as DiskCacheEntry
            // Throws IllegalStateException when the entry's current editor is some other object
            // than this one.
            if (entry.currentEditor !== this) {
                throw IllegalStateException()
            }
            // For an entry with no readable values, value 0 is recorded as written in state.
            if (!entry.readable) {
                (state as BooleanArray)[0] = true
            }
            // Only the first dirty file is returned, and the cache directory is created before
            // returning so the file's parent exists.
            file = entry.dirtyFiles[0]
            (target as DiskCache).directory.mkdirs()
        }
        return file
    }

    // Returns per-slot changes since the last call (1 = became active, 2 = became inactive,
    // 0 = unchanged), or null when nothing was marked as changed.
    fun getStateChanges(): IntArray? {
        // Reading the counts and resetting flag happen under this object's monitor.
        synchronized(this) {
            if (flag) {
                val counts = source as LongArray
                var index = 0
                for (count in counts) {
                    val next = index + 1
                    var change = 1
                    val active = count > 0L
                    val states = state as BooleanArray
                    // For example, count 3 with stored false gives 1, count 0 with stored true
                    // gives 2, and count 5 with stored true gives 0.
                    if (active != states[index]) {
                        val changes = target as IntArray
                        if (!active) {
                            change = 2
                        }
                        changes[index] = change
                    } else {
                        (target as IntArray)[index] = 0
                    }
                    // The current activity is stored so the next call compares against it.
                    states[index] = active
                    index = next
                }
                // Clearing flag makes a repeated call return null until flag is set again.
                flag = false
                // A clone is returned because target is reused as the change buffer on every call.
                return (target as IntArray).clone()
            }
        }
        return null
    }

    companion object {
        @JvmStatic
        fun availableWidth(styler: TextViewStyler, view: TextView): Int {
            return min(
                view.width - view.paddingRight - view.paddingLeft,
                view.paint.measureText(view.text.toString()).toInt()
            )
        }

        @JvmStatic
        fun applyLetterSpacing(
            view: TextView,
            fontSizeValue: Long,
            unit: FontSizeUnit,
            letterSpacing: Double
        ) {
            // A font size beyond the Int range saturates rather than wrapping.
            val fontSize = fontSizeValue.toIntSafely()
            com.bumptech.glide.d_2.i(view, fontSize, unit)
            // TextView letter spacing is in ems, so the absolute value is divided by the font
            // size; 2.0 at size 16 gives 0.125.
            view.letterSpacing = letterSpacing.toFloat() / fontSize
        }

        @JvmStatic
        fun applyMaxLines(textView: AdaptiveTextView, maxLines: Long?, minHiddenLines: Long?) {
            // Any previous AdaptiveMaxLines is detached first, removing its attach and pre-draw
            // listeners so it stops reacting to the view.
            val current = textView.adaptiveMaxLines
            if (current != null) {
                val attachListener = current.attachListener
                if (attachListener != null) {
                    current.textView.removeOnAttachStateChangeListener(attachListener)
                }
                current.attachListener = null
                current.removePreDrawListener()
            }
            // The adaptive path needs both values; with only one, the plain maxLines branch below
            // runs.
            if (maxLines != null && minHiddenLines != null) {
                val adapter = AdaptiveMaxLines(textView)
                val intTo = maxLines.toIntSafely()
                val intMin = minHiddenLines.toIntSafely()
                val params = AdaptiveMaxLinesParams(intTo, intMin)
                // Params and listeners are set only when the params differ from the adapter's
                // current ones; the pre-draw listener is added only while the view is attached,
                // and the attach-state listener only once per adapter.
                if (adapter.params != params) {
                    adapter.params = params
                    if (textView.isAttachedToWindow && adapter.preDrawListener == null) {
                        val preDrawListener = PreDrawListener(adapter, 1)
                        val viewTreeObserver = textView.viewTreeObserver
                        viewTreeObserver.addOnPreDrawListener(preDrawListener)
                        adapter.preDrawListener = preDrawListener
                    }
                    if (adapter.attachListener == null) {
                        val attachListener = l_2(adapter, 1)
                        textView.addOnAttachStateChangeListener(attachListener)
                        adapter.attachListener = attachListener
                    }
                }
                textView.adaptiveMaxLines = adapter
                return
            }
            // Null maxLines means Int.MAX_VALUE, so no limit; maxLines 5 gives 5, and 10000000000
            // saturates to Int.MAX_VALUE.
            var lines = Int.MAX_VALUE
            if (maxLines != null) {
                lines = maxLines.toIntSafely()
            }
            textView.maxLines = lines
        }

        @JvmStatic
        fun applyStrike(view: TextView, style: LineStyle) {
            // Ordinal 0 clears the strike-through flag and 1 sets it; any other ordinal leaves the
            // paint flags unchanged.
            when (style.ordinal) {
                0 -> view.paintFlags = (view.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv())
                1 -> view.paintFlags = (view.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG)
            }
        }

        @JvmStatic
        fun applyAlignment(view: TextView, horizontal: HorizontalAlignment, vertical: VerticalAlignment) {
            view.gravity = com.bumptech.glide.d_2.j0(horizontal, vertical)
            // By horizontal ordinal, 1 centers, 2 and 4 align to the view end, and any other value
            // aligns to the view start.
            view.textAlignment = when (horizontal.ordinal) {
                1 -> View.TEXT_ALIGNMENT_CENTER
                2, 4 -> View.TEXT_ALIGNMENT_VIEW_END
                else -> View.TEXT_ALIGNMENT_VIEW_START
            }
        }

        @JvmStatic
        fun applyTextColor(view: TextView, textColor: Int, tintColor: Int?) {
            // Android picks the first matching state set, so the focused entry must precede the
            // empty set, which matches every state; a null tintColor makes focused text use
            // textColor too.
            val colorStateList = ColorStateList(
                arrayOf(
                    intArrayOf(android.R.attr.state_focused), // focused
                    intArrayOf() // default
                ),
                intArrayOf(
                    tintColor ?: textColor,
                    textColor
                )
            )
            view.setTextColor(colorStateList)
        }

        @JvmStatic
        fun applyShadow(view: TextView, shadow: ShadowParams?) {
            // A null shadow restores clipping on a TextContainer parent and on the view outline,
            // and radius 0 in setShadowLayer removes the shadow layer.
            if (shadow == null) {
                val container = view.parent as? TextContainer
                if (container != null) {
                    container.setClipChildren(true)
                    container.setClipToPadding(true)
                }
                view.setClipToOutline(true)
                view.setShadowLayer(0.0f, 0.0f, 0.0f, 0)
                return
            }
            val container = view.parent as? TextContainer
            // With a shadow, clipping is turned off on both so the shadow drawn outside the view
            // bounds is not cut off.
            if (container != null) {
                container.setClipChildren(false)
                container.setClipToPadding(false)
            }
            view.setClipToOutline(false)
            view.setShadowLayer(shadow.radius, shadow.offsetX, shadow.offsetY, shadow.color)
        }

        @JvmStatic
        fun applyUnderline(view: TextView, style: LineStyle) {
            // Ordinal 0 clears the underline flag and 1 sets it; other ordinals change nothing.
            when (style.ordinal) {
                0 -> view.paintFlags = (view.paintFlags and Paint.UNDERLINE_TEXT_FLAG.inv())
                1 -> view.paintFlags = (view.paintFlags or Paint.UNDERLINE_TEXT_FLAG)
            }
        }

        @JvmStatic
        fun createShadow(
            shadow: Shadow,
            resolver: ExpressionResolver,
            metrics: DisplayMetrics,
            baseColor: Int
        ): ShadowParams {
            val pixelBlur = com.bumptech.glide.d_2.g0(shadow.blur.evaluate(resolver), metrics)
            val point = shadow.offset
            val offsetX = com.bumptech.glide.d_2.s1(point.x, metrics, resolver)
            val offsetY = com.bumptech.glide.d_2.s1(point.y, metrics, resolver)
            val paint = Paint()
            // Setting the color also sets alpha, so alpha must be assigned afterwards or it would
            // be overwritten.
            paint.color = shadow.color.evaluate(resolver).toInt()
            // baseColor ushr 24 takes the alpha byte of the base color; shadow alpha 0.5 with a
            // base alpha of 128 gives 64.
            paint.alpha = (shadow.alpha.evaluate(resolver).toDouble() * (baseColor ushr 24)).toInt()
            val color = paint.color
            return ShadowParams(offsetX, offsetY, pixelBlur, color)
        }

        @JvmStatic
        fun createDimension(
            center: RadialCenter,
            metrics: DisplayMetrics,
            resolver: ExpressionResolver
        ): CenterPosition {
            // A fixed center passes its evaluated value and metrics through d_2.g0 into
            // FixedCenter, a relative center keeps its evaluated value as a float, and any other
            // RadialCenter subtype throws j1_2.
            return when (center) {
                is RadialFixedCenter -> FixedCenter(
                    com.bumptech.glide.d_2.g0(center.value.value.evaluate(resolver), metrics)
                )
                is RadialRelativeCenter -> RelativeCenter(
                    center.value.value.evaluate(resolver).toDouble().toFloat()
                )
                else -> throw j1_2(0)
            }
        }

        @JvmStatic
        fun createRadius(
            radius: RadialRadius,
            metrics: DisplayMetrics,
            resolver: ExpressionResolver
        ): com.bumptech.glide.d_2 {
            return when (radius) {
                is RadialFixedRadius -> {
                    val pixels = com.bumptech.glide.d_2.g0(radius.value.value.evaluate(resolver), metrics)
                    FixedRadius(pixels)
                }
                is RadialRelativeRadius -> {
                    // Maps the evaluated enum's ordinals 0 to 3 onto kinds 1 to 4, so ordinal 2
                    // yields RelativeRadius(3); any other ordinal throws j1_2.
                    val kind = when (radius.value.value.evaluate(resolver).ordinal) {
                        0 -> 1
                        1 -> 2
                        2 -> 3
                        3 -> 4
                        else -> throw j1_2(0)
                    }
                    RelativeRadius(kind)
                }
                else -> throw j1_2(0)
            }
        }
    }
}
