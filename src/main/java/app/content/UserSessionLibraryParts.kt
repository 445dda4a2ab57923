// Out of the build (named in README): the library-internal branches of UserSession.kt that nothing in the
// program calls and that reference library classes no registry serves; split out of that class verbatim.

import android.graphics.ImageDecoder
import android.graphics.Rect
import android.graphics.drawable.AnimatedImageDrawable
import android.graphics.drawable.Drawable

import android.text.Spannable
import android.text.SpannableString

import app.data.ObjectPool


import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource

import java.io.IOException
import java.util.ArrayList
import java.util.ConcurrentModificationException

import n1.r
import n1.s_2
import n1.u_2

import n4.a0_2

import rd.k0_2
import rd.s0_2
import rd.x0_2
import rd.y0_2

class UserSession : n1.l_2, y0_2, OnCompleteListener<Any?> {

    override fun a(sequence: CharSequence, start: Int, end: Int, rasterizer: r): Boolean {
        // When bit 4 of c is set, no span is added and true is still returned.
        if ((rasterizer.c and 4) > 0) {
            return true
        }
        if (primary == null) {
            // Created on the first span only. It wraps the text itself when it is already
            // Spannable, and a copy otherwise.
            primary = u_2(if (sequence is Spannable) sequence else SpannableString(sequence))
        }
        val span = s_2(rasterizer)
        (primary as u_2).setSpan(span, start, end, 33)
        return true
    }

    fun build(): com.android.billingclient.api.o_2 {
        // A first_party type always fails here, before the id and type checks run.
        if ("first_party" == secondary as String?) {
            throw IllegalArgumentException("Serialized doc id must be provided for first party products.")
        }
        if (primary as String? == null) {
            throw IllegalArgumentException("Product id must be provided.")
        }
        if (secondary as String? == null) {
            throw IllegalArgumentException("Product type must be provided.")
        }
        return com.android.billingclient.api.o_2(this)
    }


    }

    // Computes the value once from the stored initializer and keeps it.
    fun getValue(): Any {
        if (this.secondary == null) {
            // A null from the initializer also ends in the exception below.
            this.secondary = (primary as rc.a_2).invoke()
        }
        val value = this.secondary
        if (value == null) {
            throw ConcurrentModificationException("Set to null by another thread")
        }
        return value

    override fun getResult(): Any? {
        return primary as u_2?
    }

    private val prefs: SharedPreferences

    }

    // Returns the hex digest of the key, caching it in the LRU cache.
    fun getHashedKey(key: e4.e_2): String {
        val cache = primary as a5.m_2
        // The cache lock is held only for lookup and store, not while hashing. Two threads may
        // hash the same key, and both store the same string.
        var hashed = synchronized(cache) {
            cache.a(key) as String?
        }
        if (hashed == null) {
            val pool = secondary as ObjectPool
            val container = pool.acquire() as i4.h_2
            try {
                key.b(container.b)
                val bytes = container.b.digest()
                val hexChars = a5.q_2.b
                // hexChars is a shared buffer, so filling it and copying it into the String happen
                // under its lock.
                hashed = synchronized(hexChars) {
                    for (i in bytes.indices) {
                        val value = bytes[i].toInt()
                        val index = i * 2
                        val digits = a5.q_2.a
                        // Each byte gives two characters, high nibble first. The 0xff mask undoes
                        // sign extension, so byte -89 (0xA7) gives index 10, then index 7.
                        hexChars[index] = digits[(value and 0xff) ushr 4]
                        hexChars[index + 1] = digits[value and 0xf]
                    }
                    String(hexChars)
                }
            } finally {
                // The container goes back to the pool even if hashing throws.
                pool.release(container)
            }
        }
        synchronized(cache) {
            // Stored again even on a cache hit.
            cache.d(key, hashed)
            return hashed
        }

    override fun l(kClass: yc.c_2, types: ArrayList<Any?>): Any? {
        val holder = (secondary as rd.p_2).get(g3.a_2.w(kClass)) as s0_2
        val existing = holder.a.get()
        val context = (existing ?: holder.a(rb.a_2(0))) as x0_2
        val consumer = ArrayList<Any?>(ec.m_2.N0(types, 10))
        val size = types.size
        var i = 0
        while (i < size) {
            val type = types[i]
            i++
            consumer.add(k0_2(type as yc.l_2))
        }

        val map = context.a
        var result = map.get(consumer)

        if (result == null) {
            val computed: Any? = try {
                (primary as rc.p_2).invoke(kClass, types) as nd.a_2?
            } catch (throwable: Throwable) {
                z3.a_2.p(throwable)
            }
            val wrapped = dc.j(computed)
            // putIfAbsent keeps whichever value was stored first when two threads compute the same
            // key.
            result = map.putIfAbsent(consumer, wrapped)
            if (result == null) {
                result = wrapped
            }
        }

        return (result as dc.j).b
    }


    override fun onComplete(task: Task<Any?>) {
        val owner = primary as t6.d_2
        val source = secondary as TaskCompletionSource<*>
        synchronized(owner.f) {
            owner.e.remove(source)
        }
    }


    constructor(kind: Int) {
        when (kind) {
            6 -> {
                val pool = h.a_2(8)
                primary = pool
                secondary = h.a_2(pool, 7)
            }
            12 -> {
                primary = Rect()
                secondary = Rect()
            }
            else -> {
                // Any kind other than 6 or 12 builds the cache and pool pair that getHashedKey
                // expects.
                primary = a5.m_2(1000L)
                secondary = b5.c_2.a(10, f8.c_2(14))
            }
        }
    }

    constructor(factory: rc.p_2) {
        this.primary = factory
        this.secondary = rd.p_2()
    }

    constructor(initializer: rc.a_2) {
        this.primary = initializer
    }



    companion object {
        @JvmStatic
        fun fromTypes(creativeType: d8.d_2, impressionOwner: d8.h_2): UserSession {
            // Rejected before construction. The owner goes into primary and the creative type into
            // secondary.
            if (creativeType == d8.d_2.DEFINED_BY_JAVASCRIPT) {
                throw IllegalArgumentException("ImpressionType/CreativeType can only be defined as DEFINED_BY_JAVASCRIPT if Impression Owner is JavaScript")
            }
            val session = UserSession()
            session.secondary = creativeType
            session.primary = impressionOwner
            return session
        }

        @JvmStatic
        @Throws(IOException::class)
        fun decodeAnimated(source: ImageDecoder.Source, width: Int, height: Int, options: e4.h_2): a0_2 {
            val drawable: Drawable = ImageDecoder.decodeDrawable(source, m4.b_2(width, height, options))
            // Any result that is not animated is rejected with an IOException.
            if (drawable !is AnimatedImageDrawable) {
                throw IOException("Received unexpected drawable type for animated image, failing: $drawable")
            }
            return a0_2(drawable, 2)
        }
    }
