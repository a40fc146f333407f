/*
 * Creates a CouponApi on each get() from the SPA API, the region info and the error mapper, all
 * read from their providers.
 */
package app.di

import app.data.ErrorMapper
import app.data.RegionInfo
import coupon.unread.CouponApi

class SpaServiceFactory(
    val spaApiProvider: javax.inject.Provider<CouponApi.SpaApi>,
    val parameterProvider: javax.inject.Provider<RegionInfo>,
    val handlerProvider: javax.inject.Provider<ErrorMapper>
) : dagger.internal.Factory<Any> {
    override fun get(): Any {
        return CouponApi(spaApiProvider.get(), parameterProvider.get(), handlerProvider.get())
    }
}
