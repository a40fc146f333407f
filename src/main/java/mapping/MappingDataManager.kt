package mapping

import io.reactivex.rxjava3.core.Completable

/**
 * The app's mapping table (entries of type [ENTRY]) that the home and search screens keep: it is
 * fetched again on the home screen's retry.
 */
interface MappingDataManager<ENTRY> {

    /** Fetches the table again and stores it; completes once stored. */
    fun updateItems(): Completable
}
