// Out of the build (named in README): the library-internal branches of MultiHandler.kt that nothing in the
// program calls and that reference library classes no registry serves; split out of that class verbatim.

import android.content.Context

import android.os.Build
import android.os.Parcelable

import android.support.v4.media.session.t_2
import android.util.Log
import android.util.SparseArray

import android.view.View
import android.webkit.WebView

import androidx.appcompat.app.w0_2
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.c0_2
import androidx.appcompat.widget.d1_2
import androidx.appcompat.widget.f3_2
import androidx.appcompat.widget.h4_2
import androidx.appcompat.widget.s2_2
import androidx.appcompat.widget.v3_2
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.leanback.widget.b0_2
import androidx.leanback.widget.p2_2
import androidx.leanback.widget.p_2
import androidx.leanback.widget.t1_2
import androidx.leanback.widget.y_2
import auth.AuthManager
import auth.BridgeListener
import billing.SubscriptionLoader
import boundary.BoundaryReflection
import bridge.JsBridge
import collection.SimpleMap
import collector.ContextCollector
import com.android.billingclient.api.g_2
import com.google.android.material.bottomnavigation.BottomNavigationView
import compat.DelegateHolder
import config.TagConfig
import coordinator.ChildLayoutParams
import delegate.ValueDelegate
import dialog.DialogBuilder
import events.TagEvent
import factory.InstanceFactory
import flow.MutableValueState
import flow.ValueCollector
import flow.ValueState
import flow.ValueStream
import inject.Provider
import insets.InsetsListener
import insets.InsetsState
import insets.ViewSupport
import java.lang.ref.WeakReference
import java.lang.reflect.InvocationHandler
import java.util.Collections
import java.util.HashSet
import java.util.Objects
import kotlin.coroutines.coroutineContext
import menu.MenuCallback
import menu.MenuModel
import menu.MenuPresenterCallback
import menu.SubMenuModel
import org.chromium.support_lib_boundary.IsomorphicObjectBoundaryInterface
import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface
import org.chromium.support_lib_boundary.WebMessageBoundaryInterface
import org.chromium.support_lib_boundary.WebMessageListenerBoundaryInterface
import org.chromium.support_lib_boundary.WebMessagePayloadBoundaryInterface
import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface
import org.json.JSONException
import org.json.JSONObject
import reflect.PropertyRef
import state.StateStore
import tags.TagWriter
import ui.ChoiceClickListener
import ui.Clock

import ui.LiveFragment

import ui.PeerCallable

import ui.R

