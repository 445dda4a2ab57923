/*
 * Presents Movie items as Leanback image cards: new holders get a focusable surface-colored card,
 * binding fills in the title, the category and a poster loaded by Glide, and unbinding clears the
 * image.
 */
package app.ui

import android.graphics.drawable.Drawable
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.leanback.widget.ImageCardView
import androidx.leanback.widget.Presenter
import com.pelrevo.live.Movie
import com.pelrevo.live.R
import com.bumptech.glide.Glide

class MoviePresenter : Presenter() {
    /**
     * Each onCreateViewHolder sets this, and bind reads it as Glide's error image, so it holds the
     * drawable from the latest parent context.
     */
    var errorDrawable: Drawable? = null

    override fun onCreateViewHolder(parent: ViewGroup): Presenter.ViewHolder {
        errorDrawable = ContextCompat.getDrawable(parent.context, R.drawable.movies)

        val cardView = SelectableCardView(parent.context).apply {
            isFocusable = true
            isFocusableInTouchMode = true
            setBackgroundColor(ContextCompat.getColor(context, R.color.surface))
            setInfoAreaBackgroundColor(ContextCompat.getColor(context, R.color.surface))
        }

        return Presenter.ViewHolder(cardView)
    }

    override fun onBindViewHolder(viewHolder: Presenter.ViewHolder, item: Any) {
        val movie = item as Movie
        // The cast assumes that the view built in onCreateViewHolder is an ImageCardView.
        val cardView = viewHolder.view as ImageCardView


        cardView.titleText = movie.title
        cardView.contentText = movie.category ?: "Movie"


        val parentWidth = 313
        val parentHeight = 176
        cardView.mainImageView.apply {
            // Layout params are in pixels, so the poster area is 313 by 176 px on every screen
            // density.
            layoutParams = layoutParams.apply {
                width = parentWidth
                height = parentHeight
            }
        }

        Glide.with(cardView.context)
            .load(movie.poster)
            .centerCrop()
            .error(errorDrawable)
            .into(cardView.mainImageView)
    }

    override fun onUnbindViewHolder(viewHolder: Presenter.ViewHolder) {
        val cardView = viewHolder.view as ImageCardView
        // Clearing the image on recycle keeps a reused card from briefly showing the previous
        // poster.
        cardView.setMainImage(null)
    }
}
