package app.ui

import t2.c_2

class TimestampSaver(
    private val repository: HomeViewModel,
    private val key: String,
    private val variant: Int
) {

    // Runs the DAO operation for the key against the app database
    suspend fun run() {
        // Variant 0 stores the key with the current time; any other variant passes only the key to
        // the transaction.
        if (variant == 0) {
            val dao = repository.seriesRepository.dao
        
            val progress = SearchHistory(
                key,
                System.currentTimeMillis()
            )

            c_2.c(dao.database, DaoTransaction(4, dao, progress))
          
        } else {
            val dao = repository.seriesRepository.dao
            c_2.c(dao.database, DaoTransaction(5, dao, key))
        }
    }
}
