package app.favorites

import app.account.presenter.ErrorInfo
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import store.list.StoreListUseCase

/*
 * The streams that FavoriteListViewModel builds, under the names it uses.
 */

/** A new subject without subscribers (PublishSubject's constructor is not public: create() makes one). */
fun <T : Any> publishSubject(): PublishSubject<T> = PublishSubject.create()

/** The errors of the store list use case (its error states), which the favourites list shows as network states. */
fun StoreListUseCase.addToStoreListResult(): Observable<ErrorInfo> = errorStates()
