/*
 * Renders Movie items as Leanback image cards. Each new card is an ImageCardView subclass whose
 * setSelected recolors it, and it starts in the unselected colors. Binding fills in the title, the
 * category and a poster loaded by Glide, and unbinding drops the image.
 */
package com.pelrevo.live

import android.graphics.drawable.Drawable
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.leanback.widget.ImageCardView
import androidx.leanback.widget.Presenter
import com.bumptech.glide.Glide

class TvMoviePresenter : Presenter() {

    private var defaultCardImage: Drawable? = null

    // Fixed card dimensions
    private var cardWidth = 313
    private var cardHeight = 176

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {

        // Reloaded for every new holder; onBindViewHolder uses it as the Glide error image.
        defaultCardImage = ContextCompat.getDrawable(
            parent.context,
            R.drawable.movies
        )

        val cardView = object : ImageCardView(parent.context) {
            override fun setSelected(selected: Boolean) {
                // A selected card takes the primary color and any other card the surface color, on
                // both the card and its info area.
                updateCardBackgroundColor(this, selected)
                super.setSelected(selected)
            }
        }

        cardView.isFocusable = true
        cardView.isFocusableInTouchMode = true

        updateCardBackgroundColor(cardView, false)

        return ViewHolder(cardView)
    }

    private fun updateCardBackgroundColor(
        view: ImageCardView,
        selected: Boolean
    ) {
        val bgColor = if (selected) {
            ContextCompat.getColor(view.context, R.color.primary)
        } else {
            ContextCompat.getColor(view.context, R.color.surface)
        }

        view.setBackgroundColor(bgColor)
        view.setInfoAreaBackgroundColor(bgColor)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, item: Any) {
        // Any item that is not a Movie throws a ClassCastException here.
        val movie = item as Movie
        val cardView = viewHolder.view as ImageCardView

        cardView.titleText = movie.title
        // A null category is shown as "Movie".
        cardView.contentText = movie.category ?: "Movie"
        cardView.setMainImageDimensions(cardWidth, cardHeight)

        Glide.with(viewHolder.view.context)
            .load(movie.poster)
            .centerCrop()
            .error(defaultCardImage)
            .into(cardView.mainImageView)
    }

    override fun onUnbindViewHolder(viewHolder: ViewHolder) {
        val cardView = viewHolder.view as ImageCardView
        // Clears the main image so a recycled card does not keep showing the previous poster.
        cardView.mainImage = null
    }
}
