/*
 * Dagger factory that, on each get(), constructs a new BasketService from the basket API, region
 * info and error mapper fetched from its three providers.
 */
package app.di

import app.basket.BasketService
import app.data.ErrorMapper
import app.data.RegionInfo

class ApiClientProvider(val apiProvider: javax.inject.Provider<BasketService.BasketApi>, val parameterProvider: javax.inject.Provider<RegionInfo>, val errorHandlerProvider: javax.inject.Provider<ErrorMapper>) : dagger.internal.Factory<Any> {
    override fun get(): Any {
        return BasketService(apiProvider.get(), parameterProvider.get(), errorHandlerProvider.get())
    }

}
