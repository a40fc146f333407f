package app.basket

import app.data.ErrorMapper
import app.data.RegionInfo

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

    /** The store basket endpoints of the SPA backend (the app calls none of them yet). */
    interface SpaApi
}
