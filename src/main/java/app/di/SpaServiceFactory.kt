package app.di

import app.data.ErrorMapper
import app.data.RegionInfo
import coupon.unread.CouponApi

class SpaServiceFactory(
    val spaApiProvider: ft.a_2<CouponApi.SpaApi>,
    val parameterProvider: ft.a_2<RegionInfo>,
    val handlerProvider: ft.a_2<ErrorMapper>
) : vp.b_2 {
    /**
     * Each call reads all three providers again and builds a new CouponApi.
     */
    override fun get(): Any {
        return CouponApi(spaApiProvider.get(), parameterProvider.get(), handlerProvider.get())
    }
}
