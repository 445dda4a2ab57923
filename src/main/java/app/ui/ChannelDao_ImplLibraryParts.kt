// Out of the build (named in README): the library-internal branches of ChannelDao_Impl.kt that nothing in the
// program calls and that reference library classes no registry serves; split out of that class verbatim.

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import java.lang.ref.ReferenceQueue
import java.security.GeneralSecurityException
import java.security.InvalidAlgorithmParameterException
import java.util.HashMap
import java.util.NoSuchElementException
import java.util.concurrent.Executor
import yb.h7_2
import yb.id

) : cb.l_2, j5.b_2 {

    /**
     * Each slot holds nothing typed until a method casts it. Calling a method whose expected slot
     * types are not present throws ClassCastException.
     */
    override fun a(tag: String): View {
        val registry = factoryRegistry as w.e_2
        // Only the lookup runs under the registry lock; factory.a() runs outside it, so a slow
        // build does not block registration.
        val factory = synchronized(registry) {
            val entry = registry.get(tag)
                ?: throw NoSuchElementException("Factory is not registered")
            entry as cb.a_2
        }
        return factory.a()

    /**
     * The first registration for a tag wins; later calls with the same tag are ignored.
     */
    override fun b(tag: String, factory: cb.k_2, i: Int) {
        val registry = factoryRegistry as w.e_2
        synchronized(registry) {
            if (!registry.containsKey(tag)) {
                val executorSupplier = executorSupplier as cb.m_2
                val cache = cache as db.a_2
                val referenceQueue = referenceQueue as cb.j
                registry.put(tag, cb.a_2(tag, executorSupplier, cache, factory, referenceQueue, i))
            }
        }
    }

    /**
     * Unlike b, an unknown tag throws NoSuchElementException here instead of being registered.
     */
    override fun c(i: Int, tag: String) {
        val registry = factoryRegistry as w.e_2
        synchronized(registry) {
            val entry = registry.get(tag)
                ?: throw NoSuchElementException("Factory is not registered")
            val factoryState = entry as cb.a_2
            factoryState.i = i
        }
    }

    /**
     * Locks this, as removeReference does, so every edit of the cache map is serialized.
     */
    @Synchronized
    fun putReference(weakReference: e4.e_2, bitmapDrawableReference: g4.v_2) {
        val queue = referenceQueue as ReferenceQueue<Any>
        val cacheValue = g4.c_2(weakReference, bitmapDrawableReference, queue)
        val map = cache as HashMap<Any, g4.c_2>
        val previous = map.put(weakReference, cacheValue)
        // The replaced value has c set to null and is cleared, so it no longer holds the old
        // resource.
        if (previous != null) {
            previous.c = null
            previous.clear()
        }
    }

    fun applyTypeface(view: ca.z_2, id: id, resolver: nb.h_2) {
        val typefaceProvider = cache as u3.b_2
        val fontFamilyExpr = id.k
        // A missing font family expression passes null, while the weight expression is always
        // evaluated.
        val fontFamily = if (fontFamilyExpr != null) fontFamilyExpr.a(resolver) as String? else null
        val fontWeightExpr = id.n
        val fontWeight = fontWeightExpr.a(resolver) as h7_2
        val fontWeightValueExpr = id.o
        val fontWeightValue = if (fontWeightValueExpr != null) fontWeightValueExpr.a(resolver) as Long? else null
        val typeface = typefaceProvider.i(fontFamily, fontWeight, fontWeightValue)
        view.setTypeface(typeface)
    }

    @Throws(GeneralSecurityException::class)
    fun buildParameters(): k7.j {
        // Each slot must be set; a null slot throws GeneralSecurityException naming the missing
        // parameter.
        val keySizeValue = executorSupplier as Int? ?: throw GeneralSecurityException("key size is not set")
        val tagSizeValue = cache as Int? ?: throw GeneralSecurityException("tag size is not set")
        val hashTypeValue = referenceQueue as k7.c_2? ?: throw GeneralSecurityException("hash type is not set")
        val variantValue = factoryRegistry as k7.c_2? ?: throw GeneralSecurityException("variant is not set")

        if (keySizeValue < 16) {
            throw InvalidAlgorithmParameterException(
                String.format("Invalid key size in bytes %d; must be at least 16 bytes", executorSupplier)
            )
        }

        val tagSize = tagSizeValue as Int
        val hashType = referenceQueue as k7.c_2
        // The tag must be at least 10 bytes and no longer than the digest: 20 for SHA1, 28 for
        // SHA224, 32 for SHA256, 48 for SHA384, 64 for SHA512. For example, SHA256 with 33 bytes
        // is rejected.
        if (tagSize < 10) {
            throw GeneralSecurityException(String.format("Invalid tag size in bytes %d; must be at least 10 bytes", tagSize))
        } else if (hashType == k7.c_2.g) {
            if (tagSize > 20) {
                throw GeneralSecurityException(String.format("Invalid tag size in bytes %d; can be at most 20 bytes for SHA1", tagSize))
            }
        } else if (hashType == k7.c_2.h) {
            if (tagSize > 28) {
                throw GeneralSecurityException(String.format("Invalid tag size in bytes %d; can be at most 28 bytes for SHA224", tagSize))
            }
        } else if (hashType == k7.c_2.i) {
            if (tagSize > 32) {
                throw GeneralSecurityException(String.format("Invalid tag size in bytes %d; can be at most 32 bytes for SHA256", tagSize))
            }
        } else if (hashType == k7.c_2.j) {
            if (tagSize > 48) {
                throw GeneralSecurityException(String.format("Invalid tag size in bytes %d; can be at most 48 bytes for SHA384", tagSize))
            }
        } else if (hashType == k7.c_2.k) {
            if (tagSize > 64) {
                throw GeneralSecurityException(String.format("Invalid tag size in bytes %d; can be at most 64 bytes for SHA512", tagSize))
            }
        } else {
            throw GeneralSecurityException("unknown hash type; must be SHA256, SHA384 or SHA512")
        }

        // The variant slot (factoryRegistry) is passed before the hash-type slot (referenceQueue).
        return k7.j(executorSupplier as Int, cache as Int, factoryRegistry as k7.c_2, referenceQueue as k7.c_2)
    }

    fun removeReference(cacheValue: g4.c_2) {
        val resource: g4.b0_2
        // The entry is removed under the lock. Nothing more happens if b is false or c is null;
        // otherwise the resource is handed on after the lock is released.
        synchronized(this) {
            val map = cache as HashMap<Any, g4.c_2>
            map.remove(cacheValue.a)
            if (!cacheValue.b) {
                return
            }
            resource = cacheValue.c ?: return
        }
        val cacheValue2 = g4.v_2(resource, true, false, cacheValue.a, factoryRegistry as g4.n_2)
        val bitmapPool = factoryRegistry as g4.n_2
        bitmapPool.e(cacheValue.a, cacheValue2)
    }

    /**
     * Every call resolves all four providers again and builds a new instance.
     */
    override fun get(): Any {
        val executor = (executorSupplier as cc.a_2).get() as Executor
        val resourcesProvider = (cache as cc.a_2).get() as o5.d_2
        val factoryState = (referenceQueue as i6.f_2).get() as i6.f_2
        val executorProvider = (factoryRegistry as cc.a_2).get() as p5.c_2
        return androidx.appcompat.widget.s2_2(executor, resourcesProvider, factoryState, executorProvider, 5)
    }

    fun setupAccessibilityActions() {
        val rtlProvider = cache as androidx.viewpager2.widget.l_2
        val ltrProvider = executorSupplier as androidx.viewpager2.widget.l_2
        val viewPager = factoryRegistry as ViewPager2

        // All four page actions are removed first, so actions left over from an earlier position
        // or orientation never remain.
        q0.y0_2.l(android.R.id.accessibilityActionPageLeft, viewPager)
        q0.y0_2.i(0, viewPager)
        q0.y0_2.l(android.R.id.accessibilityActionPageRight, viewPager)
        q0.y0_2.i(0, viewPager)
        q0.y0_2.l(android.R.id.accessibilityActionPageUp, viewPager)
        q0.y0_2.i(0, viewPager)
        q0.y0_2.l(android.R.id.accessibilityActionPageDown, viewPager)
        q0.y0_2.i(0, viewPager)

        val adapter = viewPager.getAdapter()
        if (adapter != null) {
            val itemCount = adapter.getItemCount()
            // An empty adapter, or s being false, leaves no page actions at all.
            if (itemCount != 0 && viewPager.s) {
                if (viewPager.getOrientation() == 0) {
                    // In a right-to-left horizontal layout, "forward" maps to PageLeft.
                    val isRtl = viewPager.h.d0() == 1
                    val actionForward = if (isRtl) android.R.id.accessibilityActionPageLeft else android.R.id.accessibilityActionPageRight
                    val actionBackward = if (isRtl) android.R.id.accessibilityActionPageRight else android.R.id.accessibilityActionPageLeft
                    // e is the current index. For example, at item 0 of 3 in left-to-right order,
                    // only PageRight is added.
                    if (viewPager.e < itemCount - 1) {
                        q0.y0_2.m(viewPager, r0.c_2(actionForward), ltrProvider)
                    }
                    if (viewPager.e > 0) {
                        q0.y0_2.m(viewPager, r0.c_2(actionBackward), rtlProvider)
                    }
                } else {
                    if (viewPager.e < itemCount - 1) {
                        q0.y0_2.m(viewPager, r0.c_2(android.R.id.accessibilityActionPageDown), ltrProvider)
                    }
                    if (viewPager.e > 0) {
                        q0.y0_2.m(viewPager, r0.c_2(android.R.id.accessibilityActionPageUp), rtlProvider)
                    }
                }
            }
        }
    }
