package app.ui

import android.view.inputmethod.InputMethodSubtype
import com.startapp.sdk.internal.ea_2
import com.startapp.sdk.internal.o7_2

/**
 * Selector picks the conversion; values outside 0 to 5 return the input unchanged.
 */
internal class ResultMapper(private val selector: Int
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (selector) {
            0 -> return (p1 as CategoryCount).category
            1 -> {
                // An empty list skips creating the presenter; either way the result is Unit.
                val snapshot = p1 as List<*>
                if (snapshot.isNotEmpty()) {
                    val presenter = CardPresenter()
                    androidx.leanback.widget.a_2(presenter)
                }
                return Unit
            }
            2 -> return ea_2.a(p1 as InputMethodSubtype)
            3 -> return ea_2.b(p1 as InputMethodSubtype)
            4 -> return ea_2.a(p1 as String)
            5 -> return o7_2.a(p1 as Boolean)
        }
        return p1
    }
}
