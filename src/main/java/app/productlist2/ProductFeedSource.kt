package app.productlist2

import app.account.presenter.StreamsHolder
import app.filter.section.GenderNode
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

/**
 * The use case of the pickup product list tabs (ProductPickUpTabViewModel): the genders of the
 * current store and the gender id selected among them.
 */
interface ProductFeedSource : StreamsHolder {
    /** The genders offered for the current store; a new list each time the store changes. */
    fun observeCurrentStore(): Observable<List<GenderNode>>

    /**
     * The selected gender id, or defaultId when none is selected (the view model passes -1 and
     * then takes the first gender).
     */
    fun getProductPage(defaultId: Int): Single<Int>
}
