package data

import app.store3.StoreListBusinessModel
import io.reactivex.rxjava3.core.Observable

/**
 * The store-list streams of the store-selection contract (ConsentView): the store list and the
 * store-inventory list that SelectedStorePresenter pages through.
 */
typealias Observable2 = Observable<StoreListBusinessModel>
