/*
 * Backs the order status screen by publishing login state, the accumulated order list and order
 * details on subjects the screen observes. loadLoginStatus resets the paging state and, for a
 * logged-in account, requests page 1, and loadMoreIfNeeded requests later pages. Those requests
 * are fire-and-forget: fetched pages only reach the list through the dataManager.getOrderStatus
 * subscription made in orderStatusListObservable, which appends them to PagingState and re-emits
 * the whole list. Order details are fetched separately, paired with the member id.
 */
package app.order.status

import app.account.linkage.PaymentGateway
import app.account.AccountInfo
import app.account.presenter.BaseViewModel
import app.config.NetworkStateObserver
import app.data.Pagination
import app.member.MemberBusinessModel
import app.order.data.OrderStatusDataManager
import app.prefs.RemoteDataSource
import com.dorritor.ja.catalogue.ext.stringOrNull
import com.dorritor.ja.catalogue.screen.order.businessmodel.DeliveryUserSelectedDateTime
import com.dorritor.ja.catalogue.screen.order.businessmodel.NormalizedOrderStatusData
import com.dorritor.ja.catalogue.screen.order.businessmodel.OrderDetailBusinessModel
import com.dorritor.ja.catalogue.screen.order.businessmodel.OrderLocation
import com.dorritor.ja.catalogue.screen.order.businessmodel.OrderMethodType
import com.dorritor.ja.catalogue.screen.order.businessmodel.OrderPaymentType
import com.dorritor.ja.catalogue.screen.order.businessmodel.OrderStatus
import com.dorritor.ja.catalogue.screen.order.businessmodel.OrderStatusBusinessModel
import com.dorritor.ja.catalogue.screen.order.businessmodel.OrderStatusItemBusinessModel
import com.dorritor.ja.catalogue.screen.order.businessmodel.OrderSubStatus
import com.dorritor.ja.catalogue.screen.order.businessmodel.UnattendedDeliveryLocation
import com.dorritor.ja.catalogue.screen.order.businessmodel.isAllSameInFrontOf
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.internal.operators.observable.ObservableHide
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.subjects.PublishSubject