import ui.WatchHistoryFragment
import work.WorkPolicy
import work.WorkRunner
import work.WorkTask

) : WebMessageListenerBoundaryInterface, MenuPresenterCallback,
    MenuCallback, d1_2, t1_2, com.android.billingclient.api.e_2, f3_2, ValueDelegate,
    com.google.android.material.button.a_2, com.google.android.material.internal.g_2,
    InsetsListener, ValueState, ValueStream, Provider {

     * A session token is required. API 29 and newer use one implementation, older releases the
     * other.

    constructor(context: Context, t: t_2) : this(null, 1) {
        val c = t.a.c
        requireNotNull(c) { "sessionToken must not be null" }
        Collections.synchronizedSet(HashSet<Any?>())
        if (Build.VERSION.SDK_INT >= 29) {
            target = android.support.v4.media.session.g_2(context, c)
        } else {
            target = android.support.v4.media.session.f_2(context, c)


    /**
     * kind 14 marks a TagWriter target, as required by logEvent.
     */
    constructor(c: TagWriter, a: TagConfig) : this(c, 14)
    /**
     * kind 27 stores the block, which collect runs for every kind other than 26.
     */
    constructor(block: suspend ValueCollector.() -> Unit) : this(block, 27)

    override fun onBillingServiceDisconnected() {
        Log.e("BILLING", "Service Disconnected")
    }


    override fun onBillingSetupFinished(p0: g_2) {
        val c = target as SubscriptionLoader
        val f = c.client as com.android.billingclient.api.d_2
        // Response code 0 is the billing library's OK code; any other result is ignored, after
        // nothing but the log.
        if (p0.a == 0) {
            Log.d("BILLING", "Setup Finished Success")
            val productList = (c.productIds as List<String>).map { productId ->
                val builder = AuthManager()
                builder.productId = productId
                builder.productType = "subs"
                builder.build()
            }

            val n0 = com.android.billingclient.api.n_2()
            n0.a(productList)
            // An empty or unset product list is rejected here, before any query is sent.
            if (n0.a == null) {
                throw IllegalArgumentException("Product list must be set to a non empty list.")
            }
            // Subscription details are queried first, then existing "subs" purchases are queried;
            // both results are handled by callbacks.
            f.c(
                com.android.billingclient.api.n_2(n0), androidx.media3.common.d_2(29)
            )


            val d = com.android.billingclient.api.a_2(1)
            d.c = "subs"
            f.d(
                com.android.billingclient.api.a_2(d),
                androidx.media3.exoplayer.source.preload.a_2(c, 8)
            )
            return
        }
    }

    override fun getValue(o1: Any?, property: PropertyRef): Any? {
        // The referent can be collected at any time, so this returns null once the object is gone.
        val c = target as WeakReference<*>?
        return c?.get()
    }

    override fun g(i1: Int) {}

            b.copy(b.config, false)

    /**
     * Child indices are shifted by c.u everywhere in this class, so the count adds it back.
     */
    fun getItemCount(): Int{
        val c = target as b0_2
        return c.t.b() + c.u
    }

    override fun onMenuModeChange(i1: MenuModel) {

            4 -> {
                val z5 = target as ActionMenuView
                when(val w = z5.w){
                    null->{}else ->{w.onMenuModeChange(i1)}
                }}else->{}
        }
    }

    fun  getChildSize( i1: Int): Int {
        val c = target as b0_2
        val view = c.N(i1 - c.u)
        // Bit 262144 of c.z decides whether size is read with s.b or s.e.
        return if (c.z and 262144 != 0) c.s.b(view) else c.s.e(view)
    }

    /**
     * The view is always written to os[0], even when it is removed and skipped. The return value
     * is its size, measured along the axis chosen by c.r.
     */
    fun layoutChild(
        i1: Int, z2: Boolean, os:  Array<Any?>, z4: Boolean
    ): Int {
        val c = target as b0_2
        val view = c.y.d(i1 - c.u)
        val layoutParams = view.layoutParams as y_2?
        val d2 = c.q.U(view)
        if (d2 is p_2) {
            d2.b()
        }
        val b0 = c.b0
        if (b0 != null) {
            val p = b0.o[d2.itemViewType] as p_2?
            p?.b()
        }
        layoutParams!!
        // Removed views still get measured below, but they are not added, focused or aligned.
        if (!layoutParams.a.isRemoved) {
            if (z4) {
                if (z2) {
                    c.v(view, true, -1)
                } else {
                    c.v(view, true, 0)
                }
            } else if (z2) {
                c.v(view, false, -1)
            } else {
                c.v(view, false, 0)
            }
            if (c.G != -1) {
                view.visibility = c.G
            }
            val z = c.E
            if (z != null) {
                val u = z.u
                if (!z.s) {
                    val t = z.t
                    if (t != 0) {
                        // Walk towards the pending target, moving the focus position over each usable child.
                        var i4 = if (t > 0) u.C + u.R else u.C - u.R
                        var view1: View? = null
                        while (z.t != 0) {
                            val view2 = z.b.o.N(i4) ?: break
                            if (view2.visibility == View.VISIBLE && (!u.m0() || view2.hasFocusable())) {
                                u.C = i4
                                if (z.t > 0) {
                                    z.t = z.t - 1
                                } else {
                                    z.t = z.t + 1
                                }
                                view1 = view2
                            }
                            if (z.t > 0) {
                                i4 += u.R
                            } else {
                                i4 -= u.R
                            }
                        }
                        if (view1 != null && u.m0()) {
                            // Bit 0x20 is set only while requestFocus runs and is cleared right
                            // after, so only that call sees it.
                            u.z = u.z or 0x20
                            view1.requestFocus()
                            u.z = u.z and 0x20.inv()
                        }
                    }
                }
            }
            if (view.findFocus() != null) {
                view.layoutParams as y_2
            }
            // The low two bits of c.z pick the branch. When they are not 1, focus is refreshed
            // only for the position c.C and only when no pending target exists.
            if (c.z and 3 != 1) {
                if (i1 == c.C && c.E == null) {
                    c.p1()
                }
            } else if (c.z and 4 != 0) {
            } else if (c.z and 16 != 0 || i1 != c.C) {
                // With bit 16 set, the first focusable view at or after c.C takes focus. Bit 16 is
                // then cleared so this happens once.
                if (c.z and 16 != 0 && i1 >= c.C) {
                    if (view.hasFocusable()) {
                        c.C = i1
                        c.z = c.z and 16.inv()
                        c.p1()
                    }
                }
            } else {
                c.p1()
            }
            c.D1(view)
        }
        os[0] = view
        return if (c.r == 0) b0_2.t1(view) else b0_2.s1(view)
    }

    /**
     * b0_2.e0 is one shared rect that this call overwrites; read the result before the next call.
     */
    fun getChildLength(i: Int): Int {
        val c = target as b0_2
        val view = c.N(i - c.u)
        val e = b0_2.e0
        c.W(view, e)
        return if (c.r == 0) e.width() else e.height()
    }

    fun alignChild(i1: Int) {
        val c = target as b0_2
        val view = c.N(i1 - c.u)
        if (c.z and 3 == 1) {
            c.Z0(c.y, c.a.k(view), view)
        } else {
            c.T0(view, c.y)
        }
    }

    fun updateChildLayout(oo: Any?, i1: Int, i2: Int, i3: Int, i4: Int) {
        val c = target as b0_2
        val s2 = c.V
        val view = oo as View
        var i4 = i4
        // MIN_VALUE and MAX_VALUE are sentinels for "no edge given" and are replaced with an edge
        // taken from s2.e.
        if (i4 == Int.MIN_VALUE || i4 == Int.MAX_VALUE) {
            i4 = if (!c.T.c) {
                (s2.e as p2_2).j
            } else {
                val e = s2.e as p2_2
                e.i - e.k
            }
        }
        val i5: Int
        // When c.T.c is set, i4 is the end edge and the view grows backwards. For example, i4 =
        // 100 and i2 = 40 give the span 60..100; otherwise they give 100..140.
        if (c.T.c) {
            i5 = i4
            i4 = i4 - i2
        } else {
            i5 = i4 + i2
        }
        val i7 = c.w1(i3) + (s2.f as p2_2).j - c.H
        // Restore any saved view state for this position.
        val i8 = c.a0.childStates as SimpleMap?
        if (i8 != null) {
            val o = Integer.toString(i1)
            // Saved state is keyed by the decimal position and removed as it is restored, so it is
            // applied once at most.
            val sparseArray = i8.remove(o) as SparseArray<Parcelable>?
            if (sparseArray != null) {
                view.restoreHierarchyState(sparseArray)
            }
        }
        c.B1(view, i3, i4, i5, i7)
        if (!c.t.g) {
            c.X1()
        }
        // This runs only when the low two bits of c.z are not 1. The pending target is completed
        // once z.t reaches zero, or once no more children can be reached in its direction.
        if (c.z and 3 != 1) {
            val z = c.E
            if (z != null) {
                val u = z.u
                if (z.s) {
                    val t = z.t
                    if (t != 0) {
                        z.t = u.H1(t, true)
                    }
                }
                val t = z.t
                if (t == 0 || t > 0 && u.z1() || z.t < 0 && (u.c0() == 0 || u.q.P(0) != null)) {
                    z.a = u.C
                    z.l()
                }
            }
        }
    }


    private fun onMenuStateChanged(menu: MenuModel) {}
    private fun onMenuStateRestored(menu: MenuModel) {}
    /**
     * Closing a submenu closes the whole menu tree before the callback is told.
     */
    override fun onCloseMenu(i1: MenuModel, z2: Boolean) {
        if (i1 is SubMenuModel) {
            i1.parentMenu.getRootMenu().close(false)
        }
        val d = (target as androidx.appcompat.widget.n_2).f
        d?.onCloseMenu(i1, z2)
    }

    override fun onOpenSubMenu(i1: MenuModel): Boolean {
        val c = target as androidx.appcompat.widget.n_2
        // The root menu itself is not treated as a submenu, and no item id is recorded for it.
        if (i1 === c.d) {
            return false
        }
        c.z = (i1 as SubMenuModel).menuItem.id
        val e = c.f
        return e?.onOpenSubMenu(i1) ?: false
    }

    override fun onMenuItemSelected(i1: MenuModel, i2: MenuItem): Boolean {
        when (kind) {
            4 -> {
                val c = target as ActionMenuView
                val r = c.B
                if (r != null) {
                    val v = r as v3_2
                    val t = v.b
                    var z4 = false
                    // If t.H consumes the item, the window callback is never asked.
                    if (t.H.a(i2)) {
                        return true
                    }
                    val e = t.J
                    if (e != null) {
                        val w = e as w0_2
                        z4 = w.b.b.onMenuItemSelected(0, i2)
                    }
                    return z4
                }
                return false
            }


                val f = (target as s2_2).f as NavigationListener? ?: return false

                    R.id.menu_profile -> a.openFragment((ProfileFragment()), a.getString(R.string.account))
                    R.id.menu_favorites -> a.openFragment((FavoritesFragment()), a.getString(R.string.my_list))
                    R.id.menu_continue_watching -> a.openFragment(
                        (WatchHistoryFragment()), a.getString(R.string.watch_history)

                    R.id.menu_live_categories -> a.openFragment(LiveFragment(), "LIVE TV")
                    R.id.menu_movie_categories -> a.openFragment((MoviesFragment()), a.getString(R.string.menu_movies))
                    R.id.menu_series_categories -> a.openFragment((SeriesFragment()), a.getString(R.string.menu_series))

                        val builder = DialogBuilder(a, R.style.Theme_AyaLive_Dialog)

                        val params = builder.params
                        params.m = o as Array<CharSequence>
                        params.o = ChoiceClickListener(values, a, 0)

                        val builder = DialogBuilder(a, R.style.Theme_AyaLive_Dialog)

                            modes as Array<CharSequence>, checkedId, ChoiceClickListener(values, a, 1)

                val n = target as BottomNavigationView
                val f = n.f

                        R.id.nav_live -> a.openFragment((LiveFragment()), a.getString(R.string.menu_live))
                        R.id.nav_movies -> a.openFragment((MoviesFragment()), a.getString(R.string.menu_movies))
                        R.id.nav_series -> a.openFragment((SeriesFragment()), a.getString(R.string.menu_series))
                        R.id.nav_subscribe -> a.openFragment((SubscribeFragment()), a.getString(R.string.menu_subscribe))

    }


    override fun c(i1: Int) {}
    override fun d(i1: Int, f1: Float) {}
    /**
     * kind 28 builds a WorkTask; every other kind is assumed to wrap an h4_2 and builds a
     * WorkRunner.
     */
    override fun e(): Any {
        when (kind) {
            28 -> {
                val c = target as c0_2
                return WorkTask(
                    c.c as StateStore, c.d as Clock
                )
            }

            else -> {
                val c = target as h4_2
                return WorkRunner(
                    c.b as InstanceFactory,
                    c.c as InstanceFactory,
                    c.d as InstanceFactory,
                    c.e as InstanceFactory,
                    c.f as WorkPolicy,
                    c.g as WorkPolicy,
                    c.h as Clock
                )
            }
        }
    }

    override fun onApplyInsets(view: View, e: InsetsState): InsetsState {
        val a = e.impl
        val c = target as CoordinatorLayout
        // Work is done only when the insets differ from the last ones seen; Objects.equals also
        // handles a null previous value.
        if (!Objects.equals(c.o, e)) {
            c.o = e
            val d = e.getSystemWindowInsetTop()
            c.p = d > 0
            // Drawing is skipped when there is no top inset and no background to draw.
            c.setWillNotDraw(!c.p && c.background == null)
            if (!a.isConsumed()) {
                val childCount = c.childCount
                for (i in 0 until childCount) {
                    val childAt = c.getChildAt(i)
                    val a2 = ViewSupport.weakViews
                    if (childAt.fitsSystemWindows && (childAt.layoutParams as ChildLayoutParams).behavior != null && a.isConsumed()) {
                        break
                    }
                }
            }
            c.requestLayout()
        }
        // The insets are returned unchanged and are never consumed here.
        return e
    }

    override suspend fun collect(collector: ValueCollector) {
        when (kind) {
            26 -> (target as MutableValueState).collect(collector)
            else -> {
                // The collector is wrapped with the caller's coroutine context. Release runs in
                // finally, so it happens on normal return, on exceptions and on cancellation.
                val safeCollector = ContextCollector(collector, coroutineContext)
                try {
                    (target as suspend ValueCollector.() -> Unit).invoke(safeCollector)
                } finally {
                    safeCollector.releaseIntercepted()
                }
            }
        }
    }


    override fun getValue(): Any? {
        return (target as MutableValueState).getValue()
    }

    /**
     * These names must match the features the message handling below can read.
     */
    override fun getSupportedFeatures(): Array<String?> {
        return arrayOf(
            "WEB_MESSAGE_LISTENER",
            "WEB_MESSAGE_ARRAY_BUFFER"
        )
    }

    override fun onPostMessage(
        view: WebView,
        webMessage: InvocationHandler,
        uri: Uri,
        z2: Boolean,
        handler: InvocationHandler
    ) {
        val boundaryInterface = BoundaryReflection.castTo(WebMessageBoundaryInterface::class.java, webMessage) as WebMessageBoundaryInterface
        val ports = boundaryInterface.ports
        // Every incoming port is wrapped, even if the message itself is later dropped.
        val webMessagePorts = arrayOfNulls<DelegateHolder>(ports!!.size)
        for (i in webMessagePorts.indices) {
            val port = DelegateHolder(16, false)
            port.delegate = BoundaryReflection.castTo(
                WebMessagePortBoundaryInterface::class.java, ports[i]
            ) as WebMessagePortBoundaryInterface
            webMessagePorts[i] = port
        }
        val message: com.android.billingclient.api.f_2? = when {
            // Without array buffer support, only the legacy string data field is read.
            WebViewFeatures.webMessageArrayBuffer.isSupported() -> {
                val webMessagePayload = BoundaryReflection.castTo(
                    WebMessagePayloadBoundaryInterface::class.java, boundaryInterface.messagePayload
                ) as WebMessagePayloadBoundaryInterface

                // Payload type 0 is a string and type 1 is an array buffer; any other type yields
                // null, and the message is dropped.
                when (webMessagePayload.type) {
                    0 -> com.android.billingclient.api.f_2(webMessagePayload.asString)
                    1 -> {
                        val asArrayBuffer = webMessagePayload.asArrayBuffer
                        val arrayMessage = com.android.billingclient.api.f_2()
                        Objects.requireNonNull(asArrayBuffer)
                        arrayMessage.a = null
                        arrayMessage.b = 1
                        arrayMessage
                    }
                    else -> null
                }
            }

            else -> {
                com.android.billingclient.api.f_2(boundaryInterface.data)
            }
        }

        if (message != null) {
            val jsReplyProxy: IsomorphicObjectBoundaryInterface = BoundaryReflection.castTo(
                JsReplyProxyBoundaryInterface::class.java, handler
            ) as JsReplyProxyBoundaryInterface
            val replyProxy = jsReplyProxy.getOrCreatePeer(
                PeerCallable(
                    jsReplyProxy, 4
                )
            ) as ReplyProxy

            val listener = (target as DelegateHolder).delegate as BridgeListener
            val b1 = message.b
            // Only string messages reach the bridge; an array buffer message throws here.
            if (b1 != 0) {
                val s = "Wrong data accessor type detected. " +
                        (if (b1 != 0) (if (b1 != 1) "Unknown" else "ArrayBuffer") else "String") +
                        " expected, but got " + "String"
                throw IllegalStateException(s)
            }
            val a1 = message.a
            // The JSON must carry a "method" string and a "data" object; if either is missing or
            // the text is not JSON, the message is ignored.
            try {
                val json = JSONObject(a1)
                val method = json.getString("method")
                val data = json.getJSONObject("data")
                listener.bridge as JsBridge
                JsBridge.handleMessage(method, data)
            } catch (e: JSONException) {
            }
        }
    }

    fun logEvent(name: TagEvent, value: String) {
        (target as TagWriter).write(name.source.dataTag, value)
