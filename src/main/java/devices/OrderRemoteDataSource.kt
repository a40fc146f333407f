/*
 * Each fetch builds a Retrofit call through OrderApi. It then passes the Result to logAndMapErrors
 * with handler, which turns Single<Result<SPAResponseT<…>>> into Single<SPAResponseT<…>>. The
 * order list additionally unwraps the response's result, while the detail is returned as the whole
 * wrapper.
 */
package devices

import app.data.ErrorMapper
import app.data.RegionInfo
import app.data.logAndMapErrors
import com.quamenix.data.common.entity.SPAResponseT
import com.quamenix.data.order.entity.OrderDetailResult
import com.quamenix.data.order.entity.OrderStatusResult
import io.reactivex.rxjava3.core.Single
import retrofit2.adapter.rxjava3.Result
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The member's orders over the app's REST backend. Every call fills the {region} and {locale}
 * path segments from apiParameter. An order list answer without a result gives an empty list.
 */
class OrderRemoteDataSource(
    private val api: OrderApi,
    private val apiParameter: RegionInfo,
    private val handler: ErrorMapper
) : RemoteDevicesSource {

    interface OrderApi {

        /**
         * Callers never pass httpFailure, so every request carries httpFailure=true. page is sent
         * as given, with 1 for the first page.
         */
        @GET("{region}/api/native-app/v5/{locale}/orders")
        fun getOrderStatus(
            @Path("region") regionPath: String,
            @Path("locale") localePath: String,
            @Query("page") page: Int,
            @Query("httpFailure") httpFailure: Boolean = true
        ): Single<Result<SPAResponseT<OrderStatusResult>>>

        @GET("{region}/api/native-app/v5/{locale}/orders/{orderNo}")
        fun getOrderDetail(
            @Path("region") regionPath: String,
            @Path("locale") localePath: String,
            @Path("orderNo") orderNo: String,
            @Query("httpFailure") httpFailure: Boolean = true
        ): Single<Result<SPAResponseT<OrderDetailResult>>>
    }

    /**
     * A response whose result is null becomes an empty page with a null second field, so
     * subscribers never get a null list.
     */
    override fun fetchOrderStatus(page: Int): Single<OrderStatusResult> =
        api.getOrderStatus(apiParameter.region, apiParameter.locale, page)
            .logAndMapErrors(handler)
            .map { it.result ?: OrderStatusResult(emptyList(), null) }

    /**
     * The wrapper is not unwrapped here; DevicesRepository's orderDetailMapper converts it into
     * the detail model.
     */
    override fun fetchOrderDetail(orderNo: String): Single<SPAResponseT<OrderDetailResult>> =
        api.getOrderDetail(apiParameter.region, apiParameter.locale, orderNo)
            .logAndMapErrors(handler)
}
