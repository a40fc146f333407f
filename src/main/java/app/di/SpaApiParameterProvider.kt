/*
 * Builds a new PaymentSpaApi on each get() call, passing its nested SpaApi together with the
 * RegionInfo and ErrorMapper from their providers.
 */
package app.di

import app.data.ErrorMapper
import app.data.RegionInfo
import app.payment.PaymentSpaApi
import dagger.internal.Factory
import javax.inject.Provider

class SpaApiParameterProvider(
    val spaApi: Provider<PaymentSpaApi.SpaApi>,
    val parameter: Provider<RegionInfo>,
    val apiErrorHandler: Provider<ErrorMapper>
): Factory<Any> {

    override fun get(): Any {
        return PaymentSpaApi(spaApi.get(), parameter.get(), apiErrorHandler.get())
    }
}
