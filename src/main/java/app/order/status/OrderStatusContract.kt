package app.order.status

import app.account.presenter.StreamsHolder
import com.dorritor.ja.catalogue.screen.order.businessmodel.OrderDetailBusinessModel
import com.dorritor.ja.catalogue.screen.order.businessmodel.OrderStatusItemBusinessModel
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.internal.operators.observable.ObservableHide

interface OrderStatusContract : StreamsHolder {
    /**
     * Each emission pairs the string from the profile fetch with the detail requested through
     * fetchOrderDetail.
     */
    fun orderDetailObservable(): ObservableHide<Pair<String, OrderDetailBusinessModel>>
    fun loadLoginStatus()
    fun isLoadingObservable(): ObservableHide<Boolean>
    /**
     * Emits whether the user is logged in, together with the login id.
     */
    fun loginStatusObservable(): ObservableHide<Pair<Boolean, String>>
    fun orderStatusListObservable(): ObservableHide<List<OrderStatusItemBusinessModel>>
    fun loadMoreIfNeeded()
    fun reloadAccountStatus()
    fun errorObservable(): Observable<Throwable>
    fun fetchOrderDetail(orderNo: String)

    /** Reloads the order list from its first page, as loadLoginStatus does (after an order screen closes). */
    fun refresh() = loadLoginStatus()
}

/** The order status use case: what OrderStatusPresenter offers the order status screen. */
typealias OrderStatusUseCase = OrderStatusContract
