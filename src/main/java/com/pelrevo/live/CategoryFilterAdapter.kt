/*
 * Shows each category string as one row and passes the tapped category's string to
 * onCategorySelected. The list is fixed at construction, and nothing here tells the RecyclerView
 * about changes to it.
 */
package com.pelrevo.live

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.pelrevo.live.databinding.ItemCategoryDialogBinding

class CategoryFilterAdapter(
    private val categories: List<String>,
    private val onCategorySelected: (String) -> Unit
) : RecyclerView.Adapter<CategoryFilterAdapter.ViewHolder>() {

    class ViewHolder(val binding: ItemCategoryDialogBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemCategoryDialogBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val category = categories[position]
        holder.binding.tvCategoryName.text = category
        // The listener is set again on every bind, so a recycled row reports the category at its
        // current position, not one it showed earlier.
        holder.itemView.setOnClickListener {
            onCategorySelected(category)
        }
    }

    override fun getItemCount(): Int = categories.size
}
