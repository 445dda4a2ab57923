/*
 * Keeps a slider's row of indicator dots in step with a ViewPager2. On each page change it marks
 * the dot at the new position as selected and every other dot as unselected. It does this in the
 * movies fragment when fragmentType is 0, and in the series fragment for any other value.
 */
package app.ui

import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.pelrevo.live.databinding.FragmentMoviesBinding
import com.pelrevo.live.databinding.FragmentSeriesBinding

class IndicatorPageListener(
    private val fragment: Fragment,
    private val itemCount: Int,
    private val fragmentType: Int
) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        when (fragmentType) {
            0 -> {
                val moviesFragment = fragment as MoviesFragment
                // A page change can arrive after the view is destroyed and the binding is cleared;
                // this check skips the update then.
                if (moviesFragment.binding != null) {
                    val binding: FragmentMoviesBinding = moviesFragment.binding!!
                    for (i in 0 until itemCount) {
                        // getChildAt returns null past the child count, so extra itemCount entries
                        // are skipped. For example, at position 1 of 3 only child 1 ends up
                        // selected.
                        binding.sliderIndicator.getChildAt(i)?.isSelected = i == position
                    }
                }
            }
            else -> {
                val seriesFragment = fragment as SeriesFragment
                if (seriesFragment._binding != null) {
                    val binding: FragmentSeriesBinding = seriesFragment.binding
                    for (i in 0 until itemCount) {
                        binding.seriesSliderIndicator.getChildAt(i)?.isSelected = i == position
                    }
                }
            }
        }
    }
}
