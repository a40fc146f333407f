/*
 * Creates a new StoreBasketRemote on each get() call from the SpaApi, RegionInfo and ErrorMapper
 * providers, which are read and passed in that order.
 */
package app.di

import app.data.ErrorMapper
import app.data.RegionInfo
import app.basket.StoreBasketRemote
import dagger.internal.Factory
import javax.inject.Provider

class SpaApiParameterHandlerProvider(
    val spaApi: Provider<StoreBasketRemote.SpaApi>,
    val parameter: Provider<RegionInfo>,
    val apiErrorHandler: Provider<ErrorMapper>
): Factory<Any> {

    override fun get(): Any {
        return StoreBasketRemote(spaApi.get(), parameter.get(), apiErrorHandler.get())
    }
}
