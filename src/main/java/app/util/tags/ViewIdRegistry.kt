/*
 * Gives each string key a lasting view id, kept in a map the class creates or receives.
 */
package app.util.tags

import android.view.View
import q0.y0_2
import w.e_2

class ViewIdRegistry : ob.a_2 {

    val variant: Int

    private val map: e_2

    constructor(variant: Int) {
        this.variant = variant
        map = e_2()
    }

    constructor(map: e_2) {
        variant = 2
        this.map = map
    }

    fun assertTagAbsent(tag: x8.a_2, msg: String) {

        // Throws ClassCastException when tag already holds a non-null value.
        if (map.getOrDefault(tag, null) != null) {
            throw ClassCastException()
        }
    }

    fun getOrCreateViewId(key: String?): Int {

        if (key == null) {
            return -1
        }

        var id = map.getOrDefault(key, null)

        // A key's first call stores a View.generateViewId result, so later calls with that key
        // return the same id; a null key returns -1.
        if (id == null) {

            id = y0_2.a.let {
                View.generateViewId()
            }

            map[key] = id
        }

        return (id as Number).toInt()
    }

    override fun get(s: String): mb.b_2? {
        return map.getOrDefault(s, null) as mb.b_2?
    }
}
