package devices

import app.account.AuthStateSource
import app.data.Converter
import app.order.data.OrderStatusDataManager
import com.dorritor.ja.catalogue.screen.order.businessmodel.OrderDetailBusinessModel
import com.dorritor.ja.catalogue.screen.order.businessmodel.OrderStatusBusinessModel
import com.quamenix.data.order.entity.OrderStatusResult
import com.quamenix.data.order.entity.local.OrderStatusCache
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * The order status data manager: pages of orders and order details from the order API, and the
 * order statuses kept on the device. orderStatusMapper turns a Pair of the loaded page and the
 * kept statuses into the page model; orderDetailMapper turns the detail response into the detail
 * model. devicesDataManager is the session source that the wiring passes, for refreshing the
 * session on an unauthorized answer (not done here yet).
 */
class DevicesRepository(
    private val remoteDataSource: RemoteDevicesSource,
    private val localDataSource: LocalDevicesSource,
    private val devicesDataManager: AuthStateSource,
    private val orderStatusMapper: Converter<OrderStatusBusinessModel, Any>,
    private val orderDetailMapper: Converter<OrderDetailBusinessModel, Any>
) : OrderStatusDataManager<OrderStatusBusinessModel, OrderDetailBusinessModel> {

    private val orderStatusSubject = PublishSubject.create<OrderStatusBusinessModel>()
    private val errorSubject = PublishSubject.create<Throwable>()

    override fun fetchOrderStatus(page: Int): Completable =
        remoteDataSource.fetchOrderStatus(page)
            .map { result: OrderStatusResult -> orderStatusMapper.convert(Pair(result, localDataSource.getOrderStatusCache())) }
            .doOnSuccess { orderStatusSubject.onNext(it) }
            .doOnError { errorSubject.onNext(it) }
            .ignoreElement()

    override fun getOrderStatus(): Observable<OrderStatusBusinessModel> = orderStatusSubject.hide()

    override fun errorObservable(): Observable<Throwable> = errorSubject.hide()

    override fun fetchOrderDetail(orderNo: String): Single<OrderDetailBusinessModel> =
        remoteDataSource.fetchOrderDetail(orderNo)
            .map { orderDetailMapper.convert(it) }

    override fun saveOrderStatus(orderStatusCache: OrderStatusCache) =
        localDataSource.saveOrderStatus(orderStatusCache)

    override fun getOrderStatusCache(): OrderStatusCache? = localDataSource.getOrderStatusCache()

    override fun clear(): Completable = Completable.fromAction { localDataSource.clear() }
}
