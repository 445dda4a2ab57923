/*
 * Binds a fixed list of hero banners into a RecyclerView, loads each image with Glide using a
 * crossfade and center crop, and forwards Watch Now taps to the caller's callback.
 */
package com.pelrevo.live

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pelrevo.live.databinding.ItemHeroBannerBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

class HeroBannerAdapter(
    private val banners: List<HeroBannerModel>,
    private val onWatchClick: (HeroBannerModel) -> Unit
) : RecyclerView.Adapter<HeroBannerAdapter.ViewHolder>() {

    class ViewHolder(val binding: ItemHeroBannerBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemHeroBannerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val banner = banners[position]
        holder.binding.heroTitle.text = banner.title
        holder.binding.heroSubtitle.text = banner.subtitle
        // The live badge is shown only for banners flagged live, and setting GONE explicitly also
        // clears the badge on recycled holders.
        holder.binding.tvLiveBadge.visibility = if (banner.isLive) View.VISIBLE else View.GONE

        Glide.with(holder.itemView.context)
            .load(banner.imageUrl)
            .transition(DrawableTransitionOptions.withCrossFade())
            .centerCrop()
            .into(holder.binding.heroImage)

        // The listener is reset on every bind, so a recycled holder reports its current banner
        // rather than the one it showed before.
        holder.binding.btnWatchNow.setOnClickListener {
            onWatchClick(banner)
        }
    }

    override fun getItemCount(): Int = banners.size
}
