/*
 * Supplies an observable of category blocks for a given gender string.
 */
package catalogue.gender

import cms.CmsBlock
import io.reactivex.rxjava3.core.Observable
import app.account.presenter.StreamsHolder

interface CategoryRepository : StreamsHolder {
    fun categoriesFor(gender: String): Observable<CmsBlock>
}
