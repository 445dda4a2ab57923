// Out of the build (named in README): the library-internal branches of NotificationRepository.kt that nothing in the
// program calls and that reference library classes no registry serves; split out of that class verbatim.

import android.content.Context
import android.database.Cursor
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem

import androidx.work.impl.WorkDatabase_Impl


import app.ui.EntityInsertAdapter
import app.ui.StatementAdapter
import app.ui.InsertQuery

import app.ui.SearchHistoryDao

import java.util.ArrayList
import java.util.HashSet
import java.util.concurrent.ExecutorService

import kotlin.math.ceil

import o.r
import o.y_2


 * Each constructor gives primary, secondary, current and pending a different meaning. Each method
 * casts them to what its own constructor stored, so calling it on an instance built by another
 * constructor fails with ClassCastException.

class ActionModeNotifier : hb.a_2, n.a_2 {

    constructor(apiService: ApiService, notificationDao: SearchHistoryDao) {

        val allQuery = t2.q_2.f(0, "SELECT * FROM notifications ORDER BY createdAt DESC")
        val tracker = (notificationDao.database as AppDatabase_Impl).e

        this.current = tracker.a(arrayOf("notifications"), NotificationQueryCallable(notificationDao, allQuery, 0))

        val unreadQuery = t2.q_2.f(0, "SELECT COUNT(*) FROM notifications WHERE is_read = 0")
        this.pending = tracker.a(arrayOf("notifications"), NotificationQueryCallable(notificationDao, unreadQuery, 1))
    }

    override fun a(mode: n.b_2, menu: Menu): Boolean {
        // The mode and the menu are wrapped before reaching the platform callback. The same mode
        // or menu always gets the same wrapper back.
        return (this.primary as ActionMode.Callback).onCreateActionMode(this.getActionModeWrapper(mode), this.getMenuWrapper(menu))
    }

    override fun b(mode: n.b_2, menu: Menu): Boolean {
        return (this.primary as ActionMode.Callback).onPrepareActionMode(this.getActionModeWrapper(mode), this.getMenuWrapper(menu))
    }

    override fun c(mode: n.b_2, item: MenuItem): Boolean {
        return (this.primary as ActionMode.Callback).onActionItemClicked(this.getActionModeWrapper(mode), r(this.secondary as Context, item as k0.a_2))
    }

    override fun d(canvas: Canvas, cx: Float, cy: Float, itemSize: z3.a_2, badgeColor: Int, borderWidth: Float, badgeStrokeColor: Int) {
        val mBadgePaint = this.current as Paint
        val transformedCornerSize = (itemSize as fb.e_2).c
        val fillPaint = this.secondary as Paint
        fillPaint.color = badgeColor
        val mBadgeBounds = this.pending as RectF
        // The badge is centred on (cx, cy) and every edge is rounded up. For example, cx 10 and
        // width 5 give left ceil(7.5) = 8 and right ceil(12.5) = 13.
        val halfWidth = itemSize.a / 2.0f
        mBadgeBounds.left = ceil((cx - halfWidth).toDouble()).toFloat()
        val halfHeight = itemSize.b / 2.0f
        mBadgeBounds.top = ceil((cy - halfHeight).toDouble()).toFloat()
        mBadgeBounds.right = ceil((halfWidth + cx).toDouble()).toFloat()
        mBadgeBounds.bottom = ceil((halfHeight + cy).toDouble()).toFloat()
        // A border of 4 insets each side by 2, half the stroke width.
        val halfBadgeWithBorder = borderWidth / 2.0f
        if (borderWidth > 0.0f) {
            // Inset the bounds so the border stays inside the item.
            mBadgeBounds.left += halfBadgeWithBorder
            mBadgeBounds.top += halfBadgeWithBorder
            mBadgeBounds.right -= halfBadgeWithBorder
            mBadgeBounds.bottom -= halfBadgeWithBorder
        }
        canvas.drawRoundRect(mBadgeBounds, transformedCornerSize, transformedCornerSize, fillPaint)
        // The outline needs both a non-zero color and a non-zero width. A stroke straddles its
        // path, so drawing on the inset bounds puts its outer half exactly at the item edge.
        if (badgeStrokeColor != 0 && borderWidth != 0.0f) {
            mBadgePaint.color = badgeStrokeColor
            mBadgePaint.strokeWidth = borderWidth
            canvas.drawRoundRect(mBadgeBounds, transformedCornerSize, transformedCornerSize, mBadgePaint)
        }
    }