class OrderStatusPresenter(
    private val dataManager: OrderStatusDataManager<OrderStatusBusinessModel, OrderDetailBusinessModel>,
    private val accountDataManager: PaymentGateway<MemberBusinessModel, AccountInfo>,
    private val accountPreferencesDataManager: RemoteDataSource,
    subscribeOnScheduler: Scheduler,
    observeOnScheduler: Scheduler,
    networkStateObserver: NetworkStateObserver
) : BaseViewModel(subscribeOnScheduler, observeOnScheduler, networkStateObserver), OrderStatusContract {

    /**
     * All of these are PublishSubjects, so a subscriber receives only values emitted after it
     * subscribes.
     */
    private val loginStatusSubject = PublishSubject.create<Pair<Boolean, String>>()
    private val orderStatusListSubject = PublishSubject.create<List<OrderStatusItemBusinessModel>>()
    private val orderDetailSubject = PublishSubject.create<Pair<String, OrderDetailBusinessModel>>()
    private val orderDetailErrorSubject = PublishSubject.create<Throwable>()
    private val loadingSubject = PublishSubject.create<Boolean>()

    /**
     * Shared state: loadLoginStatus clears it, the getOrderStatus subscription appends to it, and
     * loadMoreIfNeeded reads its pagination.
     */
    private val pagingState = PagingState()

    /**
     * flatMap turns each Throwable pushed to the error subject into an error Observable, so a
     * detail failure ends the merged stream for whoever is subscribed at that moment.
     */
    override fun orderDetailObservable() = ObservableHide(orderDetailSubject.mergeWith(
        orderDetailErrorSubject.flatMap { Observable.error<Pair<String, OrderDetailBusinessModel>>(it) }))

    /**
     * Clears the accumulated pages and emits an empty list before the login check, so the screen
     * empties before the reload. If getting the card info fails, the error is dropped and no login
     * status is emitted.
     */
    override fun loadLoginStatus() {
        pagingState.orderItems.clear()
        pagingState.rawOrders.clear()
        pagingState.pagination = null
        orderStatusListSubject.onNext(emptyList())
        // Only the first value is used; a stream that completes without one becomes an error,
        // which is then dropped.
        val singleLinkageStatus = accountDataManager.getCardInfo().firstOrError()
        singleLinkageStatus
            .observeOn(observeOnScheduler)
            .subscribeOn(subscribeOnScheduler)
            .subscribeBy(
                onError = { },
                onSuccess = { accountInfo ->
                    loginStatusSubject.onNext(accountInfo.loggedIn to accountInfo.loginId)
                    if (accountInfo.loggedIn) {
                        // Pages are numbered from 1; a logged-out account fetches nothing, so the
                        // list stays empty.
                        fetchOrderStatusPage(1)
                    }
                }
            )
            .addTo(disposables)
    }

    override fun isLoadingObservable(): ObservableHide<Boolean> = ObservableHide(loadingSubject)

    override fun loginStatusObservable() = ObservableHide(loginStatusSubject)

    /**
     * The fetch result itself is ignored and errors are completed silently. Any data arrives
     * through getOrderStatus.
     */
    private fun fetchOrderStatusPage(page: Int) {
        dataManager
            .fetchOrderStatus(page)
            .onErrorComplete()
            .subscribeOn(subscribeOnScheduler)
            .observeOn(observeOnScheduler)
            .subscribe()
            .addTo(disposables)
    }

    /**
     * Each call adds a new subscription to getOrderStatus. For every emission, it converts the
     * orders to list items (paid flag, payment type and pay-by date come from the first payment
     * entry, and the store name falls back to storeName when deliveryStoreName is null or empty).
     * It appends both the items and the raw orders, then emits the full list. loadingSubject
     * receives headerNeedsUpdate, which is true when the loaded orders differ from the stored
     * previous orders.
     */
    override fun orderStatusListObservable(): ObservableHide<List<OrderStatusItemBusinessModel>> {
        dataManager.getOrderStatus()
            .observeOn(observeOnScheduler)
            .subscribeOn(subscribeOnScheduler)
            .subscribeBy(
                onNext = { data ->
                    val prevItems = data.previousOrders?.take(PREVIOUS_ORDERS_TAKE_COUNT)
                    pagingState.orderItems.addAll(data.orders.map { orderData ->
                        OrderStatusItemBusinessModel(
                            no = orderData.no,
                            orderStatus = OrderStatus.fromApiVal(orderData.status),
                            subStatus = OrderSubStatus.fromApiVal(orderData.subStatus),
                            methodType = orderData.delivery?.methodType?.let { OrderMethodType.fromApiVal(it) },
                            paidFlag = orderData.payment?.getOrNull(0)?.paidFlag ?: false,
                            paymentType = orderData.payment?.getOrNull(0)?.type?.let { OrderPaymentType.fromApiVal(it) },
                            location = orderData.delivery?.location?.stringOrNull()?.let { OrderLocation.fromApiVal(it) },
                            image = orderData.image,
                            deliveryDateFrom = orderData.delivery?.deliveryDateFrom,
                            deliveryDateTo = orderData.delivery?.deliveryDateTo,
                            userSelected = orderData.delivery?.userSelected?.let { DeliveryUserSelectedDateTime.fromApiVal(it) },
                            showDeliveryStatusBar = orderData.showDeliveryStatusBar,
                            unattendedLocation = orderData.delivery?.unattendedDeliveryType?.let { UnattendedDeliveryLocation.fromApiVal(it) },
                            totalItems = orderData.totalItems?.toInt(),
                            totalAmount = orderData.totalAmount.value,
                            currencyCode = orderData.totalAmount.currency.code,
                            deliveryStoreName = if (orderData.delivery?.deliveryStoreName.isNullOrEmpty()) orderData.delivery?.storeName else orderData.delivery?.deliveryStoreName,
                            deliveryLocation = orderData.delivery?.location,
                            deliveryStoreId = orderData.delivery?.storeName,
                            payByDate = orderData.payment?.getOrNull(0)?.expiryDatetime ?: orderData.payAtStore?.deadline,
                            payAtStoreName = orderData.payAtStore?.store?.name,
                            orderNo = orderData.no,
                            isProvisionalOrder = orderData.isProvisionalOrder,
                            returnableOrderFlag = orderData.returnableOrderFlag,
                            returnExistenceFlag = orderData.returnExistenceFlag,
                            returnDueDate = orderData.returnDueDate,
                        )
                    })

                    pagingState.pagination = data.pagination
                    pagingState.rawOrders.addAll(data.orders)

                    // True when the loaded orders still match the previously stored ones
                    val noChanged = when {
                        // With no previous orders, nothing has changed only while no orders are
                        // loaded.
                        prevItems == null -> pagingState.rawOrders.isEmpty()
                        // Fewer than five stored orders means the stored list was complete, so the
                        // sizes must also match: 3 stored against 3 identical loaded orders means
                        // unchanged, while 4 loaded means changed.
                        prevItems.size < PREVIOUS_ORDERS_TAKE_COUNT -> {
                            pagingState.rawOrders.size == prevItems.size && isAllSameInFrontOf(
                                prevItems,
                                pagingState.rawOrders
                            )
                        }
                        else -> {
                            // With five stored orders, only those five are checked against the
                            // loaded raw orders, and any extra loaded orders are ignored.
                            isAllSameInFrontOf(prevItems, pagingState.rawOrders)
                        }
                    }
                    val headerNeedsUpdate = !noChanged

                    orderStatusListSubject.onNext(pagingState.orderItems.toList())
                    loadingSubject.onNext(headerNeedsUpdate)
                }
            )
            .addTo(disposables)

        // The subject is returned whether or not data has arrived, and emissions made before the
        // caller subscribes are lost.
        return ObservableHide(orderStatusListSubject)
    }

    override fun loadMoreIfNeeded() {
        // Fetch the next page only while the total exceeds what the loaded pages cover
        when {
            // A missing pagination, or a missing total, offset or count, stops paging.
            pagingState.pagination == null -> return
            pagingState.pagination?.getTotal() == null -> return
            pagingState.pagination?.getOffset() == null -> return
            pagingState.pagination?.getCount() == null -> return
            // The offset is treated as the last loaded page number: total 25 with count 10 and
            // offset 2 gives 25 > 20, so page 3 is fetched; at offset 3, 25 <= 30 stops.
            pagingState.pagination!!.getTotal()!! <= pagingState.pagination!!.getCount()!! * pagingState.pagination!!.getOffset()!! -> return
        }

        val nextPage = pagingState.pagination!!.getOffset()!! + 1
        fetchOrderStatusPage(nextPage)
    }

    /**
     * Passes true, true to loadLinkage. onErrorComplete turns a failure into completion, so
     * loadLoginStatus runs whether or not loadLinkage succeeded.
     */
    override fun reloadAccountStatus() {
        accountDataManager.loadLinkage(true, true)
            .observeOn(observeOnScheduler)
            .subscribeOn(subscribeOnScheduler)
            .onErrorComplete()
            .subscribeBy(
                onComplete = {
                    loadLoginStatus()
                }
            )
            .addTo(disposables)
    }

    /**
     * Returned as is, without the schedulers applied to the other streams.
     */
    override fun errorObservable(): Observable<Throwable> {
        return dataManager.errorObservable()
    }

    /**
     * The pair emitted is the member id followed by the order detail. No schedulers are applied
     * here, so results arrive on whichever thread the two Singles finish on.
     */
    override fun fetchOrderDetail(orderNo: String) {
        // Both calls must succeed. The first failure reaches the detail stream's current
        // subscribers as an error, and the stream stays open for later subscribers.
        Single.zip(
            accountPreferencesDataManager.getMemberId(),
            dataManager.fetchOrderDetail(orderNo)
        ) { first, second -> first to second }
            .subscribeBy(
                onError = {
                    orderDetailErrorSubject.onNext(it)
                },
                onSuccess = {
                    orderDetailSubject.onNext(it)
                }
            )
            .addTo(disposables)
    }

    /**
     * orderItems and rawOrders are appended together for each emitted page and cleared together,
     * so they stay the same length and order.
     */
    class PagingState {
        /**
         * Null before the first page arrives and after a reset, and loadMoreIfNeeded does nothing
         * while it is null.
         */
        var pagination: Pagination? = null
        val orderItems = mutableListOf<OrderStatusItemBusinessModel>()
        val rawOrders = mutableListOf<NormalizedOrderStatusData>()
    }

    companion object {
        /**
         * The number of stored previous orders compared against the freshly loaded ones.
         */
        const val PREVIOUS_ORDERS_TAKE_COUNT = 5
    }
}
