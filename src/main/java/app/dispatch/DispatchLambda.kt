/*
 * Implements one function object that holds a captured value and an integer kind, and on each call
 * casts the captured value and the argument to whatever that kind expects, then runs one of the
 * branches of a when: kinds 0 to 28 plus a fallback for every other kind. The branches set view
 * listeners and layout properties, pass on work completion, notify observer collections, build
 * serializer descriptors, run a raw SQL query and manage error and warning overlays. Each kind
 * must be paired with a captured value of its expected type, or the cast throws
 * ClassCastException. Kinds 1, 2, 8, 9, 16, 17, 18, 20 and 22 return a computed value, and the
 * rest return Unit.
 */
package app.dispatch

import android.graphics.Bitmap
import android.os.Handler
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.g1_2
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.s1_2
import app.ui.ActionClickListener
import ca.d0_2
import ca.g0_2
import ca.j0_2
import ca.t_2
import ca.x_2
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentLinkedQueue
import kotlin.jvm.internal.Lambda
import a7.y_2
import q0.m0_2
import rd.b1_2
import rd.n1_2
import rd.o1_2
import y8.a0_2
import y8.z_2
import yb.ba_2
import yb.u4

class DispatchLambda(@JvmField val captured: Any?, @JvmField val kind: Int) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Stores host as the captured value and passes kind through; owner is dropped.
     */
    constructor(host: eb.g_2, owner: j7.p_2, kind: Int) : this(host, kind)

    /**
     * Fixes the kind to 24, so invoke treats group as the clipping target; owner is dropped.
     */
    constructor(owner: j7.p_2, group: ViewGroup) : this(group, 24)

    override fun invoke(arg: Any?): Any? {
        return when (kind) {
            0 -> {
                // True installs j0_2.a as the intercept listener, and false clears it by passing
                // null.
                val intercept = arg as Boolean
                (captured as x_2).setOnInterceptTouchEventListener((if (intercept) j0_2.a else null))
                Unit
            }

            1 -> ad.f_2.S0((captured as CharSequence), (arg as xc.g_2))
            2 ->
                ec.k_2.W0((captured as Iterable<*>), m0_2.k((arg as Map.Entry<*, *>).value as View))

            3 -> {
                val error = arg as Throwable?
                val work = captured as androidx.work.l_2
                // A null error means the source finished normally, so require throws
                // IllegalArgumentException unless work.b already reports done. A
                // CancellationException cancels work.b with interruption allowed. Any other error
                // is passed to i as its cause when that is non-null, and as itself otherwise.
                if (error == null) {
                    require(work.b.isDone())
                } else if (error is CancellationException) {
                    work.b.cancel(true)
                } else {
                    work.b.i((error.cause ?: error))
                }
                Unit
            }

            4 -> {
                (captured as y_2).cancel(false)
                Unit
            }

            5 -> {
                val variable = arg as na.q_2
                val registry = captured as d9.b_2
                // If registry.g has no entry for the variable's key, names is null and the whole
                // chain is skipped. Otherwise each name is removed from registry.f, and every
                // callback in registry.h for that name is invoked in iteration order.
                val names = registry.g[variable.a()] as Set<*>?
                ((names?.let { ec.k_2.s1(it) })?.let {
                    for (name in it as Iterable<String>) {
                        registry.f.remove(name)
                        (registry.h[name] as a0_2?)?.let { observers ->
                            val iterator = z_2(observers)
                            while (iterator.hasNext()) {
                                (iterator.next() as () -> Unit).invoke()
                            }
                        }
                    }
                })
                Unit
            }

            6 -> {
                val model = arg as ea.i_2
                val showDetails = model.a
                val controller = captured as ea.h_2
                val previous = controller.f
                val root = controller.b
                // On the first call, or when the details flag flips, both overlays are removed, so
                // only the view for the new mode is rebuilt.
                if ((previous == null || previous.a != showDetails)) {
                    controller.d?.let { root.removeView(it) }
                    controller.d = null
                    controller.e?.let { root.removeView(it) }
                    controller.e = null
                }
                val errorCount = model.b
                val warningCount = model.c
                if (showDetails) {
                    // The details view is created once, filling the root, since -1 is MATCH_PARENT
                    // for both sides. Later calls only refresh its text.
                    if ((controller.e == null)) {
                        val context = root.context

                        val firstAction = ea.g_2(controller, 0)

                        val secondAction = ea.g_2(controller, 1)

                        val details = ea.b_2(context, firstAction, secondAction)
                        root.addView(details, ViewGroup.LayoutParams(-1, -1))
                        controller.e = details
                    }
                    controller.e?.let {
                        var warningsText = model.e
                        val errorsText = model.d
                        val combined = if ((errorCount <= 0 || warningCount <= 0)) {
                            warningsText
                        } else {
                            a0.f_2.B(errorsText, "\n\n", warningsText)
                        }
                        // Text choice traced: errors 2 and warnings 0 gives errorsText; errors 0
                        // and warnings 3 gives warningsText; errors 2 and warnings 3 gives both,
                        // joined by a0.f_2.B with the "\n\n" separator.
                        val text = if (warningCount <= 0) {
                            errorsText
                        } else {
                            combined
                        }
                        it.d.text = text
                    }
                } else {
                    // An empty counter string removes the overlay; otherwise the counter is built
                    // once and reused on later calls.
                    if ((model.b().isNotEmpty())) {
                        if ((controller.d == null)) {
                            val context = root.context

                            val counter = g1_2(context, null as AttributeSet?)
                            counter.setBackgroundResource(x8.e_2.error_counter_background)
                            counter.setTextSize(12.0f)
                            // -16777216 is opaque black (0xFF000000), and gravity 17 is
                            // Gravity.CENTER.
                            counter.setTextColor(-16777216)
                            counter.setGravity(17)
                            counter.setElevation(counter.resources.getDimension(x8.d_2.div_shadow_elevation))
                            counter.setOnClickListener(ActionClickListener(controller, 14))
                            val metrics = root.context.resources.displayMetrics

                            // The counter box and its margin come from f0 applied to 24 and 8 with
                            // the display metrics.
                            val size = com.bumptech.glide.d_2.f0(24, metrics)
                            val params = ViewGroup.MarginLayoutParams(size, size)

                            val margin = com.bumptech.glide.d_2.f0(8, metrics)
                            params.topMargin = margin
                            params.leftMargin = margin
                            params.rightMargin = margin
                            params.bottomMargin = margin
                            val counterContext = root.context
                            val container = eb.i_2(counterContext, null, 0)
                            container.addView(counter, params)
                            root.addView(container, -1, -1)
                            controller.d = container
                        }
                    } else {
                        controller.d?.let {
                            root.removeView(it)
                        }
                        controller.d = null
                    }
                    // The counter is found as the container's first child; when no container
                    // exists this is null and the update is skipped.
                    val firstChild = (controller.d as ViewGroup?)?.getChildAt(0)
                    val counter = (firstChild as? g1_2)
                    counter?.let {
                        it.setText(model.b())
                        // Both counts above zero select the combined background, warnings alone
                        // select the warning one, and anything else selects the error one.
                        it.setBackgroundResource(
                            if ((warningCount > 0 && errorCount > 0)) {
                                x8.e_2.warning_error_counter_background
                            } else if ((warningCount > 0)) {
                                x8.e_2.warning_counter_background
                            } else {
                                x8.e_2.error_counter_background
                            }
                        )
                    }
                }
                // The model is kept so the next call can tell whether the details flag changed.
                controller.f = model
                Unit
            }

            7 -> {
                val tag = arg as v9.h_2
                val binding = (captured as ea.j).c
                (binding.f as ea.c_2?)?.close()
                val source = (binding.a as ea.e_2).b(tag.a, tag.b)
                val observer = binding.g as ad.o_2
                source.a.add(observer)
                source.c()
                // The observer is called at once with the source's current e and d values, rather
                // than waiting for a later change.
                observer.invoke(source.e, source.d)
                // The new subscription is saved so the next tag change can close it.
                binding.f = ea.c_2(0, source, observer)
                Unit
            }

            // An element that is the collection itself is printed as a placeholder, so rendering
            // never calls toString on the collection being rendered.
            8 -> if ((arg === captured as ec.d_2)) {
                "(this Collection)"
            } else {
                arg.toString()
            }

            // True exactly when a returns false for the item's c value.
            9 -> ((captured as xc.d_2).a((arg as fb.i_2).c) == false)
            10 -> {
                val error = arg as Throwable?
                val store = captured as g1.z_2
                // Only a failure writes state: the error is wrapped in g1.g_2 and passed to
                // state.f.
                error?.let {
                    val state = store.g
                    val failure = g1.g_2(it)
                    state.f(null, failure)
                }
                // The file path is removed from the shared map under the g1.z_2.k lock on both
                // success and failure.
                synchronized(g1.z_2.k) {
                    g1.z_2.j_2.remove(store.c().absolutePath)
                }
                Unit
            }

            11 -> {
                val variableName = arg as String
                ((captured as h9.a_2).d as ConcurrentLinkedQueue<*>).iterator()
                    .forEach { observer -> (observer as (String) -> Unit).invoke(variableName) }
                Unit
            }

            12 -> {
                val variableName = arg as String
                ((captured as h9.b_2).b as ConcurrentLinkedQueue<*>).iterator()
                    .forEach { observer -> (observer as (String) -> Unit).invoke(variableName) }
                Unit
            }

            13 -> {
                (arg as RecyclerView).setRecycledViewPool(captured as s1_2)
                Unit
            }

            14 -> {
                (captured as ld.h_2).b()
                Unit
            }

            15 -> {
                val builder = arg as pd.a_2
                builder.a("type", n1_2.b)
                // The value element is named "kotlinx.serialization.Polymorphic<" followed by the
                // captured f() text and ">", with no child descriptors.
                builder.a(
                    "value",
                    androidx.appcompat.app.a_2.g(
                        (("kotlinx.serialization.Polymorphic<" + (captured as nd.d_2).a_5.f()) + ">"),
                        pd.i_2.c,
                        arrayOf<pd.g_2>()
                    )
                )
                Unit
            }

            16 -> {
                val index = (arg as Number).toInt()
                val descriptor = captured as pd.h_2
                (descriptor.e[index] + ": ") + descriptor.f[index].i()
            }

            17 -> {
                val reader = arg as sb.b_2
                // Quotes inside the ids are doubled so each id stays inside its SQL string literal.
                val ids = (captured as Set<*>).map { it.toString().replace("'", "''") }
                val query = "\n    SELECT raw_json_id, raw_json_data\n    FROM raw_json\n    WHERE raw_json_id IN\n " +
                    ec.k_2.g1(ids, "', '", "('", "')", null, 56)
                reader.b.rawQuery(query, arrayOf())
            }

            18 -> {
                val index = (arg as Number).toInt()
                val descriptor = captured as b1_2
                (descriptor.e[index] + ": ") + descriptor.h(index).i()
            }

            19 -> {
                val builder = arg as pd.a_2
                val serializer = captured as o1_2
                // The three element descriptors are added in the fixed order first, second, third.
                builder.a("first", serializer.a.getDescriptor())
                builder.a("second", serializer.b.getDescriptor())
                builder.a("third", serializer.c.getDescriptor())
                Unit
            }

            20 -> ((arg as v9.j).a == (captured as x8.a_2).a)
            21 -> {
                ((captured as n6.m_2).d as Handler).removeCallbacksAndMessages((arg as Map<*, *>))
                Unit
            }

            22 -> {
                val currentView = arg as View
                // Views of type d0_2 return false, and if they have a path they are stored under
                // it. A later view with the same path replaces the earlier entry. All other views
                // return true.
                if (currentView !is d0_2) {
                    true
                } else {
                    currentView.path?.let { path ->
                        (captured as LinkedHashMap<Any?, Any?>).put(path, currentView)
                    }
                    false
                }
            }

            23 -> {
                val bitmap = arg as Bitmap
                val drawable = captured as xa.m_2
                // The new bitmap replaces d, e is cleared and h is set, then invalidateSelf asks
                // for a redraw.
                drawable.d = bitmap
                drawable.e = null
                drawable.h = true
                drawable.invalidateSelf()
                Unit
            }

            24 -> {
                val needClipping = arg as Boolean
                val group = captured as ViewGroup
                (group as ca.o_2).setNeedClipping(needClipping)
                val parent = group.parent
                // Turning clipping off also turns off the parent's child clipping, but turning it
                // back on leaves the parent unchanged.
                if ((!needClipping && parent is ViewGroup))
                    parent.setClipChildren(false)
                Unit
            }

            25 -> {
                val orientation = arg as u4
                val layout: la.o_2 = captured as t_2
                layout.setOrientation(
                    when (orientation) {
                        // VERTICAL maps to 0, and every other value maps to 1.
                        u4.VERTICAL -> 0
                        else -> 1
                    }
                )
                Unit
            }

            26 -> {
                val orientation = arg as u4
                val layout: ma.b_2 = captured as g0_2
                layout.setWrapDirection(
                    when (orientation) {
                        // Same mapping as kind 25: VERTICAL gives 0, and any other orientation
                        // gives 1.
                        u4.VERTICAL -> 0
                        else -> 1
                    }
                )
                Unit
            }

            27 -> {
                // Shifting right by 31 yields 0 or -1 only when the value fits in an Int. For
                // example, 3000000000 shifts to 1 and becomes Int.MAX_VALUE.
                val value = (arg as Number).toLong()
                val layout: la.n_2 = captured as ca.n_2
                // Values outside the Int range are clamped to its bounds.
                layout.setColumnCount(
                    if ((value shr 31) == 0L || (value shr 31) == -1L) {
                        value.toInt()
                    } else if (value > 0) {
                        Int.MAX_VALUE
                    } else {
                        Int.MIN_VALUE
                    }
                )
                Unit
            }

            28 -> {
                val enabled = arg as Boolean
                val input = captured as ca.r
                // ba_2.a runs on the input only when it is being disabled while it has focus; it
                // runs before setEnabled.
                if ((enabled || !input.isFocused)) {
                } else {
                    ba_2.a(input)
                }
                input.`setEnabled$div_release`(enabled)
                Unit
            }

            else -> {
                // Every kind not matched above is treated as an ellipsis update.
                val ellipsis = arg as CharSequence
                (captured as eb.h_2).setEllipsis(ellipsis)
                Unit
            }
        }
    }
}
