/*
 * Keeps search history entries in an ObjectBox box for the repository. Saving first looks for an
 * earlier entry of the same search and reuses its id. Depending on the type, that entry is matched
 * by keyword, by url, or by class and category. Reads and region removal filter by region ignoring
 * case, treat a null region as an empty string, and list entries newest first.
 */
package app.history

import com.quamenix.data.history.entity.SearchHistory
import com.quamenix.data.history.entity.SearchHistory_
import com.quamenix.data.history.entity.SearchType
import io.objectbox.Box
import io.objectbox.query.QueryBuilder
import io.objectbox.rx3.QueryOnSubscribe
import io.reactivex.rxjava3.internal.operators.observable.ObservableCreate

class ObjectBoxSearchHistoryDataSource(val box: Box<SearchHistory>) :
    SearchHistoryLocalDataSource {

    override fun putSearch(history: SearchHistory): Long {
        // An earlier entry for the same search lends its id, so the put replaces it instead of adding a duplicate.
        val foundSearch = when (history.type) {
            SearchType.KEYWORD, SearchType.FEATURE -> {
                // Case is ignored, so 'Shoes' and 'shoes' share one entry; if several entries
                // match, findFirst takes one of them.
                box.query().equal(SearchHistory_.keyword, history.keyword, QueryBuilder.StringOrder.CASE_INSENSITIVE).build().use { it.findFirst() }
            }
            SearchType.NEWCATEGORY -> {
                box.query().equal(SearchHistory_.url, history.url.toString(), QueryBuilder.StringOrder.CASE_INSENSITIVE).build().use { it.findFirst() }
            }
            else -> {
                // Other types need a classId, since the !! throws on null; a null categoryId
                // matches only entries that have no category.
                val query = box.query().equal(SearchHistory_.classId, history.classId!!.toLong())
                if (history.categoryId == null) {
                    query.isNull(SearchHistory_.categoryId)
                } else {
                    query.equal(SearchHistory_.categoryId, history.categoryId!!.toLong())
                }
                query.build().use { it.findFirst() }
            }
        }
        // box.put returns the id, which is the reused one when a match was found.
        return box.put(foundSearch?.let { history.copy(id = it.id) } ?: history)
    }

    override fun observeSearchHistories(region: String?): ObservableCreate<List<SearchHistory>> = ObservableCreate(
        QueryOnSubscribe(
            box.query().equal(
                SearchHistory_.region, region
                    ?: "", QueryBuilder.StringOrder.CASE_INSENSITIVE
            )
                .orderDesc(SearchHistory_.timestamp).build()
        )
    )

    override fun deleteSearch(id: Long) {
        box.remove(id)
    }

    override fun clearAll() {
        box.removeAll()
    }

    /**
     * Every entry is rewritten with the new region, keeps its id, and is put back as one batch.
     */
    override fun updateRegion(region: String?) =
        box.put(box.query().build().use { it.find() }.map { it.copy(region = region) })

    override fun removeByRegion(region: String?) {
        box.query().equal(
            SearchHistory_.region, region
                ?: "", QueryBuilder.StringOrder.CASE_INSENSITIVE
        ).build().use { it.remove() }
    }

    override fun replaceAll(historyList: ArrayList<SearchHistory>) {
        box.removeAll()
        box.put(historyList)
    }
}
