/*
 * Handles live TV events for the fragment, chosen by kind. Kind 0 renders a category list into the
 * bottom adapter, inserting ad rows and updating the premium card. Any other kind opens the
 * channels screen for a category name.
 */
package app.ui

import android.content.Intent
import android.view.View
import com.pelrevo.live.CategoryListItem
import com.pelrevo.live.CategoryListItem.CategoryItem
import com.pelrevo.live.ChannelsByCategoryActivity
import com.pelrevo.live.LiveCategory

class LiveTvHandler(
    private val fragment: LiveTvFragment,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val list = p1 as List<LiveCategory>
                fragment.binding!!.progressBar.visibility = View.GONE
                // The expiry text comes from saved preferences, with a fixed fallback when nothing
                // is stored.
                val expiry = fragment.authManager.getPrefs().getString("premium_expiry", null) ?: "2027-05-25"
                fragment.binding!!.tvExpiryDate.text = "Valid until: $expiry"
                fragment.binding!!.cardPremiumStatus.visibility = if (fragment.authManager.isPremium()) View.VISIBLE else View.GONE
                
                // Premium status is read again here, and it decides whether ad rows are inserted
                // below.
                val isPremium = fragment.authManager.isPremium()
                val finalList = mutableListOf<Any>()
                for ((i, item) in list.withIndex()) {
                    finalList.add(CategoryItem(item))
                    // Non-premium users get an ad row after every sixth category, so 13
                    // categories get one after the 6th and one after the 12th.
                    if (!isPremium && (i + 1) % 6 == 0) {
                        finalList.add(CategoryListItem.AdItem)
                    }
                }

                fragment.bottomAdapter.rows = finalList
                // The whole row list is replaced, so a full refresh is signalled rather than
                // per-row changes.
                fragment.bottomAdapter.notifyDataSetChanged()
                fragment.binding!!.rvTopCategories.visibility = View.GONE
            }
            else -> {
                val catName = p1 as String
                val intent = Intent(fragment.requireContext(), ChannelsByCategoryActivity::class.java)
                // The category name travels under the "CATEGORY" extra, where the target activity
                // must read it.
                intent.putExtra("CATEGORY", catName)
                fragment.startActivity(intent)
            }
        }
    }
}
