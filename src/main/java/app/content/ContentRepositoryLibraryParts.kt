// Out of the build (named in README): the library-internal branches of ContentRepository.kt that nothing in the program calls; split out of that class verbatim.
package app.content

import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.ServiceInfo
import android.database.Cursor
import android.graphics.drawable.BitmapDrawable
import android.os.BaseBundle
import android.util.DisplayMetrics
import android.util.Log
import android.util.TypedValue
import androidx.datastore.preferences.protobuf.j1_2
import androidx.lifecycle.g0_2
import androidx.media3.exoplayer.b0_2
import androidx.work.impl.WorkDatabase_Impl
import androidx.work.t_2
import androidx.work.v_2
import androidx.work.w_2
import assets.AssetUrlHandler
import bitmap.BitmapFileEncoder
import bitmap.BitmapResource
import com.bumptech.glide.c_2
import com.bumptech.glide.d_2
import com.google.android.datatransport.cct.CctBackendFactory
import com.google.android.datatransport.runtime.backends.TransportBackendDiscovery
import com.yandex.mobile.ads.impl.pz
import app.ui.EntityInsertAdapter
import data.NumberUtils
import app.ui.StatementAdapter
import dbutil.DbUtils
import encoding.EncodeOptions
import encoding.FileEncoder
import expressions.Expression
import expressions.ExpressionResolver
import futures.ResultFuture
import images.ImageCallback
import images.ImageLoadReference
import images.ImageLoader
import indicator.IndicatorView
import java.io.File
import java.lang.reflect.InvocationTargetException
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.KClass
import model.DefaultItemPlacement
import model.DefaultPlacementParams
import model.Indicator
import model.IndicatorAnimation
import model.RoundedRectangle
import model.ShapeCircle
import model.ShapeRoundedRectangle
import model.SizeUnit
import model.StretchItemPlacement
import operation.OperationState
import pool.BitmapPool
import pool.PoolEntry
import pool.PoolKey
import resource.Resource
import room.Database
import room.RoomQuery
import serialization.CacheEntry
import serialization.SerializerCache
import serializers.Serializer
import shapes.ItemShape
import solver.GoalRow
import solver.GoalVariable
import style.CircleItem
import style.CircleSize
import style.DefaultPlacementStyle
import style.IndicatorStyle
import style.PlacementStyle
import style.RoundedRectItem
import style.StretchPlacementStyle

/**
 * One class fills several unrelated roles chosen at construction. The kind number says which role,
 * and first and second hold that role's state. Each method casts the two fields to the types its
 * own role needs, so a method called on an object built for another kind can fail at those casts.
 * For instance, kind 4's toString expects the pool layout that the int constructor builds.
 */
