/*
 * A zero-argument function whose body is chosen by caseIndex, with first and second as the two
 * captured values that each case casts to the types it expects. Indices 0 to 4 supply a ViewModel
 * factory, 5 and 6 build file paths, 8 reads a JSON row, 12 builds a name index, and 13 and 14
 * forward calls. Any other index, including a negative one, falls to the last branch. Pairing an
 * index with the wrong argument types fails with a ClassCastException when invoke runs.
 */
package app.ui

import android.content.Context
import android.database.Cursor
import android.view.View
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import com.pelrevo.live.TvHomeFragment
import java.io.File
import java.nio.charset.StandardCharsets
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref.IntRef
import org.json.JSONObject
import yb.r9_2

class SwitchLambda(
    val caseIndex: Int,
    val first: Any?,
    val second: Any?,
) : Lambda<Any?>(0), Function0<Any?> {

    override fun invoke(): Any? {
        when (caseIndex) {
            // The lazy second value is resolved here; if it offers no default factory, the factory
            // of first is used instead.
            0 ->
                return ((second as Lazy<*>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (first as HomeFragment).defaultViewModelProviderFactory
            1 ->
                return ((second as Lazy<*>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (first as MoviesViewModel).defaultViewModelProviderFactory
            2 ->
                return ((second as Lazy<*>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (first as NotificationsFragment).defaultViewModelProviderFactory
            3 ->
                return ((second as Lazy<*>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (first as SeriesFragment).defaultViewModelProviderFactory
            4 ->
                return ((second as Lazy<*>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (first as TvHomeFragment).defaultViewModelProviderFactory
            5 ->
                return File((first as Context).filesDir, String.format(
                    "divkit_optimized_viewpool_profile_%s.json",
                    second as String
                ))
            6 -> {
                val context = first as Context
                val name = (second as i1.b_2).b
                // The file sits under the application context's files directory, so the name
                // settings gives datastore/settings.preferences_pb.
                return File(
                    context.applicationContext.filesDir,
                    "datastore/$name" + ".preferences_pb"
                )
            }
            7 -> {
                val l = first as o.l_2
                val h = second as oa.a_2
                // l.s is called before h.c, and its result, not the result of h.c, is returned.
                val r = l.s(h.e)
                h.c(h.e.b)
                return r
            }
            8 -> {
                val data = first as qb.d_2
                // A set c flag makes the read fail before the cursor is touched.
                if (data.c)
                    throw IllegalStateException("Data no longer valid!")
                val cursor: Cursor = data.b
                val h = second as qb.h_2
                val bytes = cursor.getBlob(
                    qb.h_2.b(h, cursor, "raw_json_data")
                )
                return JSONObject(String(bytes, StandardCharsets.UTF_8))
            }
            9 ->
                return rd.j(((first as u3.d_2).b as (yc.c_2) -> Any?)(second as yc.c_2) as nd.a_2)
            10 -> {
                val i = first as rd.y_2
                // A non-null i.b is returned as it is; otherwise a new object is sized to a and
                // given each entry's name with false.
                return i.b ?: run {
                    val h = second as String
                    val a = i.a
                    rd.x_2(h, a.size).also { created ->
                        for (f in a)
                            created.k(f.name, false)
                    }
                }
            }
            11 -> {
                val h = second as s9.f_2
                val i = first as IntRef
                // The shared IntRef skips entries that are not s9.a_2 and keeps its position after
                // the call; when none remain, the result is null.
                while (i.element < h.g().size &&
                    h.g()[i.element] !is s9.a_2
                ) i.element++
                return (h.g().getOrNull(i.element) as? s9.a_2)?.b
            }
            12 -> {
                val elementNames = first as pd.g_2
                val context = second as sd.b_2
                val names = LinkedHashMap<String, Int>()
                td.p_2.k(elementNames, context)
                for (elementIndex in 0 until elementNames.e()) {
                    // An element with no sd.t_2 annotation, or with more than one, adds no names
                    // because singleOrNull yields null.
                    for (elementAnnotation in elementNames.g(elementIndex).filterIsInstance<sd.t_2>()
                        .singleOrNull()?.names() ?: emptyArray()) {
                        // A name that is already mapped throws, so element 0 naming a and b
                        // followed by element 1 naming b fails on b.
                        names[elementAnnotation]?.also { existingIndex ->
                            throw nd.k_2("The suggested name '$elementAnnotation' for property ${elementNames.f(elementIndex)} is already one of the names for property ${elementNames.f(names.getValue(elementAnnotation))} in $elementNames")
                        } ?: run {
                            names[elementAnnotation] = elementIndex
                        }
                    }
                }
                return if (names.isEmpty()) emptyMap<String, Int>() else names
            }
            13 -> {
                ((first as androidx.lifecycle.y0_2).e as (r9.h_2) -> Any?)(second as r9.h_2)
                return Unit
            }
            14 -> {
                (first as View.OnClickListener).onClick(second as View)
                return Unit
            }
            else -> {
                val r = first as r9_2
                return r.b.a(second as nb.h_2)
            }
        }
    }
}
