package com.pelrevo.live

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.leanback.app.j
import androidx.leanback.app.r
import androidx.leanback.widget.a_2
import androidx.leanback.widget.c1
import androidx.leanback.widget.d1_2
import androidx.leanback.widget.e0_2
import androidx.leanback.widget.h0_2
import androidx.leanback.widget.m2
import androidx.leanback.widget.o0_2
import androidx.leanback.widget.s0_2
import androidx.leanback.widget.v0_2
import androidx.leanback.widget.v1
import app.leanback.res.Integers
import ui.ColorIds
import ui.ContentViewModel
import app.ui.HomeRowLoader
import app.ui.LambdaObserver
import app.ui.ResultMapper

/**
 * TvHomeFragment: The browse screen of the TV version, showing content rows.
 */
class TvHomeFragment : r() {

    lateinit var rowsAdapter: a_2
    // The primary data driver for the TV interface

    val viewModel: ContentViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // --- Branding & Theme ---
        c = "AYA LIVE - TV"
        e?.let { (it as m2).a.setTitle("AYA LIVE - TV") }

        o(1)
        P = true

        val ctx = requireContext()
        val bgColor = ContextCompat.getColor(ctx, ColorIds.background)
        L = bgColor
        M = true
        F?.let {
            it.n = bgColor
            it.o = true
            it.c?.let { headersView ->
                headersView.setBackgroundColor(bgColor)
                it.n(it.n)
            }
        }

        // Brand primary color for accents
        val primaryColor = ContextCompat.getColor(ctx, ColorIds.primary)
        g = true
        f = v1(primaryColor, primaryColor, Color.TRANSPARENT)
        e?.let { (it as m2).a.setSearchAffordanceColors(f) }

        // --- Row Adapter Setup ---
        val options = s0_2().apply {
            d = 1
            f = true
            g = -1
            h = true
            i = true
            j = HashMap()
            if (Integers.lb_focus_zoom_factor_medium <= 0) {
                throw IllegalArgumentException("Unhandled zoom factor")
            }
            e = 2
        }
        rowsAdapter = a_2(options).apply {
            I = this
        }

        // Wrap the presenter selector so that an invisible row presenter is included
        val existingSelector = rowsAdapter.c as d1_2?
            ?: throw IllegalArgumentException("Adapter.getPresenterSelector() is null")
        if (existingSelector != J) {
            J = existingSelector
            val presenters = existingSelector.b()
            val emptyPresenter = h0_2().apply { a = null }
            val length = presenters.size
            val allPresenters = arrayOfNulls<c1>(length + 1)
            System.arraycopy(allPresenters, 0, presenters, 0, presenters.size)
            allPresenters[length] = emptyPresenter
            I.t(j(existingSelector, emptyPresenter, allPresenters))
        }

        if (this.view != null) {
            v()
            // Connect row data to the headers
            if (F.b != I) {
                F.b = I
                F.m()
            }
        }

        // --- Data Observation Setup ---
        val lifecycleOwner = viewLifecycleOwner
        viewModel.seriesStatusData.e(lifecycleOwner, LambdaObserver(10, ResultMapper(1)))
        viewModel.historyDao.e(lifecycleOwner, LambdaObserver(10, HomeRowLoader(this, 0)))
        viewModel.moviesStatusData.e(lifecycleOwner, LambdaObserver(10, HomeRowLoader(this, 1)))
        viewModel.seasonsStatusData.e(lifecycleOwner, LambdaObserver(10, HomeRowLoader(this, 2)))
        viewModel.homeStatusData.e(lifecycleOwner, LambdaObserver(10, HomeRowLoader(this, 3)))

        // Navigation listener for row items
        val clickListener = androidx.media3.exoplayer.source.preload.a_2(this, 13)
        W = clickListener
        G?.let {
            val rowsFragment = it.a as androidx.leanback.app.d0_2
            rowsFragment.s = clickListener
            if (rowsFragment.n) {
                throw IllegalStateException("Item clicked listener must be set before views are created")
            }
        }
    }

    /**
     * Updates a specific row in the TV UI.
     * Checks if the row already exists in the adapter; if so, swaps the data.
     * Otherwise, it appends the row to the end.
     */
    @Suppress("UNCHECKED_CAST")
    fun updateRow(rowId: Long, header: e0_2, rowAdapter: a_2) {
        val id = rowId
        val size = rowsAdapter.d.size

        // Find if a row with this ID already exists to perform a replacement
        var existingIndex = -1
        for (i in 0 until size) {
            val row = rowsAdapter.d[i]
            val existingId = (row as o0_2).a?.b ?: -1L
            if (existingId == id) {
                existingIndex = i
                break
            }
        }

        if (existingIndex != -1) {
            // Replace existing row
            rowsAdapter.d[existingIndex] = o0_2(header, rowAdapter)
            (rowsAdapter.b as v0_2).b(existingIndex, 1)
        } else {
            // Add as a new row if it doesn't exist
            rowsAdapter.w(o0_2(header, rowAdapter))
        }
    }
}