    override fun e(canvas: Canvas, rect: RectF) {
        val iconStrokePaint = this.current as Paint
        val style = (this.primary as fb.h_2).b
        val materialShapeDrawable = style as fb.g_2
        val transformedIconRadius = materialShapeDrawable.k
        val transformedCornerSize = materialShapeDrawable.j
        val iconFillPaint = this.secondary as Paint
        iconFillPaint.color = style.s()
        val cornerRadius = transformedCornerSize.c
        // The fill is drawn before the stroke so the outline paints over the fill's rim.
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, iconFillPaint)
        val iconStrokeColor2 = materialShapeDrawable.l
        if (iconStrokeColor2 != 0 && transformedIconRadius != 0.0f) {
            iconStrokePaint.color = iconStrokeColor2
            iconStrokePaint.strokeWidth = transformedIconRadius
            canvas.drawRoundRect(rect, cornerRadius, cornerRadius, iconStrokePaint)
        }
    }

    // Cancels the record's pending timeout and posts message 1 with the given event for its callback.
    fun sendDelayedMessage(record: p6.l_2, event: Int): Boolean {
        // The callback is read from a reference that may already be cleared. In that case nothing
        // is removed or sent, and false is returned.
        val callback = record.a.get() as p6.e_2?
        if (callback != null) {
            (this.secondary as Handler).removeCallbacksAndMessages(record)
            val handler = p6.h_2.w
            handler.sendMessage(handler.obtainMessage(1, event, 0, callback.a))
            return true
        }
        return false
    }

    // Depth-first visit that appends each node after all of its dependencies.
    fun visitDependencies(node: Any?, list: ArrayList<Any?>, set: HashSet<Any?>) {
        // Nodes already in the output are skipped, so a shared dependency is listed once.
        if (list.contains(node)) {
            return
        }
        // A node still on the current path means the walk has come back to itself.
        if (set.contains(node)) {
            throw RuntimeException("This graph contains cyclic dependencies")
        }
        set.add(node)
        val tmp = this.secondary as w.k_2
        val value2 = tmp.getOrDefault(node, null) as ArrayList<*>?
        if (value2 != null) {
            val size: Int = value2.size
            for (i in 0..<size) {
                this.visitDependencies(value2[i], list, set)
            }
        }
        // The node leaves the path before it is appended. A later visit from another branch then
        // hits the output check, not the cycle check.
        set.remove(node)
        list.add(node)
    }

    override fun h(mode: n.b_2) {
        (this.primary as ActionMode.Callback).onDestroyActionMode(this.getActionModeWrapper(mode))
    }

    /**
     * Wrappers are matched by identity of the wrapped mode. A new one is created and kept only on
     * a miss.
     */
    fun getActionModeWrapper(mode: n.b_2): n.f_2 {
        val modes = this.current as ArrayList<n.f_2?>
        val listSize = modes.size
        for (i in 0..<listSize) {
            val wrapper = modes.get(i)
            if (wrapper != null && wrapper.b === mode) {
                return wrapper
            }
        }
        val wrapper = n.f_2(this.secondary as Context, mode)
        modes.add(wrapper)
        return wrapper
    }

    private fun getMenuWrapper(menu: Menu): Menu {
        val map = this.pending as w.k_2
        // One wrapper per menu is kept in the map, so repeated callbacks share it.
        var wrapper = map.getOrDefault(menu, null) as Menu?
        if (wrapper == null) {
            wrapper = y_2(this.secondary as Context, menu as o.j)
            map.put(menu, wrapper)
        }
        return wrapper
    }

    fun getSystemIdInfo(id: WorkGenerationalId): SystemIdInfo? {
        val id1 = id.workSpecId
        val generation = id.generation
        val db = primary as WorkDatabase_Impl
        // Parameters are 1-based: 1 is work_spec_id and 2 is generation.
        val tmp = t2.q_2.f(2, "SELECT * FROM SystemIdInfo WHERE work_spec_id=? AND generation=?")
        if (id1 == null) {
            tmp.K(1)
        } else {
            tmp.l(1, id1)
        }
        tmp.o(2, generation)
        db.b()
        val cursor: Cursor = yd.b_2.X(db, tmp)
        try {
            val workSpecIdIndex: Int = ColumnIndexes.indexOrThrow(cursor, "work_spec_id")
            val generationIndex: Int = ColumnIndexes.indexOrThrow(cursor, "generation")
            val systemIdIndex: Int = ColumnIndexes.indexOrThrow(cursor, "system_id")
            var result: SystemIdInfo? = null
            // Only the first matching row is read; null is returned when none match.
            if (cursor.moveToFirst()) {
                val specId: String? = if (cursor.isNull(workSpecIdIndex)) null else cursor.getString(workSpecIdIndex)
                val gen = cursor.getInt(generationIndex)
                val systemId = cursor.getInt(systemIdIndex)
                result = SystemIdInfo(specId, gen, systemId)
            }
            return result
        } finally {
            // The cursor and the statement are released even when indexOrThrow throws for a
            // missing column.
            cursor.close()
            tmp.release()
        }
    }

    fun insertSystemIdInfo(info: SystemIdInfo) {
        val db = primary as WorkDatabase_Impl
        db.b()
        db.c()
        try {
            (secondary as EntityInsertAdapter).insert(info)
            db.o()
        } finally {
            // In finally, so j always follows c, whether or not the insert throws.
            db.j()
        }
    }

    fun isCurrentTarget(callback: p6.e_2?): Boolean {
        val target = current as p6.l_2?
        return target != null && callback != null && target.a.get() === callback
    }

    fun pauseTimeout(callback: p6.e_2?) {
        // Locks on primary, like restoreTimeout, so current and the record's c flag change
        // together.
        synchronized(primary!!) {
            if (isCurrentTarget(callback)) {
                val target = current as p6.l_2
                // The flag makes a second call a no-op. The first call also drops the record's
                // queued messages.
                if (!target.c) {
                    target.c = true
                    (secondary as Handler).removeCallbacksAndMessages(target)
                }
            }
        }

            val repo = secondary as SearchHistoryDao
            t2.c_2.c(repo.database as AppDatabase_Impl, InsertQuery(3, repo, list))

        }
    }

    fun restoreTimeout(callback: p6.e_2?) {
        synchronized(primary!!) {
            if (isCurrentTarget(callback)) {
                val target = current as p6.l_2
                // Only a record whose flag was set is rescheduled. It gets its full duration
                // again, not the time that was left.
                if (target.c) {
                    target.c = false
                    scheduleTimeout(target)
                }
            }
        }
    }

    // A duration of -2 never times out; other non-positive durations use 1500 ms for -1 and 2750 ms otherwise.
    fun scheduleTimeout(record: p6.l_2) {
        val handler = secondary as Handler
        var duration = record.b
        if (duration == -2) {
            return
        }
        if (duration <= 0) {
            duration = if (duration == -1) 1500 else 2750
        }
        // Earlier messages for the record are dropped first, so at most one timeout per record
        // stays queued.
        handler.removeCallbacksAndMessages(record)
        handler.sendMessageDelayed(Message.obtain(handler, 0, record), duration.toLong())
    }

    // Makes the pending record current and posts message 0 for its callback.
    fun showPendingMessage() {
        val broadcaster = pending as p6.l_2?
        if (broadcaster != null) {
            // Pending becomes current before its callback is checked. If the callback is gone,
            // current is reset to null and nothing is posted.
            current = broadcaster
            pending = null
            val callback = broadcaster.a.get() as p6.e_2?
            if (callback != null) {
                val handler = p6.h_2.w
                handler.sendMessage(handler.obtainMessage(0, callback.a))
                return
            }
            current = null


    constructor(view: fb.h_2) {
        this.primary = view
        this.secondary = Paint()
        val paint = Paint()
        paint.style = Paint.Style.STROKE
        this.current = paint
        this.pending = RectF()
    }

    constructor(database: WorkDatabase_Impl) {
        this.primary = database
        this.secondary = EntityInsertAdapter(database, 6)
        this.current = StatementAdapter(database, 8)
        this.pending = StatementAdapter(database, 9)
    }

    constructor(database: i6.f_2, adapter: h9.e_2, cacheManager: sd.i_2, flagManager: m9.h_2, executor: ExecutorService) {
        this.primary = database
        this.secondary = adapter
        this.current = flagManager
        this.pending = executor
    }

    constructor(database: i6.f_2, config: ComponentConfig, menuSource: o.l_2, flagManager: ea.e_2) {
        this.primary = database
        this.secondary = config
        this.current = menuSource
        this.pending = flagManager
    }

    constructor(kind: Int) {
        // Kind 5 builds the handler-backed instance. Any other value builds the map, list and set
        // instance.
        when (kind) {
            5 -> {
                this.primary = Any()
                this.secondary = Handler(Looper.getMainLooper(), p6.k_2(this, 0))
            }
            else -> {
                this.primary = p0.d_2(10)
                this.secondary = w.k_2()
                this.current = ArrayList<Any?>()
                this.pending = HashSet<Any?>()
            }
        }
    }

    constructor(context: Context, callback: ActionMode.Callback) {
        this.secondary = context
        this.primary = callback
        this.current = ArrayList<n.f_2>()
        this.pending = w.k_2()
    }

    companion object {
        @JvmField
        var instance: ActionModeNotifier? = null

        @JvmStatic
        fun getInstance(): ActionModeNotifier {
            // Created on the first call; later calls return the same instance.
            if (instance == null) {
                instance = ActionModeNotifier(5)
            }
            return instance!!
        }
    }
