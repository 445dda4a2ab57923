/*
 * Shows a series catalogue: a horizontal category strip above a five-column grid of series, both
 * inside a NestedScrollView that loads more items near its bottom. Data comes from
 * ContentViewModel. The fragment requests loads from category clicks, scrolling and start-up, and
 * applies the results through LiveData observers tied to the view lifecycle. Handling of
 * selections, list updates and banners goes to SeriesFragmentCallback with codes 0 to 3. The view
 * binding exists only between onCreateView and onDestroyView.
 */
package app.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.content.UserSession
import com.pelrevo.live.ApiState
import com.pelrevo.live.HeroBannerModel
import com.pelrevo.live.PlayerActivity
import com.pelrevo.live.R
import com.pelrevo.live.Series
import com.pelrevo.live.databinding.FragmentSeriesBinding
import kotlinx.coroutines.Job

class SeriesFragment : Fragment() {

    /**
     * This is null before onCreateView and after onDestroyView, and reading binding at those times
     * throws NullPointerException.
     */
    var _binding: FragmentSeriesBinding? = null
    val binding get() = _binding!!
    var loadingTask: Job? = null

    val viewModel: ContentViewModel by viewModels()

    var items: List<Series> = emptyList()

    lateinit var categoryAdapter: CategoryAdapter
    lateinit var seriesAdapter: SeriesFeedAdapter

    /**
     * This is the category key passed to loadMoreSeries when the scroll nears the bottom.
     */
    var selectedCategory = "All"

    lateinit var authManager: UserSession
    private lateinit var adManager: InterstitialManager
    lateinit var heroAdapter: CategoryBannerAdapter
    var heroPageListener: IndicatorPageListener? = null

    fun playBanner(model: HeroBannerModel) {

        val intent = Intent(requireContext(), PlayerActivity::class.java)

        intent.putExtra("video_url", model.streamUrl)
        intent.putExtra("title", model.title)
        intent.putExtra("poster", model.imageUrl)
        intent.putExtra("TYPE", "series")
        // The id comes from the title's hashCode, so two banners with the same title get the same
        // movie_id.
        intent.putExtra("movie_id", "banner_${model.title.hashCode()}")

        startActivity(intent)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = FragmentSeriesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Any job stored in loadingTask ends with the view instead of outliving it.
        loadingTask?.cancel()

        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        // Both managers must exist before seriesAdapter is built below, because the adapter
        // receives them when it is constructed.
        authManager = UserSession(requireContext())
        adManager = InterstitialManager(requireContext())

        val seriesCategories = listOf(
            Category("All", getString(R.string.ser_all), true),
            Category("Moroccan", getString(R.string.ser_morocco), false),
            Category("Tunisian", getString(R.string.ser_tunisia), false),
            Category("Egyptian", getString(R.string.ser_egypt), false),
            Category("French", getString(R.string.ser_france), false),
            Category("English", getString(R.string.ser_english), false),
            Category("Turkish", getString(R.string.ser_turkish), false),
            Category("Arabic", getString(R.string.ser_arabic), false),
            Category("Netflix", getString(R.string.ser_netflix), false),
            Category("4K", getString(R.string.ser_4k), false),
            Category("More", getString(R.string.cat_more), false)
        )

        // "4K" only shows a toast and loads nothing. "More" loads by content type. Every other
        // category is marked selected and loads by contentId, or by its name when contentId is null.
        categoryAdapter = CategoryAdapter { selected ->

            if (selected.name == "4K") {

                // The early return leaves the current selection and list unchanged.
                Toast.makeText(requireContext(), getString(R.string.msg_coming_soon_4k), Toast.LENGTH_SHORT)
                    .show()

                return@CategoryAdapter
            }

            if (selected.name == "More") {

                viewModel.loadSeriesByContentType("series")

                return@CategoryAdapter
            }

            SeriesFragmentCallback(this, 0).invoke(selected)
            viewModel.loadSeriesByCategory(selected.contentId ?: selected.name)
        }

        binding.rvSeriesCategories.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)

        binding.rvSeriesCategories.adapter = categoryAdapter

        categoryAdapter.submitList(seriesCategories)

        // A series has no video_url of its own: a click opens its details, after the premium check.
        seriesAdapter = SeriesFeedAdapter(authManager, adManager, SeriesFragmentCallback(this, 1))

        binding.rvSeries.apply {

            val spanCount = 5

            val layoutManager = GridLayoutManager(requireContext(), spanCount)

            layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {

                // Full-width rows take all 5 spans, and every other cell takes 1. The fixed
                // full-width positions are 0, 4, 9, 16 and 22. The last clause adds 15, 27, 39 and
                // every 12th position after that; for example, 27 gives (27 - 15) % 12 == 0.
                // Position 13 gives -2 % 12 = -2 in Kotlin, so it stays at 1 span.
                override fun getSpanSize(position: Int): Int {

                    return when {
                        position == 0 -> spanCount
                        position == 4 -> spanCount
                        position == 9 -> spanCount
                        position == 16 -> spanCount
                        position == 22 -> spanCount
                        (position > 12) && ((position - 15) % 12 == 0) -> spanCount
                        else -> 1
                    }
                }
            }

            this.layoutManager = layoutManager
            adapter = seriesAdapter
            setHasFixedSize(true)
        }

        binding.seriesNestedScroll.setOnScrollChangeListener { _:

                                                               NestedScrollView?,

                                                               _: Int,

                                                               scrollY: Int,

                                                               _: Int,

                                                               _: Int ->

            val child = binding.seriesNestedScroll.getChildAt(0)

            // The child is missing when the scroll view is empty, and then no more items are
            // loaded.
            if (child != null) {

                // This triggers once the bottom of the viewport is within 250 pixels of the
                // content height. With scrollY 1500 and a height of 800 against a child 2550 tall,
                // 2300 >= 2300 is true, so loadMoreSeries is called. The check runs on every
                // scroll event in that zone.
                if (scrollY + binding.seriesNestedScroll.height >= child.measuredHeight - 250) {

                    viewModel.loadMoreSeries(selectedCategory)
                }
            }
        }

        // Observers use viewLifecycleOwner, so they stop when the view is destroyed and are
        // registered again on a new view.
        viewModel.seriesItemsData.observe(viewLifecycleOwner) {

                seriesList ->

            SeriesFragmentCallback(this, 2).invoke(seriesList)
        }

        viewModel.heroBannersData.observe(viewLifecycleOwner) { status ->

            if (status is ApiState.Error) {

                // An error only shows its message in a long toast. Every other state goes to the
                // callback with code 3.
                Toast.makeText(requireContext(), status.message, Toast.LENGTH_LONG).show()
            } else SeriesFragmentCallback(this, 3).invoke(status)
        }

        viewModel.isLoadingData.observe(viewLifecycleOwner) { active ->

        }

        viewModel.isLoadingMoreData.observe(viewLifecycleOwner) { loadingMore ->

        }

        // The initial loads are requested last, after all observers are in place.
        viewModel.loadSeries(false)
        viewModel.loadHome()
    }
}
