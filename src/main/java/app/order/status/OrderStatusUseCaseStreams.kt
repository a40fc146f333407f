package app.order.status

import com.dorritor.ja.catalogue.screen.order.businessmodel.OrderStatusItemBusinessModel
import io.reactivex.rxjava3.core.Observable

/*
 * The order status use case's streams under the names that the message box reads them by.
 */

/** Loads the sign-in state again, which reloads the first page of orders. */
fun OrderStatusUseCase.resume() = loadLoginStatus()

/** The number of orders in each list that the use case publishes. */
fun OrderStatusUseCase.subscribeNumberOfOrderStatus(): Observable<Int> =
    orderStatusListObservable().map { it.size }

/** Each list of orders that the use case publishes. */
fun OrderStatusUseCase.getOrderStatusState(): Observable<List<OrderStatusItemBusinessModel>> =
    orderStatusListObservable()

/** The failures of the use case's requests. */
fun OrderStatusUseCase.getOrderStatusError(): Observable<Throwable> = errorObservable()

/** Whether a request of the use case is running. */
fun OrderStatusUseCase.observeLoadingState(): Observable<Boolean> = isLoadingObservable()
