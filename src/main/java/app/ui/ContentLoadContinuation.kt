package app.ui

import android.util.Log
import com.pelrevo.live.AppDatabase_Impl

suspend fun ContentViewModel.recordWatch(argument: String) {
    val dao = contentDao.delegate as TagViewFactory
    t2.c_2.c(dao.executorSupplier as AppDatabase_Impl, InsertQuery(1, dao, argument))
}

suspend fun ContentViewModel.loadSeasons2(argument: String) {
    val mutableState = this.seasons
    val mutableState2 = this.showBottomSheet
    Log.d("AYA_TEST", "ContentViewModel: Inside viewModelScope.launch for loadSeasons")
    // Raised before the fetch; the finally block lowers it whether the fetch returns, throws or is
    // cancelled.
    mutableState2.value = true
    try {
        try {
            Log.d("AYA_TEST", "ContentViewModel: Calling repository.getSeasons($argument)")
            val list = contentRepository.fetchSeasons(argument)
            Log.d("AYA_TEST", "ContentViewModel: Repository returned ${list.size} seasons")
            mutableState.value = list
            Log.d("AYA_TEST", "ContentViewModel: seasons LiveData updated with .value = data (count: ${list.size})")
        } catch (e: Exception) {
            Log.e("AYA_TEST", "ContentViewModel: Error fetching seasons", e)
            // On failure the list is emptied rather than left holding seasons from an earlier
            // argument.
            mutableState.value = emptyList()
        }
    } finally {
        mutableState2.value = false
        Log.d("AYA_TEST", "ContentViewModel: isLoading set to false")
    }
}

suspend fun ContentViewModel.searchContent2(argument: String) {
    val mutableState = this.state
    val mutableState2 = this.isSearchLoading
    Log.d("SEARCH_DEBUG", "ContentViewModel: Inside viewModelScope.launch for search")
    // Same flag pattern as loadSeasons2: set here and cleared in the finally block on every exit.
    mutableState2.value = true
    try {
        try {
            Log.d("SEARCH_DEBUG", "ContentViewModel: Calling repository.searchContent('$argument')")
            val list = contentRepository.searchContent3(argument)
            Log.d("SEARCH_DEBUG", "ContentViewModel: Repository returned ${list.size} results")
            mutableState.value = list
            Log.d("SEARCH_DEBUG", "ContentViewModel: searchResults LiveData updated")
        } catch (e: Exception) {
            Log.e("SEARCH_DEBUG", "ContentViewModel: Search Error", e)
            // A failed search shows no results instead of the previous query's results.
            mutableState.value = emptyList()
        }
    } finally {
        mutableState2.value = false
        Log.d("SEARCH_DEBUG", "ContentViewModel: isSearchLoading set to false")
    }
}
