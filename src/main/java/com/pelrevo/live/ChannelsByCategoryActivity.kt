/*
 * Shows the channels of one category in a two-column grid. The category name arrives as the
 * "CATEGORY" intent extra, and the shared channel list is observed from ChannelViewModel, filtered
 * to that category and handed to ChannelAdapter. Both observers are attached before any refresh is
 * requested, so the first loading state and list that get emitted are caught.
 */
package com.pelrevo.live

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.pelrevo.live.databinding.ActivityChannelsByCategoryBinding
import app.content.UserSession
import app.ui.ChannelAdapter
import app.ui.ChannelsCallback
import app.ui.ChannelViewModel
import app.ui.InterstitialManager

class ChannelsByCategoryActivity : AppCompatActivity() {

    lateinit var binding: ActivityChannelsByCategoryBinding
    private val viewModel by viewModels<ChannelViewModel>()
    var category: String = ""
    lateinit var authManager: UserSession
    private lateinit var adManager: InterstitialManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChannelsByCategoryBinding.inflate(layoutInflater)
        setContentView(binding.root)

        authManager = UserSession(this)
        adManager = InterstitialManager(this)

        category = intent.getStringExtra("CATEGORY") ?: ""
        binding.tvCategoryTitle.text = category

        binding.btnBack.setOnClickListener { finish() }

        // A channel click plays it live in PlayerActivity
        val adapter = ChannelAdapter(authManager, adManager, ChannelsCallback(this, 2))

        // Ad rows take both spans of the two-column grid. Channel rows take one span, and so does
        // any position outside currentList, where getOrNull gives null.
        val layoutManager = GridLayoutManager(this, 2)
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                val item = adapter.currentList.getOrNull(position)
                return when(item) {
                    is ChannelListItem.AdItem -> 2
                    is ChannelListItem.ChannelItem -> 1
                    else -> 1
                }
            }
        }

        binding.rvChannels.layoutManager = layoutManager
        binding.rvChannels.adapter = adapter

        viewModel.loading.observe(this) { isLoading ->
            if (isLoading == true) binding.progressBar.visibility = View.VISIBLE
            else binding.progressBar.visibility = View.GONE
        }

        // CATEGORY ID/NAME MATCHING LOGIC
        viewModel.channels.observe(this) { list ->
            val filtered = list.filter { it.category?.equals(category, ignoreCase = true) == true }
            // Matching ignores case, so "sports" matches a channel category of "Sports". Channels
            // with a null category never pass.
            adapter.submitRawData(filtered)
        }

        // Fetches only when the ViewModel holds no channels yet, so a ViewModel kept across a
        // configuration change reuses its list instead of reloading.
        if (viewModel.channels.value.isNullOrEmpty()) viewModel.refresh()
    }
}
