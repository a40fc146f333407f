package app.basket

import app.data.ErrorMapper
import app.data.RegionInfo
import com.quamenix.data.storebasket.entity.BasketProductCount
import io.reactivex.rxjava3.core.Single
import retrofit2.adapter.rxjava3.Result
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The remote side of the store basket ("buy in store"): the basket SPA API, the region and locale
 * that its calls are made for, and the mapper of the backend's errors. Built by
 * app.di.SpaApiParameterHandlerProvider.
 */
class StoreBasketRemote(
    val spaApi: SpaApi,
    val regionInfo: RegionInfo,
    val errorMapper: ErrorMapper
) {

    /** The store basket endpoints of the SPA backend. */
    interface SpaApi {
        /**
         * The number of products in the online (ec), store and guest baskets of the member's list
         * [igaListId] (the basket id kept in the account preferences).
         */
        @GET("{region}/api/native-app/v5/{locale}/baskets/{igaListId}/products-count")
        fun getProductsCount(
            @Path("region") region: String,
            @Path("locale") locale: String,
            @Path("igaListId") igaListId: String,
            @Query("httpFailure") httpFailure: Boolean
        ): Single<Result<BasketProductCount>>
    }
}
