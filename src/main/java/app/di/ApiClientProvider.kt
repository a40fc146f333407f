package app.di

import app.basket.BasketService
import app.data.ErrorMapper
import app.data.RegionInfo

/**
 * Each call builds a new BasketService from whatever the three providers return at that moment.
 */
class ApiClientProvider(val apiProvider: ft.a_2<BasketService.BasketApi>, val parameterProvider: ft.a_2<RegionInfo>, val errorHandlerProvider: ft.a_2<ErrorMapper>) : vp.b_2<Any> {
    override fun get(): Any {
        return BasketService(apiProvider.get(), parameterProvider.get(), errorHandlerProvider.get())
    }

}
