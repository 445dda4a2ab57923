package app.ui

/**
 * Selector picks the conversion; values outside 0 to 1 return the input unchanged. R is the result
 * type the caller needs (a category name for 0, Unit for 1).
 */
internal class ResultMapper<R>(private val selector: Int
) : Function1<Any?, R> {
    override fun invoke(value: Any?): R {
        when (selector) {
            0 -> return (value as CategoryCount).category as R
            1 -> {
                // An empty list skips creating the presenter; either way the result is Unit.
                val snapshot = value as List<*>
                if (snapshot.isNotEmpty()) {
                    val presenter = MoviePresenter()
                    androidx.leanback.widget.ArrayObjectAdapter(presenter)
                }
                return Unit as R
            }
        }
        return value as R
    }
}