class ContentRepository(
    @JvmField val kind: Int,
    @JvmField var first: Any?,
    @JvmField var second: Any?
) : ImageLoader, w_2, FileEncoder, SerializerCache {

    /**
     * Kind 2 keeps the item list in first and the result in second, the reverse of the parameter
     * order.
     */
    constructor(result: com.android.billingclient.api.g_2, items: ArrayList<*>) : this(2, items, result)

    /**
     * Kind 6 wraps the passed loader for loadImage and loadImageBytes, and second holds the value
     * that resolveImageUrl reads as a list.
     */
    constructor(providedImageLoader: pz) : this(
        6,
        ProvidedImageLoader(providedImageLoader),
        c_2.c0(AssetUrlHandler())
    )

    /**
     * Kind 9 gets two insertion-ordered synchronized maps and kind 12 leaves both fields null.
     * Every other kind gets an empty pool: a key-less head entry plus the key map, which get, put,
     * removeLast and the kind 4 toString rely on.
     */
    constructor(kind: Int) : this(kind, null, null) {
        when (kind) {
            // Kind 7 keeps the observed state holder in first and the future in second, the pair
            // setState works on.
            7 -> {
                first = g0_2<Any>()
                second = ResultFuture()
                // Both fields are assigned before this call because setState casts both of them.
                setState(w_2.v1)
            }
            9 -> {
                // Each map synchronizes its own methods, but iterating either one still needs a
                // synchronized block on that map, as Collections.synchronizedMap requires.
                first = Collections.synchronizedMap(LinkedHashMap<Any?, Any?>())
                second = Collections.synchronizedMap(LinkedHashMap<Any?, Any?>())
            }
            12 -> {
            }
            else -> {
                // The head entry carries no key, and removeLast stops when it reaches it, so the
                // head's values are never returned.
                first = PoolEntry(null)
                second = HashMap<PoolKey, PoolEntry>()
            }
        }
    }

    /**
     * Kind 0 keeps the work database in first, which getTagsForWorkSpecId queries, and an insert
     * adapter bound to that database in second.
     */
    constructor(database: WorkDatabase_Impl) : this(0, database, EntityInsertAdapter(database, 10)) {
        StatementAdapter(database, 24)
    }

    /**
     * Kind 13 stores the row in second and leaves first null, so its toString prints "[ ] null".
     */
    constructor(row: GoalRow) : this(13, null, row)

    /**
     * In the else branch second stays null, which getBackendFactory reads as "map not built yet".
     */
    constructor(context: Context, kind: Int) : this(kind, null, null) {
        when (kind) {
            // Kind 11 keeps an empty list in first and the application context, not the passed
            // context, in second.
            11 -> {
                first = ArrayList<Any?>()
                second = context.applicationContext
            }
            else -> {
                second = null
                first = context
            }
        }
    }

    /**
     * Kind 10 keeps the factory in first and the per-class cache that lookup reads in second.
     */
    constructor(factory: (KClass<*>) -> Serializer<*>?) : this(
        10,
        factory,
        ConcurrentHashMap<Class<*>, CacheEntry>()
    )

    /**
     * Results are cached per Java class. A null result from the factory is cached too, so the
     * factory runs at most once per class unless two threads miss at the same time.
     */
    override fun lookup(key: KClass<*>): Serializer<*>? {
        @Suppress("UNCHECKED_CAST")
        val cache = second as ConcurrentHashMap<Class<*>, CacheEntry>
        // Keying by the Java class lets every KClass object that stands for the same class share
        // one entry.
        val javaClass = key.java
        var entry = cache[javaClass]
        if (entry == null) {
            // The factory receives the KClass itself, while the cache is keyed by its Java class.
            @Suppress("UNCHECKED_CAST")
            entry = CacheEntry((first as (KClass<*>) -> Serializer<*>?).invoke(key))
            // If two threads race, both may call the factory, but putIfAbsent makes every caller
            // return the entry that won.
            val existing = cache.putIfAbsent(javaClass, entry)
            if (existing != null) {
                entry = existing
            }
        }
        // A cached entry that holds a null serializer returns null without calling the factory
        // again.
        return entry.serializer
    }

    /**
     * The name-to-class map is built on the first call and kept in second. If the metadata cannot
     * be read, an empty map is kept instead, so the package is never queried again and every name
     * returns null.
     */
    fun getBackendFactory(name: String): CctBackendFactory? {
        if (second == null) {
            val context = first as Context
            val bundle: BaseBundle? = try {
                val packageManager = context.packageManager
                if (packageManager == null) {
                    Log.w("BackendRegistry", "Context has no PackageManager.")
                    null
                } else {
                    // The discovery service is looked up in the app's own package, and its
                    // metadata bundle carries the backend entries read below.
                    val serviceInfo: ServiceInfo? = packageManager.getServiceInfo(
                        ComponentName(context, TransportBackendDiscovery::class.java), 128
                    )
                    if (serviceInfo != null) {
                        serviceInfo.metaData
                    } else {
                        Log.w("BackendRegistry", "TransportBackendDiscovery has no service info.")
                        null
                    }
                }
            } catch (e: PackageManager.NameNotFoundException) {
                Log.w("BackendRegistry", "Application info not found.")
                null
            }
            val map: Map<*, *>
            if (bundle == null) {
                Log.w("BackendRegistry", "Could not retrieve metadata, returning empty list of transport backends.")
                map = Collections.EMPTY_MAP
            } else {
                // metadata entries "backend:<class>" list the backend names served by that class
                val backends = HashMap<String, String>()
                // An empty bundle produces an empty map, which, like the failure case, makes every
                // name return null.
                for (key in bundle.keySet()) {
                    val value = bundle.get(key)
                    // Values that are not strings, and keys without the prefix, are skipped.
                    if (value is String && key.startsWith("backend:")) {
                        for (part in value.split(",")) {
                            // Trimming every char up to ' ' strips spaces and control characters,
                            // so "x , ,y" yields only x and y.
                            val backendName = part.trim { it <= ' ' }
                            if (backendName.isNotEmpty()) {
                                // substring(8) drops the 8-character "backend:" prefix. For
                                // example, key "backend:a.B" with value "x, y" maps both x and y
                                // to a.B. If two keys list the same name, the one read last wins,
                                // and keySet order is not defined.
                                backends[backendName] = key.substring(8)
                            }
                        }
                    }
                }
                map = backends
            }
            second = map
        }
        // An unknown name returns null without logging. Reflection failures are logged and also
        // give null. A class that is not a CctBackendFactory makes asSubclass throw
        // ClassCastException, which is not caught here.
        val className = (second as Map<*, *>)[name] as String? ?: return null
        try {
            // The class needs a no-argument constructor, and a constructor that itself throws
            // shows up as InvocationTargetException and is logged below.
            return Class.forName(className).asSubclass(CctBackendFactory::class.java)
                .getDeclaredConstructor().newInstance()
        } catch (e: ClassNotFoundException) {
            Log.w("BackendRegistry", "Class $className is not found.", e)
        } catch (e: IllegalAccessException) {
            Log.w("BackendRegistry", "Could not instantiate $className.", e)
        } catch (e: InstantiationException) {
            Log.w("BackendRegistry", "Could not instantiate $className.", e)
        } catch (e: NoSuchMethodException) {
            Log.w("BackendRegistry", "Could not instantiate $className", e)
        } catch (e: InvocationTargetException) {
            Log.w("BackendRegistry", "Could not instantiate $className", e)
        }
        return null
    }

    /**
     * Returns the most recently put value for the key, or null. A missing key still gets an empty
     * entry that stays linked. The entry moves right behind the head, so removeLast reaches it
     * last.
     */
    fun get(key: PoolKey): Any? {
        @Suppress("UNCHECKED_CAST")
        val entries = second as HashMap<PoolKey, PoolEntry>
        var entry = entries[key]
        if (entry == null) {
            entry = PoolEntry(key)
            entries[key] = entry
        } else {
            // The entry already has its own key, so the passed key is handed back through offer.
            key.offer()
        }
        // move the entry right behind the head
        val prev = entry.prev
        prev.next = entry.next
        entry.next.prev = prev
        entry.prev = first as PoolEntry
        entry.next = entry.prev.next
        entry.next.prev = entry
        entry.prev.next = entry
        // Values come off the end of the list, so the value put last is returned first; after
        // put(k, a) and put(k, b), get(k) gives b, then a, then null.
        val size = entry.values?.size ?: 0
        if (size > 0) {
            return entry.values!!.removeAt(size - 1)
        }
        return null
    }

    /**
     * The url is rewritten before the wrapped loader sees it, so asset-scheme urls are loaded from
     * files bundled with the app.
     */
    override fun loadImage(imageUrl: String, callback: ImageCallback): ImageLoadReference {
        val resolvedUrl = resolveImageUrl(imageUrl)
        return (first as ProvidedImageLoader).loadImage(resolvedUrl, callback)
    }

    override fun loadImageBytes(imageUrl: String, callback: ImageCallback): ImageLoadReference {
        val resolvedUrl = resolveImageUrl(imageUrl)
        return (first as ProvidedImageLoader).loadImageBytes(resolvedUrl, callback)
    }

    fun resolveImageUrl(imageUrl: String): String {
        var resolved = imageUrl
        // each handler maps divkit-asset:// urls to the bundled asset folder
        for (handler in second as List<*>) {
            if (resolved.startsWith("divkit-asset")) {
                resolved = "file:///android_asset/divkit/" + resolved.substringAfter("divkit-asset://")
            }
        }
        return resolved
    }

    /**
     * data must be a Resource holding a BitmapDrawable. Its bitmap is wrapped together with the
     * pool from first, handed to the encoder in second, and that encoder's result is returned.
     */
    override fun encode(data: Any, file: File, options: EncodeOptions): Boolean {
        val resource = data as Resource<*>
        return (second as BitmapFileEncoder).encode(
            BitmapResource((resource.get() as BitmapDrawable).bitmap, first as BitmapPool),
            file,
            options
        )
    }

    /**
     * Returns 2 for every option set.
     */
    override fun getEncodeStrategy(options: EncodeOptions): Int {
        return 2
    }

    /**
     * Runs on the calling thread and must not be called inside a suspending transaction, or the
     * assertion throws.
     */
    fun getTagsForWorkSpecId(id: String?): ArrayList<String?> {
        val database: Database = first as WorkDatabase_Impl
        val query = RoomQuery.acquire(1, "SELECT DISTINCT tag FROM worktag WHERE work_spec_id=?")
        // A null id binds SQL NULL, and "= NULL" matches no row, so the result is an empty list.
        if (id == null) {
            query.bindNull(1)
        } else {
            query.bindString(1, id)
        }
        database.assertNotSuspendingTransaction()
        val cursor: Cursor = DbUtils.query(database, query)
        val list: ArrayList<String?> = try {
            val tags = ArrayList<String?>(cursor.count)
            while (cursor.moveToNext()) {
                // A NULL tag stays null in the list rather than becoming an empty string.
                tags.add(if (cursor.isNull(0)) null else cursor.getString(0))
            }
            tags
        } finally {
            // Runs even when reading fails, so the cursor is closed and the query is released on
            // every path.
            cursor.close()
            query.release()
        }
        return list
    }

    /**
     * The state goes to first before the future settles. Only v_2 completes the future and only
     * t_2 fails it; any other state just updates first.
     */
    fun setState(state: OperationState) {
        val future = second as ResultFuture
        @Suppress("UNCHECKED_CAST")
        (first as g0_2<Any>).i(state)
        if (state is v_2) {
            future.complete(state)
            return
        }
        if (state is t_2) {
            future.fail(state.a)
        }
    }

    /**
     * A new entry is linked just before the head, the end removeLast scans first, until get moves
     * it forward. Values for one key pile up in a list, and duplicates are kept.
     */
    fun put(key: PoolKey, value: Any?) {
        @Suppress("UNCHECKED_CAST")
        val entries = second as HashMap<PoolKey, PoolEntry>
        var entry = entries[key]
        if (entry == null) {
            entry = PoolEntry(key)
            entry.prev = entry
            // append the new entry right before the head
            val head = first as PoolEntry
            // A new entry goes between head.prev and the head. So putting new key k1 and then new
            // key k2 places k2 between k1 and the head, and removeLast, which starts at head.prev,
            // reaches k2 before k1.
            entry.prev = head.prev
            entry.next = head
            head.prev = entry
            entry.prev.next = entry
            entries[key] = entry
        } else {
            key.offer()
        }
        // The value list is created on the first put for a key, and a null value is appended like
        // any other.
        if (entry.values == null) {
            entry.values = ArrayList()
        }
        entry.values!!.add(value)
    }

    /**
     * Walks from the entry before the head toward the head. Each entry found empty is unlinked,
     * dropped from the map and its key offered. Returns null only after every entry has been
     * walked.
     */
    fun removeLast(): Any? {
        // The walk starts at head.prev, which is the entry put last and not since moved forward by
        // get.
        val head = first as PoolEntry
        var last = head.prev
        while (true) {
            // Reaching the head is the only way the loop ends without a value, so an empty pool
            // returns null straight away.
            val reachedHead = last == head
            val key = last.key
            var removed: Any? = null
            if (reachedHead) {
                return null
            }
            val size = last.values?.size ?: 0
            if (size > 0) {
                removed = last.values!!.removeAt(size - 1)
            }
            if (removed != null) {
                return removed
            }
            // the entry is empty: unlink it and release its key
            val prev = last.prev
            prev.next = last.next
            last.next.prev = prev
            (second as HashMap<*, *>).remove(key)
            (key as PoolKey).offer()
            // last.prev still holds the predecessor after unlinking, so the walk continues from
            // there.
            last = last.prev
        }
    }

    /**
     * Kind 4 prints the pool in next order from the head, with each key and its count of values.
     * Kind 13 prints nine weights followed by the variable. Every other kind uses Object's default
     * text.
     */
    override fun toString(): String {
        when (kind) {
            4 -> {
                val builder = StringBuilder("GroupedLinkedMap( ")
                val head = first as PoolEntry
                var current = head.next
                var hasEntries = false
                while (current != head) {
                    builder.append('{')
                    builder.append(current.key)
                    builder.append(':')
                    builder.append(current.values?.size ?: 0)
                    builder.append("}, ")
                    current = current.next
                    hasEntries = true
                }
                // Drops the trailing ", ". Entries print from the head onward, e.g.
                // "GroupedLinkedMap( {k:2}, {j:0} )"; an empty pool prints "GroupedLinkedMap(  )".
                if (hasEntries) {
                    builder.delete(builder.length - 2, builder.length)
                }
                return builder.append(" )").toString()
            }
            13 -> {
                val variable = first as GoalVariable?
                var text = "[ "
                if (variable != null) {
                    // Exactly nine weights are read, at indices 0 through 8.
                    for (i in 0 until 9) {
                        text = StringBuilder(text).append((first as GoalVariable).weights[i]).append(" ").toString()
                    }
                }
                return StringBuilder(text).append("] ").append(first as GoalVariable?).toString()
            }
            else -> return super.toString()
        }
    }

    /**
     * Stateless helpers that turn an Indicator description into the IndicatorStyle set on the
     * view.
     */
    companion object {
        /**
         * The inactive shape is picked first and the other two derive from it. Priority: inactive
         * shape, then active shape, then minimum shape, then the common shape.
         */
        @JvmStatic
        fun applyIndicatorStyle(view: IndicatorView, resolver: ExpressionResolver, indicator: Indicator) {
            val activeColor = indicator.activeItemColor
            val inactiveColor = indicator.inactiveItemColor
            val metrics = view.resources.displayMetrics
            val activeShape = indicator.activeShape
            val inactiveShape = indicator.inactiveShape
            val minimumShape = indicator.minimumItemShape
            // Both sizes are evaluated as numbers and narrowed to float, then used as the scale
            // passed to roundedRect and scaleShape.
            val activeScale = (indicator.activeItemSize.evaluate(resolver) as Number).toDouble().toFloat()
            val minimumScale = (indicator.minimumItemSize.evaluate(resolver) as Number).toDouble().toFloat()
            var inactive: ItemShape?
            if (inactiveShape != null) {
                inactive = roundedRect(inactiveShape, metrics, resolver, inactiveColor, 1.0f)
            } else if (activeShape != null) {
                // The active shape is drawn at scale 1, so here inactive is shrunk by its inverse.
                // For example, activeScale 1.25 gives 0.8. An activeScale of 0 yields an infinite
                // float scale.
                inactive = roundedRect(activeShape, metrics, resolver, inactiveColor, 1 / activeScale)
            } else {
                // With only a minimum shape, inactive is built from that shape with minimumScale
                // as its scale, while minimum below uses the same shape at scale 1.
                inactive = if (minimumShape != null) {
                    roundedRect(minimumShape, metrics, resolver, inactiveColor, minimumScale)
                } else {
                    null
                }
                // Non-null after this block: either a shape is assigned or an unknown shape type
                // throws.
                if (inactive == null) {
                    // no shape per state, fall back to the common shape
                    val shape = indicator.shape
                    if (shape is ShapeRoundedRectangle) {
                        inactive = roundedRect(shape.rectangle, metrics, resolver, inactiveColor, 1.0f)
                    } else {
                        if (shape !is ShapeCircle) {
                            throw j1_2(0)
                        }
                        val radius = d_2.v1(shape.circle.radius, metrics, resolver)
                        val color = (inactiveColor.evaluate(resolver) as Number).toInt()
                        // A circle from the common shape keeps the radius resolved for it and
                        // takes the inactive color.
                        inactive = CircleItem(color, CircleSize(radius * 1.0f))
                    }
                }
            }
            val active: ItemShape
            if (activeShape != null) {
                active = roundedRect(activeShape, metrics, resolver, activeColor, 1.0f)
            } else {
                // inactive is non-null by this point, so active is the inactive item scaled by
                // activeScale and drawn in the active color; a circle of radius 4 with activeScale
                // 1.25 gives radius 5.
                active = scaleShape(inactive, activeScale, activeColor.evaluate(resolver) as Int?)
            }
            val minimum: ItemShape
            if (minimumShape != null) {
                // A minimum shape given directly is drawn in the inactive color, not the active
                // one.
                minimum = roundedRect(minimumShape, metrics, resolver, inactiveColor, 1.0f)
            } else {
                // A null color keeps the inactive color on the minimum shape.
                minimum = scaleShape(inactive, minimumScale, null)
            }
            val animation = indicator.animation.evaluate(resolver) as IndicatorAnimation
            // Any animation other than WORM and SLIDER maps to 1.
            val animationType = if (animation == IndicatorAnimation.WORM) {
                2
            } else if (animation == IndicatorAnimation.SLIDER) {
                3
            } else {
                1
            }
            var placement = indicator.itemsPlacement
            // With no explicit placement, the indicator's own spaceBetweenCenters builds a default
            // placement, so the default branch below handles it.
            if (placement == null) {
                placement = DefaultItemPlacement(DefaultPlacementParams(indicator.spaceBetweenCenters))
            }
            val placementStyle: PlacementStyle
            if (placement is DefaultItemPlacement) {
                val spacing = placement.params.spaceBetweenCenters
                val spaceBetweenCenters = d_2.t1(spacing, metrics, resolver)
                placementStyle = DefaultPlacementStyle(spaceBetweenCenters)
            } else {
                // A placement that is neither default nor stretch throws here.
                if (placement !is StretchItemPlacement) {
                    throw j1_2(0)
                }
                val params = placement.params
                val spacing = params.itemSpacing
                val itemSpacing = d_2.t1(spacing, metrics, resolver)
                val maxVisible = (params.maxVisibleItems.evaluate(resolver) as Number).toLong()
                // clamp the long value to the int range
                val high = maxVisible shr 31
                // shr 31 is 0 or -1 only for values that fit in an Int. For example, 3_000_000_000
                // gives 1 and clamps to Int.MAX_VALUE, and -3_000_000_000 gives -2 and clamps to
                // Int.MIN_VALUE.
                val maxVisibleItems = if (high != 0L && high != -1L) {
                    if (maxVisible > 0L) Int.MAX_VALUE else Int.MIN_VALUE
                } else {
                    maxVisible.toInt()
                }
                placementStyle = StretchPlacementStyle(itemSpacing, maxVisibleItems)
            }
            view.setStyle(IndicatorStyle(animationType, active, inactive, minimum, placementStyle))
        }

        /**
         * A null color keeps the shape's own color. A circle's radius is multiplied by scale, a
         * rounded rect passes scale on, and any other shape throws.
         */
        @JvmStatic
        fun scaleShape(shape: ItemShape, scale: Float, color: Int?): ItemShape {
            // The rounded rect keeps its width, height, corner radius, stroke width and stroke
            // color; only the color may change.
            if (shape is RoundedRectItem) {
                val resolvedColor = color ?: shape.color
                val size = shape.size
                return d_2.O(resolvedColor, size.width, size.height, size.cornerRadius, scale, shape.strokeWidth, shape.strokeColor)
            }
            if (shape !is CircleItem) {
                throw j1_2(0)
            }
            val resolvedColor = color ?: shape.color
            val radius = shape.size.radius
            // For example, radius 6 with scale 0.5 gives a circle of radius 3.
            return CircleItem(resolvedColor, CircleSize(radius * scale))
        }

        @JvmStatic
        fun roundedRect(
            shape: RoundedRectangle,
            metrics: DisplayMetrics,
            resolver: ExpressionResolver,
            fallbackColor: Expression<*>,
            scale: Float
        ): RoundedRectItem {
            val stroke = shape.stroke
            // A missing stroke, or a stroke with no unit, falls back to DP.
            val unit = stroke?.unit?.evaluate(resolver) as SizeUnit? ?: SizeUnit.DP
            var strokeColor: Int? = null
            val widthExpression = stroke?.width
            val strokeWidthPx: Int?
            if (stroke != null && widthExpression != null) {
                val width: Number = (widthExpression.evaluate(resolver) as Number).toDouble()
                // size unit to TypedValue complex unit
                val complexUnit = when (unit.ordinal) {
                    // Relies on the declaration order of SizeUnit; reordering that enum changes
                    // the unit used.
                    0 -> TypedValue.COMPLEX_UNIT_DIP
                    1 -> TypedValue.COMPLEX_UNIT_SP
                    2 -> TypedValue.COMPLEX_UNIT_PX
                    else -> throw j1_2(0)
                }
                // Rounded to whole pixels, e.g. 1.5 units at density 2.0 gives 3. With no width
                // expression there is no stroke width, even if a stroke color is set.
                strokeWidthPx = NumberUtils.round(TypedValue.applyDimension(complexUnit, width.toFloat(), metrics))
            } else {
                strokeWidthPx = null
            }
            val colorExpression = shape.backgroundColor
            // The shape's own background color wins over the fallback.
            val color = ((colorExpression ?: fallbackColor).evaluate(resolver) as Number).toInt()
            val width = d_2.v1(shape.itemWidth, metrics, resolver)
            val height = d_2.v1(shape.itemHeight, metrics, resolver)
            val cornerRadius = d_2.v1(shape.cornerRadius, metrics, resolver)
            // When no stroke width was computed, null goes to d_2.O in its place.
            val strokeWidth = if (strokeWidthPx != null) strokeWidthPx.toFloat() else null
            if (stroke != null) {
                val strokeColorExpression = stroke.color
                if (strokeColorExpression != null) {
                    // The stroke color is read whenever the stroke has a color expression, whether
                    // or not a width was given.
                    strokeColor = strokeColorExpression.evaluate(resolver) as Int?
                }
            }
            return d_2.O(color, width, height, cornerRadius, scale, strokeWidth, strokeColor)
        }
    }
}
